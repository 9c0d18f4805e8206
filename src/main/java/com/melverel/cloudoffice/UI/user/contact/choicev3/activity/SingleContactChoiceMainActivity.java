package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.ChoiceRecentContactFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactChoiceV3Fragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class SingleContactChoiceMainActivity extends AbsContactChoiceMainActivity implements ChoiceRecentContactFragment.ContactChoiceListener, ContactChoiceV3Fragment.HeadGroupListener, ContactChoiceFragment.OnContactChosenListener {

    public static class SingleContactChoiceMainBuilder extends ContactChoiceBuilder {
        public SingleContactChoiceMainBuilder(Context context) {
            super(context);
        }

        /**
         * -1 marks an unset mode: contacts default to 1 and groups to 64 before the parent writes
         * them.
         */
        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66582);
            if (choiceMode == -1) {
                setChoiceMode(1);
            }
            if (groupChoiceMode == -1) {
                setGroupChoiceMode(64);
            }
            super.fillIntent(intent);
            MethodBeat.o(66582);
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.aoa;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(66592);
        addSelectMenu(menu);
        boolean isMenuCreated = super.onCreateOptionsMenu(menu);
        MethodBeat.o(66592);
        return isMenuCreated;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(66593);
        switch (item.getItemId()) {
            // Item 115 is the confirm item that addSelectMenu adds; it posts a selection made from
            // a null contact.
            case 115:
                ContactSelection selection = ContactSelection.create(null, eventBusFlag, choiceMode);
                ChoiceFinishEvent.post(eventBusFlag, selection);
                finish();
                break;
        }
        boolean isItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(66593);
        return isItemSelected;
    }

    @Override
    protected AbsContactListFragment createListFragment() {
        MethodBeat.i(66594);
        ContactChoiceV3Fragment.ChoiceV3Builder contactBuilder = new ContactChoiceV3Fragment.ChoiceV3Builder();
        contactBuilder.setGid(contactGid)
                .setContactFrom(contactFrom)
                .setCateId(cateId)
                .setChoiceMode(choiceMode)
                .setChoiceCache(choiceConfig);
        contactBuilder.setChoiceSign(eventBusFlag);
        contactBuilder.setFilterAccounts(filterAccounts);
        contactBuilder.setShowChatGroup(showChatGroup);
        contactBuilder.setShowCrossGroup(showCrossGroup);
        contactBuilder.setShowCloudGroup(showCloudGroup);
        contactBuilder.setShowAllContacts(showContactAll);
        contactBuilder.setShowFilterAccounts(showFilterAccounts);
        contactBuilder.setMaxSelectCount(maxSelectCount);
        // The fragment reuses the caller's choice cache, sign and filters, so its results reach
        // the same eventBusFlag listeners.
        AbsContactListFragment contactListFragment = contactBuilder.newFragment(ContactChoiceV3Fragment.class);
        MethodBeat.o(66594);
        return contactListFragment;
    }

    @Override
    public void onCloudGroupSelected() {
        MethodBeat.i(66595);
        // Group picking is handed to SingleGroupChoiceActivityV3 in mode 64 with the same
        // eventBusFlag; that activity posts the result itself and finishes.
        SingleGroupChoiceActivityV3.SingleGroupChoiceBuilder groupBuilder = new SingleGroupChoiceActivityV3.SingleGroupChoiceBuilder(this);
        groupBuilder.setGid(contactGid);
        groupBuilder.setEventBusFlag(eventBusFlag);
        groupBuilder.setChoiceMode(64);
        groupBuilder.setContactSession(choiceConfig);
        groupBuilder.setFilterAccounts(filterAccounts);
        groupBuilder.setShowFilterAccounts(showFilterAccounts);
        groupBuilder.setFilterEmptyGroup(filterEmptyGroup);
        groupBuilder.setShowMasterGroup(groupShowMasterGroup);
        groupBuilder.setShowContactCombine(showContactCombine);
        groupBuilder.setShowViewerWithSearch(showViewerWithSearch);
        groupBuilder.setAutoSearch(autoSearch);
        groupBuilder.setCheckContactGid(checkContactGid);
        groupBuilder.setShowPathIndicator(true);
        // selectedGroupId is passed as the target group, so the group list can open on it.
        groupBuilder.setTarGid(selectedGroupId);
        groupBuilder.setTargetClass(SingleGroupChoiceActivityV3.class);
        groupBuilder.start();
        MethodBeat.o(66595);
    }

    @Override
    public void onChatGroupSelected() {
        MethodBeat.i(66596);
        ToastUtils.show(this, "联系人单选暂不支持群聊");
        MethodBeat.o(66596);
    }

    @Override
    public void onCrossGroupSelected() {
        MethodBeat.i(66597);
        ToastUtils.show(this, "联系人单选暂不支持讨论组");
        MethodBeat.o(66597);
    }

    @Override
    public void onContactAllSelected() {
        MethodBeat.i(66598);
        // A synthetic contact with this fixed id and a string-resource name stands for "all
        // contacts"; receivers have to recognise that id.
        CloudContact contact = new CloudContact(contactGid, "99999999999");
        contact.setUserName(getString(R.string.ahr));
        ContactSelection selection = ContactSelection.create(contact, eventBusFlag, choiceMode);
        ChoiceFinishEvent.post(eventBusFlag, selection);
        finish();
        MethodBeat.o(66598);
    }

    @Override
    public void onContactChosen(CloudContact contact, String fromSign, int choiceMode) {
        MethodBeat.i(66599);
        // Filtered accounts are ignored, so the screen stays open.
        if (isFilterAccount(contact)) {
            MethodBeat.o(66599);
            return;
        }
        ContactSelection selection = ContactSelection.create(contact, fromSign, choiceMode);
        // The event is posted under eventBusFlag, while the selection carries the fromSign
        // supplied by the fragment.
        ChoiceFinishEvent.post(eventBusFlag, selection);
        finish();
        MethodBeat.o(66599);
    }

    @Override
    public void onGroupChosen(ContactGroup group, String fromSign, int choiceMode) {
        MethodBeat.i(66600);
        ContactSelection selection = ContactSelection.create(group, fromSign, choiceMode);
        ChoiceFinishEvent.post(eventBusFlag, selection);
        // Result 100 marks that a group was chosen; back press sets 1001 instead.
        setResult(100);
        finish();
        MethodBeat.o(66600);
    }

    @Override
    public void onSelectedCountChanged(int newCount) {

    }

    protected void addSelectMenu(Menu menu) {
        MethodBeat.i(66601);
        // The confirm item only appears when the session already holds choices.
        if (choiceConfig != null && choiceConfig.getChoiceCount() > 0) {
            MenuItemCompat.setShowAsAction(menu.add(0, 115, 0, R.string.anr), MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        MethodBeat.o(66601);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(66602);
        // The result has to be set before super.onBackPressed, which finishes the activity.
        setResult(1001);
        super.onBackPressed();
        MethodBeat.o(66602);
    }

    /** The launch builder under the name its callers use. */
    public static class Builder extends SingleContactChoiceMainBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
