package com.melverel.cloudoffice.UI.Calendar.task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarSectionModel;
import com.melverel.cloudoffice.Util.log.Logger;

/**
 * 功能：读取系统日历中的事件及其提醒
 */
public class CalendarReminderProvider extends RxTaskBase {
    /**
     * The URIs are chosen once per process by SDK level. Level 8 and above use the
     * com.android.calendar authority.
     */
    private static String calendarsUri;
    private static String eventsUri;
    private static String remindersUri;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            calendarsUri = "content://com.android.calendar/calendars";
            eventsUri = "content://com.android.calendar/events";
            remindersUri = "content://com.android.calendar/reminders";
        } else {
            calendarsUri = "content://calendar/calendars";
            eventsUri = "content://calendar/events";
            remindersUri = "content://calendar/reminders";
        }
    }

    /**
     * The reminder columns are read back by index 0 to 3 below, so their order must not change.
     */
    public static final String[] projection = new String[]{
            "_id",
            "event_id",
            "minutes",
            "method"
    };

    public CalendarReminderProvider(Context context) {
        super(context);
    }

    @Override
    public Validatable runTask() {
        MethodBeat.i(45727);
        CalendarSectionModel calendarSectionModel = queryReminders();
        MethodBeat.o(45727);
        return calendarSectionModel;
    }

    /**
     * Reads every system calendar event that starts within the window, along with each event's
     * reminders. No rows gives an empty-marked model, and an error gives whatever was collected up
     * to that point.
     */
    public CalendarSectionModel queryReminders() {
        MethodBeat.i(45725);
        CalendarSectionModel calendarSectionModel = new CalendarSectionModel();
        Cursor cursor = null;
        try {
            // Events starting before this day or after endDay are skipped.
            CalendarDay beginDay = CalendarDay.from(2007, 1, 1);
            CalendarDay endDay = CalendarDay.from(CalendarDay.today().getYear() + 5, 11, 30);

            String[] arg;
            arg = new String[]{"" + beginDay.getCalendar().getTimeInMillis(), "" + endDay.getCalendar().getTimeInMillis()};

            // Queries all events without a filter or projection, so the date window is applied row
            // by row below.
            cursor = context.getContentResolver().query(Uri.parse(eventsUri), null, null, null, null);
            cursor.moveToFirst();
            if (cursor != null && cursor.getCount() > 0) {
                do {

                    CalendarSectionModel.CalendarItem calendarItem = new CalendarSectionModel.CalendarItem();

                    String _id = cursor.getString(cursor.getColumnIndex("_id"));
                    calendarItem.setCalendarId(_id);
                    calendarItem.setSubject(cursor.getString(cursor.getColumnIndex("title")));
                    calendarItem.setContent(cursor.getString(cursor.getColumnIndex("description")));
                    calendarItem.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                    calendarItem.setStartTime(cursor.getLong(cursor.getColumnIndex("dtstart")));
                    calendarItem.setEndTime(cursor.getLong(cursor.getColumnIndex("dtend")));

                    // Inside do-while, continue jumps to moveToNext(), so an out-of-range event is
                    // dropped without querying its reminders.
                    if (calendarItem.getStartTime() < beginDay.getCalendar().getTimeInMillis() ||
                            calendarItem.getStartTime() > endDay.getCalendar().getTimeInMillis()) {
                        continue;
                    }

                    // A zero end time becomes one hour after the start. For example, a start of
                    // 1,000,000 ms gives an end of 4,600,000 ms.
                    if (calendarItem.getEndTime() == 0) {
                        calendarItem.setEndTime(calendarItem.getStartTime() + 60 * 60 * 1000);
                    }

                    calendarItem.setTimezone(cursor.getString(cursor.getColumnIndex("eventTimezone")));
                    calendarItem.setLocation(cursor.getString(cursor.getColumnIndex("eventLocation")));
                    calendarItem.setAllDay(cursor.getInt(cursor.getColumnIndex("allDay")));

                    // For all-day events, the stored end is replaced by the value from
                    // computeRemindTime.
                    if (calendarItem.getAllDay() == 1) {
                        calendarItem.setEndTime(computeRemindTime(calendarItem.getStartTime()));
                    }

                    calendarItem.setRrule(cursor.getString(cursor.getColumnIndex("rrule")));
                    calendarItem.setRdate(cursor.getLong(cursor.getColumnIndex("rdate")));

                    Logger.d("calendar", "remindCursor _id = " + _id);
                    Logger.d("calendar", "remindCursor title = " + calendarItem.getSubject());
                    Logger.d("calendar", "remindCursor description = " + calendarItem.getContent());
                    Logger.d("calendar", "remindCursor DURATION = " + calendarItem.getDuration());
                    Logger.d("calendar", "remindCursor dtstart = " + calendarItem.getStartTime());
                    Logger.d("calendar", "remindCursor dtend = " + calendarItem.getEndTime());
                    Logger.d("calendar", "remindCursor eventTimezone = " + calendarItem.getTimezone());
                    Logger.d("calendar", "remindCursor eventLocation = " + calendarItem.getLocation());
                    Logger.d("calendar", "remindCursor all_day = " + calendarItem.getAllDay());
                    Logger.d("calendar", "remindCursor RRULE = " + calendarItem.getRrule());
                    Logger.d("calendar", "remindCursor RDATE = " + calendarItem.getRdate());

                    Cursor remindCursor = null;
                    try {
                        // Selects by the event's _id text. A failure here only loses this event's
                        // reminders, and the item is still added below.
                        remindCursor = context.getContentResolver().query(Uri.parse(remindersUri), projection, "event_id=" + _id, null, null);
                        if (remindCursor != null && remindCursor.getCount() > 0) {
                            remindCursor.moveToFirst();
                            do {
                                CalendarSectionModel.CalendarItem.CalendarTimeSlot timeSlot = new CalendarSectionModel.CalendarItem.CalendarTimeSlot();
                                timeSlot.setId(remindCursor.getInt(remindCursor.getColumnIndex(projection[0])));
                                timeSlot.setEventId(remindCursor.getInt(remindCursor.getColumnIndex(projection[1])));
                                timeSlot.setMinutes(remindCursor.getInt(remindCursor.getColumnIndex(projection[2])));
                                timeSlot.setMethod(remindCursor.getInt(remindCursor.getColumnIndex(projection[3])));

                                calendarItem.addTimeSlot(timeSlot);

                            } while (remindCursor.moveToNext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (remindCursor != null) {
                            remindCursor.close();
                        }
                    }

                    calendarSectionModel.addItem(calendarItem);

                } while (cursor.moveToNext());

                if (cursor != null) {
                    cursor.close();
                }

                MethodBeat.o(45725);
                return calendarSectionModel;
            }

            // Reached only when the event cursor is null or has no rows.
            calendarSectionModel = calendarSectionModel.reset();
            if (cursor != null) {
                cursor.close();
            }
            MethodBeat.o(45725);
            return calendarSectionModel;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        MethodBeat.o(45725);
        return calendarSectionModel;
    }

    /**
     * Converts the time through CalendarDay and CalendarUtils, then moves it 59 seconds earlier.
     * For example, 86,400,000 becomes 86,341,000.
     */
    private long computeRemindTime(long initTime) {
        MethodBeat.i(45726);
        long calculateTime = CalendarUtils.toMillis(CalendarDay.fromTimeMillis(initTime).getCalendar());
        //提前59秒
        calculateTime = calculateTime - 1000 * 59;
        MethodBeat.o(45726);
        return calculateTime;
    }
}
