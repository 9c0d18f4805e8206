/*
 * Builds NotePadListResult from two hand-written replies, passing the searched word "report" and
 * an int argument each time. A successful reply gives its paging and its rows, each row carrying
 * the keyword. A failed reply gives state 0, no next page and an empty list.
 */
package com.melverel.cloudoffice.UI.Note.Model;

import com.melverel.cloudoffice.SignedInUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notes: a search reply becomes the note rows with the searched word and the paging; a failed reply has no rows. */
@RunWith(RobolectricTestRunner.class)
public class NotePadListResultTest {

    @Test
    public void searchReplyGivesTheNotesAndAFailedReplyNone() throws Exception {
        SignedInUser.signIn();
        NotePadListResult result = new NotePadListResult(new JSONObject("{\"state\":true,\"data\":{\"hasnext\":true,\"count\":31,"
                + "\"list\":[{\"nid\":4,\"cid\":2,\"title\":\"Weekly report\",\"state\":1},{\"nid\":6,\"title\":\"Report draft\"}]}}"),
                "report", -65536);
        // The reply's boolean state true is read as 1.
        assertEquals(1, result.getState());
        assertTrue(result.hasNext());
        assertEquals(31, result.getCount());
        assertEquals(2, result.getItems().size());
        assertEquals(4, result.getItems().get(0).getNid());
        assertEquals("Weekly report", result.getItems().get(0).getTitle());
        // The second note has no cid or state, yet it still gets the searched word.
        assertEquals("report", result.getItems().get(1).getKeyword());

        // This reply has no data object, only a code and a message.
        NotePadListResult failed = new NotePadListResult(new JSONObject("{\"state\":false,\"code\":7,\"message\":\"no\"}"), "x", 0);
        assertEquals(0, failed.getState());
        assertFalse(failed.hasNext());
        assertEquals(0, failed.getItems().size());
    }
}
