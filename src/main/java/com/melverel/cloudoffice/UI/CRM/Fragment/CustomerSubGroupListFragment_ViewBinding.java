package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the sub-group fragment's list view.
 */
public class CustomerSubGroupListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CustomerSubGroupListFragment target;

    @UiThread
    public CustomerSubGroupListFragment_ViewBinding(CustomerSubGroupListFragment target, View source) {
        super(target, source);
        MethodBeat.i(52569);
        this.target = target;
        // Required lookup: if the layout has no such list view this throws at bind time instead of
        // leaving the field null.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        MethodBeat.o(52569);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52570);
        CustomerSubGroupListFragment target = this.target;
        // Calling unbind again after the first call throws, since target has already been set to
        // null.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52570);
            throw localIllegalStateException;
        }
        this.target = null;
        target.list = null;

        super.unbind();
        MethodBeat.o(52570);
    }
}
