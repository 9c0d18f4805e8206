package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LoadDialog;

/**
 * Base for account screens: an optional inline loading view plus a lazily created LoadDialog.
 */
public class AccountBaseActivity extends BaseActivity {
    /**
     * Nullable because layouts of subclasses may omit loading_layout; every use checks for null.
     */
    @Nullable
    @BindView(R.id.loading_layout)
    protected View mLoading;

    protected LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67464);
        super.onCreate(savedInstanceState);

        // handleIntent runs after super.onCreate, so subclasses reading intent extras there can
        // rely on views being bound.
        handleIntent(getIntent());
        //默认隐藏掉
        hideLoadingView();

        MethodBeat.o(67464);
    }


    /**
     * Hook for subclasses; the default does nothing.
     */
    protected void handleIntent(Intent intent) {


    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return R.layout.adg;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(67465);
        super.onDestroy();
        MethodBeat.o(67465);
    }

    /**
     * Despite its name, this only shows the inline loading view; the LoadDialog is shown by the
     * three-argument overload.
     */
    @Override
    protected void showLoadDialog() {
        MethodBeat.i(67466);
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(67466);
    }

    protected void hideLoadingView() {
        MethodBeat.i(67467);
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        MethodBeat.o(67467);
    }


    protected void showLoadDialog(String msg, boolean cancelable, boolean canceledOnTouchOutside) {
        MethodBeat.i(67468);

        // The dialog is created once and reused, so repeated calls update its message and flags
        // rather than stacking dialogs.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }

        loadDialog.setMessage(msg);
        loadDialog.setCancelable(cancelable);
        //设置点击除,对话框消失
        loadDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        // Skipping show() when already visible makes repeated calls safe while the settings above
        // still apply.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        MethodBeat.o(67468);
    }

    protected void dismissLoadDialog() {
        MethodBeat.i(67469);
        // Safe to call before any dialog was created or after it closed.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(67469);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
