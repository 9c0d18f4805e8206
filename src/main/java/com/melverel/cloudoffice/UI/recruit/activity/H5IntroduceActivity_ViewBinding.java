/*
 * Binds H5IntroduceActivity's optional loading view with plain findViewById, leaving mLoading null
 * when the layout lacks loading_layout; the activity's onPageFinished checks for that null before
 * hiding it. unbind clears the field and the target once, and calling it again throws
 * IllegalStateException.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class H5IntroduceActivity_ViewBinding implements Unbinder {
    private H5IntroduceActivity target;

    @UiThread
    public H5IntroduceActivity_ViewBinding(H5IntroduceActivity target, View source) {
        MethodBeat.i(38986);
        this.target = target;

        target.mLoading = source.findViewById(R.id.loading_layout);
        MethodBeat.o(38986);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(38987);
        H5IntroduceActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(38987);
            throw e;
        } else {
            // Cleared before the field so a repeated unbind reaches the exception branch.
            this.target = null;

            target.mLoading = null;

            MethodBeat.o(38987);
        }
    }
}
