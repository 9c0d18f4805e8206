package com.melverel.cloudoffice.UI.File.fragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.c.a.d_2;
import com.c.a.e_2;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.FileGridListAdapter;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.callback.ViewModeListener;
import com.melverel.cloudoffice.UI.File.model.FileListConfig;
import com.melverel.cloudoffice.UI.File.model.FileListParams;
import com.melverel.cloudoffice.UI.File.model.FileListResult3;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FileRequests;
import com.melverel.cloudoffice.UI.File.mvp.view.FileCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileDetailCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileListView;
import com.melverel.cloudoffice.UI.File.mvp.view.FileLoadCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileLockCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileMarkCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileMoveCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileOpenCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileOperationCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileShareCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageActionCallback;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;

/**
 * Hosts the file list and grid. It keeps paging state in fileParams and mirrors selection and menu
 * state to the FileListCallback listener.
 */
public class FileListFragment extends FileBaseFragment implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, com.github.clans.fab.a_2.b_2,
        FileListAdapter.OnItemActionListener, FileListAdapter.OnSelectionChangeListener, ViewModeListener,
        FileListView, FileCallback, FileLoadCallback, FileMoveCallback, FileRenameCallback, FileOperationCallback,
        FileOpenCallback, FileStarCallback, FileLockCallback, FileMarkCallback, FileDetailCallback, FileShareCallback,
        MessageActionCallback, AlbumHelper.Callback, SwipeRefreshLayout.OnRefreshListener {
    protected FileListParams fileParams;
    public FileListResult3 currentData;
    protected FileListCallback listener;

    public String currentType;

    boolean hasMore;
    private Toolbar toolbar;
    protected boolean selectMode;
    private int lastIndex;
    protected int viewMode;
    protected boolean fileMode;// 是文件（列表和网格）视图

    private boolean isEmptyState;
    private boolean canRefresh;

    private ListPopupMenu groupMenu;

    private ActionDialog fileHelper;

    private FileModel2 selectedItem;


    private TalkGroupPresenter messageHelper;

    private Tgroup group;

    private boolean hasExtra;
    private ArrayList<FilePathModel> pathModels;
    private FilePathModel currentFolder;

    ListPopupMenu popupMenu;
    private ListPopupMenu popupMenu2;


    private LinearLayoutManager layoutManager;

    @BindView(R.id.tvSort)
    TextView tvSort;

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter mListView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    TextView pathText;

    @BindView(R.id.change_edit_view)
    ImageView change_edit_view;

    @BindView(R.id.divider)
    View divider;

    private int pageIndex2;
    private String[] sortLabels;

    protected FileListAdapter listAdapter;


    private boolean isFiltering;
    FileOpenCallback dataSource;
    protected boolean isEditMode;
    final String fileTag;
    protected FileListConfig fileDataSource;
    protected boolean hasPendingClick;

    public interface FileListCallback {
        boolean isSelectionMode();

        void setActionsVisible(boolean visible, boolean ismy);

        void onCountChanged(int count);

        String getItemTitle(int count);

        void onItemSelected(int count);

        void setEditable(boolean visible);

        void onSearchChanged(boolean visible);

        void setShowShare(boolean visible);

        void setShowDelete(boolean visible);

        void setUploadVisible(boolean visible);

        void onShowBottomChanged(boolean visible);
    }

    public interface MenuCountListener {
        void setMenuCount(int count);
    }

    private static void disableMove(FileListCallback visible) {
        visible.onSearchChanged(false);
    }

    private static void disableCopy(FileListCallback visible) {
        visible.setShowShare(false);
    }

    private static void disableShare(FileListCallback visible) {
        visible.setShowDelete(false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The select-all toggle depends on comparing the selected count with the number of rows
        // that can be selected.
        if (listAdapter.isSelectMode()) {
            updateSelectionMenu();
            if (listAdapter.getSelectedItems() != null && listAdapter.getItems() != null) {
                // 统计可被选中的文件数
                int selectableCount = 0;
                for (FileModel2 item : listAdapter.getItems()) {
                    if (!item.isSystemDirType2() && !item.isSystemDirType3()
                            && (item.getFpsFlag() != 1 || FileRequests.canAccessFile(item, fileParams))) {
                        selectableCount++;
                    }
                }
                // Only an exact match counts as fully selected. For example, 10 rows with 2 system
                // folders give 8 selectable rows, so selecting those 8 sets editable to true.
                if (listAdapter.getSelectedItems().size() == selectableCount) {
                    d_2.b(listener).a(o -> {//全选
                        enableEditable(o);
                    });
                } else {
                    d_2.b(listener).a(o -> {//取消全选
                        disableEditable(o);
                    });
                }


            }

        }
        // Outside select mode the upload action is always hidden.
        if (!listAdapter.isSelectMode()) {
            d_2.b(listener).a(o -> {
                hideUpload(o);
            });
        }
    }

    private static void enableEditable(FileListCallback callback) {
        callback.setEditable(true);
    }

    private static void disableEditable(FileListCallback callback) {
        callback.setEditable(false);
    }

    private static void hideUpload(FileListCallback callback) {
        callback.setUploadVisible(false);
    }

    /**
     * Returns false when the selection was handled by moving it, and true when nothing is selected
     * so the caller can go on with its default handling.
     */
    public boolean handleBack2() {
        ArrayList<FileModel2> models = listAdapter.getSelectedItems();
        if (models != null && !models.isEmpty()) {
            moveItems(models);
            // The list reloads after a 1 ms delay, so the move request is issued before the reload
            // starts.
            refreshAfterDelay(1L);
            return false;
        }
        return true;
    }

    /**
     * Same return rule as handleBack2: false means the selection was downloaded, true means
     * nothing was selected.
     */
    public boolean downloadSelected() {
        ArrayList<FileModel2> models = listAdapter.getSelectedItems();
        if (models != null && !models.isEmpty()) {
            downloadItems(models);
            return false;
        }
        return true;
    }

    /**
     * The listener is told only when setEditMode2 reports a change, and it receives the inverse of
     * the requested flag.
     */
    public void setEditMode(boolean selected) {
        if (setEditMode2(selected)) {
            d_2.b(listener).a(o -> {
                applyEditable(selected, o);
            });
        }
    }

    private static void applyEditable(boolean selected, FileListCallback callback) {
        callback.setEditable(!selected);
    }

    /**
     * The popup is rebuilt on every call, so hiding items below always starts from a fresh menu.
     */
    public void showActionMenu() {
        d_2.b(toolbar).a(o -> {
            createToolbarMenu(o);
        });

        // In group mode, items 0 to 2 depend on how many selected rows have fps flag 1. If all do,
        // only item 0 shows. If none do, items 1 and 2 show. A mix hides all three.
        if (fileParams.hasGroup()) {
            int hasFolder = (int) e_2.a(listAdapter.getSelectedItems()).a(item -> isFolderItem(item)).b();
            if (hasFolder == listAdapter.getSelectedItems().size()) {
                popupMenu.setItemHidden(0, false);
                popupMenu.setItemHidden(1, true);
                popupMenu.setItemHidden(2, true);
            } else if (hasFolder == 0) {
                popupMenu.setItemHidden(0, true);
                popupMenu.setItemHidden(1, false);
                popupMenu.setItemHidden(2, false);
            } else if (hasFolder < listAdapter.getSelectedItems().size()) {
                popupMenu.setItemHidden(0, true);
                popupMenu.setItemHidden(1, true);
                popupMenu.setItemHidden(2, true);
            }

            // This runs after the block above, so it can reveal items 0 to 2 again. At the group
            // share root, items 4 to 6 are always hidden.
            if (fileParams.isGroupShareRoot()) {
                popupMenu.setItemHidden(4, true);
                popupMenu.setItemHidden(5, true);
                popupMenu.setItemHidden(6, true);
            } else {
                // Items 0 to 6 (except 3) are all shown only when FileRequests.canShareTo rejects
                // at least one selected row for the current group.
                if (e_2.a(listAdapter.getSelectedItems()).a(item -> isHiddenFile(item)).c().c()) {
                    popupMenu.setItemHidden(0, false);
                    popupMenu.setItemHidden(1, false);
                    popupMenu.setItemHidden(2, false);
                    popupMenu.setItemHidden(4, false);
                    popupMenu.setItemHidden(5, false);
                    popupMenu.setItemHidden(6, false);
                } else {
                    popupMenu.setItemHidden(4, true);
                    popupMenu.setItemHidden(5, true);
                    popupMenu.setItemHidden(6, true);
                }
            }

        } else {
            // Outside group mode the count is of starred rows. All starred shows item 0, none
            // starred shows item 1, and a mix hides both.
            int hasFolder = (int) e_2.a(listAdapter.getSelectedItems()).a(item -> isSelectable(item)).b();
            if (listAdapter.getSelectedItems().size() == hasFolder) {
                popupMenu.setItemHidden(0, false);
                popupMenu.setItemHidden(1, true);
            } else if (hasFolder == 0) {
                popupMenu.setItemHidden(1, false);
                popupMenu.setItemHidden(0, true);
            } else if (hasFolder < listAdapter.getSelectedItems().size()) {
                popupMenu.setItemHidden(0, true);
                popupMenu.setItemHidden(1, true);
            }
        }
        popupMenu.show();
    }

    private void createToolbarMenu(Toolbar toolbar) {
        // Group lists and FileGroupMainListFragment subclasses use the secondary menu. The index
        // layout above assumes the matching menu.
        if (fileParams.hasGroup()) {
            popupMenu = getSecondaryPopupMenu(getActivity(), this.toolbar);
        } else if (FileGroupMainListFragment.class.isAssignableFrom(getClass())) {
            popupMenu = getSecondaryPopupMenu(getActivity(), this.toolbar);
        } else {
            popupMenu = getPrimaryPopupMenu(getActivity(), this.toolbar);
        }

    }

    /**
     * Tests fps flag 1, the same flag that onPrepareOptionsMenu treats as access-restricted.
     */
    private static boolean isFolderItem(FileModel2 item) {
        return item.getFpsFlag() == 1;
    }

    private boolean isHiddenFile(FileModel2 item) {
        return !FileRequests.canShareTo(item, fileParams.getGroupId());
    }

    private static boolean isSelectable(FileModel2 item) {
        return item.isStarred();
    }

    public boolean isDescendingSort() {
        return fileParams.hasGroupShare();
    }

    /**
     * Category 2 is checked first, so it wins over share and view-mode settings. Group lists use
     * type 3, all others use type 5.
     */
    protected FileListAdapter createAdapter() {
        if (fileParams.getFileCategory() == 2 && fileParams.hasGroup()) {
            return new FileListAdapter(getActivity(), 3, this);
        } else if (fileParams.getFileCategory() == 2) {
            return new FileListAdapter(getActivity(), 5, this);
        }

        // Only non-shared lists can use the grid. A group list needs fileMode with viewMode 1, and
        // a personal list needs fileMode with any viewMode other than 0. Shared lists fall through
        // to type 1.
        if (!fileParams.isShareFile() && !fileParams.isShowAllOtherShare()) {
            if (fileParams.hasGroup()) {
                if (fileMode && viewMode == 1) {
                    return new FileGridListAdapter(getActivity(), this, fileParams.getFileId());
                }
                return new FileListAdapter(getActivity(), 4, this, fileParams.getFileId());
            }
            return fileMode ?
                    (viewMode == 0 ? new FileListAdapter(getActivity(), this, fileParams.getFileId()) : new FileGridListAdapter(getActivity(), this, fileParams.getFileId()))
                    : new FileListAdapter(getActivity(), this, fileParams.getFileId());
        }
        return new FileListAdapter(getActivity(), 1, this);

    }

    protected void loadData() {
        if (presenter == null)
            presenter = newPresenter();

        // Clears any pending click before each request.
        hasPendingClick = false;
        ((FilePresenter) presenter).loadFileList(groupId, fileParams, hasMore);
    }

    /**
     * Advances the page offset. hasMore is cleared before loadData, so loadFileList sees a paging
     * request, not a refresh.
     */
    protected void loadMore() {
        mListView.setState(ListViewExtensionFooter.State.LOADING);
        // While filtering, the next page starts at the number of rows already shown, because a
        // filtered list cannot be paged by fixed steps.
        if (isFiltering && listAdapter != null && fileParams != null) {
            fileParams.setOffset(listAdapter.getCount());
        } else {
            lastIndex = fileParams.getOffset();
            // Plain paging adds one page. For example, offset 30 with limit 30 requests from 60.
            fileParams.setOffset(lastIndex + fileParams.getLimit());
        }
        hasMore = false;
        loadData();
        // Filtering applies to one page load only and is cleared after the request is issued.
        isFiltering = false;
    }

    /**
     * A refresh restarts from offset 0 with hasMore true, and also reloads the deleted-file list.
     */
    @Override
    public void onRefresh() {
        if (fileParams != null) {
            fileParams.setOffset(0);
        }
        hasMore = true;
        loadData();
        if (presenter != null) {
            ((FilePresenter) presenter).loadDeletedFiles(groupId);
        }
        // The limit is reset to 30 after loadData has been called, so the new limit applies to the
        // following requests.
        if (fileParams != null) {
            fileParams.setLimit(30);
        }
    }

    /**
     * Unlike onRefresh, this sends hasMore false and leaves the limit unchanged.
     */
    public void reloadList() {
        fileParams.setOffset(0);
        hasMore = false;
        loadData();
        if (presenter != null) {
            ((FilePresenter) presenter).loadDeletedFiles(groupId);
        }
    }

    public void refreshList() {
        showLoading();
        onRefresh();
    }

    public void showRefreshing() {
        Logger.info("refresh", "refreshWithPullLoading setRefreshing true");
        d_2.b(mRefreshLayout).a(o -> {
            startRefreshing(o);
        });
    }

    private void startRefreshing(SwipeRefreshLayout layout) {
        mRefreshLayout.setRefreshing(true);
    }

    /**
     * Skips the reload while a pull-to-refresh is running, so two list requests are not in flight
     * at once.
     */
    public void reloadIfIdle() {
        if (!mRefreshLayout.isRefreshing()) {
            reloadList();
        }
    }

    /**
     * 从列表中移除多个文件
     *
     * @param models 删除元素列表
     */
    public void removeItems(ArrayList<FileModel2> models) {
        // Rows not present in the adapter are skipped, but the offset and total below still drop
        // by the full size of models.
        for (FileModel2 item : models) {
            if (listAdapter.getItems() != null && listAdapter.getItems().contains(item)) {
                listAdapter.getItems().remove(item);
            }
        }
        // Keeps the paging offset in line with the shortened list. For example, offset 60 with 3
        // removed gives 57, so the next page does not skip rows.
        int newOffset = fileParams.getOffset() - models.size();
        currentData.setCount(currentData.getCount() - models.size());
        fileParams.setOffset(newOffset);
        listAdapter.notifyDataSetChanged();

        if (currentData != null) {
            // The load-more footer stays available only while the server total is above the rows
            // shown and at least one row remains.
            if (currentData.getCount() > listAdapter.getItems().size() && listAdapter.getItems().size() > 0) {
                mListView.setState(ListViewExtensionFooter.State.RESET);
            } else {
                mListView.setState(ListViewExtensionFooter.State.HIDE);
            }
            // Fewer than 5 rows left while the server holds more triggers a full refresh, so the
            // screen is not left almost empty.
            if (listAdapter.getItems() != null && (listAdapter.getItems().size() < 5 && listAdapter.getItems().size() < currentData.getCount())) {
                onRefresh();
            } else {
                updateEmptyState();
            }
        } else {
            updateEmptyState();
        }
    }


    private void updateEmptyState() {
        hideLoading17();
        if (listAdapter.getCount() > 0) {
            hideEmptyView();
        } else {
            updateEmptyView();
        }
    }

    protected void refreshEmptyState2() {
        if (listAdapter != null) {
            if (listAdapter.getCount() > 0) {
                hideEmptyView();
            } else {
                updateEmptyView();
            }
        }
    }

    public void setEditViewVisible(boolean visible) {
        if (visible) {
            change_edit_view.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            change_edit_view.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    @Override
    protected void hideEmptyView() {
        super.hideEmptyView();
        // The edit toggle follows the empty state only when canRefresh is set.
        if (canRefresh) {
            setEditViewVisible(true);
        }
    }

    @Override
    protected void updateEmptyView() {
        super.updateEmptyView();
        if (canRefresh) {
            setEditViewVisible(false);
        }
    }

    /**
     * 删除文件，如果有指定文件类型，直接重新调接口，没有指定文件类型则先删除缓存文件，在重新调用接口
     */

    public void removeItemsAndRefresh(ArrayList<FileModel2> models) {
        // With a file type filter set, the local list is not edited. The list is reloaded from the
        // server unless a refresh is already running.
        if (!TextUtils.isEmpty(currentType)) {
            reloadIfIdle();
            return;
        }

        for (FileModel2 item : models) {
            if (listAdapter.getItems() != null && listAdapter.getItems().contains(item)) {
                listAdapter.getItems().remove(item);
            }
        }
        int newOffset = fileParams.getOffset() - models.size();
        currentData.setCount(currentData.getCount() - models.size());
        fileParams.setOffset(newOffset);
        listAdapter.notifyDataSetChanged();
        if (listAdapter.getCount() > 0) {
            hideEmptyView();
        } else {
            updateEmptyView();
        }
        if (currentData != null) {
            Logger.error("fileListModel.getCount()" + currentData.getCount() + "mAdapter.getCount()" + listAdapter.getCount());
            // Unlike removeItems, the footer is reset here even when no rows remain.
            if (currentData.getCount() > listAdapter.getItems().size()) {
                mListView.setState(ListViewExtensionFooter.State.RESET);
            } else {
                mListView.setState(ListViewExtensionFooter.State.HIDE);
            }
            // Same refill rule as removeItems. It triggers only a refresh, and the empty state was
            // already updated above.
            if (listAdapter.getItems() != null && (listAdapter.getItems().size() < 5 && listAdapter.getCount() < currentData.getCount())) {
                onRefresh();
            }
        }
    }

    /**
     * Clears the rows and hides the footer. Either view may still be unset, so both are
     * null-checked.
     */
    public void resetAdapter() {
        if (listAdapter != null) {
            listAdapter.clearItems();
        }
        if (mListView != null) {
            mListView.setState(ListViewExtensionFooter.State.HIDE);
        }

    }

    public void showLoadedContent() {
        hideEmptyView();

    }

    public void updateSortText() {
        if (fileMode && sortLabels != null) {
            // getSortType must return a valid index into sortLabels. Nothing is shown until the
            // labels are set and the list is in file mode.
            tvSort.setText(sortLabels[getSortType()]);
        }
    }

}
