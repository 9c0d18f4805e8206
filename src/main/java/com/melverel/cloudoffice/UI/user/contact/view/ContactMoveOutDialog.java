package com.melverel.cloudoffice.UI.user.contact.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melverel.cloudoffice.R;

/**
 * Asks whether a member (by user id, shown by name) is to be moved out of the organisation. The
 * confirm button hands the dialog to the ConfirmListener, which does the move and dismisses it;
 * the dialog stays open until then, so a failed attempt can be retried.
 */
public class ContactMoveOutDialog extends DialogFragment {
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_NAME = "name";

    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirmClick(ContactMoveOutDialog dialog);
    }

    public static ContactMoveOutDialog newInstance(String userId, String name) {
        ContactMoveOutDialog dialog = new ContactMoveOutDialog();
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        args.putString(KEY_NAME, name);
        dialog.setArguments(args);
        return dialog;
    }

    public void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    public String getName() {
        return getArguments() == null ? null : getArguments().getString(KEY_NAME);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(getName())
                .setNegativeButton(R.string.cancel, (d, which) -> dismiss())
                .setPositiveButton(R.string.confirm, null)
                .create();
        // The positive button is wired after show so that it does not dismiss by itself.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirmClick(this);
            } else {
                dismiss();
            }
        }));
        return dialog;
    }
}
