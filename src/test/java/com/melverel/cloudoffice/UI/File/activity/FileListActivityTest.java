package com.melverel.cloudoffice.UI.File.activity;

import static org.junit.Assert.assertFalse;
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
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddActivityTest;
import com.melverel.cloudoffice.UI.Me.Activity.file.AddFolderActivity;
import com.melverel.view.ptr.SwipeRefreshLayout;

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
        addFolder(app, "Contracts newFolders");
        addFolder(app, "Drawings newFolders");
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

    @Test
    public void aDeletedFolderLeavesTheStoreAndTheList() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        addFolder(app, "Old drafts deleteJob");
        Activity list = Robolectric.buildActivity(FileListActivity.class,
                new Intent(app, FileListActivity.class).putExtra(FileListActivity.KEY_GID, "1001")).setup().get();
        ListView files = null;
        for (int i = 0; i < 50 && files == null; i++) {
            pump(1);
            files = listHolding(list.getWindow().getDecorView(), "Old drafts deleteJob");
        }
        int row = rowOf(files, "Old drafts deleteJob");
        files.getOnItemLongClickListener().onItemLongClick(files, null, row + files.getHeaderViewsCount(), 0);
        pump(1);
        SignedInUser.allowClicks();
        list.findViewById(R.id.bottom_opt_delete).performClick();
        pump(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String stored = TestServer.stored("files");
        for (int i = 0; i < 50 && stored.contains("Old drafts deleteJob"); i++) {
            pump(1);
            stored = TestServer.stored("files");
        }
        assertFalse(stored, stored.contains("Old drafts deleteJob"));
        // the list is pulled down to refresh it
        for (androidx.fragment.app.Fragment shownFragment : ((FileListActivity) list).getSupportFragmentManager().getFragments()) {
            if (shownFragment instanceof SwipeRefreshLayout.OnRefreshListener) {
                ((SwipeRefreshLayout.OnRefreshListener) shownFragment).onRefresh();
            }
        }
        String shown = CalendarAddActivityTest.texts(list.getWindow().getDecorView());
        for (int i = 0; i < 50 && shown.contains("Old drafts deleteJob"); i++) {
            pump(1);
            shown = CalendarAddActivityTest.texts(list.getWindow().getDecorView());
        }
        assertFalse(shown, shown.contains("Old drafts deleteJob"));
    }

    /** Makes a folder at the root through the new folder screen. */
    static void addFolder(Application app, String name) throws InterruptedException {
        Robolectric.buildActivity(AddFolderActivity.class, new Intent(app, AddFolderActivity.class)
                .putExtra("key_common_gid", "1001").putExtra("folderId", "0")).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump(10);
    }

    /** The list whose rows (drawn by its adapter) show the text; null if none. */
    static ListView listHolding(View view, String text) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null && rowOf((ListView) view, text) >= 0) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listHolding(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int rowOf(ListView list, String text) {
        android.widget.ListAdapter adapter = list.getAdapter() instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (CalendarAddActivityTest.texts(adapter.getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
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
