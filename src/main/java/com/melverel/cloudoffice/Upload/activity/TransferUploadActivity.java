package com.melverel.cloudoffice.Upload.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback2.ViewModeListener;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.fragment.TransferUploadFragment;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Shows the upload list and reports session errors for the group it was opened with.
 */
public class TransferUploadActivity extends BaseActivity implements ViewModeListener {

    private TransferUploadFragment fragment;
    private String gid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(95553);
        super.onCreate(savedInstanceState);
        // May be null; onViewModeChanged then shows no errors at all.
        gid = getIntent().getStringExtra("key_common_gid");

        if (savedInstanceState == null) {
            fragment = new TransferUploadFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content_layout, fragment, "TransferUploadFragment").commit();
        } else {
            fragment = (TransferUploadFragment) getSupportFragmentManager().findFragmentByTag("TransferUploadFragment");
        }

        // Registered here and removed in onDestroy before super, so the manager does not keep
        // calling into a destroyed activity.
        UploadManager.addProgressListener(this);
        MethodBeat.o(95553);
    }

    @Override
    protected int getTitleResId() {
        return R.string.b74;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(95554);
        UploadManager.removeProgressListener(this);
        super.onDestroy();
        MethodBeat.o(95554);
    }

    @Override
    public void onViewModeChanged(final MessageItem item, int position) {
        MethodBeat.i(95555);
        // Without a group id there is nothing to compare items against, so no error is shown.
        if (TextUtils.isEmpty(gid)) {
            MethodBeat.o(95555);
            return;
        }

        if (item != null && item.isFailed()) {
            // Only failed items with a session error for this same group raise a message; failures
            // from other groups stay silent.
            if (ToastUtils.isSessionError(item.getErrorCode()) && gid.equals(item.getGid())) {
                ToastUtils.showErrorWithCode(this, item.getGid(), item.getErrorCode(), item.getErrorMessage());
            }
        }
        MethodBeat.o(95555);
    }

    public static void start(Context context, String gid) {
        MethodBeat.i(95556);
        Intent intent = new Intent(context, TransferUploadActivity.class);
        intent.putExtra("key_common_gid", gid);
        // Starting from a non-activity context, such as a service or the application, requires
        // NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(95556);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ai8;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
