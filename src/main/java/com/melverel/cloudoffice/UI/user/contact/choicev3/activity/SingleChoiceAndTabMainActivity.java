package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.choicev3.adapter.ChoiceFragmentPagerAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactChoiceV3Fragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.RecruitManagerListFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;

/**
 * 单独选择某人
 */
public class SingleChoiceAndTabMainActivity extends AbsContactChoiceMainActivity implements ContactChoiceFragment.OnContactChosenListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(66740);
        super.onCreate(savedInstanceState);

        MethodBeat.o(66740);
    }

    @Override
    protected AbsContactListFragment createListFragment() {
        MethodBeat.i(66741);
        // Choice mode is forced to 1 before the builder reads it, whatever value came with the
        // intent.
        choiceMode = 1;
        ContactChoiceV3Fragment.ChoiceV3Builder builder = new ContactChoiceV3Fragment.ChoiceV3Builder();
        builder.setGid(contactGid)
                .setContactFrom(contactFrom)
                .setCateId(cateId)
                .setChoiceMode(choiceMode)
                .setChoiceCache(choiceConfig)
                .setChoiceSign(eventBusFlag);
        builder.setFilterAccounts(filterAccounts);
        builder.setShowChatGroup(showChatGroup)
                .setShowCrossGroup(showCrossGroup)
                .setShowCloudGroup(showCloudGroup)
                .setShowAllContacts(showContactAll)
                .setMaxSelectCount(maxSelectCount)
                .setShowHeader(false);
        AbsContactListFragment listFragment = builder.newFragment(RecruitManagerListFragment.class);
        MethodBeat.o(66741);
        return listFragment;
    }

    /**
     * Only one page is set up, a RecruitManagerListFragment, so the pager always starts on and
     * stays at index 0.
     */
    @Override
    protected void setupViewPager() {
        MethodBeat.i(66742);
        int currentIndex = 0;
        listFragment = createListFragment();

        ChoiceFragmentPagerAdapter adapter = new ChoiceFragmentPagerAdapter(this, getSupportFragmentManager());
        adapter.addPage(com.melverel.cloudoffice.R.string.ai9, listFragment);
        mViewPager.setAdapter(adapter);

        mIndicator.setViewPager(mViewPager);
        mViewPager.setCurrentItem(currentIndex);
        currentPage = currentIndex;
        MethodBeat.o(66742);
    }

    /**
     * The selection is posted on this activity's own eventBusFlag, not the one passed in, and then
     * the screen closes.
     */
    @Override
    public void onContactChosen(CloudContact contact, String eventBusFlag, int index) {
        MethodBeat.i(66743);
        ContactSelection selection = ContactSelection.create(contact, eventBusFlag, index);
        ChoiceFinishEvent.post(this.eventBusFlag, selection);
        finish();
        MethodBeat.o(66743);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
