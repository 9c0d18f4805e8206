/*
 * A confirmation dialog whose title and confirm listener come from DialogBuilder, which copies
 * them into a new fragment. show attaches it to the activity's support fragment manager under one
 * fixed tag, and isShowing uses that tag to find an instance already on screen. The positive
 * button is rewired after the dialog appears so that tapping it runs the listener without closing
 * the dialog, while cancel always dismisses.
 */
package com.melverel.cloudoffice.UI.user.account.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 打开隐藏模式下的会话前的确认框：确认后由调用方去验证安全密钥。
 * 确认按钮把对话框的内容视图交给 OnConfirm/Click 监听。
 */
public class HideDialogFragment extends DialogFragment {

    private static final String TAG = "hide_dialog";

    private String name;
    private View.OnClickListener confirmListener;

    public HideDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setNegativeButton(android.R.string.cancel, (d, which) -> dismiss());
        if (name != null) {
            builder.setTitle(name);
        }
        // The positive button gets a null listener here and its real handler in the show listener,
        // since getButton returns the button only once the dialog has been shown.
        AlertDialog dialog = builder.setPositiveButton(android.R.string.ok, null).create();
        // 确认时不自动关闭：监听方决定何时 dismiss
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            } else {
                dismiss();
            }
        }));
        return dialog;
    }

    public void show(Context context) {
        // A context that is not a FragmentActivity shows nothing, without any error.
        if (context instanceof FragmentActivity) {
            show(((FragmentActivity) context).getSupportFragmentManager(), TAG);
        }
    }

    public void showDialog(Context context) {
        show(context);
    }

    /**
     * 该页面上是否已有一个显示中的本对话框
     */
    public boolean isShowing(FragmentActivity activity) {
        if (activity == null) {
            return false;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        // Looks at whatever fragment holds the tag in that activity, not at this instance; a
        // fragment whose dialog is missing or hidden counts as not showing.
        return fragment instanceof HideDialogFragment && ((HideDialogFragment) fragment).getDialog() != null
                && ((HideDialogFragment) fragment).getDialog().isShowing();
    }

    public static class DialogBuilder {
        private final Context context;
        private String name;
        private View.OnClickListener listener;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public DialogBuilder setOnConfirmListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Same effect as setOnConfirmListener; whichever is called last wins.
         */
        public DialogBuilder setClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public HideDialogFragment build() {
            HideDialogFragment fragment = new HideDialogFragment();
            fragment.name = name;
            fragment.confirmListener = listener;
            return fragment;
        }
    }
}
