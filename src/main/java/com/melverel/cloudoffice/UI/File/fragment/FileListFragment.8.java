package com.melverel.cloudoffice.UI.File.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.c.a.d_2;
import com.c.a.e_2;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.activity.FileSearchActivity;
import com.melverel.cloudoffice.UI.File.activity.MainSearchActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.adapter.FilePathAdapter;
import com.melverel.cloudoffice.UI.File.callback.ViewModeListener;
import com.melverel.cloudoffice.UI.File.event.CellEvent;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.File.event.TargetEvent;
import com.melverel.cloudoffice.UI.File.event.TextWithFlag;
import com.melverel.cloudoffice.UI.File.model.FileDetailResult;
import com.melverel.cloudoffice.UI.File.model.FileListParams;
import com.melverel.cloudoffice.UI.File.model.FileStateResult;
import com.melverel.cloudoffice.UI.File.model.FileTagInfo;
import com.melverel.cloudoffice.UI.File.model.ListPair;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.mvp.view.FileBatchCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileDetailCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileLoadCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileLockCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileMarkCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileMoveCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileOpenCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileViewCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageActionCallback;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskPagerFragment;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Stack;

public class FileListFragment extends FileBaseFragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, com.github.clans.fab.a_2.b_2,
        FileListAdapter.OnItemActionListener, FileListAdapter.OnSelectionChangeListener,
        ViewModeListener,
        ItemSelectCallback, FileBatchCallback, FileLoadCallback, FileMoveCallback, FileViewCallback,
        FileCallback, FileRenameCallback, FileOpenCallback, FileStarCallback, FileLockCallback, FileMarkCallback, FileDetailCallback, MessageActionCallback, AlbumHelper.Callback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_group_avatar)
    ImageView groupAvatar;

    @BindView(R.id.tv_group_name)
    TextView groupName;

    @BindView(R.id.switch_group_layout)
    View switchGroupLayout;

    private ListPopupMenu groupMenu;

    private Toolbar toolbar;

    public interface FileListCallback {

        void setActionsVisible(boolean visible, boolean isStar);

        boolean isSelectionMode();

        void onCountChanged(int count);

        String getItemTitle(int pos);

        void onItemSelected(int pos);

        void setEditable(boolean flag);

        void onSearchChanged(boolean flag);

        void setShowShare(boolean flag);

        void setShowDelete(boolean flag);

        void setUploadVisible(boolean flag);

        void onShowBottomChanged(boolean show);

    }


    protected FileListCallback listener;

    public interface MenuCountListener {
        public void setMenuCount(int count);
    }


    private FilePathAdapter pathAdapter;

    protected FileListAdapter listAdapter;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter mListView;

    protected boolean selectMode;


    @BindView(R.id.floating_menu_button)
    protected FloatingActionButtonMenu floatingActionButtonMenu;


    protected View headerView;

    TextView pathText;


    private TalkGroupPresenter messageHelper;


    FileRenameCallback dataSource;

    protected FileListParams fileParams;

    private FileModel2 selectedItem;

    boolean hasMore;

    private int pageIndex2;

    private boolean busy;

    /**
     * A null group leaves the header as it is.
     */
    public void showGroupInfo(AccountManager2.AccountGroup group) {
        // Each MethodBeat.i is matched by MethodBeat.o with the same id on every return path. Any
        // new early return needs its own o call.
        MethodBeat.i(49946);
        if (group == null) {
            MethodBeat.o(49946);
            return;
        }
        UrlUtils.loadImage(groupAvatar, group.getAvatar());
        groupName.setText(group.getName());
        MethodBeat.o(49946);
    }

    /**
     * group must be non-null, because its gid is read before any check. An empty gid switches the
     * share list to showing all groups.
     */
    public void onGroupChanged(AccountManager2.AccountGroup group) {
        MethodBeat.i(49947);
        if (TextUtils.isEmpty(group.getGid())) {
            FileAllOtherShareListFragment.showAllGroups = true;
        } else {
            FileAllOtherShareListFragment.showAllGroups = false;
        }
        // Type, star and sysdir are reset before the reload, so the new group opens with default
        // filters.
        fileParams.setType(0);
        fileParams.setStar(false);
        fileParams.setShowSysdir(1);
        groupId = group.getGid();
        // The gid is also written into the arguments so that it is kept when the fragment is
        // recreated.
        getArguments().putString("key_common_gid", groupId);
        showGroupInfo(group);
        refreshList();

        if (fileParams.isShowAllOtherShare()) {
            getActivity().setTitle(getString(R.string.bp6));
        } else {
            getActivity().setTitle(getString(R.string.b3_));
        }
        ((FilePresenter) presenter).loadDeletedFiles(groupId);
        resetAdapter();
        // The list scrolls to the top so the new group's content starts at the first row.
        mListView.setSelection(0);
        MethodBeat.o(49947);
    }


    public void reloadFiles() {
        MethodBeat.i(49948);
        if (isShareFolder()) {
            ((FilePresenter) presenter).onFileChangeIgnored(groupId, false);
        }
        MethodBeat.o(49948);
    }

    @Override
    public void onStar(FileDetailResult result) {
        MethodBeat.i(49949);
        hideLoading17();
        if (result.isSuccess()) {
            result.setMessage(getString(R.string.cuo));
            if (listAdapter.isSelectMode()) {
                updateSelectionMode();
            }
        } else {
            showResultToast(groupId, result);
        }
        MethodBeat.o(49949);
    }

    public void onEventMainThread(CellEvent event) {
        MethodBeat.i(49950);
        if (event != null) {
            hideLoading17();
            // Only row 1 events with an attached activity show the toast. Any non-null event still
            // hides the loading indicator.
            if (event.getRow() == 1 && getActivity() != null) {
                // The toast is suppressed while busy is set.
                if (!busy) {
                    ToastUtils.showWithType(getActivity(), getString(R.string.cuo), 1);
                }
            }
        }
        MethodBeat.o(49950);
    }

    @Override
    public void onLock(FileDetailResult result) {
        MethodBeat.i(49951);
        hideLoading17();
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            if (listAdapter.isSelectMode()) {
                updateSelectionMode();
            }
            // In the starred view the list is reloaded, since the change may alter which rows
            // belong there. Otherwise a redraw is enough.
            if (fileParams.isStar()) {
                showRefreshing();
            } else {
                listAdapter.notifyDataSetChanged();
            }

            FileListFragment fragment = this;
            d_2.b(result.getFile()).a(file -> fragment.openFileInfo(file));
        }
        MethodBeat.o(49951);
    }

    private void openFileInfo(FileModel2 fileModel2) {
        MethodBeat.i(50015);
        TargetEvent.post(fileModel2.getParentId(), FileListFragment.this);
        MethodBeat.o(50015);
    }

    @Override
    public void onListLoaded(FileDetailResult result, ArrayList<FileModel2> list) {
        MethodBeat.i(49952);
        loadFileList(result, list, true);
        MethodBeat.o(49952);
    }

    /**
     * On success, first clears the cached root id if it is among the listed files. It then
     * optionally notifies the home list, removes the items, leaves edit mode and refreshes. On
     * failure only the loading indicator is hidden.
     */
    private void loadFileList(FileDetailResult result, ArrayList<FileModel2> list, final boolean updateHome) {
        MethodBeat.i(49953);
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            // Clear the stored root folder of the group if it is one of the listed files
            try {
                final String groupCid = SettingManager.getInstance().getFileSettings().getRootId(groupId);
                FileListFragment fragment = this;
                e_2.a(list).a((com.c.a.a.d_2<FileModel2>) fileModel2 -> matchesGroup(groupCid, fileModel2))
                        .c().a(fileModel2 -> fragment.clearCache(fileModel2));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // updateHome is true when called from onListLoaded.
            if (updateHome) {
                EventBusUtil.post(new FileModels.ListEvent(8, result, list, FileListFragment.this.toString()));
            }
            removeItems(list);
            exitEditModeIfActive();
            updatePathSelectable();
            onRefresh();
        } else {
            hideLoading17();
        }
        MethodBeat.o(49953);
    }

    private static boolean matchesGroup(String currentGroup, FileModel2 fileModel2) {
        MethodBeat.i(50014);
        // An empty or null cached id never matches, so a group with no stored root leaves the
        // cache untouched.
        boolean matches = !TextUtils.isEmpty(currentGroup) && currentGroup.equals(fileModel2.getFileId());
        MethodBeat.o(50014);
        return matches;
    }

    private void clearCache(FileModel2 fileModel2) {
        MethodBeat.i(50013);
        // Removes the whole cached root id of the current group, not anything specific to the file
        // passed in.
        SettingManager.getInstance().getFileSettings().removeRootId(groupId);
        MethodBeat.o(50013);
    }

    /**
     * The path bar is selectable only while the list has items. A null adapter leaves it
     * unchanged.
     */
    private void updatePathSelectable() {
        MethodBeat.i(49954);
        if (listAdapter != null) {
            if (listAdapter.getCount() > 0) {
                d_2.b(pathAdapter).a(filePathAdapter -> showPathAdapter(filePathAdapter));
            } else {
                d_2.b(pathAdapter).a(filePathAdapter -> hidePathAdapter(filePathAdapter));
            }
        }
        MethodBeat.o(49954);
    }

    private static void showPathAdapter(FilePathAdapter filePathAdapter) {
        MethodBeat.i(50012);
        filePathAdapter.setSelectable(true);
        MethodBeat.o(50012);
    }

    private static void hidePathAdapter(FilePathAdapter filePathAdapter) {
        MethodBeat.i(50011);
        filePathAdapter.setSelectable(false);
        MethodBeat.o(50011);
    }

    @Override
    public void onOpen(FileDetailResult result) {
        MethodBeat.i(49955);
        hideLoading17();
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            if (listAdapter.isSelectMode()) {
                updateSelectionMode();
            }
            listAdapter.notifyDataSetChanged();
            FileModel2 openItem = null;

            // A result carrying a file list takes precedence over a single file. Only its first
            // element is treated as the opened folder, so the list must not be empty. In that
            // branch openItem stays null, and the event below is posted with an empty name.
            if (result.getFiles() != null) {
                onFolderOpened((FileModel2) result.getFiles().get(0));
                onRefresh();
            } else if (result.getFile() != null) {
                openItem = result.getFile();
                TargetEvent.post(result.getFile().getParentId(), FileListFragment.this);
                onFolderOpened(result.getFile());
            }

            // Both fragment types post the same event and differ only in the last argument. Any
            // other type posts nothing.
            if (fragmentType == 1) {
                FileModels.ItemEvent params;
                params = new FileModels.ItemEvent(10, openItem, result, openItem == null ? "" : openItem.getName(), 0);
                EventBusUtil.post(params);
            } else if (fragmentType == 0) {
                FileModels.ItemEvent params;
                params = new FileModels.ItemEvent(10, openItem, result, openItem == null ? "" : openItem.getName(), 1);
                EventBusUtil.post(params);
            }
        }
        MethodBeat.o(49955);
    }

    protected void onFolderOpened(FileModel2 model) {
        MethodBeat.i(49956);
        // A parent id of "0" marks a top-level folder. The title text is posted only there, and
        // only when the params carry no group.
        if ("0".equals(model.getParentId()) && !fileParams.hasGroup()) {
            EventBusUtil.post(new TextWithFlag(model.getNewName(), true));
        }
        MethodBeat.o(49956);
    }

    @Override
    public void onMove(FileDetailResult result) {
        MethodBeat.i(49957);
        hideLoading17();
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            reloadList();

            TargetEvent.post(result.getTargetId(), FileListFragment.this);
            openFolderItem(result.getFile());
        }
        MethodBeat.o(49957);
    }

    @Override
    public void onOperationDone(FileDetailResult result) {
        MethodBeat.i(49958);
        hideLoading17();
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            onRefresh();
        }
        MethodBeat.o(49958);
    }

    /**
     * selectMode takes the returned state only on success. onDownload runs either way.
     */
    @Override
    public void onFileLoaded(FileStateResult result) {
        MethodBeat.i(49959);
        if (result.isSuccess()) {
            selectMode = result.isEnabled();
        }
        onDownload();
        MethodBeat.o(49959);
    }

    /**
     * A new sort type and order is applied, and the list scrolls back to the top, since the old
     * position no longer matches the new order.
     */
    @Override
    public void onMarkAdded(FileTagInfo tagInfo) {
        MethodBeat.i(49960);
        hideLoading17();
        fileParams.setType(tagInfo.getType());
        fileParams.setAsc(tagInfo.getAsc());
        updateSortText();
        showRefreshing();
        mListView.setSelection(0);
        MethodBeat.o(49960);
    }

    @Override
    public void onMarkRemoved(FileTagInfo tagInfo) {
        MethodBeat.i(49961);
        hideLoading17();
        MethodBeat.o(49961);
    }

    private int fileCount;


    private ArrayList<FilePathModel> pathList;
    private boolean canRefresh;


    protected int fragmentType;

    private FilePathModel currentFolder;

    private ActionDialog fileHelper;

    public Stack<ListPair> pathStack;


    /**
     * Success shows the result's own message. Failures use either a common error text or a
     * group-specific error, as the result selects.
     */
    public void showResultToast(String groupId, FileDetailResult result) {
        MethodBeat.i(49962);
        if (result.isSuccess()) {
            ToastUtils.showWithType(getActivity(), result.getMessage(), 1);
        } else if (result.useCommonMessage()) {
            ToastUtils.showError(getActivity(), result.getCode(), getResources().getString(R.string.b5r));
        } else {
            ToastUtils.showGroupError(getActivity(), groupId, result.getCode(), result.getMessage());
        }
        MethodBeat.o(49962);
    }

    public void setEmptyText(String text) {
        MethodBeat.i(49963);
        ((CommonEmptyView) emptyView).setText(text);
        MethodBeat.o(49963);
    }

    /**
     * Category 2 has its own empty text. Every other category shares one default.
     */
    protected String getEmptyMessage() {
        MethodBeat.i(49964);
        if (fileParams.getFileCategory() == 2) {
            String string = getString(R.string.b0i);
            MethodBeat.o(49964);
            return string;
        }
        String string2 = getString(R.string.b4g);
        MethodBeat.o(49964);
        return string2;
    }

    public boolean isAtRoot() {
        MethodBeat.i(49965);
        // A null or empty folder list both count as root.
        if (getFolderList() != null && getFolderList().size() > 0) {
            MethodBeat.o(49965);
            return false;
        }
        MethodBeat.o(49965);
        return true;
    }

    protected void openFolderAt(int index) {
        MethodBeat.i(49966);
        // index must be a valid position in pathList. An out-of-range index throws, and nothing
        // here clamps it.
        FilePathModel pathModel = pathList.get(index);
        FileModel2 folderModel = new FileModel2(0);
        folderModel.setFileId(pathModel.getCid());
        folderModel.setName(pathModel.getName());
        folderModel.setGridId(pathModel.getGrid());
        folderModel.setThumbSource(pathModel.getCm());
        // A sysdir of -1 means no value is set, so the system-dir field of the new model keeps its
        // constructor default.
        if (pathModel.getSysdir() != -1) {
            folderModel.setSystemDir(pathModel.getSysdir());
        }
        openFolderItem(folderModel);
        MethodBeat.o(49966);
    }

    /**
     * Handles back in this order: selection mode, then root, then parent folder. Selection mode is
     * checked first so that leaving it never changes the folder.
     */
    public void onBackPressed() {
        MethodBeat.i(49967);
        // Without an adapter there is no list state to unwind, so back closes the activity.
        if (listAdapter == null) {
            getActivity().finish();
        } else if (listAdapter.isSelectMode()) {
            updateSelectionMode();
        } else if (isAtRoot()) {
            getActivity().finish();
        } else if (getFolderList().size() == 1) {
            handleBack();
        } else {
            // The current folder is the last entry of the path list, so size - 2 is its parent.
            // With three entries [root child, a, b], backIndex is 1 and the list goes back to "a".
            int backIndex = getFolderList().size() - 2;
            // In a folder-choosing screen the parent is always reopened from its path entry, never
            // restored from pathStack.
            if (isChooseFolderActivity()) {
                openFolderAt(backIndex);
            } else if (popToFolder(pathList.get(backIndex).getCid())) {
                // Only reached when popToFolder accepted the parent's cid, so pathStack is
                // expected to hold a saved state for it to restore. Otherwise the parent folder is
                // reopened from the path list.
                restoreFolderState(pathStack.peek());
            } else {
                openFolderAt(backIndex);
            }
        }
        MethodBeat.o(49967);
    }

    public ArrayList<FilePathModel> getFolderList() {
        return pathList;
    }

    /**
     * Returns true when back was consumed, either by closing the open floating menu or by leaving
     * edit mode. Returns false when the caller should handle back itself. The menu is checked
     * first, so one press closes only the menu.
     */
    public boolean handleBack3() {
        MethodBeat.i(49968);
        if (floatingActionButtonMenu != null && floatingActionButtonMenu.isOpened()) {
            floatingActionButtonMenu.close(false);
            MethodBeat.o(49968);
            return true;
        } else if (isEditMode()) {
            updateSelectionMode();
            MethodBeat.o(49968);
            return true;
        } else {
            MethodBeat.o(49968);
            return false;
        }
    }

    /**
     * Flips selection mode and then brings every dependent view in line with the new state.
     * Nothing is done if the activity is gone or finishing, which keeps it from touching views of
     * a dying screen.
     */
    protected void updateSelectionMode() {
        MethodBeat.i(49969);
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Every later step reads listAdapter.isSelectMode() after this toggle, so the toggle
            // has to stay first.
            listAdapter.toggleSelectMode();

            if (listAdapter.isSelectMode()) {
                d_2.b(listener).a(callback -> enterSelectionMode(callback));
                // Pull-to-refresh is turned off while selecting so that a swipe cannot reload the
                // list under the current selection.
                mRefreshLayout.setCanMove(false);
                // The adapter gets the current params each time selection mode starts, so it sees
                // any type or sort changes made since.
                listAdapter.setParams(fileParams);
            } else {
                d_2.b(listener).a(callback -> exitSelectionMode(callback));
                mRefreshLayout.setCanMove(true);
            }

            FileListFragment fragment = this;

            d_2.b(getActivity()).a((com.c.a.a.d_2<FragmentActivity>) activity -> isFileListActivity(activity))
                    .a((com.c.a.a.c_2<FragmentActivity, FileListActivity>) activity -> castFileList(activity))
                    .a(activity -> fragment.updateListActivity((FileListActivity) activity));

            d_2.b(getActivity()).a((com.c.a.a.d_2<FragmentActivity>) fragmentActivity -> isFileSearchActivity(fragmentActivity))
                    .a((com.c.a.a.c_2<FragmentActivity, FileSearchActivity>) fragmentActivity -> castFileSearch(fragmentActivity))
                    .a(activity -> fragment.updateSearchActivity(activity));

            d_2.b(getActivity()).a((com.c.a.a.d_2<FragmentActivity>) fragmentActivity -> isMainSearchActivity(fragmentActivity))
                    .a((com.c.a.a.c_2<FragmentActivity, MainSearchActivity>) fragmentActivity -> castMainSearch(fragmentActivity))
                    .a(activity -> fragment.updateMainSearchActivity(activity));

            // The options menu is rebuilt so that its items match the new mode.
            getActivity().supportInvalidateOptionsMenu();

            updateFabVisibility();

            if (switchGroupLayout != null) {
                // Switching groups is turned off during selection, so a selection never spans two
                // groups.
                switchGroupLayout.setEnabled(!listAdapter.isSelectMode());
            }

            setEditLayoutVisible(listAdapter.isSelectMode());

            // Only MainActivity hosts the task pager title bar, so the event is posted only there.
            if (getActivity() instanceof MainActivity) {
                if (listAdapter.isSelectMode()) {
                    EventBus.a().e(new TaskPagerFragment.TitleBarEvent(true));
                } else {
                    EventBus.a().e(new TaskPagerFragment.TitleBarEvent(false));
                }
            }
        }
        MethodBeat.o(49969);
    }

    private static void enterSelectionMode(FileListCallback callback) {
        MethodBeat.i(50010);
        callback.onShowBottomChanged(true);
        MethodBeat.o(50010);
    }

    private static void exitSelectionMode(FileListCallback callback) {
        MethodBeat.i(50009);
        callback.onShowBottomChanged(true);
        MethodBeat.o(50009);
    }

    private void updateListActivity(FileListActivity fileListActivity) {
        MethodBeat.i(50008);
        fileListActivity.bindToolbarClose(!listAdapter.isSelectMode());
        MethodBeat.o(50008);
    }

    private static FileListActivity castFileList(FragmentActivity fragmentActivity) {
        return (FileListActivity) fragmentActivity;
    }

    private static boolean isFileListActivity(FragmentActivity fragmentActivity) {
        return fragmentActivity instanceof FileListActivity;
    }

    private void updateSearchActivity(FileSearchActivity activity) {
        MethodBeat.i(50007);
        activity.setSearchVisible(!listAdapter.isSelectMode());
        MethodBeat.o(50007);
    }

    private static FileSearchActivity castFileSearch(FragmentActivity fragmentActivity) {
        return (FileSearchActivity) fragmentActivity;
    }

    private static boolean isFileSearchActivity(FragmentActivity fragmentActivity) {
        return fragmentActivity instanceof FileSearchActivity;
    }

    private void updateMainSearchActivity(MainSearchActivity activity) {
        MethodBeat.i(50006);
        activity.setContentVisible(!listAdapter.isSelectMode());
        MethodBeat.o(50006);
    }

    private static MainSearchActivity castMainSearch(FragmentActivity fragmentActivity) {
        return (MainSearchActivity) fragmentActivity;
    }

    private static boolean isMainSearchActivity(FragmentActivity fragmentActivity) {
        return fragmentActivity instanceof MainSearchActivity;
    }

    protected void updateFabVisibility() {
        MethodBeat.i(49970);
        if (canShowFab()) {
            if (floatingActionButtonMenu != null) {
                floatingActionButtonMenu.setVisibility(listAdapter.isSelectMode() ? View.GONE : View.VISIBLE);
            }
        }
        MethodBeat.o(49970);
    }

    /**
     * Same view sync as updateSelectionMode, but without toggling: it re-applies the adapter's
     * current mode. Unlike updateSelectionMode, it does not update a MainSearchActivity host.
     */
    protected void refreshSelectionState() {
        MethodBeat.i(49971);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(49971);
            return;
        }

        if (listAdapter.isSelectMode()) {
            d_2.b(listener).a(callback -> enterSelectionModeQuiet(callback));
            mRefreshLayout.setCanMove(false);
            listAdapter.setParams(fileParams);
        } else {
            d_2.b(listener).a(callback -> exitSelectionModeQuiet((FileListCallback) callback));
            mRefreshLayout.setCanMove(true);
        }

        FileListFragment fragment = this;

        d_2.b(getActivity()).a((com.c.a.a.d_2<FragmentActivity>) activity -> isFileListActivityCheck(activity))
                .a((com.c.a.a.c_2<FragmentActivity, FileListActivity>) activity -> asFileListActivity(activity))
                .a(fileListActivity -> fragment.updateListActivityFromRefresh((FileListActivity) fileListActivity));

        d_2.b(getActivity()).a((com.c.a.a.d_2<FragmentActivity>) fragmentActivity -> isSearchActivity((FragmentActivity) fragmentActivity))
                .a((com.c.a.a.c_2<FragmentActivity, FileSearchActivity>) fragmentActivity -> toSearchActivity((FragmentActivity) fragmentActivity))
                .a(fileSearchActivity -> fragment.refreshSearchState(fileSearchActivity));

        getActivity().supportInvalidateOptionsMenu();

        updateFabVisibility();

        if (switchGroupLayout != null) {
            switchGroupLayout.setEnabled(!listAdapter.isSelectMode());
        }
        setEditLayoutVisible(listAdapter.isSelectMode());
        if (getActivity() instanceof MainActivity) {
            if (listAdapter.isSelectMode()) {
                EventBus.a().e(new TaskPagerFragment.TitleBarEvent(true));
            } else {
                EventBus.a().e(new TaskPagerFragment.TitleBarEvent(false));
            }
        }
        MethodBeat.o(49971);
    }

    private static void enterSelectionModeQuiet(FileListCallback callback) {
        MethodBeat.i(50005);
        callback.onShowBottomChanged(true);
        MethodBeat.o(50005);
    }

    private static void exitSelectionModeQuiet(FileListCallback callback) {
        MethodBeat.i(50004);
        callback.onShowBottomChanged(true);
        MethodBeat.o(50004);
    }

    private void updateListActivityFromRefresh(FileListActivity fileListActivity) {
        MethodBeat.i(50003);
        fileListActivity.bindToolbarClose(!listAdapter.isSelectMode());
        MethodBeat.o(50003);
    }

    private static FileListActivity asFileListActivity(FragmentActivity activity) {
        return (FileListActivity) activity;
    }

    private static boolean isFileListActivityCheck(FragmentActivity activity) {
        return activity instanceof FileListActivity;
    }

}
