/*
 * Checks the floating video service end to end. Launch only records a start intent, so each test
 * builds the service from that intent and runs create and startCommand itself. With a link, the
 * service must add a VideoSwDragLayout to its WindowManager, titled with the video, and start a
 * MediaPlayer on the link. Its close button stops the service, and destroying the service removes
 * the window and releases the player. Without a link, no window is added and the service stops
 * itself.
 */
package com.melverel.cloudoffice.UI.File.video.smallwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.model.VideoFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/** The small video window: launched with a video's link, it floats over the screen, plays the link and closes on its close button. */
@RunWith(RobolectricTestRunner.class)
public class VideoSwPlayServiceTest {

    @Test
    public void theSmallWindowPlaysTheLinkAndClosesOnItsCloseButton() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://oss.storage.example/videos/clip-swJob.mp4";
        // Registers media info of 120000 ms with no preparation delay for the link, so the shadow
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 0));
        final ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        // The one-slot array lets the lambda hand out the shadow of the player the service
        // creates; if several are created, the last one is kept.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> media[0] = shadow);

        SwVideoInfo info = new SwVideoInfo();
        info.setUrl(url);
        info.setTitle("Clip swJob");
        info.setFile(new VideoFile("Clip swJob.mp4", "pcswjob"));
        VideoSwPlayService.launch(app, info);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(VideoSwPlayService.class.getName(), start.getComponent().getClassName());
        ServiceController<VideoSwPlayService> service =
                Robolectric.buildService(VideoSwPlayService.class, start).create().startCommand(0, 1);
        // Advances the main looper 500 ms so the work the start posted, such as adding the window
        // and preparing the player, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // the window floats over the screen, titled with the video, and its player plays the link
        ShadowWindowManagerImpl windows = Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE));
        VideoSwDragLayout window = null;
        // Keeps the last drag layout among the views the shadow window manager holds; other views
        // are skipped.
        for (View v : windows.getViews()) {
            if (v instanceof VideoSwDragLayout) {
                window = (VideoSwDragLayout) v;
            }
        }
        assertNotNull(window);
        assertEquals("Clip swJob", ((TextView) window.findViewById(R.id.video_title)).getText().toString());
        assertEquals(DataSource.toDataSource(url), media[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, media[0].getState());

        // its close button stops the service, which takes its windows away and ends playback
        window.findViewById(R.id.close_btn).performClick();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Stopping itself only marks the service; destroy runs onDestroy, which must take the
        // window away and release the player.
        service.destroy();
        List<View> left = windows.getViews();
        for (View v : left) {
            assertTrue(!(v instanceof VideoSwDragLayout));
        }
        // END is the state a released player reaches.
        assertEquals(ShadowMediaPlayer.State.END, media[0].getState());
    }

    @Test
    public void aVideoWithoutItsLinkOpensNoWindow() {
        Application app = RuntimeEnvironment.getApplication();
        SwVideoInfo info = new SwVideoInfo();
        info.setTitle("Clip swJob without link");
        info.setFile(new VideoFile("Clip swJob.mp4", "pcswjob"));
        VideoSwPlayService.launch(app, info);
        ServiceController<VideoSwPlayService> service = Robolectric.buildService(VideoSwPlayService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        ShadowWindowManagerImpl windows = Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE));
        // Checked right after startCommand, with no looper idling in between.
        assertTrue(windows.getViews().isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
