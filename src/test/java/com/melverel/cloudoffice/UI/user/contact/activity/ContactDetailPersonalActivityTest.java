/*
 * Drives the signed-in user's own detail page: each test signs in as zhao, opens member 2003
 * through CloudContactHelper and builds the activity from the intent SignedInUser.nextScreen
 * returns. It then taps views, dialogs and menus as a user would. Background work is awaited with
 * waitFor, which alternates real sleeps with advancing the paused main looper, and outcomes are
 * checked both on screen and in what TestServer stored or logged. The avatar tests follow the
 * chain detail page, media chooser, crop screen, upload, and build each next activity by hand from
 * the intent the previous one started. withExifOrientation produces a picture whose EXIF
 * orientation the crop path has to honour.
 */
package com.melverel.cloudoffice.UI.user.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.plugin.gallery.album.DeviceMediaStore;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.crop.CropImageActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Profile: the signed-in user renames himself on his own info page, and changes his avatar there to a device picture
 * (picked in the app's chooser, cropped, uploaded); the server keeps the name and the picture, and the page shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailPersonalActivityTest {

    @Test
    public void renameMyself() throws Exception {
        SignedInUser.signIn("zhao", "zhao-pass-3");
        Application app = RuntimeEnvironment.getApplication();
        // the call of the organisation's member list for a tapped member, here the user himself
        CloudContactHelper.openContactDetailDefault(app, AccountUtil.getCurrentGid(), "2003");
        Intent next = SignedInUser.nextScreen(app);
        // Opening the member yields an intent rather than a running screen; the check confirms it
        // targets the personal detail page, which the next line builds.
        assertEquals(ContactDetailPersonalActivity.class.getName(), next.getComponent().getClassName());
        ContactDetailPersonalActivity mine = Robolectric.buildActivity(ContactDetailPersonalActivity.class, next).setup().get();
        TextView name = mine.findViewById(R.id.name);
        // The name arrives after a load. waitFor returns quietly on timeout, so the assertion
        // after it is what reports a failure.
        waitFor(() -> name.getText().toString().equals("Zhao"));
        assertEquals("Zhao", name.getText().toString());

        SignedInUser.allowClicks();
        mine.findViewById(R.id.name_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rename dialog is taken as the latest one shown, after idling the main looper has
        // dispatched the click.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edit_text);
        // Falls back to the first EditText in the dialog's view tree when the layout has no view
        // with R.id.edit_text.
        if (input == null) {
            input = firstEditText(dialog.getWindow().getDecorView());
        }
        input.setText("Zhao Renamed");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> name.getText().toString().equals("Zhao Renamed"));
        assertEquals("Zhao Renamed", name.getText().toString());
        // The stored users are matched as raw JSON text, so the id and the new name must sit next
        // to each other in this key order; the whole store is the failure message.
        assertTrue(TestServer.stored("users"), TestServer.stored("users")
                .contains("\"user_id\":\"2003\",\"user_name\":\"Zhao Renamed\""));
    }

    @Test
    public void changeMyAvatar() throws Exception {
        SignedInUser.signIn("zhao", "zhao-pass-3");
        Application app = RuntimeEnvironment.getApplication();
        // a picture on the device, in the camera folder
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Creates the camera folder under Robolectric's external storage; mkdirs just returns
        // false if it already exists.
        camera.mkdirs();
        File picture = new File(camera, "avatarTest.png");
        // A 64 by 64 RGB image, all black since no pixel is set, written as PNG.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Registers the file so the media chooser lists it after its camera tile.
        DeviceMediaStore.put(app, picture);
        CloudContactHelper.openContactDetailDefault(app, AccountUtil.getCurrentGid(), "2003");
        ContactDetailPersonalActivity mine = Robolectric.buildActivity(ContactDetailPersonalActivity.class,
                SignedInUser.nextScreen(app)).setup().get();
        // contactEntity is set only when the page's load finishes; the avatar menu is used after
        // that.
        waitFor(() -> mine.contactEntity != null);

        // the avatar's menu, its first item: a picture from the device
        SignedInUser.allowClicks();
        mine.findViewById(R.id.face_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The avatar menu is the last dialog shown. Item 0 is clicked with a row view built from
        // its adapter, because performItemClick takes a view.
        ListView menu = ((AlertDialog) shown.get(shown.size() - 1)).getListView();
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(MediaChoiceActivity.class.getName(), opened.getComponent().getClassName());
        MediaChoiceActivity chooser = Robolectric.buildActivity(MediaChoiceActivity.class, opened).setup().visible().get();
        RecyclerView grid = chooser.findViewById(android.R.id.list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);   // the camera tile and the picture
        // Measuring and laying out the grid at 1080 by 1920 makes it bind view holders; without
        // that, findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Position 1 is the picture, since position 0 is the camera tile.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the crop screen, confirmed as it opens
        Intent cropping = shadowOf(chooser).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), cropping.getComponent().getClassName());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().visible().get();
        View frame = crop.findViewById(R.id.crop_image_view);
        // Bitmap.createBitmap throws on a zero width or height, so this relies on setup and
        // visible having laid out the crop view.
        frame.draw(new Canvas(Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888)));   // as the screen draws it
        // Confirms through the options item whose id is Menu.FIRST, called directly rather than
        // through a toolbar click.
        crop.onOptionsItemSelected(shadowOf(crop).getOptionsMenu().findItem(Menu.FIRST));
        // The upload is done once the avatars store holds an entry for user 2003.
        waitFor(() -> TestServer.stored("avatars").contains("\"user_id\":\"2003\""));
        assertTrue(chooser.isFinishing());

        // the stand-in keeps the picture; the page shows the new avatar, and so does the member detail opened anew
        JSONArray avatars = new JSONArray(TestServer.stored("avatars"));
        // The newest upload is the last element of the stored array.
        JSONObject stored = avatars.getJSONObject(avatars.length() - 1);
        assertEquals("2003", stored.getString("user_id"));
        // size must be positive, so an empty upload fails; the stored entry is the failure
        // message.
        assertTrue(stored.toString(), stored.getInt("size") > 0);
        String url = "https://img.cloud.example/" + stored.getString("face_l");   // the image host before the stored path
        waitFor(() -> url.equals(mine.contactEntity.faceUrl));
        assertEquals(url, mine.contactEntity.faceUrl);
        // the page's image loader fetches the new face from the image host, which serves the kept picture
        String fetched = "GET " + url.substring("https://".length()) + " {} -> 200";
        waitFor(() -> TestServer.log().contains(fetched));
        assertTrue(TestServer.log(), TestServer.log().contains(fetched));
        Toast toast = ShadowToast.getLatestToast();   // the app's toasts hold a view of their own
        // The toast text is read from R.id.text inside its view and compared with R.string.cp5.
        assertEquals(app.getString(R.string.cp5), ((TextView) toast.getView().findViewById(R.id.text)).getText().toString());
        // A second page built from a new intent must show the same URL, so the change outlives the
        // first page.
        CloudContactHelper.openContactDetailDefault(app, AccountUtil.getCurrentGid(), "2003");
        ContactDetailPersonalActivity again = Robolectric.buildActivity(ContactDetailPersonalActivity.class,
                SignedInUser.nextScreen(app)).setup().get();
        waitFor(() -> again.contactEntity != null);
        assertEquals(url, again.contactEntity.faceUrl);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real pixels, to see which way the crop comes out
    public void changeMyAvatarToATurnedPicture() throws Exception {
        SignedInUser.signIn("zhao", "zhao-pass-3");
        Application app = RuntimeEnvironment.getApplication();
        // a PNG stored sideways, left half red and right half blue, whose EXIF says to turn it 90 degrees: upright,
        // its top is red and its bottom blue
        BufferedImage sideways = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                // Pixels with x below 32 are red and the rest blue. Orientation 6 turns the image
                // 90 degrees clockwise, so the left half ends up on top of an upright picture 32
                // wide and 64 tall.
                sideways.setRGB(x, y, x < 32 ? 0xff0000 : 0x0000ff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(sideways, "png", png);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        File picture = new File(camera, "turnedAvatarTest.png");
        // EXIF orientation 6 marks an image that must be turned 90 degrees clockwise to display
        // upright.
        Files.write(picture.toPath(), withExifOrientation(png.toByteArray(), 6));
        DeviceMediaStore.put(app, picture);
        // Splitting with limit -1 gives one more piece than there are matches, so this is the
        // number of user 2003 uploads already stored plus one. The wait below ends only when a new
        // one is added.
        int uploaded = TestServer.stored("avatars").split("\"user_id\":\"2003\"", -1).length;
        CloudContactHelper.openContactDetailDefault(app, AccountUtil.getCurrentGid(), "2003");
        ContactDetailPersonalActivity mine = Robolectric.buildActivity(ContactDetailPersonalActivity.class,
                SignedInUser.nextScreen(app)).setup().get();
        waitFor(() -> mine.contactEntity != null);

        // the avatar's menu, a picture from the device, the crop screen confirmed as it opens
        SignedInUser.allowClicks();
        mine.findViewById(R.id.face_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        ListView menu = ((AlertDialog) shown.get(shown.size() - 1)).getListView();
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        MediaChoiceActivity chooser = Robolectric.buildActivity(MediaChoiceActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().visible().get();
        RecyclerView grid = chooser.findViewById(android.R.id.list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The crop screen is built from the chooser's next intent without the class check the
        // previous test makes.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().visible().get();
        View frame = crop.findViewById(R.id.crop_image_view);
        frame.draw(new Canvas(Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888)));
        crop.onOptionsItemSelected(shadowOf(crop).getOptionsMenu().findItem(Menu.FIRST));
        waitFor(() -> TestServer.stored("avatars").split("\"user_id\":\"2003\"", -1).length > uploaded);

        // the kept avatar, the middle of the upright picture, is upright: red above, blue below
        JSONArray avatars = new JSONArray(TestServer.stored("avatars"));
        // The newest avatar's image is decoded from its Base64 bytes field.
        BufferedImage kept = ImageIO.read(new ByteArrayInputStream(
                Base64.getDecoder().decode(avatars.getJSONObject(avatars.length() - 1).getString("bytes"))));
        int w = kept.getWidth();
        int h = kept.getHeight();
        // Sampling at a quarter and three quarters across, and an eighth from top and bottom,
        // keeps clear of the middle line; for a kept image 100 pixels square these are (75, 12),
        // which must be red, and (25, 87), which must be blue. The mask drops the alpha byte
        // getRGB returns.
        assertEquals(0xff0000, kept.getRGB(w * 3 / 4, h / 8) & 0xffffff);
        assertEquals(0x0000ff, kept.getRGB(w / 4, h * 7 / 8) & 0xffffff);
    }

    /** The PNG with an eXIf chunk after its header, whose one entry is the EXIF orientation. */
    private static byte[] withExifOrientation(byte[] png, int orientation) {
        // A minimal little-endian TIFF block. It holds the II byte-order mark and magic 42, the
        // offset 8 of the first directory and an entry count of 1. One 12-byte entry follows, for
        // tag 0x0112 (Orientation), type 3 (SHORT), count 1, with the value padded to four bytes.
        // A zero offset ends it, meaning no next directory: 8 + 2 + 12 + 4 = 26.
        ByteBuffer exif = ByteBuffer.allocate(26).order(ByteOrder.LITTLE_ENDIAN);
        exif.put(new byte[] {'I', 'I', 42, 0}).putInt(8).putShort((short) 1)
                .putShort((short) 0x0112).putShort((short) 3).putInt(1).putShort((short) orientation).putShort((short) 0)
                .putInt(0);
        // A PNG chunk is a 4-byte length, a 4-byte type, the data and a 4-byte CRC, hence 12 bytes
        // around the 26 of data; ByteBuffer's default big-endian order matches PNG.
        ByteBuffer chunk = ByteBuffer.allocate(12 + 26);
        chunk.putInt(26).put("eXIf".getBytes(StandardCharsets.US_ASCII)).put(exif.array());
        CRC32 crc = new CRC32();
        // The CRC covers the type and the data but not the length, so it starts at offset 4 and
        // spans 30 bytes.
        crc.update(chunk.array(), 4, 4 + 26);
        chunk.putInt((int) crc.getValue());
        // 8 bytes of signature, then IHDR's 12 bytes of framing and 13 of data, so the new chunk
        // goes in at byte 33, right after IHDR, which PNG requires to come first.
        int afterHeader = 8 + 12 + 13;   // the signature and the IHDR chunk
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(png, 0, afterHeader);
        // capacity is 38, the whole chunk including its CRC.
        out.write(chunk.array(), 0, chunk.capacity());
        out.write(png, afterHeader, png.length - afterHeader);
        return out.toByteArray();
    }

    /**
     * Searches depth first in child order, returning the first EditText it meets, or null when the
     * tree has none.
     */
    private static EditText firstEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls done up to 50 times. Each miss sleeps 100 ms so background threads can progress, then
     * advances the paused main looper 200 ms to run what they posted. On timeout it returns
     * without failing, leaving the caller's assertion to report it.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
