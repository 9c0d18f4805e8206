package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.ResumeChooseListFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.adapter.ChoiceFragmentPagerAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.AbsContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Contact picker restricted to recruit managers: it shows one list page, filters search results to
 * the ids passed in "recruit_manage_list", and finishes on the first pick.
 */
public class RecruiterChooseActivity extends MultiContactChoiceMainActivity
        implements AbsContactMixtureSearchFragment.SearchListener, ContactChoiceFragment.OnContactChosenListener {
    private ArrayList<String> recruitManageList;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(55690);
        super.parseIntent(intent);
        // May be null if the starter never called setRecruitManageList; onSearchResult iterates
        // this list and would then throw.
        this.recruitManageList = intent.getStringArrayListExtra("recruit_manage_list");
        MethodBeat.o(55690);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55691);
        super.onCreate(savedInstanceState);
        this.setTitle(this.getString(R.string.aoa));
        MethodBeat.o(55691);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(55692);
        boolean result = super.onCreateOptionsMenu(menu);
        // Item id 1 is the parent's menu item hidden on this screen; findItem returns null if the
        // parent never adds it, which would throw here.
        menu.findItem(1).setVisible(false);
        MethodBeat.o(55692);
        return result;
    }

    @Override
    protected AbsContactListFragment createListFragment() {
        MethodBeat.i(55693);
        ResumeChooseListFragment.Builder builder = new ResumeChooseListFragment.Builder();
        builder.setGid(this.contactGid).setContactFrom(this.contactFrom).setCateId(this.cateId).setChoiceMode(this.choiceMode).setChoiceCache(this.choiceConfig);
        builder.setChoiceSign(this.eventBusFlag);
        builder.setKeySwitchGroup(this.canSwitchGroup);
        builder.setFilterAccounts(this.filterAccounts);
        builder.setShowFilterAccounts(this.showFilterAccounts);
        builder.setMaxSelectCount(this.maxSelectCount);
        builder.setRecruitManageList(this.recruitManageList);
        AbsContactListFragment fragment = builder.newFragment(ResumeChooseListFragment.class);
        MethodBeat.o(55693);
        return fragment;
    }

    @Override
    protected void setupViewPager() {
        MethodBeat.i(55694);
        // Replaces the parent's pager setup with a single page, so currentPage is always 0.
        this.listFragment = this.createListFragment();
        ChoiceFragmentPagerAdapter adapter = new ChoiceFragmentPagerAdapter(this, this.getSupportFragmentManager());
        adapter.addPage(R.string.bmv, this.listFragment);
        this.mViewPager.setAdapter(adapter);
        this.mViewPager.setCurrentItem(0);
        this.currentPage = 0;
        MethodBeat.o(55694);
    }

    @Override
    public void showHistory(ContactSearchResult result) {
        MethodBeat.i(55695);
        if (TextUtils.isEmpty(result.getKeyword())) {
            this.hideSearchResult();
        } else {
            this.showSearchResult();
            if (this.searchResultFragment instanceof AbsContactMixtureSearchFragment) {
                AbsContactMixtureSearchFragment searchFragment = (AbsContactMixtureSearchFragment)this.searchResultFragment;
                // The parent's filtering runs first; the loop below only removes further entries
                // from the same list.
                this.filterSearchResult(result);
                Iterator<ContactItem> iterator = result.getItems().iterator();

                // Keep only recruit managers, excluding the current user
                while(true) {
                    ContactItem item;
                    boolean isManager;
                    do {
                        if (!iterator.hasNext()) {
                            searchFragment.setSearchResult(result);
                            MethodBeat.o(55695);
                            return;
                        }

                        item = iterator.next();
                        isManager = false;
                        // Linear scan per contact, so cost grows as contacts times managers; the
                        // first matching id stops the scan.
                        Iterator<String> managerIterator = this.recruitManageList.iterator();

                        while(managerIterator.hasNext()) {
                            String managerId = managerIterator.next();
                            if (item instanceof CloudContact && ((CloudContact) item).getUserId().equals(managerId)) {
                                isManager = true;
                                break;
                            }
                        }
                    } while(isManager && !((CloudContact) item).getUserId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()));

                    iterator.remove();
                }
            }
        }

        MethodBeat.o(55695);
    }

    @Override
    public void onContactChosen(CloudContact contact, String flag, int type) {
        MethodBeat.i(55696);
        // Picking yourself is ignored silently: no event is posted and the screen stays open.
        if (AccountUtil.getCurrentUid().equals(contact.getUserId())) {
            MethodBeat.o(55696);
        } else {
            ContactSelection selection = ContactSelection.create(contact, flag, type);
            ChoiceFinishEvent.post(this.eventBusFlag, selection);
            this.finish();
            MethodBeat.o(55696);
        }
    }

    @Override
    public boolean intercept(ContactItem item) {
        MethodBeat.i(55697);
        // The selection reuses eventBusFlag as its flag with type 0, and is posted under the same
        // flag so only listeners on that flag receive it.
        ContactSelection selection = ContactSelection.create(item, this.eventBusFlag, 0);
        ChoiceFinishEvent.post(this.eventBusFlag, selection);
        this.finish();
        MethodBeat.o(55697);
        // Returning false after finishing, since the screen closes on the first checked item.
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Builder that adds the manager id list to the parent's intent extras under the same key
     * parseIntent reads.
     */
    public static class RecruiterChooseBuilder extends MultiContactChoiceBuilder {
        private ArrayList<String> recruitManageList;

        public RecruiterChooseBuilder(Context context) {
            super(context);
        }

        public RecruiterChooseBuilder setRecruitManageList(ArrayList<String> recruitManageList) {
            this.recruitManageList = recruitManageList;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(56417);
            super.fillIntent(intent);
            // Writes under "recruit_manage_list"; the key must stay in step with parseIntent.
            intent.putExtra("recruit_manage_list", this.recruitManageList);
            MethodBeat.o(56417);
        }
    }
}
