package com.melverel.cloudoffice.UI.user2.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.File.video.view.LoadDialogFragment;

/**
 * Base activity with a fixed setup order: readIntent, super.onCreate, initData, initViews, then
 * initListeners.
 */
public abstract class BaseUserActivity extends BaseActivity {
    private LoadDialogFragment loadDialog;

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntent runs before super.onCreate, so subclass fields are set before base setup
        // calls getLayoutResId.
        if (getIntent() != null) {
            readIntent(getIntent(), savedInstanceState);
        }

        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
        initViews();
        initListeners();
    }

    protected abstract void readIntent(Intent intent, Bundle savedState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListeners();

    /**
     * 显示可以取消的加载对话框
     *
     * @param stringRes stringRes
     */
    public void showCancelableLoadingRes(int stringRes) {
        showCancelableLoading(getString(stringRes));
    }

    public void showCancelableLoading(String msg) {
        showLoadingDialog(msg, true, true);
    }

    /**
     * show a dialog with empty msg
     */
    public void showCancelableLoadingEmpty() {
        showLoadingDialog(null, true, true);
    }

    /**
     * show a dialog without dismissing by user
     */
    public void showLoadingEmpty() {
        showLoadingMessage("");
    }

    /**
     * show a dialog without dismissing by user, or can not cancel it.
     *
     * @param msg string
     */
    public void showLoadingMessage(String msg) {
        showLoadingDialog(msg, false, false);
    }

    /**
     * The dialog is built once. The cancel flags apply only when it is built; later calls reuse it
     * with its first flags until hideLoading clears it. Any exception is printed and dropped.
     */
    public void showLoadingDialog(String msg, boolean cancelable, boolean cancelabelOnTouchOutside) {
        try {
            createLoadingDialog(cancelable, cancelabelOnTouchOutside);
            if (!TextUtils.isEmpty(msg)) {
                loadDialog.setMessage(msg);
            }
            // The check avoids showing the same dialog twice.
            if (!loadDialog.isShowingIn(this)) {
                loadDialog.showIn(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createLoadingDialog(boolean cancelable, boolean cancelabelOnTouchOutside) {
        if (loadDialog == null) {
            loadDialog = new LoadDialogFragment.Builder(this)
                    .setPriority(2)
                    .setIndeterminate(true)
                    .setTransparent(false)
                    .setDismissOnBack(true)
                    .setCancelable(cancelable)
                    .setCanceledOnTouchOutside(cancelabelOnTouchOutside)
                    .build();
        }
    }

    public void hideLoading() {
        try {
            // Clearing the reference makes the next show build a dialog with the flags it asks
            // for.
            if (loadDialog != null) {
                if (loadDialog.isShowingIn(this)) {
                    loadDialog.dismiss();
                }
                loadDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
