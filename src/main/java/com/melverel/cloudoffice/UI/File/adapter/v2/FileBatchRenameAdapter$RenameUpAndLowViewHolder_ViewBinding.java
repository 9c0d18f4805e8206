package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the upper and lower case rule row: a radio group and two radio buttons on top of the
 * shared rule views.
 */
public class FileBatchRenameAdapter$RenameUpAndLowViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.RenameUpAndLowViewHolder target;

    @UiThread
    public FileBatchRenameAdapter$RenameUpAndLowViewHolder_ViewBinding(FileBatchRenameAdapter.RenameUpAndLowViewHolder target, View source) {
        // The base constructor runs first to bind the views every rule row shares.
        super(target, source);
        MethodBeat.i(48820);
        this.target = target;
        // The field is named rgUpLow but is bound to the rg_low_up id; the lookup throws if that
        // id is absent.
        target.rgUpLow = Utils.findRequiredViewAsType(source, R.id.rg_low_up, "field 'rgUpLow'", RadioGroup.class);
        target.rbUpToLow = Utils.findRequiredViewAsType(source, R.id.rb_up_to_low, "field 'rbUpToLow'", RadioButton.class);
        target.rbLowToUp = Utils.findRequiredViewAsType(source, R.id.rb_low_to_up, "field 'rbLowToUp'", RadioButton.class);
        MethodBeat.o(48820);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48821);
        FileBatchRenameAdapter.RenameUpAndLowViewHolder target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48821);
            throw illegalStateException;
        }
        this.target = null;
        target.rgUpLow = null;
        target.rbUpToLow = null;
        target.rbLowToUp = null;
        // Base views are released after this row's own fields.
        super.unbind();
        MethodBeat.o(48821);
    }
}
