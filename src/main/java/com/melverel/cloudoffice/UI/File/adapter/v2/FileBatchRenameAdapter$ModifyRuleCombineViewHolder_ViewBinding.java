package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * A standalone binder for the combine row. Both the layout container and the title text view are
 * required.
 */
public class FileBatchRenameAdapter$ModifyRuleCombineViewHolder_ViewBinding implements Unbinder {
    private FileBatchRenameAdapter.ModifyRuleCombineViewHolder modifyRuleCombineViewHolder;

    @UiThread
    public FileBatchRenameAdapter$ModifyRuleCombineViewHolder_ViewBinding(FileBatchRenameAdapter.ModifyRuleCombineViewHolder modifyRuleCombineViewHolder, View view) {
        MethodBeat.i(48890);
        this.modifyRuleCombineViewHolder = modifyRuleCombineViewHolder;
        // A missing layoutCombine or tv_title throws during construction, naming the field that
        // failed.
        modifyRuleCombineViewHolder.layoutCombine = Utils.findRequiredViewAsType(view, R.id.layoutCombine, "field 'layoutCombine'", LinearLayout.class);
        modifyRuleCombineViewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        MethodBeat.o(48890);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(48891);
        FileBatchRenameAdapter.ModifyRuleCombineViewHolder modifyRuleCombineViewHolder = this.modifyRuleCombineViewHolder;
        // Calling unbind twice throws, since the stored holder becomes null after the first call.
        if (modifyRuleCombineViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48891);
            throw illegalStateException;
        }
        this.modifyRuleCombineViewHolder = null;
        // Both bound views are released, with no superclass to clear.
        modifyRuleCombineViewHolder.layoutCombine = null;
        modifyRuleCombineViewHolder.tvTitle = null;
        MethodBeat.o(48891);
    }
}
