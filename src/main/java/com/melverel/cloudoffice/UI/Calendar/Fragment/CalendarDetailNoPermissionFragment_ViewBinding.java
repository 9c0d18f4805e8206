package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds only the button click; the screen has no bound fields.
 */
public class CalendarDetailNoPermissionFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarDetailNoPermissionFragment target;

    private View viewMyCalendarBtn;

    @UiThread
    public CalendarDetailNoPermissionFragment_ViewBinding(CalendarDetailNoPermissionFragment target, View source) {
        super(target, source);

        MethodBeat.i(45179);
        this.target = target;

        View view;
        // The lookup throws if the layout lacks this button.
        view = Utils.findRequiredView(source, R.id.my_calendar_btn, "method 'gotoCalendarMain'");
        viewMyCalendarBtn = view;
        // Debouncing drops repeated fast taps so the main screen is not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44770);
                target.gotoCalendarMain();
                MethodBeat.o(44770);
            }
        });
        MethodBeat.o(45179);
    }

    @Override
    public void unbind() {
        MethodBeat.i(45180);
        CalendarDetailNoPermissionFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(45180);
            throw e;
        } else {
            this.target = null;
            // The listener is cleared so the button stops referencing the fragment.
            this.viewMyCalendarBtn.setOnClickListener(null);
            this.viewMyCalendarBtn = null;
            super.unbind();
            MethodBeat.o(45180);
        }
    }
}
