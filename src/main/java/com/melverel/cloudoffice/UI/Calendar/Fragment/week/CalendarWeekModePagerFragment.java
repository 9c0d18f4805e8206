package com.melverel.cloudoffice.UI.Calendar.Fragment.week;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.LunarFormatter;
import com.melverel.calendar.library.week.WeekModeItemLayout;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarWeekModePagerAdapter;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarMainFragment;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarDateEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarRefreshTrigger;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarResultEvent;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarSelectionCallback;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import java.util.Calendar;

/**
 * Pages weeks through a ViewPager of week fragments, keeps the selected day, and shows a header
 * for it.
 */
public class CalendarWeekModePagerFragment extends AbsCalendarFragment implements ViewPager.OnPageChangeListener,
        WeekModeItemLayout.OnDayClickListener, CalendarSelectionCallback {

  @BindView(R.id.date_info)
  TextView dateInfoTv;

  @BindView(R.id.view_pager)
  ViewPager viewPager;

  private CalendarDay selectedDate;
  private boolean notifyParent = true;
  private CalendarWeekModePagerAdapter adapter;
  private boolean showLunar;

  public static CalendarWeekModePagerFragment newInstance() {
    MethodBeat.i(44084);
    CalendarWeekModePagerFragment fragment = new CalendarWeekModePagerFragment();
    MethodBeat.o(44084);
    return fragment;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    MethodBeat.i(44085);
    super.onActivityCreated(savedInstanceState);
    showLunar = SettingManager.getInstance().getCalendarSettings().isOptionBit4Set();

    selectedDate = CalendarDay.today();
    adapter = new CalendarWeekModePagerAdapter(getChildFragmentManager());
    adapter.setSelectedDate(selectedDate);
    viewPager.setAdapter(adapter);
    // The pager starts at the adapter's center position so the user can swipe both back and
    // forward.
    viewPager.setCurrentItem(adapter.getCenterPosition(), false);
    viewPager.addOnPageChangeListener(this);
    updateDateInfo(selectedDate);
    EventBusUtil.register(this);
    MethodBeat.o(44085);
  }

  @Override
  public void onDestroyView() {
    MethodBeat.i(44086);
    EventBusUtil.unregister(this);
    super.onDestroyView();
    MethodBeat.o(44086);
  }

  @Override
  public void onDestroy() {
    MethodBeat.i(44087);
    EventBusUtil.unregister(this);
    super.onDestroy();
    MethodBeat.o(44087);
  }

  @Override
  public void onCalendarSelected(CalendarDay date, boolean byUserSelection) {
    MethodBeat.i(44088);
    if (date ==null || viewPager == null) {
      MethodBeat.o(44088);
      return;
    }
    selectedDate = date;

    int currentPos = adapter.getPositionFor(selectedDate);
    if (currentPos != viewPager.getCurrentItem()) {
      // Jumps that the user did not make turn off parent notification during setCurrentItem,
      // because onPageSelected runs synchronously there; it is turned back on after.
      notifyParent = byUserSelection;
      viewPager.setCurrentItem(currentPos, false);
      notifyParent = true;
    }
    MethodBeat.o(44088);
  }

  @Override
  public CalendarDay getSelectedCalendar() {
    return selectedDate;
  }

  @Override
  public void initData() {
    MethodBeat.i(44089);
    if (adapter != null) {
      adapter.refreshToday();
    }
    MethodBeat.o(44089);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    MethodBeat.i(44090);
    CalendarDay day = adapter.getDateAt(position);
    // The selection is kept only if it falls on or within six days after the page's anchor day in
    // the same month; otherwise it moves to the same weekday in the new week.
    if (selectedDate == null || !selectedDate.isSameMonth(day) ||
            selectedDate.getDay() < day.getDay() ||
            selectedDate.getDay() > day.getDay() + 6) {
      if (selectedDate != null) {
        int dayOfWeek = selectedDate.getDayOfWeek();
        if (dayOfWeek != day.getDayOfWeek()) {
          Calendar calendar = day.getCalendar();
          // Example: the old selection is a Wednesday and the page day is a Monday, so two days
          // are added to reach Wednesday of the new week.
          calendar.add(Calendar.DAY_OF_MONTH, dayOfWeek - day.getDayOfWeek());
          selectedDate = CalendarDay.from(calendar);
        } else {
          selectedDate = day;
        }
      } else {
        selectedDate = day;
      }
    }
    updateDateInfo(selectedDate);
    if (notifyParent && getParentFragment() instanceof CalendarItemListener) {
      ((CalendarItemListener) getParentFragment()).onCalendarItemChanged(selectedDate, 4);
    }
    MethodBeat.o(44090);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  private void updateDateInfo(CalendarDay date) {
    MethodBeat.i(44091);
    if (date == null) {
      MethodBeat.o(44091);
      return;
    }
    // get parent
    Fragment parent = getParentFragment();
    // Walks up the fragment chain to the first CalendarMainFragment, since direct parents may be
    // pagers.
    while (parent != null) {
      if (parent instanceof CalendarMainFragment) {
        ((CalendarMainFragment) parent).onCalendarChanged(date);
        break;
      } else {
        parent = parent.getParentFragment();
      }
    }
    if (dateInfoTv != null) {
      int year = date.getYear();
      // Calendar months are 0-based; the header shows a 1-based month.
      int month = date.getMonth() + 1;
      int day = date.getDay();
      int weekOfYear = date.getCalendar().get(Calendar.WEEK_OF_YEAR);
      String lunarInfo = "";
      if (showLunar) {
        lunarInfo = LunarFormatter.getLunarLabel(getActivity(), date, month, day, weekOfYear);
      }
      // Language index 4 uses a relative-to-now date format; the other languages use a month/week
      // format.
      if (LocaleManager.getInstance(getActivity()).getLanguageIndex() == 4) {
        dateInfoTv.setText(getString(R.string.dgx,
                CalendarDateFormatter.formatDateRelativeToNow(date.getDate(), year, month, day),
                weekOfYear, lunarInfo));
      } else {
        // In the current week the header shows today's day number instead of the selected day.
        if (year == CalendarDay.today().getCalendar().get(Calendar.YEAR) &&
                weekOfYear == CalendarDay.today().getCalendar().get(Calendar.WEEK_OF_YEAR)) {
          dateInfoTv.setText(getString(R.string.dgw,
                  CalendarDateFormatter.formatMonthWeek(year, month, CalendarDay.today().getDay(), weekOfYear),
                  weekOfYear, lunarInfo));
        } else {
          dateInfoTv.setText(getString(R.string.dgw, CalendarDateFormatter.formatMonthWeek(year, month, day, weekOfYear), weekOfYear, lunarInfo));
        }
      }
    }
    MethodBeat.o(44091);
  }

  @Override
  protected BaseView getCalendarCallback() {
    return null;
  }

  @Override
  public void onClick(View view, CalendarDay day) {
    MethodBeat.i(44092);
    selectedDate = day;
    CalendarDateEvent.post(0, selectedDate);
    MethodBeat.o(44092);
  }

  @Override
  public int getLayoutId() {
    return R.layout.a8x;
  }

  public void onEventMainThread(CalendarResultEvent event) {
    MethodBeat.i(44093);
    if (event == null) {
      MethodBeat.o(44093);
      return;
    }
    if (event.isFinishType() && adapter!=null) {
      adapter.setLunarMode(event.isChanged());
      showLunar = event.isChanged();
      updateDateInfo(selectedDate);
    }
    MethodBeat.o(44093);
  }

  public void onEventMainThread(CalendarRefreshTrigger event) {
    MethodBeat.i(44094);
    // The selection goes back to today and all pages are rebuilt.
    adapter.setSelectedDate(CalendarDay.today());
    adapter.notifyDataSetChanged();
    MethodBeat.o(44094);
  }

  @Override
  protected boolean usesPresenter() {
    return false;
  }
}
