/*
 * Covers two paths of the feedback screen. The first writes two small PNGs to the device's camera
 * folder and registers them with DeviceMediaStore, picks both in MediaChoiceForTaskActivity, and
 * submits. It then checks the server's stored feedback, the upload records keyed by upper-case
 * SHA-1 hex and holding the base64 data, and that the help screen's pager reaches three pages. The
 * second checks that blank text keeps submit disabled and that submitting empty text shows a toast
 * and sends no post_topic request. waitFor pairs short real sleeps with 200 ms of looper time so
 * background uploads and replies can land.
 */
package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.plugin.gallery.album.DeviceMediaStore;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Base64;
import java.util.HexFormat;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback written with two pictures from the device is posted, its pictures uploaded, and stored with both; the harmless mistake of the Me area: feedback with no text is not sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /** Two 1x1 PNGs, a red and a blue one. */
    private static final String RED_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4IScHAAK2AQU0pnWqAAAAAElFTkSuQmCC";
    private static final String BLUE_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQkzsBAAFiAQURG6MhAAAAAElFTkSuQmCC";

    @Test
    public void writtenFeedbackWithTwoPicturesIsStoredWithBoth() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the upload service the app prepares at its start, asked again now that the stand-in runs
        ((YYWCloudOfficeApplication) app).registerReceivers();
        // two pictures on the device, in the camera folder, which the app's chooser lists
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        File red = new File(camera, "feedback-red.png");
        File blue = new File(camera, "feedback-blue.png");
        Files.write(red.toPath(), Base64.getDecoder().decode(RED_PNG));
        Files.write(blue.toPath(), Base64.getDecoder().decode(BLUE_PNG));
        // The files are both written to disk and put into DeviceMediaStore for the app context;
        // the grid below expects exactly these two plus the camera tile.
        DeviceMediaStore.put(app, red, blue);

        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class)).setup().get();   // the intent of FeedbackActivity.start
        ((EditText) screen.findViewById(R.id.edt_content)).setText("writtenFeedbackIsStored\nthe search is slow");
        screen.findViewById(R.id.ib_pick_image).performClick();
        MediaChoiceForTaskActivity chooser = Robolectric.buildActivity(MediaChoiceForTaskActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        RecyclerView grid = chooser.findViewById(android.R.id.list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);   // the camera tile and the two
        for (int i = 1; i <= 2; i++) {
            // Each round measures and lays out the grid at 1080x1920 so that view holders exist
            // for positions 1 and 2; position 0 is the camera tile, so it is skipped.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.check).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Sending from the chooser's menu hands the two picks back, and the count label on the
        // feedback screen then reads 2.
        chooser.onOptionsItemSelected(shadowOf(chooser).getOptionsMenu().findItem(R.id.menu_send));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_pick_image_count)).getText().toString());

        screen.onOptionsItemSelected(shadowOf(screen).getOptionsMenu().findItem(R.id.action_submit));
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // After a successful submit, the text box has been cleared.
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_content)).getText().toString());
        String stored = TestServer.stored("feedback_topics");
        // The text's first line is stored as the title, and its second line is found elsewhere in
        // the stored feedback.
        assertTrue(stored, stored.contains("\"title\":\"writtenFeedbackIsStored\""));
        assertTrue(stored, stored.contains("the search is slow"));
        // the pictures' bytes are kept, and the feedback names both by their sha1
        String uploads = TestServer.stored("uploads");
        for (String png : new String[]{RED_PNG, BLUE_PNG}) {
            // The expected key is the SHA-1 of the decoded PNG bytes in upper-case hex, 40
            // characters. The upload must hold that key and the original base64 text, and the
            // feedback must name the picture as that hash followed by |3|1x1,.
            String sha1 = HexFormat.of().withUpperCase().formatHex(
                    MessageDigest.getInstance("SHA-1").digest(Base64.getDecoder().decode(png)));
            assertTrue(uploads, uploads.contains("\"sha1\":\"" + sha1 + "\""));
            assertTrue(uploads, uploads.contains("\"data\":\"" + png + "\""));
            assertTrue(stored, stored.contains(sha1 + "|3|1x1,"));
        }
        // the help screen (CustomServiceActivity.start from the office tab) finds the user's feedback and shows its list's tab
        com.melverel.cloudoffice.UI.Me.Activity.CustomServiceActivity help = Robolectric.buildActivity(
                com.melverel.cloudoffice.UI.Me.Activity.CustomServiceActivity.class,
                new Intent(app, com.melverel.cloudoffice.UI.Me.Activity.CustomServiceActivity.class)).setup().get();
        androidx.viewpager.widget.ViewPager pages = help.findViewById(R.id.view_page);
        // The pager is polled until its adapter holds three pages; if it never does, the assert
        // prints the server log.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        assertEquals(TestServer.log(), 3, pages.getAdapter().getCount());
    }

    /**
     * Gives up after 100 rounds, about 10 s of real sleep, without failing; each caller asserts
     * its own condition afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 100 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class)).setup().get();   // the intent of FeedbackActivity.start
        EditText content = screen.findViewById(R.id.edt_content);
        MenuItem submit = shadowOf(screen).getOptionsMenu().findItem(R.id.action_submit);
        // Text of only spaces keeps submit disabled, so the check ignores whitespace, while any
        // visible character enables it.
        content.setText("   ");
        assertFalse(submit.isEnabled());
        content.setText("a note");
        assertTrue(submit.isEnabled());

        content.setText("");
        // Keeps the log's current length so that only requests made after this point are searched
        // for post_topic.
        int logged = TestServer.log().length();
        // The item is selected directly, which skips its enabled state, so the screen's own
        // empty-text check is reached.
        screen.onOptionsItemSelected(submit);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast must be the app's bx9 string, and the screen must stay open.
        assertEquals(app.getString(R.string.bx9), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(TestServer.log().substring(logged).contains("post_topic"));
    }
}
