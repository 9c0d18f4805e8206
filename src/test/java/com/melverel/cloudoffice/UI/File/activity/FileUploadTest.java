package com.melverel.cloudoffice.UI.File.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddActivityTest;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.Upload.activity.LocalFileChooseActivity;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** A file of the device's storage, chosen through the file list's upload button, reaches the stand-in and the list. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {

    @Test
    public void aChosenFileIsUploadedAndListed() throws Exception {
        SignedInUser.signIn();
        String name = "Minutes uploadJob.txt";
        Activity list = upload(RuntimeEnvironment.getApplication(), name,
                "minutes of the upload job".getBytes(StandardCharsets.UTF_8));
        assertTrue(TestServer.stored("files"), TestServer.stored("files").contains("\"n\":\"" + name + "\",\"fc\":1,\"s\":25"));
    }

    /** Uploads a new file of the device's storage through the file list's upload button; answers the file list,
     *  refreshed until it shows the file. */
    static Activity upload(Application app, String name, byte[] content) throws Exception {
        // the upload service the app prepares at its start, asked again now that the stand-in runs
        ((YYWCloudOfficeApplication) app).registerReceivers();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name))) {
            out.write(content);
        }

        Activity list = Robolectric.buildActivity(FileListActivity.class,
                new Intent(app, FileListActivity.class).putExtra(FileListActivity.KEY_GID, "1001")).setup().get();
        FileListActivityTest.pump(3);
        SignedInUser.allowClicks();
        list.findViewById(R.id.fab_file_btn).performClick();
        Intent choose = shadowOf(list).getNextStartedActivity();
        if (FirstUsedActivity.class.getName().equals(choose.getComponent().getClassName())) {
            // the first use of the button shows its introduction; going on from it opens the chooser
            Activity intro = Robolectric.buildActivity(FirstUsedActivity.class, choose).setup().get();
            SignedInUser.allowClicks();
            intro.findViewById(R.id.btn_continue).performClick();
            FileListActivityTest.pump(5);
            choose = shadowOf(list).getNextStartedActivity();
        }
        assertEquals(LocalFileChooseActivity.class.getName(), choose.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(LocalFileChooseActivity.class, choose).setup().get();
        ListView files = null;
        for (int i = 0; i < 30 && files == null; i++) {
            FileListActivityTest.pump(1);
            files = FileListActivityTest.listHolding(chooser.getWindow().getDecorView(), name);
        }
        int row = FileListActivityTest.rowOf(files, name);
        files.performItemClick(null, row + files.getHeaderViewsCount(), 0);
        uploadButton(chooser.getWindow().getDecorView()).performClick();

        String stored = TestServer.stored("files");
        for (int i = 0; i < 100 && !stored.contains(name); i++) {
            FileListActivityTest.pump(1);
            stored = TestServer.stored("files");
        }
        assertTrue(stored, stored.contains("\"n\":\"" + name + "\",\"fc\":1"));
        // the list is pulled down to refresh it
        for (androidx.fragment.app.Fragment shownFragment : ((FileListActivity) list).getSupportFragmentManager().getFragments()) {
            if (shownFragment instanceof SwipeRefreshLayout.OnRefreshListener) {
                ((SwipeRefreshLayout.OnRefreshListener) shownFragment).onRefresh();
            }
        }
        ListView rows = null;
        for (int i = 0; i < 50 && rows == null; i++) {
            FileListActivityTest.pump(1);
            rows = FileListActivityTest.listHolding(list.getWindow().getDecorView(), name);
        }
        assertTrue(CalendarAddActivityTest.texts(list.getWindow().getDecorView()), rows != null);
        return list;
    }

    /** The chooser's own upload button, not the one of a row of its list. */
    private static android.view.View uploadButton(android.view.View view) {
        if (view.getId() == R.id.tv_upload) {
            return view;
        }
        if (view instanceof android.view.ViewGroup && !(view instanceof ListView)) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = uploadButton(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
