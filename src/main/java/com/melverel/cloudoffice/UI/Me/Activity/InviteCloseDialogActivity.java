package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.TransparentBaseThemeActivity;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Transparent host whose only content is a two-button alert showing the message; the activity
 * finishes when either button is chosen.
 */
public class InviteCloseDialogActivity extends TransparentBaseThemeActivity {

    String message = "";
    String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76363);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yr);
        // A fresh launch reads the values from the intent extras, and a recreated one reads them
        // from the saved state. Both use "" as the default, so message and mobile are never null.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                message = bundle.getString("message", "");
                mobile = bundle.getString("mobile", "");
            }
        } else {
            message = savedInstanceState.getString("message", "");
            mobile = savedInstanceState.getString("mobile", "");
        }
        AlertDialog dialog =
                new AlertDialog.Builder(this).setMessage(message).setCancelable(false).setPositiveButton(R.string.a6f,
                        (dialog1, which) -> onConfirm(dialog1, which)).setNegativeButton(R.string.a6l,
                        (dialog1, which) -> onCancel(dialog1, which)).create();
        // Back does not dismiss the dialog because it is not cancelable, but a touch outside it
        // does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(dialog1 -> finish());
        dialog.show();
        MethodBeat.o(76363);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("message", message);
        outState.putString("mobile", mobile);
    }

    /**
     * Contacts the given mobile, then finishes so the transparent window does not stay on top.
     */
    private void onConfirm(DialogInterface dialog, int which) {
        MethodBeat.i(76366);
        DisplayUtil.contactMobile(InviteCloseDialogActivity.this, mobile);
        InviteCloseDialogActivity.this.finish();
        MethodBeat.o(76366);
    }

    private void onCancel(DialogInterface dialog, int which) {
        MethodBeat.i(76365);
        dialog.cancel();
        InviteCloseDialogActivity.this.finish();
        MethodBeat.o(76365);
    }

    /**
     * The keys here must match the ones read in onCreate.
     */
    public static void start(Context ctx, String message, String mobile) {
        MethodBeat.i(76364);
        Intent intent = new Intent(ctx, InviteCloseDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("mobile", mobile);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
        MethodBeat.o(76364);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
