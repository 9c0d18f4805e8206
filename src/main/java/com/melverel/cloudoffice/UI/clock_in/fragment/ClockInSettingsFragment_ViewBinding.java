package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * 签到设置
 */

public class ClockInSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ClockInSettingsFragment target;

    private View helpView;

    @UiThread
    public ClockInSettingsFragment_ViewBinding(final ClockInSettingsFragment target, View source) {
        super(target, source);
        MethodBeat.i(84619);

        this.target = target;

        target.mTvNameOfAttendanceGroup = Utils.findRequiredViewAsType(source, R.id.tv_name_of_attendance_group, "field 'mTvNameOfAttendanceGroup'", TextView.class);
        target.mTvAttendanceLocation = Utils.findRequiredViewAsType(source, R.id.tv_attendance_location, "field 'mTvAttendanceLocation'", TextView.class);
        target.mTvEffectiveRange = Utils.findRequiredViewAsType(source, R.id.tv_effective_range, "field 'mTvEffectiveRange'", TextView.class);
        target.mTvClockInWiFi = Utils.findRequiredViewAsType(source, R.id.tv_clockin_wi_fi, "field 'mTvClockInWiFi'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.automatic_clocking_help, "field 'mAutomaticClockingHelp' and method 'onViewClicked'");
        target.mAutomaticClockingHelp = Utils.castView(view, R.id.automatic_clocking_help, "field 'mAutomaticClockingHelp'", ImageView.class);

        // The help view is kept so unbind can detach its click listener; the other views only need
        // their fields cleared.
        helpView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap opens one help
        // dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(84557);

                target.onViewClicked();

                MethodBeat.o(84557);
            }
        });

        target.mAutomaticClocking = Utils.findRequiredViewAsType(source, R.id.automatic_clocking, "field 'mAutomaticClocking'", CustomSwitchSettingView.class);
        target.mLlAutomaticClocking = Utils.findRequiredViewAsType(source, R.id.ll_automatic_clocking, "field 'mLlAutomaticClocking'", LinearLayout.class);

        MethodBeat.o(84619);

    }

    @Override
    public void unbind() {
        MethodBeat.i(84620);

        ClockInSettingsFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // The trace mark is closed before throwing so enter and exit stay paired.
            MethodBeat.o(84620);
            throw e;
        }
        // Cleared first, so a second unbind fails here instead of touching helpView after it has
        // been set to null.
        this.target = null;

        target.mTvNameOfAttendanceGroup = null;
        target.mTvAttendanceLocation = null;
        target.mTvEffectiveRange = null;
        target.mTvClockInWiFi = null;
        target.mAutomaticClockingHelp = null;
        target.mAutomaticClocking = null;
        target.mLlAutomaticClocking = null;
        // The listener is detached before the reference is dropped, so the view no longer holds a
        // path back to the fragment.
        helpView.setOnClickListener(null);
        helpView = null;
        super.unbind();

        MethodBeat.o(84620);

    }
}
