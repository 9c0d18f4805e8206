package com.melverel.cloudoffice.UI.Task.Fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the views of ActivityPublishFragment and wires their click and touch handlers; every
 * lookup is required, so a missing id fails here rather than later.
 */
public class ActivityPublishFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ActivityPublishFragment target;
    /**
     * Listener-carrying views are kept so unbind can detach their listeners; the text fields are
     * held by the target instead.
     */
    private View maxCountView;
    private View costView;
    private View startTimeLine;
    private View finishTimeLine;
    private View locationLine;
    private View memberLine;
    private View deadlineLine;
    private View remarkLine;
    private View costLine;
    private View maxCountLine;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public ActivityPublishFragment_ViewBinding(final ActivityPublishFragment target, View source) {
        super(target, source);
        // MethodBeat.i and MethodBeat.o bracket every method body; each exit path, including
        // throws, must call o with the same number.
        MethodBeat.i(81891);

        this.target = target;

        View view;
        target.mStartTimeTv1 = Utils.findRequiredViewAsType(source, R.id.tv_task_start_time_1, "field 'mStartTimeTv1'", TextView.class);
        target.mStartTimeTv2 = Utils.findRequiredViewAsType(source, R.id.tv_task_start_time_2, "field 'mStartTimeTv2'", TextView.class);
        target.mEndTimeTv1 = Utils.findRequiredViewAsType(source, R.id.tv_task_finish_time_1, "field 'mEndTimeTv1'", TextView.class);
        target.mEndTimeTv2 = Utils.findRequiredViewAsType(source, R.id.tv_task_finish_time_2, "field 'mEndTimeTv2'", TextView.class);
        target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_location, "field 'mLocationTv'", TextView.class);
        target.mMemberTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_member, "field 'mMemberTv'", TextView.class);
        target.mDeadLineTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_deadline, "field 'mDeadLineTv'", TextView.class);
        // This view is both a field and a touch source, so it is found once and then cast, and the
        // description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_activity_max_count, "field 'mMacCountTv' and method 'onTouch'");
        target.mMacCountTv = Utils.castView(view, R.id.tv_activity_max_count, "field 'mMacCountTv'", TextView.class);
        maxCountView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(82503);
                // The fragment's return value is passed through, so it decides whether the touch
                // is consumed.
                boolean onTouch = target.onTouch(v, event);
                MethodBeat.o(82503);
                return onTouch;
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_cost, "field 'mCostTv' and method 'onTouch'");
        target.mCostTv = Utils.castView(view, R.id.tv_activity_cost, "field 'mCostTv'", TextView.class);
        costView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(83142);
                boolean onTouch = target.onTouch(v, event);
                MethodBeat.o(83142);
                return onTouch;
            }
        });
        target.mLineItems = Utils.findRequiredViewAsType(source, R.id.line_items, "field 'mLineItems'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.line_activity_start_time_select, "method 'onClick'");
        startTimeLine = view;
        // DebouncingOnClickListener drops taps that follow too quickly, so one tap cannot open the
        // same picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82589);
                target.onClick(v);
                MethodBeat.o(82589);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_activity_finish_time_select, "method 'onClick'");
        finishTimeLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82651);
                target.onClick(v);
                MethodBeat.o(82651);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_activity_location_select, "method 'onClick'");
        locationLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82381);
                target.onClick(v);
                MethodBeat.o(82381);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_activity_member_select, "method 'onClick'");
        memberLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(83110);
                target.onClick(v);
                MethodBeat.o(83110);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_activity_deadline_select, "method 'onClick'");
        deadlineLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82290);
                target.onClick(v);
                MethodBeat.o(82290);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_activity_remark, "method 'onClick'");
        remarkLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(81812);
                target.onClick(v);
                MethodBeat.o(81812);
            }
        });
        // Only touch is wired here, not click; the fragment's onTouch decides how both the cost
        // row and its text view behave.
        view = Utils.findRequiredView(source, R.id.line_activity_cost, "method 'onTouch'");
        costLine = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(82170);
                boolean onTouch = target.onTouch(v, event);
                MethodBeat.o(82170);
                return onTouch;
            }
        });
        view = Utils.findRequiredView(source, R.id.line_activity_max_count, "method 'onTouch'");
        maxCountLine = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(82229);
                boolean onTouch = target.onTouch(v, event);
                MethodBeat.o(82229);
                return onTouch;
            }
        });
        // Closing trace call; it must stay last so the traced span covers every binding above.
        MethodBeat.o(81891);
    }

    @Override
    public void unbind() {
        MethodBeat.i(81892);
        ActivityPublishFragment target = this.target;
        // A second unbind would otherwise hit null views, so it fails loudly instead.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(81892);
            throw exception;
        }
        // Cleared first so a reentrant unbind sees the cleared state.
        this.target = null;
        target.mStartTimeTv1 = null;
        target.mStartTimeTv2 = null;
        target.mEndTimeTv1 = null;
        target.mEndTimeTv2 = null;
        target.mLocationTv = null;
        target.mMemberTv = null;
        target.mDeadLineTv = null;
        target.mMacCountTv = null;
        target.mCostTv = null;
        target.mLineItems = null;
        // Listeners hold the target through their closures; detaching them lets the fragment be
        // collected after unbind.
        maxCountView.setOnTouchListener(null);
        maxCountView = null;
        costView.setOnTouchListener(null);
        costView = null;
        startTimeLine.setOnClickListener(null);
        startTimeLine = null;
        finishTimeLine.setOnClickListener(null);
        finishTimeLine = null;
        locationLine.setOnClickListener(null);
        locationLine = null;
        memberLine.setOnClickListener(null);
        memberLine = null;
        deadlineLine.setOnClickListener(null);
        deadlineLine = null;
        remarkLine.setOnClickListener(null);
        remarkLine = null;
        costLine.setOnTouchListener(null);
        costLine = null;
        maxCountLine.setOnTouchListener(null);
        maxCountLine = null;
        // The base bindings are released last, after this class's own views.
        super.unbind();
        MethodBeat.o(81892);
    }
}
