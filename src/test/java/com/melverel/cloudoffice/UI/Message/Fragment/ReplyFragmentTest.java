package com.melverel.cloudoffice.UI.Message.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.NewChat;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.plugin.gallery.album.DeviceMediaStore;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reply panel of wang's chat with li: its more key opens the panel, whose picture item opens the picture chooser
 * for this chat, which offers no sending while nothing is picked; two device pictures picked there are uploaded (the
 * stand-in keeps their bytes) and sent to li naming their sha1, and the chat shows both, each drawn with its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyFragmentTest {

    private static GroupDetailActivity chat;

    /** Two 1x1 PNGs of different colours. */
    private static final byte[] RED = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
    private static final byte[] BLUE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");

    @Test
    public void twoPicturesPickedInTheChatAreSentAndShown() throws Exception {
        MediaChoiceActivity chooser = openChooser();
        // none picked yet: the chooser offers no sending
        assertFalse(shadowOf(chooser).getOptionsMenu().findItem(R.id.menu_send).isEnabled());
        RecyclerView grid = chooser.findViewById(android.R.id.list);
        for (int i = 1; i <= 2; i++) {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.check).performClick();
            NewChat.settle(1);
        }
        MenuItem send = shadowOf(chooser).getOptionsMenu().findItem(R.id.menu_send);
        assertTrue(send.isEnabled());
        chooser.onOptionsItemSelected(send);

        // each picture is uploaded (its bytes kept by the stand-in) and then sent to li naming its sha1
        String stored = "";
        for (int i = 0; i < 150 && stored.split("cvx ", -1).length < 3; i++) {
            NewChat.settle(1);
            stored = TestServer.stored("messages");
        }
        String uploads = TestServer.stored("uploads");
        for (byte[] picture : new byte[][] {RED, BLUE}) {
            assertTrue(uploads, uploads.contains(Base64.getEncoder().encodeToString(picture)));
            String sha1 = sha1(picture);
            assertTrue(stored, stored.contains("\"contact_id\":\"2002\"") && stored.contains("cvx " + sha1 + " "));
        }
        // the chat shows both, each drawn as one's own picture row with its picture
        int shown = 0;
        ListView listView = chat.findViewById(R.id.user_message_detail_list);
        ListAdapter list = listView.getAdapter();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItem(i) instanceof ChatMessage3 && ((ChatMessage3) list.getItem(i)).isPicture()) {
                shown++;
                assertEquals(8, list.getItemViewType(i));
                assertEquals(View.VISIBLE, list.getView(i, null, listView).findViewById(R.id.img).getVisibility());
            }
        }
        assertEquals(2, shown);
    }

    private static String sha1(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(bytes)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** Puts two pictures on the device, opens wang's chat with li from the main screen and its picture chooser. */
    private static MediaChoiceActivity openChooser() throws Exception {
        Intent chatIntent = NewChat.with(SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD), "2002", "Li");
        Application app = RuntimeEnvironment.getApplication();
        // the upload service the app prepares at its start, asked again now that the stand-in runs
        ((YYWCloudOfficeApplication) app).registerReceivers();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        File red = new File(camera, "red.png");
        File blue = new File(camera, "blue.png");
        Files.write(red.toPath(), RED);
        Files.write(blue.toPath(), BLUE);
        DeviceMediaStore.put(app, red, blue);

        chat = Robolectric.buildActivity(GroupDetailActivity.class, chatIntent).setup().visible().get();
        NewChat.settle(2);
        chat.findViewById(R.id.more).performClick();
        NewChat.settle(2);
        View picture = null;
        for (int i = 0; i < 30 && picture == null; i++) {
            NewChat.settle(1);
            picture = MainScreen.clickable(chat.getWindow().getDecorView(), chat.getString(R.string.c5f));
        }
        assertNotNull("no picture item in the reply panel", picture);
        picture.performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaChoiceActivity.class.getName(), opened.getComponent().getClassName());
        MediaChoiceActivity chooser = Robolectric.buildActivity(MediaChoiceActivity.class, opened).setup().visible().get();
        RecyclerView grid = chooser.findViewById(android.R.id.list);
        for (int i = 0; i < 100 && !(grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3); i++) {
            NewChat.settle(1);
        }
        assertEquals(3, grid.getAdapter().getItemCount());   // the camera tile and the two pictures
        return chooser;
    }
}
