package com.melverel.cloudoffice.UI.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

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

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static String gidOf(String circleName) {
        return TestServer.stored("circles").replaceAll("(?s).*\"gid\":\"(\\d+)\",\"name\":\"" + circleName + "\".*", "$1");
    }

    static PostMainActivity home(String gid) throws InterruptedException {
        PostMainActivity home = Robolectric.buildActivity(PostMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostMainActivity.class).putExtra("gid", gid)).setup().get();
        waitFor(() -> home.circle != null);
        return home;
    }

    /** The home's more menu, its last item: the circle is loaded again and its details (or back office) open. */
    static Activity openDetails(PostMainActivity home, Class<? extends Activity> expected) throws InterruptedException {
        waitFor(() -> shadowOf(home).getOptionsMenu().findItem(R.id.action_more) != null);
        shadowOf(home).getOptionsMenu().findItem(R.id.action_more).getActionView().performClick();
        MainScreen.pause(2);
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(menu).performItemClick(3);
        return MainScreen.next(expected);
    }

    @Test
    public void joinsACircle() throws InterruptedException {
        SignedInUser.signIn();
        CircleCreateAcitivityTest.createCircle("Chess joinsACircle", "Openings joinsACircle");
        String gid = gidOf("Chess joinsACircle");

        SignedInUser.signIn("li", "li-pass-2");
        PostMainActivity home = home(gid);
        assertEquals("Chess joinsACircle", String.valueOf(home.getTitle()));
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
        assertEquals(View.VISIBLE, details.findViewById(R.id.rbtn_exit).getVisibility());
    }

    @Test
    public void renamesACircleFromItsBackOffice() throws InterruptedException {
        SignedInUser.signIn();
        CircleCreateAcitivityTest.createCircle("Choir renamesACircle", "Songs renamesACircle");
        String gid = gidOf("Choir renamesACircle");

        // the owner's back office: the circle's info, its managers and its topic categories
        Activity backend = openDetails(home(gid), CircleBackendActivity.class);
        ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) backend.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals(3, pager.getAdapter().getCount());
        View shown = backend.findViewById(android.R.id.content);
        assertTrue(MainScreen.texts(shown), MainScreen.waitFor(shown, "Choir renamesACircle", "Wang<2001>", "Songs renamesACircle"));

        // the info's rename: the circle's row, then its second item
        SignedInUser.allowClicks();
        backend.findViewById(R.id.rl_circle_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        CircleRenameActivity rename = (CircleRenameActivity) MainScreen.next(CircleRenameActivity.class);
        ((EditText) ((ViewGroup) rename.findViewById(android.R.id.content)).getChildAt(0)).setText("Choir renamed");
        rename.onOptionsItemSelected(new RoboMenuItem(1));
        waitFor(rename::isFinishing);

        assertTrue(rename.isFinishing());
        String stored = TestServer.stored("circles");
        assertTrue(stored, stored.contains("\"name\":\"Choir renamesACircle\""));
        assertTrue(stored, stored.contains("\"new_name\":\"Choir renamed\",\"name_auditing\":1"));
        assertTrue(MainScreen.texts(shown), MainScreen.waitFor(shown, "ab4 Choir renamed"));
    }
}
