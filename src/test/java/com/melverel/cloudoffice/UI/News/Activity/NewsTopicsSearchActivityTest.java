package com.melverel.cloudoffice.UI.News.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.News.model.SearchResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** News search (NewsTopicsSearchActivity opened with a keyword, as its callers open it): lists the company's news holding the word. */
@RunWith(RobolectricTestRunner.class)
public class NewsTopicsSearchActivityTest {

    @Test
    public void findsTheNewsHoldingTheWord() {
        SignedInUser.signIn();
        NewsEditorActivityTest.publish("findsTheNews: the zebra crossing is painted");
        NewsEditorActivity from = NewsEditorActivityTest.publish("findsTheNews: parking moves to level two");

        NewsTopicsSearchActivity.launch(from, "1001", null, "zebra", 0, null);
        NewsTopicsSearchActivity screen = Robolectric.buildActivity(NewsTopicsSearchActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        List<String> shown = new ArrayList<>();
        for (int wait = 0; wait < 50 && shown.isEmpty(); wait++) {
            NewsEditorActivityTest.settle();
            ListView list = screen.findViewById(R.id.list);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
                if (title != null) {
                    shown.add(String.valueOf(title.getText()));
                }
            }
        }
        assertEquals(List.of("findsTheNews: the zebra crossing is painted"), shown);
        ListView list = screen.findViewById(R.id.list);
        assertEquals("findsTheNews: the zebra crossing is painted",
                ((SearchResponse.SearchItem) list.getAdapter().getItem(0)).getSubject());
    }
}
