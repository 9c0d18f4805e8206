package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.LocalYYWContactSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSection;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.SyncEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.BusEvent;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * Contact search screen: a local results fragment and a SearchFragmentV2 share one container and
 * are swapped by show/hide.
 */
public class YYWContactSearchActivity extends ContactBaseActivity implements SearchView.OnQueryTextListener,
        ContactCallbackView {

    @BindView(R.id.search)
    YYWSearchView mSearchView;

    @BindView(R.id.ok)
    View mOkView;

    protected SearchFragmentV2 searchFragment;
    LocalYYWContactSearchFragment localSearchFragment;
    ContactSelection cachedContact;
    ContactGroupResult cachedGroup;
    String contactOrGroupGid;
    String choiceSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Disables the enter animation; onPause does the same for the exit.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } 
        // Registers for SyncEvent and SearchKeyword; onDestroy unregisters so the bus does not
        // hold a finished activity.
        EventBus.getDefault().register(this);

        contactOrGroupGid = getIntent().getStringExtra("contact_or_group_gid");
        choiceSign = getIntent().getStringExtra("choice_sign");

        // Selection and group handed over by launch()
        BusEvent cacheEvent = BusEvent.awaitEvent(CACHED_KEY, SearchCacheHolder.class);
        if (cacheEvent != null) {
            SearchCacheHolder holder = (SearchCacheHolder) cacheEvent.value;
            if (holder != null) {
                cachedContact = holder.contact;
                cachedGroup = holder.group;
            }
        }

        mSearchView.setQueryHint(getString(R.string.bo5));
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.requestFocus();

        mOkView.setVisibility(View.GONE);

        // On recreation the fragment manager restores both fragments, so they are looked up by tag
        // instead of added twice.
        if (savedInstanceState == null) {
            localSearchFragment = LocalYYWContactSearchFragment.newInstance(contactOrGroupGid, cachedContact, choiceSign);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, localSearchFragment, "yyw_contact_search_fragment_tag").commit();
        } else {
            localSearchFragment = (LocalYYWContactSearchFragment)
                    getSupportFragmentManager().findFragmentByTag("yyw_contact_search_fragment_tag");
        }

        if (savedInstanceState == null) {
            ensureSearchFragment();
        } else {
            searchFragment = (SearchFragmentV2)
                    getSupportFragmentManager().findFragmentByTag("SearchFragmentV2");
        }

        findViewById(R.id.fragment_choice_container).setVisibility(View.GONE);
    }


    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    public void finishLoading(int type) {

    }

    @Override
    public void onFailure(int type, Object data) {

    }

    @Override
    public void onSuccess(int type, Object data) {
        if (type == 976) {
            ContactSection section = (ContactSection) data;
            // Ignores search results addressed to another screen's identity.
            if (!IdentityUtils.hasIdentity(this, section)) {
                return;
            }

            // Shows results in the local fragment and, since the title is non-empty, hides the
            // suggestion fragment.
            localSearchFragment.showResults(section.items, section.title);
            updateSearchMode(section.title);
            mSearchView.clearFocus();
        }
    }

    @Override
    public void onMessage(int type, String errorMessage) {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        performSearch(query);
        mSearchView.clearFocus();
        // Returning false lets the search view apply its default submit handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the text restores the suggestion fragment; non-empty text waits for submit.
        if (TextUtils.isEmpty(newText.trim())) {
            localSearchFragment.clearResults();
            updateSearchMode(null);
        }
        return true;
    }

    protected void updateSearchMode(String query) {
        // Null or empty query shows suggestions; otherwise the query is broadcast and suggestions
        // hidden.
        if (TextUtils.isEmpty(query)) {
            showSearchFragment();
        } else {
            QueryChangedEvent.post(query);
            hideSearchFragment();
        }
    }

    protected void performSearch(String query) {
        presenter.selectUser(query, cachedGroup);
        mSearchView.clearFocus();
    }

    protected void ensureSearchFragment() {
        // Creates and adds the fragment at most once per instance.
        if (searchFragment == null) {
            searchFragment = SearchFragmentV2.newInstance(
                    12, contactOrGroupGid);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, searchFragment, "SearchFragmentV2").commit();
        }
    }

    protected void hideSearchFragment() {

        // No transaction is started once finishing; commitAllowingStateLoss allows hiding after
        // state is saved.
        if (isFinishing()) {
            return;
        }

        if (searchFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .hide(searchFragment).commitAllowingStateLoss();
        }
    }

    protected void showSearchFragment() {

        if (isFinishing()) {
            return;
        }

        // Re-creates the fragment if it is missing before show, so searchFragment is never null
        // here.
        ensureSearchFragment();
        getSupportFragmentManager().beginTransaction().show(searchFragment).commitAllowingStateLoss();
        searchFragment.refresh();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aab;
    }

    @Override
    protected ContactCallbackView createDataLoader() {
        return this;
    }

    protected int getSearchType() {
        return 0;
    }

    /**
     * Carries the selection and group from launch() to onCreate via BusEvent.
     */
    private static class SearchCacheHolder {
        ContactSelection contact;
        ContactGroupResult group;

        public SearchCacheHolder(ContactSelection contact, ContactGroupResult group) {
            this.contact = contact;
            this.group = group;
        }
    }

    static final String CACHED_KEY = "YYWContactSearchActivity-Cache-Contact";

    public static void launch(Context context, String contactOrGroupGid, String choiceSign, ContactSelection cachedContact, ContactGroupResult cachedGroup) {
        Intent i = new Intent(context, YYWContactSearchActivity.class);
        i.putExtra("choice_sign", choiceSign);
        i.putExtra("contact_or_group_gid", contactOrGroupGid);
        // Stores the holder only when something is cached; otherwise onCreate finds nothing and
        // both stay null.
        if (cachedContact != null || cachedGroup != null) {
            BusEvent.postEvent(CACHED_KEY, new SearchCacheHolder(cachedContact, cachedGroup));
        }
        context.startActivity(i);
    }

    /**
     * Any SyncEvent closes this screen.
     */
    public void onEventMainThread(SyncEvent event){
        if (event != null){
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * A chosen keyword fills the box and searches right away, as if submitted.
     */
    public void onEventMainThread(SearchKeyword keyword){
        if (keyword != null){
            mSearchView.setText(keyword.getQuery());
            performSearch(keyword.getQuery());
        }
    }
}
