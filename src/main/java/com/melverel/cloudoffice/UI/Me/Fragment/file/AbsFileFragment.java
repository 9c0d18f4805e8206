/*
 * Lists the contents of one folder at a time and moves through the folder tree. A tap on a folder
 * records it in fileDataManager as pending and calls requestData. The subclass's reply comes back
 * through onFilesLoaded or processLoadResult, and onDataLoaded then pushes the loaded folder onto
 * the stack, fills the adapter and sets the title and path. Back pops the stack and reloads the
 * parent. Sort results and filter picks store sortType or fileType before reloading, while a
 * FileSortEvent only reloads.
 */
package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseRefreshFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.FileRecycleAdapter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileEntity;
import com.melverel.cloudoffice.UI.Me.entity.file.FileListItem;
import com.melverel.cloudoffice.UI.Me.entity.file.FileResult;
import com.melverel.cloudoffice.UI.Me.entity.file.SortResult;
import com.melverel.cloudoffice.UI.Me.event.FileFilterEvent;
import com.melverel.cloudoffice.UI.Me.event.FileSortEvent;
import com.melverel.cloudoffice.UI.Me.mvp.presenter.impl.FolderPowersPresenter;
import com.melverel.cloudoffice.UI.Task.entity.ResultCallback;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import de.greenrobot.event.EventBus;

/**
 * Browses the folders of a group (key_common_gid): a tap on a folder opens it, back goes up one
 * level. Subclasses load the current folder in requestData() and hand each reply to
 * processLoadResult; the folder path and title follow the folder shown.
 */
public abstract class AbsFileFragment extends BaseRefreshFragment implements MvpView {

    /**
     * The folders opened so far, the root first; the last is the one shown.
     */
    public static class FileDataManager {
        /**
         * A Stack iterates from the bottom first, so getPath reads from the root to the current
         * folder.
         */
        private final Stack<FileEntity> folders = new Stack<>();
        /**
         * The folder asked for by the last open. It runs ahead of the stack until that folder's
         * reply arrives, and it starts at the root "0".
         */
        private String pendingFolderId = "0";
        private String pendingFolderName = "";

        public String getCurrentFolderId() {
            return pendingFolderId;
        }

        public String getCurrentFolderName() {
            return pendingFolderName;
        }

        public boolean isAddFolderEnabled() {
            // False until the first folder has loaded.
            return !folders.isEmpty() && folders.peek().canAddFolder();
        }

        void open(String folderId, String folderName) {
            pendingFolderId = folderId;
            pendingFolderName = folderName;
        }

        void loaded(FileEntity entity) {
            // When the top of the stack is the pending folder, the reply is a reload of it and
            // replaces it; otherwise the new folder goes on top. Trace: root "0" loads; opening
            // "12" pushes, giving [0, 12]; reloading "12" pops and pushes, still two; goUp pops
            // "12" and opens "0", whose reply then replaces the root.
            if (!folders.isEmpty() && TextUtils.equals(folders.peek().getCid(), pendingFolderId)) {
                folders.pop();
            }
            folders.push(entity);
        }

        boolean canGoUp() {
            return folders.size() > 1;
        }

        /**
         * Call only when canGoUp is true: with only the root left, the peek after pop throws
         * EmptyStackException. The parent stays on the stack and is replaced when its reply
         * arrives.
         */
        void goUp() {
            folders.pop();
            FileEntity parent = folders.peek();
            open(parent.getCid(), parent.getName());
        }

        String getPath() {
            StringBuilder path = new StringBuilder();
            for (FileEntity folder : folders) {
                // For example, root "Files" and then "Docs" give "Files/Docs".
                if (path.length() > 0) {
                    path.append("/");
                }
                path.append(folder.getName());
            }
            return path.toString();
        }
    }

    protected String gid;
    protected String currentPath = "";
    protected boolean isManager;
    protected int sortType = 0;
    protected int fileType = 0;
    protected int displayMode = 0;
    protected AccountManager2 userInfo;
    protected final FileDataManager fileDataManager = new FileDataManager();
    protected MvpPresenter basePresenter;

    protected ListView listView;
    protected FileRecycleAdapter adapter;
    private View emptyView;

    @Override
    public abstract int getLayoutId();

    @Override
    public int getLayout() {
        return getLayoutId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with a bundle holding key_common_gid; null arguments would
        // throw here.
        gid = getArguments().getString("key_common_gid");
        userInfo = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        basePresenter = new FolderPowersPresenter();
        basePresenter.attachView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = getView();
        // The list and the empty view are optional, and the code below checks each for null.
        listView = root == null ? null : (ListView) root.findViewById(R.id.listView);
        emptyView = root == null ? null : root.findViewById(R.id.empty_view);
        // Created before the first reloadData because onDataLoaded writes to it even when no list
        // shows it.
        adapter = new FileRecycleAdapter(getActivity(), null);
        if (listView != null) {
            listView.setAdapter(adapter);
            // Only folders react to a tap; tapping a file does nothing.
            listView.setOnItemClickListener((parent, view, position, id) -> onFileClick(adapter.getItem(position)));
        }
        initEmptyView();
        EventBus.getDefault().register(this);
        reloadData();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        basePresenter.detachView();
        super.onDestroy();
    }

    protected void initEmptyView() {
    }

    protected void setEmptyIcon(int resId) {
        ImageView icon = emptyView == null ? null : (ImageView) emptyView.findViewById(R.id.img);
        if (icon != null) {
            icon.setImageResource(resId);
        }
    }

    protected void setEmptyText(int resId) {
        if (emptyView instanceof TextView) {
            ((TextView) emptyView).setText(resId);
        }
    }

    /**
     * True when only folders are listed (choosing a destination folder).
     */
    protected boolean isFolderSelectionMode() {
        return false;
    }

    /**
     * Loads the folder getGid() again.
     */
    protected abstract void requestData();

    public void reloadData() {
        requestData();
    }

    @Override
    public void refreshCurrent() {
        reloadData();
    }

    /**
     * Id of the folder shown (the root folder is "0").
     */
    public String getGid() {
        // Returns the pending folder id, so right after a tap it already names the folder being
        // loaded, before its reply arrives.
        return fileDataManager.getCurrentFolderId();
    }

    public String getFolderName() {
        return fileDataManager.getCurrentFolderName();
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public Context getViewContext() {
        return getActivity();
    }

    private void onFileClick(FileListItem item) {
        if (item.isFolder()) {
            fileDataManager.open(item.getFileId(), item.getFileName());
            reloadData();
        }
    }

    /**
     * Back opens the parent folder; returns true when it did, false at the root.
     */
    public boolean handleBackPressed() {
        if (fileDataManager.canGoUp()) {
            fileDataManager.goUp();
            reloadData();
            return true;
        }
        return false;
    }

    public void onFilesLoaded(int type, FileResult result) {
        // The type is not passed on. hideLoading runs from the callback only after the page has
        // been shown.
        buildMoreItems(loaded -> hideLoading(), result);
    }

    public void onFilesLoadFailed(int code, String message) {
        hideLoading();
        ToastUtils.showError(getActivity(), code, message);
    }

    /**
     * A loaded page; by default it is shown as a page of the list.
     */
    protected boolean buildMoreItems(ResultCallback<FileResult> callback, FileResult result) {
        return processLoadResult(0, callback, result);
    }

    protected boolean processLoadResult(int type, ResultCallback<FileResult> callback, FileResult result) {
        // When the fragment is detached or there is no reply, nothing is shown and the callback is
        // not run, so the loading state is not hidden along this path.
        if (result == null || getActivity() == null) {
            return false;
        }
        onDataLoaded(type, result.getEntity());
        if (callback != null) {
            callback.onResult(result);
        }
        return true;
    }

    protected void onDataLoaded(int type, FileEntity result) {
        // The stack is updated first so that updateTitle below reads the new path.
        fileDataManager.loaded(result);
        List<FileListItem> items = new ArrayList<>();
        for (FileListItem item : result.getFiles()) {
            // In folder selection mode only folders are kept; a folder holding three files and no
            // subfolders then shows the empty view.
            if (!isFolderSelectionMode() || item.isFolder()) {
                items.add(item);
            }
        }
        adapter.setItems(items);
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
        updateTitle(result.getName());
    }

    /**
     * Shows the folder name as the title and keeps currentPath as the path from the root.
     */
    protected void updateTitle(String uri) {
        currentPath = fileDataManager.getPath();
        // currentPath is always renewed, but the title changes only when the name is not empty.
        // getActivity() is non-null here because processLoadResult checked it.
        if (!TextUtils.isEmpty(uri)) {
            getActivity().setTitle(uri);
        }
    }

    public void onEventMainThread(FileSortEvent event) {
        // EventBus calls this on the main thread for each posted FileSortEvent while the fragment
        // is registered; it only reloads.
        onSortChanged(event);
    }

    protected void onSortChanged(FileSortEvent event) {
        reloadData();
    }

    /**
     * The filter panel picked a file type and maybe a sort type (-1 keeps the current sort).
     */
    protected void onSortChanged(FileFilterEvent event) {
        // fileType is always taken from the event.
        if (event.getSortType() != -1) {
            sortType = event.getSortType();
        }
        fileType = event.getFileType();
        reloadData();
    }

    public void onSortResult(ResultCallback<SortResult> callback, SortResult result) {
        // Stored before reloadData so the new order is in place when requestData runs.
        sortType = result.getSortType();
        if (callback != null) {
            callback.onResult(result);
        }
        reloadData();
    }
}
