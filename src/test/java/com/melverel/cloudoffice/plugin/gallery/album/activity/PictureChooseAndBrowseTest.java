package com.melverel.cloudoffice.plugin.gallery.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.FeedbackActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.plugin.gallery.album.DeviceMediaStore;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The feedback screen's picture button opens the app's picture chooser, which lists the device's pictures (read from
 * the MediaStore by the app's sync service); two are picked, previewed in the picture browser (1/2, 2/2) and sent back
 * to the feedback screen's picture row. Sending with none picked is not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureChooseAndBrowseTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void twoDevicePicturesAreChosenBrowsedAndShownInTheFeedback() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();

        // two pictures on the device, in the camera folder
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        File a = new File(camera, "chooseTest-a.png");
        File b = new File(camera, "chooseTest-b.png");
        Files.write(a.toPath(), PNG);
        Files.write(b.toPath(), PNG);
        // the main screen asks for the gallery's MediaStore sync service; Android starts it
        DeviceMediaStore.put(app, a, b);

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class)).setup().get();   // the intent of FeedbackActivity.start
        feedback.findViewById(R.id.ib_pick_image).performClick();
        Intent opened = shadowOf(feedback).getNextStartedActivity();
        assertEquals(MediaChoiceForTaskActivity.class.getName(), opened.getComponent().getClassName());
        MediaChoiceForTaskActivity chooser = Robolectric.buildActivity(MediaChoiceForTaskActivity.class, opened)
                .setup().visible().get();
        RecyclerView grid = chooser.findViewById(android.R.id.list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);   // the camera tile and the two pictures

        // the chooser lists the device's pictures in its "all pictures" folder; none picked, it offers no sending
        assertEquals(app.getString(R.string.album_all_photos),
                ((TextView) chooser.findViewById(R.id.open_gallery)).getText().toString());
        MenuItem send = shadowOf(chooser).getOptionsMenu().findItem(R.id.menu_send);
        assertFalse(send.isEnabled());
        assertEquals(app.getString(R.string.c0_), send.getTitle().toString());

        // pick both
        for (int i = 1; i <= 2; i++) {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.check).performClick();
            idle();
        }
        send = shadowOf(chooser).getOptionsMenu().findItem(R.id.menu_send);
        assertTrue(send.isEnabled());
        assertEquals(app.getString(R.string.bjo, 2), send.getTitle().toString());

        // the picture browser of the picked ones pages through both
        chooser.findViewById(R.id.preview_text).performClick();
        Intent browse = shadowOf(chooser).getNextStartedActivity();
        assertEquals(LocalAlbumPreviewForTaskActivity.class.getName(), browse.getComponent().getClassName());
        Activity browser = Robolectric.buildActivity(LocalAlbumPreviewForTaskActivity.class, browse).setup().get();
        assertEquals("1/2", browser.getTitle().toString());
        ViewPager pages = browser.findViewById(R.id.picture_view_pager);
        pages.setCurrentItem(1);
        idle();
        assertEquals("2/2", browser.getTitle().toString());
        browser.finish();

        // sent: the feedback screen shows both pictures and their count
        chooser.onOptionsItemSelected(send);
        idle();
        assertTrue(chooser.isFinishing());
        PhotoAdapter picked = (PhotoAdapter) ((AdapterView<?>) feedback.findViewById(R.id.horizontal_list_pick_image)).getAdapter();
        assertEquals(2, picked.getCount());
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < picked.getCount(); i++) {
            paths.add(picked.getItem(i).getSourcePath());
        }
        assertTrue(paths.toString(), paths.contains(new File(camera, "chooseTest-a.png").getPath()));
        assertTrue(paths.toString(), paths.contains(new File(camera, "chooseTest-b.png").getPath()));
        assertEquals("2", ((TextView) feedback.findViewById(R.id.tv_pick_image_count)).getText().toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }
}
