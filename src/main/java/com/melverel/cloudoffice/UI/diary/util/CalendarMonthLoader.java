package com.melverel.cloudoffice.UI.diary.util;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.UI.diary.model.DayModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Stack;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Builds calendar grids for months and stores them in DiaryListCache by month cache key.
 */
public class CalendarMonthLoader {
    private static CalendarMonthLoader instance;
    Calendar calendar;
    int offset = 0;

    private int firstDayOfWeek;

    public CalendarMonthLoader() {
        MethodBeat.i(88261);
        calendar = CalendarUtils.getInstance();
        firstDayOfWeek = Calendar.SUNDAY;
        MethodBeat.o(88261);
    }


    public static CalendarMonthLoader getInstance() {
        MethodBeat.i(88262);
        if (instance == null) {
            synchronized (CalendarMonthLoader.class) {
                // There is no second null check inside the lock, so two threads can each create an
                // instance.
                instance = new CalendarMonthLoader();
            }
        }
        CalendarMonthLoader calendarMonthLoader = instance;
        MethodBeat.o(88262);
        return calendarMonthLoader;
    }

    public void prefetchMonths(CalendarDay currentMonth) {
        MethodBeat.i(88263);
        Stack<CalendarDay> months = new Stack<>();
        // The stack pops in reverse push order, so the months load as current, previous, then
        // next.
        months.push(shiftMonth(1, currentMonth));
        months.push(shiftMonth(-1, currentMonth));
        months.push(shiftMonth(0, currentMonth));

        while (months.size() > 0) {
            CalendarDay month = months.pop();
            ArrayList<DayModel> data = DiaryListCache.getInstance().getList(month.getCacheKey());
            // Only months missing from the cache are built.
            if (data == null) {
                loadMonthCells(month);
            }
        }
        MethodBeat.o(88263);
    }

    private void loadMonthCells(@NonNull final CalendarDay month) {
        MethodBeat.i(88264);
        Func1<CalendarDay, Observable<List<DayModel>>> callable = new Func1<CalendarDay, Observable<List<DayModel>>>() {
            @Override
            public Observable<List<DayModel>> call(CalendarDay calendarDay) {
                MethodBeat.i(88316);

                Observable<List<DayModel>> observable = loadCells(calendarDay);
                MethodBeat.o(88316);
                return observable;
            }

            public Observable<List<DayModel>> loadCells(CalendarDay month) {
                MethodBeat.i(88315);
                List<DayModel> cells = new ArrayList<>();
                CalendarDay today = CalendarDay.today();

                // The shared calendar and offset are changed here, and fitsWithinFiveRows reads
                // that offset, so this call must come first.
                Calendar monthStartCalender = alignToWeekStart(month);
                boolean fitsWithinFiveRows = fitsWithinFiveRows(month);
                // Header row of week-day cells
                for (int i = 0; i < 7; i++) {
                    cells.add(new DayModel(1));
                }

                // After the 7 header cells the grid has 35 or 42 day cells.
                int count = fitsWithinFiveRows ? 7 * 5 : 7 * 6;
                for (int i = 0; i < count; i++) {
                    DayModel d = new DayModel();
                    CalendarDay calendarDay = CalendarDay.from(monthStartCalender);

                    if (calendarDay.getMonth() != month.getMonth()) {
                        d.setOther(true);
                        // Days from a later month get marker 1 and days from an earlier month get
                        // -1; for example, for March, a February cell gets -1 and an April cell
                        // gets 1.
                        if (calendarDay.getYear() >= month.getYear() && (calendarDay.getYear() != month.getYear() || calendarDay.getMonth() >= month.getMonth())) {
                            d.setMarker(1);
                        } else {
                            d.setMarker(-1);
                        }
                    } else {
                        if (calendarDay.getYear() == today.getYear() && calendarDay.getMonth() == today.getMonth() && calendarDay.getDay() == today.getDay()) {
                            d.setToday(true);
                        }
                    }
                    d.setType(2);
                    d.setCalendarDay(calendarDay);
                    d.setCurrentMonth(month.getMonth());
                    cells.add(d);
                    monthStartCalender.add(Calendar.DAY_OF_MONTH, 1);
                }
                Observable<List<DayModel>> observable = Observable.just(cells);
                MethodBeat.o(88315);
                return observable;
            }
        };

        Observable
                .just(month)
                .flatMap(callable)
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> saveMonthCells(month, list), Throwable::printStackTrace);
        MethodBeat.o(88264);
    }

    private static void saveMonthCells(CalendarDay month, List<DayModel> list) {
        MethodBeat.i(88268);

        // The cast works because loadCells always produces an ArrayList.
        DiaryListCache.getInstance().putList(month.getCacheKey(), (ArrayList<DayModel>) list);

        MethodBeat.o(88268);
    }

    private Calendar alignToWeekStart(CalendarDay day) {
        MethodBeat.i(88265);
        day.copyTo(calendar);
        calendar.setFirstDayOfWeek(firstDayOfWeek);

        int dayOfWeek = CalendarUtils.getDayOfWeek(calendar);
        // With Sunday first, a Wednesday start (4) gives offset -3, stepping back to the Sunday
        // before.
        offset = firstDayOfWeek - dayOfWeek;
        if (dayOfWeek >= 7) {
            offset += 7;
        }
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        Calendar calendar1 = this.calendar;
        MethodBeat.o(88265);
        return calendar1;
    }

    private boolean fitsWithinFiveRows(CalendarDay day) {
        MethodBeat.i(88266);
        Calendar calendar = Calendar.getInstance();
        // Day 0 of the next month is the last day of this month
        calendar.set(day.getYear(), day.getMonth() + 1, 0);
        int totalDaysInMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // An offset of magnitude 6 is always treated as fitting five rows.
        if (Math.abs(offset) == 6) {
            MethodBeat.o(88266);
            return true;
        }

        // For example, offset -3 in a 31-day month gives 3 + 31 + 1 = 35, which fits, while 36 or
        // more needs six rows.
        if (Math.abs(offset) + totalDaysInMonth + 1 > 35){
            MethodBeat.o(88266);
            return false;
        }else {
            MethodBeat.o(88266);
            return true;
        }
    }

    private CalendarDay shiftMonth(int i, CalendarDay currentMonth) {
        MethodBeat.i(88267);
        int newYear = currentMonth.getYear();
        int newMonth = currentMonth.getMonth() + i;
        // The loops wrap the 0–11 month index and carry the year, so -1 in January gives December
        // of the year before.
        while (newMonth > 11) {
            newMonth -= 12;
            newYear += 1;
        }
        while (newMonth < 0) {
            newMonth += 12;
            newYear -= 1;
        }
        CalendarDay newM = CalendarDay.of(newYear, newMonth, 0);
        MethodBeat.o(88267);
        return newM;
    }
}
