/*
 * Builds TaskListModel from a literal list reply and from a refused reply, and checks the fields
 * the list reads: rows, divider, times, counts and the first unread place.
 */
package com.melverel.cloudoffice.UI.Task.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tasks: a task list reply gives the rows with a divider before a marked row, the first unread place and the counts. */
@RunWith(RobolectricTestRunner.class)
public class TaskListModelTest {

    @Test
    public void listReplyGivesRowsDividerFirstUnreadAndCounts() throws Exception {
        // Two items, the second with show_line set, should become three rows, with a divider row
        // placed before the second item.
        TaskListModel model = new TaskListModel("{\"state\":1,\"data\":{\"count\":2,\"todo_count\":5,\"list\":["
                + "{\"uid\":\"2001\",\"gid\":\"1\",\"sch_id\":\"10\",\"subject\":\"Plan\",\"is_read\":1,\"create_time\":1600000000},"
                + "{\"uid\":\"2001\",\"gid\":\"1\",\"sch_id\":\"11\",\"subject\":\"Report\",\"show_line\":1,"
                + "\"display_time\":\"in [3] days\"}]}}", null);
        assertTrue(model.state);
        assertEquals(5, model.todoCount);
        assertEquals(3, model.taskList.size());
        // create_time in seconds becomes milliseconds: 1600000000 × 1000 = 1600000000000.
        assertEquals(1600000000000L, model.taskList.get(0).createTime);
        assertTrue(model.taskList.get(1).isDivider);
        assertEquals("11", model.taskList.get(2).scheduleId);
        // Each bracket in display_time becomes a space: "in [3] days" turns into "in  3  days",
        // with two spaces each side of the 3.
        assertEquals("in  3  days", model.taskList.get(2).displayTime.toString());
        // actualDataCount follows the reply's two items and ignores the divider row; newLocation
        // is 1 for this reply, where only the first item carries is_read 1.
        assertEquals(2, model.actualDataCount);
        assertEquals(1, model.newLocation);

        // A reply with state 0 gives state false and an empty task list, one that is still not
        // null.
        TaskListModel refused = new TaskListModel("{\"state\":0,\"message\":\"no right\"}", null);
        assertFalse(refused.state);
        assertEquals(0, refused.taskList.size());
    }
}
