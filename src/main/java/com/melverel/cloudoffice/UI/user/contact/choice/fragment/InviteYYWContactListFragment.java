package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactExpandableAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.ExpandableInviteAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.GroupChoiceForInviteActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup4;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactInfoEvent;
import com.melverel.cloudoffice.UI.user.contact.event.MemberEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsYYWContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

public class InviteYYWContactListFragment extends AbsYYWContactListFragment implements ExpandableInviteAdapter.OnInviteClickListener {

    /**
     * Read from the arguments and handed to the adapter. InviteListArgsBuilder writes it under the
     * same key.
     */
    private String eventBusFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(64334);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(64334);
    }

    /**
     * readArguments must run before createAdapter so eventBusFlag is set when the adapter is
     * built.
     */
    @Override
    protected void readArguments(Bundle arguments) {
        MethodBeat.i(64335);
        super.readArguments(arguments);
        if (arguments != null) {
            eventBusFlag = arguments.getString("contact_event_bus_flag");
        }
        MethodBeat.o(64335);
    }

    @Override
    protected ContactExpandableAdapter createAdapter() {
        MethodBeat.i(64336);
        ExpandableInviteAdapter adapter = new ExpandableInviteAdapter(getActivity(), eventBusFlag);
        adapter.setOnInviteClickListener(this);
        MethodBeat.o(64336);
        return adapter;
    }

    @Override
    public void onInviteClick(com.melverel.cloudoffice.UI.user.contact.entity.ContactItem item) {
        MethodBeat.i(64337);
        ContactSelection data = new ContactSelection();
        data.select(item);

        AbsGroupChoiceActivity.GroupChoiceBuilder builder = new AbsGroupChoiceActivity.GroupChoiceBuilder(getActivity());

        builder.setGid(contactGid);
        builder.setChoiceData(data);
        builder.setChoiceMode(16);
        builder.setChoiceSign(null);
        builder.setFilterNotGroup(false);
        builder.setTargetClass(GroupChoiceForInviteActivity.class);
        builder.start();
        MethodBeat.o(64337);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(64338);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(64338);
    }

    /**
     * Marks every member with the same userId as invited, in all groups, then redraws all groups.
     * userId must not be null, or equals throws.
     */
    public void onEventMainThread(MemberEvent event) {
        MethodBeat.i(64339);
        if (event != null) {
            ContactItem item = event.getMember();
            if (item != null && item instanceof com.melverel.cloudoffice.UI.user.contact.entity.ContactItem) {
                com.melverel.cloudoffice.UI.user.contact.entity.ContactItem inItem = (com.melverel.cloudoffice.UI.user.contact.entity.ContactItem) item;
                if (contactGroup != null) {
                    List<ContactGroup4> list = contactGroup.getGroups();
                    for (ContactGroup4 group : list) {
                        List<com.melverel.cloudoffice.UI.user.contact.entity.ContactItem> items = group.getMembers();
                        for (com.melverel.cloudoffice.UI.user.contact.entity.ContactItem item1 : items) {
                            if (inItem.userId.equals(item1.userId)) {
                                item1.invited = true;
                            }
                        }
                    }
                    adapter.setGroups(contactGroup.getGroups());
                }
            }
        }
        MethodBeat.o(64339);
    }

    public void onEventMainThread(ContactInfoEvent infoEvent) {
        MethodBeat.i(64340);
        if (infoEvent != null && infoEvent.getAlias().equalsIgnoreCase(getClass().getSimpleName())) {
            ToastUtils.showUserInfo(getActivity(), infoEvent.getUserName(), infoEvent.getGender(), infoEvent.getAvatarUrl());
        }
        MethodBeat.o(64340);
    }

    public static class InviteListArgsBuilder extends ContactBaseFragmentV2.ArgsBuilder {
        private String busFlag;

        public InviteListArgsBuilder setBusFlag(String busFlag) {
            this.busFlag = busFlag;
            return this;
        }

        @Override
        protected void fillArguments(Bundle arguments) {
            MethodBeat.i(64427);
            super.fillArguments(arguments);
            arguments.putString("contact_event_bus_flag", busFlag);
            MethodBeat.o(64427);
        }
    }
}
