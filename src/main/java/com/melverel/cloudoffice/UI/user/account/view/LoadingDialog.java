package com.melverel.cloudoffice.UI.user.account.view;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.View.LoadDialog;

/**
 * The waiting dialog shown over a fragment's activity while a request runs.
 */
public class LoadingDialog {
    private LoadDialog dialog;

    public static class Builder {
        private final Fragment fragment;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public LoadingDialog build() {
            return new LoadingDialog();
        }
    }

    public boolean isShowing(Fragment fragment) {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Built on first show, over the fragment's activity; a fragment without one shows nothing.
     */
    public void show(Fragment fragment) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new LoadDialog(fragment.getActivity());
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
