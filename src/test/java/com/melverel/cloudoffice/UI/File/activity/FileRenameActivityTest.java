package com.melverel.cloudoffice.UI.File.activity;

import static com.melverel.cloudoffice.UI.File.activity.FileListActivityTest.pump;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddActivityTest;
import com.melverel.cloudoffice.UI.File.activity.v2.FileRenameActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A folder found by the file search, picked and renamed through the rename screen. */
@RunWith(RobolectricTestRunner.class)
public class FileRenameActivityTest {

    @Test
    public void aRenamedFolderIsStoredAndShownUnderItsNewName() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        FileListActivityTest.addFolder(app, "Budget renameJob");
        FileListParams params = new FileListParams();
        params.setOffset(0);
        FileSearchActivity search = Robolectric.buildActivity(FileSearchActivity.class, new Intent(app, FileSearchActivity.class)
                .putExtra(FileListActivity.KEY_GID, "1001").putExtra(FileListActivity.KEY_PARAMS, params)).setup().get();
        pump(3);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("renamejob", true);
        ListView files = null;
        for (int i = 0; i < 50 && files == null; i++) {
            pump(1);
            files = FileListActivityTest.listHolding(search.getWindow().getDecorView(), "Budget renameJob");
        }
        pump(10); // the screen searches twice; the second answer redraws the list
        int row = FileListActivityTest.rowOf(files, "Budget renameJob");
        files.getOnItemLongClickListener().onItemLongClick(files, null, row + files.getHeaderViewsCount(), 0);
        pump(1);
        SignedInUser.allowClicks();
        search.menu_more.performClick();
        pump(1);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView menu = FileListActivityTest.listHolding(popup.getContentView(), "cib");
        int item = FileListActivityTest.rowOf(menu, "cib");
        menu.performItemClick(null, item, item);
        pump(1);
        Intent next = shadowOf(app).getNextStartedActivity();
        FileRenameActivity rename = Robolectric.buildActivity(FileRenameActivity.class, next).setup().get();
        pump(1);
        EditText name = rename.findViewById(R.id.edit_name);
        name.setText("Budget 2027 renameJob");
        shadowOf(rename).clickMenuItem(R.id.action_submit);
        String stored = TestServer.stored("files");
        for (int i = 0; i < 50 && !stored.contains("Budget 2027 renameJob"); i++) {
            pump(1);
            stored = TestServer.stored("files");
        }
        assertTrue(stored, stored.contains("\"n\":\"Budget 2027 renameJob\""));
        assertFalse(stored, stored.contains("\"n\":\"Budget renameJob\""));
        String shown = "";
        for (int i = 0; i < 30 && !shown.contains("Budget 2027 renameJob"); i++) {
            pump(1);
            shown = CalendarAddActivityTest.texts(search.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains("Budget 2027 renameJob"));
    }
}
