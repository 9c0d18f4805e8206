package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Fills the annotated fields of the target from the inflated view; each lookup throws if the id is
 * missing or the view has the wrong type.
 */
public class CustomerDepartmentListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CustomerDepartmentListFragment target;

    @UiThread
    public CustomerDepartmentListFragment_ViewBinding(CustomerDepartmentListFragment target, View source) {
        super(target, source);
        MethodBeat.i(52264);

        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        MethodBeat.o(52264);

    }

    @Override
    public void unbind() {
        MethodBeat.i(52265);
        CustomerDepartmentListFragment target = this.target;
        // A second unbind on the same binding throws instead of passing silently.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52265);
            throw e;
        }
        // Cleared first so any later unbind call hits the guard above.
        this.target = null;

        target.listView = null;

        target.text = null;
        target.empty_view = null;


        // Runs after this class's fields are nulled, so the parent clears its own bindings last.
        super.unbind();
        MethodBeat.o(52265);
    }
}
