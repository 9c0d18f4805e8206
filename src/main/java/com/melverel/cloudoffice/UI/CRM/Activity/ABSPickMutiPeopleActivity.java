package com.melverel.cloudoffice.UI.CRM.Activity;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.CRMDynamicItem;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for screens that pick several people through MultiContactChoiceMainActivity. The result
 * comes back as a ContactSelection in onEventMainThread and is kept only if its sign matches
 * getSignTag().
 */
public class ABSPickMutiPeopleActivity extends AbsDynamicCloseActivity {
    protected String gid;
    protected List<CloudGroup> groups;
    protected List<CloudContact> contacts;
    protected List<CRMDynamicItem> dynamicItems;
    protected ContactSelection selectedData;
    protected List<String> groupIds = new ArrayList<>();
    protected List<String> contactIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(51556);
        super.onCreate(savedInstanceState);

        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Add or remove both together.
        EventBus.getDefault().register(this);
        // selectedData and dynamicItems start non-null. groups and contacts stay null until the
        // first applySelection.
        selectedData = new ContactSelection();
        dynamicItems = new ArrayList<>();
        MethodBeat.o(51556);
    }

    /**
     * Every subclass that does not override this returns the same string, because it uses this
     * class's name rather than getClass().
     */
    public String getSignTag() {
        MethodBeat.i(51557);
        String signTag = ABSPickMutiPeopleActivity.class.getSimpleName();
        MethodBeat.o(51557);
        return signTag;
    }

    /**
     * A null selectedPeopleData opens the picker with no preselection. withContact adds flag 128
     * to the request.
     */
    protected void startContactChoice(boolean multiSelect, ContactSelection selectedPeopleData, boolean withContact, boolean showGroup, boolean showSearch, boolean showBigOrg) {
        MethodBeat.i(51558);
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(this);
        builder.setGid(gid);
        builder.setContactFrom(0).setEventBusFlag(getSignTag()).setCateId(null).setFilterEmptyGroup(false).setShowCloudGroup(showGroup).setShowChatGroup(showGroup)
                .setAutoSearch(showSearch).setShowCrossGroup(showBigOrg).setCheckContactGid(false)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        builder.setToolBarTitleRes(R.string.dfv);
        if (selectedPeopleData != null) {
            builder.setChoiceConfig(selectedPeopleData);
        }
        if (withContact) {
            builder.setGroupChoiceMode(128);
        }

        builder.setForceMenuUnClickIfSelectNone(false);

        builder.setBackAsConfirm(false);
        builder.start();
        MethodBeat.o(51558);
    }

    public void onEventMainThread(ContactSelection data) {
        MethodBeat.i(51559);
        // This check runs before the sign check, so every subscribed screen shows the toast, even
        // for selections tagged for another screen.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(51559);
            return;
        }
        // A selection with a null sign throws here.
        if (data.sign.equals(getSignTag())) {
            applySelection(data);
        }
        MethodBeat.o(51559);
    }

    /**
     * groups and contacts hold the lists returned by getGroups() and getContacts(). The addAll
     * calls below write into those same lists.
     */
    protected void applySelection(final ContactSelection data) {
        MethodBeat.i(51560);
        // Runs before any list is read, so everything copied below reflects the selection after
        // this call.
        data.deselectFiltered();
        selectedData = data;
        groups = selectedData.getGroups();
        contacts = selectedData.getContacts();

        // Appended without a contains() check, so a group in both lists appears twice here. Only
        // contacts are checked for duplicates, below.
        groups.addAll(selectedData.getSectionGroups());

        contacts.addAll(selectedData.getSectionContacts());
        // Duplicate check relies on CloudContact.equals. The cost grows with contacts × all
        // contacts.
        for (int i = 0; i < selectedData.getAllContacts().size(); i++) {
            CloudContact contact = selectedData.getAllContacts().get(i);
            if (!contacts.contains(contact)) {
                contacts.add(contact);
            }
        }
        // big-organisation choices are dropped from the selection
        List<ContactItem> bigOrgItems = selectedData.getChoicesOfType(16);
        // A null or empty result skips the loop.
        if (bigOrgItems != null && !bigOrgItems.isEmpty()) {
            for (ContactItem eventSelectedChildItem : bigOrgItems) {
                selectedData.deselect(eventSelectedChildItem);
            }
        }

        if (null != groups) {
            // Ids are rebuilt on every selection and follow the order of groups.
            groupIds.clear();
            for (int i = 0; i < groups.size(); i++) {
                groupIds.add(groups.get(i).getCateId());
            }

            // The field is reassigned to the chain's result, so the next clear() acts on that
            // returned list.
            groupIds = Stream.of(groupIds).distinct().collect(Collectors.toList());
        }

        if (null != contacts) {
            contactIds.clear();
            for (int i = 0; i < contacts.size(); i++) {
                contactIds.add(contacts.get(i).getUserId());
            }

            contactIds = Stream.of(contactIds).distinct().collect(Collectors.toList());
        }
        MethodBeat.o(51560);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(51561);
        super.onDestroy();
        // Matches the EventBus.getDefault().register(this) call in onCreate.
        EventBus.getDefault().unregister(this);
        MethodBeat.o(51561);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
