package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruiterListFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitLocationContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitFilterRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingDetailApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubFormSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.SuggestionPresenter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.adapter.ChoiceFragmentPagerAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactChoiceV3Fragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.AbsContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre> 职位负责人选择
 * 仅选择同事类型
 */
public class ChoiceRecruiterActivity extends MultiContactChoiceMainActivity {

    /**
     * Set only from a successful permission result; while it is null, search results are shown
     * without recruiter filtering.
     */
    private JobPermission recruitInfo;
    private SuggestionPresenter recruiterPresenter;

    public static void start(Context context, ContactSelection choiceConfig) {
        Intent intent = new Intent(context, ChoiceRecruiterActivity.class);
        intent.putExtra("choiceCache", choiceConfig);
        intent.putExtra("eventBusFlag", "ChoiceRecruiterActivity");
        context.startActivity(intent);
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        // Both extras are read from the activity's own intent after the superclass parses it, so
        // the values put in by start() win.
        choiceConfig = getIntent().getParcelableExtra("choiceCache");
        eventBusFlag = getIntent().getStringExtra("eventBusFlag");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.aoa));
        initPresenter();
    }


    public void initPresenter() {
        DelegatingDetailApi api = new DelegatingDetailApi(new RecruitFilterRemoteDataSource(this)
                , new StubFormSource(this));
        recruiterPresenter = new SuggestionPresenter(recruiterCallback, api);
        // Permissions load asynchronously, so searches made before the result arrives are not
        // narrowed.
        recruiterPresenter.loadSuggestions("", "");
    }

    @Override
    protected AbsContactListFragment createListFragment() {
        // Choice mode is fixed to 2 before the builder reads it, whatever the superclass parsed.
        choiceMode = 2;

        ContactChoiceV3Fragment.ChoiceV3Builder listBuilder = new ContactChoiceV3Fragment.ChoiceV3Builder();
        listBuilder.setGid(contactGid);
        listBuilder.setContactFrom(contactFrom)
                .setCateId(cateId)
                .setChoiceMode(choiceMode)
                .setChoiceCache(choiceConfig);
        listBuilder.setChoiceSign(eventBusFlag);
        listBuilder.setFilterAccounts(filterAccounts);
        listBuilder.setShowChatGroup(showChatGroup)
                .setShowCrossGroup(showCrossGroup).setShowCloudGroup(showCloudGroup)
                .setShowAllContacts(showContactAll).setShowFilterAccounts(showFilterAccounts);
        listBuilder.setMaxSelectCount(maxSelectCount);
        // These are set after the general flags and override them, so only colleagues can be
        // chosen whatever the intent asked for.
        listBuilder.setShowCloudGroup(false);
        listBuilder.setShowChatGroup(false);
        listBuilder.setShowCrossGroup(false);
        return listBuilder.newFragment(RecruiterListFragment.class);
    }

    private RecruitLocationContract.RecruitLocationView recruiterCallback = new RecruitLocationContract.RecruitLocationPresenter() {
        @Override
        public void onPermissionLoaded(JobPermission jobPermission) {
            if (jobPermission != null && jobPermission.isSuccess()) {
                recruitInfo = jobPermission;
            }
        }

        @Override
        public void onError(int errno, String error) {

        }
    };

    @Override
    protected void setupViewPager() {
        listFragment = createListFragment();
        ChoiceFragmentPagerAdapter adapter = new ChoiceFragmentPagerAdapter(
                this, getSupportFragmentManager());
        // Only one page is added, so page 0 is the only valid current item.
        adapter.addPage(R.string.bmv, listFragment);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        currentPage = 0;
    }


    @Override
    public void showHistory(ContactSearchResult searchResult) {

        // An empty keyword hides the result panel and skips all filtering.
        if (TextUtils.isEmpty(searchResult.getKeyword())) {
            hideSearchResult();
        } else {
            showSearchResult();
            if (searchResultFragment instanceof AbsContactMixtureSearchFragment) {
                AbsContactMixtureSearchFragment fragment = (AbsContactMixtureSearchFragment) searchResultFragment;
                filterSearchResult(searchResult);
                // With permissions loaded, the results are narrowed to recruiters, managers and
                // the owner, kept in that order, and each contact appears once.
                if (recruitInfo != null) {
                    final List<ContactItem> recuitersMatchSearch = new ArrayList<>();
                    final List<ContactItem> search = searchResult.getItems();
                    // Each group is matched only when its id list is non-empty; if every list is
                    // empty the search result ends up empty.
                    if (hasItems(recruitInfo.getRecruiterUids())) {
                        Stream.of(search)
                                .filter((Predicate<ContactItem>) (item) -> isDepartmentMatch(recuitersMatchSearch, item))
                                .forEach((item) -> addDepartmentMatch(recuitersMatchSearch, item));
                    }
                    if (hasItems(recruitInfo.getManageUids())) {
                        Stream.of(search)
                                .filter((Predicate<ContactItem>) (item) -> isGroupMatch(recuitersMatchSearch, item))
                                .forEach((item) -> addGroupMatch(recuitersMatchSearch, item));
                    }
                    if (!TextUtils.isEmpty(recruitInfo.getOwnerUid())) {
                        Stream.of(search)
                                .filter((Predicate<ContactItem>) (item) -> isNameMatch(recuitersMatchSearch, item))
                                .forEach((item) -> addNameMatch(recuitersMatchSearch, item));
                    }
                    // The contact list inside searchResult is rewritten in place, so the fragment
                    // receives the narrowed list.
                    search.clear();
                    search.addAll(recuitersMatchSearch);
                }

                fragment.setSearchResult(searchResult);
            }
        }

    }

    private boolean hasItems(List<String> items) {
        return items != null && !items.isEmpty();
    }


    private static void addNameMatch(List<ContactItem> recuitersMatchSearch, ContactItem item) {
        recuitersMatchSearch.add(item);
    }

    /**
     * Matches on getName4 against the owner id; contacts already collected are skipped so each one
     * is added only once.
     */
    private boolean isNameMatch(List<ContactItem> recuitersMatchSearch, ContactItem item) {
        return recruitInfo.getOwnerUid().equals(item.getName4()) && !recuitersMatchSearch.contains(item);
    }

    private static void addGroupMatch(List<ContactItem> recuitersMatchSearch, ContactItem item) {
        recuitersMatchSearch.add(item);
    }

    /**
     * Compares getName4 with the manage id list; skips contacts already collected by the recruiter
     * pass.
     */
    private boolean isGroupMatch(List<ContactItem> recuitersMatchSearch, ContactItem item) {
        return recruitInfo.getManageUids().contains(item.getName4()) && !recuitersMatchSearch.contains(item);
    }

    private static void addDepartmentMatch(List<ContactItem> recuitersMatchSearch, ContactItem item) {
        recuitersMatchSearch.add(item);
    }

    /**
     * Compares getName4 with the recruiter id list; this runs first, so matches here keep their
     * place at the front.
     */
    private boolean isDepartmentMatch(List<ContactItem> recuitersMatchSearch, ContactItem item) {
        return recruitInfo.getRecruiterUids().contains(item.getName4()) && !recuitersMatchSearch.contains(item);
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
}
