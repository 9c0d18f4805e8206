/*
 * Writes two notes, only one of them holding the search word. It then builds NotePadSearchActivity
 * with the issearch and keyword extras and polls until its list has any note rows. Exactly the
 * matching note must be listed.
 */
package com.melverel.cloudoffice.UI.Note.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.Note.Model.NotePadListItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Note search (NotePadSearchActivity) as the global search opens it with a word: it lists the caller's notes that hold it. */
@RunWith(RobolectricTestRunner.class)
public class NotePadSearchActivityTest {

    @Test
    public void listsTheNotesHoldingTheWord() throws Exception {
        SignedInUser.signIn();
        NotePadWriteActivityTest.write("findsTheNote: giraffe feeding", "<p>at ten</p>");
        NotePadWriteActivityTest.write("findsTheNote: lunch", "<p>at noon</p>");

        // the intent of NotePadSearchActivity.launchWithKeyword(activity, keyword), the global search's note row
        NotePadSearchActivity screen = Robolectric.buildActivity(NotePadSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotePadSearchActivity.class).putExtra("issearch", true)
                        .putExtra("keyword", "giraffe")).setup().get();
        List<String> titles = new ArrayList<>();
        // Up to 50 rounds of NotePadWriteActivityTest.settle, each sleeping 100 ms and then idling
        // the main looper for 200 ms.
        for (int wait = 0; wait < 50 && titles.isEmpty(); wait++) {
            NotePadWriteActivityTest.settle();
            // The list and its adapter are read again each round; the loop ends after the first
            // round that finds any NotePadListItem.
            ListView list = screen.findViewById(R.id.note_pad_listView);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof NotePadListItem) {
                    titles.add(((NotePadListItem) item).getTitle());
                }
            }
        }
        // The second note lacks the word, so listing every note would fail this check.
        assertEquals(List.of("findsTheNote: giraffe feeding"), titles);
    }
}
