/*
 * search opens the news screen through NewsMainActivityTest.open and taps its search menu item. It
 * catches the started intent from the news screen's shadow, builds the search screen from it and
 * submits the words with the keyboard's search action. It returns without waiting for results, so
 * the caller polls for them, as the test here does for a word held by one of two published items.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.News.model.SearchResponse;
import com.melverel.cloudoffice.View.YYWSearchView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** News search, from the news screen's search: the word submitted in its box lists the company's news holding it. */
@RunWith(RobolectricTestRunner.class)
public class NewsTopicsSearchActivityTest {

    /** Opens the news screen's search (waiting for rows of the prefix) and submits the words in its box. */
    static NewsTopicsSearchActivity search(String prefix, int rows, String words) {
        NewsMainActivity main = NewsMainActivityTest.open(prefix, rows);
        // performIdentifierAction runs the menu item as if it were chosen; the activity it starts
        // is then read back from the screen's shadow.
        shadowOf(main).getOptionsMenu().performIdentifierAction(R.id.search, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsTopicsSearchActivity.class.getName(), next.getComponent().getClassName());
        NewsTopicsSearchActivity screen = Robolectric.buildActivity(NewsTopicsSearchActivity.class, next).setup().get();
        YYWSearchView box = screen.findViewById(R.id.search_view);
        box.getEditText().setText(words);
        // IME_ACTION_SEARCH acts as the keyboard's search key pressed in the box.
        box.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    @Test
    public void findsTheNewsHoldingTheWord() {
        SignedInUser.signIn();
        NewsEditorActivityTest.publish("findsTheNews: the zebra crossing is painted");
        NewsEditorActivityTest.publish("findsTheNews: parking moves to level two");

        NewsTopicsSearchActivity screen = search("findsTheNews", 2, "zebra");
        List<String> shown = new ArrayList<>();
        for (int wait = 0; wait < 50 && shown.isEmpty(); wait++) {
            NewsEditorActivityTest.settle();
            // The list is looked up again each round, and only SearchResponse.SearchItem rows are
            // counted.
            ListView list = screen.findViewById(R.id.list);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof SearchResponse.SearchItem) {
                    shown.add(((SearchResponse.SearchItem) list.getAdapter().getItem(i)).getSubject());
                }
            }
        }
        // Only the item holding the word is expected; the other prefixed item must not appear.
        assertEquals(List.of("findsTheNews: the zebra crossing is painted"), shown);
    }
}
