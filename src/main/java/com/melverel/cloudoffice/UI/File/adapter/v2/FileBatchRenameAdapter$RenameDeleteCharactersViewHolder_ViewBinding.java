package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.RenameDeleteCheckView;

/**
 * Binds the delete-characters rule row; the base binding handles the shared rule views, and this
 * class adds only the delete checkbox and its text field.
 */
public class FileBatchRenameAdapter$RenameDeleteCharactersViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.RenameDeleteCharactersViewHolder target;

    @UiThread
    public FileBatchRenameAdapter$RenameDeleteCharactersViewHolder_ViewBinding(FileBatchRenameAdapter.RenameDeleteCharactersViewHolder target, View source) {
        // The base binding must run first so the shared views exist before the subclass fields are
        // filled.
        super(target, source);
        MethodBeat.i(49045);
        this.target = target;
        // If the layout lacks this id or the view is a different type, the lookup throws at once,
        // not later.
        target.checkDelete = Utils.findRequiredViewAsType(source, R.id.checkDelete, "field 'checkDelete'", RenameDeleteCheckView.class);
        target.editDelete = Utils.findRequiredViewAsType(source, R.id.editDelete, "field 'editDelete'", EditText.class);
        MethodBeat.o(49045);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49046);
        FileBatchRenameAdapter.RenameDeleteCharactersViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding may be released
        // only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The exit mark is recorded before throwing so every trace entry still has its
            // matching exit.
            MethodBeat.o(49046);
            throw illegalStateException;
        }
        this.target = null;
        target.checkDelete = null;
        target.editDelete = null;
        // Subclass fields are cleared before the base fields, the reverse of the binding order.
        super.unbind();
        MethodBeat.o(49046);
    }
}
