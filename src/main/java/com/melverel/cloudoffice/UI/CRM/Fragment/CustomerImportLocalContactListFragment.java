package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerImportLocalContactActivity;
import com.melverel.cloudoffice.UI.CRM.Adapter.CheckableSectionAdapter;
import com.melverel.cloudoffice.UI.CRM.Adapter.CrmInfoAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

/**
 * List page of the local contact import screen; selection state is shared through the host
 * activity.
 */
public class CustomerImportLocalContactListFragment extends AbsCustomerImportLocalContactListFragment {
    private CustomerImportLocalContactActivity activity;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(52289);
        super.onAttach(activity);
        // The cast means this fragment can only be attached to a
        // CustomerImportLocalContactActivity, otherwise it throws ClassCastException.
        this.activity = (CustomerImportLocalContactActivity) activity;
        MethodBeat.o(52289);
    }

    @Override
    protected CheckableSectionAdapter createAdapter() {
        MethodBeat.i(52290);
        // Passing the activity's selection state makes this adapter and any other adapter built
        // from it reflect the same selection.
        CrmInfoAdapter adapter = new CrmInfoAdapter(getActivity(), activity.getSelectionState());
        MethodBeat.o(52290);
        return adapter;
    }

    @Override
    protected void setupListView(ListView listView) {
    }

    @Override
    protected boolean onItemLongClick(AdapterView<?> parent, View view, int position, int id, ContactCard item) {
        return false;
    }

    /**
     * A tap toggles the row's checked state; nothing happens if the adapter has not been created
     * yet.
     */
    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, int id, ContactCard item) {
        MethodBeat.i(52291);
        if (adapter != null) {
            adapter.clickCheck(view, item);
        }
        MethodBeat.o(52291);
    }

}
