/*
 * Each test signs in, builds the category screen and works it through private helpers. add picks
 * the add menu item and confirms the dialog with a typed name, and input finds that dialog's text
 * field. names reads the category names from the list's adapter, and drag sends a long press and
 * moves as raw touch events. After each action the tests poll with NotePadWriteActivityTest.settle
 * for up to 50 rounds until the list shows the change. They then compare against
 * TestServer.stored("note_categories") or the server's request log.
 */
package com.melverel.cloudoffice.UI.Note.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.View.InputDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Note categories (NoteCategorySetActivity, as the category picker's "new category" opens it): the add action's dialog
 * refuses an empty name (nothing is stored); two named categories are stored by the stand-in for the caller and listed;
 * a drag moves one before the other, a drag taken back to its own row moves nothing, and a row's delete button deletes
 * its category.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteCategorySetActivityTest {

    @Test
    public void addedCategoriesAreStoredListedMovedAndDeleted() {
        SignedInUser.signIn();
        NoteCategorySetActivity screen = Robolectric.buildActivity(NoteCategorySetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteCategorySetActivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.drag_list);
        // The stored categories are captured first so the empty add can be shown to change
        // nothing.
        String before = TestServer.stored("note_categories");
        add(screen, "");
        assertTrue(before.equals(TestServer.stored("note_categories")));

        for (String name : new String[]{"addsTheCategory: travel", "addsTheCategory: recipes"}) {
            // Closes the dialog left as the latest by the previous add before the next add opens
            // its own.
            ShadowDialog.getLatestDialog().dismiss();
            add(screen, name);
        }
        for (int wait = 0; wait < 50 && !names(list).contains("addsTheCategory: recipes"); wait++) {
            NotePadWriteActivityTest.settle();
        }
        assertTrue(names(list).toString(), names(list).contains("addsTheCategory: travel") && names(list).contains("addsTheCategory: recipes"));
        String stored = TestServer.stored("note_categories");
        // Each name must be stored under the same uid, with its cname directly after the uid in
        // the stored JSON.
        assertTrue(stored, stored.contains("\"uid\":\"2001\",\"cname\":\"addsTheCategory: travel\"")
                && stored.contains("\"uid\":\"2001\",\"cname\":\"addsTheCategory: recipes\""));

        // recipes dragged onto travel's row goes before it; travel's delete button deletes it
        drag(list, names(list).indexOf("addsTheCategory: recipes"), names(list).indexOf("addsTheCategory: travel"));
        // Polls while recipes is still after travel. indexOf gives -1 for a name not yet listed,
        // which also ends the wait.
        for (int wait = 0; wait < 50 && names(list).indexOf("addsTheCategory: recipes") > names(list).indexOf("addsTheCategory: travel"); wait++) {
            NotePadWriteActivityTest.settle();
        }
        assertTrue(names(list).toString(), names(list).indexOf("addsTheCategory: recipes") < names(list).indexOf("addsTheCategory: travel"));
        stored = TestServer.stored("note_categories");
        // The stored text must hold the moved category first too, so the new order reached the
        // server and not only the list.
        assertTrue(stored, stored.indexOf("addsTheCategory: recipes") < stored.indexOf("addsTheCategory: travel"));
        int travel = names(list).indexOf("addsTheCategory: travel");
        // getView builds a fresh row view for travel's position. Clicking its delete button opens
        // a confirmation dialog, whose positive button is pressed next.
        list.getAdapter().getView(travel, null, list).findViewById(R.id.drag_list_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int wait = 0; wait < 50 && names(list).contains("addsTheCategory: travel"); wait++) {
            NotePadWriteActivityTest.settle();
        }
        assertFalse(names(list).toString(), names(list).contains("addsTheCategory: travel"));
        assertFalse(TestServer.stored("note_categories").contains("addsTheCategory: travel"));
    }

    @Test
    public void renameRefusedEmptyThenNamedRenamesTheCategory() {
        SignedInUser.signIn();
        NoteCategorySetActivity screen = Robolectric.buildActivity(NoteCategorySetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteCategorySetActivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.drag_list);
        add(screen, "renames: garden");
        for (int wait = 0; wait < 50 && !names(list).contains("renames: garden"); wait++) {
            NotePadWriteActivityTest.settle();
        }
        // a tap on its row opens the rename dialog; an empty name reopens it, where the new name is confirmed
        list.performItemClick(null, names(list).indexOf("renames: garden"), 0);
        for (String name : new String[]{"", "renames: orchard"}) {
            // The latest dialog is read afresh on each pass, so the second name goes into the
            // dialog shown after the empty name is refused.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            input(dialog.getWindow().getDecorView()).setText(name);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            NotePadWriteActivityTest.settle();
        }
        for (int wait = 0; wait < 50 && !names(list).contains("renames: orchard"); wait++) {
            NotePadWriteActivityTest.settle();
        }
        String stored = TestServer.stored("note_categories");
        // The old name must be gone from the stored text, so the rename changed the category
        // rather than adding another.
        assertTrue(stored, stored.contains("\"cname\":\"renames: orchard\"") && !stored.contains("renames: garden"));
    }

    @Test
    public void aDragTakenBackToItsOwnRowMovesNothing() {
        SignedInUser.signIn();
        NoteCategorySetActivity screen = Robolectric.buildActivity(NoteCategorySetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteCategorySetActivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.drag_list);
        add(screen, "dragsBack: first");
        add(screen, "dragsBack: second");
        for (int wait = 0; wait < 50 && !names(list).contains("dragsBack: second"); wait++) {
            NotePadWriteActivityTest.settle();
        }
        // split with limit -1 keeps empty trailing pieces, so the piece count is the number of
        // movecate requests plus one; a log holding it twice splits into three. The count is taken
        // again after the drag.
        int moves = TestServer.log().split("ac=movecate", -1).length;
        List<String> listed = names(list);
        String stored = TestServer.stored("note_categories");
        // Only the relative order in the stored text is recorded, so the check holds whichever
        // order the two were stored in.
        boolean storedFirstAhead = stored.indexOf("dragsBack: first") < stored.indexOf("dragsBack: second");

        // second is lifted onto first's row, then taken back to its own row and let go there
        drag(list, names(list).indexOf("dragsBack: second"), names(list).indexOf("dragsBack: first"), names(list).indexOf("dragsBack: second"));
        // No change is expected, so there is no condition to poll for; a fixed 20 rounds gives any
        // move request time to arrive.
        for (int wait = 0; wait < 20; wait++) {
            NotePadWriteActivityTest.settle();
        }
        // An unchanged count means the drag sent no movecate request.
        assertEquals(TestServer.log(), moves, TestServer.log().split("ac=movecate", -1).length);
        assertEquals(listed, names(list));
        stored = TestServer.stored("note_categories");
        assertEquals(stored, storedFirstAhead, stored.indexOf("dragsBack: first") < stored.indexOf("dragsBack: second"));
    }

    /** A long press on the row at from, moved over the rows of path in turn and let go on the last. */
    private static void drag(ListView list, int from, int... path) {
        // Measuring and laying out at a fixed 1080 by 1920 gives the children positions, which
        // getChildAt and getTop need. from and path are child indexes. Callers pass positions
        // taken from names, which match only while the list shows its first row at the top and
        // every row is a category.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Two pixels below the row's top keeps the touch inside that row; x 540 is the middle of
        // the 1080-pixel width.
        int fromY = list.getChildAt(from).getTop() + 2;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 540, fromY, 0));
        // Holding the press for 800 ms of looper time, longer than Android's default 500 ms
        // long-press timeout, lets the long press fire before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Starting toY at fromY means an empty path lets go where it pressed.
        int toY = fromY;
        for (int row : path) {
            toY = list.getChildAt(row).getTop() + 2;
            // Every event keeps the first down time, so the list receives them as one gesture.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 540, toY, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 540, toY, 0));
        NotePadWriteActivityTest.settle();
    }

    /** Chooses the add action and confirms its dialog with the name typed. */
    private static void add(NoteCategorySetActivity screen, String name) {
        shadowOf(screen).clickMenuItem(155);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        input(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NotePadWriteActivityTest.settle();
    }

    /**
     * Searches the view tree depth first and returns the first DialogEditText found, or null when
     * the tree holds none.
     */
    private static InputDialog.DialogEditText input(View view) {
        if (view instanceof InputDialog.DialogEditText) {
            return (InputDialog.DialogEditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            InputDialog.DialogEditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Lists only NotePadCategory items, in adapter order; a list without an adapter gives an empty
     * list.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof NotePadCategory) {
                names.add(((NotePadCategory) adapter.getItem(i)).getCname());
            }
        }
        return names;
    }
}
