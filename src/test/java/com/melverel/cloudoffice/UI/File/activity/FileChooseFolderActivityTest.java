package com.melverel.cloudoffice.UI.File.activity;

import static com.melverel.cloudoffice.UI.File.activity.FileListActivityTest.pump;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddActivityTest;
import com.melverel.view.ptr.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A folder of the file list moved into another folder through the choose folder screen. */
@RunWith(RobolectricTestRunner.class)
public class FileChooseFolderActivityTest {

    @Test
    public void aMovedFolderIsStoredUnderItsNewFolder() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        FileListActivityTest.addFolder(app, "Archive moveJob");
        FileListActivityTest.addFolder(app, "Memos moveJob");
        Activity list = Robolectric.buildActivity(FileListActivity.class,
                new Intent(app, FileListActivity.class).putExtra(FileListActivity.KEY_GID, "1001")).setup().get();
        ListView files = null;
        for (int i = 0; i < 50 && files == null; i++) {
            pump(1);
            files = FileListActivityTest.listHolding(list.getWindow().getDecorView(), "Memos moveJob");
        }
        int row = FileListActivityTest.rowOf(files, "Memos moveJob");
        files.getOnItemLongClickListener().onItemLongClick(files, null, row + files.getHeaderViewsCount(), 0);
        pump(1);
        SignedInUser.allowClicks();
        list.findViewById(R.id.bottom_opt_move).performClick();
        pump(1);

        Intent next = shadowOf(app).getNextStartedActivity();
        FileChooseFolderActivity choose = Robolectric.buildActivity(FileChooseFolderActivity.class, next).setup().get();
        ListView folders = null;
        for (int i = 0; i < 50 && folders == null; i++) {
            pump(1);
            folders = FileListActivityTest.listHolding(choose.getWindow().getDecorView(), "Archive moveJob");
        }
        int target = FileListActivityTest.rowOf(folders, "Archive moveJob");
        folders.performItemClick(null, target + folders.getHeaderViewsCount(), 0);
        pump(5);
        // the folder opened is shown in the path bar
        assertTrue(CalendarAddActivityTest.texts(choose.getWindow().getDecorView()).contains("Archive moveJob"));
        SignedInUser.allowClicks();
        choose.findViewById(R.id.move_files).performClick();
        String archive = fidOf("Archive moveJob");
        for (int i = 0; i < 50 && !archive.equals(pidOf("Memos moveJob")); i++) {
            pump(1);
        }
        assertTrue(TestServer.stored("files"), archive.equals(pidOf("Memos moveJob")));
        for (int i = 0; i < 50 && !choose.isFinishing(); i++) {
            pump(1);
        }
        assertTrue(choose.isFinishing());
        // the list, pulled down to refresh, keeps the target folder and no longer shows the moved one at its root
        for (androidx.fragment.app.Fragment shownFragment : ((FileListActivity) list).getSupportFragmentManager().getFragments()) {
            if (shownFragment instanceof SwipeRefreshLayout.OnRefreshListener) {
                ((SwipeRefreshLayout.OnRefreshListener) shownFragment).onRefresh();
            }
        }
        String shown = CalendarAddActivityTest.texts(list.getWindow().getDecorView());
        for (int i = 0; i < 50 && shown.contains("Memos moveJob"); i++) {
            pump(1);
            shown = CalendarAddActivityTest.texts(list.getWindow().getDecorView());
        }
        assertFalse(shown, shown.contains("Memos moveJob"));
        assertTrue(shown, shown.contains("Archive moveJob"));
    }

    private static JsonObject stored(String name) {
        for (JsonElement file : JsonParser.parseString(TestServer.stored("files")).getAsJsonArray()) {
            if (name.equals(file.getAsJsonObject().get("n").getAsString())) {
                return file.getAsJsonObject();
            }
        }
        throw new AssertionError(name + " is not stored");
    }

    private static String fidOf(String name) {
        return stored(name).get("fid").getAsString();
    }

    private static String pidOf(String name) {
        return stored(name).get("pid").getAsString();
    }
}
