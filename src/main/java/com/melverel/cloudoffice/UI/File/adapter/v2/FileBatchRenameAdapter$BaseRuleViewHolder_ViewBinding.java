package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.BatchRenameTextItemView;
import com.melverel.cloudoffice.UI.File.view.RenameRuleDeleteItemView;

/**
 * Base binding for rule rows, holding the rule name and delete views. Subclass bindings call its
 * constructor first and its unbind last.
 */
public class FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding implements Unbinder {
    private FileBatchRenameAdapter.BaseRuleViewHolder baseRuleViewHolder;

    /**
     * Each lookup requires the id to exist with the stated view type, otherwise construction
     * throws.
     */
    @UiThread
    public FileBatchRenameAdapter$BaseRuleViewHolder_ViewBinding(FileBatchRenameAdapter.BaseRuleViewHolder baseRuleViewHolder, View view) {
        MethodBeat.i(48829);
        this.baseRuleViewHolder = baseRuleViewHolder;
        baseRuleViewHolder.btvRuleName = Utils.findRequiredViewAsType(view, R.id.btv_rule_name, "field 'btvRuleName'", BatchRenameTextItemView.class);
        baseRuleViewHolder.ruleDelete = Utils.findRequiredViewAsType(view, R.id.ruleDelete, "field 'ruleDelete'", RenameRuleDeleteItemView.class);
        MethodBeat.o(48829);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(48830);
        FileBatchRenameAdapter.BaseRuleViewHolder baseRuleViewHolder = this.baseRuleViewHolder;
        // Subclasses pass this check only if they did not clear the base reference themselves.
        // Each level keeps its own reference.
        if (baseRuleViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48830);
            throw illegalStateException;
        }
        this.baseRuleViewHolder = null;
        baseRuleViewHolder.btvRuleName = null;
        baseRuleViewHolder.ruleDelete = null;
        MethodBeat.o(48830);
    }
}
