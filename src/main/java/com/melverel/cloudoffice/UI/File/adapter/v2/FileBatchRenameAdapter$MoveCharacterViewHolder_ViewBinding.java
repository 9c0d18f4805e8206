package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.BatchRenameTextItemView;

/**
 * Binds the first and end position views for moving characters, on top of the base rule views.
 */
public class FileBatchRenameAdapter$MoveCharacterViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.MoveCharacterViewHolder moveCharacterViewHolder;

    @UiThread
    public FileBatchRenameAdapter$MoveCharacterViewHolder_ViewBinding(FileBatchRenameAdapter.MoveCharacterViewHolder moveCharacterViewHolder, View view) {
        // The base views are bound first, so any base-layout error surfaces before these lookups.
        super(moveCharacterViewHolder, view);
        MethodBeat.i(48990);
        this.moveCharacterViewHolder = moveCharacterViewHolder;
        moveCharacterViewHolder.btvFirstPosition = Utils.findRequiredViewAsType(view, R.id.btv_first_position, "field 'btvFirstPosition'", BatchRenameTextItemView.class);
        moveCharacterViewHolder.btvEndPosition = Utils.findRequiredViewAsType(view, R.id.btv_end_position, "field 'btvEndPosition'", BatchRenameTextItemView.class);
        MethodBeat.o(48990);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48991);
        FileBatchRenameAdapter.MoveCharacterViewHolder moveCharacterViewHolder = this.moveCharacterViewHolder;
        // The null check turns a repeated unbind into an IllegalStateException.
        if (moveCharacterViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48991);
            throw illegalStateException;
        }
        this.moveCharacterViewHolder = null;
        moveCharacterViewHolder.btvFirstPosition = null;
        moveCharacterViewHolder.btvEndPosition = null;
        // The superclass releases its two views after this class's fields are cleared.
        super.unbind();
        MethodBeat.o(48991);
    }
}
