package com.melverel.cloudoffice.UI.Calendar.Fragment.week;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.LunarFormatter;
import com.melverel.calendar.library.week.WeekInfoBarView;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarOneDayCardPagerFragment2;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarWeekPagerFragment;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddSetTimeActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarMergeBirthdayWebActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarRefreshTrigger;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarResultEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarTextEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.CalendarView2;
import com.melverel.cloudoffice.UI.Calendar.input.RemindView;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarSettings;
import com.melverel.cloudoffice.UI.Calendar.model.WeatherListModel;
import com.melverel.cloudoffice.UI.Calendar.model.WeatherModel;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.UI.Note.Activity.NotepadActivity;
import com.melverel.cloudoffice.UI.Task.event.TagCountEvent;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import java.util.Calendar;

/**
 * Hosts a week pager and a one-day pager as child fragments and keeps them on the same day. The
 * header above them shows the selected date, week number, optional lunar text and the weather for
 * that day.
 */
public class CalendarWeekDayListFragment extends AbsCalendarFragment implements CalendarItemListener, RemindView, CalendarView2 {

    @BindView(R.id.calendar_top_layout)
    LinearLayout calendar_top_layout;

    @BindView(R.id.top_week_bar)
    WeekInfoBarView mTopWeekLayout;

    @BindView(R.id.date_info)
    TextView dateInfoTv;
    @BindView(R.id.iv_memo_add)
    ImageView iv_memo_add;

    protected CalendarWeekPagerFragment weekFragment;
    protected CalendarOneDayCardPagerFragment2 oneDayFragment;
    /**
     * Selected day in seconds, not milliseconds (see updateDateInfo). It stays 0 until a date is
     * first shown.
     */
    private long selectedTime;
    private boolean showLunar;
    private String areaId;
    private WeatherListModel calendarInfo;
    private boolean showTopView = true;

    public static CalendarWeekDayListFragment newInstance() {
        MethodBeat.i(44097);
        CalendarWeekDayListFragment fragment = new CalendarWeekDayListFragment();
        MethodBeat.o(44097);
        return fragment;
    }

    public void onEventMainThread(CalendarRefreshTrigger ev) {
        MethodBeat.i(44098);
        mTopWeekLayout.setWeekFirstDay(SettingManager.getInstance().getCalendarSettings().getWeekFirstDay());
        MethodBeat.o(44098);
    }

    @OnClick(R.id.date_info)
    public void onWeatherDateClick() {
        MethodBeat.i(44099);
        // Clicks are ignored until a date has been shown, since a time of 0 would go into the URL.
        if (selectedTime > 0) {
            String mUserCode = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
            String weatherCalendarUrl = ApiUrls.getInstance().getUrlForPathFlag(gid, false, new int[]{R.string.hl}) + "?user_id=" + mUserCode + "&gid=" + gid
                    + "&time=" + selectedTime + "&cal_id=-3";
            // In this environment the host is swapped before areaid is appended, so the replace
            // never touches the query.
            if (SettingManager.getInstance().getConfigureSettings().isRcEnvironment()) {
                weatherCalendarUrl = ((weatherCalendarUrl.replace("office.example", "office-rc.example")));
            }
            // areaid is left out entirely when no area is known, rather than sent empty.
            if (!TextUtils.isEmpty(areaId)) {
                weatherCalendarUrl += ("&areaid=" + areaId);
            }
            CalendarMergeBirthdayWebActivity.start(getActivity(), weatherCalendarUrl, gid);
        }
        MethodBeat.o(44099);
    }

    @OnClick(R.id.iv_memo_add)
    public void onMemoAddClick() {
        MethodBeat.i(44100);
        NotepadActivity.start(getActivity());
        MethodBeat.o(44100);
    }

    /**
     * 在选中的时间添加日程
     */
    public void addEventAtSelectedTime() {
        MethodBeat.i(44101);
        // Start is rounded up to the next half hour, keeping the current time of day. For example,
        // 10:12 becomes 10:30 and 10:45 becomes 11:00. From 23:30 on, adding the hour rolls the
        // start into the following day. With no selected date, the current instant is used
        // unrounded.
        String mUserId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        Calendar mSelectedCal = Calendar.getInstance();
        if (getSelectedDate() != null) {
            mSelectedCal.set(Calendar.YEAR, getSelectedDate().getYear());
            mSelectedCal.set(Calendar.MONTH, getSelectedDate().getMonth());
            mSelectedCal.set(Calendar.DAY_OF_MONTH, getSelectedDate().getDay());
            mSelectedCal.set(Calendar.SECOND, 0);
            int minute = mSelectedCal.get(Calendar.MINUTE);
            if (minute >= 30) {
                mSelectedCal.add(Calendar.HOUR_OF_DAY, 1);
                mSelectedCal.set(Calendar.MINUTE, 0);
            } else {
                mSelectedCal.set(Calendar.MINUTE, 30);
            }
        }
        long startTime = mSelectedCal.getTimeInMillis();
        // The event always lasts one hour: 60 * 60 * 1000 = 3,600,000 ms.
        long endTime = startTime + 60 * 60 * 1000;
        CalendarAddSetTimeActivity.launchWithVoice(getActivity(), mUserId, null, false, startTime, endTime, false);
        MethodBeat.o(44101);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(44102);
        super.onViewCreated(view, savedInstanceState);
        showLunar = SettingManager.getInstance().getCalendarSettings().isOptionBit4Set();
        areaId = SettingManager.getInstance().getCalendarSettings().getWeatherId();
        mTopWeekLayout.setWeekFirstDay(SettingManager.getInstance().getCalendarSettings().getWeekFirstDay());
        // This runs before onActivityCreated, so showTopView is already read when the one-day
        // fragment is created there.
        presenter.loadCalendarSettings(gid);
        if (getArguments() != null) {
            showTopView = getArguments().getBoolean("isShowTopView", true);
            if (!showTopView) {
                calendar_top_layout.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(44102);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44103);
        super.onActivityCreated(savedInstanceState);
        int textColorRes = ThemeDrawableUtils.themePrimaryColor(getActivity());
        mTopWeekLayout.setHighlightColor(textColorRes);
        // On a fresh start both children are created and added. After recreation the child manager
        // has already restored them, so they are looked up by container id; adding again would
        // stack duplicates.
        if (savedInstanceState == null) {
            weekFragment = createWeekFragment();
            oneDayFragment = createOneDayFragment();
            getChildFragmentManager().beginTransaction().add(R.id.top_week_calendar, weekFragment).commit();
            getChildFragmentManager().beginTransaction().add(R.id.fragment_calendar_one_day_container, oneDayFragment).commit();
        } else {
            oneDayFragment = (CalendarOneDayCardPagerFragment2) getChildFragmentManager().findFragmentById(R.id.fragment_calendar_one_day_container);
            weekFragment = (CalendarWeekPagerFragment)
                    getChildFragmentManager().findFragmentById(R.id.top_week_calendar);
        }
        // Shows today's date right away. The weather part stays empty until setCalendarInfo
        // supplies data.
        updateDateInfo(CalendarDay.today());
        // Registered here and unregistered in onDestroyView, so events only arrive while the views
        // exist.
        EventBusUtil.register(this);
        if (presenter != null) {
            presenter.loadWeather(gid, areaId, "", "", true);
        }
        MethodBeat.o(44103);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(44104);
        super.onDestroyView();
        EventBusUtil.unregister(this);
        MethodBeat.o(44104);
    }

    protected CalendarOneDayCardPagerFragment2 createOneDayFragment() {
        MethodBeat.i(44105);
        // The last argument is the inverse of showTopView.
        CalendarOneDayCardPagerFragment2 oneDayFragment = CalendarOneDayCardPagerFragment2.newInstance(CalendarDay.today(), gid, null, null, "CalendarWeekDayListFragment_Tag", !showTopView);
        MethodBeat.o(44105);
        return oneDayFragment;
    }

    protected CalendarWeekPagerFragment createWeekFragment() {
        MethodBeat.i(44106);
        CalendarWeekPagerFragment weekPagerFragment = CalendarWeekPagerFragment.newInstance(gid, "CalendarWeekDayListFragment_Tag");
        MethodBeat.o(44106);
        return weekPagerFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a8u;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    public void refreshTheme() {
        MethodBeat.i(44107);
        // The fields may still be null if this is called before the view or the children exist.
        if (mTopWeekLayout != null) {
            int textColorRes = ThemeDrawableUtils.themePrimaryColor(getActivity());
            mTopWeekLayout.setHighlightColor(textColorRes);
        }
        if (weekFragment != null) {
            weekFragment.refreshTheme();
        }
        if (oneDayFragment != null) {
            oneDayFragment.refreshTheme();
        }
        MethodBeat.o(44107);
    }

    public void setSelectedDate(CalendarDay date) {
        MethodBeat.i(44108);
        setSelectedDate(date, false);
        MethodBeat.o(44108);
    }

    /**
     * silent is only passed on to the week pager. The day pager always scrolls.
     */
    public void setSelectedDate(CalendarDay date, boolean silent) {
        MethodBeat.i(44109);
        if (date == null) {
            MethodBeat.o(44109);
            return;
        }
        if (weekFragment != null) {
            weekFragment.selectDateSilently(date, silent);
        }
        if (oneDayFragment != null) {
            oneDayFragment.scrollToDate(date);
        }
        updateDateInfo(date);
        MethodBeat.o(44109);
    }


    /**
     * Returns null until the week pager exists.
     */
    public CalendarDay getSelectedDate() {
        MethodBeat.i(44110);
        if (weekFragment != null) {
            CalendarDay date = weekFragment.getSelectedDate();
            MethodBeat.o(44110);
            return date;
        }
        MethodBeat.o(44110);
        return null;
    }

    @Override
    public void onCalendarItemChanged(CalendarDay day, int flag) {
        MethodBeat.i(44111);
        // Flag 1 moves only the day pager and flag 2 only the week pager. Any other flag just
        // updates the header.
        if (flag == 1) {
            if (oneDayFragment != null) {
                oneDayFragment.scrollToDate(day);
            }
        } else if (flag == 2) {
            if (weekFragment != null) {
                weekFragment.selectDate(day);
            }
        }
        updateDateInfo(day);
        if (getParentFragment() instanceof CalendarItemListener) {
            CalendarItemListener listener = (CalendarItemListener) getParentFragment();
            // The parent always receives flag 3, whatever flag came in.
            listener.onCalendarItemChanged(day, 3);
        }
        MethodBeat.o(44111);
    }

    private void updateDateInfo(CalendarDay date) {
        MethodBeat.i(44112);
        if (date == null) {
            MethodBeat.o(44112);
            return;
        }
        // Kept in seconds because weather entries are looked up with this value.
        selectedTime = CalendarUtils.toMillis(date.getCalendar()) / 1000;
        // The header may already be unbound when a late event or load result arrives.
        if (dateInfoTv != null) {
            int year = date.getYear();
            int month = date.getMonth() + 1;
            int day = date.getDay();
            // The week number follows the Calendar's own first-day and minimal-days rules, not the
            // app's week-first-day setting.
            int weekInYear = date.getCalendar().get(Calendar.WEEK_OF_YEAR);
            String lunar = "";
            String infoText;
            // When lunar is off, lunar stays empty and the text simply starts with a space.
            if (showLunar) {
                lunar = LunarFormatter.getLunarText(getActivity(), date);
            }
            infoText = getDayInfoText(selectedTime);
            if (LocaleManager.getInstance(getActivity()).getLanguageIndex() == 4) {
                dateInfoTv.setText(getString(R.string.dgz, CalendarDateFormatter.formatEnglishMonthYear(date.getDate()), weekInYear, lunar + " " + infoText));
            } else {
                dateInfoTv.setText(getString(R.string.dgy, CalendarDateFormatter.formatDateCompact(year, month, day), weekInYear, lunar + " " + infoText));
            }
        }
        MethodBeat.o(44112);
    }


    /**
     * Returns "" when no weather is loaded yet or no entry matches the time.
     */
    private String getDayInfoText(long time) {
        MethodBeat.i(44113);
        if (calendarInfo != null) {
            WeatherModel model = calendarInfo.getWeather(time);
            if (model != null) {
                String dateInfo = model.getWeather();
                MethodBeat.o(44113);
                return dateInfo;
            }
        }
        MethodBeat.o(44113);
        return "";
    }

    @Override
    public void setCalendarInfo(WeatherListModel data) {
        MethodBeat.i(44114);
        calendarInfo = data;
        // data is dereferenced without a check, so it must not be null. A matching entry also
        // fixes the area and saves it in the settings.
        WeatherModel model = data.getWeather(selectedTime);
        if (model != null) {
            areaId = model.getAreaId();
            SettingManager.getInstance().getCalendarSettings().setWeatherId(areaId);
        }
        updateDateInfo(getSelectedDate());
        MethodBeat.o(44114);
    }


    public void onEventMainThread(TagCountEvent.TaskSyncPayload event) {
        MethodBeat.i(44115);
        EventBusUtil.post(new TagCountEvent(R.id.tag_calendar, event.getCount()));
        MethodBeat.o(44115);
    }

    public void onEventMainThread(CalendarResultEvent ev) {
        MethodBeat.i(44116);
        if (ev.isFinishType()) {
            showLunar = ev.isChanged();
            updateDateInfo(getSelectedDate());
        }
        MethodBeat.o(44116);
    }

    public void onEventMainThread(CalendarTextEvent ev) {
        MethodBeat.i(44117);
        if (ev == null) {
            MethodBeat.o(44117);
            return;
        }
        // The area is replaced even if no presenter exists to reload the weather.
        areaId = ev.getAreaId();
        if (presenter != null) {
            presenter.loadWeather(gid, areaId, ev.getCityName(), ev.getProvinceName(), false);
        }
        MethodBeat.o(44117);
    }

    @Override
    public void onSettingsLoadFailed(int tagType, String gid) {

    }

    @Override
    public void onCalendarInfoLoaded(WeatherListModel data) {

    }

    @Override
    public void onSettingsUpdated(CalendarSettings data) {

    }

    @Override
    public void onSettingsUpdateFailed(CalendarSettings data) {

    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    public void onSettingsLoaded(CalendarSettings data) {
        MethodBeat.i(44118);
        if (data == null) {
            MethodBeat.o(44118);
            return;
        }

        // Types 1 and 2 post a change event, and type 3 posts the lunar flag. Every type except 5
        // saves the settings.
        if (data.getCalendarType() == 2 || data.getCalendarType() == 1) {
            CalendarChangeEvent.post();
        } else if (data.getCalendarType() == 3) {
            CalendarResultEvent.post(data.getCalendarType(), data.isLunarShown());
        }
        if (data.getCalendarType() != 5) {
            SettingManager.getInstance().getCalendarSettings().saveCalendarOptions(data.isHolidayShown(), data.isBirthdayShown(), data.isLunarShown(), data.getFirstWeekDay());
        }
        // This fires after saving, so the refresh handler above reads the new week first day.
        CalendarRefreshTrigger.trigger();
        MethodBeat.o(44118);
    }
}
