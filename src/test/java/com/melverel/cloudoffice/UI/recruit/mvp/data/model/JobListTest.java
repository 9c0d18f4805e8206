/*
 * Checks JobList.parse on a position reply. Jobs that may be managed come first, in reply order,
 * then a separator row, then the other jobs; the count is taken from the reply and not from the
 * list, and a body that is not JSON gives a failed, empty result.
 */
package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recruit: the position list puts the jobs one may manage first, then a separator row, then the others; a bad body fails. */
@RunWith(RobolectricTestRunner.class)
public class JobListTest {

    @Test
    public void positionReplyListsManagedJobsBeforeASeparatorAndTheRest() {
        JobList jobs = new JobList().parse("{\"state\":1,\"data\":{\"count\":3,\"list\":["
                + "{\"job_id\":1,\"job_name\":\"Cook\",\"count\":4,\"can_manager\":1},"
                + "{\"job_id\":2,\"job_name\":\"Driver\",\"can_manager\":0},"
                + "{\"job_id\":3,\"job_name\":\"Clerk\",\"can_manager\":1}]}}");
        assertTrue(jobs.isState());
        assertEquals(3, jobs.getCount());
        // Three jobs give four rows because of the separator, so the list size and the count
        // differ by one.
        assertEquals(4, jobs.getJobs().size());
        assertEquals("Cook", jobs.getJobs().get(0).getJobName());
        assertEquals("Clerk", jobs.getJobs().get(1).getJobName());
        // The separator row is the one with group 0 and job id -1.
        assertEquals(0, jobs.getJobs().get(2).getGroup());
        assertEquals(-1, jobs.getJobs().get(2).getJobId());
        assertEquals("Driver", jobs.getJobs().get(3).getJobName());

        // Text that is not JSON gives a false state and an empty list rather than an exception.
        JobList bad = new JobList().parse("not json");
        assertFalse(bad.isState());
        assertEquals(0, bad.getJobs().size());
    }

    @Test
    public void positionReplyWithANullListHasNoJobs() {
        // A null list keeps the state true and gives no rows at all, not even a separator.
        JobList jobs = new JobList().parse("{\"state\":1,\"data\":{\"count\":0,\"list\":null}}");
        assertTrue(jobs.isState());
        assertEquals(0, jobs.getJobs().size());
    }
}
