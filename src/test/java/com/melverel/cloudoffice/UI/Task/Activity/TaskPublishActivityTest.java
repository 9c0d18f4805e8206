package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskDialogFragment;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a task: the form is the server's H5 page, which this host can't run, so the test plays the page's part
 * through the bridge the screen hands it (the form's fields, "has data"), then taps publish.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskPublishActivityTest {

    /** Opens the publish form from the main screen's "+" and publishes; answers the screen. */
    public static TaskPublishActivity publish(MainActivity main, String subject, String managerUid, String actionUids) {
        return publish(open(main), subject, managerUid, actionUids, "");
    }

    /** The publish screen as the main screen's "+" sheet starts it (its task item, the first), its page loaded. */
    static TaskPublishActivity open(MainActivity main) {
        SignedInUser.allowClicks();
        main.findViewById(R.id.add_more).performClick();
        MainScreen.pause(3);
        TaskDialogFragment sheet = (TaskDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(TaskDialogFragment.class.getSimpleName());
        // the company's common forms, which it has none of: the sheet hides their section
        View forms = sheet.getDialog().findViewById(R.id.open_task);
        for (int wait = 0; wait < 30 && forms.getVisibility() != View.GONE; wait++) {
            MainScreen.pause(1);
        }
        assertEquals(TestServer.log(), View.GONE, forms.getVisibility());
        GridView items = sheet.getDialog().findViewById(R.id.grid_view);
        shadowOf(items).performItemClick(0);
        TaskPublishActivity screen = (TaskPublishActivity) MainScreen.next(TaskPublishActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The bridge the screen hands its page. */
    static JavascriptBridge bridge(TaskPublishActivity screen) {
        WebView page = screen.findViewById(R.id.webview_post_apply);
        return (JavascriptBridge) shadowOf(page).getJavascriptInterface("JSInterface2Java");
    }

    /** Fills the form of an open screen as the page does (more fields in moreFields, each ending in a comma) and taps publish. */
    static TaskPublishActivity publish(TaskPublishActivity screen, String subject, String managerUid, String actionUids, String moreFields) {
        JavascriptBridge bridge = bridge(screen);
        bridge.checkHasDataCallback(subject.isEmpty() ? 0 : 1);
        bridge.putApply("{" + moreFields + "\"form[scd_type]\":1,\"form[subject]\":\"" + subject + "\",\"form[content]\":\"" + subject
                + " details\",\"form[manage_uid]\":\"" + managerUid + "\",\"form[action_uids]\":\"" + actionUids + "\",\"form[end_time]\":\""
                + (System.currentTimeMillis() / 1000 + 86400) + "\"}");
        // the page's answers come back to the screen through a background thread
        for (int wait = 0; wait < 10; wait++) {
            pause();
        }
        Toast before = ShadowToast.getLatestToast();
        shadowOf(screen).clickMenuItem(R.id.action_publish);
        for (int wait = 0; wait < 50 && !screen.isFinishing() && ShadowToast.getLatestToast() == before; wait++) {
            pause();
        }
        return screen;
    }

    public static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void publishesATaskWithItsExecutorAndDeadline() {
        TaskPublishActivity screen = publish(MainScreen.open(), "publishesATask", "2002", "2003");
        assertTrue(TestServer.log(), screen.isFinishing());
        String stored = TestServer.stored("tasks");
        assertTrue(stored, stored.contains("\"subject\":\"publishesATask\"") && stored.contains("\"manage_uid\":\"2002\""));
    }

    @Test
    public void anEmptyFormIsNotPublished() {
        TaskPublishActivity screen = publish(MainScreen.open(), "", "2001", "2003");
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.bxl),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        assertFalse(TestServer.stored("tasks"), TestServer.log().contains("form[manage_uid]=2001"));
    }
}
