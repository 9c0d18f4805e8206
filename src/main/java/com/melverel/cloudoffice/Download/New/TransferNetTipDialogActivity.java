package com.melverel.cloudoffice.Download.New;

import android.content.DialogInterface;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer2.TransferManager;
import com.melverel.cloudoffice.UI.CommonUI.Activity.TransparentBaseThemeActivity;

import java.util.List;

/**
 * A transparent activity that exists only to show a transfer choice dialog. The activity closes
 * whenever the dialog is dismissed.
 */
public class TransferNetTipDialogActivity extends TransparentBaseThemeActivity {
    private ChoiceDialog tipDialog;
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(91983);
        super.onCreate(savedInstanceState);
        tipDialog = new ChoiceDialog(this);
        tipDialog.show(ChoiceDialog.DialogType.transfer, (dialog, which) -> onDownloadConfirmed(dialog, which), (dialog, which) -> onCancelClicked(dialog, which));
        tipDialog.setDismissListener(dialog -> onDismissed(dialog));
        tipDialog.showDialog();
        MethodBeat.o(91983);
    }

    /**
     * Marks every file in the downloader with allowNetwork 1, which the adapter treats like a wifi
     * connection when showing waiting files. A null list is skipped, but the transfer is still
     * resumed.
     */
    private static void onDownloadConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(91987);
        List<TransferFile> downloadingFiles = YYWCloudOfficeApplication.getInstance().getDownloader().getPendingTasks();
        if (downloadingFiles != null) {
            for (TransferFile transferFile : downloadingFiles) {
                transferFile.setAllowNetwork(1);
            }
        }
        TransferManager.getInstance().resumeTransfer();
        MethodBeat.o(91987);
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        MethodBeat.i(91986);
        finish();
        TransferManager.getInstance().pauseTransfer(false);
        MethodBeat.o(91986);
    }

    /**
     * Dismissal finishes the activity unless onDestroy triggered it. onDestroy sets the flag
     * before dismissing so finish is not called again.
     */
    private void onDismissed(DialogInterface dialog) {
        MethodBeat.i(91985);
        if (!destroyed)
            finish();
        MethodBeat.o(91985);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(91984);
        // Set before dismiss so the dismiss listener sees it.
        destroyed = true;
        if (tipDialog != null)
            tipDialog.dismiss();
        super.onDestroy();
        MethodBeat.o(91984);
    }

    @Override
    public void onBackPressed() { /* back press is ignored */ }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
