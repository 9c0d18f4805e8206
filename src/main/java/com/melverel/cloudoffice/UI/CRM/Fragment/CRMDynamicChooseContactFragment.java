package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.CRM.Adapter.CrmContactAdapter;
import com.melverel.cloudoffice.UI.CRM.Adapter.SectionIndexAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerPresenter;

/**
 * A pick-only customer list with no presenter, no call buttons and no long-press menu. A tap is
 * passed to the activity if it implements ContactSelectListener; otherwise the tap is ignored.
 */
public class CRMDynamicChooseContactFragment extends AbsCustomContactListFragment {

    private ContactSelectListener contactSelectListener;
    private CrmContactAdapter contactAdapter;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(52236);
        super.onAttach(activity);
        if (activity instanceof ContactSelectListener) {
            contactSelectListener = (ContactSelectListener) activity;
        }
        MethodBeat.o(52236);
    }

    @Override
    protected SectionIndexAdapter createAdapter() {
        MethodBeat.i(52237);
        // The adapter is created here rather than in onCreate, because createAdapter is the only
        // place this class builds it.
        contactAdapter = new CrmContactAdapter(getActivity(), false);
        contactAdapter.setShowCallButton(false);
        CrmContactAdapter crmContactAdapter = contactAdapter;
        MethodBeat.o(52237);
        return crmContactAdapter;
    }

    @Override
    protected void setupListView(ListView listView) {

    }

    @Override
    protected void onContactItemClick(AdapterView<?> parent, View view, int position, int id, ContactCard contact, int selectId) {
        MethodBeat.i(52238);
        if (contactSelectListener != null) {
            contactSelectListener.onContactSelected(contact);
        }
        MethodBeat.o(52238);
    }

    @Override
    protected boolean onContactItemLongClick(AdapterView<?> parent, View view, int position, int id, ContactCard contact, int selectId) {
        return false;
    }

    @Override
    protected int getContactType() {
        return 0;
    }

    @Override
    public void onCircleIdChanged(String newCircleId) {

    }

    /**
     * needsPresenter is false, which matches createPresenter returning null. initPresenter
     * therefore returns null as well.
     */
    @Override
    protected boolean needsPresenter() {
        return false;
    }

    @Override
    protected void onCompanyChanged() {

    }

    @Override
    protected CustomerPresenter createPresenter() {
        return null;
    }

    protected MvpPresenter initPresenter() {
        MethodBeat.i(52240);
        CustomerPresenter newPresenter = createPresenter();
        MethodBeat.o(52240);
        return newPresenter;
    }

    @Override
    public Activity getActivity2() {
        MethodBeat.i(52239);
        FragmentActivity activity = getActivity();
        MethodBeat.o(52239);
        return activity;
    }

    public interface ContactSelectListener {
        void onContactSelected(ContactCard contactCard);
    }
}
