package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.BatchRenameTextItemView;

/**
 * Binds the separator choice and position views. The position id is the same one the add-character
 * binding looks up.
 */
public class FileBatchRenameAdapter$AddSeparatorViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.AddSeparatorViewHolder addSeparatorViewHolder;

    @UiThread
    public FileBatchRenameAdapter$AddSeparatorViewHolder_ViewBinding(FileBatchRenameAdapter.AddSeparatorViewHolder addSeparatorViewHolder, View view) {
        // The superclass binds the rule name and delete views first, so the base lookups fail
        // before the ones here.
        super(addSeparatorViewHolder, view);
        MethodBeat.i(48988);
        this.addSeparatorViewHolder = addSeparatorViewHolder;
        addSeparatorViewHolder.btvSelectSeparator = Utils.findRequiredViewAsType(view, R.id.btv_select_separator, "field 'btvSelectSeparator'", BatchRenameTextItemView.class);
        addSeparatorViewHolder.btvPosition = Utils.findRequiredViewAsType(view, R.id.btv_position, "field 'btvPosition'", BatchRenameTextItemView.class);
        MethodBeat.o(48988);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48989);
        FileBatchRenameAdapter.AddSeparatorViewHolder addSeparatorViewHolder = this.addSeparatorViewHolder;
        // The check runs before any field is cleared, so a double unbind leaves fields untouched
        // and throws.
        if (addSeparatorViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48989);
            throw illegalStateException;
        }
        this.addSeparatorViewHolder = null;
        addSeparatorViewHolder.btvSelectSeparator = null;
        addSeparatorViewHolder.btvPosition = null;
        // The superclass clears the shared views and runs its own already-cleared check on its
        // separate reference.
        super.unbind();
        MethodBeat.o(48989);
    }
}
