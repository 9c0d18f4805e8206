package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binder that looks up the fragment's views by id and wires the three tab clicks. It also clears
 * everything again on unbind.
 */
public class PositionListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PositionListFragment target;

    private View layoutPositionView;
    private View layoutGroupView;
    private View layoutTimeView;

    @UiThread
    public PositionListFragment_ViewBinding(final PositionListFragment target, View source) {
        super(target, source);
        MethodBeat.i(40021);
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the quoted name appears in
        // that error.
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_position, "field 'layoutPosition' and method 'onPositionClick'");
        target.layoutPosition = Utils.castView(view, R.id.layout_position, "field 'layoutPosition'", LinearLayout.class);
        layoutPositionView = view;
        // The debouncing listener drops rapid repeat taps, so a tab toggle is not fired twice by
        // one double-tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(41025);
                target.onPositionClick();
                MethodBeat.o(41025);
            }
        });
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_group, "field 'layoutGroup' and method 'onContactClick'");
        target.layoutGroup = Utils.castView(view, R.id.layout_group, "field 'layoutGroup'", LinearLayout.class);
        layoutGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(40581);
                target.onContactClick();
                MethodBeat.o(40581);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onTimeClick'");
        target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
        layoutTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(41002);
                target.onTimeClick();
                MethodBeat.o(41002);
            }
        });
        target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", FrameLayout.class);
        MethodBeat.o(40021);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40022);
        PositionListFragment target;
        target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40022);
            throw exception;
        } else {
            this.target = null;
            target.tvPosition = null;
            target.ivPosition = null;
            target.layoutPosition = null;
            target.tvGroup = null;
            target.ivGroup = null;
            target.layoutGroup = null;
            target.tvTime = null;
            target.ivTime = null;
            target.layoutTime = null;
            target.categoryLayout = null;
            // The click listeners are removed so the views no longer hold the anonymous listeners,
            // which reference the fragment.
            layoutPositionView.setOnClickListener(null);
            layoutPositionView = null;
            layoutGroupView.setOnClickListener(null);
            layoutGroupView = null;
            layoutTimeView.setOnClickListener(null);
            layoutTimeView = null;
            super.unbind();
            MethodBeat.o(40022);
            return;
        }
    }
}
