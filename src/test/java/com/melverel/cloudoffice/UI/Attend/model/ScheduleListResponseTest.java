/*
 * Parses day replies of the attendance schedule list. It checks the rest-day mark, the schedules,
 * and the flat list of check-in records gathered from each named group in the reply's list object.
 */
package com.melverel.cloudoffice.UI.Attend.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Attendance: a day reply gives the rest-day mark, the day's schedules and the check-in records of every group. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleListResponseTest {

    @Test
    public void dayReplyGivesRestMarkSchedulesAndRecords() {
        ScheduleListResponse day = ScheduleListResponse.parse("{\"state\":1,\"data\":{\"is_rest\":1,"
                + "\"sch\":[{\"schId\":\"77\",\"subject\":\"Team meeting\",\"status\":1}],"
                + "\"list\":{\"morning\":[{\"id\":5,\"atype\":1,\"atime\":1600000000}],"
                + "\"evening\":[{\"id\":6,\"atype\":2,\"atime\":1600030000}]}}}");
        assertTrue(day.isSuccess());
        assertTrue(day.isChecked());
        assertEquals(1, day.getSchedules().size());
        assertEquals("Team meeting", day.getSchedules().get(0).getSubject());
        // The morning and evening groups give one record each, kept in group order, so index 1 is
        // the evening record with atime 1600030000.
        assertEquals(2, day.getRecords().size());
        assertEquals(1, day.getRecords().get(0).getAtype());
        assertEquals(1600030000, day.getRecords().get(1).getAtime());

        ScheduleListResponse refused = ScheduleListResponse.parse("{\"state\":0,\"message\":\"no group\",\"data\":{\"is_rest\":1}}");
        assertFalse(refused.isSuccess());
        // A refused reply reports no rest mark and no schedules, even though its data carries
        // is_rest 1.
        assertFalse(refused.isChecked());
        assertEquals(0, refused.getSchedules().size());
    }

    @Test
    public void anEmptyGroupOrNoListKeepsTheOtherRecords() {
        ScheduleListResponse day = ScheduleListResponse.parse("{\"state\":1,\"data\":{\"list\":{"
                + "\"morning\":[{\"id\":5,\"atype\":1,\"atime\":1600000000}],\"noon\":[],"
                + "\"evening\":[{\"id\":6,\"atype\":2,\"atime\":1600030000}]}}}");
        // The empty noon group adds nothing and drops neither neighbour: 1 plus 0 plus 1 gives 2.
        assertEquals(2, day.getRecords().size());

        ScheduleListResponse noPunches = ScheduleListResponse.parse("{\"state\":1,\"data\":{\"is_rest\":1}}");
        // With no list object at all, the records come back empty rather than missing, and the
        // rest mark still comes through.
        assertTrue(noPunches.isChecked());
        assertEquals(0, noPunches.getRecords().size());
    }
}
