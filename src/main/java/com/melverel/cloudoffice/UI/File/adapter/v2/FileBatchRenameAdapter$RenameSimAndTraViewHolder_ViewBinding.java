package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the simplified and traditional conversion rule row: a radio group with three options, plus
 * the shared rule views from the base binding.
 */
public class FileBatchRenameAdapter$RenameSimAndTraViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.RenameSimAndTraViewHolder target;

    @UiThread
    public FileBatchRenameAdapter$RenameSimAndTraViewHolder_ViewBinding(FileBatchRenameAdapter.RenameSimAndTraViewHolder target, View source) {
        // Shared rule views are bound by the parent first; only the conversion controls are added
        // here.
        super(target, source);
        MethodBeat.i(48888);
        this.target = target;
        // A missing id or wrong view type makes this lookup throw while the row is created.
        target.rgSimTra = Utils.findRequiredViewAsType(source, R.id.rg_sim_tra, "field 'rgSimTra'", RadioGroup.class);
        target.rbTraToSim = Utils.findRequiredViewAsType(source, R.id.rb_tra_to_sim, "field 'rbTraToSim'", RadioButton.class);
        target.rbSimToTraHk = Utils.findRequiredViewAsType(source, R.id.rb_sim_to_tra_hk, "field 'rbSimToTraHk'", RadioButton.class);
        target.rbSimToTraTw = Utils.findRequiredViewAsType(source, R.id.rb_sim_to_tra_tw, "field 'rbSimToTraTw'", RadioButton.class);
        MethodBeat.o(48888);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48889);
        FileBatchRenameAdapter.RenameSimAndTraViewHolder target = this.target;
        // Target is null after the first unbind, so a repeat call throws instead of clearing
        // twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before throwing to keep entry and exit balanced.
            MethodBeat.o(48889);
            throw illegalStateException;
        }
        this.target = null;
        target.rgSimTra = null;
        target.rbTraToSim = null;
        target.rbSimToTraHk = null;
        target.rbSimToTraTw = null;
        // The parent unbind runs after this class has dropped its own view references.
        super.unbind();
        MethodBeat.o(48889);
    }
}
