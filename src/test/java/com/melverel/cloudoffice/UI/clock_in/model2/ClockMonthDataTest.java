/*
 * Parses clock-in month replies and checks the date-to-status map and the holiday map.
 */
package com.melverel.cloudoffice.UI.clock_in.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Clock-in calendar: a month reply gives each date's card status (a later entry of a date wins) and the holidays by date. */
@RunWith(RobolectricTestRunner.class)
public class ClockMonthDataTest {

    @Test
    public void monthReplyGivesStatusByDateAndHolidays() {
        // Entries a and c share 2026-03-02; c comes later, so its status 3 replaces 1 and two
        // dates remain.
        ClockMonthData month = new ClockMonthData().parseResponse("{\"state\":true,\"data\":{"
                + "\"clock_date\":{\"a\":{\"date\":\"2026-03-02\",\"card_status\":1},\"b\":{\"date\":\"2026-03-03\",\"card_status\":2},"
                + "\"c\":{\"date\":\"2026-03-02\",\"card_status\":3}},"
                + "\"holiday\":[{\"date\":\"2026-03-08\",\"content\":\"Women's Day\",\"holiday_id\":\"h1\"}]}}");
        assertTrue(month.isSuccess());
        // Three entries over two distinct dates leave exactly two keys.
        assertEquals(2, month.getDateStatusMap().size());
        assertEquals(Integer.valueOf(3), month.getDateStatusMap().get("2026-03-02"));
        assertEquals(Integer.valueOf(2), month.getDateStatusMap().get("2026-03-03"));
        assertEquals("Women's Day", month.getHolidayMap().get("2026-03-08").getContent());

        // data may also be a plain array of date entries, here with state given as 1; without a
        // holiday key the holiday map is empty rather than null.
        ClockMonthData week = new ClockMonthData().parseResponse("{\"state\":1,\"data\":[{\"date\":\"2026-03-04\",\"card_status\":4}]}");
        assertEquals(Integer.valueOf(4), week.getDateStatusMap().get("2026-03-04"));
        assertEquals(0, week.getHolidayMap().size());
    }
}
