package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds mLoadingView directly, with no base class binding to call.
 */
public class StartupActivity_ViewBinding implements Unbinder {
    private StartupActivity target;

    @UiThread
    public StartupActivity_ViewBinding(StartupActivity target, View source) {
        MethodBeat.i(75225);
        this.target = target;

        // Fails if the layout has no loading_layout view.
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingView'");
        MethodBeat.o(75225);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(75226);
        StartupActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75226);
            throw e;
        }
        this.target = null;

        target.mLoadingView = null;
        MethodBeat.o(75226);
    }
}
