package com.melverel.cloudoffice.UI.File.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.FilePathAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.event.EntrySelectEvent;
import com.melverel.cloudoffice.UI.File.event.TargetEvent;
import com.melverel.cloudoffice.UI.File.event.TextEvent;
import com.melverel.cloudoffice.UI.File.fragment.FileGroupListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileGroupMainListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileMainListFragment;
import com.melverel.cloudoffice.UI.File.listener.FileCopyCallback;
import com.melverel.cloudoffice.UI.File.listener.FileDeleteCallback;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FileChooseFolderActivity extends FileListActivity implements FileCopyCallback, FileDeleteCallback {


    @BindView(R.id.move_files)
    TextView move;
    MenuItem okItem;

    @BindView(R.id.id_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_file)
    TextView tvFile;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    FilePathAdapter adapter;
    LinearLayoutManager layoutManager;
    MenuItem addItem;
    MenuItem searchItem;
    boolean refreshPending = false;
    ArrayList<FilePathModel> paths = new ArrayList<>();

    @BindView(R.id.tv_current_dir)
    TextView currentDir;
    private ArrayList<FileModel2> fileList;
    private String currentPath;


    private int optType = 1;
    private String groupName;


    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.os;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The selection is handed over through MemoryCache under "key_file_model" and read before
     * super.onCreate, so it is already set when the base class builds the root fragment; the cache
     * entry is removed afterwards, so a second read of the same key finds nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only on a fresh start; after recreation fileList comes back from the saved state under
        // "file_target" instead, because the cache entry is gone by then.
        if (savedInstanceState == null && getIntent() != null) {
            fileList = new ArrayList<FileModel2>();
            ArrayList<FileModel2> model2s = (ArrayList<FileModel2>) MemoryCache.getInstance().get("key_file_model");
            if (model2s != null && model2s.size() > 0) {
                fileList.addAll(model2s);
            }
            MemoryCache.getInstance().remove("key_file_model");
        }
        if (getIntent() != null) {
            // 1 means move and 2 means copy, matching the values launchMove and launchCopy pass;
            // any missing extra falls back to move.
            optType = getIntent().getIntExtra("key_file_choose_folder_opt_type", 1);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fileList = (ArrayList<FileModel2>) savedInstanceState.getSerializable("file_target");
        }
        currentDir.setText(fileParams.getFolderName());
        // currentPath is taken from the view so it matches exactly what the folder name set on the
        // label turned into.
        currentPath = currentDir.getText().toString();
        if(rootFragment!=null){
            updateMoveButton(fileParams.getCid());
            rootFragment.disableRefresh();
        }
        loadByType(currentPath, currentPath);
        move.setText(optType == 2 ? R.string.b46 : R.string.b47);

        setupPathBar();

        move.setBackgroundDrawable(ThemeDrawableUtils.createThemeStateDrawable(this));
    }

    /**
     * Picks the first folder list shown. A move out of a group, a share or a mid opens that
     * source's own root titled with the group name; a move otherwise reopens the last used folder.
     * A copy out of a group, a share or a mid opens a personal root (group id cleared, share off);
     * any other copy opens the group list.
     */
    @Override
    protected FileListFragment createRootFragment(String gId, FileListParams params) {
        Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid("T" + fileParams.getGroupId());
        if (tgroup != null) {
            groupName = tgroup.getName();
        }
        if (optType == 1) {
            if (params.hasGroup() || params.isShareFile() || !TextUtils.isEmpty(params.getMid())) {
                params.setFolderName(TextUtils.isEmpty(groupName) ? getString(R.string.d2p) : groupName);
                FileMainListFragment folderFragmentKnow = FileMainListFragment.newInstanceWithCommonBar(0, gId, params, false, true);
                folderFragmentKnow.setMultiMode(false);
                return folderFragmentKnow;
            }
            // Only reached by a plain move; an empty saved id leaves the caller's cid alone.
            String cFolder = SettingManager.getInstance().getFileSettings().getLastFolderId(gId4);
            if (!TextUtils.isEmpty(cFolder)) {
                params.setCid(cFolder);
            }
        }

        if (optType == 2) {
            if (params.hasGroup() || params.isShareFile() || !TextUtils.isEmpty(params.getMid())) {
                FileListParams groupRootParams = new FileListParams(params);
                groupRootParams.setGroupId("");
                groupRootParams.setShareFile(false);
                // Share sources get system dir mode 3 and others mode 1 on the copied params, so
                // the caller's params object is not changed.
                groupRootParams.setShowSysdir(params.isShareFile() ? 3 : 1);
                if (params.hasGroup()) {
                    groupRootParams.setCid(SettingManager.getInstance().getFileSettings().getLastFolderId(gId4));
                }
                FileMainListFragment groupRootFragment = FileMainListFragment.newInstanceWithCommonBar(0, gId, groupRootParams, false, true);
                return groupRootFragment;
            }
            params.setFolderName(getString(R.string.d2p));
            FileGroupMainListFragment groupListFragment = FileGroupMainListFragment.newInstanceWithOptions(0, gId, params, false, true);
            return groupListFragment;
        }

        FileMainListFragment folderFragment = FileMainListFragment.newInstanceWithCommonBar(0, gId, params, false, true);
        return folderFragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem moveTargetItem = menu.add(0, R.id.add, 1, R.string.b49);
        moveTargetItem.setIcon(R.drawable.a0_);
        MenuItemCompat.setShowAsAction(moveTargetItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        MenuItem searchItem = menu.add(0, R.id.search, 0, R.string.cqb);
        searchItem.setIcon(R.mipmap.su);
        MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        MenuItem item = menu.add(0, R.id.ok, 2, R.string.c0_);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        addItem = menu.findItem(R.id.add);
        searchItem = menu.findItem(R.id.search);
        okItem = menu.findItem(R.id.ok);

        if (addItem != null) {
            addItem.setVisible(!isEmptyGroupRoot());
        }
        if (searchItem != null) {
            searchItem.setVisible(!isEmptyGroupRoot()); // 如果是群组根目录且没有群组，隐藏搜索item
        }
        if (okItem != null) {
            okItem.setVisible(!isEmptyGroupRoot()); // 如果是群组根目录且没有群组，隐藏确定按钮item
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * True only while the root is the group list and it holds no groups; the menu hides add,
     * search and ok then, since there is no folder to pick.
     */
    private boolean isEmptyGroupRoot() {
        if (rootFragment != null) {
            return (rootFragment instanceof FileGroupMainListFragment && rootFragment.getItemCount() == 0);
        }
        return false;
    }

    private void setMenuItemsEnabled(boolean enabled) {
        if (addItem != null) addItem.setEnabled(enabled);
        if (searchItem != null) searchItem.setEnabled(enabled);
        if (okItem != null) okItem.setEnabled(enabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            FileSearchActivity.launchForCopyOrMove(this, gId4, toggleFilterMenu(), true, optType);

        } else if (item.getItemId() == R.id.ok) {
            submit();
        } else if (item.getItemId() == R.id.add) {
            rootFragment.showCreateFolderDialog();
        }
        return
            super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file_target", fileList);
    }

    /**
     * For a copy, the button only depends on whether a group is still being chosen. For a move it
     * is disabled when the target is the folder the first selected file already lives in,
     * including the root case where the parent is "0" and the cid is empty. Only the first file is
     * checked, so a selection is assumed to share one parent. With an empty list nothing changes.
     */
    private void updateMoveButton(String cid) {
        if (optType == 2) {
            move.setEnabled(!isSelectionMode());

            // okItem is null until onPrepareOptionsMenu runs, so the menu item is updated through
            // the optional wrapper rather than directly.
            com.annimon.stream.Optional.ofNullable(okItem).ifPresent(this::updateItemEnabled);
            return;
        }
        if (fileList != null && fileList.size() > 0) {
            if (cid != null && cid.equals(fileList.get(0).getParentId())) {
                move.setEnabled(false);

                com.annimon.stream.Optional.ofNullable(okItem).ifPresent(FileChooseFolderActivity::disableItem);
            } else if ("0".equals(fileList.get(0).getParentId()) && "".equals(cid)) {

                move.setEnabled(false);

                com.annimon.stream.Optional.ofNullable(okItem).ifPresent(FileChooseFolderActivity::disableMoveItem);
            } else {
                move.setEnabled(true);

                com.annimon.stream.Optional.ofNullable(okItem).ifPresent(FileChooseFolderActivity::enableItem);

            }
        }
    }


    private void updateItemEnabled(MenuItem item) {
        item.setEnabled(!isSelectionMode());
    }



    private static void disableItem(MenuItem item) {
        item.setEnabled(false);
    }

    private static void disableMoveItem(MenuItem item) {
        item.setEnabled(false);
    }

    private static void enableItem(MenuItem item) {
        item.setEnabled(true);
    }


    /**
     * Any title passed in is dropped; the toolbar always shows an empty title because the path bar
     * and current-folder label take its place.
     */
    @Override
    public void setTitle(CharSequence title) {
        title = getString(R.string.cr_);
        super.setTitle("");
    }

    void setupPathBar() {
        tvFile.setVisibility(View.GONE);
        if (ivArrow != null) {
            ivArrow.setImageDrawable(ThemeDrawableUtils.loadThemedDrawableById(this, R.drawable.zt));
        }

        adapter = new FilePathAdapter(this, paths);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new FilePathAdapter.OnPathItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With only the root on the stack, tapping any crumb but the last reloads the root
                // in place with that crumb's cid; tapping the last crumb, the current folder, does
                // nothing here.
                if (fragmentStack.size() <= 1 && position + 1 != adapter.getPaths().size()) {
                    FileListFragment rootFragment = fragmentStack.peek();
                    FilePathModel path = rootFragment.getFolderList().get(position);
                    rootFragment.getFolderParams().setCid(path.getCid());
                    rootFragment.refreshList();

                } else {
                    if (optType == 1 || isGroupRootMode()) {
                        if (position + 1 != adapter.getPaths().size()) {
                            ArrayList<FilePathModel> folderList = new ArrayList<>();
                            // The crumb list is copied before popToLevel(1), because popping
                            // discards the fragments that own it.
                            folderList.addAll(fragmentStack.peek().getFolderList());

                            popToLevel(1);
                            FilePathModel path = folderList.get(position);
                            FileListFragment rootFragment = fragmentStack.peek();
                            rootFragment.getFolderParams().setCid(path.getCid());
                            rootFragment.refreshList();
                        }
                        if (optType == 2) {
                            FileListFragment rootFragment = fragmentStack.peek();
                            updateMoveButton(rootFragment.getFolderParams().getCid());
                        }
                    } else {
                        // In group-list copy mode crumb n maps to stack depth n + 2, since the
                        // group list itself sits below the first folder level.
                        popToLevel(position + 2);
                        FileListFragment rootFragment = fragmentStack.peek();
                        FilePathModel model = adapter.getPaths().get(position);
                        rootFragment.getFolderParams().setCid(model.getCid());
                        rootFragment.refreshList();
                        updateMoveButton(rootFragment.getFolderParams().getCid());
                    }

                }

            }
        });


        if (paths.size() > 0) {
            layoutManager.scrollToPosition(paths.size() - 1);
        }

    }

    protected void loadByType(String name, String path) {
        currentDir.setText(name);
    }

    /**
     * True while the top fragment is still the group list, meaning no target group is picked yet;
     * copy controls stay disabled then.
     */
    protected boolean isSelectionMode() {
        if (!fragmentStack.isEmpty()) {
            return fragmentStack.peek() instanceof FileGroupListFragment;
        }

        return false;
    }

    protected FileListParams toggleFilterMenu() {
        if (!fragmentStack.isEmpty()) {
            return fragmentStack.peek().getFolderParams();
        }

        return null;
    }

    public void onEventMainThread(EntrySelectEvent event) {
        if (event == null || rootFragment == null) {
            return;
        }
        rootFragment.getFolderParams().setCid(event.getItem().getCid());
        rootFragment.refreshList();
    }


    protected String currentEventFlag() {
        FileListParams fileListParams = toggleFilterMenu();
        String eventFlag = fileListParams == null ? "0" : fileListParams.getEventBusFlag();
        return eventFlag;
    }

    /**
     * A missing or empty cid means the root and is sent as "0".
     */
    protected String currentCid() {
        FileListParams fileListParams = toggleFilterMenu();
        String cid = (fileListParams == null || TextUtils.isEmpty(fileListParams.getCid())) ? "0" :
                fileListParams.getCid();
        return cid;
    }

    protected String copyGroupId() {
        FileListParams fileListParams = toggleFilterMenu();
        String copyGroupId = fileListParams == null ? null : fileListParams.getCopyCroupId();
        return copyGroupId;
    }

    protected String currentGroupId() {
        FileListParams fileListParams = toggleFilterMenu();
        String groupId = fileListParams == null ? null : fileListParams.getGroupId();
        return groupId;
    }

    protected String currentMid() {
        FileListParams fileListParams = toggleFilterMenu();
        String mid = fileListParams == null ? null : fileListParams.getMid();
        return mid;
    }

    /**
     * Bound to both the bottom button and the ok menu item. It stops with no network, or when the
     * target group is chat-banned and the user is only a normal member, before the loading dialog
     * is shown; otherwise move goes through loadFolderContent and copy through loadFilePage.
     */
    @OnClick(R.id.move_files)
    void submit() {
        if (fileList != null && fileList.size() > 0) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNoNetwork(this);
                return;
            }
            // The group checked for a chat ban is the copy group when a mid is set, otherwise the
            // current group id; the same rule picks the group passed to loadFilePage below.
            Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid("T" + (TextUtils.isEmpty(currentMid()) ? currentGroupId() : copyGroupId()));
            boolean showChatForbid = tgroup == null ? false : tgroup.isShowChatForbid();
            TgroupMember member = TgroupManager.getInstance().findMember("T" + (TextUtils.isEmpty(currentMid()) ? currentGroupId() : copyGroupId()), YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
            TgroupMember.MemberRole role = member == null ? null : member.getRole();
            if (showChatForbid && role == TgroupMember.MemberRole.NORMAL) {
                ToastUtils.showWithType(this, getResources().getString(R.string.b3c), 2);
                return;
            }

            showLoadDialog();
            if (optType == 1) {
                presenter.loadFolderContent(gId4, fileList, currentCid());
            } else {
                Logger.debug("groupId:" + currentGroupId());
                presenter.loadFilePage(gId4, fileList, currentCid(), getTargetType(), TextUtils.isEmpty(currentMid()) ? currentGroupId() : copyGroupId(), currentMid(), currentEventFlag());
            }
        } else {
            ToastUtils.showWithType(this, "请重新选择文件", 2);
        }


    }


    /**
     * A group target is either a stack starting at the group list, or target type 2, or type 1 but
     * only for a move.
     */
    public boolean isGroupTarget() {
        int size = fragmentStack.size();
        if (size > 0 && fragmentStack.get(0) instanceof FileGroupListFragment) {
            return true;
        }
        int targetType = getTargetType();
        return targetType == 2 || (targetType == 1 && optType == 1);
    }

    /**
     * Target type codes: 6 when opened with a mid, 1 when the source params have a group, 2 or 4
     * (4 for shares) when only the browsed folder has a group, and 3 otherwise.
     */
    public int getTargetType() {
        if (fileParams.getMid() != null && !"".equals(fileParams.getMid())) {
            return 6;
        } else if (fileParams.hasGroup()) {
            return 1;
        } else {
            FileListParams fileListParams = toggleFilterMenu();
            if (fileListParams != null && fileListParams.hasGroup()) {
                return
                    fileParams.isShareFile() ?
                        4 : 2;
            } else {
                return 3;
            }
        }
    }


    /**
     * Copy result. Codes 60030 and 60059 close the screen even on failure; other errors leave it
     * open so another folder can be tried.
     */
    @Override
    public void onCopy(FileDetailResult result) {
        closeLoadDialog();
        if (result.isSuccess()) {
            if (fileParams.hasGroup()) {
                SettingManager.getInstance().getFileSettings().setLastFolderId(gId4, currentCid());
            }
            ToastUtils.showWithType(this, result.getMessage(), 1);
            TargetEvent.post(result.getFileId(), this, getTargetType() != 2, true);
            finish();
        } else {
            ToastUtils.showErrorWithCode(this, gId4, result.getCode(), result.getMessage());
            if (60030 == result.getCode() || 60059 == result.getCode()) {
                this.finish();
            }
        }
    }

    /**
     * Move result. Every moved model gets the new parent id, with "0" standing for the root when
     * none is returned, before the models are posted to listeners.
     */
    @Override
    public void onDelete(FileDetailResult result) {
        closeLoadDialog();
        if (result.isSuccess()) {
            if (!isGroupTarget()) {
                SettingManager.getInstance().getFileSettings().setLastFolderId(gId4, currentCid());
            }
            ToastUtils.showWithType(this, result.getMessage(), 1);
            for (FileModel2 model : fileList) {
                model.setParentId(TextUtils.isEmpty(result.getFileId()) ? "0" : result.getFileId());
            }
            TargetEvent.post(result.getFileId(), this, fileList);
            finish();
        } else {
            ToastUtils.showErrorWithCode(this, gId4, result.getCode(), result.getMessage());
        }
    }

    /**
     * An empty or null selection opens nothing, so the activity always starts with at least one
     * file.
     */
    public static void launchMove(Activity activity, String groupId, FileListParams fileListParams, ArrayList<FileModel2> fileList) {
        if (fileList != null && fileList.size() > 0) {
            launchWithType(activity, groupId, fileListParams, fileList, 1);
        }
    }

    public static void launchCopy(Activity activity, String groupId, FileListParams fileListParams, ArrayList<FileModel2> fileList) {
        if (fileList != null && fileList.size() > 0) {
            launchWithType(activity, groupId, fileListParams, fileList, 2);
        }
    }

    /**
     * Builds bare models that carry only file ids; mid, copy group and event flag ride in the
     * params so submit can route the copy.
     */
    public static void launchCopyByIds(Activity activity, List<String> fileIds, String mid,
                                       String groupId, String copyGroupId, String eventFlag) {
        Logger.debug("copy fileId:" + fileIds);
        Logger.debug("copy mid:" + mid);
        Logger.debug("copy circleId:" + groupId);
        Logger.debug("copy groupId:" + copyGroupId);
        FileListParams fileListParams = new FileListParams();
        fileListParams.setFileCategory(2);
        fileListParams.setShowSysdir(1);
        fileListParams.setMid(mid);
        fileListParams.setCopyCroupId(copyGroupId);
        fileListParams.setEventBusFlag(eventFlag);
        ArrayList<FileModel2> fileList = new ArrayList<>();
        if (fileIds != null && fileIds.size() > 0) {
            for (String id : fileIds) {
                FileModel2 model2 = new FileModel2();
                model2.setFileId(id);
                fileList.add(model2);
            }
        }
        launchCopy(activity, groupId, fileListParams, fileList);
    }

    public static void launchWithType(Activity activity, String groupId, FileListParams fileListParams, ArrayList<FileModel2> fileList, int optType) {
        if (fileList != null && fileList.size() > 0) {
            Intent intent = new Intent(activity, FileChooseFolderActivity.class);
            intent.putExtra("key_common_gid", groupId);
            if (fileListParams != null) {
                intent.putExtra("key_file_params", fileListParams);
            }
            if (fileList != null) {
                // The list is handed over by reference through MemoryCache instead of the intent,
                // and the request code equals optType.
                MemoryCache.getInstance().put("key_file_model", fileList);
            }
            intent.putExtra("key_file_choose_folder_opt_type", optType);
            activity.startActivityForResult(intent, optType);
        }
    }

    public boolean isGroupRootMode() {
        return optType == 2 && fileParams.hasGroup();
    }


    /**
     * The close button and divider show only while the root holds items; the title is cleared the
     * first time they appear.
     */
    public void onEventMainThread(TextEvent event) {

        if (toolbarClose == null || rootFragment == null) {
            return;
        }
        if (rootFragment.getItemCount() > 0) {
            if (toolbarClose.getVisibility() != View.VISIBLE) {
                setTitle("");
                toolbarClose.setVisibility(View.VISIBLE);
                titleDivider.setVisibility(View.VISIBLE);

            }
        } else {
            toolbarClose.setVisibility(View.INVISIBLE);

            titleDivider.setVisibility(View.INVISIBLE);
        }

    }

    private static void goBack(FileListFragment fragment) {
        fragment.onBackPressed();
    }

    private static com.annimon.stream.Optional<FileListFragment> wrapFragment(FileListFragment fragment) {
        return com.annimon.stream.Optional.ofNullable(fragment);
    }

    private static boolean isFileListFragment(FileListFragment fragment) {
        return fragment instanceof FileListFragment;
    }

    /**
     * Back is passed to the root fragment when there is one, so it can step up a folder; with no
     * root nothing happens.
     */
    @Override
    public void onBackPressed() {
        com.annimon.stream.Optional.ofNullable(rootFragment)
                .filter((com.annimon.stream.function.Predicate<FileListFragment>) FileChooseFolderActivity::isFileListFragment) // 过滤出FileListFragment类型的对象
                .flatMap(FileChooseFolderActivity::wrapFragment)
                .ifPresent(FileChooseFolderActivity::goBack);
        // 如果存在，则执行goBack逻辑
    }

    /**
     * Menu actions are disabled while a request runs, so ok cannot submit twice; closeLoadDialog
     * enables them again.
     */
    @Override
    protected void showLoadDialog() {
        super.showLoadDialog();
        setMenuItemsEnabled(false);
    }

    @Override
    protected void closeLoadDialog() {
        super.closeLoadDialog();
        setMenuItemsEnabled(true);
    }

}
