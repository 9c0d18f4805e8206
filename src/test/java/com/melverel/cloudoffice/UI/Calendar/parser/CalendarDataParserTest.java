/*
 * Builds a schedule reply from local midnight of a fixed day, so the split into days holds in any
 * time zone. It passes the reply to CalendarDataParser.parseSchedule and checks the resulting
 * rows: one for a one-hour event and three for an event spanning three days, each clipped to its
 * own day.
 */
package com.melverel.cloudoffice.UI.Calendar.parser;

import com.melverel.cloudoffice.SignedInUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melverel.cloudoffice.UI.Calendar.model.ScheduleListModel;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Calendar, schedule list: a one-day schedule stays one row, a schedule over three days becomes one row a day, clipped to each day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarDataParserTest {

    @Test
    public void scheduleOverThreeDaysGivesOneRowADay() throws Exception {
        SignedInUser.signIn();
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 2, 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Divided by 1000 because start_time and end_time in the reply are in seconds.
        long midnight = day.getTimeInMillis() / 1000;
        long oneDay = 24 * 3600;
        String json = "{\"state\":1,\"data\":{\"list\":["
                + "{\"cal_id\":1,\"subject\":\"Lunch\",\"start_time\":" + (midnight + 12 * 3600) + ",\"end_time\":" + (midnight + 13 * 3600) + "},"
                + "{\"cal_id\":2,\"subject\":\"Fair\",\"start_time\":" + (midnight + 9 * 3600) + ",\"end_time\":" + (midnight + 2 * oneDay + 17 * 3600) + "}]}}";
        ScheduleListModel model = new CalendarDataParser().parseSchedule(json, 0, 0, "");
        assertTrue(model.isSuccess());
        assertEquals(4, model.getItems().size());
        assertEquals("Lunch", model.getItems().get(0).getSubject());
        assertEquals("2", model.getItems().get(1).getCalId());
        assertEquals(midnight + 9 * 3600, model.getItems().get(1).getStartTime());
        // The middle day's row starts at that day's midnight, because the event began the day
        // before.
        assertEquals(midnight + oneDay, model.getItems().get(2).getStartTime());
        assertEquals(midnight + 2 * oneDay + 17 * 3600, model.getItems().get(3).getEndTime());
    }
}
