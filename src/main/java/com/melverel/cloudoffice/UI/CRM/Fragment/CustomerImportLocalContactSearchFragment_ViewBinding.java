package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binds the search fragment's list, empty text and loading view, each optional and left null if
 * its id is missing from the layout.
 */
public class CustomerImportLocalContactSearchFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CustomerImportLocalContactSearchFragment target;

    @UiThread
    public CustomerImportLocalContactSearchFragment_ViewBinding(CustomerImportLocalContactSearchFragment target, View source) {
        super(target, source);
        MethodBeat.i(52584);
        this.target = target;
        target.mListView = Utils.findOptionalViewAsType(source, R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        target.emptyView = Utils.findOptionalViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
        // The loading view uses the platform progress id rather than an app id, so the layout must
        // use that id.
        target.mLoadingView = Utils.findOptionalViewAsType(source, android.R.id.progress, "field 'mLoadingView'", LoadingImageView.class);
        MethodBeat.o(52584);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52585);
        CustomerImportLocalContactSearchFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52585);
            throw localIllegalStateException;
        }
        // All three fields are cleared before super.unbind so the fragment holds no stale views
        // afterwards.
        this.target = null;
        target.mListView = null;
        target.emptyView = null;
        target.mLoadingView = null;

        super.unbind();
        MethodBeat.o(52585);
    }
}
