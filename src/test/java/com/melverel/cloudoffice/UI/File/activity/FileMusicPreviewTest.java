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
import android.widget.ListView;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.File.music.activity.MusicPlayDetailActivity;
import com.melverel.cloudoffice.UI.File.music.player.MusicPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/** An uploaded music file, tapped in the file list, opens in the music player, which plays its stored bytes. */
@RunWith(RobolectricTestRunner.class)
public class FileMusicPreviewTest {

    @Test
    public void aTappedMusicFileOpensInThePlayerAndPlays() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the device is on wifi, so the player streams without asking first
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        String name = "Song musicJob.mp3";
        Activity list = FileUploadTest.upload(app, name, "ID3 a short song".getBytes("UTF-8"));
        // the stored bytes of the upload, where the player is to find them
        String uploads = TestServer.stored("uploads");
        String object = uploads.replaceAll("(?s).*\"object\":\"([^\"]+)\"[^}]*\"n\":\"" + name + "\".*", "$1");
        String url = "https://oss.storage.example/" + object;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));

        ListView files = FileListActivityTest.listHolding(list.getWindow().getDecorView(), name);
        files.performItemClick(null, FileListActivityTest.rowOf(files, name) + files.getHeaderViewsCount(), 0);
        Intent opened = null;
        for (int i = 0; i < 30 && opened == null; i++) {
            FileListActivityTest.pump(1);
            opened = shadowOf(list).getNextStartedActivity();
        }
        assertEquals(MusicPlayDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(MusicPlayDetailActivity.class, opened).setup().get();
        assertEquals("Song musicJob", player.getTitle().toString());

        // the screen hands the file to the app's player service
        Intent play = shadowOf(app).getNextStartedService();
        while (play != null && !MusicPlayerService.class.getName().equals(play.getComponent().getClassName())) {
            play = shadowOf(app).getNextStartedService();
        }
        assertEquals(MusicPlayerService.class.getName(), play.getComponent().getClassName());
        final ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> media[0] = shadow);
        Robolectric.buildService(MusicPlayerService.class, play).create().startCommand(0, 1);
        for (int i = 0; i < 50 && (media[0] == null || media[0].getState() != ShadowMediaPlayer.State.STARTED); i++) {
            FileListActivityTest.pump(1);
        }
        // the player asked the stand-in for the link of the file's pick code
        String pickCode = object.substring(object.indexOf('/') + 1);
        assertTrue(TestServer.log(), TestServer.log().matches("(?s).*bsw \\{[^}]*pick_code=" + pickCode + "[,}].*"));
        assertEquals(DataSource.toDataSource(url), media[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, media[0].getState());
    }
}
