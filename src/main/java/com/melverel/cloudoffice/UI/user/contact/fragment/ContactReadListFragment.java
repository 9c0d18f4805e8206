package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ContactInviteBuilder;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactActionAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event.KeyValueEvent;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 已读或者未读人员的列表
 */

public class ContactReadListFragment extends AbsContactListFragment {
    protected List<CloudContact> contacts;
    protected String choiceSign2;
    protected Tgroup group;
    protected String groupTid;
    protected boolean unreadShowMember;


    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle bundle) {
        MethodBeat.i(65059);
        super.readArguments(savedInstanceState, bundle);
        if (bundle != null) {
            choiceSign2 = bundle.getString("contact_choice_sign");
            contacts = bundle.getParcelableArrayList("cloud_contact_list");
            unreadShowMember = bundle.getBoolean("cloud_unread_show_member");
            groupTid = bundle.getString("contact_tid");
        }
        MethodBeat.o(65059);
    }

    @Override
    protected void requestContacts(String cate_id, int page, String keywords, boolean show_group_admin, boolean show_contact_base_info) {

    }

    @Override
    protected void bindListView(ListView lv) {
        //disable
    }

    @Override
    public int getLayoutId() {
        return R.layout.ag6;
    }

    @Override
    protected boolean isLetterNavigationEnabled() {
        return false;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(65060);
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // When the tid matches no group, group stays null and clicks open contact details instead
        // of sending an invite.
        group = TgroupManager.getInstance().getTgroupByTid(groupTid);
        refreshContacts(contacts);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(false);
        }
        MethodBeat.o(65060);
    }

    public void refreshContacts(List<CloudContact> showData) {
        MethodBeat.i(65061);
        adapter.bindContacts(showData);
        updateCharacterList();
        updateEmptyView();
        MethodBeat.o(65061);
    }

    @Override
    protected ContactSelectAdapter createAdapter() {
        MethodBeat.i(65062);
        ContactActionAdapter contactActionAdapter = new ContactActionAdapter(getActivity());
        contactActionAdapter.setChatEnabled(showCallChat);
        MethodBeat.o(65062);
        return contactActionAdapter;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, int groupPosition, CloudContact contact, int type) {
        MethodBeat.i(65063);
        switch (type) {
            case 0:
            case 3:
                if (group != null) {
                    // The user id is set from getGid and the user name from getUserId.
                    new ContactInviteBuilder(getActivity()).setGroupId(groupTid).setInGroup(group.isCross()).setUserId(contact.getGid()).setUserName(contact.getUserId()).sendInvite();
                } else {
                    CloudContactHelper.openContactDetailDefault(this.getActivity(), contact.getGid(), contact
                            .getUserId());
                }
                break;
        }
        MethodBeat.o(65063);
    }

    @Override
    protected boolean onItemLongClick(AdapterView<?> parent, View view, int position, int groupPosition, CloudContact contact, int type) {
        return false;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(65064);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(65064);
    }

    public void onEventMainThread(com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent event) {
        MethodBeat.i(65065);
        // Throws if findOrFetchContact returns null, since the result is used without a check.
        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(event.group.gid, event.group.userId);
        contact.setUserName(event.getUserName());
        contact.setFaceUrl(event.getFaceUrl());
        List<CloudContact> contacts = adapter.getAllContacts();
        for (CloudContact item : contacts) {
            // Every list entry with the same user id is updated, not just the first one.
            if (item.getUserId().equals(contact.getUserId())) {
                // The full face URL is stored here, not the raw value from the event.
                item.setFaceUrl(contact.getFullFaceUrl());
                item.setUserName(contact.getUserName());
                item.setForbidden(contact.isForbidden() ? 1 : 0);
            }
        }
        adapter.notifyDataSetChanged();
        MethodBeat.o(65065);
    }

    public void onEventMainThread(KeyValueEvent event) {
        MethodBeat.i(65066);
        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(event.getKey(), event.getValue());
        List<CloudContact> contacts = adapter.getAllContacts();
        for (CloudContact item : contacts) {
            if (item.getUserId().equals(contact.getUserId())) {
                // Only the forbidden flag changes on this event; name and avatar stay as they
                // were.
                item.setForbidden(contact.isForbidden() ? 1 : 0);
            }
        }
        adapter.notifyDataSetChanged();
        MethodBeat.o(65066);
    }

    public static class Builder extends AbsContactListFragment.Builder {
        private String choiceSign3;
        private ArrayList<CloudContact> contacts;
        private boolean unreadShowMember;
        private String tid;

        public Builder setChoiceSign2(String choiceSign) {
            // The value stored as choiceSign3 is written under "contact_choice_sign" and read back
            // into choiceSign2.
            this.choiceSign3 = choiceSign;
            return this;
        }

        public Builder setContacts(ArrayList<CloudContact> contacts) {
            this.contacts = contacts;
            return this;
        }


        public Builder setTid(String tid) {
            this.tid = tid;
            return this;
        }

        public Builder setUnreadShowMember(boolean unreadShowMember) {
            this.unreadShowMember = unreadShowMember;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(65311);
            Bundle bundle = super.buildArguments();
            bundle.putString("contact_choice_sign", choiceSign3);
            bundle.putParcelableArrayList("cloud_contact_list", contacts);
            bundle.putBoolean("cloud_unread_show_member", unreadShowMember);
            bundle.putString("contact_tid", tid);
            MethodBeat.o(65311);
            return bundle;
        }
    }
}
