package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the argument list under arg_recycler_view, the same id and type the music binding uses.
 */
public class FileBatchRenameAdapter$PicArgViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.PicArgViewHolder picArgViewHolder;

    @UiThread
    public FileBatchRenameAdapter$PicArgViewHolder_ViewBinding(FileBatchRenameAdapter.PicArgViewHolder picArgViewHolder, View view) {
        // The base binding runs first and requires the rule name and delete views.
        super(picArgViewHolder, view);
        MethodBeat.i(48906);
        this.picArgViewHolder = picArgViewHolder;
        picArgViewHolder.recyclerArg = Utils.findRequiredViewAsType(view, R.id.arg_recycler_view, "field 'recyclerArg'", RecyclerView.class);
        MethodBeat.o(48906);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48907);
        FileBatchRenameAdapter.PicArgViewHolder picArgViewHolder = this.picArgViewHolder;
        // Unbinding twice throws, because the first call nulls the stored holder.
        if (picArgViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48907);
            throw illegalStateException;
        }
        this.picArgViewHolder = null;
        picArgViewHolder.recyclerArg = null;
        // The shared rule views are released by the base class last.
        super.unbind();
        MethodBeat.o(48907);
    }
}
