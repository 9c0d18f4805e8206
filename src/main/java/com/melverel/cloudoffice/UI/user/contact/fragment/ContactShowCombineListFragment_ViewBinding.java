package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the four views of ContactShowCombineListFragment after the base class binding has run.
 */
public class ContactShowCombineListFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private ContactShowCombineListFragment target;

    @UiThread
    public ContactShowCombineListFragment_ViewBinding(ContactShowCombineListFragment target, View source) {
        super(target, source);
        MethodBeat.i(65074);
        this.target = target;
        // findRequiredView fails, naming the field, when the layout lacks one of these ids, so
        // every id must exist in the layout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);
        target.mEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
        target.mLoading = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoading'");
        MethodBeat.o(65074);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65075);
        ContactShowCombineListFragment target = this.target;
        // unbind may run only once; a second call throws instead of silently clearing the views
        // again.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65075);
            throw exception;
        } else {
            // The target is cleared first, so the fragment's views are released and the
            // double-unbind check works before the base class unbinds.
            this.target = null;
            target.mRefreshLayout = null;
            target.mListView = null;
            target.mEmptyView = null;
            target.mLoading = null;
            super.unbind();
            MethodBeat.o(65075);
        }
    }
}
