package com.melverel.cloudoffice.UI.File.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddActivityTest;
import com.melverel.cloudoffice.UI.Me.Activity.file.AddFolderActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The file list of the company with the folders made through the new folder screen. */
@RunWith(RobolectricTestRunner.class)
public class FileListActivityTest {

    @Test
    public void newFoldersAreStoredAndListed() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"Contracts newFolders", "Drawings newFolders"}) {
            Robolectric.buildActivity(AddFolderActivity.class, new Intent(app, AddFolderActivity.class)
                    .putExtra("key_common_gid", "1001").putExtra("folderId", "0")).setup();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            editText(dialog.getWindow().getDecorView()).setText(name);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            pump(10);
        }
        String stored = TestServer.stored("files");
        assertTrue(stored, stored.contains("\"n\":\"Contracts newFolders\",\"fc\":0"));
        assertTrue(stored, stored.contains("\"n\":\"Drawings newFolders\",\"fc\":0"));

        Activity list = Robolectric.buildActivity(FileListActivity.class,
                new Intent(app, FileListActivity.class).putExtra(FileListActivity.KEY_GID, "1001")).setup().get();
        String shown = "";
        for (int i = 0; i < 50 && !(shown.contains("Contracts newFolders") && shown.contains("Drawings newFolders")); i++) {
            pump(1);
            shown = CalendarAddActivityTest.texts(list.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains("Contracts newFolders") && shown.contains("Drawings newFolders"));
    }

    static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void pump(int turns) throws InterruptedException {
        for (int i = 0; i < turns; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
