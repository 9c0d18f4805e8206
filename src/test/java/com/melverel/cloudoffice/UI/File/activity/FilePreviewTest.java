/*
 * Robolectric tests that upload a file to the file list screen, tap its row and check which viewer
 * or player opens and what it asked the test server for. Each test opens the main screen, uploads
 * through FileActivityTest helpers, and taps the row with tap. The song tests start
 * MusicPlayerService themselves from the intents the app queued, which they read with
 * nextPlayerCommand. A create listener on ShadowMediaPlayer keeps the player's shadow so its state
 * can be polled. Waits are bounded loops of MainScreen.pause, so a slow step fails an assertion
 * instead of hanging.
 */
package com.melverel.cloudoffice.UI.File.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.File.music.activity.MusicPlayDetailActivity;
import com.melverel.cloudoffice.UI.File.music.fragment.MusicDetailPagerFragment;
import com.melverel.cloudoffice.UI.File.music.player.MusicPlayerService;
import com.melverel.cloudoffice.UI.File.video.VideoVitamioPlayActivity;
import com.melverel.cloudoffice.UI.Me.Activity.file.FilesPictureBrowserActivity;

import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/** Files uploaded to the list of the files item (FileActivity), tapped there, open in their viewer or player. */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void aTappedPictureOpensInThePictureBrowser() throws Exception {
        FileActivity files = MainScreen.files(MainScreen.open());
        String name = "Plan previewJob.png";
        FileActivityTest.upload(files, name, PNG);
        tap(files, name);
        // MainScreen.next is given the activity class it must find, and the cast relies on that.
        FilesPictureBrowserActivity browser = (FilesPictureBrowserActivity) MainScreen.next(FilesPictureBrowserActivity.class);
        // the picture's details were asked for before the browser opened
        String fid = FileActivityTest.stored(name).get("fid").getAsString();
        // The folder listing is asked for with the picture's own fid as its cid, so the log must
        // hold that exact request.
        assertTrue(TestServer.log(), TestServer.log().contains("/ls {cid=" + fid + "}"));
        // the browser pages through the folder's pictures: this one alone
        assertTrue(MainScreen.texts(browser.getWindow().getDecorView()), MainScreen.waitFor(browser.getWindow().getDecorView(), "1/1"));
    }

    @Test
    public void aTappedSongPlaysAndItsButtonPausesAndResumesIt() throws Exception {
        // The application gives both the connectivity service whose shadow is set below and the
        // started-service queue read by nextPlayerCommand.
        Application app = RuntimeEnvironment.getApplication();
        FileActivity files = MainScreen.files(MainScreen.open());
        // the device is on wifi, so the player streams without asking first
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        String name = "Song musicJob.mp3";
        FileActivityTest.upload(files, name, "ID3 a short song".getBytes(StandardCharsets.UTF_8));
        // the stored bytes of the upload, where the player is to find them
        String object = TestServer.stored("uploads").replaceAll("(?s).*\"object\":\"([^\"]+)\"[^}]*\"n\":\"" + name + "\".*", "$1");
        // The regex above takes the "object" value from the stored upload record whose "n" is this
        // name. Both keys must sit in one JSON object, with object first. For example,
        // "object":"abc/def",…,"n":"Song musicJob.mp3" gives abc/def.
        String url = "https://oss.storage.example/" + object;
        // The media info registered for exactly this URL gives the shadow player a duration of
        // 600000 ms and no preparation delay, so it can prepare and start at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand back the shadow of the player created most recently.
        final ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> media[0] = shadow);

        tap(files, name);
        Activity player = MainScreen.next(MusicPlayDetailActivity.class);
        assertEquals("Song musicJob", player.getTitle().toString());
        // the screen hands the file to the app's player service
        ServiceController<MusicPlayerService> service =
                Robolectric.buildService(MusicPlayerService.class, nextPlayerCommand(app)).create().startCommand(0, 1);
        // The service was started with flags 0 and start id 1, and later commands use ids 2 and 3.
        // The loop waits up to 150 pauses for the created player to reach STARTED.
        for (int i = 0; i < 150 && (media[0] == null || media[0].getState() != ShadowMediaPlayer.State.STARTED); i++) {
            MainScreen.pause(1);
        }
        // the player asked the stand-in for the link of the file's pick code
        String pickCode = object.substring(object.indexOf('/') + 1);
        // The pick code is the part of the object after its first '/', so abc/def gives def.
        // Requiring ',' or '}' after it stops a longer code with the same start from matching.
        assertTrue(TestServer.log(), TestServer.log().matches("(?s).*bsw \\{[^}]*pick_code=" + pickCode + "[,}].*"));
        assertEquals(DataSource.toDataSource(url), media[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, media[0].getState());
        ImageView button = player.findViewById(R.id.music_detail_control_play);
        // While the song plays, the play button shows acx.
        assertEquals(R.drawable.acx, shadowOf(button.getDrawable()).getCreatedFromResId());

        // a tap sends the service its pause command: the player pauses and the button turns
        SignedInUser.allowClicks();
        // allowClicks is called before every performClick in these tests.
        button.performClick();
        // The click only queues a service start, so the test hands that queued command to the same
        // controller to make the pause happen.
        service.withIntent(nextPlayerCommand(app)).startCommand(0, 2);
        MainScreen.pause(1);
        assertEquals(ShadowMediaPlayer.State.PAUSED, media[0].getState());
        // Once paused, the button shows acy.
        assertEquals(R.drawable.acy, shadowOf(button.getDrawable()).getCreatedFromResId());

        // a second tap resumes the same song
        SignedInUser.allowClicks();
        button.performClick();
        service.withIntent(nextPlayerCommand(app)).startCommand(0, 3);
        MainScreen.pause(1);
        // The same shadow is checked, so the resume reuses the player rather than making a new
        // one.
        assertEquals(ShadowMediaPlayer.State.STARTED, media[0].getState());
        assertEquals(R.drawable.acx, shadowOf(button.getDrawable()).getCreatedFromResId());

        // the player asked the user's settings; a tap on skip silence turns it on and the stand-in keeps it
        assertTrue(TestServer.log(), TestServer.log().contains("GET s3/"));
        TextView skip = player.findViewById(R.id.tvSkipSilence);
        SignedInUser.allowClicks();
        skip.performClick();
        // The loop waits up to 30 pauses until the server has stored skip_silence as 1 and the
        // left compound drawable was made from a0x. It checks the drawable for null first, so
        // reading its resource id cannot fail.
        for (int i = 0; i < 30 && (!TestServer.stored("player_settings").contains("\"skip_silence\":1")
                || skip.getCompoundDrawables()[0] == null
                || shadowOf(skip.getCompoundDrawables()[0]).getCreatedFromResId() != R.mipmap.a0x); i++) {
            MainScreen.pause(1);
        }
        assertTrue(TestServer.stored("player_settings"), TestServer.stored("player_settings").contains("\"skip_silence\":1"));
        assertEquals(R.mipmap.a0x, shadowOf(skip.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void aSongOpenedAgainAfterItsTaskWasRemovedPausesOnItsButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileActivity files = MainScreen.files(MainScreen.open());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        String name = "Song taskJob.mp3";
        FileActivityTest.upload(files, name, "ID3 another song".getBytes(StandardCharsets.UTF_8));
        String object = TestServer.stored("uploads").replaceAll("(?s).*\"object\":\"([^\"]+)\"[^}]*\"n\":\"" + name + "\".*", "$1");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://oss.storage.example/" + object),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        final ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> media[0] = shadow);
        tap(files, name);
        MainScreen.next(MusicPlayDetailActivity.class);
        ServiceController<MusicPlayerService> service =
                Robolectric.buildService(MusicPlayerService.class, nextPlayerCommand(app)).create().startCommand(0, 1);
        for (int i = 0; i < 150 && (media[0] == null || media[0].getState() != ShadowMediaPlayer.State.STARTED); i++) {
            MainScreen.pause(1);
        }
        // the app's task is swiped away: the player is released while the service lives on
        service.get().onTaskRemoved(null);
        // Clearing the captured shadow makes the wait below end only for a player created after
        // the task removal.
        media[0] = null;

        // the song opened again plays in a new player, and its button then pauses it
        tap(files, name);
        Activity player = MainScreen.next(MusicPlayDetailActivity.class);
        // The second open's command reaches the same living service with start id 2.
        service.withIntent(nextPlayerCommand(app)).startCommand(0, 2);
        for (int i = 0; i < 150 && (media[0] == null || media[0].getState() != ShadowMediaPlayer.State.STARTED); i++) {
            MainScreen.pause(1);
        }
        SignedInUser.allowClicks();
        player.findViewById(R.id.music_detail_control_play).performClick();
        // The pause click's command is read before the service is destroyed.
        Intent sent = nextPlayerCommand(app);
        service.destroy();
        // getIntExtra returns 0 when music_player_cmd is missing, so a click that sent no command
        // fails here as well.
        assertEquals(2, sent.getIntExtra("music_player_cmd", 0));
    }

    @Test
    public void aSongScreenTurnedKeepsOnePagerOfTheSong() throws Exception {
        FileActivity files = MainScreen.files(MainScreen.open());
        String name = "Song turnJob.mp3";
        FileActivityTest.upload(files, name, "ID3 a turned song".getBytes(StandardCharsets.UTF_8));
        tap(files, name);
        // The intent is taken instead of the started activity, so the test builds its own
        // controller and can recreate it.
        Intent opened = MainScreen.nextIntent();
        assertEquals(MusicPlayDetailActivity.class.getName(), opened.getComponent().getClassName());
        // the screen is turned: it is made again from its saved state
        ActivityController<MusicPlayDetailActivity> player = Robolectric.buildActivity(MusicPlayDetailActivity.class, opened).setup();
        MainScreen.pause(3);
        // The pauses around recreate let background work settle before and after the activity is
        // rebuilt from its saved state.
        player.recreate();
        MainScreen.pause(3);
        int pagers = 0;
        for (Fragment fragment : player.get().getSupportFragmentManager().getFragments()) {
            pagers += fragment instanceof MusicDetailPagerFragment ? 1 : 0;
        }
        // Exactly one pager must remain after recreation, so a restored fragment may not be joined
        // by a newly added one.
        assertEquals(1, pagers);
    }

    @Test
    public void aTappedVideoPlaysWithTheSubtitleOfItsName() throws Exception {
        FileActivity files = MainScreen.files(MainScreen.open());
        // the subtitle of the video's name lies beside it in the folder
        FileActivityTest.upload(files, "Talk videoJob.srt",
                "1\n00:00:00,000 --> 00:00:04,000\nWelcome to the talk\n\n".getBytes(StandardCharsets.UTF_8));
        String name = "Talk videoJob.mp4";
        FileActivityTest.upload(files, name, "a short video".getBytes(StandardCharsets.UTF_8));
        // The pick code is read from the stored record of the video, not of the subtitle.
        String pickCode = FileActivityTest.stored(name).get("pc").getAsString();

        tap(files, name);
        VideoVitamioPlayActivity player = (VideoVitamioPlayActivity) MainScreen.next(VideoVitamioPlayActivity.class);
        View screen = player.getWindow().getDecorView();
        // The subtitle text shows up only if the .srt uploaded beside the video was found by its
        // matching base name.
        assertTrue(MainScreen.texts(screen) + TestServer.log(), MainScreen.waitFor(screen, "Welcome to the talk"));
        // the player plays the stored bytes of the video, whose play address the stand-in gave
        String object = TestServer.stored("uploads").replaceAll("(?s).*\"object\":\"([^\"]+)\"[^}]*\"n\":\"" + name + "\".*", "$1");
        // The VideoView's path must be the storage URL of the video's object, found the same way
        // as for the song.
        assertEquals("https://oss.storage.example/" + object, shadowOf(videoView(screen)).getVideoPath());
        assertTrue(TestServer.log(), TestServer.log().matches("(?s).*movies/brc \\{[^}]*pickcode=" + pickCode + "[,}].*"));
    }

    /**
     * Searches depth first and returns the first VideoView in child order, or null if the tree has
     * none. A view that is not a ViewGroup ends the loop at once.
     */
    private static VideoView videoView(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            VideoView found = videoView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row of the file in the list. */
    static void tap(FileActivity files, String name) {
        // waitForRow returns the list once the named row is shown.
        ListView rows = FileActivityTest.waitForRow(files, name);
        // The list counts header views in item positions, so they are added to the row index. The
        // view passed is null and the id is 0.
        rows.performItemClick(null, FileActivityTest.rowOf(rows, name) + rows.getHeaderViewsCount(), 0);
    }

    /** The next command the app sent to its player service. */
    private static Intent nextPlayerCommand(Application app) {
        // Each call removes entries from the started-service queue, so repeated calls return later
        // commands and never the same one twice.
        Intent sent = shadowOf(app).getNextStartedService();
        // Starts of other services are skipped, and null is returned once the queue runs out.
        while (sent != null && !MusicPlayerService.class.getName().equals(sent.getComponent().getClassName())) {
            sent = shadowOf(app).getNextStartedService();
        }
        return sent;
    }
}
