package com.melverel.cloudoffice.UI.File.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.DownloadActivity;
import com.melverel.cloudoffice.Download.New.util.NetworkChecker;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileChooseFolderActivity;
import com.melverel.cloudoffice.UI.File.activity.GroupFileInfoActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileRenameActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileOperationCallback;
import com.melverel.cloudoffice.UI.File.event.FileFilterEvent;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.File.event.ItemSelection;
import com.melverel.cloudoffice.UI.File.model.FileActionParams;
import com.melverel.cloudoffice.UI.File.model.FileItem;
import com.melverel.cloudoffice.UI.File.model.FileListParams;
import com.melverel.cloudoffice.UI.File.model.FileListResult;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FileRequests;
import com.melverel.cloudoffice.UI.File.mvp.view.FileBatchCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileDetailCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileListCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileLoadCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileLockCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileMarkCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileMoveCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileOpenCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.File.music.activity.MusicPlayDetailActivity;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.video.callback.PlaybackInfoProvider;
import com.melverel.cloudoffice.UI.File.video.playback.PlaybackLauncher;
import com.melverel.cloudoffice.UI.Me.Activity.file.FilesPictureBrowserActivity;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.presenter.callback.MessageActionCallback;
import com.melverel.cloudoffice.UI.Search.event.SearchRefreshEvent;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.util.IdentityUtils;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FileListFragment extends FileBaseFragment
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        com.github.clans.fab.a_2.b_2, FileListAdapter.OnItemActionListener,
        FileListAdapter.OnSelectionChangeListener, FileOperationCallback, ItemSelectCallback,
        FileBatchCallback, FileLoadCallback, FileMoveCallback, FileListCallback, FileCallback,
        FileRenameCallback,
        FileOpenCallback, FileStarCallback, FileLockCallback, FileMarkCallback, FileDetailCallback,
        MessageActionCallback, AlbumHelper.Callback, SwipeRefreshLayout.OnRefreshListener {
    MenuCountListener menuCountListener;
    private PlaybackLauncher videoDownloader;
    private String currentName;
    private FilePathModel currentFolder;
    private FileModel2 clickedFile;
    private InputDialog inputDialog;
    private boolean hasLoaded;
    private ActionDialog actionDialog;
    private FileModel2 selectedItem;
    protected FileListAdapter listAdapter;
    protected FileListParams fileParams;
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter mListView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    public FileListResult listResult;
    TextView tipView;
    FileRenameCallback renameCallback;
    protected FilePathModel firstItem;
    protected boolean editMode;
    boolean loadFinished;
    private int lastPosition;
    protected int viewMode;
    protected boolean fileMode;
    private ArrayList<FilePathModel> pathList;
    final String fragmentTag;
    protected boolean searchMode;

    public interface OnFileListStateListener {
        boolean isEditMode();

        void onEditModeChanged(boolean editMode, boolean animate);

        void onSelectedCountChanged(int count);

        String getTabTitle(int position);

        void onTotalCountChanged(int count);

        void setSearchVisible(boolean visible);

        void setSortVisible(boolean visible);

        void setUploadVisible(boolean visible);

        void setNewFolderVisible(boolean visible);

        void setMoreMenuVisible(boolean visible);

        void setEditVisible(boolean visible);
    }

    public interface MenuCountListener {
        void setMenuCount(int count);
    }

    protected void openFile(FileModel2 model) {
        // The icon value is treated as an extension, so a leading dot is added before type checks;
        // the audio check is the only one given the bare icon.
        if (FileUtils.isImageFile("." + model.getIcon())) {
            // Image preview needs the network, so it stops here with a toast when offline.
            if (!NetworkUtils.isConnected(getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                return;
            }
            clickedFile = model;
            sendFileEvent(model);
        } else if (FileUtils.isVideoFile(model.getFileCategory(), "." + model.getIcon())) {
            // Each listed item gets its download source set before playback, because the whole
            // list is handed to the launcher together with the chosen video.
            for (FileModel2 item : listAdapter.getItems()) {
                item.setDownloadFrom(buildDownloadTask(item, 1).getFrom());
            }
            downloadFile(model);
        } else if (FileUtils.isAudioFile(model.getIcon())) {
            playMusic(model);
        } else if (FileUtils.isOfficeFile("." + model.getIcon())) {
            // Office files already downloaded open straight away; otherwise the user picks between
            // opening now and queueing an offline download.
            if (model.isDownloaded()) {
                openDownloadActivity(model);
            } else {
                FileUtils.showOpenOrDownloadDialog(mListView, getActivity(), new FileUtils.OpenChoiceListener() {
                    @Override
                    public void onOpen() {
                        FileListFragment.this.openDownloadActivity(model);
                    }

                    @Override
                    public void onOffline() {
                        FileListFragment.this.addToOfflineDownload(model);
                    }
                });
            }
        } else {
            openDownloadActivity(model);
        }
    }

    private void playMusic(FileModel2 fileModel) {
        MusicRequest request = new MusicRequest();
        request.setSha1(fileModel.getSha1());
        // A non-empty grid id selects request type 5 and carries that id; without it type 3 is
        // used.
        if (!TextUtils.isEmpty(fileModel.getGridId())) {
            request.setType(5);
            request.setGridId(fileModel.getGridId());
        } else {
            request.setType(3);
        }
        request.setName(fileModel.getName());
        request.setGroupId(fileModel.getGroupId());
        MusicPlayDetailActivity.launch(getActivity(), request);
    }

    protected void sendFileEvent(final FileModel2 fileModel) {
        if (presenter != null) {
            ((FilePresenter) presenter).loadFileDetail(new FileItem(fileModel, fileModel.isFolder()));
        }
    }

    private void downloadFile(FileModel2 fileModel) {
        if (fileModel.isDownloaded()) {
            // A downloaded video is opened from its local path looked up by sha1, with no network
            // check.
            String localPath = YYWCloudOfficeApplication.getInstance().getDownloader().getTaskStore()
                    .getLocalPath(fileModel.getSha1(), "0");
            FileUtils.openLocalFile(getActivity(), localPath, fileModel.getSha1());
        } else {
            // Streaming needs a network, so it stops with a generic error toast when none is
            // available.
            if (!NetworkChecker.isAvailable(getActivity().getApplicationContext())) {
                ToastUtils.showDefaultError(getActivity());
                return;
            }
            getVideoDownloader().playFilteredList(getActivity(), fileModel, listAdapter.getItems());
        }
    }


    private PlaybackLauncher getVideoDownloader() {
        // Created lazily once and reused; the provider returns empty source type and id.
        if (videoDownloader == null) {
            videoDownloader = new PlaybackLauncher(getActivity(), new PlaybackInfoProvider() {
                @Override
                public String getSourceType() {
                    return "";
                }

                @Override
                public String getSourceId() {
                    return "";
                }
            });
        }
        return videoDownloader;
    }

    protected FileListParams buildFolderParams(FileModel2 model, FileListParams params) {
        // Copies the current params and resets the offset to 0 so the subfolder loads from its
        // first page.
        FileListParams _params = new FileListParams(params);
        _params.setOffset(0);
        _params.setCid(model.getFileId());
        _params.setFolderName(model.getName());
        _params.setGroupId(model.getGridId());
        _params.setCustomMode(model.getCommentMode());
        // A star or mark filter in the parent is carried into the subfolder as mark mode.
        if (params.isStar() || params.isMark()) {
            _params.setMark(true);
        }
        // The folder named by this string resource is listed with asc 0 and ordered by user_ptime.
        if (TextUtils.equals(model.getName(), getString(R.string.bfb))) {
            _params.setAsc(0);
            _params.setOrder("user_ptime");
        }
        return _params;
    }

    public FileListParams getFolderParams() {
        return fileParams;
    }

    /**
     * 选中图片进行浏览
     *
     * @param pic      图片列表
     * @param position 位置
     */
    protected void showPictureBrowser(ItemGroup pic, int position) {
        FilesPictureBrowserActivity.launch(getActivity(), pic, position, groupId, false, false,
                fileParams.getCid(), null);
    }

    private ItemGroup buildPictureModel(FileModel2 file) {
        List<FileModel2> items = new ArrayList<>();
        // In file mode with view mode 1 the backing item list is scanned directly; otherwise the
        // adapter's getCount/getItem view is used.
        if (fileMode && viewMode == 1) {
            for (int i = 0; i < listAdapter.getItems().size(); i++) {
                FileModel2 model = listAdapter.getItems().get(i);
                // Every item gets download parameters, even non-images, before the image filter is
                // applied.
                model.setDownloadParams(buildDownloadTask(model, 1));
                if (FileUtils.isImageFile("." + model.getIcon())) {
                    items.add(model);
                }
            }
        } else {
            for (int i = 0; i < listAdapter.getCount(); i++) {
                FileModel2 model = listAdapter.getItem(i);
                model.setDownloadParams(buildDownloadTask(model, 1));
                if (FileUtils.isImageFile("." + model.getIcon())) {
                    items.add(model);
                }
            }
        }


        // lastIndexOf gives -1 when the clicked file is not among the collected images, and that
        // index is passed on as is.
        int index = items.lastIndexOf(file);
        return new ItemGroup(index, items);
    }

    public void hideSoftInput() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs an active input method and a focused view, since the window token comes
        // from the current focus.
        if (imm != null && imm.isActive() && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onFileItemClick2(View view, int position, FileModel2 model) {
        // Without a group the info screen opens directly after hiding the keyboard.
        if (!fileParams.hasGroup()) {
            hideSoftInput();
            showFileInfo(model);
        } else if (model.getFpsFlag() == 1 && !FileRequests.canAccessFile(model, fileParams)) {
            showLoading();
            FileRequests.requestFileInfo(new FileActionParams.Builder()
                    .withAnchor(view)
                    .withFile(model)
                    .withPath(groupId)
                    .withContext(getActivity())
                    .withSubtitle(toString())
                    .withMultiSelect(true)
                    .withIndex(2)
                    .withCount(5)
                    .build());
        } else {
            showFileInfo(model);
        }

    }

    public void onEventMainThread(ItemSelection item) {
        // only the plain list fragment reacts, not its subclasses
        if (getClass().isAssignableFrom(FileListFragment.class)) {
            showRefreshing();
        }
    }

    private void showFileInfo(FileModel2 model) {
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // A non-empty grid id on the item replaces the group id in the shared fileParams before
        // they are passed on.
        if (!TextUtils.isEmpty(model.getGridId())) {
            fileParams.setGroupId(model.getGridId());
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), GroupFileInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", groupId);
        // The identity string lets rename events from the info screen be matched back to this
        // fragment.
        bundle.putString("rename_event_signature", IdentityUtils.identityString(this));
        bundle.putParcelable("model", model);
        bundle.putParcelable("params", fileParams);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onFileItemLongClick2(View view, int position, FileModel2 model) {
        // A long click starts the copy-folder chooser for that single file, despite the method's
        // name.
        moveSingleFile(model);
    }

    @Override
    public void onDetailLoaded(FileItem item) {
        handleFileEvent(item);
    }

    protected void handleFileEvent(FileItem item) {
        if (item != null) {
            if (item.isSuccess()) {
                // Uses clickedFile, set in openFile before the detail request, so the browser
                // opens on the image the user tapped.
                showPictureBrowser(buildPictureModel(clickedFile), 1);
            } else if (getActivity() != null && item.getErrorCode() == 60030) {
                if (mListView != null) {
                    // The toast is posted to the list view's queue so it shows on the UI thread
                    // after the current pass.
                    mListView.post(() -> showErrorToast(item));
                }
                // Only a FileActivity host reloads the folder after this error.
                if (getActivity() != null && getActivity() instanceof FileActivity) {
                    refreshCurrentFolder();
                }
            }
        }
    }

    private void showErrorToast(FileItem item) {
        ToastUtils.showWithType(getActivity(), item.getMessage(), 2);
    }

    protected void refreshCurrentFolder() {
        // Reload needs a non-empty folder list and a live FileActivity host; it reselects
        // firstItem at index 0.
        if (getFolderList() != null && getFolderList().size() > 0 && getActivity() != null && getActivity() instanceof FileActivity && !getActivity().isFinishing()) {
            selectFolder(firstItem, 0, true);
        }
    }

    protected void chooseFolderForMove(ArrayList<FileModel2> models) {
        FileListParams params = new FileListParams();
        params.setFileCategory(2);
        params.setGroupId(fileParams.getGroupId());
        params.setShareFile(fileParams.isShareFile());
        params.setShowSysdir(1);
        FileChooseFolderActivity.startMove(getActivity(), groupId, params, models);
    }

    protected void moveSingleFile(FileModel2 model) {
        ArrayList<FileModel2> files = new ArrayList<>(1);
        files.add(model);
        chooseFolderForCopy(files);
    }

    protected void chooseFolderForCopy(ArrayList<FileModel2> models) {
        FileListParams params = new FileListParams();
        params.setFileCategory(2);
        params.setGroupId(fileParams.getGroupId());
        params.setShareFile(fileParams.isShareFile());
        // Group and shared lists show system dirs with flag 1; personal lists use 3.
        if (fileParams.hasGroup()) {
            params.setShowSysdir(1);
        } else if (fileParams.isShareFile()) {
            params.setShowSysdir(1);
        } else {
            params.setShowSysdir(3);
        }
        // When all groups are shown, the target group is taken from the first item, and an empty
        // selection starts nothing.
        if (FileAllOtherShareListFragment.showAllGroups) {
            if (models != null && models.size() > 0) {
                FileChooseFolderActivity.startCopy(getActivity(), models.get(0).getGroupId(), params, models);
            }
        } else {
            FileChooseFolderActivity.startCopy(getActivity(), groupId, params, models);
        }
    }

    public void openContactChoice() {
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getActivity());
        builder.setGroupId(groupId);
        builder.setChoiceType(0).
                setTitle(R.string.crs, new Object[0]).
                setSubtitle((String) null).setSignature(IdentityUtils.identityString(this)).setSingleChoice(false)
                .setSelectedList((ArrayList) null).setShowGroupTab(false).setShowSelf(false).setShowOrganization(true)
                .setShowRecent(false).setShowCrossGroup(true).setShowSearch(true).setShowExternal(false)
                .setShowFriends(false).setMaxCount(15).setSourceType(2).setTargetActivity(MultiContactChoiceMainActivity.class);
        builder.setShowTags(false).setShowMobile(false);
        builder.setShowConfirm(true);
        builder.start();
    }

    protected void addToOfflineDownload(FileModel2 model) {
        // The source is set to 1, the offline mode, before the item is queued with the application
        // downloader.
        model.setDownloadFrom(buildDownloadTask(model, 1).getFrom());
        YYWCloudOfficeApplication.getInstance().getDownloader().download(model, false, getActivity(), false);
    }

    public DownloadParams buildDownloadTask(FileModel2 model, int offline) {
        DownloadParams params = new DownloadParams();
        params.setGroupId(model.getGroupId()).setPickCode(model.getPickCode()).setName(model.getName()).setSize(model.getSize())
                .setFileId(model.getFileId()).setOwnerId(model.getOwnerId()).setParentId(model.getParentId());
        // The share check comes before the group check, so shared files always get type 4 even
        // when a group is present; group files type 5 with their grid id; the rest type 3.
        if (fileParams.isShareFile()) {
            params.setType(4);
        } else if (fileParams.hasGroup()) {
            params.setType(5);
            params.setShareGroupId(model.getGridId());
        } else {
            params.setType(3);
        }
        // offline is stored as the from value: callers pass 1 for offline downloads and 0 for the
        // download screen.
        params.setFrom(offline);
        // Marked as share for shared files and for the view of all other shares.
        params.setShare(fileParams.isShareFile() || fileParams.isShowAllOtherShare());
        return params;
    }

    protected void openDownloadActivity(FileModel2 model) {
        DownloadParams params = buildDownloadTask(model, 0);
        // 跳转到下载界面
        DownloadActivity.startDownloadWithParams(getActivity(), params, false);
    }

    protected void renameFile(FileModel2 model) {
        FileRenameActivity.startFromFragment(this, model, model.getName(), model.isFolder(),
                !TextUtils.isEmpty(model.getIcon()), IdentityUtils.identityString(this));
    }

    public void onEventMainThread(FileFilterEvent event) {
        if (event != null) {
            if (isEventForCurrentFolder(event)) {
                showLoading();
                String filterValue = event.getKey();
                // selectedItem is dereferenced without a null check; this branch also runs when
                // the event value matches this fragment's identity string, so selectedItem must be
                // set before such an event arrives.
                String fileName = selectedItem.getName();
                boolean fileHasSuffix = fileName.contains(".");
                // For files with a dot in the name, the old suffix is kept: new name "report" on
                // "a.txt" becomes "report.txt". Folders and names without a dot take the key
                // unchanged.
                if (!selectedItem.isFolder() && fileHasSuffix) {
                    filterValue = filterValue + fileName.substring(fileName.lastIndexOf("."), fileName.length());
                }
                ((FilePresenter) presenter).renameFile(groupId, selectedItem, filterValue);
            } else {
                int type = event.type;
            }
        }
    }

    private boolean isEventForCurrentFolder(FileFilterEvent event) {
        // An event matches when its value is either this fragment's identity string or the file id
        // of the selected item.
        if (event.getValue().equals(IdentityUtils.identityString(this))) return true;
        return selectedItem != null && event.getValue().equals(selectedItem.getFileId());
    }

    public void onEventMainThread(FileModels.FileSelectParams params) {
        if (params != null) {
            // Positions 1 and 2 mark the file starred, 3 clears the star, 7 only records the file
            // id and 11 reloads the list; other positions do nothing.
            switch (params.position) {
                case 7:
                    currentName = params.file.getFileId();
                    break;
                case 1:
                case 2:
                    currentName = params.file.getFileId();
                    listAdapter.setFileStarred(params.file.getFileId(), true);
                    break;
                case 3:
                    currentName = params.file.getFileId();
                    listAdapter.setFileStarred(params.file.getFileId(), false);
                    break;
                case 11:
                    onRefresh();
                    break;
            }
        }
    }

    public void onEventMainThread(FileModels.FileBatchParams params) {
        if (params != null) {
            // Acts when the description is empty or differs from this fragment's toString(), so a
            // batch event posted with this fragment's own signature is ignored here.
            if (TextUtils.isEmpty(params.getDescription()) ||
                    !TextUtils.isEmpty(params.getDescription()) && !toString().equals(params.getDescription())) {
                // Removes the items first, then leaves edit mode and cancels before reloading, so
                // the refresh never runs against a stale selection.
                removeItems(params.files);
                exitEditModeIfActive();
                onCancel();
                onRefresh();
            }
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(enabled);
        }
    }

    protected void showConfirmDialog(final ArrayList<FileModel2> files) {
        // Null or empty selections return before any dialog is built, so no confirmation is ever
        // shown for nothing.
        if (files == null || files.size() == 0) {
            return;
        }
        int text = 0;
        if (files.size() > 1) {
            for (int i = 0; i < files.size(); i++) {
                int j = i + 1;
                if (j > files.size() - 1) {
                    break;
                }
                // Only neighbouring pairs are compared, so any change in getFolderCode along the
                // list selects the mixed-selection message; text stays 0 when every item shares
                // one code.
                if (files.get(i).getFolderCode() != files.get(j).getFolderCode()) {
                    text = R.string.auf;
                }
            }
        }
        // With no mix found, the first item decides the message: folder code 1 picks one string
        // and every other code picks the other.
        if (text == 0) {
            if (files.get(0).getFolderCode() == 1) {
                text = R.string.b4b;
            } else {
                text = R.string.b9h;
            }
        }

        new AlertDialog.Builder(getActivity(), R.style.j3)
                .setMessage(getString(text) + "\n" + getString(R.string.afq))
                .setPositiveButton(R.string.au7, (DialogInterface dialog, int which) -> {
                    shareSelected(files, dialog, which);
                })
                .setNegativeButton(R.string.a6l, null)
                .setCancelable(true)
                .show();
        // The search refresh event is posted as soon as the dialog is shown, not when the user
        // confirms.
        SearchRefreshEvent.post();
    }

}
