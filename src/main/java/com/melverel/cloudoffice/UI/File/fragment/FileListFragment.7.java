package com.melverel.cloudoffice.UI.File.fragment;

import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.util.FileTypeHelper;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.activity.MainSearchActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.YywFileListChoiceActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.adapter.FileSortAdapter;
import com.melverel.cloudoffice.UI.File.callback.ViewModeListener;
import com.melverel.cloudoffice.UI.File.event.EnabledHolder;
import com.melverel.cloudoffice.UI.File.event.ResultCodeEvent;
import com.melverel.cloudoffice.UI.File.event.StatusEvent;
import com.melverel.cloudoffice.UI.File.model.FileListParams;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.mvp.view.FileActionCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileBatchCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileDetailCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileLoadCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileLockCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileMarkCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileMoveCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileOpenCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileOperationCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Me.util.FileSortKeys;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.event.group.ResultEvent;
import com.melverel.cloudoffice.UI.Message.model.MessageItem;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageActionCallback;
import com.melverel.cloudoffice.UI.Message.util.MessageUtils;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.UI.Task.event.IdHolder;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.util.IdentityUtils;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.UI.user.first.event.FirstUsedEvent;
import com.melverel.cloudoffice.Upload.activity.LocalFileChooseActivity;
import com.melverel.cloudoffice.Upload.helper.UploadManager;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForUploadVideoActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;

// Lists the files of a folder and offers search, sorting, the floating action menu,
// folder creation, uploads and the group switch.
public class FileListFragment extends FileBaseFragment implements AdapterView.OnItemClickListener, AdapterView
        .OnItemLongClickListener, com.github.clans.fab.a_2.b_2, FileListAdapter.OnItemActionListener, FileListAdapter.OnSelectionChangeListener, ViewModeListener, ItemSelectCallback, FileBatchCallback, FileLoadCallback, FileMoveCallback, FileOperationCallback, FileActionCallback, FileRenameCallback, FileOpenCallback, FileStarCallback, FileLockCallback, FileMarkCallback, FileDetailCallback, MessageActionCallback, AlbumHelper.Callback, SwipeRefreshLayout.OnRefreshListener {

    TextView pathText;
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter mListView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    FileRenameCallback dataSource;
    @BindView(R.id.switch_group_layout)
    View switchGroupLayout;

    protected AlbumHelper albumHelper;
    private TalkGroupPresenter messageHelper;
    protected View headerView;
    @BindView(R.id.floating_menu_button)
    protected FloatingActionButtonMenu floatingActionButtonMenu;
    @BindView(R.id.fab_yyw_file_btn)
    protected FloatingActionButton btnYywFile;
    protected boolean selectMode;
    protected boolean isEditMode;
    boolean hasMore;
    protected FileListParams fileParams;
    protected boolean fileMode;
    protected int fragmentType;
    private InputDialog inputDialog;
    private boolean inputDialogShown;
    private ActionDialog fileHelper;
    private ActionDialog eventHandler;
    private FileModel2 selectedItem;
    private Tgroup group;
    private boolean isEmptyState;

    public interface MenuCountListener {
        void setMenuCount(int count);
    }

    protected boolean isNewRoot;
    protected FileListCallback listener;
    private int pageIndex2;
    private ArrayList<FilePathModel> pathItems;


    private void deleteFiles(ArrayList delete, DialogInterface dialog, int which) {
        MethodBeat.i(50020);
        showLoading();
        ((FilePresenter) presenter).loadFileOwnerList(groupId, delete, fileParams.getTgroupId());
        MethodBeat.o(50020);
    }

    public void startSearch() {
        MethodBeat.i(49914);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(49914);
            return;
        }

        if (!getUserVisibleHint()) {
            MethodBeat.o(49914);
            return;
        }

        FileListParams p = new FileListParams(fileParams);
        p.setOffset(0);
        p.setPageIndex(0);
        if (p.isGlobalSearch()) {
            MainSearchActivity.launch(getActivity(), groupId, p, 1);
        } else {
            MainSearchActivity.launch(getActivity(), groupId, p, !TextUtils.isEmpty(p.getTgroupId()) ? 2 : 0);
        }
        MethodBeat.o(49914);
    }

    public void onEventMainThread(EnabledHolder holder) {
        MethodBeat.i(49915);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNetworkError(getActivity());
            MethodBeat.o(49915);
            return;
        }
        if (holder != null && holder.isEnabled()) {
            startSearch();
        }
        MethodBeat.o(49915);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        MethodBeat.i(49916);
        super.onHiddenChanged(hidden);
        if (!hidden) {
            startSearch();
        }
        MethodBeat.o(49916);
    }

    private void onSort() {
        MethodBeat.i(49917);
        if (fileHelper != null) {
            fileHelper.dismiss();
        }
        if (eventHandler != null) {
            eventHandler.dismiss();
        }
        MethodBeat.o(49917);
    }

    @Override
    public void onCountChanged2(int count) {
        MethodBeat.i(49918);
        super.onCountChanged2(count);
        if (count == 0) {
            onSort();
        }
        MethodBeat.o(49918);
    }


    public void showSortPopup() {
        MethodBeat.i(49919);
        FileSortAdapter sortAdapter = new FileSortAdapter(getActivity(), getSortType());
        ListPopWindow popWindow = new ListPopWindow(getActivity(), sortAdapter, getString(R.string.a6l), "");
        popWindow.setBottomListener(popWindow::dismiss);
        popWindow.setPopItemListener((view, position) -> onSortItemSelected(popWindow, view, position));
        popWindow.showAtLocation(mRefreshLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MethodBeat.o(49919);
    }

    private void onSortItemSelected(ListPopWindow popWindow, View view, int position) {
        MethodBeat.i(50019);
        onSortOrderChanged(FileSortKeys.toSortKey(position), FileSortKeys.toSortOrder(position));
        popWindow.dismiss();
        MethodBeat.o(50019);
    }

    protected int getSortType() {
        MethodBeat.i(49920);
        int sortType = FileSortKeys.toSortIndex(fileParams.getSortKey(), fileParams.getSortOrder());
        MethodBeat.o(49920);
        return sortType;
    }

    public void onSortOrderChanged(String sortKey, int sortOrder) {
        MethodBeat.i(49921);
        showLoading();
        ((FilePresenter) presenter).sortFiles(groupId, fileParams.getCid(), sortKey, sortOrder, fileParams.getTgroupId());
        MethodBeat.o(49921);
    }

    protected void initFloatingMenu() {
        MethodBeat.i(49922);
        if (canShowFab()) {
            floatingActionButtonMenu.setClosedOnTouchOutside(true);
            floatingActionButtonMenu.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            floatingActionButtonMenu.setOnMenuClickListener(this);
            floatingActionButtonMenu.setOnBackgroundToggleListener((show -> toggleActivityFab(show)));
            mListView.bindMenu(floatingActionButtonMenu);
        } else {
            floatingActionButtonMenu.setVisibility(View.GONE);
        }
        MethodBeat.o(49922);
    }

    private void toggleActivityFab(boolean show) {
        MethodBeat.i(50018);
        if (getActivity() instanceof FileListActivity) {
            ((FileListActivity) getActivity()).setTitleBarFakeBgVisible(show);
        }
        MethodBeat.o(50018);
    }

    protected boolean canShowFab() {
        MethodBeat.i(49923);
        boolean showFab = fileParams.isFabEnabled();
        MethodBeat.o(49923);
        return showFab;
    }

    @Override
    public void onMenuClick(View menu) {
        MethodBeat.i(49924);
        if (selectMode || floatingActionButtonMenu.isOpened()) {
            if (isQuotaExceeded()) {
                ToastUtils.showWithType(getActivity(), getString(R.string.b3d), 2);
                MethodBeat.o(49924);
                return;
            }
            if (!floatingActionButtonMenu.isOpened()) {
                if (YYWCloudOfficeApplication.getInstance().getCurrentUser().isYywFileHidden()) {
                    btnYywFile.setVisibility(View.GONE);
                }
            }
            onUpload();
        } else {
            ToastUtils.showErrorWithCode(getActivity(), groupId, 90092, "");
        }
        MethodBeat.o(49924);
    }


    private void onDownload() {
        MethodBeat.i(49925);
        if (fileParams != null) {
            if (!TextUtils.isEmpty(fileParams.getTgroupId())) {
                messageHelper.loadGroup("T" + fileParams.getTgroupId());
            }
        }
        MethodBeat.o(49925);
    }

    public void onEventMainThread(ResultEvent event) {
        MethodBeat.i(49926);
        if (group != null && event.getGroupId().equals("T".concat(fileParams.getTgroupId()))) {
            group.setState(event.getState());
        }
        MethodBeat.o(49926);
    }

    public boolean isQuotaExceeded() {
        MethodBeat.i(49927);
        boolean exceeded = group != null && group.isRestricted() && !MessageUtils.isCurrentUser(group.getOwnerId()) && group.getState() == 0;
        MethodBeat.o(49927);
        return exceeded;
    }

    private void onUpload() {
        MethodBeat.i(49928);
        if (!isAdded() || isDetached() || getActivity() == null) {
            MethodBeat.o(49928);
            return;
        }
        FileDialogFragment fragment = FileDialogFragment.newInstance(IdentityUtils.getFragmentKey(this));
        fragment.setOnCloseListener(() -> doNothing());
        fragment.show(getActivity().getSupportFragmentManager(), fragment.getClass().getSimpleName());
        MethodBeat.o(49928);
    }

    private void checkAndShowDialog(boolean isEmpty) {
        MethodBeat.i(49929);
        if (getActivity() != null && getActivity() instanceof FileActivity && ((FileActivity) getActivity()).isShowFloatActionMenu()) {
            onUpload();
        }
        MethodBeat.o(49929);
    }

    public void onEventMainThread(IdHolder idHolder) {
        MethodBeat.i(49930);
        if (idHolder.getType() == 1) {
            if (fragmentType == 0) {
                if (!floatingActionButtonMenu.isOpened()) {
                    if (YYWCloudOfficeApplication.getInstance().getCurrentUser().isYywFileHidden()) {
                        btnYywFile.setVisibility(View.GONE);
                    }
                }
                onUpload();
            }
        }
        MethodBeat.o(49930);
    }


    public void onVisibleRefresh() {
        MethodBeat.i(49931);
        if (fragmentType == 0) {
            if (!floatingActionButtonMenu.isOpened()) {
                if (YYWCloudOfficeApplication.getInstance().getCurrentUser().isYywFileHidden()) {
                    btnYywFile.setVisibility(View.GONE);
                }
            }
            checkAndShowDialog(isEmptyState);
        }
        isEmptyState = false;
        if (getActivity() != null && (getActivity() instanceof FileActivity)) {
            ((FileActivity) getActivity()).setShowFloatActionMenu(false);
        }
        MethodBeat.o(49931);
    }


    public FloatingActionButtonMenu getFloatingActionButtonMenu() {
        return floatingActionButtonMenu;
    }

    @OnClick({R.id.fab_file_btn, R.id.fab_yyw_file_btn, R.id.fab_folder_btn,
            R.id.fab_photo_btn, R.id.fab_video_btn})
    public void onFABClick(View view) {
        MethodBeat.i(49932);
        if (FirstUsedActivity.showGuideIfNeeded(getActivity(), view.getId(), "202", FileListFragment.class)) {
            headerView = view;
            MethodBeat.o(49932);
            return;
        }
        if (isQuotaExceeded()) {
            ToastUtils.showWithType(getActivity(), getString(R.string.b3d), 2);
            MethodBeat.o(49932);
            return;
        }
        switch (view.getId()) {
            case R.id.fab_file_btn:
                String tgroupId = fileParams.getTgroupId();
                LocalFileChooseActivity.launch(getActivity(), groupId, fileParams.getCid(), 0, tgroupId, IdentityUtils.getActivityKey(getActivity()));
                break;
            case R.id.fab_yyw_file_btn:
                startChoice(groupId, fileParams.getCid(), fileParams.getFolderName(), fileParams.getTgroupId());
                break;
            case R.id.fab_folder_btn:
                if ((fragmentType == 2) || (fragmentType == 1 && !"0".equals(fileParams.getCid()))) {
                    showCreateFolderDialog();
                } else {
                    ResultCodeEvent.post(0, getActivity().toString());
                }
                break;
            case R.id.fab_photo_btn:
                showMediaChooser();
                break;
            case R.id.fab_video_btn:
                MediaChoiceForUploadVideoActivity.launch(getActivity(), albumHelper.getKey());
                break;
            default:
                break;
        }
        floatingActionButtonMenu.close(false);
        MethodBeat.o(49932);
    }

    public void onEventMainThread(StatusEvent event) {
        MethodBeat.i(49933);
        if (!IdentityUtils.matchesFragment(this, event.getKey())) {
            MethodBeat.o(49933);
            return;
        }
        switch (event.getAction()) {
            case 1://新建文件夹
                if ((fragmentType == 2) || (fragmentType == 1 && !"0".equals(fileParams.getCid()))) {
                    showCreateFolderDialog();
                } else {
                    ResultCodeEvent.post(0, getActivity().toString());
                }
                break;
            case 2://从网盘选择文件
                startChoice(groupId, fileParams.getCid(), fileParams.getFolderName(), fileParams.getTgroupId());
                break;
            case 3://添加本地文件
                String tgroupId = fileParams.getTgroupId();
                LocalFileChooseActivity.launch(getActivity(), groupId, fileParams.getCid(), 0, tgroupId, IdentityUtils.getActivityKey(getActivity()));
                break;
            case 5://添加图片
                showMediaChooser();
                break;
            case 4://添加视频
                MediaChoiceForUploadVideoActivity.launch(getActivity(), albumHelper.getKey());
                break;
        }
        MethodBeat.o(49933);
    }

    public void startChoice(String gid, String cid, String cname, String groupId) {
        MethodBeat.i(49934);
        new FileListChoiceBaseActivity.Builder(getActivity())
                .setGid(gid)
                .setChoiceLimit(4)
                .setChoiceCategory(toString())
                .setChoiceMaxSize(1024 * 1024 * 1024 * 1024L)
                .setChoiceMultiple(true)
                .setTargetActivity(YywFileListChoiceActivity.class)
                .start();
        MethodBeat.o(49934);
    }

    public void onEventMainThread(FirstUsedEvent event) {
        MethodBeat.i(49935);
        if ((floatingActionButtonMenu != null && IdentityUtils.matchesClass(FileListFragment.class, event.getKey())) && headerView != null) {
            headerView.postDelayed(this::onDismiss, 300L);
        }
        MethodBeat.o(49935);
    }

    private void onDismiss() {
        MethodBeat.i(50017);
        if (floatingActionButtonMenu != null) {
            headerView.performClick();
        }
        MethodBeat.o(50017);
    }

    public void closeFloatingMenu() {
        MethodBeat.i(49936);
        if (floatingActionButtonMenu != null) {
            floatingActionButtonMenu.close(false);
        }
        MethodBeat.o(49936);
    }

    public void showCreateFolderDialog() {
        MethodBeat.i(49937);
        inputDialog = new InputDialog.Builder(getActivity())
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setText(R.string.b4u)
                .setMessage(R.string.b49)
                .setTipText(R.string.d9s)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, this::onCreateFolderConfirmed)
                .setCancelable(true)
                .setDismissListener(this::onCreateFolderDismissed)
                .setCanceledOnTouchOutside(true)
                .create();
        inputDialog.show();
        inputDialogShown = true;
        MethodBeat.o(49937);
    }

    private void onCreateFolderConfirmed(DialogInterface dialog, String input) {
        MethodBeat.i(50016);
        input = input.trim().replace("&", "＆");
        if (TextUtils.isEmpty(input)) {
            showMessage(R.string.dq);
            MethodBeat.o(50016);
            return;
        }

        if (input.getBytes().length > 765) {
            showMessage(R.string.bj7);
            MethodBeat.o(50016);
            return;
        }

        if (!FileUtils.isValidFileName(input)) {
            showMessage(R.string.d9s);
            MethodBeat.o(50016);
            return;
        }

        showLoading();
        ((FilePresenter) presenter).createFolder(groupId, "-1".equals(fileParams.getCid()) ? "0" : fileParams.getCid(),
                input, fileParams.getTgroupId());
        MethodBeat.o(50016);
    }

    private void onCreateFolderDismissed(DialogInterface dialog) {
        inputDialogShown = false;
    }

    // Shows the error and reopens the create-folder dialog.
    protected void showMessage(@StringRes int message) {
        MethodBeat.i(49938);
        ToastUtils.showResString(getActivity(), message, new Object[0]);
        showCreateFolderDialog();
        MethodBeat.o(49938);
    }


    protected void showMediaChooser() {
        MethodBeat.i(49939);
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        builder.setShowCamera(false).setShowVideo(false).setShowPicture(true);
        builder.setAlbumKey(albumHelper.getKey()).setMaxCount(-1).setMaxSize(-1L).setMinCount(0).setShowOriginal(true).setPreviewEnabled(true).setCropEnabled(false).setFromType(5).setTargetActivity(MediaChoiceForTaskActivity
                .class);
        builder.start();
        MethodBeat.o(49939);

    }

    private MessageItem buildUploadTask(LocalPhoto localPhoto, String groupId, String CateId, String groupId2) {
        MethodBeat.i(49940);
        int fileType = FileTypeHelper.getFileType(localPhoto.getMimeType());
        MessageItem messageItem = new MessageItem(groupId, CateId, localPhoto.path, localPhoto.getDisplayName(), fileType);
        messageItem.setTgroupId(groupId2);
        MethodBeat.o(49940);
        return messageItem;
    }


    protected void refreshFileList() {
        MethodBeat.i(49941);
        if (getActivity() instanceof FileListActivity) {
            ((FileListActivity) getActivity()).startChoice(groupId, fileParams.getCid(), fileParams.getFolderName(), fileParams.getTgroupId());
        }
        MethodBeat.o(49941);
    }

    @Override
    public void onReady(String albumType, AlbumGroup albumGroup) {
        MethodBeat.i(49942);
        if (albumGroup == null || albumGroup.getCount() == 0) {
            MethodBeat.o(49942);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNetworkError(getActivity());
            MethodBeat.o(49942);
            return;
        }
        ArrayList<LocalPhoto> photos = albumGroup.getPhotos();
        if (photos == null || photos.size() == 0) {
            MethodBeat.o(49942);
            return;
        }

        String gid = groupId;
        String cid = fileParams.getCid();
        String groupId2 = fileParams.getTgroupId();

        ArrayList<MessageItem> taskList = new ArrayList<MessageItem>();
        for (int i = 0; i < photos.size(); i++) {
            MessageItem item = buildUploadTask(photos.get(i), gid, cid, groupId2);
            taskList.add(item);
        }
        uploadFiles(taskList);
        MethodBeat.o(49942);
    }

    protected void uploadFiles(ArrayList<MessageItem> task) {
        MethodBeat.i(49943);
        UploadManager.upload(getActivity(), task, true, groupId, fileParams.getCid(), fileParams.getFolderName());
        MethodBeat.o(49943);
    }

    protected void updateGroupSwitchVisibility() {
        MethodBeat.i(49944);
        if (fileParams.isAllGroups()) {
            showGroupInfo(new AccountManager2.AccountGroup.AccountGroupBuilder()
                    .withName(getString(R.string.ff))
                    .withAvatar("http://files.example/assets/images/avatar/default_s.png")
                    .build());
            FileAllOtherShareListFragment.showAllGroups = true;
            int groupSize = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size();
            switchGroupLayout.setVisibility(groupSize > 1 ? View.VISIBLE : View.GONE);
        } else {
            if (isShareFolder()) {
                FileAllOtherShareListFragment.showAllGroups = false;
                int groupSize = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size();
                switchGroupLayout.setVisibility(groupSize > 1 ? View.VISIBLE : View.GONE);
                showGroupInfo(YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroup(groupId));
            } else {
                switchGroupLayout.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(49944);
    }

    protected boolean isShareFolder() {
        MethodBeat.i(49945);
        boolean shareFolder = fileParams.isShareFolder();
        MethodBeat.o(49945);
        return shareFolder;
    }
    public interface FileListCallback {
        boolean isSelectionMode();

        void setActionsVisible(boolean shouldShow, boolean deselectAll);

        void onCountChanged(int count);

        String getItemTitle(int count);

        void onItemSelected(int count);

        void setEditable(boolean enable);

        void onSearchChanged(boolean searchMode);

        void setShowShare(boolean enable);

        void setShowDelete(boolean enable);

        void setUploadVisible(boolean enable);

        void onShowBottomChanged(boolean enable);

    }
}
