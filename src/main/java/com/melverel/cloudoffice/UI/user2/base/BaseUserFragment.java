package com.melverel.cloudoffice.UI.user2.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.UI.File.video.view.LoadDialogFragment;

/**
 * Base fragment that reads arguments and then runs initData, initViews and initListeners from
 * onActivityCreated. It also owns one loading dialog shown in the host activity.
 */
public abstract class BaseUserFragment extends BaseFragment {

    protected Context context;
    private LoadDialogFragment loadDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context is cleared in onDetach, so anything that uses it after detach sees null.
        if (context != null) {
            this.context = context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // readArguments is skipped when there are no arguments, so subclass fields keep their
        // declared defaults.
        if (getArguments() != null) {
            readArguments(savedInstanceState, getArguments());
        }

        initData(savedInstanceState);
        initViews();
        initListeners();
    }

    protected abstract void readArguments(Bundle savedInstanceState, Bundle arguments);

    protected abstract void initData(Bundle savedInstanceState);

    public abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected void finishActivity() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * 显示可以取消的加载对话框
     *
     * @param msg msg
     */
    public void showCancelableLoading(String msg) {
        showLoadingDialog(msg, true, true);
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
     * show a dialog without dismissing by user
     */
    public void showLoadingEmpty() {
        showLoadingMessage("");
    }

    /**
     * The dialog is built once. The cancel flags apply only when it is built and hold until
     * hideLoading clears the dialog. Any exception is printed and dropped.
     */
    public void showLoadingDialog(String msg, boolean cancelable, boolean cancelabelOnTouchOutside) {
        try {
            createLoadingDialog(cancelable, cancelabelOnTouchOutside);
            if (!TextUtils.isEmpty(msg)) {
                loadDialog.setMessage(msg);
            }
            if (!loadDialog.isShowingIn(getActivity())) {
                loadDialog.showIn(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createLoadingDialog(boolean cancelable, boolean canceledOnTouchOutside) {
        if (loadDialog == null) {
            loadDialog = new LoadDialogFragment.Builder(context)
                    .setPriority(2)
                    .setIndeterminate(true)
                    .setTransparent(false)
                    .setDismissOnBack(true)
                    .setCancelable(cancelable)
                    .setCanceledOnTouchOutside(canceledOnTouchOutside)
                    .build();
        }
    }

    public void hideLoading() {
        try {
            // Clearing the reference lets the next show rebuild the dialog with new flags.
            if (loadDialog != null) {
                if (loadDialog.isShowingIn(getActivity())) {
                    loadDialog.dismiss();
                }
                loadDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * show a dialog with empty msg
     */
    public void showCancelableLoadingEmpty() {
        showLoadingDialog(null, true, true);
    }
}
