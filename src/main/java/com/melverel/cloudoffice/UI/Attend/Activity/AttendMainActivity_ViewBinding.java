package com.melverel.cloudoffice.UI.Attend.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * Binds the views of AttendMainActivity and its trace click; unbind undoes both.
 */
public class AttendMainActivity_ViewBinding extends AttendBaseActivity_ViewBinding {
    private AttendMainActivity target;

    private View traceView;

    @UiThread
    public AttendMainActivity_ViewBinding(AttendMainActivity target, View source) {
        super(target, source);
        MethodBeat.i(69583);

        this.target = target;

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // One view backs both the field and the click handler, so it is looked up once and then
        // cast.
        View trace = Utils.findRequiredView(source, R.id.menu_attend_outside_trace, "field 'attendOutsideTrace' and method 'traceClick'");
        target.attendOutsideTrace = Utils.castView(trace, R.id.menu_attend_outside_trace, "field 'attendOutsideTrace'", ImageView.class);
        traceView = trace;
        // The debouncing listener drops rapid repeat clicks on the trace icon.
        trace.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(69515);
                target.traceClick();
                MethodBeat.o(69515);
            }
        });
        MethodBeat.o(69583);
    }

    @Override
    public void unbind() {
        MethodBeat.i(69584);
        AttendMainActivity target = this.target;
        // A second unbind throws.
        if (target == null) {
            IllegalStateException exp = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(69584);
            throw exp;
        }

        this.target = null;

        target.mIndicator = null;
        target.mViewPager = null;
        target.attendOutsideTrace = null;

        // Clearing the listener stops the view from keeping this binding and its target alive.
        traceView.setOnClickListener(null);
        traceView = null;

        super.unbind();
        MethodBeat.o(69584);
    }
}
