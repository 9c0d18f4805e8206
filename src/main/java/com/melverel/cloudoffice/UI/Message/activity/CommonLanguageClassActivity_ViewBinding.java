package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Butter Knife binding for the recycler view; unbind may run only once.
 */
public class CommonLanguageClassActivity_ViewBinding implements Unbinder {
    private CommonLanguageClassActivity target;

    @UiThread
    public CommonLanguageClassActivity_ViewBinding(CommonLanguageClassActivity target, View source) {
        MethodBeat.i(55433);
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        MethodBeat.o(55433);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(55434);
        CommonLanguageClassActivity target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55434);
            throw e;
        }
        this.target = null;

        target.recycler_view = null;
        MethodBeat.o(55434);
    }
}
