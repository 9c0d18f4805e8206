package com.melverel.cloudoffice.UI.Calendar.Fragment.week;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindViews;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.week.WeekModeItemLayout;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarResultEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.FilterView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import java.util.Calendar;

/**
 * Shows one week as seven day cells and loads that week's events through the presenter; startTime
 * and endTime are epoch seconds, not milliseconds.
 */
public class CalendarWeekModeFragment extends AbsCalendarFragment implements
        WeekModeItemLayout.OnDayClickListener,
        FilterView {

  @BindViews({
          R.id.day_one,
          R.id.day_two,
          R.id.day_three,
          R.id.day_four,
          R.id.day_five,
          R.id.day_six,
          R.id.day_seven})
  WeekModeItemLayout[] dayViews;
  /**
   * Defaults are overwritten in onCreate, which snaps them to the week that contains the argument
   * time.
   */
  private long startTime = 1453651200L;
  private long endTime = 1454255999L;
  private String userId;
  private boolean showLunar = true;

  /**
   * Stores the start of the given day in seconds (millis / 1000) under "key_start_time"; onCreate
   * widens it to the full week.
   */
  public static CalendarWeekModeFragment newInstance(CalendarDay day) {
    MethodBeat.i(44061);
    long startTime = CalendarUtils.getStartOfDay(day.getCalendar());

    Bundle args = new Bundle();
    args.putLong("key_start_time", startTime / 1000);
    CalendarWeekModeFragment fragment = new CalendarWeekModeFragment();
    fragment.setArguments(args);
    MethodBeat.o(44061);
    return fragment;
  }

  /**
   * 设置首天的开始时间
   *
   * @param startTime
   */
  public void setStartTime(long startTime) {
    MethodBeat.i(44062);
    // Before the views are bound there are no cells to redraw, so the call is ignored and
    // startTime stays unchanged.
    if (dayViews == null) {
      MethodBeat.o(44062);
      return;
    }
    Calendar current = Calendar.getInstance();
    // startTime is in seconds, so it is multiplied by 1000 for Calendar.
    current.setTimeInMillis(startTime * 1000);
    long weekStart = CalendarUtils.getStartOfWeek(current, SettingManager.getInstance().getCalendarSettings().getWeekFirstDay()) / 1000;
    // A week start equal to the one already shown means this week is shown, so the rebind and the
    // reload are skipped.
    if (this.startTime == weekStart) {
      MethodBeat.o(44062);
      return;
    }
    this.startTime = weekStart;
    // The end of the week is taken without the first-day setting, unlike the start, so both bounds
    // depend on CalendarUtils agreeing on week edges.
    this.endTime = CalendarUtils.getEndOfWeek(current) / 1000;
    bindDayViews(this.startTime);

    if (presenter != null) {
      presenter.loadEvents(gid, this.startTime, endTime, userId, null, false);
    }
    MethodBeat.o(44062);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    MethodBeat.i(44063);
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    if (bundle != null) {
      // getLong returns 0 when the key is missing, which would snap to the week of the epoch
      // start.
      startTime = bundle.getLong("key_start_time");
    }
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(startTime * 1000);
    this.startTime = CalendarUtils.getStartOfWeek(calendar, SettingManager.getInstance().getCalendarSettings().getWeekFirstDay()) / 1000;
    this.endTime = CalendarUtils.getEndOfWeek(calendar) / 1000;
    MethodBeat.o(44063);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    MethodBeat.i(44064);
    super.onViewCreated(view, savedInstanceState);
    bindDayViews(startTime);
    MethodBeat.o(44064);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    MethodBeat.i(44065);
    super.onActivityCreated(savedInstanceState);
    final CalendarWeekModeFragment fragment = this;
    userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
    // The first load runs one second after activity creation; reloadEvents checks dayViews and the
    // presenter again because the view may be gone by then.
    dayViews[0].postDelayed(() -> fragment.reloadEvents(), 1000);

    EventBusUtil.register(this);
    MethodBeat.o(44065);
  }

  private void reloadEvents() {
    MethodBeat.i(44081);
    if (dayViews != null && presenter != null) {
      presenter.loadEvents(gid, startTime, endTime, userId, null, false);
    }
    MethodBeat.o(44081);
  }

  @Override
  public void onDestroyView() {
    MethodBeat.i(44066);
    // Unregistering happens in both onDestroyView and onDestroy, so a fragment whose view is
    // destroyed stops getting bus events while it still lives.
    EventBusUtil.unregister(this);
    super.onDestroyView();
    MethodBeat.o(44066);
  }

  @Override
  public void onDestroy() {
    MethodBeat.i(44067);
    EventBusUtil.unregister(this);
    super.onDestroy();
    MethodBeat.o(44067);
  }

  @Override
  public void onCalendarDayLoaded(CalendarDayModel dataModel) {
    MethodBeat.i(44068);
    // Results that arrive after the activity has finished are dropped.
    if (getActivity() == null || getActivity().isFinishing()) {
      MethodBeat.o(44068);
      return;
    }
    // Old labels are cleared first so that repeated loads do not stack duplicates.
    clearDayEvents();
    int eventSize = dataModel.getEvents().size();
    for (int i = 0; i < eventSize; i++) {
      bindEvent(dataModel.getEvents().get(i), dataModel);
    }

    // Workday and rest marks are applied only when the result covers exactly the shown week, so a
    // late reply for another range cannot mark the wrong days.
    if (startTime == dataModel.beginTime && endTime == dataModel.finishTime) {
      for (WeekModeItemLayout dayView : dayViews) {
        if (dataModel.getTagSet().contains(dayView.getDay().getDateKey())) {
          // 是工作日
          dayView.showWorkday();
        } else if (dataModel.getLabelSet().contains(dayView.getDay().getDateKey())) {
          // 是休息日
          dayView.showRest();
        } else {
          dayView.clearWorkStatus();
        }
      }
    }

    refreshLayouts();
    setShowLunar(dataModel.isVisible());
    MethodBeat.o(44068);
  }


  @Override
  public void onLoadFailed(String msg) {
    MethodBeat.i(44069);
    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
      ToastUtils.showNoNetwork(getActivity());
    } else {
      ToastUtils.showWithType(getActivity(), msg, 2);
    }

    MethodBeat.o(44069);
  }

  /**
   * The seven cells get consecutive days from startTime (seconds); a cell is flagged in-month when
   * it is in the same month as the first cell.
   */
  void bindDayViews(long startTime) {
    MethodBeat.i(44070);
    CalendarDay today = CalendarDay.today();

    // The orange theme uses a fixed color; every other theme uses its primary color.
    // updateSelectedDay always uses the primary color.
    int selectColor = ThemeHelper.isThemeSelected(getActivity(), ClearEvent.ThemeColor.ORANGE) ? -11570006 : ThemeDrawableUtils.themePrimaryColor(getActivity());
    Calendar weekDay = Calendar.getInstance();
    weekDay.setTimeInMillis(startTime * 1000);

    final CalendarDay anchorDay = CalendarDay.from(weekDay);

    for (int i = 0; i < dayViews.length; i++) {
      dayViews[i].setOnDayClickListener(this);
      CalendarDay weekCalendarDay = CalendarDay.from(weekDay);
      dayViews[i].setDay(weekCalendarDay, weekCalendarDay.isSameMonth(anchorDay));
      dayViews[i].applySelection(today.equals(dayViews[i].getDay()), selectColor);
      dayViews[i].setShowLunar(showLunar);
      weekDay.add(Calendar.DAY_OF_MONTH, 1);
    }
    MethodBeat.o(44070);
  }

  /**
   * An event spanning several days is labeled on every shown day in its range.
   */
  void bindEvent(CalendarEvent2 event, CalendarDayModel data) {
    MethodBeat.i(44071);
    for (int i = 0; i < dayViews.length; i++) {
      WeekModeItemLayout item = dayViews[i];
      CalendarDay day = item.getDay();

      if (!day.isBetween(event.getStartDate(), event.getEndDate())) {
        continue;
      }

      // Visible events get a plain label; the rest get a label in the event's own color.
      if (event.isVisible()) {
        item.getDayEvent().addLabel(event.formatTimeLabel(item.getDay()));
      } else {
        item.getDayEvent().addColoredLabel(event.formatTimeLabel(item.getDay()), event.getColor());
      }
    }
    MethodBeat.o(44071);
  }

  void clearDayEvents() {
    MethodBeat.i(44072);
    if (dayViews != null) {
      for (int i = 0; i < dayViews.length; i++) {
        dayViews[i].clearEvents();
      }
    }

    MethodBeat.o(44072);
  }

  void refreshLayouts() {
    MethodBeat.i(44073);
    for (int i = 0; i < dayViews.length; i++) {
      dayViews[i].refreshEvents();
    }
    MethodBeat.o(44073);
  }

  void updateSelectedDay() {
    MethodBeat.i(44074);
    CalendarDay today = CalendarDay.today();
    int selectColor = ThemeDrawableUtils.themePrimaryColor(getActivity());
    for (int i = 0; i < dayViews.length; i++) {
      dayViews[i].applySelection(today.equals(dayViews[i].getDay()), selectColor);
    }
    MethodBeat.o(44074);
  }

  public void onGroupChanged(String gid) {

  }

  @Override
  public void initData() {
    MethodBeat.i(44075);
    if (!isAdded()) {
      MethodBeat.o(44075);
      return;
    }
    updateSelectedDay();
    MethodBeat.o(44075);
  }

  public void setShowLunar(boolean show) {
    MethodBeat.i(44076);
    showLunar = show;

    if (dayViews != null) {
      for (int i = 0; i < dayViews.length; i++) {
        dayViews[i].setShowLunar(show);
      }
    }
    MethodBeat.o(44076);
  }

  @Override
  public void onClick(View view, CalendarDay day) {
    MethodBeat.i(44077);

    if (day == null) {
      MethodBeat.o(44077);
      return;
    }

    if (getParentFragment() instanceof WeekModeItemLayout.OnDayClickListener) {
      ((WeekModeItemLayout.OnDayClickListener) getParentFragment()).onClick(view, day);
    }
    MethodBeat.o(44077);
  }

  public void onEventMainThread(CalendarChangeEvent event) {
    MethodBeat.i(44078);
    if (event != null) {
      // presenter is used without a null check here, unlike in reloadEvents.
      presenter.loadEvents(gid, startTime, endTime, userId, null, false);
    }

    MethodBeat.o(44078);
  }

  public void onEventMainThread(AccountEvent event) {
    MethodBeat.i(44079);
    if (event == null || event.getAccount() == null) {
      MethodBeat.o(44079);
      return;
    }

    gid = event.getAccount().getGid();
    getArguments().putString("key_gid", gid);
    // The gid is written into the arguments too, so it stays in place if the fragment is
    // recreated.
    presenter.loadEvents(gid, startTime, endTime, userId, null, false);
    MethodBeat.o(44079);
  }

  public void onEventMainThread(CalendarResultEvent event) {
    MethodBeat.i(44080);
    if (event == null) {
      MethodBeat.o(44080);
      return;
    }
    if (event.isFinishType()) {
      setShowLunar(event.isChanged());
    }
    MethodBeat.o(44080);
  }


  @Override
  public int getLayoutId() {
    return R.layout.a8w;
  }

  @Override
  protected boolean usesPresenter() {
    return true;
  }

  @Override
  protected BaseView getCalendarCallback() {
    return this;
  }
}
