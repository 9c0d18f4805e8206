package com.melverel.cloudoffice.UI.File.fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.c.a.e_2;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.model.TransferFile;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.event.CacheSettingsBase;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.activity.FileSearchActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.callback.ViewModeListener;
import com.melverel.cloudoffice.UI.File.event.FileEntryEvent;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.File.logic.helper.FileRequests;
import com.melverel.cloudoffice.UI.File.logic.listener.FileBatchCallback;
import com.melverel.cloudoffice.UI.File.logic.listener.FileCallback;
import com.melverel.cloudoffice.UI.File.logic.listener.FileDetailCallback;
import com.melverel.cloudoffice.UI.File.logic.listener.FileListView;
import com.melverel.cloudoffice.UI.File.logic.listener.FileLoadCallback;
import com.melverel.cloudoffice.UI.File.logic.listener.FileLockCallback;
import com.melverel.cloudoffice.UI.File.logic.listener.FileMarkCallback;
import com.melverel.cloudoffice.UI.File.logic.listener.FileMoveCallback;
import com.melverel.cloudoffice.UI.File.logic.listener.FileOpenCallback;
import com.melverel.cloudoffice.UI.File.logic.listener.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.logic.listener.FileStarCallback;
import com.melverel.cloudoffice.UI.File.logic.listener.ItemSelectCallback;
import com.melverel.cloudoffice.UI.File.model.FileActionParams;
import com.melverel.cloudoffice.UI.File.model.FileListConfig;
import com.melverel.cloudoffice.UI.File.model.FileListParams;
import com.melverel.cloudoffice.UI.File.model.FileListResult3;
import com.melverel.cloudoffice.UI.File.view.FileEditBottomView;
import com.melverel.cloudoffice.UI.File.view.GroupFilePwdAlertDialog;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.mvp.model.HeaderImageResult;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageActionCallback;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.data.event.RefreshEvent;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumImage;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import rx.g_2;

/**
 * The list screen for files and folders: it handles selection mode, the bottom batch actions, and
 * keeps item names and download state in step with rename, cache and transfer events.
 */
public class FileListFragment extends FileBaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, com.github.clans.fab.a_2.b_2, FileListAdapter.OnItemActionListener, FileListAdapter.OnSelectionChangeListener, ViewModeListener, ItemSelectCallback, FileBatchCallback, FileLoadCallback, FileMoveCallback, FileListView, FileCallback, FileRenameCallback, FileOpenCallback, FileStarCallback, FileLockCallback, FileMarkCallback, FileDetailCallback, MessageActionCallback, AlbumHelper.Callback, SwipeRefreshLayout.OnRefreshListener {

    protected boolean selectMode;
    @BindView(R.id.floating_menu_button)
    protected FloatingActionButtonMenu floatingActionButtonMenu;
    TextView pathText;
    protected FileListAdapter listAdapter;
    @BindView(R.id.edit_header)
    View editHeader;
    @BindView(R.id.edit_bottom_layout)
    FileEditBottomView editBottomLayout;
    public FileListResult3 currentData;
    protected FileListCallback listener;
    protected FileListParams fileParams;
    FileRenameCallback dataSource;
    MenuCountListener menuCountListener;
    boolean dataLoaded;
    protected int fragmentType;
    protected FileListConfig fileDataSource;
    private String currentTitle;
    private FileModel2 selectedItem;
    private FilePathModel currentFolder;
    private ArrayList<FilePathModel> filePathModels;
    private ListPopupMenu popupMenu2;
    private int pageIndex2;
    private int pageIndex;
    private boolean isEditMode2;
    private ActionDialog fileHelper;
    private Tgroup group;
    private TalkGroupPresenter messageHelper;
    private InputDialog inputDialog;
    private GroupFilePwdAlertDialog pwdAlertDialog;
    private boolean inputDialogShown;
    private boolean hasExtra;
    private boolean busy;

    private static FileSearchActivity asSearchActivity(FragmentActivity activity) {
        return (FileSearchActivity) activity;
    }

    private void syncSearchVisibility(FileSearchActivity activity) {
        activity.setSearchVisible(!listAdapter.isSelectMode());
    }

    private static boolean isSearchActivity(FragmentActivity activity) {
        return activity instanceof FileSearchActivity;
    }

    public boolean isEditMode() {
        return listAdapter != null && listAdapter.isSelectMode();
    }

    public boolean hasSelection() {
        return listAdapter != null && listAdapter.hasSelectableItems();
    }

    /**
     * updateSelectionMode is called only while editing, so it acts here as the exit from select
     * mode.
     */
    public void exitEditModeIfActive() {
        if (isEditMode()) {
            updateSelectionMode();
        }
    }

    /**
     * Returns false only before the adapter exists. Otherwise it selects or clears every item and
     * refreshes the title.
     */
    public boolean setEditMode2(boolean isEditMode2) {
        if (listAdapter == null) {
            return false;
        }
        listAdapter.selectAll(isEditMode2);
        updateSelectionTitle();
        return true;
    }

    @Override
    public void setFileListConfig(FileListConfig config) {
        fileDataSource = config;
    }

    @Override
    public void setGroup(Tgroup group) {
        this.group = group;
    }

    protected void setEditLayoutVisible(boolean isSelectMode) {
        // The bottom edit bar is shown only when hasExtra is set. Edit options are hidden inside a
        // group subfolder (any group folder except the group share root) and in share views.
        if (editBottomLayout != null && hasExtra) {
            editBottomLayout.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
            if (fileParams.hasGroup() && !fileParams.isGroupShareRoot()) {
                editBottomLayout.hideEditOptions();
            } else if (fileParams.isShareFile()) {
                editBottomLayout.hideEditOptions();
            } else {
                editBottomLayout.showEditOptions();
            }
        }
        // In select mode the title shows the selection count and the header is hidden. Leaving
        // select mode restores the folder name, or the default title in FileActivity.
        if (isSelectMode) {
            updateSelectionTitle();
            editHeader.setVisibility(View.GONE);
            if (getActivity() instanceof FileListActivity) {
                ((FileListActivity) getActivity()).setEditHeaderVisible(false);
            }
        } else {
            if (getActivity() instanceof FileActivity) {
                getActivity().setTitle(getString(R.string.b3_));
            } else {
                getActivity().setTitle(fileParams.getFolderName());
            }
            editHeader.setVisibility(View.VISIBLE);
            if (getActivity() instanceof FileListActivity) {
                ((FileListActivity) getActivity()).setEditHeaderVisible(true);
            }
        }
    }

    protected void updateSelectionTitle() {
        int count = listAdapter.getSelectedItems().size();
        // The title is set to a single space instead of an empty string when nothing is selected,
        // so the action bar keeps a title. FileActivity then overrides it with the default string.
        getActivity().setTitle(count > 0 ? count + "" : " ");
        if (getActivity() != null && getActivity() instanceof FileActivity) {
            ((FileActivity) getActivity()).setTitle(count > 0 ? count + "" : getString(R.string.b3_));
            if (listAdapter != null && listAdapter.isSelectMode()) {
                ((FileActivity) getActivity()).setTitleVisible(true);
            } else if (listAdapter != null && !listAdapter.isSelectMode() && ((FileActivity) getActivity()).searching) {
                ((FileActivity) getActivity()).setTitleVisible(false);
            }
        }
        // The count is forwarded only when a listener is set. A null listener is skipped.
        com.c.a.d_2.b(listener).a(callback -> notifyCount(count, callback));
    }

    private static void notifyCount(int count, FileListCallback callback) {
        callback.onCountChanged(count);
    }

    public void copyItems(ArrayList<FileModel2> items) {
        chooseFolderForCopy(items);
    }

    public void downloadItems(ArrayList<FileModel2> items) {
        ArrayList<FileModel2> toDownload = new ArrayList<>();
        ArrayList<FileModel2> lockedItems = new ArrayList<>();
        for (FileModel2 item : items) {
            // The download source is tagged by context with a fixed priority: share view gives 4,
            // otherwise a group gives 5, otherwise 3. It is set on every item before the locked
            // check, so locked folders are tagged too.
            if (fileParams.isShareFile()) {
                item.setDownloadFrom(4);
            } else if (fileParams.hasGroup()) {
                item.setDownloadFrom(5);
            } else {
                item.setDownloadFrom(3);
            }
            // Only folders can be held back as locked, and only when the download task store holds
            // their pick code with state "0". Plain files always go into the download list.
            if (item.isFolder() && isFileLocked(item.getPickCode())) {
                lockedItems.add(item);
            } else {
                toDownload.add(item);
            }
        }
        // When every selected item is a locked folder, nothing is downloaded and a message is
        // shown instead. With a mix, the locked folders are dropped silently and the rest start
        // downloading.
        if (lockedItems.size() > 0 && toDownload.size() == 0) {
            ToastUtils.show(getActivity(), getString(R.string.ayj));
            exitEditModeIfActive();
            return;
        }
        Logger.debug("go:" + toDownload.size());
        YYWCloudOfficeApplication.getInstance().getDownloader().startDownload(toDownload, getActivity());
        exitEditModeIfActive();
    }

    private boolean isFileLocked(String fileId) {
        return YYWCloudOfficeApplication.getInstance().getDownloader().getTaskStore().contains(fileId, "0");
    }

    public void moveItems(ArrayList<FileModel2> items) {
        chooseFolderForMove(items);
    }

    public void deleteItems(ArrayList<FileModel2> items) {
        showConfirmDialog(items);
    }

    /**
     * A removed transfer marks the item as downloaded again, while a changed task marks it as not
     * downloaded.
     */
    @Override
    public void onTaskRemoved(TransferFile file) {
        if (listAdapter != null) {
            listAdapter.updateDownloadState(file.getPickcode(), true);
        }
    }

    @Override
    public void onTasksChanged(ArrayList<TransferFile> transferFiles) {
        if (listAdapter != null && transferFiles != null) {
            // Null entries in the change list are skipped.
            for (TransferFile file : transferFiles) {
                if (file != null) {
                    listAdapter.updateDownloadState(file.getPickcode(), false);
                }
            }
        }
    }

    @Override
    public void onSelectionChanged(ArrayList<FileModel2> selected) {
        if (pathText != null && listAdapter.getSelectedItems() != null && listAdapter.getItems() != null) {
            // Compares the selected count with the total item count to choose between the two
            // header labels, so an empty list with an empty selection counts as all selected.
            if (listAdapter.getSelectedItems().size() == listAdapter.getItems().size()) {
                pathText.setText(getString(R.string.bxz));
                currentTitle = getString(R.string.bxz);
            } else {
                pathText.setText(getString(R.string.fb));
                currentTitle = getString(R.string.fb);
            }
        }
        updateSelectionTitle();
        getActivity().supportInvalidateOptionsMenu();
    }

    public FileListAdapter getListAdapter() {
        return listAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // busy is cleared on resume and set on pause, so it is true only while the fragment is not
        // in the foreground.
        busy = false;
        // The menu check runs 160 ms after resume on the main thread, so the fragment stack and
        // menus reflect the resumed state before an open menu is closed. Errors from the timer are
        // swallowed.
        rx.f_2.b(160L, TimeUnit.MILLISECONDS).a(rx.a.b.a_2.a()).a(new g_2<Long>() {
            @Override
            public void a() {
            }

            @Override
            public void a(Throwable throwable) {
            }

            @Override
            public void a(Long aLong) {
                // Close the floating menu still open on the previous or the top fragment
                if (getActivity() instanceof FileListActivity) {
                    Stack<FileListFragment> s = ((FileListActivity) getActivity()).getFragmentStack();
                    // Closes only one menu per resume: if the second-from-top fragment's menu is
                    // open it is closed and the top one is left as is, otherwise the top one is
                    // checked. s.peek() throws EmptyStackException on an empty stack, so the stack
                    // must hold at least one fragment whenever this fragment resumes inside
                    // FileListActivity.
                    if (s.size() > 1 && s.elementAt(s.size() - 2).floatingActionButtonMenu.isOpened()) {
                        s.elementAt(s.size() - 2).floatingActionButtonMenu.close(false);
                    } else if (s.peek() != null && s.peek().floatingActionButtonMenu.isOpened()) {
                        s.peek().floatingActionButtonMenu.close(false);
                    }
                }
            }
        });

        // Only one dialog regains input on resume: the password dialog takes priority when it
        // exists and isEditMode2 is set, otherwise the input dialog gets focus only if it was
        // marked as shown.
        if (pwdAlertDialog != null && isEditMode2) {
            pwdAlertDialog.showKeyboardDelayed();
        } else if (inputDialogShown && inputDialog != null) {
            inputDialog.requestInputFocus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        busy = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus before the super call, so no event handler runs during
        // teardown.
        com.melverel.cloudoffice.Util.EventBusUtil.unregister(this);
        super.onDestroy();
        // Upload progress listeners are removed only for fragment type 0 or fragments hosted by
        // FileListActivity.
        if (fragmentType == 0 || getActivity() instanceof FileListActivity) {
            com.melverel.cloudoffice.Upload.task2.UploadManager.removeProgressListener(this);
        }
        // messageHelper is dereferenced without a null check, so it must be set before this
        // fragment is destroyed.
        messageHelper.detach(this);
    }

    @Override
    public void onFileItemClick(final View view, int position, final FileModel2 item) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // In select mode, an item with fps flag 1 that this view cannot access is only toggled, so
        // it can be picked for a batch action without opening it or requesting its info.
        if (listAdapter.isSelectMode() && item.getFpsFlag() == 1 && !FileRequests.canAccessFile(item, fileParams)) {
            listAdapter.toggleItem(item);
            return;
        }
        // Outside select mode, such an item first needs its info from the server. That needs a
        // second network check, and a loading indicator stays up until the request answers.
        if (item.getFpsFlag() == 1 && !FileRequests.canAccessFile(item, fileParams)) {
            if (!NetworkChecker.isAvailable(getActivity())) {
                ToastUtils.showDefaultError(getActivity());
                return;
            }
            showLoading();
            FileRequests.requestFileInfo(new FileActionParams.FileActionParamsBuilder().withAnchor(view).withFile(item).withPath(groupId).withContext(getActivity()).withSubtitle(toString()).withMultiSelect(true).withIndex(1).withCount(5).build());
        } else {
            handleItemClick(item, view);
        }
    }

    @Override
    public void onFileItemLongClick(View view, int position, FileModel2 item) {
        // Long press does nothing in folder-only views, so those views never enter selection mode.
        if (fileParams.isNotOnlyFolderView()) {
            updateSelectionMode();
            // A long press enters or leaves selection first, then marks the pressed item. Items
            // without access are toggled on the adapter directly and skip the usual selection
            // handling.
            if (item.getFpsFlag() == 1 && !FileRequests.canAccessFile(item, fileParams)) {
                listAdapter.toggleItem(item);
            } else {
                toggleSelection(item);
            }
        }
    }

    /**
     * Leaves selection mode after the delay so the move or copy chooser can open first.
     */
    protected void refreshAfterDelay(long delaySeconds) {
        rx.f_2.b(delaySeconds, TimeUnit.SECONDS).a(rx.a.b.a_2.a()).a(new g_2<Long>() {
            @Override
            public void a() {
            }

            @Override
            public void a(Throwable throwable) {
            }

            @Override
            public void a(Long aLong) {
                updateSelectionMode();
            }
        });
    }

    public void onEventMainThread(FileModels.FileItemParams event) {
        // Only rename results with position 10 are handled. An index of -1 updates the matching
        // item's name in any fragment type.
        if (event != null && event.position == 10) {
            if (event.source.isSuccess() && event.file != null && event.index == -1) {
                // Only the first item whose file id matches gets the new name. No match means no
                // change.
                e_2.a(listAdapter.getItems()).a(item -> matchesRenamedFile(event, item)).c().a(item -> applyRenamedFile(event, item));
            } else if (fragmentType == 1 || fragmentType == 0) {
                if (event.file != null && event.source != null && event.source.isSuccess()) {
                    e_2.a(listAdapter.getItems()).a(item -> matchesRenamedFileInList(event, item)).c().a(item -> applyRenamedFileInList(event, item));
                } else if (event.source != null && event.source.isSuccess()) {
                    onRefresh();
                }
            }
        }
    }

    private static boolean matchesRenamedFile(FileModels.FileItemParams event, FileModel2 item) {
        return item.getFileId().equals(event.file.getFileId());
    }

    private void applyRenamedFile(FileModels.FileItemParams event, FileModel2 item) {
        item.setName(event.name);
        listAdapter.notifyDataSetChanged();
    }

    private static boolean matchesRenamedFileInList(FileModels.FileItemParams event, FileModel2 item) {
        return item.getFileId().equals(event.file.getFileId());
    }

    private void applyRenamedFileInList(FileModels.FileItemParams event, FileModel2 item) {
        item.setName(event.name);
        listAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(FileEntryEvent event) {
        // Applies only to events addressed to this fragment by name. Each entry renames the first
        // item with that file id, and ids not in the list are ignored.
        if (event != null && IdentityUtils.matches(this, event.getName())) {
            if (fileParams != null && listAdapter != null) {
                Map<String, String> nameEntry = event.getEntry().getNameMap();
                for (Map.Entry<String, String> entry : nameEntry.entrySet()) {
                    String fileId = entry.getKey();
                    String newName = entry.getValue();
                    for (FileModel2 result : listAdapter.getItems()) {
                        if (result.getFileId().equals(fileId)) {
                            result.setName(newName);
                            break;
                        }
                    }
                }
                listAdapter.notifyDataSetChanged();
            } else {
                showRefreshing();
            }
        }
    }

    public void onEventMainThread(CacheSettingsBase event) {
        if (event != null && listAdapter != null) {
            // Marks every item as not downloaded after cache settings change, so no stale
            // downloaded badge remains.
            synchronized (FileListFragment.this) {
                for (FileModel2 model : listAdapter.getItems()) {
                    model.setDownloaded(false);
                }
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(RefreshEvent event) {
        if (event.getFlag()) {
            // A refresh event reloads only the fragment the user is currently seeing.
            if (getUserVisibleHint()) {
                onRefresh();
            }
        }
    }

    public void setMenuCountListener(MenuCountListener menuCountListener) {
        this.menuCountListener = menuCountListener;
    }

    private static void doNothing() {
    }

    @Override
    public void onHeaderImageSuccess(HeaderImageResult result) {
    }

    @Override
    public void onImageSelected(AlbumImage image) {
    }

    @Override
    public void onImagePathSelected(String path) {
    }

    @Override
    public void onError(String id, int code, String message) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.p6;
    }

    @Override
    public void onHeaderImageFailed(HeaderImageResult result) {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    protected boolean isFileListMode() {
        return true;
    }

    public boolean canShowMenu() {
        return true;
    }

    public interface FileListCallback {

        void setShowShare(boolean showShare);

        void setShowDelete(boolean showDelete);

        void setUploadVisible(boolean visible);

        void onShowBottomChanged(boolean isShow);

        boolean isSelectionMode();

        void setEditable(boolean hasMultiple);

        void onSearchChanged(boolean changed);

        void onItemSelected(int position);

        void onCountChanged(int size);

        void setActionsVisible(boolean show, boolean certainFile);

        String getItemTitle(int position);
    }

    public interface MenuCountListener {
        void setMenuCount(int count);
    }

    private class BottomOptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ArrayList<FileModel2> selectedItems = listAdapter.getSelectedItems();
            // An empty or null selection makes every bottom action a no-op.
            if (selectedItems == null || selectedItems.isEmpty()) {
                return;
            }
            switch (v.getId()) {
                case R.id.bottom_opt_download:
                    downloadItems(selectedItems);
                    break;
                case R.id.bottom_opt_move:
                    moveItems(selectedItems);
                    refreshAfterDelay(1);
                    break;
                case R.id.bottom_opt_copy:
                    copyItems(selectedItems);
                    refreshAfterDelay(1);
                    break;
                case R.id.bottom_opt_delete:
                    deleteItems(selectedItems);
                    break;
            }
        }
    }
}
