package com.melverel.cloudoffice.UI.File.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Download.New.TransferDownloadFragment;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddActivityTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** An uploaded file, downloaded from the file list's bottom bar, is written on the device and shown in the transfer list. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadTest {

    @Test
    public void anUploadedFileIsDownloadedAndListedInTransfers() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the device's storage has room
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
        String name = "Report downloadJob.txt";
        Activity list = FileUploadTest.upload(app, name, "report of the download job".getBytes(StandardCharsets.UTF_8));
        ListView files = FileListActivityTest.listHolding(list.getWindow().getDecorView(), name);
        int row = FileListActivityTest.rowOf(files, name);
        files.getOnItemLongClickListener().onItemLongClick(files, null, row + files.getHeaderViewsCount(), 0);
        FileListActivityTest.pump(1);
        SignedInUser.allowClicks();
        list.findViewById(R.id.bottom_opt_download).performClick();
        FileListActivityTest.pump(1);
        // the device is on mobile data: the app asks before it downloads
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File local = new File(ChannelInfo.getDownloadDirectory(), name);
        for (int i = 0; i < 50 && local.length() < 26; i++) {
            FileListActivityTest.pump(1);
        }
        assertEquals("report of the download job", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));

        FileUploadDownActivity transfers = Robolectric.buildActivity(FileUploadDownActivity.class,
                new Intent(app, FileUploadDownActivity.class)).setup().get();
        String shown = "";
        for (int i = 0; i < 20 && !shown.contains(name); i++) {
            FileListActivityTest.pump(1);
            for (Fragment page : transfers.getSupportFragmentManager().getFragments()) {
                if (page instanceof TransferDownloadFragment && page.getView() != null) {
                    shown = CalendarAddActivityTest.texts(page.getView());
                }
            }
        }
        assertTrue(shown, shown.contains(name + "||26B"));
    }
}
