package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the empty-state text and an optional loading view on top of the base search bindings.
 */
public class MsgSearchFragment_ViewBinding extends MsgBaseSearchFragment_ViewBinding {
    private MsgSearchFragment target;

    @UiThread
    public MsgSearchFragment_ViewBinding(MsgSearchFragment target, View view) {
        super(target, view);
        MethodBeat.i(60492);
        this.target = target;
        target.emptyView = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'emptyView'", TextView.class);
        // Plain findViewById, unlike the required lookups, so mLoadingView is null when the layout
        // has no loading_view and binding does not fail.
        target.mLoadingView = view.findViewById(R.id.loading_view);
        MethodBeat.o(60492);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60493);
        MsgSearchFragment target = this.target;
        // A second unbind throws; the binding is single use.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60493);
            throw illegalStateException;
        } else {
            this.target = null;
            target.emptyView = null;
            target.mLoadingView = null;
            super.unbind();
            MethodBeat.o(60493);
        }
    }
}
