package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * A standalone binder with no base class. Its unbind calls no super and clears only the combine
 * text view.
 */
public class FileBatchRenameAdapter$AddRuleCombineViewHolder_ViewBinding implements Unbinder {
    private FileBatchRenameAdapter.AddRuleCombineViewHolder addRuleCombineViewHolder;

    @UiThread
    public FileBatchRenameAdapter$AddRuleCombineViewHolder_ViewBinding(FileBatchRenameAdapter.AddRuleCombineViewHolder addRuleCombineViewHolder, View view) {
        MethodBeat.i(48811);
        this.addRuleCombineViewHolder = addRuleCombineViewHolder;
        addRuleCombineViewHolder.tvAddCombine = Utils.findRequiredViewAsType(view, R.id.tvAddCombine, "field 'tvAddCombine'", TextView.class);
        MethodBeat.o(48811);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(48812);
        FileBatchRenameAdapter.AddRuleCombineViewHolder addRuleCombineViewHolder = this.addRuleCombineViewHolder;
        // The null check is the only guard against a second unbind, and the holder reference set
        // in the constructor is what it tests.
        if (addRuleCombineViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48812);
            throw illegalStateException;
        }
        this.addRuleCombineViewHolder = null;
        addRuleCombineViewHolder.tvAddCombine = null;
        // The method-beat exit is recorded on both paths, including just before the throw.
        MethodBeat.o(48812);
    }
}
