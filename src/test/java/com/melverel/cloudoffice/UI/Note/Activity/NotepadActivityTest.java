/*
 * Signs in, writes two notes through the write screen's helper more than a second apart, then
 * starts the notes list and polls its ListView until both of this test's notes show. Only rows
 * whose title starts with the test's prefix are gathered, so other notes in the list do not change
 * the result. The check wants the newest note first, and the server's store must hold the first
 * note.
 */
package com.melverel.cloudoffice.UI.Note.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Note.Model.NotePadListItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notes list (NotepadActivity, as the office tab starts it): the category of all notes lists the notes written, last first. */
@RunWith(RobolectricTestRunner.class)
public class NotepadActivityTest {

    @Test
    public void listsTheWrittenNotes() throws Exception {
        SignedInUser.signIn();
        NotePadWriteActivityTest.write("listsTheNotes: first", "<p>one</p>");
        // Spaces the two writes more than a second apart, so that their order by write time can be
        // told apart.
        Thread.sleep(1100);
        NotePadWriteActivityTest.write("listsTheNotes: second", "<p>two</p>");

        NotepadActivity screen = Robolectric.buildActivity(NotepadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotepadActivity.class)).setup().get();
        List<String> titles = new ArrayList<>();
        // Runs at most 50 settle rounds and stops once both titles are found; if they never show,
        // the assert below fails and reports what was gathered.
        for (int wait = 0; wait < 50 && titles.size() < 2; wait++) {
            NotePadWriteActivityTest.settle();
            // Emptied each round so that rows seen in an earlier pass are not counted twice.
            titles.clear();
            ListView list = screen.findViewById(R.id.listView);
            // A null list makes the round gather nothing and wait for the next one.
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof NotePadListItem && ((NotePadListItem) item).getTitle().startsWith("listsTheNotes")) {
                    titles.add(((NotePadListItem) item).getTitle());
                }
            }
        }
        assertEquals(List.of("listsTheNotes: second", "listsTheNotes: first"), titles);
        assertTrue(TestServer.stored("notes").contains("\"title\":\"listsTheNotes: first\""));
    }
}
