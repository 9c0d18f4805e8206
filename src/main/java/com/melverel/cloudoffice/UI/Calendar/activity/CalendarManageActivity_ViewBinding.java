package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Adds this activity's switches, loading overlay and type-manage click on top of the base binding.
 */
public class CalendarManageActivity_ViewBinding extends CalendarBaseActivity_ViewBinding {
    private CalendarManageActivity target;
    private View typeManageView;
    private View loadingBgView;

    @UiThread
    public CalendarManageActivity_ViewBinding(CalendarManageActivity target, View source) {
        // The base binding runs first, so its fields are set before these.
        super(target, source);
        MethodBeat.i(42473);
        this.target = target;

        target.birthdaySwitchButton = Utils.findRequiredViewAsType(source, R.id.calendar_show_birthday_sb, "field 'birthdaySwitchButton'", SwitchButton.class);
        target.holidaySwitchButton = Utils.findRequiredViewAsType(source, R.id.calendar_show_holiday_sb, "field 'holidaySwitchButton'", SwitchButton.class);

        View v = Utils.findRequiredView(source, R.id.loading_layout_bg, "field 'bgLoadingLayout' and method 'onClickLoadingBg'");
        target.bgLoadingLayout = v;
        this.loadingBgView = v;
        // Setting a listener, even one that calls an empty method, makes the overlay clickable so
        // it catches taps.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(42819);
                target.onClickLoadingBg();
                MethodBeat.o(42819);
            }
        });
        // Bound only for the click; no activity field holds this view.
        View typeManage = Utils.findRequiredView(source, R.id.calendar_type_manage, "method 'onCalendarTypeManage'");
        this.typeManageView = typeManage;
        typeManage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(42561);
                target.onCalendarTypeManage();
                MethodBeat.o(42561);
            }
        });
        MethodBeat.o(42473);
    }

    @Override
    public void unbind() {
        MethodBeat.i(42474);
        CalendarManageActivity target = this.target;
        // A second unbind throws here, before super.unbind is reached.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(42474);
            throw illegalStateException;
        } else {
            this.target = null;

            target.birthdaySwitchButton = null;
            target.holidaySwitchButton = null;
            target.bgLoadingLayout = null;
            this.loadingBgView.setOnClickListener(null);
            this.loadingBgView = null;
            this.typeManageView.setOnClickListener(null);
            this.typeManageView = null;
            // Base bindings are cleared last, after this class's fields and listeners.
            super.unbind();
            MethodBeat.o(42474);
        }
    }
}
