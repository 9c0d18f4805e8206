package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class CustomerDynamicDesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CustomerDynamicDesFragment fragment;
    @UiThread
    public CustomerDynamicDesFragment_ViewBinding(CustomerDynamicDesFragment fragment, View view) {
        super(fragment, view);
        MethodBeat.i(52512);
        this.fragment = fragment;
        // Throws if the layout has no view with this id, so the fragment's grid is never null
        // after binding.
        fragment.gv = Utils.findRequiredViewAsType(view, R.id.gv, "field 'gv'", GridView.class);
        MethodBeat.o(52512);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52513);
        CustomerDynamicDesFragment fragment = this.fragment;
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52513);
            throw illegalStateException;
        } else {
            // Clearing the reference first makes any later unbind fail fast instead of touching a
            // released fragment.
            this.fragment = null;
            fragment.gv = null;
            super.unbind();
            MethodBeat.o(52513);
        }
    }
}
