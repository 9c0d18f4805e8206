package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.BaseContactAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.SimpleContactAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthority;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;

import java.util.List;

/**
 * 单选
 **/
public class ManagersCommonFragment extends BaseManagersFragment {

    /**
     * Group id and module id go in the arguments so they survive when the fragment is recreated.
     */
    public static ManagersCommonFragment newInstance(String groupId, int moduleId) {
        MethodBeat.i(74459);
        Bundle args = new Bundle();
        args.putString("key_common_gid", groupId);
        args.putInt("module", moduleId);
        ManagersCommonFragment fragment = new ManagersCommonFragment();
        fragment.setArguments(args);
        MethodBeat.o(74459);
        return fragment;
    }

    @Override
    protected BaseContactAdapter createAdapter(List<MemberPower> memberList) {
        MethodBeat.i(74460);
        SimpleContactAdapter adapter = new SimpleContactAdapter(getActivity(), memberList);
        MethodBeat.o(74460);
        return adapter;
    }

    @Override
    protected void onEntrySelected(int position) {
        MethodBeat.i(74461);
        MemberPower p2 = items.get(position);
        if (position < items.size() && p2 != null) {
            showDeleteConfirm(p2);
        }
        MethodBeat.o(74461);
    }

    /**
     * Taps are ignored when the list is null or empty, when the position is past the end, or when
     * the entry is null. Otherwise a delete confirmation opens.
     */
    @Override
    public void onItemClick(ListView parent, View view, int position, long id) {
        MethodBeat.i(74462);
        if (items != null && items.size() > 0) {
            if (position < items.size()) {
                MemberPower p2 = items.get(position);
                if (position < items.size() && p2 != null) {
                    showDeleteConfirm(p2);
                }
            }
        }
        MethodBeat.o(74462);
    }

    @Override
    protected void onEntitiesLoaded(List<ContactChoice2> choices) {
        MethodBeat.i(74463);
        handleSingleContact(choices);
        MethodBeat.o(74463);
    }

    /**
     * Only exactly one choice starts a load; zero or several do nothing. The choice must be a
     * CloudContact or the cast throws. The loading indicator shows before the department request
     * goes out.
     */
    private void handleSingleContact(List<ContactChoice2> choices) {
        MethodBeat.i(74464);
        if (choices.size() == 1) {
            CloudContact contact = (CloudContact) choices.get(0).actualChoice;
            String userId = contact.getUserId();
            showLoading();
            ((ContactSelectPresenter) presenter).loadDepartment(1, gid, ContactAuthority.toModuleName(moduleId), userId);
        }
        MethodBeat.o(74464);
    }

}
