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
 * Binds the activity's views and click handlers, and releases them in unbind.
 */
public class VisitingRecordSearchActivity_ViewBinding implements Unbinder {
    private VisitingRecordSearchActivity target;
    private View positionLayoutView;
    private View filterLayoutView;

    @UiThread
    public VisitingRecordSearchActivity_ViewBinding(final VisitingRecordSearchActivity target, View source) {
        MethodBeat.i(38183);
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so every field here is
        // non-null after construction.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", YYWSearchView.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
        // The position view gets both a field and a click handler. It is kept in
        // positionLayoutView so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.layout_position, "field 'layoutPosition' and method 'onPositionClick'");
        target.layoutPosition = Utils.castView(view, R.id.layout_position, "field 'layoutPosition'", LinearLayout.class);
        positionLayoutView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
        // dropdown and close it again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(38946);
                target.onPositionClick();
                MethodBeat.o(38946);
            }
        });
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter' and method 'onFilterClick'");
        target.layoutFilter = Utils.castView(view, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
        filterLayoutView = view;
        // Same debounce for the filter button, which stops TallentFilterActivity from being
        // started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(38334);
                target.onFilterClick();
                MethodBeat.o(38334);
            }
        });
        target.checkNoLook = Utils.findRequiredViewAsType(source, R.id.check_no_look, "field 'checkNoLook'", CheckBox.class);
        target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", FrameLayout.class);
        MethodBeat.o(38183);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(38184);
        VisitingRecordSearchActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(38184);
            throw localIllegalStateException;
        }
        // target is cleared before its fields, so a failure while nulling them still counts as
        // unbound.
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

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it alive.
        positionLayoutView.setOnClickListener(null);
        positionLayoutView = null;
        filterLayoutView.setOnClickListener(null);
        filterLayoutView = null;
        MethodBeat.o(38184);
    }
}
