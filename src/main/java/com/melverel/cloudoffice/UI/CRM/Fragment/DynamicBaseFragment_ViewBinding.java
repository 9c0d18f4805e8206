package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the optional loading layout shared by all dynamic fragments.
 */
public class DynamicBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DynamicBaseFragment target;

    @UiThread
    public DynamicBaseFragment_ViewBinding(DynamicBaseFragment target, View source) {
        super(target, source);
        MethodBeat.i(52395);
        this.target = target;
        // A plain lookup, so the field is null when the layout lacks this id; the base fragment
        // checks for null before using it.
        target.mLoading = source.findViewById(R.id.loading_layout);
        MethodBeat.o(52395);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52396);
        DynamicBaseFragment target = this.target;
        // Calling unbind a second time throws because target was already set to null.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52396);
            throw localIllegalStateException;
        }
        this.target = null;
        target.mLoading = null;

        super.unbind();
        MethodBeat.o(52396);
    }
}
