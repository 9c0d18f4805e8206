package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MaterialRippleThemeButton;

/**
 * Binds the views and click handlers of AddAttendanceRuleActivity and releases them in unbind; one
 * instance serves one target and can be unbound once.
 */
public class AddAttendanceRuleActivity_ViewBinding implements Unbinder {
    private AddAttendanceRuleActivity target;
    /**
     * Each clickable view is kept so unbind can detach its listener; without that the listener
     * would keep the activity reachable from the view.
     */
    private View viewPostAttendanceRule;
    private View viewWeekTime;
    private View viewApplicableUser;
    private View viewDayTime;
    private View viewAttendance;
    private View viewResetTime;

    @UiThread
    public AddAttendanceRuleActivity_ViewBinding(final AddAttendanceRuleActivity target, View source) {
        MethodBeat.i(76374);
        this.target = target;
        target.tv_rule_address = Utils.findRequiredViewAsType(source, R.id.tv_rule_address, "field 'tv_rule_address'", TextView.class);
        target.tv_applicableUser = Utils.findRequiredViewAsType(source, R.id.tv_applicableUser, "field 'tv_applicableUser'", TextView.class);
        target.tv_week_time = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tv_week_time'", TextView.class);
        target.tv_day_time = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tv_day_time'", TextView.class);
        target.tv_reset_time = Utils.findRequiredViewAsType(source, R.id.tv_reset_time, "field 'tv_reset_time'", TextView.class);
        // One lookup serves both the field and the click handler, so the error text names both; a
        // missing view fails here rather than at click time.
        View view = Utils.findRequiredView(source, R.id.btn_post_attendance_rule, "field 'btn_post_attendance_rule' and method 'onRulePostClick'");
        target.btn_post_attendance_rule = Utils.castView(view, R.id.btn_post_attendance_rule, "field 'btn_post_attendance_rule'", MaterialRippleThemeButton.class);
        this.viewPostAttendanceRule = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap posts the rule only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(76342);
                target.onRulePostClick();
                MethodBeat.o(76342);
            }
        });
        // The row views from here on are used only for clicks and get no field on the target.
        View view2 = Utils.findRequiredView(source, R.id.rl_Attendance, "method 'onRlAttendanceClick'");
        this.viewAttendance = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(75782);
                target.onRlAttendanceClick();
                MethodBeat.o(75782);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rl_applicableUser, "method 'applicableUserClick'");
        this.viewApplicableUser = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(76253);
                target.applicableUserClick();
                MethodBeat.o(76253);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rl_day_time, "method 'onRlDayTimeClick'");
        this.viewDayTime = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(76079);
                target.onRlDayTimeClick();
                MethodBeat.o(76079);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.rl_reset_time, "method 'onRestTimeClick'");
        this.viewResetTime = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(76367);
                target.onRestTimeClick();
                MethodBeat.o(76367);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.rl_week_time, "method 'onWeekWorkClick'");
        this.viewWeekTime = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(76067);
                target.onWeekWorkClick();
                MethodBeat.o(76067);
            }
        });
        MethodBeat.o(76374);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76375);
        // The target is cleared before its fields, so a second call finds null and throws instead
        // of nulling views twice.
        AddAttendanceRuleActivity boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            boundTarget.tv_rule_address = null;
            boundTarget.tv_applicableUser = null;
            boundTarget.tv_week_time = null;
            boundTarget.tv_day_time = null;
            boundTarget.tv_reset_time = null;
            boundTarget.btn_post_attendance_rule = null;
            // Listeners are detached before the references are dropped; once the field is null the
            // view can no longer be reached to detach it.
            this.viewPostAttendanceRule.setOnClickListener(null);
            this.viewPostAttendanceRule = null;
            this.viewAttendance.setOnClickListener(null);
            this.viewAttendance = null;
            this.viewApplicableUser.setOnClickListener(null);
            this.viewApplicableUser = null;
            this.viewDayTime.setOnClickListener(null);
            this.viewDayTime = null;
            this.viewResetTime.setOnClickListener(null);
            this.viewResetTime = null;
            this.viewWeekTime.setOnClickListener(null);
            this.viewWeekTime = null;
            MethodBeat.o(76375);
            return;
        }
        // A second unbind is treated as a lifecycle error and is reported loudly, not ignored.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(76375);
        throw illegalStateException;
    }
}
