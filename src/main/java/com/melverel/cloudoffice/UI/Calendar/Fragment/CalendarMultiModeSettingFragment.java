package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarMineActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarSearchWithTagActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarStarListActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarTypeFilterActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarDateEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarRefreshTrigger;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarResultEvent;
import com.melverel.cloudoffice.UI.Calendar.repository.CalendarLoader;
import com.melverel.cloudoffice.UI.Calendar.repository.remote.RemoteCalendarSource;
import com.melverel.cloudoffice.UI.Calendar.repository.local.LocalCalendarSource;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.CalendarView2;
import com.melverel.cloudoffice.UI.Calendar.input.view.picker.PickerCallback;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarSettings;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarReminderPresenter;
import com.melverel.cloudoffice.UI.CommonUI.Widget.CommonDialog;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.material.SwitchButton;

import java.util.concurrent.TimeUnit;

/**
 * 功能：日历多模式设置
 */
public class CalendarMultiModeSettingFragment extends AbsCalendarFragment implements CompoundButton.OnCheckedChangeListener, PickerCallback.TextPickView, CalendarView2, SwitchButton.OnInterceptClickListener {
    /**
     * Only one of the week and month check marks is visible at a time. Mode 1 shows the week mark
     * and any other selected mode shows the month mark.
     */
    @BindView(R.id.mode_week_chk)
    View mModeWeekChk;
    @BindView(R.id.mode_month_chk)
    View mModeMonthChk;
    @BindView(R.id.birthday_switch)
    SwitchButton birthdaySwitch;
    @BindView(R.id.holiday_switch)
    SwitchButton holidaySwitch;
    @BindView(R.id.lunar_switch)
    SwitchButton lunarSwitch;
    @BindView(R.id.iv_slider)
    RoundedButton iv_slider;
    @BindView(R.id.bg_layout)
    View bgLayout;
    @BindView(R.id.top_layout)
    View topLayout;
    @BindView(R.id.rl_star_calendar)
    RelativeLayout rl_star_calendar;
    @BindView(R.id.layout_click)
    RelativeLayout layout_click;
    @BindView(R.id.root_layout)
    FrameLayout root_layout;
    @BindView(R.id.loading_layout_bg)
    View bgLoadingLayout;
    @BindView(R.id.tv_sunday)   //周日
    TextView tv_sunday;
    @BindView(R.id.tv_monday)   //周一
    TextView tv_monday;
    /**
     * Guards the Sunday/Monday toggle while a week-start change is in flight. It is set before the
     * slider animates and cleared in both onSettingsUpdated and onSettingsUpdateFailed, so taps
     * during that window are ignored.
     */
    private boolean isSwitchingWeekStart = false;

    private int selectedMode;
    private CommonDialog birthdayDialog;
    /**
     * Records where the slider sat when settings were loaded, and gives the start offset for
     * animateSlider. It is updated in onSettingsLoaded and when a week-start change fails, not
     * after each switch.
     */
    private boolean isSundayStart;//是否从周日开始
    /**
     * Only 0 means Sunday; any other value is treated as Monday when colouring the labels.
     */
    private int weekStart; //每周起始日：0 周日，1 周一
    private boolean isLoadingEnabled = true;

    /**
     * Receives mode changes and member requests. It is picked up from the parent fragment or from
     * setModeListener; when absent, mode changes go out as CalendarDateEvent instead.
     */
    public interface ModeListener {
        void onModeChanged(int mode, CalendarDay selectedDate);

        void onMembersRequested();
    }

    private ModeListener modeListener;

    @Override
    public void showProgress(String progressMsg) {
        if (loadDialog != null) {
            loadDialog.setMessage(progressMsg);
        }
        showLoading();
    }

    @Override
    public void showFinishMessage(String msg) {
        hideLoading();
        ToastUtils.show(getActivity(), msg);
        CalendarChangeEvent.post();
        close();
    }

    @Override
    public void showErrorMessage(String msg) {
        hideLoading();
        ToastUtils.show(getActivity(), msg);
    }

    /**
     * Returning true stops a switch from toggling, so no settings update is sent while offline and
     * the switch stays as it was.
     */
    @Override
    public boolean onInterceptClick() {
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return true;
        }
        return false;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @OnClick({2131298145, 2131296494})
    void onClose() {
        close();
    }

    @OnClick(R.id.rl_star_calendar)
    void onStarClick() {
        close();
        CalendarStarListActivity.launch(getActivity());
    }

    public static CalendarMultiModeSettingFragment newInstance(String gid, int mode) {
        Bundle bundle = new Bundle();
        bundle.putString("key_gid", gid);
        bundle.putInt("selected_mode", mode);
        CalendarMultiModeSettingFragment fragment = new CalendarMultiModeSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(2131299097)
    void onModeWeekClick() {
        showLoading();
        // The close is posted 500 ms later on a view, so the loading overlay stays visible briefly
        // while the listener or event handles the new mode.
        mModeWeekChk.postDelayed(this::closeAfterWeekSwitch, 500L);
        mModeWeekChk.setVisibility(View.VISIBLE);
        mModeMonthChk.setVisibility(View.GONE);
        if (modeListener != null) {
            // Mode values used here: 1 is week, 2 is month, 3 is year. The same number is passed
            // to saveViewMode.
            modeListener.onModeChanged(1, null);
        } else {
            CalendarDateEvent.post(1);
        }
        presenter.saveViewMode(gid, 1);

    }

    private void closeAfterWeekSwitch() {
        hideLoading();
        close();
    }

    @OnClick(2131299095)
    void onModeMonthClick() {
        showLoading();
        mModeWeekChk.postDelayed(this::closeAfterMonthSwitch, 500L);
        mModeWeekChk.setVisibility(View.GONE);
        mModeMonthChk.setVisibility(View.VISIBLE);
        if (modeListener != null) {
            modeListener.onModeChanged(2, null);
        } else {
            CalendarDateEvent.post(2);
        }
        presenter.saveViewMode(gid, 2);
    }

    private void closeAfterMonthSwitch() {
        hideLoading();
        close();
    }

    @OnClick(R.id.mode_year_chk)
    void onModeYearClick() {
        showLoading();
        // Year mode updates no check mark and is not saved with saveViewMode, unlike week and
        // month.
        mModeWeekChk.postDelayed(this::closeAfterYearSwitch, 500L);
        if (modeListener != null) {
            modeListener.onModeChanged(3, null);
        } else {
            CalendarDateEvent.post(3);
        }
    }

    private void closeAfterYearSwitch() {
        hideLoading();
        close();
    }

    @OnClick(R.id.iv_search)
    void onSearchClick() {
        close();
        CalendarSearchWithTagActivity.startWithQuery(getActivity(), "", "");
    }

    @OnClick(R.id.rl_mine_calendar)
    void onMineCalendarClick() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            close();
            CalendarMineActivity.launch(getActivity());
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
    }

    @OnClick(R.id.rl_type_calendar)
    void onMeetingClick() {
        close();
        CalendarTypeFilterActivity.start(getActivity(), gid, true);
    }

    @OnClick(R.id.rl_member)
    void onMemberClick() {
        close();
        if (modeListener != null) {
            modeListener.onMembersRequested();
        }
    }

    @OnClick(R.id.layout_import)
    void onIncludeNativeCalendarClick() {
        requestPermission(Manifest.permission.READ_CALENDAR, getResources().getString(R.string.calendar_read_permission_tip), new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onDenied(PermissionRequester requester, String[] deniedPermissions, int repeatedTime, int maxPermitTimes, boolean forever) {
                // On denial with the extra flag argument, the presenter shows its confirm dialog;
                // both overloads return false.
                presenter3.showConfirmDialog();
                return false;
            }

            @Override
            public boolean onDenied(PermissionRequester requester, String[] deniedPermissions, int repeatedTime, int maxPermitTimes) {
                return false;
            }
        });
    }

    private CalendarReminderPresenter presenter3;

    /** Asks for one permission with its rationale; the listener hears the grant or the denial. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedMode = bundle.getInt("selected_mode");
        }
        presenter3 = new CalendarReminderPresenter(this, new CalendarLoader(new RemoteCalendarSource(), new LocalCalendarSource()));

        // Dismissing the loading dialog by any means also hides the background overlay, so the
        // panel does not stay blocked.
        loadDialog = new LoadDialog(getActivity());
        loadDialog.setOnDismissListener(di -> onLoadDialogCancel(di));
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar_multi_mode_setting;
    }

    @Override
    public void initData() {

    }

    /** Reloads the calendar settings of the group, so the switches show the server's state. */
    public void refresh() {
        presenter.loadCalendarSettings(gid);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 位标记：1 节假日，2 生日，4 农历
        int type = SettingManager.getInstance().getCalendarSettings().getCalendarOptions();
        // The second argument false sets the state silently. The checked-change listeners are only
        // attached in onActivityCreated, so this local state is shown before the server settings
        // arrive.
        holidaySwitch.setChecked((type & 1) == 1, false);
        birthdaySwitch.setChecked((type & 2) == 2, false);
        lunarSwitch.setChecked((type & 4) == 4, false);
        weekStart = SettingManager.getInstance().getCalendarSettings().getWeekFirstDay();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        animateIn();
        birthdaySwitch.setOnCheckedChangeListener(this);
        holidaySwitch.setOnCheckedChangeListener(this);
        lunarSwitch.setOnCheckedChangeListener(this);

        birthdaySwitch.setOnInterceptClickListener(this);
        holidaySwitch.setOnInterceptClickListener(this);
        lunarSwitch.setOnInterceptClickListener(this);

        // The server result in onSettingsLoaded overwrites the locally cached switch states set in
        // onViewCreated.
        presenter.loadCalendarSettings(gid);
        tv_sunday.setOnClickListener(view -> onSundayStartClick(view));
        tv_monday.setOnClickListener(view -> onMondayStartClick(view));

        if (selectedMode == 1) {
            mModeWeekChk.setVisibility(View.VISIBLE);
            mModeMonthChk.setVisibility(View.GONE);
        } else {
            mModeWeekChk.setVisibility(View.GONE);
            mModeMonthChk.setVisibility(View.VISIBLE);
        }
        // A listener from the parent fragment replaces any listener set earlier through
        // setModeListener.
        if (getParentFragment() instanceof ModeListener)
            modeListener = (ModeListener) getParentFragment();

        // throttleFirst drops repeat taps within 800 ms, so close() and its out-animation are not
        // started twice in quick succession.
        RxView.clicks(layout_click).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(click -> onLayoutClick(click));
    }

    private void onSundayStartClick(View view) {
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // Tapping the day already selected does nothing; the same holds for Monday below.
        if (weekStart == 0) {
            return;
        }
        if (isSwitchingWeekStart) {
            return;
        }
        isSwitchingWeekStart = true;
        animateSlider(false);
    }

    private void onMondayStartClick(View view) {
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        if (weekStart == 1) {
            return;
        }
        if (isSwitchingWeekStart) {
            return;
        }
        isSwitchingWeekStart = true;
        animateSlider(true);
    }

    private void onLayoutClick(Void click) {
        close();
    }

    /**
     * Empty handler; binding the click makes the overlay absorb taps while loading, so views under
     * it cannot be pressed.
     */
    @OnClick(R.id.loading_layout_bg)
    void onClickLoadingBg() {
    }

    /**
     * Empty handler that absorbs clicks on these rows, so they do not fall through to
     * layout_click, which would close the panel.
     */
    @OnClick({2131299852, 2131299823, 2131299864, 2131301178})
    void onClickRelative() {
    }

    @Override
    public void onDestroy() {
        if (presenter3 != null) {
            presenter3.detachView();
            presenter3 = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSettingsLoaded(CalendarSettings calendarSettings) {
        // A null view means the views are no longer bound, so a late result is dropped.
        if (birthdaySwitch == null) {
            return;
        }
        birthdaySwitch.setChecked(calendarSettings.isBirthdayShown(), false);
        holidaySwitch.setChecked(calendarSettings.isHolidayShown(), false);
        lunarSwitch.setChecked(calendarSettings.isLunarShown(), false);
        setWeekStart(calendarSettings.getFirstWeekDay(), false);

        // The slider is placed with layout margins rather than an animation. isSundayStart fixes
        // the reference point for the next animateSlider offsets.
        isSundayStart = weekStart == 0;
        setSliderPosition(weekStart == 1);
    }


    @Override
    public void onSettingsLoadFailed(int id, String errorMsg) {
        ToastUtils.showError(getActivity(), 998, errorMsg);
    }

    @Override
    public void onSettingsUpdated(CalendarSettings calendarSettings) {
        hideLoading();
        isSwitchingWeekStart = false;
        if (calendarSettings == null) {
            return;
        }
        // Calendar type tells which setting changed: 1 birthday, 2 holiday, 3 lunar, 6 week start.
        // Birthday and holiday post a change event; lunar posts a result event carrying its new
        // state.
        if (calendarSettings.getCalendarType() == 2 || calendarSettings.getCalendarType() == 1) {
            CalendarChangeEvent.post();
        } else if (calendarSettings.getCalendarType() == 3) {
            CalendarResultEvent.post(calendarSettings.getCalendarType(), calendarSettings.isLunarShown());
        }
        // Every type except 5 is mirrored into the local SettingManager cache that onViewCreated
        // reads.
        if (calendarSettings.getCalendarType() != 5) {
            SettingManager.getInstance().getCalendarSettings().saveCalendarOptions(calendarSettings.isHolidayShown(), calendarSettings.isBirthdayShown(), calendarSettings.isLunarShown(), calendarSettings.getFirstWeekDay());
        }
        CalendarRefreshTrigger.trigger();
    }

    @Override
    public void onSettingsUpdateFailed(CalendarSettings calendarSettings) {
        isSwitchingWeekStart = false;
        if (birthdaySwitch == null || holidaySwitch == null || lunarSwitch == null) {
            return;
        }
        hideLoading();
        ToastUtils.showError(getActivity(), 998, calendarSettings.getMessage());
        // 更新失败时把对应开关恢复原状态
        if (calendarSettings.getCalendarType() == 1) {
            birthdaySwitch.setChecked(!calendarSettings.isBirthdayShown(), false);
        } else if (calendarSettings.getCalendarType() == 2) {
            holidaySwitch.setChecked(!calendarSettings.isHolidayShown(), false);
        } else if (calendarSettings.getCalendarType() == 3) {
            lunarSwitch.setChecked(!calendarSettings.isLunarShown(), false);
        } else if (calendarSettings.getCalendarType() == 6) {
            // For a week-start failure the previous day is restored without notifying, and the
            // slider, which was moved by a fill-after animation, is moved back to it.
            int previousWeekStart = calendarSettings.getFirstWeekDay() == 0 ? 1 : 0;
            setWeekStart(previousWeekStart, false);
            iv_slider.clearAnimation();
            isSundayStart = previousWeekStart == 0;
            setSliderPosition(previousWeekStart == 1);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (bgLoadingLayout != null) {
            bgLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        if (bgLoadingLayout != null) {
            bgLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == birthdaySwitch) {
            // Each update sends all three switch states plus weekStart, with the type number
            // telling which one changed. It reads the other switches' current states at that
            // moment.
            presenter.updateSettings(gid, 1, isChecked, holidaySwitch.isChecked(), lunarSwitch.isChecked(), weekStart);
        } else if (buttonView == holidaySwitch) {
            presenter.updateSettings(gid, 2, birthdaySwitch.isChecked(), isChecked, lunarSwitch.isChecked(), weekStart);
        } else if (buttonView == lunarSwitch) {
            presenter.updateSettings(gid, 3, birthdaySwitch.isChecked(), holidaySwitch.isChecked(), isChecked, weekStart);
        }
    }

    /**
     * 设置每周起始日，需要时同步到服务器
     */
    public void setWeekStart(int weekStart, boolean shouldNotify) {
        this.weekStart = weekStart;
        if (weekStart == 0) {
            tv_sunday.setTextColor(getActivity().getResources().getColor(R.color.week_start_selected_text));
            tv_monday.setTextColor(getActivity().getResources().getColor(R.color.week_start_normal_text));
        } else {
            tv_sunday.setTextColor(getActivity().getResources().getColor(R.color.week_start_normal_text));
            tv_monday.setTextColor(getActivity().getResources().getColor(R.color.week_start_selected_text));
        }

        if (shouldNotify) {
            presenter.updateSettings(gid, 6, birthdaySwitch.isChecked(), holidaySwitch.isChecked(), lunarSwitch.isChecked(), weekStart);
        }
    }


    private void animateSlider(final boolean showMonday) {
        final AnimationSet sliderMoveAnimationSet = new AnimationSet(true);
        TranslateAnimation moveAnimation;
        if (showMonday) {
            // The offsets are relative to the slider's own width. When the last load left it on
            // Monday (margin 58 dp), moving back to Sunday means translating by -1. Example: from
            // Sunday, go to Monday with 0 to 1; from the Monday layout, go to Sunday with 0 to -1.
            moveAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, isSundayStart ? 0.f : -1.f, Animation.RELATIVE_TO_SELF, isSundayStart ? 1.f : 0.f, Animation.RELATIVE_TO_SELF, 0.f,
                    Animation.RELATIVE_TO_SELF, 0.f);
        } else {
            moveAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, isSundayStart ? 1.f : 0.f, Animation.RELATIVE_TO_SELF, isSundayStart ? 0.f : -1.f, Animation.RELATIVE_TO_SELF, 0.f,
                    Animation.RELATIVE_TO_SELF, 0.f);
        }
        moveAnimation.setDuration(300);
        moveAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The server update is sent only once the slide has finished, so
                // isSwitchingWeekStart stays true for the whole animation and request.
                setWeekStart(showMonday ? 1 : 0, true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // fillAfter keeps the slider at its end position, because its layout margin is not changed
        // until the next onSettingsLoaded or a failed update.
        sliderMoveAnimationSet.setFillAfter(true);
        sliderMoveAnimationSet.addAnimation(moveAnimation);
        iv_slider.startAnimation(sliderMoveAnimationSet);

        Integer colorSun = getActivity().getResources().getColor(R.color.week_start_selected_text);
        Integer colorMon = getActivity().getResources().getColor(R.color.week_start_normal_text);
        // Both animators run from the selected colour to the normal one and back. The update
        // methods swap which label receives which animator based on direction, so the label
        // gaining the selection always fades toward the selected colour.
        ValueAnimator sundayColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorSun, colorMon);
        sundayColorAnimation.addUpdateListener(valueAnimator -> updateSundayColor(showMonday, valueAnimator));
        sundayColorAnimation.setDuration(300);
        sundayColorAnimation.start();
        ValueAnimator mondayColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorMon, colorSun);
        mondayColorAnimation.addUpdateListener(valueAnimator -> updateMondayColor(showMonday, valueAnimator));
        mondayColorAnimation.setDuration(300);
        mondayColorAnimation.start();
    }

    private void updateSundayColor(boolean showMonday, ValueAnimator valueAnimator) {
        if (showMonday) {
            tv_sunday.setTextColor((Integer) valueAnimator.getAnimatedValue());
        } else {
            tv_monday.setTextColor((Integer) valueAnimator.getAnimatedValue());
        }
    }

    private void updateMondayColor(boolean showMonday, ValueAnimator valueAnimator) {
        if (showMonday) {
            tv_monday.setTextColor((Integer) valueAnimator.getAnimatedValue());
        } else {
            tv_sunday.setTextColor((Integer) valueAnimator.getAnimatedValue());
        }
    }

    private void setSliderPosition(boolean showMonday) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (iv_slider.getLayoutParams());
        // 0 dp puts the slider on Sunday and 58 dp puts it on Monday; both are converted to pixels
        // for the current density.
        int leftMargin = DensityUtil.dp2px(getContext(), showMonday ? 58.0F : 0.0F);
        params.setMargins(leftMargin, 0, 0, 0);
        iv_slider.setLayoutParams(params);
    }

    protected void animateIn() {
        Animation fadeInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        Animation bottomInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.panel_slide_in);
        topLayout.startAnimation(bottomInAnim);
        bgLayout.startAnimation(fadeInAnim);
    }

    protected void animateOut() {
        // Skips the out-animation once the view is unbound or the activity is finishing; in that
        // case removeFragment would not run either.
        if (topLayout == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        Animation fadeOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (bgLayout == null) {
                    return;
                }

                // Removal is posted rather than done inside the animation callback, so the
                // transaction runs after the callback returns.
                bgLayout.post(() -> removeFragment());
                bgLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bgLayout.startAnimation(fadeOutAnim);
        topLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.panel_slide_out));
    }

    public boolean close() {
        animateOut();
        return true;
    }

    protected void removeFragment() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Allowing state loss lets the panel be removed even after the activity has saved its
        // state, since this is reached from an animation callback.
        transaction.remove(this).commitAllowingStateLoss();
    }

    public void setModeListener(ModeListener modeListener) {
        this.modeListener = modeListener;
    }

    @OnClick(R.id.rl_birthday)
    void openBirthdayDialog() {
        // Any dialog still showing is dismissed before a new one replaces the reference, so two
        // dialogs are never left open.
        if (birthdayDialog != null && birthdayDialog.isShowing()) {
            birthdayDialog.dismiss();
        }
        birthdayDialog = new CommonDialog(getActivity());
        birthdayDialog.show();
        birthdayDialog.setOnCloseClickListener(() -> dismissBirthdayDialog());
    }

    private void dismissBirthdayDialog() {
        birthdayDialog.dismiss();
    }

    private void onLoadDialogCancel(DialogInterface dialogInterface) {
        hideLoading();
    }
}
