package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the argument list as a RecyclerView under arg_recycler_view, the same id the picture
 * binding uses.
 */
public class FileBatchRenameAdapter$MusArgViewHolder_ViewBinding extends FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding {
    private FileBatchRenameAdapter.MusArgViewHolder musArgViewHolder;

    @UiThread
    public FileBatchRenameAdapter$MusArgViewHolder_ViewBinding(FileBatchRenameAdapter.MusArgViewHolder musArgViewHolder, View view) {
        // The base rule views are bound before the argument list.
        super(musArgViewHolder, view);
        MethodBeat.i(49000);
        this.musArgViewHolder = musArgViewHolder;
        musArgViewHolder.recyclerArg = Utils.findRequiredViewAsType(view, R.id.arg_recycler_view, "field 'recyclerArg'", RecyclerView.class);
        MethodBeat.o(49000);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49001);
        FileBatchRenameAdapter.MusArgViewHolder musArgViewHolder = this.musArgViewHolder;
        // A second unbind throws because the stored holder was cleared on the first.
        if (musArgViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49001);
            throw illegalStateException;
        }
        this.musArgViewHolder = null;
        musArgViewHolder.recyclerArg = null;
        // The base fields are cleared after recyclerArg.
        super.unbind();
        MethodBeat.o(49001);
    }
}
