package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.adapter.ChoiceFragmentPagerAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.AbsContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.MemberChooseListFragment;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Member picker with a single list page, whose search results are cut down to the members passed
 * in by the builder.
 */
public class MemberChooseActivity extends MultiContactChoiceMainActivity implements AbsContactMixtureSearchFragment.SearchListener {
    private List<MemberPower> memberList;
    private List<String> memberIds = new ArrayList<>();

    public MemberChooseActivity() {
        MethodBeat.i(62802);
        MethodBeat.o(62802);
    }

    @Override
    protected void setupViewPager() {
        MethodBeat.i(62803);
        listFragment = createListFragment();
        ChoiceFragmentPagerAdapter adapter = new ChoiceFragmentPagerAdapter(this, getSupportFragmentManager());
        adapter.addPage(R.string.bmv, listFragment);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // currentPage is kept in line with the adapter position set on the line above.
        currentPage = 0;
        MethodBeat.o(62803);
    }

    @Override
    protected AbsContactListFragment createListFragment() {
        MethodBeat.i(62804);
        MemberChooseListFragment.MemberChooseListBuilder builder = new MemberChooseListFragment.MemberChooseListBuilder();
        builder.setGroupChoiceMode(groupChoiceMode)
                .setContactFrom(contactFrom)
                .setCateId(cateId)
                .setChoiceMode(choiceMode)
                .setChoiceCache(choiceConfig);
        builder.setChoiceSign(eventBusFlag);
        builder.setShowContactAll(checkContactGid);
        builder.setFilterAccounts(filterAccounts);
        builder.setShowFilterAccounts(showFilterAccounts);
        builder.setMaxSelectCount(maxSelectCount);
        // The member list passed here is the one read in parseIntent, so parseIntent has to have
        // run before this fragment is built.
        builder.setMembers(memberList);
        AbsContactListFragment fragment = builder.newFragment(MemberChooseListFragment.class);
        MethodBeat.o(62804);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62805);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.aoa));
        MethodBeat.o(62805);
    }

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(62806);
        super.parseIntent(intent);
        // Unchecked cast. The value is null when the builder's setMembers was never called, and
        // onSearchResult dereferences it.
        memberList = (List<MemberPower>) intent.getSerializableExtra("member_manager_list");
        MethodBeat.o(62806);
    }

    /**
     * Writes the member list into the intent under the key that parseIntent reads; the list has to
     * be Serializable.
     */
    public static class MemberChooseBuilder extends MultiContactChoiceBuilder {

        private List<MemberPower> members;

        public MemberChooseBuilder(Context context) {
            super(context);
        }

        public MemberChooseBuilder setMembers(List<MemberPower> members) {
            this.members = members;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(62707);
            super.fillIntent(intent);
            intent.putExtra("member_manager_list", (Serializable) members);
            MethodBeat.o(62707);
        }
    }

    @Override
    public void showHistory(ContactSearchResult searchResult) {
        MethodBeat.i(62807);
        // An empty keyword hides the result panel; filtering happens only when the panel shows a
        // mixture search fragment.
        if (TextUtils.isEmpty(searchResult.getKeyword())) {
            hideSearchResult();
        } else {
            showSearchResult();
            if (searchResultFragment instanceof AbsContactMixtureSearchFragment) {
                AbsContactMixtureSearchFragment mixtureSearchResultFragment = (AbsContactMixtureSearchFragment) searchResultFragment;
                filterSearchResult(searchResult);
                List<ContactItem> contactItems = searchResult.getItems();

                // memberIds is never cleared, so every search appends all the member ids again and
                // duplicates pile up. This does not change the result, because the check below
                // only asks whether an id is present.
                for (int i=0;i<memberList.size();i++){
                    String userId = memberList.get(i).getCloudContact().getUserId();
                    memberIds.add(userId);

                }

                // Keep only results that belong to the given members
                Iterator<ContactItem> iterator = contactItems.iterator();
                while (iterator.hasNext()) {
                    ContactItem contactItem = iterator.next();

                    boolean flag = false;
                    // A result is kept if its getName4() equals any member's user id; the loop
                    // carries on even after a match.
                    for (String iteam : memberIds) {
                        if (contactItem.getName4().equals(iteam))
                            flag = true;
                    }
                    if (!flag)
                        iterator.remove();

                }
                // The same searchResult object is passed on, now holding only the contact items
                // that survived the filter.
                mixtureSearchResultFragment.setSearchResult(searchResult);
            }
        }
        MethodBeat.o(62807);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
