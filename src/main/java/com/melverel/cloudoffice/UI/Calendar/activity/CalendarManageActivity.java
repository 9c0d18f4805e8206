package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.CalendarView2;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarSettings;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Settings screen with switches for showing birthdays and holidays; each toggle is saved at once
 * and reverted if the save fails.
 */
public class CalendarManageActivity extends CalendarBaseActivity implements CompoundButton.OnCheckedChangeListener, CalendarView2 {

    @BindView(R.id.calendar_show_birthday_sb)
    SwitchButton birthdaySwitchButton;

    @BindView(R.id.calendar_show_holiday_sb)
    SwitchButton holidaySwitchButton;

    @BindView(R.id.loading_layout_bg)
    View bgLoadingLayout;

    public static void start(Context context) {
        MethodBeat.i(43119);
        Intent intent = new Intent(context, CalendarManageActivity.class);
        context.startActivity(intent);
        MethodBeat.o(43119);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a7q;
    }

    @Override
    protected boolean usePresenter() {
        return true;
    }

    /**
     * The empty handler makes the loading overlay clickable, so taps during a save land on it
     * rather than on the switches beneath.
     */
    @OnClick(R.id.loading_layout_bg)
    void onClickLoadingBg(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43111);
        super.onCreate(savedInstanceState);

        birthdaySwitchButton.setOnCheckedChangeListener(this);
        holidaySwitchButton.setOnCheckedChangeListener(this);
        // The loading view stays up until onSettingsLoaded or onError hides it.
        showLoadDialog();
        presenter.loadCalendarSettings(gid);
        MethodBeat.o(43111);
    }

    @Override
    public void onSettingsLoaded(CalendarSettings settings) {
        MethodBeat.i(43112);
        hideLoadingView();
        holidaySwitchButton.setChecked(settings.isHolidayShown(), false);
        birthdaySwitchButton.setChecked(settings.isBirthdayShown(), false);
        MethodBeat.o(43112);
    }

    @Override
    public void onSettingsLoadFailed(int errorCode, String msg) {
        MethodBeat.i(43113);
        hideLoadingView();
        ToastUtils.showError(this, 998, msg);
        MethodBeat.o(43113);
    }

    @OnClick(R.id.calendar_type_manage)
    public void onCalendarTypeManage(){
        MethodBeat.i(43110);
        CalendarCommonTypeManageActivity.start(this);
        MethodBeat.o(43110);
    }

    @Override
    public void onSettingsUpdated(CalendarSettings settings) {
        MethodBeat.i(43114);
        hideLoading();
        CalendarChangeEvent.post();
        MethodBeat.o(43114);
    }

    @Override
    public void onSettingsUpdateFailed(CalendarSettings settings) {
        MethodBeat.i(43115);
        if (settings == null) {
            MethodBeat.o(43115);
            return;
        }
        hideLoading();

        ToastUtils.showError(this, 998, settings.getMessage());

        // The request failed, so flip the switch back to its previous state
        if (settings.getCalendarType() == 1) {
            birthdaySwitchButton.setChecked(!settings.isBirthdayShown(), false);
        } else if (settings.getCalendarType() == 2) {
            holidaySwitchButton.setChecked(!settings.isHolidayShown(), false);
        }
        MethodBeat.o(43115);
    }

    public void hideLoading() {
        MethodBeat.i(43116);
        hideLoadingView();
        // bgLoadingLayout is null after unbind, so callbacks that arrive later skip it.
        if (bgLoadingLayout != null) {
            bgLoadingLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(43116);
    }

    public void showLoading() {
        MethodBeat.i(43117);
        showLoadDialog();
        if (bgLoadingLayout != null) {
            bgLoadingLayout.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(43117);
    }

    @Override
    protected int getTitleResId() {
        return R.string.a29;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(43118);
        int id = buttonView.getId();
        if(id == R.id.calendar_show_birthday_sb) {
            // Each toggle raises the blocking overlay and sends only its own type; the other
            // visibility flag is passed as false.
            showLoading();
            presenter.updateSettings(gid, 1, isChecked, false, false, 0);

        }else if(id == R.id.calendar_show_holiday_sb) {
            showLoading();
            presenter.updateSettings(gid, 2, false, isChecked, false, 0);
        }
        MethodBeat.o(43118);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected BaseView initRecordController() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
