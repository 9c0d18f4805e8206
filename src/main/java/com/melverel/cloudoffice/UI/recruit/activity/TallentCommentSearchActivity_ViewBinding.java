package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the activity's views and routes the position and filter chip clicks to their handlers. The
 * debounced listeners drop rapid repeat taps.
 */
public class TallentCommentSearchActivity_ViewBinding implements Unbinder {
    private TallentCommentSearchActivity target;

    private View layoutPositionView;
    private View layoutFilterView;

    @UiThread
    public TallentCommentSearchActivity_ViewBinding(TallentCommentSearchActivity target, View source) {
        MethodBeat.i(38950);

        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id, so the layout and these fields
        // must change together.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", YYWSearchView.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
        // The root view is kept in a field so unbind can detach its click listener.
        view = Utils.findRequiredView(source, R.id.layout_position, "field 'layoutPosition' and method 'onPositionClick'");
        target.layoutPosition = Utils.castView(view, R.id.layout_position, "field 'layoutPosition'", LinearLayout.class);
        layoutPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(38451);
                target.onPositionClick();
                MethodBeat.o(38451);
            }
        });
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter' and method 'onFilterClick'");
        target.layoutFilter = Utils.castView(view, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
        layoutFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(38016);
                target.onFilterClick();
                MethodBeat.o(38016);
            }
        });

        target.checkNoLook = Utils.findRequiredViewAsType(source, R.id.check_no_look, "field 'checkNoLook'", CheckBox.class);
        target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", FrameLayout.class);
        MethodBeat.o(38950);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(38951);

        TallentCommentSearchActivity target = this.target;
        // A second unbind is an error. The trace is closed before throwing so the enter and exit
        // calls stay paired.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(38951);
            throw e;
        }
        this.target = null;

        target.mSearchView = null;
        target.layoutSearch = null;
        target.toolbar = null;
        target.tvPosition = null;
        target.ivPosition = null;
        target.layoutPosition = null;
        target.tvFilter = null;
        target.ivFilter = null;
        target.layoutFilter = null;
        target.checkNoLook = null;
        target.progress = null;
        target.loadingView = null;
        target.categoryLayout = null;

        // Listeners are cleared so the views stop holding this binding and, through it, the
        // activity.
        layoutPositionView.setOnClickListener(null);
        layoutPositionView = null;
        layoutFilterView.setOnClickListener(null);
        layoutFilterView = null;

        MethodBeat.o(38951);
    }
}
