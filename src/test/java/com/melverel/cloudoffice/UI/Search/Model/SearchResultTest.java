/*
 * Parses a task search reply that has one schedule, then a refused reply. The found item's fields
 * are read from the reply's keys. In its subject, the searched word gets a ForegroundColorSpan,
 * and the span's bounds are checked.
 */
package com.melverel.cloudoffice.UI.Search.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search: a task search reply gives the found items with the searched word coloured in the subject; a refused reply none. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    @Test
    public void taskSearchReplyColoursTheWordInTheSubject() throws Exception {
        SearchResult result = SearchResult.parse(new JSONObject("{\"state\":1,\"data\":{\"count\":7,\"list\":["
                + "{\"sch_id\":31,\"subject\":\"Weekly Report\",\"planned_time\":1600000000,\"is_read\":1,\"has_attachment\":2}]}}"),
                1, "REPORT", 0);
        assertEquals(1, result.getState());
        assertEquals(7, result.getCount());
        SearchSchedule found = result.getItems().get(0).getSchedule();
        assertEquals(31, found.getSchId());
        // planned_time comes in seconds and is kept in milliseconds: 1600000000 × 1000 =
        // 1600000000000.
        assertEquals(1600000000000L, found.getPlannedTime());
        assertTrue(found.isRead());
        // has_attachment 2 is read as true.
        assertTrue(found.hasAttachment());
        SpannableString subject = found.getSpannableString();
        ForegroundColorSpan span = subject.getSpans(0, subject.length(), ForegroundColorSpan.class)[0];
        // "REPORT" matches "Report" regardless of case; "Weekly " is 7 characters, so the span
        // runs from 7 to 7 + 6 = 13.
        assertEquals(7, subject.getSpanStart(span));
        assertEquals(13, subject.getSpanEnd(span));

        // State 0 yields no items.
        SearchResult refused = SearchResult.parse(new JSONObject("{\"state\":0,\"message\":\"busy\"}"), 1, "x", 0);
        assertEquals(0, refused.getItems().size());
    }
}
