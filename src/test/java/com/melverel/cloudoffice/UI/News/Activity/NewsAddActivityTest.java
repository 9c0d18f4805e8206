package com.melverel.cloudoffice.UI.News.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Publish a news item (NewsAddActivity): an empty text is flagged before sending; a text is stored and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class NewsAddActivityTest {

    /** Types the text on the publish screen and taps its post menu item; answers the screen after the reply. */
    static NewsAddActivity publish(String text) {
        Intent intent = NewsAddActivityTest.intent();
        NewsAddActivity screen = Robolectric.buildActivity(NewsAddActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.news_input_edittext)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        shadowOf(screen).getOptionsMenu().performIdentifierAction(R.id.news_post, 0);
        int toasts = ShadowToast.shownToastCount();
        for (int wait = 0; wait < 50 && !screen.isFinishing() && ShadowToast.shownToastCount() == toasts; wait++) {
            settle();
        }
        return screen;
    }

    static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), NewsAddActivity.class).putExtra("key_common_gid", "1001");
    }

    static void settle() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The app's toasts hold a view of their own; answers the text it shows. */
    static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((android.widget.TextView) toast.getView().findViewById(R.id.text)).getText());
    }

    @Test
    public void publishesTheTextAndRefusesAnEmptyOne() {
        SignedInUser.signIn();
        NewsAddActivity empty = publish("   ");
        assertFalse(empty.isFinishing());
        assertEquals("news_post_empty_message", toastText());

        NewsAddActivity screen = publish("publishesTheText: lunch at noon");
        assertTrue(screen.isFinishing());
        assertEquals("news_post_success", toastText());
        String stored = TestServer.stored("news");
        assertTrue(stored, stored.contains("\"content\":\"publishesTheText: lunch at noon\",") && stored.contains("\"gid\":\"1001\""));
    }
}
