package com.melverel.cloudoffice.UI.File.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binding for the choice holder. It binds the three check boxes on top of the parent's views, and
 * the parent is bound first through super.
 */
public class FileGridListAdapter$FileChoiceGridViewHolder_ViewBinding extends FileGridListAdapter$FileGridViewHolder_ViewBinding {
    private FileGridListAdapter.FileChoiceGridViewHolder target;

    @UiThread
    public FileGridListAdapter$FileChoiceGridViewHolder_ViewBinding(FileGridListAdapter.FileChoiceGridViewHolder target, View source) {
        super(target, source);

        MethodBeat.i(48785);

        this.target = target;

        target.check_1 = Utils.findRequiredViewAsType(source, R.id.check_1, "field 'check_1'", ThemeCheckView.class);
        target.check_2 = Utils.findRequiredViewAsType(source, R.id.check_2, "field 'check_2'", ThemeCheckView.class);
        target.check_3 = Utils.findRequiredViewAsType(source, R.id.check_3, "field 'check_3'", ThemeCheckView.class);

        MethodBeat.o(48785);
    }

    /**
     * Clears the subclass fields, then calls super.unbind, which clears the parent fields. A
     * second call throws.
     */
    @Override
    public void unbind() {
        MethodBeat.i(48786);

        FileGridListAdapter.FileChoiceGridViewHolder target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48786);
            throw e;
        }
        this.target = null;

        target.check_1 = null;
        target.check_2 = null;
        target.check_3 = null;

        super.unbind();

        MethodBeat.o(48786);
    }
}
