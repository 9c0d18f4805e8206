package com.melverel.cloudoffice.UI.File.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddActivityTest;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching the company's files by a part of their name. */
@RunWith(RobolectricTestRunner.class)
public class FileSearchActivityTest {

    @Test
    public void theSearchListsTheFilesWhoseNamesHoldTheWord() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        FileListActivityTest.addFolder(app, "Invoices searchJob");
        FileListActivityTest.addFolder(app, "Receipts searchJob");
        assertTrue(TestServer.stored("files").contains("Receipts searchJob"));

        FileListParams params = new FileListParams();
        params.setOffset(0);
        Activity search = Robolectric.buildActivity(FileSearchActivity.class, new Intent(app, FileSearchActivity.class)
                .putExtra(FileListActivity.KEY_GID, "1001").putExtra(FileListActivity.KEY_PARAMS, params)).setup().get();
        FileListActivityTest.pump(3);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("invoices", true);
        String shown = "";
        for (int i = 0; i < 50 && !shown.contains("Invoices searchJob"); i++) {
            FileListActivityTest.pump(1);
            shown = CalendarAddActivityTest.texts(search.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains("Invoices searchJob"));
        assertFalse(shown, shown.contains("Receipts searchJob"));
    }
}
