package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * A standalone binder for the confirm button row, which must contain btn_confirm as a
 * RoundedButton.
 */
public class FileBatchRenameAdapter$ConfirmBatchModifyHolder_ViewBinding implements Unbinder {
    private FileBatchRenameAdapter.ConfirmBatchModifyHolder confirmBatchModifyHolder;

    @UiThread
    public FileBatchRenameAdapter$ConfirmBatchModifyHolder_ViewBinding(FileBatchRenameAdapter.ConfirmBatchModifyHolder confirmBatchModifyHolder, View view) {
        MethodBeat.i(48826);
        this.confirmBatchModifyHolder = confirmBatchModifyHolder;
        confirmBatchModifyHolder.btnConfirm = Utils.findRequiredViewAsType(view, R.id.btn_confirm, "field 'btnConfirm'", RoundedButton.class);
        MethodBeat.o(48826);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(48827);
        FileBatchRenameAdapter.ConfirmBatchModifyHolder confirmBatchModifyHolder = this.confirmBatchModifyHolder;
        // A second unbind throws because the stored holder was set to null on the first call.
        if (confirmBatchModifyHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48827);
            throw illegalStateException;
        }
        this.confirmBatchModifyHolder = null;
        // The reference to the bound button is dropped so the row view it came from is no longer
        // held through this field.
        confirmBatchModifyHolder.btnConfirm = null;
        MethodBeat.o(48827);
    }
}
