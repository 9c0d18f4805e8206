package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.BatchRenameTextItemView;

/**
 * Adds only the uniform-modify view to the base rule views. The same id also appears in the serial
 * binding.
 */
public class FileBatchRenameAdapter$ModifyNameViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.ModifyNameViewHolder modifyNameViewHolder;

    @UiThread
    public FileBatchRenameAdapter$ModifyNameViewHolder_ViewBinding(FileBatchRenameAdapter.ModifyNameViewHolder modifyNameViewHolder, View view) {
        // The base binding must succeed first, so a layout without the rule name or delete views
        // fails here.
        super(modifyNameViewHolder, view);
        MethodBeat.i(48995);
        this.modifyNameViewHolder = modifyNameViewHolder;
        modifyNameViewHolder.btvUniformlyModify = Utils.findRequiredViewAsType(view, R.id.btv_uniformly_modify, "field 'btvUniformlyModify'", BatchRenameTextItemView.class);
        MethodBeat.o(48995);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48996);
        FileBatchRenameAdapter.ModifyNameViewHolder modifyNameViewHolder = this.modifyNameViewHolder;
        // An already-cleared binding throws before touching any field.
        if (modifyNameViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48996);
            throw illegalStateException;
        }
        this.modifyNameViewHolder = null;
        modifyNameViewHolder.btvUniformlyModify = null;
        // The base fields are cleared after this class's field, mirroring the constructor order.
        super.unbind();
        MethodBeat.o(48996);
    }
}
