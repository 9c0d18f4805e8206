package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the optional loading view; unlike a required binding, a missing view leaves mLoading null.
 */
public class AbsCalendarFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbsCalendarFragment target;

    @UiThread
    public AbsCalendarFragment_ViewBinding(AbsCalendarFragment target, View source) {
        super(target, source);
        MethodBeat.i(44414);
        this.target = target;

        // A plain lookup, so layouts without R.id.loading_layout get null instead of an exception;
        // the fragment checks for null before use.
        target.mLoading = source.findViewById(R.id.loading_layout);
        MethodBeat.o(44414);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44415);
        AbsCalendarFragment target = this.target;
        // A repeated unbind throws because target was already cleared.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44415);
            throw exception;
        }
        this.target = null;

        target.mLoading = null;

        super.unbind();
        MethodBeat.o(44415);
    }
}
