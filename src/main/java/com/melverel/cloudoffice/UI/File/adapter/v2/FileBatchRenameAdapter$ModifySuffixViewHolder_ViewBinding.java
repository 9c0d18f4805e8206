package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.BatchRenameTextItemView;

/**
 * Adds the suffix-modify view to the shared rule name and delete views from the base binding.
 */
public class FileBatchRenameAdapter$ModifySuffixViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.ModifySuffixViewHolder modifySuffixViewHolder;

    @UiThread
    public FileBatchRenameAdapter$ModifySuffixViewHolder_ViewBinding(FileBatchRenameAdapter.ModifySuffixViewHolder modifySuffixViewHolder, View view) {
        // The superclass constructor binds and checks the base views before this lookup runs.
        super(modifySuffixViewHolder, view);
        MethodBeat.i(49035);
        this.modifySuffixViewHolder = modifySuffixViewHolder;
        modifySuffixViewHolder.btvSuffixModify = Utils.findRequiredViewAsType(view, R.id.btv_suffix_modify, "field 'btvSuffixModify'", BatchRenameTextItemView.class);
        MethodBeat.o(49035);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49036);
        FileBatchRenameAdapter.ModifySuffixViewHolder modifySuffixViewHolder = this.modifySuffixViewHolder;
        // The stored holder is null after the first unbind, so a second call throws.
        if (modifySuffixViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49036);
            throw illegalStateException;
        }
        this.modifySuffixViewHolder = null;
        modifySuffixViewHolder.btvSuffixModify = null;
        // Base cleanup runs after the suffix field is nulled.
        super.unbind();
        MethodBeat.o(49036);
    }
}
