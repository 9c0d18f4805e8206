package com.melverel.cloudoffice.plugin.gallery.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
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
import com.melverel.cloudoffice.plugin.gallery.album.service.MediaStoreSyncService;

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

    /** The device's MediaStore as the provider of "content://media": the picture files put in it. */
    public static class DeviceMediaStore extends ContentProvider {
        static final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (!uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                return cursor;   // no videos
            }
            for (int i = 0; i < pictures.size(); i++) {
                File file = pictures.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case MediaStore.MediaColumns._ID: row[c] = i + 1; break;
                        case MediaStore.MediaColumns.DATA: row[c] = file.getPath(); break;
                        case MediaStore.MediaColumns.MIME_TYPE: row[c] = "image/png"; break;
                        case MediaStore.MediaColumns.SIZE: row[c] = file.length(); break;
                        case MediaStore.MediaColumns.DATE_ADDED: row[c] = 1700000000L - i; break;
                        case MediaStore.Images.ImageColumns.BUCKET_ID: row[c] = file.getParent().hashCode(); break;
                        case MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME: row[c] = file.getParentFile().getName(); break;
                        default: break;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void twoDevicePicturesAreChosenBrowsedAndShownInTheFeedback() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();

        // two pictures on the device, in the camera folder
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        for (String name : new String[]{"chooseTest-a.png", "chooseTest-b.png"}) {
            File file = new File(camera, name);
            Files.write(file.toPath(), PNG);
            DeviceMediaStore.pictures.add(file);
        }
        Robolectric.buildContentProvider(DeviceMediaStore.class).create("media");
        // the main screen asks for the gallery's MediaStore sync service; Android starts it
        MediaStoreSyncService.startIfNeeded();
        Intent service;
        do {
            service = shadowOf(app).getNextStartedService();
        } while (!MediaStoreSyncService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(MediaStoreSyncService.class, service).create().startCommand(0, 1);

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
