package com.melverel.cloudoffice.UI.user2.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileTransitionActivity;

/**
 * Shows a confirmation dialog as soon as it is constructed; the object itself keeps no reference
 * to the dialog.
 */
public class BindMobileDialog {

    public BindMobileDialog(Context context, String serverMsg) {
        MethodBeat.i(41992);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty server message falls back to the bundled default text.
        String msg = TextUtils.isEmpty(serverMsg) ? context.getString(R.string.coa) : serverMsg;
        builder.setMessage(msg)
                .setPositiveButton(
                        context.getString(R.string.c0_),
                        (dialogInterface, i) -> onPositiveClick(context, dialogInterface, i))
                .setNegativeButton(context.getString(R.string.a6l), (dialogInterface, i) -> onNegativeClick(dialogInterface, i))
                .setCancelable(true)
                .create().show();

        MethodBeat.o(41992);
    }


    /**
     * The dialog is left for the platform to dismiss after the positive button; this only opens
     * the binding screen.
     */
    private void onPositiveClick(Context context, DialogInterface dialogInterface, int i) {
        MethodBeat.i(41995);
        openBindMobile(context);
        MethodBeat.o(41995);
    }

    private static void onNegativeClick(DialogInterface dialogInterface, int i) {
        MethodBeat.i(41994);
        dialogInterface.dismiss();
        MethodBeat.o(41994);
    }


    private void openBindMobile(Context context) {
        MethodBeat.i(41993);

        // The context passed to the constructor is used to start the activity, so it must be able
        // to launch activities.
        new BindMobileTransitionActivity.IntentBuilder(context)
                .setTargetClass(BindMobileTransitionActivity.class)
                .start();

        MethodBeat.o(41993);
    }

}
