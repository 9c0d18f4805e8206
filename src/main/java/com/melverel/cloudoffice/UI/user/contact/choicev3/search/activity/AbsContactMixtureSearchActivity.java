package com.melverel.cloudoffice.UI.user.contact.choicev3.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivityV2;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.AbsContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactHistoryView;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Base contact search screen that toggles between a SearchFragmentV2 history panel and a result
 * fragment depending on whether the keyword is empty.
 */
public class AbsContactMixtureSearchActivity extends ContactBaseActivityV2 implements ContactHistoryView, com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactGroupView {

    protected int searchType;
    protected String eventBusFlag;
    protected SearchFragmentV2 searchFragment;
    protected AbsContactMixtureSearchFragment contactFragment;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(66803);
        // Registered here, before the fields are read, and unregistered in onDestroy.
        EventBusUtil.register(this);
        super.parseIntent(intent);
        if (intent != null) {
            searchType = intent.getIntExtra("contact_search_type", 0);
            eventBusFlag = intent.getStringExtra("contact_event_bus_flag");
        }
        MethodBeat.o(66803);
    }

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        MethodBeat.i(66804);
        super.initFragments(savedInstanceState);
        if (savedInstanceState == null) {
            showSearchFragment();
        } else {
            // After a restore, the existing fragment is looked up by tag so showSearchFragment
            // shows it instead of adding a duplicate.
            searchFragment = (SearchFragmentV2) getSupportFragmentManager().findFragmentByTag("SearchFragmentV2");
            // 恢复后重新显示搜索页
            showSearchFragment();
        }
        MethodBeat.o(66804);
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    /**
     * 改变查询内容
     */
    @Override
    public void onQueryChanged(ContactSearchResult searchResult) {
        MethodBeat.i(66805);
        // Results are ignored until a subclass assigns contactFragment.
        if (contactFragment != null) {
            contactFragment.setSearchResult(searchResult);
            // An empty keyword brings the search panel back; a non-empty keyword is broadcast and
            // the panel is hidden so the results show.
            if (TextUtils.isEmpty(searchResult.getKeyword())) {
                showSearchFragment();
            } else {
                QueryChangedEvent.post(searchResult.getKeyword());
                hideSearchFragment();
            }
        }
        MethodBeat.o(66805);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this,hasFocus);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(66806);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(66806);
    }

    @Override
    public void onSearchDone() {

    }

    @Override
    public void onSearchCleared() {

    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    public void onSearchResult(ContactSearchResult searchResult) {
    }

    @Override
    protected ContactBaseView refreshBackStack() {
        return this;
    }

    @Override
    public void showProgress() {
        showLoadingIndicator();
    }

    @Override
    public void hideProgress() {
        hideLoadingView();
    }

    protected void doSearch(String text) {
        MethodBeat.i(66807);
        // gid is passed twice, as group and as search scope.
        session.searchContactsByCategory(com.melverel.cloudoffice.Util.AccountUtil.getCurrentUid(), contactGid, contactGid, null, text);
        MethodBeat.o(66807);
    }

    // 展示SearchFragmentV2
    protected void showSearchFragment() {
        MethodBeat.i(66808);
        if (searchFragment == null) {
            searchFragment = SearchFragmentV2.newInstance(9, contactGid);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, searchFragment, "SearchFragmentV2")
                    .commit();
        } else {
            // A state-loss commit lets the panel be shown even after state has been saved, for
            // example when a search result arrives late.
            getSupportFragmentManager().beginTransaction().show(searchFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(66808);
    }

    /**
     * 隐藏搜索列表
     */
    protected void hideSearchFragment() {
        MethodBeat.i(66809);
        if (searchFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(66809);
    }

    public void onEventMainThread(final SearchKeyword keyword) {
        MethodBeat.i(66810);
        // A null event is ignored.
        if (keyword == null) {
            MethodBeat.o(66810);
            return;
        }
        setSearchText(keyword.getQuery());
        MethodBeat.o(66810);
    }

    /**
     * Empty by default; subclasses that own a search box override it.
     */
    protected void setSearchText(String text) {
    }
}
