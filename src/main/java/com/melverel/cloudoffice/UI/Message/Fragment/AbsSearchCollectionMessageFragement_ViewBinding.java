package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Sets the six bound view fields of the fragment from source by id.
 */
public class AbsSearchCollectionMessageFragement_ViewBinding extends BaseFragment_ViewBinding {

    private AbsSearchCollectionMessageFragement target;

    @UiThread
    public AbsSearchCollectionMessageFragement_ViewBinding(AbsSearchCollectionMessageFragement target, View source) {
        super(target, source);
        MethodBeat.i(60046);
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the string names
        // the field in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        MethodBeat.o(60046);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60047);
        AbsSearchCollectionMessageFragement target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60047);
            throw e;
        }
        // target is cleared before the fields, so the binding counts as spent even if a later step
        // fails.
        this.target = null;

        target.listView = null;
        target.emptyView = null;
        target.scrollBackLayout = null;
        target.swipeRefreshLayout = null;
        target.progress = null;
        target.loadingView = null;

        // The parent's bindings are released after this class's fields.
        super.unbind();
        MethodBeat.o(60047);
    }
}
