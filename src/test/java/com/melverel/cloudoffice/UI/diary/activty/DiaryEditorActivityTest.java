package com.melverel.cloudoffice.UI.diary.activty;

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
 * Write a diary (DiaryEditorActivity, as the diary screen's add button opens it): its H5 editor page hands the fields
 * to the screen through the "JSInterface2Java" bridge (putApply); the diary is stored and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryEditorActivityTest {

    /** Opens the editor and hands it the body as the editor page does; answers the screen once it closed (or 15 s). */
    static DiaryEditorActivity write(String body) throws Exception {
        DiaryEditorActivity screen = Robolectric.buildActivity(DiaryEditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiaryEditorActivity.class)).setup().get();
        WebView editor = screen.findViewById(R.id.diary_editor_view);
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(editor).getJavascriptInterface("JSInterface2Java");
        bridge.putApply(new JSONObject().put("form[content]", body)
                .put("form[user_time]", System.currentTimeMillis() / 1000).toString());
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
    public void storesTheDiaryAndCloses() throws Exception {
        SignedInUser.signIn();
        DiaryEditorActivity screen = write("storesTheDiary: a quiet day at the office");
        assertTrue(screen.isFinishing());
        String stored = TestServer.stored("diaries");
        assertTrue(stored, stored.contains("\"user_id\":\"2001\",\"content\":\"storesTheDiary: a quiet day at the office\""));
    }
}
