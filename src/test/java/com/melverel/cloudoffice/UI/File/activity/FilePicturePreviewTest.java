package com.melverel.cloudoffice.UI.File.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddActivityTest;
import com.melverel.cloudoffice.UI.Me.Activity.file.FilesPictureBrowserActivity;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An uploaded picture, tapped in the file list, opens in the picture browser. */
@RunWith(RobolectricTestRunner.class)
public class FilePicturePreviewTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void aTappedPictureOpensInThePictureBrowser() throws Exception {
        SignedInUser.signIn();
        String name = "Plan previewJob.png";
        Activity list = FileUploadTest.upload(RuntimeEnvironment.getApplication(), name, PNG);
        ListView files = FileListActivityTest.listHolding(list.getWindow().getDecorView(), name);
        files.performItemClick(null, FileListActivityTest.rowOf(files, name) + files.getHeaderViewsCount(), 0);
        Intent opened = null;
        for (int i = 0; i < 30 && opened == null; i++) {
            FileListActivityTest.pump(1);
            opened = shadowOf(list).getNextStartedActivity();
        }
        // the picture's details were asked for before the browser opened
        String stored = TestServer.stored("files");
        String fid = stored.replaceAll("(?s).*\"fid\":\"(\\d+)\"[^}]*\"n\":\"" + name + "\".*", "$1");
        assertTrue(TestServer.log(), TestServer.log().contains("/ls {cid=" + fid + "}"));
        assertTrue(stored, stored.contains("\"n\":\"" + name + "\",\"fc\":1,\"s\":" + PNG.length));
        assertEquals(FilesPictureBrowserActivity.class.getName(), opened.getComponent().getClassName());
        Activity browser = Robolectric.buildActivity(FilesPictureBrowserActivity.class, opened).setup().get();
        FileListActivityTest.pump(2);
        // the browser pages through the folder's pictures: this one alone
        String shown = CalendarAddActivityTest.texts(browser.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1/1"));
    }
}
