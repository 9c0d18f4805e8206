package com.melverel.cloudoffice.UI.File.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds and clears the single deleteRule field of RenameRuleDeleteItemView.
 */
public class RenameRuleDeleteItemView_ViewBinding implements Unbinder {
    private RenameRuleDeleteItemView target;

    @UiThread
    public RenameRuleDeleteItemView_ViewBinding(RenameRuleDeleteItemView target, View source) {
        MethodBeat.i(50473);
        this.target = target;

        // Throws if the layout has no deleteRule view or that view is not a TextView.
        target.deleteRule = Utils.findRequiredViewAsType(source, R.id.deleteRule, "field 'deleteRule'", TextView.class);
        MethodBeat.o(50473);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(50474);
        RenameRuleDeleteItemView target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(50474);
            throw illegalStateException;
        }
        this.target = null;

        // deleteRule is null after this, so the view must not be used again.
        target.deleteRule = null;
        MethodBeat.o(50474);
    }
}
