/*
 * Writes two notes through NotePadWriteActivityTest.write, both holding the search word, and opens
 * NotePadSearchActivity with that word so both are listed. It clicks the old note's more button,
 * picks delete in the menu dialog and confirms the AlertDialog that follows. It polls until one
 * row is left, then checks the list and TestServer.stored("notes").
 */
package com.melverel.cloudoffice.UI.Note.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * Delete a note: of two notes found by the search screen, the delete item of one row's menu, confirmed, removes that
 * note from the stand-in and the list shows only the other.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteDeleteTest {

    @Test
    public void theConfirmedNoteIsDeletedAndLeavesTheList() throws Exception {
        SignedInUser.signIn();
        NotePadWriteActivityTest.write("deletesTheNote: walrus old", "<p>gone</p>");
        NotePadWriteActivityTest.write("deletesTheNote: walrus kept", "<p>stays</p>");

        // the intent of NotePadSearchActivity.launchWithKeyword(activity, keyword), the global search's note row
        NotePadSearchActivity screen = Robolectric.buildActivity(NotePadSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotePadSearchActivity.class).putExtra("issearch", true)
                        .putExtra("keyword", "walrus")).setup().get();
        ListView list = screen.findViewById(R.id.note_pad_listView);
        // Waits for both notes so that the row looked up next exists; indexOf would give -1 for a
        // missing title.
        for (int wait = 0; wait < 50 && titles(list).size() < 2; wait++) {
            NotePadWriteActivityTest.settle();
        }
        int row = titles(list).indexOf("deletesTheNote: walrus old");
        // getView builds a fresh view bound to that row's position, and its more button is
        // clicked.
        View view = list.getAdapter().getView(row, null, list);
        view.findViewById(R.id.iv_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_delete).performClick();
        // A settle between the menu and the confirmation lets the confirmation dialog appear, so
        // it is the latest one when its button is pressed.
        NotePadWriteActivityTest.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until exactly one row remains, not merely until the old title is gone.
        for (int wait = 0; wait < 50 && titles(list).size() != 1; wait++) {
            NotePadWriteActivityTest.settle();
        }
        assertEquals(List.of("deletesTheNote: walrus kept"), titles(list));
        String stored = TestServer.stored("notes");
        // The kept note must still be stored, so only the chosen note was deleted.
        assertTrue(stored, stored.contains("deletesTheNote: walrus kept") && !stored.contains("deletesTheNote: walrus old"));
    }

    /**
     * Titles of NotePadListItem rows in adapter order; a list with no adapter gives an empty list.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof NotePadListItem) {
                titles.add(((NotePadListItem) item).getTitle());
            }
        }
        return titles;
    }
}
