package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarMultiModeViewPagerAdapter;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;

import java.util.Date;

/**
 * Hosts two pages in a ViewPager: page 0 is the multi-mode calendar and page 1 is the week list.
 * Each page is synced to the other's selected date when the user swipes.
 */
public class CalendarMultiModeViewPagerFragment extends AbsCalendarFragment implements CalendarItemListener {


  @BindView(R.id.view_pager)
  ViewPager viewPager;

  CalendarMultiModeViewPagerAdapter adapter;

  private long selectedTime;
  /**
   * Cleared while selectDate moves pages in code, so that a page switch made there does not post a
   * PageChangeTask back to the other page.
   */
  private boolean pageListenerEnabled = true;

  @Override
  public int getLayoutId() {
    return R.layout.a81;
  }

  public void setSelectedTime(long selectedTime) {
    this.selectedTime = selectedTime;
  }

  public static CalendarMultiModeViewPagerFragment newInstance() {
    MethodBeat.i(43990);
    CalendarMultiModeViewPagerFragment fragment = new CalendarMultiModeViewPagerFragment();
    MethodBeat.o(43990);
    return fragment;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    MethodBeat.i(43991);
    super.onActivityCreated(savedInstanceState);
    // Child fragment manager, so the page fragments belong to this fragment and are restored
    // together with it.
    adapter = new CalendarMultiModeViewPagerAdapter(getChildFragmentManager());
    // On a fresh start new page fragments are made; after recreation the saved ones are reused so
    // the pager does not end up with duplicates.
    if (savedInstanceState == null) {
      adapter.populateFragments();
    } else {
      adapter.restoreFragments(savedInstanceState);
    }

    viewPager.setAdapter(adapter);
    // Starts on the week list (page 1) without animation. This call comes before the listener is
    // added, so it does not trigger a sync.
    viewPager.setCurrentItem(1, false);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        MethodBeat.i(44786);
        if (pageListenerEnabled)
          viewPager.post(new PageChangeTask(position));
        MethodBeat.o(44786);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // Delayed so the page fragments have time to create their views before the selected date is
    // pushed into them.
    viewPager.postDelayed(() -> applySelectedDate(), 300);
    MethodBeat.o(43991);
  }


  private void applySelectedDate() {
    MethodBeat.i(44004);
    // A selectedTime of 0 or less means none was set. The activity and adapter checks guard
    // against the delayed call landing after detach.
    if (selectedTime > 0 && getActivity() != null && adapter != null) {
      CalendarDay selectedDate = CalendarDay.from(new Date(selectedTime));
      adapter.getMultiModeFragment().selectDate(selectedDate);
      adapter.getWeekListFragment().setSelectedDate(selectedDate);
    }

    MethodBeat.o(44004);
  }


  @Override
  public void onSaveInstanceState(Bundle outState) {
    MethodBeat.i(43992);
    super.onSaveInstanceState(outState);
    if (adapter != null)
      adapter.saveFragments(outState);
    MethodBeat.o(43992);
  }


  @Override
  public void onResume() {
    MethodBeat.i(43993);
    super.onResume();
    MethodBeat.o(43993);
  }

  @Override
  public void onDestroy() {
    MethodBeat.i(43994);
    super.onDestroy();
    MethodBeat.o(43994);
  }

  public void refreshView(boolean needReloadData) {
    MethodBeat.i(43995);
    // needReloadData is not read; only the week list is refreshed.
    adapter.getWeekListFragment().refreshTheme();
    MethodBeat.o(43995);
  }

  @Override
  public void initData() {
    MethodBeat.i(43996);
    adapter.getMultiModeFragment().initData();
    adapter.getWeekListFragment().initData();
    MethodBeat.o(43996);
  }

  /**
   * Returns 0 while the week list is showing. Otherwise it returns the multi-mode page's own mode,
   * which getCurrentDate reads as 1 or 2.
   */
  protected int getCurrentMode() {
    MethodBeat.i(43997);
    if (viewPager.getCurrentItem() == 1) {
      MethodBeat.o(43997);
      return 0;
    } else {
      int adapterPosition = adapter.getMultiModeFragment().getCurrentMode();
      MethodBeat.o(43997);
      return adapterPosition;
    }
  }

  public int getAdapterPosition() {
    MethodBeat.i(43998);
    int adapterPosition = adapter.getMultiModeFragment().getCurrentMode();
    MethodBeat.o(43998);
    return adapterPosition;
  }


  /**
   * 切换至{@code mode}模式，并选择日期{@code date}
   *
   * @param mode 日历模式
   * @param date 选择日期
   */
  public void selectDate(int mode, CalendarDay date) {
    MethodBeat.i(43999);
    // A null date keeps whatever date the current page already shows.
    if (date == null) {
      date = getCurrentDate();
    }
    pageListenerEnabled = false;
    // Mode 0 is the week list on page 1; any other mode goes to the multi-mode page 0.
    if (mode == 0) {
      viewPager.setCurrentItem(1, false);
      adapter.getWeekListFragment().setSelectedDate(date);
    } else {
      viewPager.setCurrentItem(0, false);
      adapter.getMultiModeFragment().changeMode(mode, date);
    }
    // Safe to re-enable here because setCurrentItem(..., false) fires onPageSelected synchronously
    // while the flag is still off.
    pageListenerEnabled = true;
    MethodBeat.o(43999);
  }

  public CalendarDay getCurrentDate() {
    MethodBeat.i(44000);
    switch (getCurrentMode()) {
      case 0: {
        CalendarDay date = adapter.getWeekListFragment().getSelectedDate();
        MethodBeat.o(44000);
        return date;
      }

      case 1:
      case 2: {
        CalendarDay date = adapter.getMultiModeFragment().getSelectedCalendar();
        MethodBeat.o(44000);
        return date;
      }
      // Any mode other than 0, 1 or 2 gives a null date.
      default:
        MethodBeat.o(44000);
        return null;
    }
  }


  @Override
  public void onCalendarItemChanged(CalendarDay date, int mode) {
    MethodBeat.i(44001);
    if (viewPager != null) {
      //　防止重复回调
      if (selectedDate != null && selectedDate.equals(date))  {
        MethodBeat.o(44001);
        return;
      }
      selectedDate = date;

      // The 400 ms delay lets the reporting page settle before the other page is moved.
      viewPager.postDelayed(() -> dispatchDateChange(mode, date), 400);
    }

    MethodBeat.o(44001);
  }

  CalendarDay selectedDate;

  private void dispatchDateChange(int mode, CalendarDay date) {
    MethodBeat.i(44003);
    if (viewPager == null) {
      MethodBeat.o(44003);
      return;
    }
    switch (mode) {
      // Mode 3 comes from the week list and scrolls the multi-mode page without animation. Modes 4
      // and 5 update the week list instead; any other mode is ignored.
      case 3:
        adapter.getMultiModeFragment().onCalendarSelected(date, false);
        break;

      case 4:
      case 5:
        adapter.getWeekListFragment().setSelectedDate(date);
        break;
    }
    MethodBeat.o(44003);
  }

  private void notifyParentFragment(int mode, CalendarDay date) {
    MethodBeat.i(44002);
    // Walks up the parent chain and stops at the first CalendarMainFragment. Nothing happens if
    // there is none.
    Fragment p = getParentFragment();
    while (p != null) {
      if (p instanceof CalendarMainFragment) {
        ((CalendarMainFragment) p).applyMode(mode, date);
        break;
      }
      p = p.getParentFragment();
    }
    MethodBeat.o(44002);
  }

  @Override
  protected boolean usesPresenter() {
    return false;
  }

  @Override
  protected BaseView getCalendarCallback() {
    return null;
  }

  /**
   * Copies the selected date from the page being left to the page now showing, then tells the
   * parent the new mode.
   */
  public class PageChangeTask implements Runnable {

    int page;

    public PageChangeTask(int page) {
      this.page = page;
    }

    @Override
    public void run() {
      MethodBeat.i(44459);
      if (viewPager == null) {
        MethodBeat.o(44459);
        return;
      }
      // Page 0 takes its date from the week list and keeps its own calendar mode. Page 1 always
      // reports mode 0.
      if (page == 0) {
        CalendarDay date = adapter.getWeekListFragment().getSelectedDate();
        adapter.getMultiModeFragment().selectDate(date);
        notifyParentFragment(adapter.getMultiModeFragment().getCurrentMode(), date);
      } else if (page == 1) {
        CalendarDay date = adapter.getMultiModeFragment().getSelectedCalendar();
        adapter.getWeekListFragment().setSelectedDate(date);
        notifyParentFragment(0, date);
      }
      MethodBeat.o(44459);
    }
  }
}
