package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.user.contact.choicev3.adapter.ChoiceFragmentPagerAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.AbsContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactNameComparator;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.SelectGroupMemberFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 说明：选择群成员
 */
public class SelectGroupMemberActivity extends MultiContactChoiceMainActivity {
    private String groupTid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(66583);
        super.onCreate(savedInstanceState);
        setTitle(toolBarTitle);
        MethodBeat.o(66583);
    }

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(66584);
        super.parseIntent(intent);
        // The group's tid is stored under the "contact_tid" extra written by the builder. It is
        // kept apart from tid, which is the organisation id passed to the member lookup.
        groupTid = intent.getStringExtra("contact_tid");
        MethodBeat.o(66584);
    }

    @Override
    protected AbsContactListFragment createListFragment() {
        MethodBeat.i(66585);
        SelectGroupMemberFragment.Builder builder = new SelectGroupMemberFragment.Builder();
        builder.setGid(contactGid)
                .setContactFrom(contactFrom)
                .setCateId(cateId)
                .setChoiceMode(choiceMode)
                .setChoiceCache(choiceConfig);
        builder.setChoiceSign(eventBusFlag);
        builder.setCheckContactGid(checkContactGid);
        builder.setMaxSelectCount(maxSelectCount);
        builder.setFilterAccounts(filterAccounts);
        builder.setShowFilterAccounts(showFilterAccounts);
        builder.setContactTid(groupTid);
        AbsContactListFragment res = builder.newFragment(SelectGroupMemberFragment.class);
        MethodBeat.o(66585);
        return res;
    }


    @Override
    public boolean onSearchQuery(String query) {
        MethodBeat.i(66586);
        // An empty query hides the result panel instead of listing every member.
        if (TextUtils.isEmpty(query)) {
            hideSearchResult();
            MethodBeat.o(66586);
            return false;
        }
        // Both the query and each field are lowercased, so matching ignores case.
        query = query.toLowerCase();
        List<CloudContact> members = TgroupManager.getInstance().getMemberContacts(contactGid, groupTid);
        List<CloudContact> result = new ArrayList<>();
        // A member is added once, at the first field that contains the query. The order is pinyin,
        // mobile, user id, name and then initials, so a member matching several fields is not
        // duplicated.
        for (CloudContact p : members) {
            if (p == null) continue;
            if (!TextUtils.isEmpty(p.getAllCharacter()) && p.getAllCharacter().toLowerCase().contains(query)) {
                result.add(p);
            } else if (!TextUtils.isEmpty(p.getMobile()) && p.getMobile().toLowerCase().contains(query)) {
                result.add(p);
            } else if (!TextUtils.isEmpty(p.getUserId()) && p.getUserId().toLowerCase().contains(query)) {
                result.add(p);
            } else if (!TextUtils.isEmpty(p.getUserName()) && p.getUserName().toLowerCase().contains(query)) {
                result.add(p);
            } else if (!TextUtils.isEmpty(p.getHeaderCharacter()) && p.getHeaderCharacter().toLowerCase().contains(query)) {
                result.add(p);
            }
        }

        // The results are ordered by name relevance to the query before they are shown.
        Collections.sort(result, new ContactNameComparator(contactGid, query));
        showSearchResult();
        if (searchResultFragment instanceof AbsContactMixtureSearchFragment) {
            AbsContactMixtureSearchFragment fragment = (AbsContactMixtureSearchFragment) this.searchResultFragment;
            // This result is built locally from cached group members, not from a server search. A
            // typed query therefore never reaches the network here.
            ContactSearchResult searchResult = new ContactSearchResult();
            searchResult.setQuery(query);
            searchResult.getItems().addAll(result);
            fragment.setSearchResult(searchResult);
        }
        MethodBeat.o(66586);
        return false;
    }

    @Override
    protected void setupViewPager() {
        MethodBeat.i(66587);
        // The screen has a single member-list page, so the current page is fixed at 0.
        listFragment = createListFragment();
        ChoiceFragmentPagerAdapter adapter = new ChoiceFragmentPagerAdapter(this,
                getSupportFragmentManager());
        adapter.addPage(R.string.bmv, listFragment);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        currentPage = 0;
        MethodBeat.o(66587);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * @see SelectGroupMemberActivity 页面构造方法
     */
    public static class SelectGroupMemberActivityBuilder extends MultiContactChoiceMainActivity.MultiContactChoiceBuilder {

        private String groupTid;

        public SelectGroupMemberActivityBuilder(Context context) {
            super(context);
        }

        public SelectGroupMemberActivityBuilder setGroupTid(String groupTid) {
            this.groupTid = groupTid;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66540);
            super.fillIntent(intent);
            intent.putExtra("contact_tid", groupTid);
            MethodBeat.o(66540);
        }
    }

}
