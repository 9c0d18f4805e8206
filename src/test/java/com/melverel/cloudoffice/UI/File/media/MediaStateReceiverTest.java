/*
 * Registers a MediaStateReceiver on the application with a main-looper handler and sends storage
 * broadcasts. It then checks the handler's queue: while the receiver is registered, it posts
 * message 10107 with a delay; once unregistered, it posts nothing.
 */
package com.melverel.cloudoffice.UI.File.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A storage broadcast reaches the registered media receiver, which tells its handler a second later. */
@RunWith(RobolectricTestRunner.class)
public class MediaStateReceiverTest {

    @Test
    public void tellsItsHandlerOfAStorageChange() {
        Application app = RuntimeEnvironment.getApplication();
        Handler handler = new Handler(Looper.getMainLooper());
        MediaStateReceiver receiver = new MediaStateReceiver(app, handler);
        receiver.register();
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///sdcard")));
        // The main looper is paused, so its clock moves only here; a message still queued after
        // 100 ms was posted with a longer delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(handler.hasMessages(10107));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // By 1100 ms the delayed message has been delivered and has left the queue.
        assertFalse(handler.hasMessages(10107));

        receiver.unregister();
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(handler.hasMessages(10107));
    }
}
