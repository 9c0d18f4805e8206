package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the company list and routes its row clicks to onItemClick by position.
 */
public class CompanyChoosenFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CompanyChoosenFragment target;
    private View viewCompanyList;

    @UiThread
    public CompanyChoosenFragment_ViewBinding(final CompanyChoosenFragment target, View source) {
        super(target, source);
        MethodBeat.i(74229);
        this.target = target;
        View view;
        // The list is required; a missing id throws, naming both the field and the handler.
        view = Utils.findRequiredView(source, R.id.company_list_view, "field 'companyListView' and method 'onItemClick'");
        target.companyListView = Utils.castView(view, R.id.company_list_view, "field 'companyListView'", ListView.class);
        viewCompanyList = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                MethodBeat.i(74222);
                target.onItemClick(position);
                MethodBeat.o(74222);
            }
        });
        MethodBeat.o(74229);
    }

    @Override
    public void unbind() {
        MethodBeat.i(74230);
        CompanyChoosenFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException
                    = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(74230);
            throw illegalStateException;
        } else {
            // Clearing the target first makes a second unbind throw.
            this.target = null;
            target.companyListView = null;

            ((AdapterView<?>) viewCompanyList).setOnItemClickListener(null);
            viewCompanyList = null;

            super.unbind();

            MethodBeat.o(74230);
        }
    }
}
