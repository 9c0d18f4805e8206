package com.melverel.cloudoffice.UI.File.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.v2.FileRenameActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileOptMenuAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileActionParams;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.callback.FileItem;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FilePasswordInfo;
import com.melverel.cloudoffice.UI.File.event.CellEvent;
import com.melverel.cloudoffice.UI.File.event.FileChangedEvent;
import com.melverel.cloudoffice.UI.File.event.FileEntryEvent;
import com.melverel.cloudoffice.UI.File.event.FileFilterEvent;
import com.melverel.cloudoffice.UI.File.event.FileKey;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.File.event.ResultEvent;
import com.melverel.cloudoffice.UI.File.event.TargetEvent;
import com.melverel.cloudoffice.UI.File.fragment.FileAllOtherShareListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileAttributeFragmentDialog;
import com.melverel.cloudoffice.UI.File.mvp.contract.FileContract;
import com.melverel.cloudoffice.UI.File.presenter2.FileOperationHandler;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.presenter2.FileRequests;
import com.melverel.cloudoffice.UI.File.listener.FileLockCallback;
import com.melverel.cloudoffice.UI.File.listener.FileStarCallback;
import com.melverel.cloudoffice.UI.File.view.GroupFilePwdAlertDialog;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.business.ReplyMsgTask;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event2.ContactSummary;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Search.event.SearchRefreshEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.CommonUtils;
import com.melverel.cloudoffice.Util.EventBusHelper;
import com.melverel.cloudoffice.Util.FileNameUtils;
import com.melverel.cloudoffice.Util.NetUtils;
import com.melverel.cloudoffice.Util.menu.OptMenuItem;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows the details of one file or folder and the grid of actions for it. Most results come back
 * as event bus events, and each handler drops events whose file id differs from the current
 * model's.
 */
public class GroupFileInfoActivity extends FileBaseActivity implements View.OnClickListener, FileOptMenuAdapter.OnMenuItemClickListener, FileContract.FileOperationView, FileStarCallback, FileLockCallback {


    private LoadDialog loadDialog;
    private GroupFilePwdAlertDialog pwdDialog;

    @BindView(R.id.file_name_edit)
    protected TextView file_name_edit;
    @BindView(R.id.file_name_text)
    protected TextView file_name_text;
    @BindView(R.id.file_type_text)
    protected TextView file_type_text;
    @BindView(R.id.file_size_text)
    protected TextView file_size_text;
    @BindView(R.id.file_include_text)
    protected TextView file_include_text;
    @BindView(R.id.file_path_text)
    protected TextView file_path_text;
    @BindView(R.id.file_create_time_text)
    protected TextView file_create_time_text;
    @BindView(R.id.file_modify_time_text)
    protected TextView file_modify_time_text;
    @BindView(R.id.file_modify_time_layout)
    protected LinearLayout file_modify_time_layout;
    @BindView(R.id.file_include_layout)
    LinearLayout file_include_layout;
    @BindView(R.id.gridview)
    protected RecyclerView gridView;

    protected int shareType;

    private FileModel2 model;
    private FileListParams params;
    String gid;
    protected FileContract.FileOperationListener presenter;
    private MessageSender msgPresenter;
    protected FileOptMenuAdapter menuAdapter;
    private List<OptMenuItem> menuItems = new ArrayList<>();
    private String renameEventSignature;
    private FilePresenter filePresenter;

    /**
     * Tags the path view so other code can tell a long press apart from a tap on a path link.
     * Returning true consumes the press even when the path is empty.
     */
    @OnLongClick(R.id.file_path_text)
    boolean onLongClickLocation() {
        String path = file_path_text.getText().toString();
        if (!TextUtils.isEmpty(path)) {
            file_path_text.setTag("LongClick");
            showLongClickMenu(path);
        }
        return true;
    }

    private void showLongClickMenu(final String path) {

        new MessageDialogs.ListDialogBuilder(this).setItems(new CharSequence[]{getString(R.string.ap7)},
                (dialog, which) -> {
                    onCopyPathConfirmed(path, dialog, which);
                }).setCancelable(true).show();
    }

    private void onCopyPathConfirmed(String path, DialogInterface dialog, int which) {
        CommonUtils.copyToClipboard(path, this);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * Does nothing once the activity is finishing, so no dialog is shown on a dying window. The
     * dialog is created lazily and reused, and it is never shown twice.
     */
    public void showLoadDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new com.melverel.cloudoffice.View.LoadDialog(this);
        }
        if (!loadDialog.isShowing()) {

            loadDialog.show();
        }
    }

    /**
     * Safe to call before any dialog exists, and does nothing while finishing.
     */
    public void hideLoadDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            return;
        }
        if (loadDialog.isShowing()) {

            loadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Replaces the stored intent before reloading, so loadIntentArgs reads the new extras and not
     * the ones from creation.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadIntentArgs();
        refreshInfo();
        supportInvalidateOptionsMenu();
    }

    /**
     * The model and params are read fresh on every call. refreshInfo and refreshMenu dereference
     * both without a null check, so the caller must always supply "model" and "params".
     */
    private void loadIntentArgs() {
        renameEventSignature = getIntent().getStringExtra("rename_event_signature");
        model = getIntent().getParcelableExtra("model");
        params = getIntent().getParcelableExtra("params");
        gid = getIntent().getStringExtra("key_common_gid");
    }

    /**
     * The load dialog is shown first and is only hidden when a FileItem event arrives, or when
     * refreshInfo finds no network. Registering on the event bus before any request goes out means
     * the file info reply cannot be missed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showLoadDialog();

        filePresenter = new FilePresenter();
        filePresenter.setView(this);

        EventBusHelper.register(this);

        presenter = new FileOperationHandler(this);
        msgPresenter = new MessageSender(this);

        setTitle(R.string.b4c);

        menuAdapter = new FileOptMenuAdapter(menuItems, this);
        gridView.setLayoutManager(new GridLayoutManager(this, 4));
        gridView.setAdapter(menuAdapter);

        // The listeners are bound before the intent is read. The intent must be read before
        // refreshInfo, which uses model and params.
        bindListeners();
        loadIntentArgs();
        refreshInfo();
    }

    /**
     * The rename button and the menu are rebuilt before the network check, so they appear even
     * when offline. The info request itself needs a network.
     */
    private void refreshInfo() {
        updateNameEditVisibility();
        refreshMenu();
        if (!NetworkChecker.isAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            hideLoadDialog();
            return;
        }

        presenter.showFileActions(new FileItem(model, model.isFolder()));
    }

    private void updateNameEditVisibility() {
        if (!FileRequests.canAccessFile(model, params)) {
            file_name_edit.setVisibility(View.GONE);
        } else {
            file_name_edit.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        file_name_edit.setOnClickListener(this);
        menuAdapter.setOnItemClickListener(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.ci;
    }

    /**
     * The list is cleared and rebuilt in place, because the adapter was built around this same
     * list instance. Group-share files get the owner menu, and everything else gets the group
     * menu. An empty menu hides the grid.
     */
    protected void refreshMenu() {
        if (!menuItems.isEmpty()) {
            menuItems.clear();
        }
        if (params.isGroupShare()) {
            buildOwnerMenu();
        } else {
            buildGroupMenu();
        }
        menuAdapter.replaceItems(menuItems);
        if (menuItems.isEmpty()) {
            gridView.setVisibility(View.GONE);
        } else {
            if (gridView.getVisibility() == View.GONE) {
                gridView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The first number of each item is the action type that onMenuItemClick switches on. Star (3)
     * picks its icon and label from the current starred state.
     */
    private void buildGroupMenu() {
        menuItems.add(new OptMenuItem(9, R.mipmap.ru, getString(R.string.dhw)));
        menuItems.add(new OptMenuItem(3, model.isStarred() ? R.mipmap.uk : R.mipmap.uj, model.isStarred() ? getString(R.string.b62) : getString(R.string.b61)));
        menuItems.add(new OptMenuItem(10, R.mipmap.a0_, getString(R.string.b5t)));
        menuItems.add(new OptMenuItem(11, R.mipmap.y6, getString(R.string.b5n)));
        menuItems.add(new OptMenuItem(1, R.mipmap.a01, getString(R.string.b5q), shareType));
        menuItems.add(new OptMenuItem(13, R.mipmap.oz, getString(R.string.b5o)));
    }

    /**
     * Copy (10), the password actions (20, 21 and 22) and delete (13) are added only for the
     * file's uploader or a manager. Move (11) and download (1) are added for everyone. Password
     * flag 1 offers change (21) and remove (22), and any other value offers set (20).
     */
    private void buildOwnerMenu() {
        menuItems.add(new OptMenuItem(14, R.mipmap.ru, getString(R.string.dhw)));
        String s = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        boolean isManager = params.isManager();
        boolean isOperable = false;
        // && binds tighter than ||, so this reads as (the user matches the uploader) or isManager.
        if (s != null && s.equals(model.getUserId()) || isManager) {
            menuItems.add(new OptMenuItem(10, R.mipmap.a0_, getString(R.string.b5t)));
        }
        menuItems.add(new OptMenuItem(11, R.mipmap.y6, getString(R.string.b5n)));

        if (s != null && s.equals(model.getUserId()) || isManager) {
            if (model.getPasswordFlag() == 1) {
                menuItems.add(new OptMenuItem(21, R.mipmap.a05, getString(R.string.b5y)));
                menuItems.add(new OptMenuItem(22, R.mipmap.lz, getString(R.string.b5w)));
            } else {
                menuItems.add(new OptMenuItem(20, R.mipmap.ly, getString(R.string.b5u)));
            }
            isOperable = true;
        }
        menuItems.add(new OptMenuItem(1, R.mipmap.a01, getString(R.string.b5q), shareType));
        if (isOperable) {
            menuItems.add(new OptMenuItem(13, R.mipmap.oz, getString(R.string.b5o)));
        }
    }

    /**
     * Fills the detail views from a loaded FileItem. For group files, the first path node is
     * cloned to build a folder node and a group node. The group node's name comes from the local
     * group cache and falls back to params.getGroupName() when the cached name is empty.
     */
    protected void showTask(final FileItem type) {

        if (!TextUtils.isEmpty(params.getGroupId())) {
            ArrayList<FilePathModel> list = type.getPath();
            FilePathModel folder = (FilePathModel) list.get(0).clone();
            FilePathModel group = (FilePathModel) list.get(0).clone();
            folder.setName(getString(R.string.d2p));
            String groupName;
            Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid("T" + params.getGroupId());
            if (tgroup != null) {
                groupName = tgroup.getName();
            } else {
                groupName = "";
            }
            group.setName(TextUtils.isEmpty(groupName) ? params.getGroupName() : groupName);

            // After these three calls the list holds [first, folder, original second, ...]. The
            // group node is inserted at index 2 and then removed again, so it never shows. The
            // list must have at least one node.
            list.add(1, folder);
            list.add(2, group);
            list.remove(2);
        }

        file_name_text.setText(type.getFileName());
        file_type_text.setText(type.getFileType());
        file_size_text.setText(type.getFileSize());
        file_include_text.setText(type.getFileInclude());
        file_create_time_text.setText(type.getPTime());
        file_modify_time_text.setText(type.getUTime());
        // The modify time row is hidden when it equals the create time, for example when the file
        // has never been edited. getPTime must not return null.
        if (type.getPTime().equals(type.getUTime())) {
            file_modify_time_layout.setVisibility(View.GONE);
        } else {
            file_modify_time_layout.setVisibility(View.VISIBLE);
        }

        if (!type.hasInclude()) {
            file_include_layout.setVisibility(View.GONE);
        } else {
            file_include_layout.setVisibility(View.VISIBLE);
        }

        FileAttributeFragmentDialog dialog = FileAttributeFragmentDialog.newInstance(type);
        dialog.setPathClickListener(list -> {
            applyAttributeChoice(type, list);
        });

        // The path handler is an inner-class instance of the dialog, so taps on path links go
        // through the dialog's handler. The link movement method is needed for those
        // ClickableSpans to respond.
        file_path_text.setText(dialog.new PathText(type.getPath()));
        file_path_text.setMovementMethod(LinkMovementMethod.getInstance());
        file_path_text.setHighlightColor(Color.WHITE);
    }

    /**
     * Opens the list for the last node of the chosen path. The params are copied before being
     * changed, so the FileListParams sent out in earlier events is left untouched, and the offset
     * is reset to 0 so the list starts from the top.
     */
    private void applyAttributeChoice(FileItem type, List list) {
        FilePathModel node = (FilePathModel) list.get(list.size() - 1);
        params = new FileListParams(params);
        params.setCid(node.getCid());
        params.setTitle(node.getName());
        params.setType(node.getSysdir());
        params.setOffset(0);
        if (params != null && params.isGroupShare()) {
            // Group ids may arrive with or without the "T" prefix. The prefix is added only when
            // it is missing before looking up the group.
            Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(params.getGroupId().startsWith("T") ? params.getGroupId() : "T" + params.getGroupId());
            if (tgroup != null)
                params.setTitle(tgroup.getName());
            else
                params.setTitle(getString(R.string.d2p));
        } else if (params != null) {
            params.setTitle(getString(R.string.b3_));
            params.setShowGroup(false);
        }
        FileActivity.start(this, true, type.getGroupId(), params);
    }

    /**
     * Request codes 1 (set) and 2 (change) both leave the file with a password. So both set the
     * flag to 1, rebuild the menu, and tell other screens about it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
            case 2:
                model.setPasswordFlag(1);
                refreshMenu();
                EventBusHelper.post(new FileModels.FileSelectParams(1, model, params));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.file_name_edit:
                if (CommonUtils.isFastClick(1000L)) {
                    return;
                }
                openRename(model);
                break;
        }
    }

    /**
     * There is a 1.5 s debounce on menu taps. The item is read from the view tag, and its type
     * comes from the buildGroupMenu and buildOwnerMenu codes.
     */
    @Override
    public void onMenuItemClick(View view, int position) {

        if (CommonUtils.isFastClick(1500L)) {
            return;
        }

        int type = ((OptMenuItem) view.getTag(R.id.tag_first)).getType();
        switch (type) {
            case 1:
                if (!NetworkChecker.isAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                    hideLoadDialog();
                    return;
                }
                showLoading();
                // For group-share files the password check runs first. The reply comes back as a
                // FilePasswordInfo event carrying the same action type (4 for download, 3 for
                // move, 20 for share), and onEventMainThread(FilePasswordInfo) resumes the action.
                if (params.isGroupShare()) {
                    presenter.loadFileInfo(new FileActionParams.FileActionParamsBuilder().withFile(model).withPath(gid).withContext(this).withMultiSelect(true).withSubtitle(this.toString()).withActionType(4).withCount(5).build());
                } else {
                    downloadModel(model);
                }
                break;
            case 3:
                if (!NetUtils.isNetworkAvailable(this)) {
                    ToastUtils.showNetworkError(this);
                    break;
                }
                toggleStar(model);
                break;
            case 9:
                if (!NetUtils.isNetworkAvailable(this)) {
                    ToastUtils.showNetworkError(this);
                    break;
                }
                openContactPicker();
                break;
            case 10:
                // The select event with type 7 is posted right away, not after the copy finishes.
                copySingle(model);
                EventBusHelper.post(new FileModels.FileSelectParams(7, model, params));
                break;
            case 11:
                if (!NetworkChecker.isAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                    break;
                }
                showLoading();
                if (params.isGroupShare()) {
                    presenter.loadFileInfo(new FileActionParams.FileActionParamsBuilder().withFile(model).withPath(gid).withContext(this).withMultiSelect(true).withSubtitle(this.toString()).withActionType(3).withCount(5).build());
                } else {
                    moveSingleFolder(model);
                }
                break;
            case 13:
                deleteSingle(model);
                break;
            case 14:
                if (!NetworkChecker.isAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                    break;
                }
                showLoading();
                if (params.isGroupShare()) {
                    presenter.loadFileInfo(new FileActionParams.FileActionParamsBuilder().withFile(model).withPath(gid).withContext(this).withMultiSelect(true).withSubtitle(this.toString()).withActionType(20).withCount(5).build());
                } else {
                    openContactPicker();
                }
                break;
            case 20:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("key_common_gid", gid);
                bundle.putInt("type", 1);
                bundle.putParcelable("model", model);
                intent.putExtras(bundle);
                intent.setClass(getContext(), SetGroupFilePwdActivity.class);
                startActivityForResult(intent, 1);
                break;
            case 21:
                Intent intent2 = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putString("key_common_gid", gid);
                bundle2.putInt("type", 2);
                bundle2.putParcelable("model", model);
                intent2.putExtras(bundle2);
                intent2.setClass(getContext(), SetGroupFilePwdActivity.class);
                startActivityForResult(intent2, 2);
                break;
            case 22:

                // Removes the password only after the user confirms. The result arrives as
                // FilePasswordInfo action 3, which calls resetShareState.
                CommonUtils.showConfirmDialog(this, 0, R.string.b4w, R.string.b4v, R.string.b52, R.color.a3, null, (dialog, which) -> {
                    onSyncConfirmed(dialog, which);
                });
                break;
        }
    }

    private void onSyncConfirmed(DialogInterface dialog, int which) {
        if (!NetworkChecker.isAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        showLoading();
        presenter.moveFile(model.getFileId(), model.getLinkId(), gid);
    }

    /**
     * Rename results are matched by renameEventSignature when the intent gave one, and by the file
     * id otherwise. onEventMainThread(FileEntryEvent) compares against the same value.
     */
    protected void openRename(FileModel2 model) {
        FileRenameActivity.start(this, model, model.getName(), model.isFolder(), !TextUtils.isEmpty(model.getDescription()), TextUtils.isEmpty(renameEventSignature) ? model.getFileId() : renameEventSignature);
    }

    protected void deleteSingle(FileModel2 model) {
        ArrayList<FileModel2> models = new ArrayList<>(1);
        models.add(model);
        confirmDelete(models);
    }

    /**
     * With several models, the generic message is used as soon as two neighbours differ in item
     * type. Otherwise the message follows the first model's type, where 1 selects R.string.b4b. An
     * empty or null list shows nothing.
     */
    protected void confirmDelete(final ArrayList<FileModel2> models) {
        if (models == null || models.size() == 0) {
            return;
        }

        int resId = 0;
        if (models.size() > 1) {
            for (int i = 0; i < models.size(); i++) {
                if ((i + 1) > models.size() - 1) {
                    break;
                }

                if (models.get(i).getItemType() != models.get(i + 1).getItemType()) {
                    resId = R.string.auf;
                    break;
                }
            }
        }

        if (resId == 0) {
            if (models.get(0).getItemType() == 1) {
                resId = R.string.b4b;
            } else {
                resId = R.string.b9h;
            }
        }

        new AlertDialog.Builder(this, R.style.j3)
                .setMessage(getString(resId) + "\n" + getString(R.string.afq))
                .setPositiveButton(R.string.au7,
                        (dialog, which) -> onDeleteConfirmed(models, dialog, which))
                .setNegativeButton(R.string.a6l, null)
                .setCancelable(true).show();

        // This is posted as soon as the dialog appears, before the user chooses, so it fires even
        // when the delete is cancelled.
        SearchRefreshEvent.post();
    }

    private void onDeleteConfirmed(ArrayList models, DialogInterface dialog, int which) {
        if (!NetworkChecker.isAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        showLoading();

        presenter.deleteFiles(gid, models, params.getGroupId());

    }

    /**
     * A folder whose pick code already has a download record with state "0" is refused. Otherwise,
     * folder names are made unique against the current transfer list so two downloads do not
     * collide on a save path.
     */
    protected void downloadModel(FileModel2 model) {
        if (model != null && model.isFolder() && isLocked(model.getPickCode())) {
            hideLoading();
            ToastUtils.showMessage(this, getString(R.string.ayj));
        } else {
            DownloadParams item = buildDownloadItem(model, 1);
            final ArrayList<TransferFile> downloadSet = YYWCloudOfficeApplication.getInstance().getDownloader().getTasks();
            model.setName(model.isFolder() ? FileNameUtils.getUniqueName(model.getName(), downloadSet) : model.getName());
            model.setSavePath(item.getSavePath());
            YYWCloudOfficeApplication.getInstance().getDownloader().download(model, false, this, false);
        }
    }

    private boolean isLocked(String fileId) {
        return YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().hasRecord(fileId, "0");
    }

    /**
     * The download type is 4 for share, 5 for group share (which also carries the link id), and 3
     * for everything else. Share mode is on for share and trash lists.
     */
    public DownloadParams buildDownloadItem(FileModel2 model, int type) {
        DownloadParams item = new DownloadParams();
        item.setGid(model.getGid())
                .setPickCode(model.getPickCode())
                .setName(model.getName())
                .setSize(model.getSize())
                .setFileId(model.getFileId())
                .setSha1(model.getSha1())
                .setCid(model.getCid());
        if (params.isShare()) {
            item.setType(4);
        } else if (params.isGroupShare()) {
            item.setType(5);
            item.setLinkId(model.getLinkId());
        } else {
            item.setType(3);
        }
        item.setSource(type);
        item.setShareMode(params.isShare() || params.isTrash());
        return item;
    }

    protected void copySingle(FileModel2 model) {
        ArrayList<FileModel2> models = new ArrayList<FileModel2>(1);
        models.add(model);
        openFolderChooser(models);
    }

    /**
     * Builds fresh chooser params in mode 2 that copy only the group id and share flag from this
     * screen. The local params hides the field, so this.params is used explicitly.
     */
    protected void openFolderChooser(final ArrayList<FileModel2> models) {
        FileListParams params = new FileListParams();
        params.setMode(2);
        params.setGroupId(this.params.getGroupId());
        params.setShare(this.params.isShare());
        params.setChooseType(1);
        FileChooseFolderActivity.launchCopy(this, gid, params, models);
    }

    protected void moveSingleFolder(FileModel2 model) {
        ArrayList<FileModel2> models = new ArrayList<FileModel2>(1);
        models.add(model);
        openShareFolderChooser(models);
    }

    protected void openShareFolderChooser(final ArrayList<FileModel2> models) {
        FileListParams params = new FileListParams();
        params.setMode(2);
        params.setGroupId(this.params.getGroupId());
        params.setShare(this.params.isShare());
        if (this.params.isGroupShare()) {
            params.setChooseType(1);
        } else if (this.params.isShare()) {
            params.setChooseType(1);
        } else {
            params.setChooseType(3);
        }
        // When all groups are shown, the move targets the first model's own gid and not this
        // screen's gid, and an empty list opens nothing.
        if (FileAllOtherShareListFragment.showAllGroups) {
            if (models != null && models.size() > 0) {
                FileChooseFolderActivity.launchMove(this, models.get(0).getGid(), params, models);
            }
        } else {
            FileChooseFolderActivity.launchMove(this, gid, params, models);
        }
    }


    protected void toggleStar(FileModel2 model) {
        showLoading();
        filePresenter.loadSharedFile(gid, model);
    }

    private boolean isNonEmpty(String text) {
        return text == null || "".equals(text) ? false : true;
    }

    protected void showPwdDialog(final FilePasswordInfo filePasswordInfo) {
        pwdDialog = new GroupFilePwdAlertDialog(this, R.string.b4v, R.string.b52, pwd -> {

            onPwdEntered(filePasswordInfo, pwd);
        });
        pwdDialog.setNoteText(filePasswordInfo.getPasswordNote());
        pwdDialog.show();
    }

    /**
     * There is a 1 s debounce and a network check first. With a non-empty password, action type 4
     * (verify) is set on the shared action params and a verification request is sent, and the
     * reply arrives as FilePasswordInfo action 4. A null or empty password only shows a toast.
     * Because isNonEmpty covers exactly the non-empty case, the middle branch is never reached.
     */
    private void onPwdEntered(FilePasswordInfo filePasswordInfo, String pwd) {
        if (CommonUtils.isFastClick(1000L)) {
            return;
        }

        if (!NetworkChecker.isAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        if (isNonEmpty(pwd)) {
            showLoading();

            FileActionParams params = filePasswordInfo.getActionParams();
            params.setMode(4);
            params.setPassword(pwd);
            FileRequests.requestRemovePassword(params);
        } else if (pwd != null && !"".equals(pwd)) {
            pwdDialog.showError(getResources().getString(R.string.c8o));
        } else {
            ToastUtils.show(this, getResources().getString(R.string.b51), 3);
        }
    }

    /**
     * Opens the multi-contact picker with up to 15 picks. The identity string set here is what
     * onEventMainThread(ContactSelection) matches, so it only handles replies to this picker.
     */
    protected void openContactPicker() {
        ArrayList<String> selectedContactIds = new ArrayList<>();


        MultiContactChoiceMainActivity.Builder builder = new MultiContactChoiceMainActivity.Builder(this);
        builder.setGid(gid);
        builder
                .setChoiceMode(0).setToolBarTitleRes(R.string.crs)
                .setEventBusFlag(IdentityUtils.identityString(this))
                .setChoiceConfig(ContactSelection.fromIdList(gid, TextUtils.join(",", selectedContactIds), ""))
                .setShowCloudGroup(false)
                .setShowChatGroup(true)
                .setShowContactAll(false)
                .setMaxSelectCount(15)
                .setContactFrom(2)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        builder.setShowViewerWithSearch(false);

        builder.setShowChatGroup(true);
        builder.start();


    }

    /**
     * Fills the three output lists, clearing them first. Only contacts of type 1 count as users.
     * Group tids lose every "T", and bound groups go into a separate list.
     */
    private void splitSelection(ContactSelection selection, List<String> userIds, List<String> groupIds, List<String> bindGroupIds) {
        userIds.clear();
        groupIds.clear();
        bindGroupIds.clear();

        for (ContactChoice2 c : selection.getChoices()) {
            if (c.type == 1) {
                userIds.add(c.id);
            }
        }

        for (Tgroup g : selection.getTgroups()) {
            String groupId = g.getTid();
            if (!groupId.isEmpty()) {
                groupId = g.getTid().replace("T", "");
            }
            if (g.isBound()) {
                bindGroupIds.add(groupId);
            } else {
                groupIds.add(groupId);
            }
        }
    }


    public void onEventMainThread(TargetEvent event) {
        com.annimon.stream.Optional.ofNullable(event).ifPresent(item -> {
            handleTargetItems(item);
        });
    }

    /**
     * Reloads info only when the event's models include the current file. The first match is
     * enough.
     */
    private void handleTargetItems(TargetEvent event) {
        if (event != null && event.getItems() != null && event.getItems().size() > 0) {

            com.annimon.stream.Stream.of(event.getItems())
                    .filter((com.annimon.stream.function.Predicate<FileModel2>) file -> isSameFile(file))
                    .findFirst().ifPresent(file -> {
                reloadAfterRename(file);
            });
        }
    }

    private boolean isSameFile(FileModel2 file) {
        return file.getFileId().equals(model.getFileId());
    }

    private void reloadAfterRename(FileModel2 file) {

        showLoadDialog();
        presenter.showFileActions(new FileItem(model, model.isFolder()));
    }


    /**
     * The event is marked handled before the null checks, so other receivers skip it even when
     * nothing is sent. An empty selection sends nothing. The model gets download params before the
     * tag-save request.
     */
    public void onEventMainThread(ContactSelection event) {

        if (!ContactSelection.matchesSign(IdentityUtils.identityString(this), event)) {
            return;
        }
        event.markHandled();

        if (model == null) return;

        if (filePresenter == null) return;

        ArrayList<String> users = new ArrayList<>();
        ArrayList<String> groups = new ArrayList<>();
        ArrayList<String> bindGroups = new ArrayList<>();

        splitSelection(event, users, groups, bindGroups);

        if (users.isEmpty() && groups.isEmpty() && bindGroups.isEmpty()) {
            return;
        }

        ArrayList<FileModel2> targets = new ArrayList<>();
        model.setDownloadParams(buildDownloadItem(model, 1));
        targets.add(model);

        filePresenter.saveFileTags(gid, targets, users, groups, bindGroups);
    }

    public void onEventMainThread(ReplyMsgTask.ReplyStateEvent event) {
        if (event.state == 1) {
            ToastUtils.show(this, getString(R.string.cuo), 1);

        } else if (event.state == 2) {
            ToastUtils.show(this, getString(R.string.a8m), 2);
        }
    }

    /**
     * Closes the screen when the event is for this screen's group (remark "T" plus the group id)
     * and is enabled.
     */
    public void onEventMainThread(ContactSummary event) {
        if (event.getRemark().equals("T" + params.getGroupId()) && event.isEnabled()) finish();
    }


    /**
     * Only events for this file are handled. Untargeted events are accepted, and targeted ones
     * only when their target is this activity. Action 3 means the password was removed, action 4
     * is a verify result, and action 5 is a check result. For actions 4 and 5, the action type in
     * the original params picks the action to resume.
     */
    public void onEventMainThread(FilePasswordInfo filePasswordInfo) {
        if (!isCurrentGroupId(filePasswordInfo.getFileId())) {
            return;
        }

        if (!filePasswordInfo.isFlag() || equals(filePasswordInfo.getPayload())) {
            hideLoading();
            switch (filePasswordInfo.getMode()) {
                case 3:
                    if (filePasswordInfo.getState() && filePasswordInfo.getErrorCode() == 0) {
                        runOnUiThread(() -> resetShareState());
                    }
                    break;
                case 4:
                    if (filePasswordInfo.getState() && filePasswordInfo.getErrorCode() == 0) {
                        if (pwdDialog != null) {
                            pwdDialog.dismiss();
                        }

                        if (filePasswordInfo.getActionParams().getActionType() == 3) {
                            moveSingleFolder(model);
                        } else if (filePasswordInfo.getActionParams().getActionType() == 4) {
                            downloadModel(model);
                        } else if (filePasswordInfo.getActionParams().getActionType() == 20) {
                            openContactPicker();
                        }
                    } else {
                        if (pwdDialog != null) {
                            // Error code 60062 is passed through so the dialog can treat that
                            // failure differently.
                            pwdDialog.showErrorAndDismiss(filePasswordInfo.getMessage(), 60062 == filePasswordInfo.getErrorCode());
                        }
                    }
                    break;
                case 5:
                    // Password flag 0 means the file has no password, so the action goes ahead
                    // without a dialog.
                    if (filePasswordInfo.getInputPassword() == 0) {
                        if (filePasswordInfo.getActionParams().getActionType() == 3) {
                            moveSingleFolder(model);
                        } else if (filePasswordInfo.getActionParams().getActionType() == 4) {
                            downloadModel(model);
                        } else if (filePasswordInfo.getActionParams().getActionType() == 20) {
                            openContactPicker();
                        }
                    } else {
                        showPwdDialog(filePasswordInfo);
                    }
                    break;
            }
        }
    }

    private void resetShareState() {
        model.setPasswordFlag(0);
        refreshMenu();
        ToastUtils.show(this, getString(R.string.b5w), 1);
        EventBusHelper.post(new FileModels.FileSelectParams(3, model, params));
    }

    /**
     * Error code 60030 posts a result event and leaves the screen. Other failures only show a
     * toast. hideLoadDialog always runs first, so the spinner never stays up.
     */
    public void onEventMainThread(FileItem type) {
        if (!isCurrentGroupId(type.getFileId())) {
            return;
        }

        hideLoadDialog();
        if (type.isState()) {
            showTask(type);
        } else {
            if (type.getErrorCode() == 60030) {
                ResultEvent.post(type.getErrorCode(), type.getMessage(), true);
                navigateBack();
            } else {
                runOnUiThread(() -> showFileInfoError(type));
            }
        }
    }

    private void showFileInfoError(FileItem type) {
        ToastUtils.show(this, type.getMessage(), 2);
    }


    /**
     * Type 9 carries a new base name from the rename input. A file keeps its old extension, taken
     * from the last ".", so "a.tar.gz" renamed to "b" becomes "b.gz". Folders and names without a
     * dot use the key as given.
     */
    public void onEventMainThread(FileFilterEvent event) {
        if (!isCurrentGroupId(event.getValue())) {
            return;
        }
        hideLoading();
        if (null != event && 9 == event.type) {
            String key = event.getKey();
            String oldName = model.getName();
            boolean hasExtension = oldName.contains(".");
            // model is dereferenced above, so the null check on the event comes too late to guard
            // anything.
            presenter.shareFile(model.getGid(), model, model.isFolder() || !hasExtension ? key : key + oldName.substring(oldName.lastIndexOf("."), oldName.length()));
        }
    }

    /**
     * Type 10 is the rename result. On success, the local name is updated, the info is reloaded,
     * and the list for this key is asked to refresh.
     */
    public void onEventMainThread(FileModels.FileItemParams event) {
        if (!isCurrentGroup(event.file)) {
            return;
        }
        hideLoading();
        if (null != event && 10 == event.position) {
            if (event.source.isState()) {
                ToastUtils.show(this, event.source.getMessage(), 1);
                model.setName(event.name);
                presenter.showFileActions(new FileItem(model, model.isFolder()));
                EventBusHelper.post(new FileKey(params.getEventBusFlag()));
            } else {
                ToastUtils.show(this, event.source.getMessage(), 2);
            }
        }
    }

    public void onEventMainThread(FileEntryEvent event) {
        if (event != null && TextUtils.equals(TextUtils.isEmpty(renameEventSignature) && model != null ? model.getFileId() : renameEventSignature, event.getName())) {
            for (Map.Entry<String, String> entry : event.getEntry().getNameMap().entrySet()) {
                String fileId = entry.getKey();
                String newName = entry.getValue();
                if (model != null && TextUtils.equals(model.getFileId(), fileId)) {
                    if (model != null) {
                        model.setName(newName);
                    }
                    file_name_text.setText(newName);
                    break;
                }
            }
        }
    }

    /**
     * Type 6 swaps in the sent model and params, then rebuilds the menu and reloads the info.
     */
    public void onEventMainThread(FileModels.FileSelectParams event) {
        if (!isCurrentGroup(event.file)) {
            return;
        }

        hideLoading();
        if (null != event && 6 == event.position) {
            model = event.file;
            params = event.params;
            refreshMenu();
            presenter.showFileActions(new FileItem(model, model.isFolder()));
        }
    }

    private boolean isCurrentFileModel(FileModel2 file) {
        return isCurrentGroupId(file.getFileId());
    }

    /**
     * Ignores the event unless the deleted set includes this file. On success, or on error 60001,
     * the screen closes. Other errors only hide the progress.
     */
    public void onEventMainThread(FileModels.DeleteEvent event) {
        if (com.annimon.stream.Stream.of(event.models)
                .filter((com.annimon.stream.function.Predicate<FileModel2>) file -> isCurrentFileModel(file))
                .count() == 0L) {
            return;
        }

        hideLoading();
        if (event.result.isState()) {
            EventBusHelper.post(new FileKey(params.getEventBusFlag()));
            ToastUtils.show(this, event.result.getMessage(), 1);

            finish();
        } else if (event.result.getErrorCode() == 60001) {
            ToastUtils.show(this, event.result.getMessage(), 2);
            EventBusHelper.post(new FileModels.FileSelectParams(11, null, null));

            finish();
        }
    }

    protected boolean isCurrentGroup(FileModel2 group) {
        if (group == null) {
            return false;
        }
        return isCurrentGroupId(group.getFileId());
    }

    /**
     * model must be non-null here. The parameter is compared with the current file id, despite its
     * name.
     */
    protected boolean isCurrentGroupId(String gid) {
        if (model.getFileId().equals(gid)) {
            return true;
        }
        return false;
    }

    /**
     * On success, the message is replaced but never shown. The toast only appears for failures,
     * through showDetailError.
     */
    @Override
    public void onStar(FileDetailResult result) {
        hideLoading();
        if (result.isState()) {
            result.setMessage(getString(R.string.cuo));
        } else {
            showDetailError(gid, result);
        }
    }

    public void onEventMainThread(CellEvent event) {
        if (event != null) {
            hideLoading();
            if (event.getRow() == 1) {
                ToastUtils.showWithType(this, getString(R.string.cuo), 1);
            }
        }
    }

    /**
     * The result toast is shown first. On success, the list is refreshed and other screens are
     * told. A message equal to R.string.aop also asks the file screen to switch tabs.
     */
    @Override
    public void onLock(FileDetailResult result) {
        hideLoading();
        showDetailError(gid, result);
        if (result.isState()) {
            EventBusHelper.post(new FileKey(params.getEventBusFlag()));
            EventBusHelper.post(new FileChangedEvent(model));
            com.annimon.stream.Optional.ofNullable(result.getModel()).ifPresent(file -> {
                postTargetEvent(file);
            });
            if (getString(R.string.aop).equals(result.getMessage())) {
                EventBusHelper.post(new FileActivity.TabEvent());
            }
        }
    }

    private void postTargetEvent(FileModel2 file) {
        TargetEvent.post(file.getCid(), this);
    }

    public void onEventMainThread(FileChangedEvent event) {
        refreshMenu();
    }

    /**
     * The toast style depends on the result: success, rate limit (which shows R.string.b5r), or a
     * general error.
     */
    public void showDetailError(String gid, FileDetailResult result) {
        if (result.isState()) {
            ToastUtils.show(this, result.getMessage(), 1);
        } else if (result.isLimited()) {
            ToastUtils.showError(this, result.getErrorCode(), getResources().getString(R.string.b5r));
        } else {
            ToastUtils.showError(this, gid, result.getErrorCode(), result.getMessage());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
