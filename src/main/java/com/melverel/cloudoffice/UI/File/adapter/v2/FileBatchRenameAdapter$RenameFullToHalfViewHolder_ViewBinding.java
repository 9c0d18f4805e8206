package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the full-width and half-width conversion rule row: one radio group and four radio buttons,
 * on top of the shared rule views.
 */
public class FileBatchRenameAdapter$RenameFullToHalfViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.RenameFullToHalfViewHolder target;

    @UiThread
    public FileBatchRenameAdapter$RenameFullToHalfViewHolder_ViewBinding(FileBatchRenameAdapter.RenameFullToHalfViewHolder target, View source) {
        // The parent constructor must bind the shared rule views before this subclass adds its
        // own.
        super(target, source);
        MethodBeat.i(49033);
        this.target = target;
        // The group and its buttons are looked up separately; every id must exist in the row
        // layout or binding throws immediately.
        target.rgFullHalf = Utils.findRequiredViewAsType(source, R.id.rg_full_half, "field 'rgFullHalf'", RadioGroup.class);
        target.rbFullToHalfCh = Utils.findRequiredViewAsType(source, R.id.rb_full_to_half_ch, "field 'rbFullToHalfCh'", RadioButton.class);
        target.rbFullToHalfEn = Utils.findRequiredViewAsType(source, R.id.rb_full_to_half_en, "field 'rbFullToHalfEn'", RadioButton.class);
        target.rbHalfToFullCh = Utils.findRequiredViewAsType(source, R.id.rb_half_to_full_ch, "field 'rbHalfToFullCh'", RadioButton.class);
        target.rbHalfToFullEn = Utils.findRequiredViewAsType(source, R.id.rb_half_to_full_en, "field 'rbHalfToFullEn'", RadioButton.class);
        MethodBeat.o(49033);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49034);
        FileBatchRenameAdapter.RenameFullToHalfViewHolder target = this.target;
        // Unbinding twice throws because the first call set target to null; callers must release
        // the binding once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace exit comes before the throw so an aborted unbind still closes its trace
            // entry.
            MethodBeat.o(49034);
            throw illegalStateException;
        }
        // Clearing target first makes any later unbind fail the null check even if a field reset
        // below throws.
        this.target = null;
        target.rgFullHalf = null;
        target.rbFullToHalfCh = null;
        target.rbFullToHalfEn = null;
        target.rbHalfToFullCh = null;
        target.rbHalfToFullEn = null;
        // Base fields are released last, after this row's own views.
        super.unbind();
        MethodBeat.o(49034);
    }
}
