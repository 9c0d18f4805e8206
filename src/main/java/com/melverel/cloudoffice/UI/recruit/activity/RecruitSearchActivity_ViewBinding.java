package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

public class RecruitSearchActivity_ViewBinding implements Unbinder {

    private RecruitSearchActivity target;

    private View filterClickView;

    private View groupClickView;

    private View positionClickView;

    private View stateClickView;

    private View timeClickView;

    /**
     * Each clickable layout is bound once as a plain view and then cast to LinearLayout. That one
     * view is kept in a field of this binding so unbind can remove its listener later.
     */
    @UiThread
    public RecruitSearchActivity_ViewBinding(final RecruitSearchActivity target, View source) {
        MethodBeat.i(36978);

        this.target = target;

        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
        target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", RelativeLayout.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", YYWSearchView.class);
        // The description names both the field and the onGroupClick method, so a missing
        // layout_group id reports both in the thrown exception.
        View groupView = Utils.findRequiredView(source, R.id.layout_group, "field 'layout_group' and method 'onGroupClick'");
        target.layout_group = Utils.castView(groupView, R.id.layout_group, "field 'layout_group'", LinearLayout.class);
        groupClickView = groupView;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // processed, so a double tap opens the group picker only once.
        groupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                MethodBeat.i(38188);
                target.onGroupClick();
                MethodBeat.o(38188);
            }
        });
        target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
        target.iv_group = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'iv_group'", ImageView.class);
        View positionView = Utils.findRequiredView(source, R.id.layout_position, "field 'layout_position' and method 'onPositionClick'");
        target.layout_position = Utils.castView(positionView, R.id.layout_position, "field 'layout_position'", LinearLayout.class);
        positionClickView = positionView;
        // This uses the same debounced wiring as the group row; only onPositionClick is called.
        positionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                MethodBeat.i(38917);
                target.onPositionClick();
                MethodBeat.o(38917);
            }
        });
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.iv_position = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'iv_position'", ImageView.class);
        View stateView = Utils.findRequiredView(source, R.id.layout_state, "field 'layout_state' and method 'onStateClick'");
        target.layout_state = Utils.castView(stateView, R.id.layout_state, "field 'layout_state'", LinearLayout.class);
        stateClickView = stateView;
        // This uses the same debounced wiring; only onStateClick is called.
        stateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                MethodBeat.i(38333);
                target.onStateClick();
                MethodBeat.o(38333);
            }
        });
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
        View timeView = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time' and method 'onTimeClick'");
        target.layout_time = Utils.castView(timeView, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
        timeClickView = timeView;
        // This uses the same debounced wiring; only onTimeClick is called.
        timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                MethodBeat.i(38549);
                target.onTimeClick();
                MethodBeat.o(38549);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
        View filterView = Utils.findRequiredView(source, R.id.layout_filter, "field 'layout_filter' and method 'onFilterClick'");
        target.layout_filter = Utils.castView(filterView, R.id.layout_filter, "field 'layout_filter'", LinearLayout.class);
        filterClickView = filterView;
        // This uses the same debounced wiring; only onFilterClick is called.
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                MethodBeat.i(38127);
                target.onFilterClick();
                MethodBeat.o(38127);
            }
        });
        target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);

        MethodBeat.o(36978);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(36979);

        RecruitSearchActivity target = this.target;

        // Unbind may run only once. A second call throws, after closing the trace bracket, because
        // the stored click views below would already be null.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(36979);
            throw localIllegalStateException;
        }

        // The target is cleared first so any reentry fails at the check above.
        this.target = null;
        target.root_layout = null;
        target.layout_search = null;
        target.mSearchView = null;
        target.layout_group = null;
        target.tv_group = null;
        target.iv_group = null;
        target.layout_position = null;
        target.tv_position = null;
        target.iv_position = null;
        target.layout_state = null;
        target.tv_state = null;
        target.iv_state = null;
        target.layout_time = null;
        target.tv_time = null;
        target.iv_time = null;
        target.layout_filter = null;
        target.tv_filter = null;
        target.iv_filter = null;

        // The listeners are detached because each one captures the final target. A view that
        // outlives the activity would otherwise keep the activity alive and could call into it
        // after unbind.
        groupClickView.setOnClickListener(null);
        groupClickView = null;
        positionClickView.setOnClickListener(null);
        positionClickView = null;
        stateClickView.setOnClickListener(null);
        stateClickView = null;
        timeClickView.setOnClickListener(null);
        timeClickView = null;
        filterClickView.setOnClickListener(null);
        filterClickView = null;

        MethodBeat.o(36979);
    }
}
