package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.BatchRenameTextItemView;

/**
 * Binds the two add-character fields on top of the rule name and delete views that the base
 * binding fills.
 */
public class FileBatchRenameAdapter$AddCharacterViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.AddCharacterViewHolder addCharacterViewHolder;

    @UiThread
    public FileBatchRenameAdapter$AddCharacterViewHolder_ViewBinding(FileBatchRenameAdapter.AddCharacterViewHolder addCharacterViewHolder, View view) {
        // The base constructor runs first, so the shared rule views are bound before this class
        // looks up its own.
        super(addCharacterViewHolder, view);
        MethodBeat.i(48850);
        this.addCharacterViewHolder = addCharacterViewHolder;
        addCharacterViewHolder.btvPosition = Utils.findRequiredViewAsType(view, R.id.btv_position, "field 'btvPosition'", BatchRenameTextItemView.class);
        addCharacterViewHolder.btvAddCharacter = Utils.findRequiredViewAsType(view, R.id.btv_add_character, "field 'btvAddCharacter'", BatchRenameTextItemView.class);
        MethodBeat.o(48850);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48851);
        FileBatchRenameAdapter.AddCharacterViewHolder addCharacterViewHolder = this.addCharacterViewHolder;
        // A second unbind throws, because the holder reference is cleared on the first call.
        if (addCharacterViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48851);
            throw illegalStateException;
        }
        this.addCharacterViewHolder = null;
        addCharacterViewHolder.btvPosition = null;
        addCharacterViewHolder.btvAddCharacter = null;
        // The base unbind runs last, after this class has released its own fields.
        super.unbind();
        MethodBeat.o(48851);
    }
}
