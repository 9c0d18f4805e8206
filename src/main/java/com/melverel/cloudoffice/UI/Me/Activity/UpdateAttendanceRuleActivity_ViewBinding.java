package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the delete and post buttons on top of the base binding. The super constructor binds the
 * shared form fields first.
 */
public class UpdateAttendanceRuleActivity_ViewBinding extends AddAttendanceRuleActivity_ViewBinding {
    private UpdateAttendanceRuleActivity target;
    private View postButton;
    private View deleteButton;

    @UiThread
    public UpdateAttendanceRuleActivity_ViewBinding(UpdateAttendanceRuleActivity updateAttendanceRuleActivity, View view) {
        super(updateAttendanceRuleActivity, view);
        MethodBeat.i(76346);
        this.target = updateAttendanceRuleActivity;
        // The delete button is both an activity field and a click target. The post button is only
        // a click target, so the activity has no field for it.
        View butterknife = Utils.findRequiredView(view, R.id.btn_delete_attendance_rule, "field 'btn_delete_attendance_rule' and method 'onDeleteClick'");
        updateAttendanceRuleActivity.btn_delete_attendance_rule = butterknife;
        this.deleteButton = butterknife;
        // DebouncingOnClickListener ignores a click arriving while an earlier one is still
        // pending, so a double tap fires once.
        butterknife.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(75279);
                updateAttendanceRuleActivity.onDeleteClick();
                MethodBeat.o(75279);
            }
        });
        View butterknife2 = Utils.findRequiredView(view, R.id.btn_post_attendance_rule, "method 'onRulePostClick'");
        this.postButton = butterknife2;
        butterknife2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(75675);
                updateAttendanceRuleActivity.onRulePostClick();
                MethodBeat.o(75675);
            }
        });
        MethodBeat.o(76346);
    }

    @Override
    public void unbind() {
        MethodBeat.i(76347);
        UpdateAttendanceRuleActivity updateAttendanceRuleActivity = this.target;
        if (updateAttendanceRuleActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(76347);
            throw illegalStateException;
        }
        this.target = null;
        updateAttendanceRuleActivity.btn_delete_attendance_rule = null;
        this.deleteButton.setOnClickListener(null);
        this.deleteButton = null;
        this.postButton.setOnClickListener(null);
        this.postButton = null;
        super.unbind();
        MethodBeat.o(76347);
    }
}
