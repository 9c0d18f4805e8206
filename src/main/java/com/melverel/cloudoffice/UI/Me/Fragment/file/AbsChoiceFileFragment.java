package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding.view.RxView;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.RequestResult;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.file.MoveFilesActivity;
import com.melverel.cloudoffice.UI.Me.Adapter.FilesAdapter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileDeleteEvent;
import com.melverel.cloudoffice.UI.Me.entity.file.FileItem;
import com.melverel.cloudoffice.UI.Me.entity.file.FileListData;
import com.melverel.cloudoffice.UI.Me.entity.file.FileStarEvent;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowersSaveEvent;
import com.melverel.cloudoffice.UI.Me.event.FileFinishEvent;
import com.melverel.cloudoffice.UI.Me.helper.FileChoiceHelper;
import com.melverel.cloudoffice.UI.Me.mvp.presenter.impl.FolderPowersPresenter;
import com.melverel.cloudoffice.UI.Me.mvp.view.FileManageView;
import com.melverel.cloudoffice.UI.Me.mvp.view.FileOperateView;
import com.melverel.cloudoffice.UI.Message.util.FileShareHelper;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.slideexpandable.ActionSlideExpandableListView;
import com.melverel.cloudoffice.util.ManagerChecker;
import com.melverel.cloudoffice.util.PermissionUtil;
import com.melverel.cloudoffice.util.SettingManager;
import com.melverel.cloudoffice.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class AbsChoiceFileFragment extends FileListFragment implements FilesAdapter.OnItemClickListener, FileOperateView, FileManageView,
        ActionSlideExpandableListView.OnItemLongClickListener {


    @InjectView(R.id.floating_menu_button)
    @Nullable
    protected FloatingActionButtonMenu floatingActionButton;

    @InjectView(R.id.bottom)
    @Nullable
    View bottom;

    protected MenuItem actionOkItem;
    private TextView sendText;
    private TextView downloadText;
    private TextView moveText;
    private TextView deleteText;
    protected int maxLimit = -1;
    ActionMode actionMode = null;

    boolean pendingRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choice_file;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Choice mode comes from the arguments read in onCreate and is applied before super so the
        // base setup runs with the adapter already in this mode.
        FileChoiceHelper.setChoiceMode(choiceMode);
        getAdapter().setMode(choiceMode);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void hideFloatingButton() {
        super.hideFloatingButton();
        if (floatingActionButton != null) {
            floatingActionButton.setVisibility(View.GONE);
        }
    }

    private void initArguments(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments choiceMode stays at its current value and maxLimit at -1; a
            // missing "choiceMode" key gives 0.
            choiceMode = getArguments().getInt("choiceMode");
            maxLimit = getArguments().getInt("maxLimit", -1);
            if (getArguments().containsKey("selecteds")) {
                ArrayList<FileItem>  items = getArguments().getParcelableArrayList("selecteds");
                setSelectedItems(items);
            }
        }
    }

    @Override
    protected void attachFooter(Activity activity, ListViewExtensionFooter footer) {
        super.attachFooter(activity, footer);
        getAdapter().setOnItemClickListener(this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu must contain action_ok; the OK item only shows in multi choice modes 3 and 4.
        actionOkItem = menu.findItem(R.id.action_ok);
        boolean isMulti = isMultiChoice();
        actionOkItem.setVisible(isMulti);
        updateMenuState();
    }


    @Override
    protected boolean canAddFile(boolean defaultValue) {
        return !isMultiChoice();
    }


    protected boolean isMultiChoice() {
        return choiceMode == 3 || choiceMode == 4;
    }

    @Override
    protected boolean canManage(boolean defaultValue) {
        return !isMultiChoice() && ManagerChecker.isManager(groupId);
    }

    @Override
    protected boolean canRename(boolean defaultValue) {
        return !isMultiChoice();
    }

    @Override
    protected boolean canDownload(boolean defaultValue) {
        // Folder id "0" never offers download.
        return !isMultiChoice() && !"0".equals(folderInfo.getCid());
    }

    @Override
    protected boolean canMove(boolean defaultValue) {
        return !isMultiChoice();
    }

    @Override
    protected boolean canShare(boolean defaultValue) {
        return !isMultiChoice() && defaultValue;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_ok:
                submitSelection();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    protected void submitSelection() {
        List<FileItem> items = getSelectedItems();
        if (!canSubmitEmpty && items.size() == 0) {
            ToastUtils.show(getActivity(), getString(R.string.not_selected));
            return;
        }
        // Mode 3 caps a submit at 115 items: 116 selected shows the limit toast and nothing is
        // posted.
        if (choiceMode == 3 && items.size() > 115) {
            ToastUtils.show(getActivity(), getString(R.string.file_add_max_limit, 115));
            return;
        }
        // The folder id is saved and the event posted before onSubmitted and finish.
        SettingManager.getInstance().saveFolderId(folderInfo.getCid());
        FileFinishEvent.post(parentId, items, 0);
        onSubmitted();
        getActivity().finish();
    }

    // Adapter mode 5 is the long-press action mode with the bottom bar.
    private boolean toggleItem(int position, FileItem object) {
        if (getAdapter().isItemSelected(position)) {
            if (getAdapter().getMode() == 5) {
                initBottomButtons();
                // Send is enabled only for 1 to 9 selected items; at 10, send turns off while the
                // other buttons stay on.
                setBottomEnabled(getAdapter().getSelectedCount() <= 9, true);
            } else {
                // maxLimit -1 means no limit. With maxLimit 3 and 3 already picked, a fourth is
                // refused and the toast shows.
                if (maxLimit == -1 || maxLimit != -1 && getSelectedItems().size() < maxLimit) {
                    addSelected(object);
                } else {
                    ToastUtils.show(getActivity(), getString(R.string.files_select_limit, maxLimit));
                    return false;
                }
            }
        } else {
            if (getAdapter().getMode() == 5) {
                initBottomButtons();
                // With nothing selected, every bottom button is disabled.
                setBottomEnabled(getAdapter().getSelectedCount() <= 9 && getAdapter().getSelectedCount() > 0, getAdapter().getSelectedCount() > 0);
            } else {
                removeSelected(object);
            }

        }
        if (actionMode != null) {
            actionMode.setTitle(getString(R.string.hotspot_selected_count, getAdapter().getSelectedCount()));
        }
        updateMenuState();
        return true;
    }

    protected void updateMenuState() {
        if (actionOkItem != null) {
            int selectCount = getSelectedItems().size();
            actionOkItem.setEnabled(canSubmitEmpty || selectCount > 0);
        }
    }

    /**
     * Needs initBottomButtons to have set the four text views; with no bottom view they stay null.
     */
    private void setBottomEnabled(boolean isEnabledShare, boolean enabled) {
        sendText.setEnabled(isEnabledShare);
        downloadText.setEnabled(enabled);
        moveText.setEnabled(enabled);
        deleteText.setEnabled(enabled);
    }

    @Override
    protected void onItemClick(int pos, FileItem file) {
        // maxFileSize of 0 or less means no size limit; larger files ignore the click.
        if (maxFileSize > 0 && file.getFileSize() > maxFileSize) {
            return;
        }
        if (choiceMode == 3 || choiceMode == 2 || choiceMode == 5 || choiceMode == 4
                || getAdapter().getMode() == 5) {
            // Mode 2 submits right after one accepted pick.
            if (toggleItem(pos, file) && choiceMode == 2) {
                submitSelection();
            }
        } else {
            super.onItemClick(pos, file);
        }
    }

    @Override
    protected void onItemLongPress(int pos, FileItem file) {
        if (getAdapter().getMode() == 5) {
            toggleItem(pos, file);
        } else {
            super.onItemLongPress(pos, file);
        }
    }

    @Override
    public void onClick(int position, FileItem file) {
        toggleItem(position, file);
    }

    // Hook for subclasses, called when the action mode ends.
    protected void onSelectionChanged(boolean isEnabledShare) {

    }

    /**
     * Only choiceMode 1 enters the long-press action mode; a second long press leaves it.
     */
    @Override
    public boolean onItemLongClick(ListView parent, View view, int position, long id) {
        boolean result = false;
        switch (choiceMode) {
            case 1:
                if (getAdapter().getMode() != 5) {
                    if (getListView() instanceof ActionSlideExpandableListView) {
                        ((ActionSlideExpandableListView) getListView()).collapse();
                    }
                    if (floatingActionButton != null) {
                        floatingActionButton.setVisibility(View.GONE);
                    }
                    // Mode 5 is set before toggleItem so the toggle takes the bottom-bar branch.
                    getAdapter().setMode(5);
                    toggleItem(position, getAdapter().getItem(position));
                    updateBottomVisibility();
                    showBottomBar(300);
                    // The action mode is started once and reused while it exists.
                    if (actionMode == null) {
                        actionMode = ((BaseActivity) getActivity()).startSupportActionMode(actionModeCallback);
                    }
                    getActivity().supportInvalidateOptionsMenu();
                } else {
                    exitActionMode();
                }
                result = true;
                break;
        }
        return result;
    }


    private void showBottomBar(int duration) {
        // The move is relative to the current offset, so show and hide must alternate or the bar
        // drifts. With 300 the animation takes 150 ms.
        bottom.animate().translationYBy(bottom.getMeasuredHeight() * -1)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(duration / 2)
                .setListener(new BottomShowListener(this));
    }

    private void hideBottomBar(int duration) {
        bottom.animate().translationYBy(bottom.getMeasuredHeight())
                .setDuration(duration / 2)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new BottomHideListener(this));
    }

    private void exitActionMode() {
        // Guarded by mode 5, so calling it again after the mode ended does nothing.
        if (getAdapter().getMode() == 5) {
            getActivity().supportInvalidateOptionsMenu();
            hideBottomBar(300);
            folderInfo.clearPending();
            getAdapter().clearSelection();
            // Restores the adapter to the fragment's own choice mode.
            getAdapter().setMode(choiceMode);
            if (actionMode != null) {
                actionMode.finish();
            }
            if (floatingActionButton != null) {
                // The hook only runs when a floating button exists.
                onSelectionChanged(folderInfo.canEdit());
            }
        }
    }

    private ActionMode.Callback actionModeCallback = new ActionModeCallback(this);


    /**
     * Lazy: each button is looked up and bound once, and nothing is bound without a bottom view.
     */
    private void initBottomButtons() {
        if (bottom != null) {
            if (sendText == null) {
                sendText = (TextView) bottom.findViewById(R.id.tv_send);
                RxView.clicks(sendText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onShareClick, throwable -> {

                });;
            }
            if (downloadText == null) {
                downloadText = (TextView) bottom.findViewById(R.id.tv_download);
                RxView.clicks(downloadText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onDownloadClick, throwable -> {

                });;
            }
            if (moveText == null) {
                moveText = (TextView) bottom.findViewById(R.id.tv_move);
                RxView.clicks(moveText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onMoveClick, throwable -> {

                });;
            }
            if (deleteText == null) {
                deleteText = (TextView) bottom.findViewById(R.id.tv_delete);
                RxView.clicks(deleteText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onDeleteClick, throwable -> {

                });;
            }
        }
    }

    private void onShareClick(Void v) {
        if (getAdapter().getSelectedCount() > 0) {
            FileShareHelper.shareFiles(getActivity(), R.id.share_file, getAdapter().getSelectedItems(), "", false, true, false);
            // Action mode is left as soon as the share starts.
            exitActionMode();
        }
    }

    // The download button is kept hidden, so nothing happens here.
    private void onDownloadClick(Void v) {
        if (getAdapter().getSelectedCount() > 0) {
        }
    }

    private void onMoveClick(Void v) {
        if (getAdapter().getSelectedCount() > 0) {
            MoveFilesActivity.start(getActivity(), groupId, getAdapter().getSelectedIdsString(),
                    getCurrentPath(), moveFlag);
            exitActionMode();
        }
    }

    private void onDeleteClick(Void v) {
        if (getAdapter().getSelectedCount() > 0) {
            // The first selected item's file id is passed as the folder id, with all selected ids
            // joined.
            confirmDelete(getAdapter().getSelectedItems().get(0).getFileId(), getAdapter().getSelectedIdsString());
            exitActionMode();
        }
    }

    private void updateBottomVisibility() {
        initBottomButtons();
        // In folder "0" the group permission decides; elsewhere the folder's edit right. Move and
        // delete always share visibility.
        boolean hasDeletePermission = ("0".equals(folderInfo.getCid()) && PermissionUtil.hasPermission(groupId,
                16)) || (!"0".equals(folderInfo.getCid()) && folderInfo.canEdit());
        moveText.setVisibility(hasDeletePermission ? View.VISIBLE : View.GONE);
        deleteText.setVisibility(hasDeletePermission ? View.VISIBLE : View.GONE);
        downloadText.setVisibility(View.GONE);
    }


    private void confirmDelete(final String folderId, final String fileIds) {
        // An empty id string shows no dialog.
        if (TextUtils.isEmpty(fileIds)) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.file_delete_title_tip)
                .setMessage(R.string.file_delete_message_tip)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, (dialog1, which) -> deleteFile(folderId, fileIds, dialog1, which))
                .create();

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void deleteFile(String folderId, final String fileIds, DialogInterface dialog, int which) {
        showLoading();
        ((FolderPowersPresenter) presenter).savePowers(folderId, groupId, fileIds);
    }


    @Override
    public void onResult(RequestResult<FileListData> result, FileListData data) {
        // Selection in action mode is captured before super replaces the data and put back after,
        // so a reload keeps checked rows.
        List<FileItem> selected = null;
        if (getAdapter().getMode() == 5) {
            selected = getAdapter().getSelectedItems();

        }
        super.onResult(result, data);
        if (selected != null && !selected.isEmpty()) {
            getAdapter().setSelectedItems(selected);
        }
    }

    @Override
    public boolean handleBack() {
        boolean result = true;
        // In action mode, back only leaves action mode and returns false.
        if (getAdapter().getMode() == 5) {
            exitActionMode();
            result = false;
        } else {
            result = super.handleBack();
        }
        return result;
    }
    @Override
    public void onEvent(FileStarEvent event) {
        hideLoading();
        int position = event.getPosition();
        // The star flag flips between 0 and 1 on a copy of the list, which then becomes fileList
        // and is cached; position must index that list.
        List<FileItem> selected = new ArrayList<FileItem>(getAdapter().getItems());
        FileItem item = getAdapter().getItem(position);
        item.setStar(item.getStar() == 0 ? 1 : 0);
        selected.set(position, item);
        fileList = selected;
        FileCache.save(fileList);
        if (getListView() instanceof ActionSlideExpandableListView) {
            ((ActionSlideExpandableListView) getListView()).collapse();
        }
    }

    @Override
    public void onFailure(int errCode, String error) {
        onError(errCode,error);
    }

    @Override
    public void onEvent(FileDeleteEvent event) {
        hideLoading();
        refreshList();
    }

    @Override
    public void onEvent(FolderPowersSaveEvent event) {
        ToastUtils.showFormat(getActivity(), R.string.rename_success);
        hideLoading();
        refreshList();
    }

    @Override
    public void onConnectError(int errCode, String error) {
        onError(errCode,error);

    }

    @Override
    public void onDeleteError(int errCode, String error) {
        onError(errCode,error);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Shows the bottom bar as it starts sliding in.
     */
    private static class BottomShowListener extends AnimatorListenerAdapter {
        private final AbsChoiceFileFragment fragment;

        BottomShowListener(AbsChoiceFileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            fragment.bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the bottom bar once it has slid out.
     */
    private static class BottomHideListener extends AnimatorListenerAdapter {
        private final AbsChoiceFileFragment fragment;

        BottomHideListener(AbsChoiceFileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            fragment.bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Closing the action bar (back or Done) leaves the long-press selection mode too.
     */
    private static class ActionModeCallback implements ActionMode.Callback {
        private final AbsChoiceFileFragment fragment;

        ActionModeCallback(AbsChoiceFileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // exitActionMode is a no-op once the adapter has left mode 5, so a finish() it started
            // does not run it twice.
            fragment.exitActionMode();
            fragment.actionMode = null;
        }
    }
}
