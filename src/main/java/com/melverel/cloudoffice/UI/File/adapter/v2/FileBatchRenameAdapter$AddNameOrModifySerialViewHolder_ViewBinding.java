package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.BatchRenameTextItemView;

/**
 * Binds six serial and rename fields on top of the shared rule views. Every lookup is required, so
 * the layout must hold all six ids.
 */
public class FileBatchRenameAdapter$AddNameOrModifySerialViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.AddNameOrModifySerialViewHolder addNameOrModifySerialViewHolder;

    @UiThread
    public FileBatchRenameAdapter$AddNameOrModifySerialViewHolder_ViewBinding(FileBatchRenameAdapter.AddNameOrModifySerialViewHolder addNameOrModifySerialViewHolder, View view) {
        super(addNameOrModifySerialViewHolder, view);
        MethodBeat.i(49029);
        this.addNameOrModifySerialViewHolder = addNameOrModifySerialViewHolder;
        // A missing id or a view of another type makes findRequiredViewAsType throw. The message
        // names the field that failed.
        addNameOrModifySerialViewHolder.btvUniformlyModify = Utils.findRequiredViewAsType(view, R.id.btv_uniformly_modify, "field 'btvUniformlyModify'", BatchRenameTextItemView.class);
        addNameOrModifySerialViewHolder.btvSerialAddTo = Utils.findRequiredViewAsType(view, R.id.btv_serial_add_to, "field 'btvSerialAddTo'", BatchRenameTextItemView.class);
        addNameOrModifySerialViewHolder.btvSerialPosition = Utils.findRequiredViewAsType(view, R.id.btv_serial_position, "field 'btvSerialPosition'", BatchRenameTextItemView.class);
        addNameOrModifySerialViewHolder.btvStartSerial = Utils.findRequiredViewAsType(view, R.id.btv_start_serial, "field 'btvStartSerial'", BatchRenameTextItemView.class);
        addNameOrModifySerialViewHolder.btvSerialMin = Utils.findRequiredViewAsType(view, R.id.btv_serial_min, "field 'btvSerialMin'", BatchRenameTextItemView.class);
        addNameOrModifySerialViewHolder.btvSeparator = Utils.findRequiredViewAsType(view, R.id.btv_separator, "field 'btvSeparator'", BatchRenameTextItemView.class);
        MethodBeat.o(49029);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49030);
        FileBatchRenameAdapter.AddNameOrModifySerialViewHolder addNameOrModifySerialViewHolder = this.addNameOrModifySerialViewHolder;
        // A null holder means unbind already ran once, so a repeated call throws instead of
        // silently doing nothing.
        if (addNameOrModifySerialViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49030);
            throw illegalStateException;
        }
        // The holder reference is cleared before the fields, so any later unbind fails at the null
        // check above.
        this.addNameOrModifySerialViewHolder = null;
        addNameOrModifySerialViewHolder.btvUniformlyModify = null;
        addNameOrModifySerialViewHolder.btvSerialAddTo = null;
        addNameOrModifySerialViewHolder.btvSerialPosition = null;
        addNameOrModifySerialViewHolder.btvStartSerial = null;
        addNameOrModifySerialViewHolder.btvSerialMin = null;
        addNameOrModifySerialViewHolder.btvSeparator = null;
        // Shared fields are released after this class's own fields, in the reverse order of
        // binding.
        super.unbind();
        MethodBeat.o(49030);
    }
}
