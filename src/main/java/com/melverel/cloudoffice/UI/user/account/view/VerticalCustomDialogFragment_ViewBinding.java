package com.melverel.cloudoffice.UI.user.account.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the fragment's toolbar views. unbind() releases them, and a second call throws.
 */
public class VerticalCustomDialogFragment_ViewBinding implements Unbinder {

    private VerticalCustomDialogFragment target;

    @UiThread
    public VerticalCustomDialogFragment_ViewBinding(VerticalCustomDialogFragment verticalCustomDialogFragment, View view) {
        MethodBeat.i(68885);
        this.target = verticalCustomDialogFragment;
        // Both views must exist under the given root; a missing one fails here with the quoted
        // field name in the message.
        verticalCustomDialogFragment.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        verticalCustomDialogFragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        MethodBeat.o(68885);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(68886);
        VerticalCustomDialogFragment verticalCustomDialogFragment = this.target;
        if (verticalCustomDialogFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // Closes the trace opened at entry so the pair stays balanced even when throwing.
            MethodBeat.o(68886);
            throw illegalStateException;
        }
        this.target = null;
        verticalCustomDialogFragment.toolbarTitle = null;
        verticalCustomDialogFragment.toolbar = null;
        MethodBeat.o(68886);
    }
}
