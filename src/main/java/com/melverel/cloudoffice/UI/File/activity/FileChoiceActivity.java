package com.melverel.cloudoffice.UI.File.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileDetail;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.fragment.FileChoiceFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;
import com.melverel.cloudoffice.UI.File.request.ShareFileLoader;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 文件列表选择Activity
 *
 */

public class FileChoiceActivity extends FileListActivity {
    /**
     * Set from the intent in createRootFragment; when true the last-used folder is not restored.
     */
    private boolean openFolder;
    FileListParams listParams;

    @Override
    void onToolbarCloseClick() {
        MethodBeat.i(47964);
        finish();
        MethodBeat.o(47964);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47965);
        super.onCreate(savedInstanceState);
        MethodBeat.o(47965);
    }

    @Override
    protected FileListFragment createRootFragment(String gid, FileListParams params) {
        MethodBeat.i(47966);
        // Unless the caller asked to open a given folder, the list opens in the last folder
        // remembered for this group.
        openFolder = getIntent().getBooleanExtra("openFolder", false);
        if (!openFolder) {
            String cid = SettingManager.getInstance().getFileSettings().getLastFolderId(gid);
            if (!TextUtils.isEmpty(cid)) {
                params.setCid(cid);
            }
        }
        listParams = params;

        FileListFragment fragment = FileChoiceFragment.newInstance(gid, params);
        MethodBeat.o(47966);
        return fragment;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(47967);
        // Assumes the current fragment is always a FileChoiceFragment; any other type throws a
        // ClassCastException.
        FileChoiceFragment fragment = (FileChoiceFragment) getCurrentFragment();
        List<?> choiceList = fragment.getVideoDownloader();
        // The OK item is enabled only with at least one selection, and its title shows the count.
        if (choiceList != null && !choiceList.isEmpty()) {
            menu.findItem(R.id.action_ok).setEnabled(true);
            menu.findItem(R.id.action_ok).setTitle(getString(R.string.c0a, choiceList.size()));
        } else {
            menu.findItem(R.id.action_ok).setEnabled(false);
            menu.findItem(R.id.action_ok).setTitle(getString(R.string.c0_));
        }
        boolean ok = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(47967);
        return ok;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(47968);
        getMenuInflater().inflate(R.menu.e, menu);
        MethodBeat.o(47968);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(47969);
        int i = item.getItemId();
        if (i == R.id.action_ok) {
            submitSelection();
            MethodBeat.o(47969);
            return true;
        } else {
            boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
            MethodBeat.o(47969);
            return onOptionsItemSelected;
        }
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(47970);
        // Back is handed to the root fragment, which decides whether to go up a folder or leave.
        rootFragment.onBackPressed();
        MethodBeat.o(47970);
    }

    protected void submitSelection() {
        MethodBeat.i(47971);
        final FileChoiceFragment fragment = (FileChoiceFragment) getCurrentFragment();
       final List<FileModel2> selected = fragment.getVideoDownloader();

        // Empty selections and more than 115 items are rejected on the device before any request
        // is sent.
        if (selected.size() == 0) {
            ToastUtils.show(this, getString(R.string.byd));
        } else if (selected.size() > 115) {
            ToastUtils.showWithType(this, String.format(getResources().getString(R.string.b6h), 115), 2);
        } else {
            showLoadDialogWithMessage("\u68c0\u6d4b\u4e2d");
            // The server check runs first; the selection is posted and the screen closed only
            // after it succeeds.
            final ShareFileLoader shareLoader = new ShareFileLoader(this, groupId);
            shareLoader.submitShareFiles(selected);
            shareLoader.start(new NetPresenter.FinishCallback() {
                @Override
                public void onFinish(Object o) {
                    MethodBeat.i(47536);
                    handleResult((FileDetail) o);
                    MethodBeat.o(47536);
                }

                public void handleResult(FileDetail resultItem) {
                    MethodBeat.i(47535);
                    hideLoadDialog();
                    if (resultItem.isSuccess()) {
                        // The parent of the first selected item is stored as the last folder for
                        // this group.
                        SettingManager.getInstance().getFileSettings().setLastFolderId(groupId, selected.get(0).getParentId());
                        FileEvent.post(fileParams.getEventBusFlag(), selected, 1);
                        finish();
                    } else {
                        // Known error codes get a dialog from the loader; anything else shows the
                        // server message as a toast.
                        if (shareLoader.isErrorCode(resultItem.getCode())) {
                            shareLoader.showDialog(resultItem);
                        } else {
                            ToastUtils.showWithType(FileChoiceActivity.this, resultItem.getMessage(), 2);
                        }
                        // Rebuilds the menu so the OK title again shows the current selection.
                        supportInvalidateOptionsMenu();
                    }
                    MethodBeat.o(47535);
                }
            });
        }
        MethodBeat.o(47971);
    }

    public void setCloseButtonVisible(boolean visible) {
        MethodBeat.i(47972);
        if (toolbarClose != null && titleDivider != null) {
            toolbarClose.setVisibility(visible ? View.VISIBLE : View.GONE);
            titleDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        setTitle(getString(R.string.a9k));
        MethodBeat.o(47972);
    }

    public void onEventMainThread(FileEvent event) {
        MethodBeat.i(47973);
        // A local-file event closes this chooser; events arriving while already finishing are
        // ignored.
        if (!this.isFinishing() && event != null) {
            if (event.isLocalFile()) {
                finish();
            }
        }
        MethodBeat.o(47973);
    }

    /**
     * 选中文件Event
     */
    public static class ChoiceListEvent {
        ArrayList<FilePathModel> list;

        public ChoiceListEvent(ArrayList<FilePathModel> list) {
            this.list = list;
        }

        public static void post(ArrayList<FilePathModel> result) {
            MethodBeat.i(48214);
            EventBus.getDefault().post(new ChoiceListEvent(result));
            MethodBeat.o(48214);
        }
    }

    /**
     * 选择文件夹列表
     *
     * @param context
     * @param gid
     * @param signature
     */
    public static void startChoice(Context context, String gid, String signature) {
        MethodBeat.i(47974);
        // The chooser opens only when checkAccountState returns false for the user's group.
        if (!AccountUtil.checkAccountState(context, YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroup(gid))) {
            FileListParams fileListParams = new FileListParams();
            // This entry point always shows system folders and tags the params with the signature
            // for event delivery.
            fileListParams.setShowSysdir(1);
            fileListParams.setEventBusFlag(signature);
            launchWithClass(context, gid, fileListParams, FileChoiceActivity.class);
        }
        MethodBeat.o(47974);
    }

    public static void startChoiceWithParams(Context context, String gid, FileListParams params, boolean openFolder) {
        MethodBeat.i(47975);
        if (!AccountUtil.checkAccountState(context, YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroup(gid))) {
            startChoiceIntent(context, gid, params, FileChoiceActivity.class, openFolder);
        }
        MethodBeat.o(47975);
    }

    private static void startChoiceIntent(Context context, String gid, FileListParams params,
                                          Class<FileChoiceActivity> activity, boolean openFolder) {
        MethodBeat.i(47976);
        Intent intent = new Intent(context, activity);
        intent.putExtra("key_common_gid", gid);
        if (params != null)
            intent.putExtra("key_file_params", params);
        // Starting from a non-Activity context requires a new task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("openFolder", openFolder);
        context.startActivity(intent);
        MethodBeat.o(47976);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
