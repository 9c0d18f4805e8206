package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * A standalone binder for the add-rule row. It requires only the ll_add_rule layout in the row
 * view.
 */
public class FileBatchRenameAdapter$AddRuleViewHolder_ViewBinding implements Unbinder {
    private FileBatchRenameAdapter.AddRuleViewHolder addRuleViewHolder;

    @UiThread
    public FileBatchRenameAdapter$AddRuleViewHolder_ViewBinding(FileBatchRenameAdapter.AddRuleViewHolder addRuleViewHolder, View view) {
        MethodBeat.i(48992);
        this.addRuleViewHolder = addRuleViewHolder;
        addRuleViewHolder.llAddRule = Utils.findRequiredViewAsType(view, R.id.ll_add_rule, "field 'llAddRule'", LinearLayout.class);
        MethodBeat.o(48992);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(48993);
        FileBatchRenameAdapter.AddRuleViewHolder addRuleViewHolder = this.addRuleViewHolder;
        // A repeated unbind throws IllegalStateException, since the first call leaves the holder
        // reference null.
        if (addRuleViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48993);
            throw illegalStateException;
        }
        this.addRuleViewHolder = null;
        // Nulling the field drops the holder's reference to the bound layout.
        addRuleViewHolder.llAddRule = null;
        MethodBeat.o(48993);
    }
}
