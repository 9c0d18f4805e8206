package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the container, list, refresh layout and empty view of YunCardMainListFragment on top of
 * the views bound by the base binding.
 */
public class YunCardMainListFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {

    private YunCardMainListFragment fragment;

    @UiThread
    public YunCardMainListFragment_ViewBinding(YunCardMainListFragment target, View source) {
        super(target, source);
        MethodBeat.i(65970);
        this.fragment = target;

        target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'mViewContainer'", LinearLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewExtensionFooter.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // The empty view is bound as a plain View, with no type check.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        MethodBeat.o(65970);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65971);
        YunCardMainListFragment target = fragment;
        // A second unbind finds the field already null and throws; the matching MethodBeat.o is
        // still recorded before the throw.
        if (target == null) {
            IllegalStateException exc = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65971);
            throw exc;
        }
        fragment = null;

        // Drops the view references so the fragment stops holding on to its destroyed layout.
        target.mViewContainer = null;
        target.mListView = null;
        target.mRefreshLayout = null;
        target.empty_view = null;
        super.unbind();
        MethodBeat.o(65971);
    }
}
