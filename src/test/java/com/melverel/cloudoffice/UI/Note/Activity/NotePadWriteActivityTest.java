package com.melverel.cloudoffice.UI.Note.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Write a note (NotePadWriteActivity, as the notes screen's add button opens it): its body is an H5 editor page that
 * hands the note to the screen through the "JSInterface2Java" bridge (putApply); the note is stored and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class NotePadWriteActivityTest {

    /** Opens the editor in the category of all notes and hands it the subject and body as the editor page does. */
    static NotePadWriteActivity write(String subject, String body) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotePadWriteActivity.class)
                .putExtra("NOTE_CATEGORY_ID_EXTRA", 0).putExtra("NOTE_CATEGORY_NAME_EXTRA", "All notes");
        NotePadWriteActivity screen = Robolectric.buildActivity(NotePadWriteActivity.class, intent).setup().get();
        WebView editor = screen.findViewById(R.id.notepad_viewer_et);
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(editor).getJavascriptInterface("JSInterface2Java");
        bridge.putApply(new JSONObject().put("subject", subject).put("content", body).toString());
        for (int wait = 0; wait < 50 && !screen.isFinishing(); wait++) {
            settle();
        }
        return screen;
    }

    static void settle() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void storesTheNoteAndCloses() throws Exception {
        SignedInUser.signIn();
        NotePadWriteActivity screen = write("storesTheNote: shopping", "<p>milk and bread</p>");
        assertTrue(screen.isFinishing());
        String stored = TestServer.stored("notes");
        assertTrue(stored, stored.contains("\"uid\":\"2001\",\"create_time\"")
                && stored.contains("\"title\":\"storesTheNote: shopping\",\"content\":") && stored.contains("milk and bread"));
    }
}
