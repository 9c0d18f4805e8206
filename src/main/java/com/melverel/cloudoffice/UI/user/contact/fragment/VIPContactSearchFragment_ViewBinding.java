package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binds views and the close button for VIPContactSearchFragment and releases them on unbind.
 */
public class VIPContactSearchFragment_ViewBinding extends BaseFragment_ViewBinding {
    private VIPContactSearchFragment target;
    private View closeButton ;

    @UiThread
    public VIPContactSearchFragment_ViewBinding(VIPContactSearchFragment target, View source) {
        super(target, source);
        MethodBeat.i(64978);
        this.target = target;
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", YYWSearchView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PinnedHeaderListView.class);
        target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", CommonEmptyView.class);
        target.mLoading = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoading'");
        // The close view is kept in a field so unbind can detach its listener.
        closeButton= Utils.findRequiredView(source,R.id.iv_close,"method 'onClose'");
        // The debouncing listener drops rapid repeat taps, so onClose does not run twice for one
        // tap.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(65595);
                target.onClose();
                MethodBeat.o(65595);
            }
        });
        MethodBeat.o(64978);
    }

    @Override
    public void unbind() {
        MethodBeat.i(64979);
        VIPContactSearchFragment target = this.target;
        // A second unbind is an error rather than a silent no-op.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64979);
            throw illegalStateException;
        }
        this.target = null;
        target.searchView = null;
        target.listView = null;
        target.empty = null;
        target.mLoading = null;

        // The listener is removed before the reference is dropped so the view no longer holds the
        // fragment.
        closeButton.setOnClickListener(null);
        closeButton =null;

        super.unbind();
        MethodBeat.o(64979);
    }
}
