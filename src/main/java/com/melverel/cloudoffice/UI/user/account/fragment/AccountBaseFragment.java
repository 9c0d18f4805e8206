package com.melverel.cloudoffice.UI.user.account.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LoadDialog;

public abstract class AccountBaseFragment extends BaseFragment {

    /**
     * Nullable because not every layout has a loading_layout; every use checks for null.
     */
    @Nullable
    @BindView(R.id.loading_layout)
    protected View mLoading;

    protected LoadDialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is not bound yet in onCreate, so this call only acts if mLoading is already
        // set.
        hideLoading();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showLoading() {
        if (mLoading != null) mLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (mLoading != null) mLoading.setVisibility(View.GONE);
    }

    protected void showLoadDialog(String message, boolean cancelable, boolean canceledOnTouchOutside) {
        // One dialog is created lazily and reused; each call resets its flags and message.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }

        loadDialog.setCancelable(cancelable);
        loadDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        loadDialog.setMessage(message);
        loadDialog.show();
    }

    protected void dismissLoadDialog() {
        // Dismissing only when showing avoids acting on a dialog that was never shown.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

}
