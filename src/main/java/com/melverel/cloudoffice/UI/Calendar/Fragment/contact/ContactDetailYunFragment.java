package com.melverel.cloudoffice.UI.Calendar.Fragment.contact;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.input.view.color.ColorPickView;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ContactDetailModel;
import com.melverel.cloudoffice.UI.user.contact.export.ContactExporter;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Contact detail screen that loads its contact through the presenter by id and can save it to the
 * device.
 */
public class ContactDetailYunFragment extends ContactDetailBaseFragment implements ColorPickView {

    private String contactId;

    /**
     * Creates the fragment with the contact id stored in its arguments. onCreate reads the id back
     * under the same key.
     */
    public static ContactDetailYunFragment newInstance(String contactId) {
        MethodBeat.i(44032);
        ContactDetailYunFragment fragment = new ContactDetailYunFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_contact_id", contactId);
        fragment.setArguments(bundle);
        MethodBeat.o(44032);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44033);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getArguments() is non-null only when the fragment was created through newInstance.
        contactId = getArguments().getString("key_contact_id");
        MethodBeat.o(44033);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44034);
        super.onActivityCreated(savedInstanceState);

        // The progress indicator shown here is hidden in both onDataLoaded and onDataFailed.
        showProgress();
        // The load starts after super, so the adapter created by the base class exists before
        // bindContact can run.
        presenter.loadContactDetail(contactId);
        MethodBeat.o(44034);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(44035);
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cd, menu);
        MenuItem moreItem = menu.findItem(R.id.action_more);
        new ListPopupMenu.Builder(getActivity()).
                setMenuItemIcon(moreItem, moreItem.getIcon()).
                addItem(getString(R.string.ajn), R.drawable.ajl, () -> saveContact()).
                build();
        MethodBeat.o(44035);
    }

    private void saveContact() {
        MethodBeat.i(44039);
        // The contact is null until the load succeeds, so a save before that passes null.
        ContactExporter.showInsertDialog(getActivity(), contact);
        MethodBeat.o(44039);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(44036);
        if (item.getItemId() == R.id.menu_save_contact) {
            ContactExporter.showInsertDialog(getActivity(), contact);
            MethodBeat.o(44036);
            return true;
        }
        boolean rtn = super.onOptionsItemSelected(item);
        MethodBeat.o(44036);
        return rtn;
    }

    @Override
    public void onContactDetail(ContactDetailModel model) {
        MethodBeat.i(44037);
        hideProgress();
        // The base class ignores a null contact, so a model without one leaves the views empty.
        bindContact(model.getContact());
        MethodBeat.o(44037);
    }

    @Override
    public void onContactUpdated(ContactDetailModel model) {
        MethodBeat.i(44038);
        hideProgress();
        ToastUtils.show(getActivity(), model.getMessage());
        MethodBeat.o(44038);
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

}
