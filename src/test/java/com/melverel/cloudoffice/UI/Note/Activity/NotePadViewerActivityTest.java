/*
 * Both tests write a note, open NotepadActivity and poll until its list holds a row with that
 * title. They read the note's id from the row, click it, and catch the viewer's intent from the
 * application. The viewer built from that intent gets the new subject and content through the
 * bridge object registered on its WebView as JSInterface2Java, in the way the page's script would
 * call it. The second test builds the viewer from a saved Bundle. Each test checks that the stored
 * note keeps its id and uid and holds only the new title.
 */
package com.melverel.cloudoffice.UI.Note.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Note.Model.NotePadListItem;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Edit a note: a row of the notes list opens it (NotePadViewerActivity with its id); the editor page hands the changed
 * note through the bridge, and the stand-in's note changes in place.
 */
@RunWith(RobolectricTestRunner.class)
public class NotePadViewerActivityTest {

    @Test
    public void aRowOpensTheNoteAndItsChangeIsStored() throws Exception {
        SignedInUser.signIn();
        NotePadWriteActivityTest.write("changesTheNote: draft", "<p>old text</p>");
        NotepadActivity notes = Robolectric.buildActivity(NotepadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotepadActivity.class)).setup().get();
        int row = -1;
        ListView list = null;
        // The list is kept from the last round so that the matching row can be read after the
        // loop.
        for (int wait = 0; wait < 50 && row < 0; wait++) {
            NotePadWriteActivityTest.settle();
            list = notes.findViewById(R.id.listView);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                // A later matching row overwrites row, so the last match is the one used.
                if (item instanceof NotePadListItem && "changesTheNote: draft".equals(((NotePadListItem) item).getTitle())) {
                    row = i;
                }
            }
        }
        int nid = ((NotePadListItem) list.getAdapter().getItem(row)).getNid();
        // Clicking the row, with its position also passed as the id, starts the viewer.
        // Robolectric records the started intent instead of launching it.
        list.performItemClick(list.getChildAt(row), row, row);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotePadViewerActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails this check unless the note's id is
        // 0.
        assertEquals(nid, next.getIntExtra("NID_EXTRA", 0));

        NotePadViewerActivity viewer = Robolectric.buildActivity(NotePadViewerActivity.class, next).setup().get();
        WebView editor = viewer.findViewById(R.id.notepad_viewer_et);
        ((JavascriptBridge) shadowOf(editor).getJavascriptInterface("JSInterface2Java"))
                .putApply(new JSONObject().put("subject", "changesTheNote: final").put("content", "<p>new text</p>").toString());
        // The wait ends as soon as the new title appears in the stored notes, or after 50 rounds.
        for (int wait = 0; wait < 50 && !TestServer.stored("notes").contains("changesTheNote: final"); wait++) {
            NotePadWriteActivityTest.settle();
        }
        String stored = TestServer.stored("notes");
        // The same nid and uid, with the old title gone, show that the note was changed in place
        // and no new note was added.
        assertTrue(stored, stored.contains("\"nid\":\"" + nid + "\",\"uid\":\"2001\""));
        assertTrue(stored, stored.contains("\"title\":\"changesTheNote: final\""));
        assertTrue(stored, !stored.contains("changesTheNote: draft"));
    }

    @Test
    public void aNoteRestoredFromSavedStateIsChangedInPlace() throws Exception {
        SignedInUser.signIn();
        NotePadWriteActivityTest.write("restoresTheNote: draft", "<p>old text</p>");
        NotepadActivity notes = Robolectric.buildActivity(NotepadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotepadActivity.class)).setup().get();
        int row = -1;
        ListView list = null;
        for (int wait = 0; wait < 50 && row < 0; wait++) {
            NotePadWriteActivityTest.settle();
            list = notes.findViewById(R.id.listView);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof NotePadListItem && "restoresTheNote: draft".equals(((NotePadListItem) item).getTitle())) {
                    row = i;
                }
            }
        }
        int nid = ((NotePadListItem) list.getAdapter().getItem(row)).getNid();
        list.performItemClick(list.getChildAt(row), row, row);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // the viewer's state is saved and, as after the process was ended in the background, a new viewer is made from it
        Bundle state = new Bundle();
        // The first viewer is set up, paused and stopped, has its state written into the Bundle,
        // and is then destroyed.
        Robolectric.buildActivity(NotePadViewerActivity.class, next).setup().pause().stop().saveInstanceState(state).destroy();
        // setup(state) builds a second viewer from the same intent and hands the saved Bundle to
        // its creation.
        NotePadViewerActivity viewer = Robolectric.buildActivity(NotePadViewerActivity.class, next).setup(state).get();
        WebView editor = viewer.findViewById(R.id.notepad_viewer_et);
        ((JavascriptBridge) shadowOf(editor).getJavascriptInterface("JSInterface2Java"))
                .putApply(new JSONObject().put("subject", "restoresTheNote: final").put("content", "<p>new text</p>").toString());
        for (int wait = 0; wait < 50 && !TestServer.stored("notes").contains("restoresTheNote: final"); wait++) {
            NotePadWriteActivityTest.settle();
        }
        String stored = TestServer.stored("notes");
        assertTrue(stored, stored.contains("\"nid\":\"" + nid + "\",\"uid\":\"2001\""));
        // Checked as in the first test: same id and uid, new title, no draft title left.
        assertTrue(stored, stored.contains("\"title\":\"restoresTheNote: final\"") && !stored.contains("restoresTheNote: draft"));
    }
}
