package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.view.ColorDotView;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the activity's layout views into its fields and clears them again on unbind; every view
 * here is required, so a missing id fails at bind time rather than later.
 */
public class HistoryDeliveryActivity_ViewBinding implements Unbinder {
    private HistoryDeliveryActivity target;

    @UiThread
    public HistoryDeliveryActivity_ViewBinding(HistoryDeliveryActivity target, View source) {
        // MethodBeat.i and MethodBeat.o bracket each method with the same number so the tracer can
        // pair entry and exit; they must stay matched on every return and throw path.
        MethodBeat.i(37618);
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // This view uses the framework id android.R.id.progress, not an app id, so the layout must
        // declare it with that id.
        target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        // Only titleDivider is bound as a plain View, so any view type in the layout satisfies it.
        target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
        target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.dotView = Utils.findRequiredViewAsType(source, R.id.dotView, "field 'dotView'", ColorDotView.class);
        target.levelNameText = Utils.findRequiredViewAsType(source, R.id.level_name_text, "field 'levelNameText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        MethodBeat.o(37618);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(37619);
        HistoryDeliveryActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The exit trace is recorded before throwing so the entry still gets its pair.
            MethodBeat.o(37619);
            throw illegalStateException;
        }
        // The target reference is dropped before the fields are nulled, so a repeat call hits the
        // guard above.
        this.target = null;
        target.listView = null;
        target.empty_view = null;
        target.scrollBackLayout = null;
        target.swipeRefreshLayout = null;
        target.progress = null;
        target.loadingView = null;
        target.rlRoot = null;
        target.titleDivider = null;
        target.toolbarClose = null;
        target.toolbarTitle = null;
        target.dotView = null;
        target.levelNameText = null;
        target.toolbar = null;
        MethodBeat.o(37619);
    }
}
