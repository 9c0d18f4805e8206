package com.melverel.cloudoffice.UI.File.music.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.UI.CommonUI.Activity.TransparentBaseThemeActivity;
import com.melverel.cloudoffice.UI.File.music.network.NetworkTipHelper;

/**
 * Transparent activity that only shows a network choice dialog and posts the answer as an event.
 */
public class MusicNetworkTipActivity extends TransparentBaseThemeActivity implements DialogInterface.OnDismissListener {
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(46453);
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0 and falls to the default branch.
        type = getIntent().getIntExtra("type", 0);
        ChoiceDialog.DialogType dialogType;
        // Type 1 shows the music prompt and type 2 the transfer prompt; any other value finishes
        // the activity with no dialog and no event.
        switch (type) {
            case 1:
                dialogType = ChoiceDialog.DialogType.music;
                break;
            case 2:
                dialogType = ChoiceDialog.DialogType.transfer;
                break;
            default:
                finish();
                MethodBeat.o(46453);
                return;
        }
        ChoiceDialog dialog = new ChoiceDialog(this);
        dialog.setListeners(dialogType, (dialog1, which) -> MusicNetworkTipActivity.this.onConfirm(dialog1, which),
                (dialog12, which) -> MusicNetworkTipActivity.this.onCancel(dialog12, which));
        // Any dismissal, by button or back, closes the activity, so nothing stays on screen after
        // the dialog.
        dialog.setOnDismissListener(this);
        dialog.show();
        MethodBeat.o(46453);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    private void onCancel(DialogInterface dialog, int which) {
        MethodBeat.i(46458);
        cancelChoice();
        MethodBeat.o(46458);
    }

    private void onConfirm(DialogInterface dialog, int which) {
        MethodBeat.i(46459);
        confirmChoice();
        MethodBeat.o(46459);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MethodBeat.i(46454);
        finish();
        MethodBeat.o(46454);
    }

    protected void confirmChoice() {
        MethodBeat.i(46455);
        // Confirm posts the type with 1; cancel posts it with 0. A dismissal without a button
        // posts nothing.
        NetworkTipHelper.NetworkTipEvent.post(type, 1);
        MethodBeat.o(46455);
    }

    protected void cancelChoice() {
        MethodBeat.i(46456);
        NetworkTipHelper.NetworkTipEvent.post(type, 0);
        MethodBeat.o(46456);
    }

    public static void start(Context context, int type) {
        MethodBeat.i(46457);
        Intent intent = new Intent(context, MusicNetworkTipActivity.class);
        intent.putExtra("type", type);
        // Needed because this may be started from a non-activity context, such as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(46457);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
