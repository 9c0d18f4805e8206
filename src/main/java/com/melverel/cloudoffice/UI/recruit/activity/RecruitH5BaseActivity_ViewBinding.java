/*
 * Binds the optional loading overlay of RecruitH5BaseActivity and clears it on unbind. A second
 * unbind throws IllegalStateException.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class RecruitH5BaseActivity_ViewBinding implements Unbinder {
    private RecruitH5BaseActivity target;

    @UiThread
    public RecruitH5BaseActivity_ViewBinding(RecruitH5BaseActivity target, View source) {
        MethodBeat.i(37442);
        this.target = target;

        // findViewById may return null, which the @Nullable mLoading allows and the page-finished
        // handler checks for.
        target.mLoading = source.findViewById(R.id.loading_layout);
        MethodBeat.o(37442);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(37443);
        RecruitH5BaseActivity target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(37443);
            throw localIllegalStateException;
        }
        // Clearing the reference first makes any repeat unbind hit the check above.
        this.target = null;

        target.mLoading = null;
        MethodBeat.o(37443);
    }
}
