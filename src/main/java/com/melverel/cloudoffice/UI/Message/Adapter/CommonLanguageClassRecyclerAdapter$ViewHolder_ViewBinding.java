package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds tv_class; a missing or mistyped view fails at bind time.
 */
public class CommonLanguageClassRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommonLanguageClassRecyclerAdapter.ViewHolder target;

    @UiThread
    public CommonLanguageClassRecyclerAdapter$ViewHolder_ViewBinding(CommonLanguageClassRecyclerAdapter.ViewHolder target, View source) {
        MethodBeat.i(58095);
        this.target = target;

        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field \'tv_class\'", TextView.class);
        MethodBeat.o(58095);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(58096);
        CommonLanguageClassRecyclerAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58096);
            throw illegalStateException;
        }
        this.target = null;

        target.tv_class = null;
        MethodBeat.o(58096);
    }
}
