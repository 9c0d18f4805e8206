package com.melverel.cloudoffice.UI.Note.Activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.File.activity.FileActivityTest;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoicePagerActivity;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitChatTest;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Write a note (NotePadWriteActivity, as the notes screen's add button opens it): its body is an H5 editor page that
 * hands the note to the screen through the "JSInterface2Java" bridge (putApply); the note is stored and the screen closes. A
 * cloud file picked through its file button goes with the note as a copy in the company's files.
 */
@RunWith(RobolectricTestRunner.class)
public class NotePadWriteActivityTest {

    /** Opens the editor in the category of all notes and hands it the subject and body as the editor page does. */
    static NotePadWriteActivity write(String subject, String body) throws Exception {
        return save(open(), subject, body);
    }

    static NotePadWriteActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotePadWriteActivity.class)
                .putExtra("NOTE_CATEGORY_ID_EXTRA", 0).putExtra("NOTE_CATEGORY_NAME_EXTRA", "All notes");
        return Robolectric.buildActivity(NotePadWriteActivity.class, intent).setup().get();
    }

    static NotePadWriteActivity save(NotePadWriteActivity screen, String subject, String body) throws Exception {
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
    public void storesTheNoteWithAPickedCloudFileAndCloses() throws Exception {
        String name = "Receipt noteFileJob.txt";
        FileActivityTest.upload(MainScreen.files(MainScreen.open()), name, "the receipt".getBytes(StandardCharsets.UTF_8));
        NotePadWriteActivity screen = open();
        // the file button opens the chooser; the cloud page lists the file, which is picked and confirmed
        screen.findViewById(R.id.select_file).performClick();
        FileListChoicePagerActivity chooser = (FileListChoicePagerActivity) MainScreen.next(FileListChoicePagerActivity.class);
        ListView rows = null;
        for (int wait = 0; wait < 50 && rows == null; wait++) {
            settle();
            rows = RecruitChatTest.cloudList(chooser.getWindow().getDecorView(), name);
        }
        assertNotNull(TestServer.log(), rows);
        rows.performItemClick(null, FileActivityTest.rowOf(rows, name) + rows.getHeaderViewsCount(), 0);
        settle();
        chooser.onOptionsItemSelected(shadowOf(chooser).getOptionsMenu().findItem(R.id.action_ok));
        for (int wait = 0; wait < 50 && !chooser.isFinishing(); wait++) {
            settle();
        }
        save(screen, "storesTheNote: shopping", "<p>milk and bread</p>");
        assertTrue(TestServer.log(), screen.isFinishing());
        String stored = TestServer.stored("notes");
        assertTrue(stored, stored.contains("\"uid\":\"2001\",\"create_time\"")
                && stored.contains("\"title\":\"storesTheNote: shopping\",\"content\":") && stored.contains("milk and bread"));
        // the note keeps the file's copy, made in the notes' folder of the company's files
        JsonObject file = FileActivityTest.stored(name);
        String copy = null;
        for (JsonElement each : JsonParser.parseString(TestServer.stored("files")).getAsJsonArray()) {
            if (name.equals(each.getAsJsonObject().get("n").getAsString()) && !each.equals(file)) {
                copy = each.getAsJsonObject().get("pc").getAsString();
            }
        }
        assertNotNull(TestServer.stored("files"), copy);
        assertTrue(stored, stored.contains("\"pickcode\":\"" + copy + "\",\"filename\":\"" + name + "\""));
    }
}
