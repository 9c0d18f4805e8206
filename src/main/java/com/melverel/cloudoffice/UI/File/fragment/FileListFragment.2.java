package com.melverel.cloudoffice.UI.File.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.c.a.e_2;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.SetGroupFilePwdActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileBatchRenameActivityV17;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.adapter.FilePathAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileActionParams;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.listener.ViewModeListener;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FileRequests;
import com.melverel.cloudoffice.UI.File.mvp.view.FileActionCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileBatchCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileDetailCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileLoadCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileLockCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileMarkCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileMoveCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileOpenCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileOperateCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.view.GroupFilePwdAlertDialog;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.MessageActionCallback;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FileListFragment extends FileBaseFragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, com.github.clans.fab.a_2.b_2, FileListAdapter.OnItemActionListener,
        FileListAdapter.OnSelectionChangeListener, ViewModeListener, FileCallback, FileBatchCallback,
        FileLoadCallback, FileMoveCallback, FileActionCallback, FileOperateCallback, FileRenameCallback,
        FileOpenCallback, FileStarCallback, FileLockCallback, FileMarkCallback, FileDetailCallback,
        MessageActionCallback, AlbumHelper.Callback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvSelect)
    TextView tvSelect;
    protected FileListCallback listener;
    protected FileListAdapter listAdapter;
    protected boolean selectMode;
    private FilePathAdapter pathAdapter;
    private ArrayList<FilePathModel> pathModels;

    private GroupFilePwdAlertDialog pwdAlertDialog;
    protected boolean fileMode;
    protected FileListParams fileParams;
    public FileListResult3 currentData;
    FileRenameCallback dataSource;
    TextView pathText;
    final String fileTag;
    private LinearLayoutManager layoutManager;
    boolean hasMore;

    private String currentTitle, currentName;

    private int pageIndex2;

    private static final int MENU_SET_PWD = 1;
    private static final int MENU_CLEAR_PWD = 2;

    private ListPopupMenu popupMenu2, groupMenu;

    private FileModel2 selectedItem;

    public interface FileListCallback {
        boolean isEditing();

        void setEditMode(boolean editing, boolean animate);

        void setSelectCount(int count);

        String getCountText(int count);

        void setTotalCount(int count);

        void setShowDownload(boolean show);

        void setShowCopy(boolean show);

        void setShowMore(boolean show);

        void setShowShare(boolean show);

        void setShowDelete(boolean show);

        void setShowMove(boolean show);
    }

    public interface OnMenuCountListener {
        void setMenuCount(int count);
    }

    /**
     * Maps a count string to a fixed label; "" and "-1" have labels of their own, and any value
     * outside the listed cases leaves the text unchanged.
     */
    protected void updateSelectText(String count) {
        MethodBeat.i(49817);
        switch (count) {
            case "":
                tvSelect.setText(R.string.a2x);
                break;
            case "1":
                tvSelect.setText(R.string.b6y);
                break;
            case "2":
                tvSelect.setText(R.string.b70);
                break;
            case "3":
                tvSelect.setText(R.string.b6z);
                break;
            case "4":
                tvSelect.setText(R.string.b71);
                break;
            case "5":
                tvSelect.setText(R.string.b72);
                break;
            case "6":
                tvSelect.setText(R.string.b6x);
                break;
            case "-1":
                tvSelect.setText(R.string.cw4);
                break;
        }
        MethodBeat.o(49817);
    }

    protected void showNameInputDialog() {
        MethodBeat.i(49818);
        new InputDialog.Builder(getActivity())
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setText(R.string.cxd)
                .setMessage(R.string.cxe)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (alertDialog, text) -> onNameInputConfirmed(alertDialog, text))
                .setCancelable(true)
                .setCanceledOnTouchOutside(true).create().show();
        MethodBeat.o(49818);
    }

    private void onNameInputConfirmed(DialogInterface alertDialog, String sname) {
        MethodBeat.i(50083);
        // Names made only of spaces count as empty after trimming; the dialog is shown again so
        // the user can retry, and nothing is loaded.
        sname = sname.trim();
        if (TextUtils.isEmpty(sname)) {
            ToastUtils.show(getActivity(), getString(R.string.cxc));
            showNameInputDialog();
            MethodBeat.o(50083);
            return;
        }
        // The name is loaded under the fixed id "-1" with the flag set to true.
        loadFileList("-1", sname, true);
        MethodBeat.o(50083);
    }

    protected void processSelection() {
        MethodBeat.i(49819);
        ArrayList<FileModel2> selectedFiles = listAdapter.getSelectedItems();
        // With nothing selected there is nothing to copy, so no copy is started and no refresh is
        // scheduled.
        if (selectedFiles == null || selectedFiles.isEmpty()) {
            MethodBeat.o(49819);
            return;
        }
        copyItems(selectedFiles);
        refreshAfterDelay(1L);
        MethodBeat.o(49819);
    }

    protected void renameSelected() {
        MethodBeat.i(49820);
        // One selected item is renamed in place; more than one opens the batch rename screen with
        // a copy of the selection, tagged with this fragment's identity string. With no selection
        // neither branch runs, but a refresh is still scheduled.
        if (listAdapter.getSelectedItems().size() == 1) {
            selectedItem = (FileModel2) listAdapter.getSelectedItems().get(0);
            renameFile(selectedItem);
        } else if (listAdapter.getSelectedItems().size() > 1) {
            ArrayList<FileModel2> fileModels2 = new ArrayList<>(listAdapter.getSelectedItems());
            FileBatchRenameActivityV17.launch(getActivity(), fileModels2, IdentityUtils.identityString(this));
        }
        refreshAfterDelay(1L);
        MethodBeat.o(49820);
    }

    protected void batchOperateAll() {
        MethodBeat.i(49821);
        // The selection is copied first so the delete works on a fixed list even if the adapter's
        // selection changes during the operation.
        ArrayList<FileModel2> files = new ArrayList<>(listAdapter.getSelectedItems());
        if (files.isEmpty()) {
            MethodBeat.o(49821);
            return;
        }
        deleteItems(files);
        MethodBeat.o(49821);
    }

    public ListPopupMenu getPrimaryPopupMenu(Context context, Toolbar toolbar) {
        MethodBeat.i(49822);
        // The menu is rebuilt on every call unless it is currently showing, so a menu on screen
        // keeps its actions while a closed one picks up the current selection and context.
        if (popupMenu2 == null || !popupMenu2.isShowing()) {
            TextView anchorView = (TextView) toolbar.findViewById(R.id.menu_more);
            ListPopupMenu.Builder builder = new ListPopupMenu.Builder(context)
                    .setAnchor(anchorView)
                    .setViewType(48)
                    .addItem(context.getString(R.string.aqn), R.mipmap.de, () -> transferSelectedAlt())
                    .addItem(context.getString(R.string.aqc), R.mipmap.dg, () -> transferSelected())
                    .addItem(context.getString(R.string.ap7), R.mipmap.uw, () -> processSelectionChecked())
                    .addItem(context.getString(R.string.bqu), R.mipmap.v5, () -> runQueueChecked());
            listAdapter.getSelectedItems().size();
            popupMenu2 = builder.addItem(getString(R.string.cib), R.mipmap.ph, () -> renameSelectedChecked())
                    .addItem(context.getString(R.string.au7), R.mipmap.uv, () -> batchOperateChecked()).build();
        }
        ListPopupMenu result = popupMenu2;
        MethodBeat.o(49822);
        return result;
    }

    /**
     * Every menu action checks the network first and shows the default error instead of acting
     * when it is unavailable, so no request is sent offline.
     */
    private void transferSelectedAlt() {
        MethodBeat.i(50082);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50082);
            return;
        }
        ArrayList<FileModel2> selectedFiles = listAdapter.getSelectedItems();
        if (selectedFiles == null || selectedFiles.isEmpty()) {
            MethodBeat.o(50082);
            return;
        } else {
            showLoading();
            ((FilePresenter) presenter).loadFileByCategory(groupId, selectedFiles, 1);
            MethodBeat.o(50082);
            return;
        }
    }

    private void transferSelected() {
        MethodBeat.i(50081);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50081);
            return;
        }
        ArrayList<FileModel2> selectedFiles = listAdapter.getSelectedItems();
        if (selectedFiles == null || selectedFiles.isEmpty()) {
            MethodBeat.o(50081);
            return;
        } else {
            showLoading();
            ((FilePresenter) presenter).loadFileByCategory(groupId, selectedFiles, 0);
            MethodBeat.o(50081);
            return;
        }
    }

    private void processSelectionChecked() {
        MethodBeat.i(50080);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50080);
            return;
        } else {
            processSelection();
            MethodBeat.o(50080);
            return;
        }
    }

    private void runQueueChecked() {
        MethodBeat.i(50079);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50079);
            return;
        } else {
            handleBack2();
            MethodBeat.o(50079);
            return;
        }
    }

    private void renameSelectedChecked() {
        MethodBeat.i(50078);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50078);
            return;
        } else {
            renameSelected();
            MethodBeat.o(50078);
            return;
        }
    }

    private void batchOperateChecked() {
        MethodBeat.i(50077);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50077);
            return;
        } else {
            batchOperateAll();
            MethodBeat.o(50077);
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(49823);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                    // Request codes 1 and 2 are both handled here; the selection UI is refreshed
                    // before the returned ids are applied, and a missing intent or missing "fid"
                    // extra stops after that refresh.
                    if (listAdapter.isSelectMode()) {
                        updateSelectionMode();
                    }
                    if (data == null) {
                        break;
                    }
                    String batchFid = data.getStringExtra("fid");
                    if (batchFid == null) {
                        break;
                    }
                    // The result carries the affected file ids as one comma-separated string; each
                    // id is marked checked again in the adapter, and the list is redrawn once
                    // after all ids are applied rather than once per id.
                    e_2.a(batchFid.split(",")).a((fid) -> {
                        refreshItem(fid);
                    });
                    listAdapter.notifyDataSetChanged();
            }
        }
        MethodBeat.o(49823);
    }

    private void refreshItem(String fid) {
        MethodBeat.i(50076);
        // Marks the item with this file id as checked; the second flag is false, and the caller
        // redraws the list once afterwards.
        listAdapter.setItemChecked(fid, true, false);
        MethodBeat.o(50076);
    }

    public ListPopupMenu getSecondaryPopupMenu(Context context, Toolbar toolbar) {
        MethodBeat.i(49824);
        // Same rule as the primary menu: a showing menu is returned unchanged, otherwise a fresh
        // one is built against the toolbar's more button.
        if (groupMenu == null || !groupMenu.isShowing()) {
            TextView anchorView = (TextView) toolbar.findViewById(R.id.menu_more);
            ListPopupMenu.Builder builder = new ListPopupMenu.Builder(context)
                    .setAnchor(anchorView)
                    .setClickable(false)
                    .setViewType(48)
                    .addItem(context.getString(R.string.b5u), R.mipmap.uy, () -> setPwdForSelected())
                    .addItem(context.getString(R.string.b5y), R.mipmap.v4, () -> clearPwdForSelected())
                    .addItem(context.getString(R.string.b5w), R.mipmap.v0, () -> showShareDialog())
                    .addItem(context.getString(R.string.ap7), R.mipmap.uw, () -> processSelectionAlt())
                    .addItem(context.getString(R.string.bqu), R.mipmap.v5, () -> runQueueAlt());
            listAdapter.getSelectedItems().size();
            groupMenu = builder.addItem(getString(R.string.cib), R.mipmap.ph, () -> renameSelectedAlt())
                    .addItem(context.getString(R.string.au7), R.mipmap.uv, () -> batchOperateAlt())
                    .build();
        }
        ListPopupMenu result = groupMenu;
        MethodBeat.o(49824);
        return result;
    }

    private void setPwdForSelected() {
        MethodBeat.i(50075);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50075);
            return;
        } else {
            // The same screen handles both setting and clearing a password; MENU_SET_PWD and
            // MENU_CLEAR_PWD tell it which, and the current selection is passed along.
            SetGroupFilePwdActivity.start(this, groupId, MENU_SET_PWD, listAdapter.getSelectedItems());
            MethodBeat.o(50075);
            return;
        }
    }

    private void clearPwdForSelected() {
        MethodBeat.i(50074);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50074);
            return;
        } else {
            SetGroupFilePwdActivity.start(this, groupId, MENU_CLEAR_PWD, listAdapter.getSelectedItems());
            MethodBeat.o(50074);
            return;
        }
    }

    private void showShareDialog() {
        MethodBeat.i(50071);
        // The selection is copied into a new list before the dialog opens, so the ids shared are
        // the ones selected when the dialog appeared, even if the adapter's selection changes
        // while it is showing.
        List<FileModel2> selectedItems = new ArrayList<>(listAdapter.getSelectedItems());
        DisplayUtil.showDialog(getActivity(), 0, R.string.b4w, R.string.b4v, R.string.b52, R.color.a3, null,
                (dialog, which) -> shareSelected(selectedItems, dialog, which));
        MethodBeat.o(50071);
    }

    private void shareSelected(List<FileModel2> selectedItems, DialogInterface dialog, int which) {
        MethodBeat.i(50072);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50072);
            return;
        }
        showLoading();
        // Joins the file ids as "id1,id2,...," and drops the trailing comma.
        String fid = ((String) e_2.a(selectedItems).a((com.c.a.a.c_2<FileModel2, String>) item -> {
            return fileIdWithComma(item);
        }).a(com.c.a.b_2.b())).toString();
        // The joined string always ends with one comma from fileIdWithComma, so cutting the last
        // character leaves ids separated by single commas, e.g. "a1,b2," becomes "a1,b2". If
        // selectedItems were empty the joined string would be "" and this substring would throw,
        // so callers must pass a non-empty list.
        fid = fid.substring(0, fid.length() - 1);
        // The title comes from the first selected item only, so the whole batch is sent under that
        // item's grid id; get(0) assumes at least one item is selected.
        FileRequests.requestDeleteFile(new FileActionParams.FileActionParamsBuilder().withText(fid).withTitle(selectedItems.get(0).getGridId())
                .withPath(groupId).withContext(getActivity()).withMultiSelect(true).withSubtitle(toString())
                .withCount(3).build());
        MethodBeat.o(50072);
    }

    private static String fileIdWithComma(FileModel2 item) {
        MethodBeat.i(50073);
        String result = item.getFileId() + ",";
        MethodBeat.o(50073);
        return result;
    }

    private void processSelectionAlt() {
        MethodBeat.i(50070);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50070);
            return;
        } else {
            processSelection();
            MethodBeat.o(50070);
            return;
        }
    }

    private void runQueueAlt() {
        MethodBeat.i(50069);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50069);
            return;
        } else {
            handleBack2();
            MethodBeat.o(50069);
            return;
        }
    }

    private void renameSelectedAlt() {
        MethodBeat.i(50068);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50068);
            return;
        } else {
            renameSelected();
            MethodBeat.o(50068);
            return;
        }
    }

    private void batchOperateAlt() {
        MethodBeat.i(50067);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50067);
            return;
        } else {
            batchOperateAll();
            MethodBeat.o(50067);
            return;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(49825);
        // The selection menu is refreshed only in select mode; outside it this fragment leaves the
        // options menu untouched.
        if (listAdapter.isSelectMode()) {
            updateSelectionMenu();
        }
        MethodBeat.o(49825);
    }

    // Tells the host which actions to offer for the current selection.
    private void updateSelectionMenu() {
        MethodBeat.i(49826);
        // With a non-empty selection the delete, copy, share and more actions are set from the
        // selected items; with an empty selection delete is hidden and move, copy and share are
        // disabled. Each call goes through the optional wrapper, so nothing happens when no
        // listener is attached.
        if (!listAdapter.getSelectedItems().isEmpty()) {
            com.c.a.d_2.b(listener).a((ui) -> {
                showDeleteOption(ui);
            });
            com.c.a.d_2.b(listener).a((ui) -> {
                showCopyOption(ui);
            });
            // Share is hidden when at least one selected item fails the access check; it is
            // offered only when every selected item is accessible.
            if (e_2.a(listAdapter.getSelectedItems()).a((com.c.a.a.d_2<FileModel2>) item -> {
                return isInaccessible(item);
            }).c().c()) {
                com.c.a.d_2.b(listener).a((ui) -> {
                    hideShareOption(ui);
                });
            } else {
                com.c.a.d_2.b(listener).a((ui) -> {
                    showShareOption(ui);
                });
            }
            // Looks for the first selected folder; a non-null result means the selection contains
            // a folder, which picks the folder variant of the more option.
            if (e_2.a(listAdapter.getSelectedItems()).a((com.c.a.a.d_2<FileModel2>) item -> {
                return isFolderItem(item);
            }).c().c(null) != null) {
                com.c.a.d_2.b(listener).a((ui) -> {
                    showMoreOptionForFolder(ui);
                });
            } else {
                com.c.a.d_2.b(listener).a((ui) -> {
                    showMoreOption(ui);
                });
            }
            fileParams.refreshState();
        } else {
            com.c.a.d_2.b(listener).a((ui) -> {
                hideDeleteOption(ui);
            });
            com.c.a.d_2.b(listener).a((ui) -> {
                disableMove(ui);
            });
            com.c.a.d_2.b(listener).a((ui) -> {
                disableCopy(ui);
            });
            com.c.a.d_2.b(listener).a((ui) -> {
                disableShare(ui);
            });
        }
        MethodBeat.o(49826);
    }

    private static void showDeleteOption(FileListCallback ui) {
        MethodBeat.i(50066);
        ui.setShowDelete(true);
        MethodBeat.o(50066);
    }

    private static void showCopyOption(FileListCallback ui) {
        MethodBeat.i(50065);
        ui.setShowCopy(true);
        MethodBeat.o(50065);
    }

    /**
     * An item counts as inaccessible when the access check against the current list parameters
     * fails.
     */
    private boolean isInaccessible(FileModel2 item) {
        MethodBeat.i(50064);
        boolean inaccessible = !FileRequests.canAccessFile(item, fileParams);
        MethodBeat.o(50064);
        return inaccessible;
    }

    private static void hideShareOption(FileListCallback ui) {
        MethodBeat.i(50063);
        ui.setShowShare(false);
        MethodBeat.o(50063);
    }

    private static void showShareOption(FileListCallback ui) {
        MethodBeat.i(50062);
        ui.setShowShare(true);
        MethodBeat.o(50062);
    }

    private static boolean isFolderItem(FileModel2 item) {
        MethodBeat.i(50061);
        boolean folder = item.isFolder();
        MethodBeat.o(50061);
        return folder;
    }

    private static void showMoreOptionForFolder(FileListCallback ui) {
        MethodBeat.i(50060);
        ui.setShowMore(true);
        MethodBeat.o(50060);
    }

    private static void showMoreOption(FileListCallback ui) {
        MethodBeat.i(50059);
        ui.setShowMore(true);
        MethodBeat.o(50059);
    }

    private static void hideDeleteOption(FileListCallback ui) {
        MethodBeat.i(50058);
        ui.setShowDelete(false);
        MethodBeat.o(50058);
    }
}
