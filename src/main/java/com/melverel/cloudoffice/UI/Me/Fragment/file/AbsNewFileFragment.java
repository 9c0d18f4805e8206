package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.file.AddFolderActivity;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileEntity;
import com.melverel.cloudoffice.UI.Me.mvp.view.AddFolderView;
import com.melverel.cloudoffice.Download.New.util.FileTypeHelper;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.Upload.activity.FileManageActivity;
import com.melverel.cloudoffice.Upload.activity.TransferUploadActivity;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.slideexpandable.ActionSlideExpandableListView;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForUploadVideoActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.util.NetworkUtils;
import com.melverel.cloudoffice.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the floating create and upload menu, plus media upload, to the choice file list.
 */
public abstract class AbsNewFileFragment extends AbsChoiceFileFragment
        implements FloatingActionButtonMenu.OnMenuClickListener, AddFolderView, AlbumHelper.Callback {


    AlbumHelper albumManager;

    @Override
    protected void setupViews() {
        super.setupViews();
        setupFloatingButton();
        updateFloatingButton(true);
    }

    @Override
    protected void updateFloatingButton(boolean show) {
        // The button is shown only in mode 1; every other mode hides it whatever show says.
        if (this.mode == 1) {
            if (show) {
                floatingActionButton.setVisibility(View.VISIBLE);
                floatingActionButton.show();
            } else {
                floatingActionButton.setVisibility(View.GONE);
            }
        } else {
            floatingActionButton.setVisibility(View.GONE);
        }
    }

    private void setupFloatingButton() {
        floatingActionButton.setClosedOnTouchOutside(true);
        // Software layer, presumably for the menu's drawing effects; kept as it stands.
        floatingActionButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        floatingActionButton.setOnMenuClickListener(this);

        floatingActionButton.setOnBackgroundToggleListener(this::propagateFlag);
    }

    final void propagateFlag(boolean flag) {
        if(getActivity() instanceof FileActivity) {
            ((FileActivity)getActivity()).setTitleBgVisible(flag);
        }else if(getActivity() instanceof FileListActivity) {
            ((FileListActivity)getActivity()).setTitleBarFakeBgVisible(flag);
        }
    }

    @Override
    protected void onListViewCreated(Activity activity, ListViewExtensionFooter footer) {
        super.onListViewCreated(activity, footer);
        // The footer is itself the list here, and it gets the menu only in mode 1, matching
        // updateFloatingButton.
        if (footer instanceof ActionSlideExpandableListView && this.mode == 1) {
            ((ActionSlideExpandableListView) footer).attachFloatingMenu(floatingActionButton);
        }
    }

    @Override
    public void onMenuClick(View v) {
        // The menu opens or closes itself right after this call.
    }

    public void closeFloatingMenu() {
        if (floatingActionButton != null) {
            floatingActionButton.close(false);
        }
    }

    @OnClick({R.id.fab_folder_btn, R.id.fab_file_btn, R.id.fab_video_btn, R.id.fab_photo_btn})
    public void onFABClick(View view) {
        switch (view.getId()) {
            case R.id.fab_folder_btn:
                AddFolderActivity.launch(getActivity(), commonGid, getCurrentFolderId());
                break;
            case R.id.fab_file_btn:
                FileManageActivity.start(getActivity(), commonGid, getCurrentFolderId(), 0, null);
                break;
            case R.id.fab_video_btn:
                com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForUploadVideoActivity.startUploadVideoChooser(getActivity(), albumManager.getHelperKey());
                break;
            case R.id.fab_photo_btn:
                launchPhotoChoice();
                break;
            default:
                break;
        }
        // The menu is closed after any button, including unknown ids.
        floatingActionButton.close(false);
    }

    @Override
    public void onAddFolderSuccess(FileDetailResult result) {
        dismissLoading();
        ToastUtils.show(getActivity(), R.string.add_folder_success);
        reloadData();
    }

    @Override
    public void onAddFolderFail(int errorCode, String message) {
        showError(errorCode, message);
    }

    @Override
    protected void onFileOperate(int opType, FileEntity entity) {
        // Type 5 keeps the button as it is; any other type shows it only when the entity is
        // writable.
        if (getFileOptions().getType() != 5) {
            updateFloatingButton(entity.isWritable());
        }
        super.onFileOperate(opType, entity);
    }

    @Override
    public boolean handleBack() {
        boolean consumed = false;
        // Back first closes an open floating menu and consumes nothing. Otherwise the parent
        // handles it and the button follows the new folder's writability.
        if (floatingActionButton != null && floatingActionButton.getVisibility() == View.VISIBLE && floatingActionButton.isOpened()) {
            floatingActionButton.close(false);
        } else {
            consumed = super.handleBack();
            updateFloatingButton(folderNavigator.isWritable());
        }
        return consumed;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onFABClick uses albumManager's key, so the helper must be attached before any upload
        // button is clicked.
        albumManager = AlbumHelper.attach(getChildFragmentManager(), null);
        albumManager.setCallback(this);
    }

    private void launchPhotoChoice() {
        MediaChoiceActivity.MediaChoiceBuilder manager = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        manager.setHelperKey(albumManager.getHelperKey())
                .setMaxCount(-1)
                .setMaxSize(-1L)
                .setFilterType(0)
                .setTargetActivity(MediaChoiceForTaskActivity.class);
        manager.start();
    }

    @Override
    public void showTaskList(LocalPhoto media) {
        if (media != null) {
            // The single-item path checks the network only once media is non-null; a null media
            // does nothing.
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showNetworkError(getActivity());
                return;
            }
            ArrayList<MessageItem> items = new ArrayList<>();
            items.add(buildUploadItem(media, commonGid, getCurrentFolderId()));

            UploadManager.checkNetworkAndUpload(getActivity(), items, true, commonGid, getCurrentFolderId(), null);
            TransferUploadActivity.start(getActivity(), commonGid);

        }
    }

    @Override
    public void onReady(String albumTag, AlbumGroup group) {
        List<LocalPhoto> list = group == null ? null : group.getPhotos();
        // An empty or null list does nothing. All items are queued for the folder that is current
        // at the time of the call.
        if (list == null || list.size() == 0) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNetworkError(getActivity());
            return;
        }
        String targetId = getCurrentFolderId();
        ArrayList<MessageItem> items = new ArrayList<MessageItem>();
        for (int i = 0; i < list.size(); i++) {
            items.add(buildUploadItem(list.get(i), commonGid, targetId));
        }

        UploadManager.checkNetworkAndUpload(getActivity(), items, true, commonGid, targetId, null);
        TransferUploadActivity.start(getActivity(), commonGid);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    public void onAlbumChanged(String albumName) {

    }

    private MessageItem buildUploadItem(LocalPhoto item, String cid, String targetId) {
        MessageItem messageUtils = new MessageItem(cid, targetId, item.path, item.getDisplayName(), FileTypeHelper.getFileType(item.getMimeType()));
        return messageUtils;
    }
}
