package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Attend.Adapter.ContactIndexAdapter;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * Contact list in which tapping a contact opens that contact's default detail screen.
 */
public class AttendContactListFragment extends AbsAttendContactListFragment {
    @Override
    protected void onContactItemClick(AdapterView<?> adapterView, View view, int i, int j, CloudContact cloudContact) {
        MethodBeat.i(69726);
        // The contact's own group id is used, not this fragment's group id.
        CloudContactHelper.openContactDetailDefault(getActivity(), cloudContact.getGid(), cloudContact.getUserId());
        MethodBeat.o(69726);
    }

    @Override
    public ContactSelectAdapter createAdapter() {
        MethodBeat.i(69727);
        // Supplies an indexed adapter in place of the base list adapter.
        ContactIndexAdapter adapter = new ContactIndexAdapter(getActivity());
        MethodBeat.o(69727);
        return adapter;
    }
}
