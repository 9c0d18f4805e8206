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
 * Binds the rule-combination header row. It implements Unbinder directly, with no base binding, so
 * all three fields are bound and cleared here.
 */
public class FileBatchRenameAdapter$SelectRuleCombineViewHolder_ViewBinding implements Unbinder {
    private FileBatchRenameAdapter.SelectRuleCombineViewHolder target;

    @UiThread
    public FileBatchRenameAdapter$SelectRuleCombineViewHolder_ViewBinding(FileBatchRenameAdapter.SelectRuleCombineViewHolder target, View source) {
        MethodBeat.i(48841);
        this.target = target;
        // viewGray is bound as a plain View with no type check; the other two lookups also check
        // the view's class.
        target.viewGray = Utils.findRequiredView(source, R.id.viewGray, "field 'viewGray'");
        target.layoutCombine = Utils.findRequiredViewAsType(source, R.id.layoutCombine, "field 'layoutCombine'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        MethodBeat.o(48841);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(48842);
        FileBatchRenameAdapter.SelectRuleCombineViewHolder target = this.target;
        // A null target means the binding was already released; a repeat unbind throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace exit precedes the throw so every trace entry still gets its exit.
            MethodBeat.o(48842);
            throw illegalStateException;
        }
        this.target = null;
        target.viewGray = null;
        target.layoutCombine = null;
        target.tvTitle = null;
        MethodBeat.o(48842);
    }
}
