/*
 * Creates a folder from a name typed into a dialog that this screen hosts. onCreate reads the
 * group and parent folder ids and opens the dialog. onNameConfirmed cleans and checks the name,
 * then either reopens the dialog with an error toast or sends CreateFolderRequest. The reshowing
 * and submitting flags tell onNameDialogDismissed whether a dismissal should close the screen.
 * onFolderCreated closes the screen once the request answers, whether or not it succeeded.
 */
package com.melverel.cloudoffice.UI.Me.Activity.file;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.request.CreateFolderRequest;
import com.melverel.cloudoffice.UI.Me.event.FolderUpdateEvent;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;

/**
 * 新建文件夹：输入名称后在 folderId 下建一个文件夹，成功后通知文件列表刷新
 */
public class AddFolderActivity extends BaseActivity {

    private String gid;
    private String folderId;
    private boolean submitting;
    private boolean reshowing;

    public static void launch(Context context, String gid, String folderId) {
        Intent intent = new Intent(context, AddFolderActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra("folderId", folderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gid = getIntent().getStringExtra("key_common_gid");
        folderId = getIntent().getStringExtra("folderId");
        showNameDialog();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.f0;
    }

    @Override
    protected int getTitleResId() {
        return R.string.folder;
    }

    private void showNameDialog() {
        new InputDialog.Builder(this)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setText(getString(R.string.b4u))
                .setMessage(R.string.b49)
                .setTipText(R.string.d9s)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, this::onNameConfirmed)
                .setCancelable(true)
                .setDismissListener(this::onNameDialogDismissed)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    private void onNameConfirmed(DialogInterface dialog, String input) {
        // The name is trimmed, and each ASCII ampersand becomes the full-width ＆ before the
        // checks, so both the checks and the request see the replaced text.
        input = input.trim().replace("&", "＆");
        int error = 0;
        if (TextUtils.isEmpty(input)) {
            error = R.string.dq;
        } else if (input.getBytes().length > 765) {
            error = R.string.bj7;
        } else if (!FileUtils.isValidFileName(input)) {
            error = R.string.d9s;
        }
        if (error != 0) {
            // The dialog is shown again so that the name can be corrected.
            ToastUtils.showResString(this, error, new Object[0]);
            // With this flag set, the next dismissal only clears it, so the screen stays open for
            // the reopened dialog.
            reshowing = true;
            showNameDialog();
            return;
        }
        // Set before the request so that the dialog's dismissal does not finish the screen while
        // the folder is being created.
        submitting = true;
        showLoading();
        CreateFolderRequest request = new CreateFolderRequest(this, gid);
        request.setCallback(this::onFolderCreated);
        // An empty parent id or "-1" is sent as "0"; any other id is sent unchanged.
        request.createFolder(TextUtils.isEmpty(folderId) || "-1".equals(folderId) ? "0" : folderId, input, null);
    }

    private void onNameDialogDismissed(DialogInterface dialog) {
        // Leaving the dialog without a name closes the screen.
        if (reshowing) {
            reshowing = false;
            return;
        }
        if (!submitting) {
            finish();
        }
    }

    private void onFolderCreated(FileDetailResult result) {
        hideLoading();
        if (result.isSuccess()) {
            ToastUtils.show(this, R.string.add_folder_success);
            // The event carries folderId as received, not the "0" sent for those cases.
            FolderUpdateEvent.post(0, folderId);
        } else {
            ToastUtils.showError(this, gid, result.getCode(), result.getMessage());
        }
        finish();
    }
}
