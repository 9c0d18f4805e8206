package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the four filter-bar headers on top of the parent binding; the parent constructor runs first
 * and super.unbind() runs last, mirroring construction order.
 */
public class RecruitListFragment_ViewBinding extends AbsRecruitListFragment_ViewBinding {
    private RecruitListFragment target;

    /**
     * Each clickable header view is held separately so its listener can be removed in unbind()
     * even after the target fields are nulled.
     */
    private View layoutGroupView;
    private View layoutPositionView;
    private View layoutStateView;
    private View layoutFilterView;

    @UiThread
    public RecruitListFragment_ViewBinding(RecruitListFragment target, View source) {
        super(target, source);
        MethodBeat.i(40295);

        this.target = target;

        // The same local view variable is reused for each clickable header; each is stored in its
        // own field before being reassigned.
        View view = Utils.findRequiredView(source, R.id.layout_group, "field 'layout_group' and method 'onGroupClick'");
        target.layout_group = Utils.castView(view, R.id.layout_group, "field 'layout_group'", LinearLayout.class);
        layoutGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(39705);
                target.onGroupClick();
                MethodBeat.o(39705);
            }
        });

        target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
        target.iv_group = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'iv_group'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_position, "field 'layout_position' and method 'onPositionClick'");
        target.layout_position = Utils.castView(view, R.id.layout_position, "field 'layout_position'", LinearLayout.class);
        layoutPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(40128);
                target.onPositionClick();
                MethodBeat.o(40128);
            }
        });

        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.iv_position = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'iv_position'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_state, "field 'layout_state' and method 'onStateClick'");
        target.layout_state = Utils.castView(view, R.id.layout_state, "field 'layout_state'", LinearLayout.class);
        layoutStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(39686);
                target.onStateClick();
                MethodBeat.o(39686);
            }
        });

        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layout_filter' and method 'onFilterClick'");
        target.layout_filter = Utils.castView(view, R.id.layout_filter, "field 'layout_filter'", LinearLayout.class);
        layoutFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(40257);
                target.onFilterClick();
                MethodBeat.o(40257);
            }
        });

        target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
        // Optional lookup: tvPushNew stays null when the layout lacks this id, unlike the required
        // views above, which throw.
        target.tvPushNew = Utils.findOptionalViewAsType(source, R.id.tv_push_new2, "field 'tvPushNew'", LinearLayout.class);

        MethodBeat.o(40295);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40296);

        RecruitListFragment target = this.target;
        // Guards against unbinding twice; the trace exit call runs before the throw so enter and
        // exit stay paired.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40296);
            throw exception;
        } else {
            this.target = null;

            target.layout_group = null;
            target.tv_group = null;
            target.iv_group = null;
            target.layout_position = null;
            target.tv_position = null;
            target.iv_position = null;
            target.layout_state = null;
            target.tv_state = null;
            target.iv_state = null;
            target.layout_filter = null;
            target.tv_filter = null;
            target.iv_filter = null;
            target.tvPushNew = null;

            // Listeners are cleared so the views stop referencing the fragment through the click
            // callbacks.
            layoutGroupView.setOnClickListener((View.OnClickListener) null);
            layoutGroupView = null;

            layoutPositionView.setOnClickListener((View.OnClickListener) null);
            layoutPositionView = null;

            layoutStateView.setOnClickListener((View.OnClickListener) null);
            layoutStateView = null;

            layoutFilterView.setOnClickListener((View.OnClickListener) null);
            layoutFilterView = null;

            super.unbind();
            MethodBeat.o(40296);
        }
    }
}
