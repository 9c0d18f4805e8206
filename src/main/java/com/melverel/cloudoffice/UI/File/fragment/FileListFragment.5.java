package com.melverel.cloudoffice.UI.File.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.util.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileChooseFolderActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.adapter.FilePathAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileActionParams;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback.FilePasswordInfo;
import com.melverel.cloudoffice.UI.File.callback.ListPair;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.File.event.MessageEvent;
import com.melverel.cloudoffice.UI.File.listener.ViewModeListener;
import com.melverel.cloudoffice.UI.File.presenter.helper.FileRequests;
import com.melverel.cloudoffice.UI.File.presenter.view.FileBatchCallback;
import com.melverel.cloudoffice.UI.File.presenter.view.FileCallback;
import com.melverel.cloudoffice.UI.File.presenter.view.FileDetailCallback;
import com.melverel.cloudoffice.UI.File.presenter.view.FileListViewCallback;
import com.melverel.cloudoffice.UI.File.presenter.view.FileLoadCallback;
import com.melverel.cloudoffice.UI.File.presenter.view.FileLockCallback;
import com.melverel.cloudoffice.UI.File.presenter.view.FileMarkCallback;
import com.melverel.cloudoffice.UI.File.presenter.view.FileMoveCallback;
import com.melverel.cloudoffice.UI.File.presenter.view.FileOpenCallback;
import com.melverel.cloudoffice.UI.File.presenter.view.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.presenter.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.presenter.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.File.view.GroupFilePwdAlertDialog;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.business.callbacks.MessageActionCallback;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

public class FileListFragment extends FileBaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, com.github.clans.fab.a_2.b_2, FileListAdapter.OnItemActionListener, FileListAdapter.OnSelectionChangeListener, ViewModeListener,
        ItemSelectCallback, FileBatchCallback, FileLoadCallback, FileMoveCallback, FileListViewCallback, FileCallback,
        FileRenameCallback, FileOpenCallback, FileStarCallback, FileLockCallback, FileMarkCallback, FileDetailCallback, MessageActionCallback, AlbumHelper.Callback, SwipeRefreshLayout.OnRefreshListener {

    protected int fragmentType;
    protected FileListParams fileParams;

    protected boolean isRootList;
    protected boolean isNewRoot;

    ListPopupMenu popupMenu;

    @BindView(R.id.tv_file)
    TextView tvFile;
    TextView pathText;

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter mListView;
    @BindView(R.id.floating_menu_button)
    protected FloatingActionButtonMenu floatingActionButtonMenu;

    boolean hasMore;
    protected boolean selectMode;

    public FileListResult3 currentData;

    public String currentType;

    private ActionDialog fileHelper;
    private ActionDialog eventHandler;
    protected FileListAdapter listAdapter;

    protected int viewMode;

    protected FilePathModel firstItem; // 设置根目录item
    private FileModel2 selectedItem;
    private ArrayList<FilePathModel> selectedList;
    protected ArrayList<FilePathModel> currentItems;

    protected FileListCallback listener;
    FileRenameCallback dataSource;
    private Toolbar toolbar;

    CountDownLatch loadLatch;
    private boolean isEditMode2;
    private boolean autoLoad;
    private boolean canRefresh;
    private boolean busy;
    private boolean isFiltering;
    private FilePathModel currentFolder;

    private int fileCount;

    protected boolean hasPendingClick;

    private FilePathAdapter pathAdapter;

    private LinearLayoutManager layoutManager;

    private GroupFilePwdAlertDialog pwdAlertDialog;//输入密码

    private int pageIndex;
    private int pageIndex2;
    public Stack<ListPair> pathStack;

    public interface FileListCallback {
        void setUploadVisible(boolean visible);

        void setEditable(boolean editable);

        void setShowShare(boolean show);

        void setShowDelete(boolean show);

        void setActionsVisible(boolean show, boolean rename);

        void onCountChanged(int count);

        String getItemTitle(int pos);

        void onItemSelected(int position);

        boolean isSelectionMode();

        void onShowBottomChanged(boolean show);

        void onSearchChanged(boolean online);
    }

    public interface OnMenuCountListener {
        void setMenuCount(int count);
    }

    protected void resetFolderState() {
        MethodBeat.i(49861);
        if (getActivity() != null && getActivity() instanceof FileActivity) {
            if (((FileActivity) getActivity()).isCategoryView()) {
                fileParams.setType(0);
                fileParams.setShowSysdir(1);
                currentType = "";
                MessageEvent.post("", true, getActivity().hashCode() + "");
            }
        }
        MethodBeat.o(49861);
    }


    /**
     * Replaces the params, files and crumbs with those saved in a path stack entry, then restores
     * scroll, empty view and footer for it.
     */
    public void restoreFolderState(final ListPair pair) {
        MethodBeat.i(49862);
        this.fileParams = pair.getListParams();
        this.listAdapter.setFiles(pair.getList().getFiles());
        this.currentItems = pair.getList().getPaths();
        // A checked pair means its listing is stale, so only the refresh indicator is shown and
        // the saved scroll, empty view and footer state are not applied.
        if (pair.isChecked()) {

            showRefreshing();
        } else {

            if (isRootList) {
                if (!pair.getListParams().hasGroup()) {
                    // On a non-group root list the first crumb becomes firstItem, which navigateUp
                    // and navigateHome later open to get back to the root; an empty crumb list
                    // leaves firstItem unchanged.
                    com.c.a.d_2.b(this.currentItems).a((com.c.a.a.d_2<ArrayList>) list -> hasItems(list)).a(list -> filterAndLoad(list));
                }
                // The crumbs are copied so that onCrumbsLoaded cannot change the list that
                // currentItems and the saved pair share.
                ArrayList<FilePathModel> currentItemList = new ArrayList<FilePathModel>();
                currentItemList.addAll(this.currentItems);
                onCrumbsLoaded(currentItemList);
            }

            // Scrolling is only restored when the saved start position still exists in the
            // adapter, so a shorter restored list does not get an out-of-range selection.
            if (listAdapter != null && pair.getRangeStart() < listAdapter.getCount() && mListView != null) {
                mListView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        MethodBeat.i(49353);
                        // The Runnable runs after a later layout pass; by then the view may be
                        // destroyed, so mListView is checked again before restoring the scroll
                        // position.
                        if (mListView != null && pair != null) {
                            // Only the plain root list keeps the saved range as paging state;
                            // inside a group, a folder or the new root view, paging restarts from
                            // zero so the next load does not use an offset from another list.
                            if (fileParams != null && isAtRoot() && !fileParams.hasGroup() && !isNewRoot) {
                                pageIndex2 = pair.getRangeStart();
                                fileCount = pair.getRangeEnd();
                            } else {

                                pageIndex2 = 0;
                                fileCount = 0;
                            }
                            // The pair stores the first visible position as rangeStart and the
                            // pixel offset from the top as rangeEnd, which is the argument order
                            // setSelectionFromTop expects.
                            mListView.setSelectionFromTop(pair.getRangeStart(), pair.getRangeEnd());
                        }
                        MethodBeat.o(49353);
                    }
                }, 0);
            }

            // With no crumbs there is nowhere to refresh, and the group main list rebuilds its
            // options menu to drop the refresh action.
            if (currentItems.size() == 0) {
                canRefresh = false;
                if (FileGroupMainListFragment.class.isAssignableFrom(getClass())) {
                    getActivity().supportInvalidateOptionsMenu();
                }
            }

            if (listAdapter.getCount() > 0) {
                hideEmptyView();
                com.c.a.d_2.b(pathAdapter).a(adapter -> showPathList(adapter));
            } else {
                updateEmptyView();
                com.c.a.d_2.b(pathAdapter).a(adapter -> hidePathList(adapter));
            }

            updateFooterState(pair.getList());
        }
        MethodBeat.o(49862);
    }

    private static void showPathList(FilePathAdapter adapter) {
        MethodBeat.i(50025);
        adapter.setSelectable(true);
        MethodBeat.o(50025);
    }

    private static void hidePathList(FilePathAdapter adapter) {
        MethodBeat.i(50024);
        adapter.setSelectable(false);
        MethodBeat.o(50024);
    }

    private static boolean hasItems(ArrayList<FilePathModel> list) {
        MethodBeat.i(50027);
        boolean z = list.size() > 0;
        MethodBeat.o(50027);
        return z;
    }

    private void filterAndLoad(ArrayList<FilePathModel> list) {
        MethodBeat.i(50026);
        firstItem = list.get(0);
        MethodBeat.o(50026);
    }


    /**
     * Goes back to the root of the current list kind. It relies on pathStack holding at least one
     * entry, since get(0) throws on an empty stack.
     */
    public void navigateUp() {
        MethodBeat.i(49863);
        if (FileGroupMainListFragment.class.isAssignableFrom(getClass())) {
            int currentViewMode = viewMode;
            listAdapter.setReadOnly(true);
        }
        // In a group, every crumb is cleared and the list goes back to folder id "0"; it only
        // reloads here when the bottom stack entry belongs to a group, otherwise the stack is
        // reset to that entry.
        if (fileParams.hasGroup()) {
            removeItemsFrom(0);
            fileParams.setCid("0");
            if (pathStack != null && pathStack.get(0) != null && pathStack.get(0).getListParams() != null &&
                    !TextUtils.isEmpty(pathStack.get(0).getListParams().getGroupId())) {
                hasPendingClick = true;
                fileParams.setOffset(0);
                loadData();
                MethodBeat.o(49863);
                return;
            }
        } else if (isNewRoot) {
            fileParams = new FileListParams();
            fileParams.setStar(true);
            fileParams.setFolderName(getActivity().getString(R.string.b61));
            fileParams.setShowSysdir(1);
        } else {
            // The plain list resets the stack and then opens firstItem at crumb index 0, which
            // reloads the root from the server.
            resetStackToRoot();
            selectFolder(firstItem, 0, true);
            MethodBeat.o(49863);
            return;
        }
        resetStackToRoot();
        MethodBeat.o(49863);
    }

    /**
     * Keeps only the bottom stack entry, the root, and restores it. Throws if pathStack is empty.
     */
    private void resetStackToRoot() {
        MethodBeat.i(49864);
        final ListPair firstPair = this.pathStack.get(0);
        pathStack.clear();
        pathStack.push(firstPair);
        restoreFolderState(firstPair);
        if (this.fragmentType == 2) {
            setEditViewVisible(false);
        }
        MethodBeat.o(49864);
    }

    /**
     * Unlike navigateUp, every branch here loads fresh data rather than restoring the saved root
     * entry.
     */
    public void navigateHome() {

        MethodBeat.i(49865);
        if (FileGroupMainListFragment.class.isAssignableFrom(getClass())) {
            listAdapter.setReadOnly(true);
        }
        if (fileParams.hasGroup()) {
            removeItemsFrom(0);
            hasPendingClick = true;
            fileParams.setCid("0");
            fileParams.setOffset(0);
            loadData();
        } else if (isNewRoot) {
            fileParams = new FileListParams();
            fileParams.setOffset(0);
            fileParams.setStar(true);
            fileParams.setFolderName(getActivity().getString(R.string.b61));
            fileParams.setShowSysdir(1);
            loadData();
        } else {
            selectFolder(firstItem, 0, true);
        }
        MethodBeat.o(49865);
    }

    protected boolean isActivityFlagged() {
        MethodBeat.i(49866);
        boolean z = getActivity() != null && getActivity() instanceof FileActivity &&
                ((FileActivity) getActivity()).isFromChat();
        MethodBeat.o(49866);
        return z;
    }

    public boolean isChooseFolderActivity() {
        MethodBeat.i(49867);
        if (getActivity() instanceof FileChooseFolderActivity) {
            MethodBeat.o(49867);
            return true;
        }
        MethodBeat.o(49867);
        return false;
    }

    public void handleBack() {
        MethodBeat.i(49868);
        if (isChooseFolderActivity()) {
            navigateHome();
        } else if (popToFolder("0") && !isActivityFlagged()) {
            navigateUp();
        } else {
            navigateHome();
        }
        MethodBeat.o(49868);
    }


    public int getItemCount() {
        MethodBeat.i(49869);
        if (pathAdapter != null) {
            int count = pathAdapter.getItemCount();
            MethodBeat.o(49869);
            return count;
        }
        MethodBeat.o(49869);
        return 0;
    }

    /**
     * Removes paths from the current selected items from startIndex to the end.
     */
    void removeItemsFrom(int startIndex) {
        MethodBeat.i(49870);
        List<FilePathModel> dummyPathList;
        if (startIndex > 0) {
            dummyPathList = new ArrayList<FilePathModel>();
            for (int i = startIndex; i < selectedList.size(); ++i) {
                dummyPathList.add(selectedList.get(i));
            }

            // Items are removed by value rather than by index, so they are first copied out;
            // removing while indexing would shift the later positions.
            for (int j = 0; j < dummyPathList.size(); ++j) {
                FilePathModel item = (FilePathModel) dummyPathList.get(j);
                if (selectedList.contains(dummyPathList.get(j))) {
                    selectedList.remove(item);
                }
            }
        } else if (startIndex == 0) {
            selectedList.clear();
        }

        pathAdapter.notifyDataSetChanged();
        // The path bar scrolls to the last remaining crumb, and the arrow icon next to the root
        // label appears only while at least one crumb follows it.
        if (selectedList.size() > 0) {
            layoutManager.scrollToPosition(selectedList.size() - 1);
            tvFile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.aq, 0);
        } else {
            tvFile.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        updateToolbarState();
        MethodBeat.o(49870);
    }


    /**
     * Two or more crumbs show the folder actions without rename, one crumb shows neither, and at
     * the root rename is offered only outside the category view and edit mode.
     */
    private void updateToolbarState() {
        MethodBeat.i(49871);
        if (!(getActivity() instanceof FileActivity) || listener == null) {
            MethodBeat.o(49871);
            return;
        }
        if (selectedList.size() >= 2) {
            listener.setActionsVisible(true, false);
        } else if (selectedList.size() == 1) {
            listener.setActionsVisible(false, false);
        } else if (getActivity() != null && getActivity() instanceof FileActivity) {
            if (((FileActivity) getActivity()).isCategoryView()) {
                listener.setActionsVisible(false, false);
            } else {
                listener.setActionsVisible(false, !((FileActivity) getActivity()).inEditMode);
            }
        } else {
            listener.setActionsVisible(false, true);
        }
        MethodBeat.o(49871);
    }

    /**
     * Cuts the crumbs back to the given index; the folder is only opened when the flag is true. A
     * null item does nothing, so the crumbs stay as they are.
     */
    void selectFolder(FilePathModel pathItem, int index, boolean bool) {
        MethodBeat.i(49872);
        if (pathItem != null) {
            removeItemsFrom(index);
            if (bool) {
                FileModel2 item = new FileModel2(0);
                item.setFileId(pathItem.getCid());
                item.setName(pathItem.getName());
                item.setSystemDir(pathItem.getSysdir());
                item.setGridId(pathItem.getGrid());
                openFolderItem(item);
            }
        }
        MethodBeat.o(49872);
    }

    @Override
    public Context getContext3() {
        MethodBeat.i(49873);
        FragmentActivity activity = getActivity();
        MethodBeat.o(49873);
        return activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(49874);
        if (fileParams.isNotOnlyFolderView()) {
            updateSelectionMode();

            FileModel2 item = (FileModel2) parent.getItemAtPosition(position);
            // A password-locked item, fpsFlag 1, is only added to the selection once canAccessFile
            // allows it; otherwise the adapter gets a locked-item click.
            if (item.getFpsFlag() != 1 || FileRequests.canAccessFile(item, fileParams)) {
                toggleSelection(item);
            } else {
                listAdapter.onLockedItemClick(item);
            }
            MethodBeat.o(49874);
            return true;
        } else {
            MethodBeat.o(49874);
            return false;
        }
    }

    private void toggleSelection(FileModel2 item) {
        MethodBeat.i(49875);
        if (listAdapter.isSelectMode()) {
            // System folders of type 2 and 3 can never be checked, but the selection title is
            // still refreshed.
            if (!item.isSystemDirType2() && !item.isSystemDirType3()) {
                listAdapter.toggleChecked(item);
            }
            updateSelectionTitle();
        }
        MethodBeat.o(49875);
    }

    protected void showPasswordDialog(final FilePasswordInfo info) {
        MethodBeat.i(49876);
        // isEditMode2 is true while a password dialog is showing, so a second request does not
        // open a second dialog. The dismiss listener clears it.
        if (isEditMode2 && pwdAlertDialog != null) {
            MethodBeat.o(49876);
            return;
        }

        pwdAlertDialog = new GroupFilePwdAlertDialog(getActivity(), R.string.b4v, R.string.b52,
                s -> verifyPassword(info, s));
        pwdAlertDialog.setNoteText(info.getPasswordNote());
        pwdAlertDialog.setOnDismissListener(dialog -> onPasswordDialogDismiss(dialog));
        pwdAlertDialog.show();
        isEditMode2 = true;
        MethodBeat.o(49876);
    }

    private void verifyPassword(final FilePasswordInfo info, final String password) {
        MethodBeat.i(50023);

        // Taps closer than 1000 ms on the same dialog are dropped so the request is not sent
        // twice.
        if (DisplayUtil.isRepeatedClick(pwdAlertDialog, 1000L)) {
            MethodBeat.o(50023);
            return;
        }

        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50023);
            return;
        }
        if (onResult(password)) {
            showLoading();
            FileActionParams params = info.getParams();
            // Mode 4 marks the request as a password check; its reply comes back through
            // onEventMainThread(FilePasswordInfo) under case 4.
            params.setMode(4);
            params.setPassword(password);
            FileRequests.requestRemovePassword(params);
        } else {
            if (password != null && !"".equals(password)) {
                pwdAlertDialog.showError(getResources().getString(R.string.c8o));
            } else {
                // The toast is cancelled at once, so an empty password shows nothing lasting and
                // the dialog stays open.
                ToastUtils.createToast(getActivity(), null, getResources().getString(R.string.b51), null, 2).cancel();
            }
        }
        MethodBeat.o(50023);
    }

    private void onPasswordDialogDismiss(DialogInterface dialog) {
        isEditMode2 = false;
    }


    private boolean onResult(String s) {
        MethodBeat.i(49877);
        if (s != null && !"".equals(s)) {
            MethodBeat.o(49877);
            return true;
        } else {
            MethodBeat.o(49877);
            return false;
        }
    }


    public void onEventMainThread(FileModels.EmptyFileEvent event) {
        MethodBeat.i(49878);
        if (eventHandler != null) {
            eventHandler.dismiss();
        }
        if (isEditMode()) {
            refreshSelectionState();
        }
        com.c.a.d_2.b(popupMenu).a(menu -> dismissMenu(menu));
        MethodBeat.o(49878);
    }

    private static void dismissMenu(ListPopupMenu menu) {
        MethodBeat.i(50022);
        menu.dismiss();
        MethodBeat.o(50022);
    }

    public void onEventMainThread(FilePasswordInfo event) {
        MethodBeat.i(49879);
        // Flagged replies carry the subtitle of the fragment that sent them, which is its
        // toString(), so other fragments that receive the same event ignore it.
        if (event.isFlag() && !this.toString().equals(event.getParams().getSubtitle())) {
            MethodBeat.o(49879);
            return;
        }
        // isAssignableFrom is checked with getClass() as the receiver, so only these exact classes
        // or their superclasses pass, not subclasses of them.
        if (getClass().isAssignableFrom(FileListFragment.class) || getClass()
                .isAssignableFrom(FileSearchFragment.class) || getClass()
                .isAssignableFrom(FileGroupMainListFragment.class)) {
            // This null check comes after event has already been used above, so a null event
            // throws earlier.
            if (event == null) {
                MethodBeat.o(49879);
                return;
            }
            this.hideLoading();
            if (event.getParams() == null) {
                MethodBeat.o(49879);
                return;
            }
            switch (event.getMode()) {
                case 3:
                    if (listAdapter.isSelectMode()) {
                        updateSelectionMode();
                    }
                    ToastUtils.show(getActivity(), getString(R.string.b5w));
                    String keys = event.getLabel();
                    if (keys != null) {
                        String[] keyArray = keys.split(",");
                        if (keyArray.length > 0) {
                            for (String id : keyArray) {
                                listAdapter.updateFileCheckedState(id, false, false);
                            }
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 1:
                    break;
                case 4:
                    // Index 2 comes from opening a checked item and index 1 from a normal item
                    // click; the anchor view is passed back so the item click can reach its row.
                    if (event.getParams().getIndex() == 2) {
                        if (event.getState() == 1 && event.getErrorCode() == 0) {
                            if (pwdAlertDialog != null) {
                                pwdAlertDialog.closeDialog();
                            }
                            openCheckedItem(event.getParams().getFileParams());
                        } else {
                            if (pwdAlertDialog != null) {
                                // The second argument is true only for error code 60062, which
                                // selects a different dismiss behaviour in the dialog.
                                pwdAlertDialog.showErrorAndDismiss(event.getMessage(), 60062 == event.getErrorCode());
                            }
                        }
                    } else if (event.getParams().getIndex() == 1) {
                        if (event.getState() == 1 && event.getErrorCode() == 0) {
                            if (pwdAlertDialog != null) {
                                pwdAlertDialog.closeDialog();
                            }
                            handleItemClick(event.getParams().getFileParams(), event.getParams().getAnchor());
                        } else {
                            if (pwdAlertDialog != null) {
                                pwdAlertDialog.showErrorAndDismiss(event.getMessage(), 60062 == event.getErrorCode());
                            }
                        }
                    }
                    break;
                case 5:
                    if (event.getParams().getIndex() == 2) {
                        // An inputPassword of 0 means no password is needed, so the item opens
                        // directly; index 2 is skipped while busy.
                        if (event.getInputPassword() == 0) {
                            if (!busy) {
                                openCheckedItem(event.getParams().getFileParams());
                            }
                        } else {
                            showPasswordDialog(event);
                        }
                    } else if (event.getParams().getIndex() == 1) {
                        if (event.getInputPassword() == 0) {
                            handleItemClick(event.getParams().getFileParams(), event.getParams().getAnchor());
                        } else {
                            showPasswordDialog(event);
                        }
                    }
                    break;
            }
        }
        MethodBeat.o(49879);
    }

    private void handleItemClick(FileModel2 item, View pos) {
        MethodBeat.i(49880);
        if (listAdapter.isSelectMode()) {
            if (!item.isSystemDirType2() && !item.isSystemDirType3()) {
                listAdapter.toggleChecked(item);
            }
            updateSelectionTitle();
        } else {
            // Taps within 500 ms of the last one are dropped so a folder is not opened twice.
            if (DisplayUtil.isFastClick(500L)) {
                MethodBeat.o(49880);
                return;
            }
            if (item.isFolder()) {
                if (item.isUp()) {
                    // Opening a folder with the update mark clears its red dot and flag locally
                    // before loading.
                    pos.findViewById(R.id.red_circle).setVisibility(View.GONE);
                    item.setUpFlag(0);
                    listAdapter.notifyDataSetChanged();
                }
                openFolderItem(item);
            } else {
                openFile(item);
            }
        }
        MethodBeat.o(49880);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(49881);
        FileModel2 item = (FileModel2) parent.getItemAtPosition(position);

        // Items that are not downloaded need the network; a downloaded item can still be opened
        // offline.
        if (!item.isDownloaded() && !NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(49881);
            return;
        }

        if (listAdapter.isSelectMode() && item.getFpsFlag() == 1
                && !FileRequests.canAccessFile(item, fileParams)) {
            listAdapter.onLockedItemClick(item);
            MethodBeat.o(49881);
            return;
        }

        // A locked item that is not downloaded first asks the server for its info; index 1 sends
        // the reply back to handleItemClick, and the subtitle limits it to this fragment.
        if (!item.isDownloaded() && (item.getFpsFlag() == 1
                && !FileRequests.canAccessFile(item, fileParams))) {
            if (!NetworkChecker.isNetworkAvailable(getActivity())) {
                ToastUtils.showDefaultError(getActivity());
                MethodBeat.o(49881);
                return;
            }
            this.showLoading();
            FileActionParams fileActionParams = new FileActionParams.FileActionParamsBuilder().
                    withAnchor(view).
                    withFile(item).
                    withPath(groupId).
                    withContext(getActivity()).
                    withSubtitle(this.toString()).
                    withMultiSelect(true).
                    withIndex(1).
                    withCount(5).build();
            FileRequests.requestFileInfo(fileActionParams);
        } else {
            handleItemClick(item, view);
        }
        MethodBeat.o(49881);
    }


    protected void openFolderItem(FileModel2 item) {
        MethodBeat.i(49882);
        floatingActionButtonMenu.show();
        FileListParams tmpParams = this.buildFolderParams(item, this.fileParams);
        // The share and star filters are cleared after entering a folder, so its contents are not
        // filtered by the view that opened it.
        if (tmpParams.isShare()) {
            tmpParams.setShare(false);
        }

        if (tmpParams.isStar()) {
            tmpParams.setStar(false);
        }

        this.fileParams = tmpParams;
        this.onRefresh();
        MethodBeat.o(49882);
    }

    public void navigateToFolder(String type, String suffix, FileRenameCallback callback) {
        MethodBeat.i(49883);
        dataSource = callback;
        // An empty type means all files and "-1" means filtering by suffix; any other value must
        // be a number or Integer.parseInt throws NumberFormatException.
        if (!"".equals(type)) {
            if ("-1".equals(type)) {
                fileParams.setSuffix(suffix);
                fileParams.setType(-1);
                fileParams.setShowSysdir(1);
            } else {
                this.fileParams.setType(Integer.parseInt(type));
                fileParams.setShowSysdir(1);
            }
        } else {
            this.fileParams.setType(0);
            fileParams.setShowSysdir(1);
        }
        showLoading();
        // The list goes back to the top before reloading so the old scroll position is not kept
        // for the new category.
        mListView.setSelection(0);
        refreshList();
        MethodBeat.o(49883);
    }


}
