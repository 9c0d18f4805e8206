package com.melverel.cloudoffice.UI.File.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.TransferNetTipDialogActivity;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.GlobalSettingActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileBatchRenameActivityV17;
import com.melverel.cloudoffice.UI.File.activity.v2.FileRenameActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.YywFileListChoiceActivity;
import com.melverel.cloudoffice.UI.File.fragment.FileMainListFragment;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.File.view.BatchRenameTextItemView;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.Upload.activity.LocalFileChooseActivity;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.greenDao.DaoManager;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The company's files as the office tab's files item opens them (FileActivity, its first page the whole list): folders
 * made through the list's new folder dialog (an empty name is refused) and listed, then renamed together through the
 * batch rename (two checked, the more menu's rename, its serial number rule); a folder renamed through the
 * selection's more menu, then starred and deleted from its details (the row's option button); one moved into it through the bottom bar's folder chooser, and deleted with what it holds; one
 * copied through the chooser rebuilt as the device turned stays in place; a folder found by the list's search; a device file uploaded into a folder through the list's upload button and
 * downloaded again from the list, alone and with the folder; one held for wifi on mobile data waits, once the connection
 * comes back on mobile data, until the app's transfer tip is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class FileActivityTest {

    @Test
    public void foldersMadeFromTheListsDialogAreListed() throws Exception {
        FileActivity files = MainScreen.files(MainScreen.open());
        String before = TestServer.stored("files");
        addFolder(files, "  ");
        assertEquals(before, TestServer.stored("files"));
        addFolder(files, "Archive folderJob");
        addFolder(files, "Memos folderJob");
        ListView rows = waitForRow(files, "Memos folderJob");
        assertTrue(MainScreen.texts(rows), MainScreen.shows(rows, "Archive folderJob"));

        // the "from disk" button, in a folder opened from its row, opens the disk picker, which asks its root and lists the
        // folders and files (the picker's page of the device's files reads its storage); a file picked there is added to
        // the folder and listed in it
        upload(files, "Note folderJob.txt", "a note".getBytes(StandardCharsets.UTF_8));
        new File(Environment.getExternalStorageDirectory(), "Note folderJob.txt").delete();
        rows = waitForRow(files, "Memos folderJob");
        rows.performItemClick(null, rowOf(rows, "Memos folderJob") + rows.getHeaderViewsCount(), 0);
        MainScreen.pause(3);
        tapButton(files, R.id.fab_yyw_file_btn);
        Activity picker = MainScreen.next(YywFileListChoiceActivity.class);
        View content = picker.getWindow().getDecorView();
        assertTrue(MainScreen.texts(content), MainScreen.waitFor(content, "Archive folderJob", "Memos folderJob"));
        assertTrue(TestServer.log(), TestServer.log().matches("(?s).*GET rf/[^\\n]*parent_id=0[^\\n]*-> 200\n.*GET rj/[^\\n]*-> 200\n.*"));
        ListView disk = waitForRow(picker, "Note folderJob.txt");
        disk.performItemClick(null, rowOf(disk, "Note folderJob.txt") + disk.getHeaderViewsCount(), 0);
        MainScreen.pause(1);
        picker.onOptionsItemSelected(shadowOf(picker).getOptionsMenu().findItem(R.id.action_ok));
        String inMemos = "\"pid\":\"" + stored("Memos folderJob").get("fid").getAsString() + "\"";
        for (int i = 0; i < 30 && !TestServer.stored("files").contains(inMemos); i++) {
            MainScreen.pause(1);
        }
        assertTrue(TestServer.log(), TestServer.stored("files").contains(inMemos));
        for (int i = 0; i < 30 && listHolding(list(files).getView(), "Note folderJob.txt") == null; i++) {
            MainScreen.pause(1);
        }
        assertNotNull(MainScreen.texts(list(files).getView()), listHolding(list(files).getView(), "Note folderJob.txt"));
        SignedInUser.allowClicks();
        list(files).getView().findViewById(R.id.tv_file).performClick();
        MainScreen.pause(2);

        // the bottom bar's copy: its chooser lists the chat groups' folders (li's group with wang); the group opened, its
        // copy button: the group's folder keeps a copy
        String team = "\"pid\":\"" + ChatPeer.signIn("li", "li-pass-2").createGroup("Team folderJob", "{\"2001\":\"1001\"}").substring(1) + "\"";
        select(files, "Archive folderJob");
        SignedInUser.allowClicks();
        list(files).getView().findViewById(R.id.bottom_opt_copy).performClick();
        Activity copier = MainScreen.next(FileChooseFolderActivity.class);
        ListView groups = waitForRow(copier, "Team folderJob");
        groups.performItemClick(null, rowOf(groups, "Team folderJob") + groups.getHeaderViewsCount(), 0);
        MainScreen.pause(3);
        SignedInUser.allowClicks();
        copier.findViewById(R.id.move_files).performClick();
        for (int i = 0; i < 30 && !TestServer.stored("files").contains(team); i++) {
            MainScreen.pause(1);
        }
        assertTrue(TestServer.log(), TestServer.stored("files").contains(team));
        for (int i = 0; i < 30 && list(files).isEditMode(); i++) {
            MainScreen.pause(1);
        }

        // the selected folder sent to a chat: the bottom bar's chat button, li picked as the contact picker hands its
        // choice on; li's chat gets a copy of that folder alone, and then the chat message of the files sent (h7)
        select(files, "Memos folderJob");
        SignedInUser.allowClicks();
        files.findViewById(R.id.menu_we_chat).performClick();
        Intent contacts = MainScreen.nextIntent();
        while (contacts != null && !MultiContactChoiceMainActivity.class.getName().equals(contacts.getComponent().getClassName())) {
            contacts = MainScreen.nextIntent();
        }
        assertNotNull(TestServer.log(), contacts);
        ContactSelection chosen = new ContactSelection();
        chosen.selectContact("1001", "2002", "Li", "");
        chosen.updateSignAndMode(contacts.getStringExtra("contact_event_bus_flag"), 160);
        for (int i = 0; i < 30 && !TestServer.stored("sent_files").contains("Memos folderJob"); i++) {
            MainScreen.pause(1);
        }
        for (int i = 0; i < 30 && !TestServer.stored("messages").contains("Memos folderJob"); i++) {
            MainScreen.pause(1);
        }
        MainScreen.pause(3);
        String sent = TestServer.stored("sent_files");
        assertTrue(TestServer.log(), sent.contains("\"to\":\"2002\",\"to_kind\":\"user_id\",\"uid\":\"2001\",\"n\":\"Memos folderJob\""));
        assertFalse(sent, sent.contains("Archive folderJob"));
        // li's chat message from wang holds the folder sent, in its files ("a"): by its name and id
        String body = null;
        String mid = null;
        for (JsonElement kept : JsonParser.parseString(TestServer.stored("messages")).getAsJsonArray()) {
            JsonObject message = kept.getAsJsonObject();
            if ("2001".equals(message.get("from_id").getAsString()) && "2002".equals(message.get("contact_id").getAsString())) {
                body = message.get("body").getAsString();
                mid = message.get("mid").getAsString();
            }
        }
        assertNotNull(TestServer.log(), body);
        JsonObject sentFiles = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("a");
        assertNotNull(body, sentFiles);
        assertEquals(body, 1, sentFiles.size());
        JsonObject folder = sentFiles.entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("Memos folderJob", folder.get("n").getAsString());
        assertEquals(1, folder.get("folder").getAsInt());
        assertEquals(stored("Memos folderJob").get("fid").getAsString(), folder.get("fid").getAsString());
        // wang's own copy of it is kept in the app's message store, under the mid the batch's reply gave it
        boolean mine = false;
        for (ChatMessage3 copy : DaoManager.getInstance().getDaoSession().getBaseMessageDao().loadAll()) {
            mine |= mid.equals(copy.getMid()) && "2002".equals(copy.getToId()) && copy.getSendState() == 0;
        }
        assertTrue(mid, mine);

        // both folders renamed at once: Archive long-pressed, Memos tapped, the more menu's rename opens the batch
        // rename, whose serial number rule names them alike and numbers them when confirmed (the group keeps its copy)
        String renamed = stored("Archive folderJob").get("fid").getAsString() + " " + stored("Memos folderJob").get("fid").getAsString();
        select(files, "Archive folderJob");
        ListView listed = listHolding(list(files).getView(), "Memos folderJob");
        listed.performItemClick(null, rowOf(listed, "Memos folderJob") + listed.getHeaderViewsCount(), 0);
        MainScreen.pause(1);
        moreMenu(files, R.string.cib);
        Activity batch = MainScreen.next(FileBatchRenameActivityV17.class);
        for (int i = 0; i < 30 && !TestServer.log().contains("renameb6c"); i++) {
            MainScreen.pause(1);
        }
        RecyclerView rules = batch.findViewById(R.id.rv_content);
        // its first row fills the screen: scrolled to the serial number rule below it
        rules.scrollToPosition(1);
        MainScreen.pause(1);
        ((BatchRenameTextItemView) rules.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btv_uniformly_modify))
                .getEtContent().setText("Batch folderJob");
        for (int i = 0; i < 30 && TestServer.log().split("renameb6c").length < 3; i++) {
            MainScreen.pause(1);
        }
        MainScreen.pause(2);
        SignedInUser.allowClicks();
        // the screen's confirm button, beside the list (whose rows hold views of that id too)
        ViewGroup screen = (ViewGroup) rules.getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.btn_confirm) {
                screen.getChildAt(i).performClick();
            }
        }
        for (int i = 0; i < 30 && stored("Batch folderJob2") == null; i++) {
            MainScreen.pause(1);
        }
        assertNotNull(TestServer.log(), stored("Batch folderJob1"));
        assertNotNull(TestServer.log(), stored("Batch folderJob2"));
        assertTrue(renamed, renamed.contains(stored("Batch folderJob1").get("fid").getAsString()));
        assertTrue(renamed, renamed.contains(stored("Batch folderJob2").get("fid").getAsString()));
        assertNull(stored("Memos folderJob"));
    }

    @Test
    public void anUploadedFileIsDownloadedWithTheSameBytesAloneAndWithItsFolder() throws Exception {
        FileActivity files = MainScreen.files(MainScreen.open());
        String name = "Report transferJob.txt";
        byte[] content = "report of the transfer job".getBytes(StandardCharsets.UTF_8);
        // uploaded into a folder, opened from its row
        addFolder(files, "Bundle transferJob");
        ListView folders = waitForRow(files, "Bundle transferJob");
        folders.performItemClick(null, rowOf(folders, "Bundle transferJob") + folders.getHeaderViewsCount(), 0);
        MainScreen.pause(3);
        upload(files, name, content);
        assertEquals(stored("Bundle transferJob").get("fid").getAsString(), stored(name).get("pid").getAsString());
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
        select(files, name);
        SignedInUser.allowClicks();
        files.findViewById(R.id.bottom_opt_download).performClick();
        MainScreen.pause(1);
        // the device is on mobile data: the app asks before it downloads
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File local = new File(ChannelInfo.getDownloadDirectory(), name);
        for (int i = 0; i < 50 && local.length() < content.length; i++) {
            MainScreen.pause(1);
        }
        assertEquals(new String(content, StandardCharsets.UTF_8), new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));

        // the folder, from the top of the list: the bottom bar's download fetches what it holds into a folder of its name
        SignedInUser.allowClicks();
        list(files).getView().findViewById(R.id.tv_file).performClick();
        MainScreen.pause(2);
        select(files, "Bundle transferJob");
        SignedInUser.allowClicks();
        files.findViewById(R.id.bottom_opt_download).performClick();
        MainScreen.pause(1);
        // the device is on mobile data: the app asks again
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File inFolder = new File(new File(ChannelInfo.getDownloadDirectory(), "Bundle transferJob"), name);
        for (int i = 0; i < 50 && inFolder.length() < content.length; i++) {
            MainScreen.pause(1);
        }
        assertTrue(TestServer.log(), inFolder.exists());
        assertEquals(new String(content, StandardCharsets.UTF_8), new String(Files.readAllBytes(inFolder.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aDownloadHeldForWifiWaitsOnMobileDataUntilTheTransferTipIsAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileActivity files = MainScreen.files(MainScreen.open());
        String name = "Plan heldJob.txt";
        byte[] content = "plan of the held job".getBytes(StandardCharsets.UTF_8);
        upload(files, name, content);
        // the settings' mobile data switch off (confirmed): files load on wifi only
        mobileData(files, false);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
        select(files, name);
        SignedInUser.allowClicks();
        files.findViewById(R.id.bottom_opt_download).performClick();
        MainScreen.pause(1);
        // the device is on mobile data: the user declines, so the download waits for wifi
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        File local = new File(ChannelInfo.getDownloadDirectory(), name);
        MainScreen.pause(20);
        assertFalse(local.exists());
        // mobile data allowed again in the settings, then the connection drops and comes back on mobile data
        mobileData(files, true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainScreen.pause(1);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainScreen.pause(8);
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainScreen.pause(8);
        // the app asks before it transfers on mobile data; nothing is fetched before the answer
        MainScreen.next(TransferNetTipDialogActivity.class);
        MainScreen.pause(20);
        assertFalse(local.exists());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && local.length() < content.length; i++) {
            MainScreen.pause(1);
        }
        assertEquals(new String(content, StandardCharsets.UTF_8), new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
    }

    /** Sets the settings screen's mobile data switch (as the app opens the screen); turning it off is confirmed. */
    static void mobileData(FileActivity files, boolean on) {
        GlobalSettingActivity.launch(files);
        Activity settings = MainScreen.next(GlobalSettingActivity.class);
        CompoundButton traffic = settings.findViewById(R.id.csv_traffic_button).findViewById(R.id.switcher);
        if (traffic.isChecked() != on) {
            traffic.performClick();
            MainScreen.pause(1);
            if (!on) {
                alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        MainScreen.pause(1);
        assertEquals(on, SettingManager.getInstance().getFileSettings().isTrafficEnabled());
        settings.finish();
        MainScreen.pause(1);
    }

    @Test
    public void aFolderIsRenamedFromTheListThenStarredAndDeletedFromItsDetails() {
        FileActivity files = MainScreen.files(MainScreen.open());
        addFolder(files, "Gamma folderOps");

        // the selected folder's more menu, its rename item, the rename screen's submit
        select(files, "Gamma folderOps");
        moreMenu(files, R.string.cib);
        Activity rename = MainScreen.next(FileRenameActivity.class);
        ((EditText) rename.findViewById(R.id.edit_name)).setText("Gamma renamed folderOps");
        shadowOf(rename).clickMenuItem(R.id.action_submit);
        for (int i = 0; i < 30 && stored("Gamma renamed folderOps") == null; i++) {
            MainScreen.pause(1);
        }
        assertNull(stored("Gamma folderOps"));
        files.onBackPressed();
        refresh(files);
        ListView rows = waitForRow(files, "Gamma renamed folderOps");

        // the row's option button opens the folder's details: their star, then their delete, confirmed
        SignedInUser.allowClicks();
        rows.getChildAt(rowOf(rows, "Gamma renamed folderOps") + rows.getHeaderViewsCount() - rows.getFirstVisiblePosition())
                .findViewById(R.id.iv_file_opt).performClick();
        Activity details = MainScreen.next(GroupFileInfoActivity.class);
        detailsItem(details, R.string.b61).performClick();
        for (int i = 0; i < 30 && !"1".equals(String.valueOf(stored("Gamma renamed folderOps").get("star"))); i++) {
            MainScreen.pause(1);
        }
        assertEquals(TestServer.log(), "1", stored("Gamma renamed folderOps").get("star").getAsString());
        MainScreen.pause(16);
        detailsItem(details, R.string.b5o).performClick();
        MainScreen.pause(2);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 30 && stored("Gamma renamed folderOps") != null; i++) {
            MainScreen.pause(1);
        }
        assertNull(TestServer.log(), stored("Gamma renamed folderOps"));
    }

    /** The item of a file's details menu that shows the text. */
    static View detailsItem(Activity details, int text) {
        ViewGroup grid = details.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (MainScreen.shows(grid.getChildAt(i), details.getString(text))) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError(MainScreen.texts(grid));
    }

    @Test
    public void aFolderIsMovedIntoAnotherAndDeletedWithIt() {
        FileActivity files = MainScreen.files(MainScreen.open());
        addFolder(files, "Gamma folderOps");
        addFolder(files, "Delta folderOps");

        // star: the selection's more menu, its star item
        select(files, "Delta folderOps");
        moreMenu(files, R.string.aqn);
        for (int i = 0; i < 30 && !"1".equals(String.valueOf(stored("Delta folderOps").get("star"))); i++) {
            MainScreen.pause(1);
        }
        assertEquals(TestServer.log(), "1", stored("Delta folderOps").get("star").getAsString());
        for (int i = 0; i < 30 && list(files).isEditMode(); i++) {
            MainScreen.pause(1);
        }

        // move: the bottom bar's move, the folder chooser opened into the other folder, its move button
        select(files, "Delta folderOps");
        SignedInUser.allowClicks();
        list(files).getView().findViewById(R.id.bottom_opt_move).performClick();
        Activity chooser = MainScreen.next(FileChooseFolderActivity.class);
        ListView folders = waitForRow(chooser, "Gamma folderOps");
        folders.performItemClick(null, rowOf(folders, "Gamma folderOps") + folders.getHeaderViewsCount(), 0);
        MainScreen.pause(3);
        SignedInUser.allowClicks();
        chooser.findViewById(R.id.move_files).performClick();
        String target = stored("Gamma folderOps").get("fid").getAsString();
        for (int i = 0; i < 30 && !target.equals(stored("Delta folderOps").get("pid").getAsString()); i++) {
            MainScreen.pause(1);
        }
        assertEquals(target, stored("Delta folderOps").get("pid").getAsString());
        for (int i = 0; i < 30 && list(files).isEditMode(); i++) {
            MainScreen.pause(1);
        }
        refresh(files);
        assertEquals(-1, rowOf(waitForRow(files, "Gamma folderOps"), "Delta folderOps"));

        // delete: the bottom bar's delete, confirmed; the folder goes with what it holds
        select(files, "Gamma folderOps");
        SignedInUser.allowClicks();
        list(files).getView().findViewById(R.id.bottom_opt_delete).performClick();
        MainScreen.pause(2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 30 && stored("Gamma folderOps") != null; i++) {
            MainScreen.pause(1);
        }
        assertNull(stored("Gamma folderOps"));
        assertNull(stored("Delta folderOps"));
        refresh(files);
        assertFalse(MainScreen.texts(list(files).getView()), MainScreen.shows(list(files).getView(), "Gamma folderOps"));
    }

    @Test
    public void aCopyWhoseChooserWasRecreatedLeavesTheFolderInPlace() {
        FileActivity files = MainScreen.files(MainScreen.open());
        addFolder(files, "Kept folderCopy");
        String crew = "\"pid\":\"" + ChatPeer.signIn("li", "li-pass-2").createGroup("Crew folderCopy", "{\"2001\":\"1001\"}").substring(1) + "\"";
        select(files, "Kept folderCopy");
        SignedInUser.allowClicks();
        list(files).getView().findViewById(R.id.bottom_opt_copy).performClick();
        // the copy's chooser turned with the device: the same chooser, rebuilt from its saved state
        ActivityController<FileChooseFolderActivity> chooser = Robolectric.buildActivity(FileChooseFolderActivity.class, MainScreen.nextIntent()).setup();
        MainScreen.pause(3);
        Activity copier = chooser.recreate().get();
        ListView groups = waitForRow(copier, "Crew folderCopy");
        groups.performItemClick(null, rowOf(groups, "Crew folderCopy") + groups.getHeaderViewsCount(), 0);
        MainScreen.pause(3);
        SignedInUser.allowClicks();
        copier.findViewById(R.id.move_files).performClick();
        for (int i = 0; i < 30 && !TestServer.stored("files").contains(crew); i++) {
            MainScreen.pause(1);
        }
        assertTrue(TestServer.log(), TestServer.stored("files").contains(crew));
        assertEquals(TestServer.stored("files"), 2, TestServer.stored("files").split("\"n\":\"Kept folderCopy\"").length - 1);
    }

    @Test
    public void theListsSearchFindsAFolderByName() {
        FileActivity files = MainScreen.files(MainScreen.open());
        addFolder(files, "Alpha searchJob");
        addFolder(files, "Beta searchJob");
        SignedInUser.allowClicks();
        shadowOf(files).clickMenuItem(R.id.action_search);
        Activity search = MainScreen.next(MainSearchActivity.class);
        ((YYWSearchView) search.findViewById(R.id.search_view)).setText("alpha");
        ListView found = waitForRow(search, "Alpha searchJob");
        assertEquals(-1, rowOf(found, "Beta searchJob"));
    }

    /**
     * A folder of the device file chooser (the list's upload button) opened and left with back before its files are
     * listed: the chooser keeps showing the files of the folder above, not those of the folder left.
     */
    @Test
    public void theDeviceChooserLeftBeforeAFolderIsListedShowsTheFolderAbove() throws Exception {
        FileActivity files = MainScreen.files(MainScreen.open());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), "Left folderJob");
        assertTrue(folder.mkdirs());
        Files.write(new File(folder.getParentFile(), "Above fileJob.txt").toPath(), "above".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "Inside fileJob.txt").toPath(), "inside".getBytes(StandardCharsets.UTF_8));
        tapButton(files, R.id.fab_file_btn);
        Activity chooser = MainScreen.next(LocalFileChooseActivity.class);
        ListView rows = waitForRow(chooser, "Left folderJob");
        rows.performItemClick(null, rowOf(rows, "Left folderJob") + rows.getHeaderViewsCount(), 0);
        // the folder is read off the main thread; its list waits for the main thread, where back comes first
        Thread.sleep(1000);
        chooser.onBackPressed();
        MainScreen.pause(3);
        View screen = chooser.getWindow().getDecorView();
        assertNotNull(MainScreen.texts(screen), listHolding(screen, "Above fileJob.txt"));
        assertNull(MainScreen.texts(screen), listHolding(screen, "Inside fileJob.txt"));
    }

    /** The newest alert dialog that is up, or null. */
    static AlertDialog alert() {
        AlertDialog found = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            found = shown instanceof AlertDialog && shown.isShowing() ? (AlertDialog) shown : found;
        }
        return found;
    }

    /** The whole list's page of the screen (its first page). */
    static FileMainListFragment list(FileActivity files) {
        for (Fragment page : files.getSupportFragmentManager().getFragments()) {
            if (page.getClass() == FileMainListFragment.class && page.getView() != null) {
                return (FileMainListFragment) page;
            }
        }
        throw new AssertionError("the file screen shows no list");
    }

    /**
     * Makes a folder through the list's new folder button and the dialog it opens: the one showing the list's new folder
     * message, as another dialog may come up meanwhile (the main screen's payment mode prompt, which the first-use guide's
     * reply brings up on a first sign-in, 500 ms later).
     */
    static void addFolder(FileActivity files, String name) {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        tapButton(files, R.id.fab_folder_btn);
        AlertDialog dialog = null;
        for (int i = 0; i < 20 && dialog == null; i++) {
            MainScreen.pause(1);
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown != before && shown.isShowing() && shown instanceof AlertDialog
                        && MainScreen.shows(shown.getWindow().getDecorView(), files.getString(R.string.b49))) {
                    dialog = (AlertDialog) shown;
                }
            }
        }
        assertNotNull(MainScreen.texts(files.getWindow().getDecorView()), dialog);
        editText(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 30 && !name.isBlank() && !TestServer.stored("files").contains("\"n\":\"" + name + "\""); i++) {
            MainScreen.pause(1);
        }
        if (!name.isBlank()) {
            // the list opens the new folder; the path bar's first crumb goes back to the top
            MainScreen.pause(3);
            SignedInUser.allowClicks();
            list(files).getView().findViewById(R.id.tv_file).performClick();
            MainScreen.pause(2);
        }
        refresh(files);
    }

    /**
     * Taps a button of the list's add menu; the first use of a button shows its introduction, and going on from it
     * goes on with the button's action.
     */
    static void tapButton(FileActivity files, int button) {
        SignedInUser.allowClicks();
        list(files).getView().findViewById(button).performClick();
        MainScreen.pause(2);
        Intent intro = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (intro != null && intro.getComponent() != null && FirstUsedActivity.class.getName().equals(intro.getComponent().getClassName())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity screen = org.robolectric.Robolectric.buildActivity(FirstUsedActivity.class, intro).setup().get();
            SignedInUser.allowClicks();
            screen.findViewById(R.id.btn_continue).performClick();
            MainScreen.pause(3);
        }
    }

    /**
     * Uploads a new file of the device's storage through the list's upload button and the device file chooser it
     * opens; waits until the list, pulled down, shows it.
     */
    public static void upload(FileActivity files, String name, byte[] content) throws Exception {
        // the upload service the app prepares at its start, asked again now that the stand-in runs
        ((YYWCloudOfficeApplication) RuntimeEnvironment.getApplication()).registerReceivers();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name))) {
            out.write(content);
        }
        tapButton(files, R.id.fab_file_btn);
        Activity chooser = MainScreen.next(LocalFileChooseActivity.class);
        ListView rows = waitForRow(chooser, name);
        rows.performItemClick(null, rowOf(rows, name) + rows.getHeaderViewsCount(), 0);
        uploadButton(chooser.getWindow().getDecorView()).performClick();
        for (int i = 0; i < 100 && stored(name) == null; i++) {
            MainScreen.pause(1);
        }
        assertNotNull(TestServer.log(), stored(name));
        refresh(files);
        waitForRow(files, name);
    }

    /**
     * Long-presses the row of the item in the whole list's page, which selects it (the pager's other pages, kept
     * alive beside it, may list the same folder).
     */
    static void select(FileActivity files, String name) {
        ListView rows = null;
        for (int i = 0; i < 50 && rows == null; i++) {
            MainScreen.pause(1);
            rows = listHolding(list(files).getView(), name);
        }
        assertNotNull(MainScreen.texts(list(files).getView()), rows);
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, rowOf(rows, name) + rows.getHeaderViewsCount(), 0);
        MainScreen.pause(1);
    }

    /** Taps the item of the toolbar's more menu (a popup list) that bears the title. */
    static void moreMenu(FileActivity files, int title) {
        SignedInUser.allowClicks();
        files.getToolbar().findViewById(R.id.menu_more).performClick();
        MainScreen.pause(2);
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(menu).performItemClick(rowOf(menu, files.getString(title)));
    }

    /** Pulls the list down to refresh it. */
    static void refresh(FileActivity files) {
        ((SwipeRefreshLayout.OnRefreshListener) list(files)).onRefresh();
        MainScreen.pause(2);
    }

    public static ListView waitForRow(Activity screen, String text) {
        ListView rows = null;
        for (int i = 0; i < 50 && rows == null; i++) {
            MainScreen.pause(1);
            rows = listHolding(screen.getWindow().getDecorView(), text);
        }
        assertNotNull(TestServer.log() + MainScreen.texts(screen.getWindow().getDecorView()), rows);
        return rows;
    }

    /** The stored item of that name, or null. */
    public static JsonObject stored(String name) {
        for (JsonElement file : JsonParser.parseString(TestServer.stored("files")).getAsJsonArray()) {
            if (name.equals(file.getAsJsonObject().get("n").getAsString())) {
                return file.getAsJsonObject();
            }
        }
        return null;
    }

    /** The list whose rows (drawn by its adapter) show the text; null if none. */
    static ListView listHolding(View view, String text) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null && rowOf((ListView) view, text) >= 0) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listHolding(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static int rowOf(ListView list, String text) {
        android.widget.ListAdapter adapter = list.getAdapter() instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (MainScreen.shows(adapter.getView(i, null, list), text)) {
                return i;
            }
        }
        return -1;
    }

    static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The chooser's own upload button, not the one of a row of its list. */
    private static View uploadButton(View view) {
        if (view.getId() == R.id.tv_upload) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && !(view instanceof ListView) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = uploadButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
