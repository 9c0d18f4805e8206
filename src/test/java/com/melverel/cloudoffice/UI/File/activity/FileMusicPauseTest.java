package com.melverel.cloudoffice.UI.File.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.File.music.activity.MusicPlayDetailActivity;
import com.melverel.cloudoffice.UI.File.music.player.MusicPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/** The music player's play button pauses the playing song through the player service, and a second tap resumes it. */
@RunWith(RobolectricTestRunner.class)
public class FileMusicPauseTest {

    @Test
    public void thePlayButtonPausesAndResumesThePlayingSong() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        String name = "Song pauseJob.mp3";
        Activity list = FileUploadTest.upload(app, name, "ID3 a song to pause".getBytes("UTF-8"));
        String object = TestServer.stored("uploads")
                .replaceAll("(?s).*\"object\":\"([^\"]+)\"[^}]*\"n\":\"" + name + "\".*", "$1");
        String url = "https://oss.storage.example/" + object;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        final ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> media[0] = shadow);

        // the song, tapped in the list, plays in the player screen
        ListView files = FileListActivityTest.listHolding(list.getWindow().getDecorView(), name);
        files.performItemClick(null, FileListActivityTest.rowOf(files, name) + files.getHeaderViewsCount(), 0);
        Intent opened = null;
        for (int i = 0; i < 30 && opened == null; i++) {
            FileListActivityTest.pump(1);
            opened = shadowOf(list).getNextStartedActivity();
        }
        Activity player = Robolectric.buildActivity(MusicPlayDetailActivity.class, opened).setup().get();
        ServiceController<MusicPlayerService> service =
                Robolectric.buildService(MusicPlayerService.class, nextPlayerCommand(app)).create().startCommand(0, 1);
        ImageView button = player.findViewById(R.id.music_detail_control_play);
        for (int i = 0; i < 50 && (media[0] == null || media[0].getState() != ShadowMediaPlayer.State.STARTED); i++) {
            FileListActivityTest.pump(1);
        }
        assertEquals(ShadowMediaPlayer.State.STARTED, media[0].getState());
        assertEquals(R.drawable.acx, shadowOf(button.getDrawable()).getCreatedFromResId());

        // a tap sends the service its pause command: the player pauses and the button turns
        SignedInUser.allowClicks();
        button.performClick();
        service.withIntent(nextPlayerCommand(app)).startCommand(0, 2);
        FileListActivityTest.pump(1);
        assertEquals(ShadowMediaPlayer.State.PAUSED, media[0].getState());
        assertEquals(R.drawable.acy, shadowOf(button.getDrawable()).getCreatedFromResId());

        // a second tap resumes the same song
        SignedInUser.allowClicks();
        button.performClick();
        service.withIntent(nextPlayerCommand(app)).startCommand(0, 3);
        FileListActivityTest.pump(1);
        assertEquals(ShadowMediaPlayer.State.STARTED, media[0].getState());
        assertEquals(R.drawable.acx, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    /** The next command the app sent to its player service. */
    private static Intent nextPlayerCommand(Application app) {
        Intent sent = shadowOf(app).getNextStartedService();
        while (sent != null && !MusicPlayerService.class.getName().equals(sent.getComponent().getClassName())) {
            sent = shadowOf(app).getNextStartedService();
        }
        return sent;
    }
}
