package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.DynamicListBaseFragment_ViewBinding;

/**
 * Binds AttendOutsideFragment's views. time_picker and fa_floating_button get only click handlers
 * and no field, so only their view references are kept for unbind.
 */
public class AttendOutsideFragment_ViewBinding extends DynamicListBaseFragment_ViewBinding
{
    private AttendOutsideFragment target;
    private View viewFinishAttend;
    private View viewKeepAttend;
    private View viewTimePicker;
    private View viewFloatingButton;
    
    @UiThread
    public AttendOutsideFragment_ViewBinding(final AttendOutsideFragment target, final View view) {
        super(target, view);
        MethodBeat.i(69735);
        this.target = target;
        target.currentTimeTxt = Utils.findRequiredViewAsType(view, R.id.current_time_txt, "field 'currentTimeTxt'", TextView.class);
        target.footer_layout = Utils.findRequiredView(view, R.id.footer_layout, "field 'footer_layout'");
        // Bound both to a field and to stopTrackingAttend; the view is also kept so unbind can
        // detach its listener.
        final View requiredView = Utils.findRequiredView(view, R.id.btn_finish_attend, "field 'btn_finish_attend' and method 'stopTrackingAttend'");
        target.btn_finish_attend = requiredView;
        this.viewFinishAttend = requiredView;
        requiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                MethodBeat.i(69729);
                target.stopTrackingAttend();
                MethodBeat.o(69729);
            }
        });
        final View requiredView2 = Utils.findRequiredView(view, R.id.btn_keep_attend, "field 'btn_keep_attend' and method 'continueTrackingAttend'");
        target.btn_keep_attend = requiredView2;
        this.viewKeepAttend = requiredView2;
        requiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                MethodBeat.i(69719);
                target.continueTrackingAttend();
                MethodBeat.o(69719);
            }
        });
        // The description names only the method because no field receives this view. A missing id
        // still throws at bind time.
        final View requiredView3 = Utils.findRequiredView(view, R.id.time_picker, "method 'onTimePicker'");
        this.viewTimePicker = requiredView3;
        requiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                MethodBeat.i(69739);
                target.onTimePicker();
                MethodBeat.o(69739);
            }
        });
        final View requiredView4 = Utils.findRequiredView(view, R.id.fa_floating_button, "method 'outsidePunchClick'");
        this.viewFloatingButton = requiredView4;
        requiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                MethodBeat.i(69672);
                target.outsidePunchClick();
                MethodBeat.o(69672);
            }
        });
        MethodBeat.o(69735);
    }
    
    @Override
    public void unbind() {
        MethodBeat.i(69736);
        final AttendOutsideFragment target = this.target;
        // A second unbind throws; the trace exit is recorded before the throw so entry and exit
        // stay paired.
        if (target == null) {
            final IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(69736);
            throw ex;
        }
        // Cleared first so any later call hits the guard above.
        this.target = null;
        target.currentTimeTxt = null;
        target.footer_layout = null;
        target.btn_finish_attend = null;
        target.btn_keep_attend = null;
        // Each listener captures target, so removing it drops the view's reference to the
        // fragment.
        this.viewFinishAttend.setOnClickListener(null);
        this.viewFinishAttend = null;
        this.viewKeepAttend.setOnClickListener(null);
        this.viewKeepAttend = null;
        this.viewTimePicker.setOnClickListener(null);
        this.viewTimePicker = null;
        this.viewFloatingButton.setOnClickListener(null);
        this.viewFloatingButton = null;
        // The base binding is released last, after this class's own fields.
        super.unbind();
        MethodBeat.o(69736);
    }
}
