/*
 * Parses one granted and one failed punch status reply and checks what each accessor reports.
 */
package com.melverel.cloudoffice.UI.Attend.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Attendance: the punch status reply says whether the user may punch, in the office or outside, and when. */
@RunWith(RobolectricTestRunner.class)
public class PunchStatusTest {

    @Test
    public void statusReplyGivesThePunchRightsAndServerTimeAndAFailedReplyGivesNone() {
        PunchStatus status = PunchStatus.parse("{\"state\":1,\"data\":{\"current\":1700000000,\"is_privilege\":1,\"is_punch\":1,\"is_outside\":0}}");
        assertTrue(status.isSuccess());
        // current arrives in seconds and is returned in milliseconds: 1700000000 times 1000 is
        // 1700000000000.
        assertEquals(1700000000000L, status.getCurrentTimestamp());
        assertTrue(status.isPrivilege());
        assertTrue(status.isPunchOpen());
        assertFalse(status.isOutsideOpen());

        PunchStatus failed = PunchStatus.parse("{\"state\":0,\"code\":1001,\"data\":{\"is_punch\":1}}");
        assertFalse(failed.isSuccess());
        assertEquals(1001, failed.getCode());
        // With state 0 the reply grants nothing, even though its data carries is_punch 1.
        assertFalse(failed.isPunchOpen());
    }
}
