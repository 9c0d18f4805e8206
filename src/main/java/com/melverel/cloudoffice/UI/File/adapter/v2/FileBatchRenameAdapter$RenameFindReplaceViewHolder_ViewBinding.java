package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.BatchRenameTextItemView;

/**
 * Binds the find-and-replace rule row, adding three text items to the shared rule views set up by
 * the base binding.
 */
public class FileBatchRenameAdapter$RenameFindReplaceViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.RenameFindReplaceViewHolder target;

    @UiThread
    public FileBatchRenameAdapter$RenameFindReplaceViewHolder_ViewBinding(FileBatchRenameAdapter.RenameFindReplaceViewHolder target, View source) {
        // The base constructor fills the shared fields first; this constructor only adds the find
        // and replace items.
        super(target, source);
        MethodBeat.i(48824);
        this.target = target;
        // Each lookup fails fast with the quoted field name if the layout has no such view or its
        // type is wrong.
        target.btvFindType = Utils.findRequiredViewAsType(source, R.id.btv_find_type, "field 'btvFindType'", BatchRenameTextItemView.class);
        target.btvFindCharacter = Utils.findRequiredViewAsType(source, R.id.btv_find_character, "field 'btvFindCharacter'", BatchRenameTextItemView.class);
        target.btvReplaceTo = Utils.findRequiredViewAsType(source, R.id.btv_replace_to, "field 'btvReplaceTo'", BatchRenameTextItemView.class);
        MethodBeat.o(48824);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48825);
        FileBatchRenameAdapter.RenameFindReplaceViewHolder target = this.target;
        // A null target means unbind already ran; calling it again throws rather than silently
        // doing nothing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace exit is logged ahead of the throw so the enter and exit calls stay paired.
            MethodBeat.o(48825);
            throw illegalStateException;
        }
        this.target = null;
        target.btvFindType = null;
        target.btvFindCharacter = null;
        target.btvReplaceTo = null;
        // The base unbind also checks its own target, so it must be reached exactly once, after
        // these fields are cleared.
        super.unbind();
        MethodBeat.o(48825);
    }
}
