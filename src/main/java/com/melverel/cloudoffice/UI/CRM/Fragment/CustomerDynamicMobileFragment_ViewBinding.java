package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LinearListView;

public class CustomerDynamicMobileFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CustomerDynamicMobileFragment fragment;
    @UiThread
    public CustomerDynamicMobileFragment_ViewBinding(CustomerDynamicMobileFragment fragment, View view) {
        super(fragment, view);
        MethodBeat.i(52616);
        this.fragment = fragment;
        // Throws if the layout has no view with this id, so the list is never null after binding.
        fragment.listView = Utils.findRequiredViewAsType(view, R.id.list, "field 'listView'", LinearListView.class);
        MethodBeat.o(52616);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52617);
        CustomerDynamicMobileFragment fragment = this.fragment;
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52617);
            throw illegalStateException;
        } else {
            // Clearing the reference first makes any later unbind fail fast instead of touching a
            // released fragment.
            this.fragment = null;
            fragment.listView = null;
            super.unbind();
            MethodBeat.o(52617);
        }
    }
}
