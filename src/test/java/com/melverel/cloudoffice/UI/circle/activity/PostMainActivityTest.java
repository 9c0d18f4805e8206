/*
 * Exercises a circle's home as two users. Wang, the default sign-in, creates the circle through
 * CircleCreateAcitivityTest, and li signs in to open its home and join it. Wang then uses the back
 * office to rename the circle and to add and remove li as a manager. The static helpers are shared
 * steps: waitFor polls between looper idles, gidOf pulls the circle's id from the stored JSON,
 * home opens PostMainActivity and waits for its circle, and openDetails goes through the more
 * menu. Each step checks both the screen and TestServer.stored.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.View.YYWSearchView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Circles: li opens the home of a circle that wang created, joins it and sees its details; wang manages it. */
@RunWith(RobolectricTestRunner.class)
public class PostMainActivityTest {

    /**
     * Up to 50 turns of 100 ms sleep plus 200 ms of looper time; it returns quietly when time runs
     * out, so callers assert after it.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * In dot-all mode the pattern must match the whole stored text, which it replaces with the
     * digits of the gid written just before the named circle. With no such circle, replaceAll
     * leaves the text unchanged and that text is answered instead of an id.
     */
    static String gidOf(String circleName) {
        return TestServer.stored("circles").replaceAll("(?s).*\"gid\":\"(\\d+)\",\"name\":\"" + circleName + "\".*", "$1");
    }

    static PostMainActivity home(String gid) throws InterruptedException {
        // The gid extra picks the circle; circle turning non-null marks that its load has
        // finished.
        PostMainActivity home = Robolectric.buildActivity(PostMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostMainActivity.class).putExtra("gid", gid)).setup().get();
        waitFor(() -> home.circle != null);
        return home;
    }

    /** The home's more menu, its last item: the circle is loaded again and its details (or back office) open. */
    static Activity openDetails(PostMainActivity home, Class<? extends Activity> expected) throws InterruptedException {
        // The more action exists only once the options menu is built, so its presence is awaited
        // before it is clicked.
        waitFor(() -> shadowOf(home).getOptionsMenu().findItem(R.id.action_more) != null);
        shadowOf(home).getOptionsMenu().findItem(R.id.action_more).getActionView().performClick();
        MainScreen.pause(2);
        // The popup's content view is the menu list itself. Which screen position 3 opens depends
        // on the signed-in user: here a plain member gets the details and the owner the back
        // office.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(menu).performItemClick(3);
        return MainScreen.next(expected);
    }

    @Test
    public void joinsACircle() throws InterruptedException {
        SignedInUser.signIn();
        CircleCreateAcitivityTest.createCircle("Chess joinsACircle", "Openings joinsACircle");
        String gid = gidOf("Chess joinsACircle");

        // Signing in again makes li the current user; li's uid appears as 2002 among the stored
        // members below.
        SignedInUser.signIn("li", "li-pass-2");
        PostMainActivity home = home(gid);
        assertEquals("Chess joinsACircle", String.valueOf(home.getTitle()));
        // The join button is visible to a non-member and is expected to be gone once the join
        // succeeds.
        View join = home.findViewById(R.id.float_post_layout);
        assertEquals(View.VISIBLE, join.getVisibility());

        SignedInUser.allowClicks();
        join.performClick();
        waitFor(() -> join.getVisibility() == View.GONE);
        assertEquals(View.GONE, join.getVisibility());
        String stored = TestServer.stored("circles");
        assertTrue(stored, stored.contains("\"desc\":\"Openings joinsACircle\",\"members\":[\"2001\",\"2002\"]"));

        // the details, as a member who manages nothing sees them (not the back office)
        Activity details = openDetails(home, CircleInfoDetailsActivity.class);
        View shown = details.findViewById(android.R.id.content);
        assertTrue(MainScreen.texts(shown), MainScreen.waitFor(shown, "Chess joinsACircle", "Wang<2001>",
                "Chess joinsACircle Ltd", "Openings joinsACircle"));
        // The exit button is visible on the details a member sees.
        assertEquals(View.VISIBLE, details.findViewById(R.id.rbtn_exit).getVisibility());
    }

    @Test
    public void renamesACircleFromItsBackOffice() throws InterruptedException {
        SignedInUser.signIn();
        CircleCreateAcitivityTest.createCircle("Choir renamesACircle", "Songs renamesACircle");
        String gid = gidOf("Choir renamesACircle");
        // li joins it, so the owner has a member to make a manager
        SignedInUser.signIn("li", "li-pass-2");
        View join = home(gid).findViewById(R.id.float_post_layout);
        SignedInUser.allowClicks();
        join.performClick();
        waitFor(() -> join.getVisibility() == View.GONE);
        // Back to the default user, the owner, for the back office.
        SignedInUser.signIn();

        // the owner's back office: the circle's info, its managers and its topic categories
        PostMainActivity home = home(gid);
        Activity backend = openDetails(home, CircleBackendActivity.class);
        // The pager is reached by position: the content's first child, then that child's third
        // child.
        ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) backend.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        assertEquals(3, pager.getAdapter().getCount());
        View shown = backend.findViewById(android.R.id.content);
        assertTrue(MainScreen.texts(shown), MainScreen.waitFor(shown, "Choir renamesACircle", "Wang<2001>", "Songs renamesACircle"));

        // the info's rename: the circle's row, then its second item
        SignedInUser.allowClicks();
        backend.findViewById(R.id.rl_circle_info).performClick();
        // Idling runs the posted work, so the dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        CircleRenameActivity rename = (CircleRenameActivity) MainScreen.next(CircleRenameActivity.class);
        ((EditText) ((ViewGroup) rename.findViewById(android.R.id.content)).getChildAt(0)).setText("Choir renamed");
        // Menu item id 1 submits the new name, as on the profile step of creation.
        rename.onOptionsItemSelected(new RoboMenuItem(1));
        waitFor(rename::isFinishing);

        assertTrue(rename.isFinishing());
        String stored = TestServer.stored("circles");
        // The stored name stays the same; the new name is kept separately with name_auditing 1
        // until it is approved.
        assertTrue(stored, stored.contains("\"name\":\"Choir renamesACircle\""));
        assertTrue(stored, stored.contains("\"new_name\":\"Choir renamed\",\"name_auditing\":1"));
        assertTrue(MainScreen.texts(shown), MainScreen.waitFor(shown, "ab4 Choir renamed"));

        // the managers tab: the owner; its add searches the members, and li, who joined, is made a manager
        pager.setCurrentItem(1);
        ListView managers = backend.findViewById(R.id.list_manager);
        assertTrue(MainScreen.texts(managers), MainScreen.waitFor(managers, "2001"));
        assertFalse(MainScreen.texts(managers), MainScreen.shows(managers, "2002"));
        // The add item is found by the id R.string.cfi in the back office's options menu and
        // selected directly.
        backend.onOptionsItemSelected(shadowOf(backend).getOptionsMenu().findItem(R.string.cfi));
        Activity search = MainScreen.next(SearchCircleMemberActivity.class);
        EditText box = ((YYWSearchView) search.findViewById(R.id.search_view)).getEditText();
        box.setText("li");
        // The member search runs on the IME search action rather than as the text changes.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.findViewById(R.id.circle_content_listview) != null);
        ListView found = search.findViewById(R.id.circle_content_listview);
        assertTrue(MainScreen.texts(found), MainScreen.waitFor(found, "Li"));
        // The first member found, li, is picked, which should store him as a manager and close the
        // search.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        waitFor(search::isFinishing);
        assertTrue(search.isFinishing());
        stored = TestServer.stored("circles");
        assertTrue(stored, stored.contains("\"managers\":[\"2002\"]"));

        // the back office again lists li among the managers; a long press on his row takes him back
        backend.finish();
        Activity again = openDetails(home, CircleBackendActivity.class);
        ((ViewPager) ((ViewGroup) ((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2)).setCurrentItem(1);
        ListView listed = again.findViewById(R.id.list_manager);
        assertTrue(MainScreen.texts(listed), MainScreen.waitFor(listed, "2001", "2002"));
        // Row 1 is li's, after the owner's at 0; the long-click listener is called directly, and
        // the dialog's first action removes him.
        listed.getOnItemLongClickListener().onItemLongClick(listed, listed.getAdapter().getView(1, null, listed), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);
        // The list is looked up again on each check until it no longer shows 2002.
        waitFor(() -> !MainScreen.shows(again.findViewById(R.id.list_manager), "2002"));
        stored = TestServer.stored("circles");
        assertTrue(stored, stored.contains("\"managers\":[]"));
        View left = again.findViewById(R.id.list_manager);
        assertTrue(MainScreen.texts(left), MainScreen.shows(left, "2001") && !MainScreen.shows(left, "2002"));
    }
}
