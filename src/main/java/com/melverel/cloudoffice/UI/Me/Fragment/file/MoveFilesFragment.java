package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melverel.cloudoffice.UI.Task.entity.ResultCallback;
import com.melverel.cloudoffice.UI.Me.entity.file.MoveResult;
import com.melverel.cloudoffice.UI.Me.entity.file.SortResult;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.file.AddFolderActivity;
import com.melverel.cloudoffice.UI.Me.event.FileOperationEvent;
import com.melverel.cloudoffice.UI.Me.event.FileSortEvent;
import com.melverel.cloudoffice.UI.Me.mvp.presenter.BaseMoveFilesPresenter;
import com.melverel.cloudoffice.UI.Me.mvp.presenter.impl.FolderPowersPresenter;
import com.melverel.cloudoffice.UI.Me.mvp.presenter.impl.MoveFilesPresenter;
import com.melverel.cloudoffice.UI.Me.mvp.view.FileMoveView;
import com.melverel.cloudoffice.UI.Me.entity.file.FileEntity;
import com.melverel.cloudoffice.UI.Me.entity.file.FileResult;
import com.melverel.cloudoffice.util.ui.ToastUtils;

/**
 * 文件夹移动
 */
public class MoveFilesFragment extends AbsFileFragment implements FileMoveView {

    @InjectView(R.id.tv_current_dir)
    TextView currentDir;
    @InjectView(R.id.move_files)
    TextView move;

    private BaseMoveFilesPresenter presenter;
    private MenuItem addMenuItem;

    private String selectedFileIds;
    private String parentId;

    /**
     * parentId must be non-null, because checkManagerState calls equals on it. selectedFileIds is
     * passed unchanged to the move request.
     */
    public static MoveFilesFragment newInstance(String gid, String selectedFileIds, String parentId, boolean isManage) {
        MoveFilesFragment fragment = new MoveFilesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        bundle.putString("selectedFileIds", selectedFileIds);
        bundle.putString("parentId", parentId);
        bundle.putBoolean("isManage", isManage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_move_file;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectedFileIds = getArguments().getString("selectedFileIds");
        parentId = getArguments().getString("parentId");
        isManager = getArguments().getBoolean("isManage");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The presenter is created before super.onActivityCreated, so anything the base class
        // starts there can already reach it.
        setHasOptionsMenu(true);

        presenter = new MoveFilesPresenter(this);

        super.onActivityCreated(savedInstanceState);

        // The labels start at the root "file" entry and are updated later by updateTitle as the
        // user navigates.
        currentDir.setText(R.string.file);
        move.setText(getString(R.string.move_files, getString(R.string.file)));
        checkManagerState();
    }

    @Override
    protected void initEmptyView() {
        setEmptyIcon(R.mipmap.ic_empty_default);
        setEmptyText(R.string.not_folder);
    }

    @Override
    protected boolean isFolderSelectionMode() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detached after the view is gone, so a late move or load result does not reach views that
        // were released.
        presenter.detachView(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_move, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Captured here because the add item's visibility depends on the loaded folder. It stays
        // null until the menu is first prepared, which is why callers check for null.
        addMenuItem = menu.findItem(R.id.action_add);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.action_add://添加文件夹
                // The empty string is passed through as the AddFolderActivity argument. The new
                // folder goes into the folder currently shown.
                AddFolderActivity.launch(getActivity(), "", getGid());
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    @OnClick(R.id.move_files)
    public void onBottomClick(View view) {
        switch (view.getId()) {
            // Source group, the selected ids and the currently shown folder as destination. The
            // loading indicator is hidden in onMoveSuccess or onMoveFailed.
            case R.id.move_files:
                //移动文件
                showLoading();
                ((FolderPowersPresenter) basePresenter).moveFiles(gid, selectedFileIds, getGid());
                break;
        }
    }

    @Override
    protected boolean buildMoreItems(ResultCallback<FileResult> callback, FileResult result) {
        // 12001 is the same load type that requestData uses, so paged results are handled as part
        // of this list.
        return processLoadResult(12001, callback, result);
    }

    @Override
    protected void onSortChanged(FileSortEvent event) {

    }

    @Override
    public void onSortResult(ResultCallback<SortResult> callback, SortResult result) {

    }

    /**
     * The move label uses the activity title, which the base updateTitle is expected to have set
     * first. Enablement is rechecked for each folder entered.
     */
    @Override
    protected void updateTitle(String uri) {
        super.updateTitle(uri);
        currentDir.setText(currentPath);
        move.setText(getString(R.string.move_files, getActivity().getTitle()));
        checkManagerState();
    }

    @Override
    protected void onDataLoaded(int type, FileEntity result) {
        // The add-folder action is shown only where the loaded folder allows it.
        if (addMenuItem != null) {
            addMenuItem.setVisible(result.canAddFolder());
        }
        super.onDataLoaded(type, result);
    }

    @Override
    public boolean handleBackPressed() {
        // After navigating back, the add item follows the folder-manager state instead of the last
        // loaded result.
        boolean ret = super.handleBackPressed();
        if (addMenuItem != null) {
            addMenuItem.setVisible(fileDataManager.isAddFolderEnabled());
        }
        return ret;
    }

    @Override
    protected void requestData() {
        // Same 12001 load type as buildMoreItems; the trailing 2 and false are passed as fixed
        // values.
        presenter.loadFiles(12001, gid, userInfo.getUserId(), userInfo.getUserName(), getGid(), getDisplayMode(), getFolderName(), sortType,
                            2, false, isManager);
    }

    @Override
    public void onMoveSuccess(MoveResult event) {
        hideLoading();
        ToastUtils.showMessage(getActivity(), getString(R.string.move_files_success));

        //移动文件要刷新列表
        FileOperationEvent.post(0, parentId);
        FileOperationEvent.post(0, getGid());
        // The screen closes after a successful move, so no further events are handled here.
        getActivity().finish();
    }

    @Override
    public void onMoveFailed(int code, String error) {
        hideLoading();
        ToastUtils.showError(getActivity(), code, error);
    }

    //当前目录就是原目录时不能移动
    private void checkManagerState() {
        if (parentId.equals(fileDataManager.getCurrentFolderId())) {
            move.setEnabled(false);
        } else {
            move.setEnabled(true);
        }
    }

    /**
     * Type 0 is the same value posted after a move. Any such event, including one from a folder
     * added elsewhere, reloads the list.
     */
    public void onEventMainThread(FileOperationEvent event) {
        if (event != null && event.getType() == 0) {
            //操作完之后刷新数据
            reloadData();
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }
}
