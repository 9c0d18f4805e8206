/*
 * Parses a diary list reply from a JSON string and checks the header fields, the rows and their
 * tags. It then feeds a body that is not JSON and checks that the result is a failed, empty
 * response.
 */
package com.melverel.cloudoffice.UI.diary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Diary: a list reply becomes the diary rows with their tags; a count of 0 falls back to the rows; a bad body fails. */
@RunWith(RobolectricTestRunner.class)
public class DiaryListResponseTest {

    @Test
    public void listReplyGivesTheDiariesAndTheirTags() {
        DiaryListResponse response = new DiaryListResponse().parse("{\"state\":true,\"data\":{\"count\":0,\"open_status\":1,"
                + "\"list\":[{\"diary_id\":12,\"subject\":\"Trip\",\"mood\":3,\"user_time\":1600000000,"
                + "\"tags\":[{\"name\":\"travel\",\"color\":\"#ff0000\"}]},{\"diary_id\":13,\"subject\":\"Rain\"}]}}");
        assertTrue(response.isState());
        assertEquals(1, response.getOpenStatus());
        // The reply's count is 0 but its list holds two rows, so the count reported is 2, the
        // number of rows.
        assertEquals(2, response.getCount());
        assertEquals(12, response.getItems().get(0).getDiaryId());
        assertEquals("Trip", response.getItems().get(0).getSubject());
        assertEquals(1600000000L, response.getItems().get(0).getUserTime());
        assertEquals("travel", response.getItems().get(0).getTags().getTags().get(0).getName());
        // The second row has no mood field, so its mood reads as 0.
        assertEquals(0, response.getItems().get(1).getMood());

        DiaryListResponse bad = new DiaryListResponse().parse("<html>502</html>");
        // A body that is not JSON leaves state false and gives an empty item list rather than
        // throwing.
        assertFalse(bad.isState());
        assertEquals(0, bad.getItems().size());
    }
}
