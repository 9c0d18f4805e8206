package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactWaitReviewSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactTagView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Searches members awaiting review; a SearchFragmentV2 with suggestions sits over the result
 * fragment until a search runs.
 */
public class ContactWaitReviewSearchActivity extends ContactBaseActivityV2 implements SearchView.OnQueryTextListener, ContactWaitReviewSearchFragment.SearchResultListener, ContactTagView {

    protected ContactWaitReviewSearchFragment waitReviewFragment;
    /**
     * Holds the latest query text so onSearchCleared can rerun it.
     */
    private String keyword;
    protected SearchFragmentV2 searchFragment;

    @BindView(R.id.search)
    YYWSearchView mSearchView;

    @Override
    public void onSearchResultEmpty(ContactListResult2 contactListResult2) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a5e;
    }

    @Override
    protected boolean shouldCreateSession() {
        // The search runs through the session; its results come back to this view.
        return true;
    }

    protected boolean hasSearchBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(62907);
        super.onCreate(bundle);
        EventBusUtil.register(this);
        // The 400 ms delay gives the window time to attach before the keyboard is requested.
        KeyboardUtils.showSoftInput(this.mSearchView.getEditText(), 400L);
        MethodBeat.o(62907);
    }

    @Override
    protected void onInitView(Bundle bundle) {
        MethodBeat.i(62908);
        super.onInitView(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.mSearchView.setQueryHint(getString(R.string.bo5));
        this.mSearchView.setIconifiedByDefault(false);
        this.mSearchView.getEditText().setOnEditorActionListener((view, actionId, event) -> handleEditorAction(view, actionId, event));
        this.mSearchView.setOnQueryTextListener(this);
        this.mSearchView.requestFocus();
        MethodBeat.o(62908);
    }

    // Action id 3 is the keyboard's search action.
    private boolean handleEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        MethodBeat.i(62922);
        if (i != 3) {
            MethodBeat.o(62922);
            // Returning false for other actions lets the view handle them as usual.
            return false;
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            this.keyword = this.mSearchView.getEditText().getText().toString();
            doSearch(this.keyword);
        } else {
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(62922);
        // False even after a search, so the editor still runs its default action handling.
        return false;
    }

    @Override
    protected void initFragments(Bundle bundle) {
        MethodBeat.i(62909);
        super.initFragments(bundle);
        // On a fresh start both fragments are created; after recreation they are looked up by tag,
        // so these tags must stay the same as in the add calls.
        if (bundle == null) {
            AbsContactListFragment.Builder builder = new AbsContactListFragment.Builder();
            builder.setGid(this.contactGid);
            this.waitReviewFragment = builder.newFragment(ContactWaitReviewSearchFragment.class);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, this.waitReviewFragment, "ContactWaitReviewFragmentTAG").commit();
        } else {
            this.waitReviewFragment = (ContactWaitReviewSearchFragment) getSupportFragmentManager().findFragmentByTag("ContactWaitReviewFragmentTAG");
        }
        // The search fragment is added after the result fragment in the same container, so it is
        // drawn on top.
        if (bundle == null) {
            showSearchFragment();
        } else {
            this.searchFragment = (SearchFragmentV2) getSupportFragmentManager().findFragmentByTag("ContactWaitReviewSearchFragmentTAG");
        }
        MethodBeat.o(62909);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(62910);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(62910);
    }

    @Override
    public boolean onQueryTextChange(String str) {
        MethodBeat.i(62911);
        // Clearing the box brings back the suggestion fragment and resets the result list; a
        // non-empty change only stores the keyword.
        if (TextUtils.isEmpty(str)) {
            showSearchResultFragment();
            this.waitReviewFragment.refreshSearchAdapter();
        }
        this.keyword = str;
        MethodBeat.o(62911);
        // False lets the SearchView keep its default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        return false;
    }

    protected void doSearch(String str) {
        MethodBeat.i(62912);
        // An empty query does nothing, which leaves the keyboard and search fragment as they were.
        if (!TextUtils.isEmpty(str)) {
            KeyboardUtils.hideSoftInput(this.mSearchView.getEditText());
            this.mSearchView.clearFocus();
            session.loadGroupKeywordList(this.contactGid, str);
            // Hidden rather than removed so showSearchResultFragment can show the same instance
            // again.
            hideSearchFragment();
        }
        MethodBeat.o(62912);
    }

    protected void showSearchFragment() {
        MethodBeat.i(62913);
        // Adds at most one instance; later calls reuse the existing fragment.
        if (this.searchFragment == null) {
            this.searchFragment = SearchFragmentV2.newInstance(9, this.contactGid);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, this.searchFragment, "ContactWaitReviewSearchFragmentTAG").commit();
        }
        MethodBeat.o(62913);
    }

    protected void hideSearchFragment() {
        MethodBeat.i(62914);
        if (isFinishing()) {
            MethodBeat.o(62914);
        } else if (this.searchFragment != null) {
            // commitAllowingStateLoss lets this run after state is saved, such as from a late
            // search callback; isFinishing above skips it while the activity closes.
            getSupportFragmentManager().beginTransaction().hide(this.searchFragment).commitAllowingStateLoss();
            MethodBeat.o(62914);
        } else {
            MethodBeat.o(62914);
        }
    }

    protected void showSearchResultFragment() {
        MethodBeat.i(62915);
        if (isFinishing()) {
            MethodBeat.o(62915);
            return;
        }
        // Makes sure searchFragment is not null before it is shown and refreshed.
        showSearchFragment();
        getSupportFragmentManager().beginTransaction().show(this.searchFragment).commitAllowingStateLoss();
        this.searchFragment.refresh();
        MethodBeat.o(62915);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(62916);
        showLoadDialog();
        MethodBeat.o(62916);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(62917);
        hideLoadDialog();
        MethodBeat.o(62917);
    }

    @Override
    public void showTags(ContactListResult2 contactListResult2) {
        onSuccess(contactListResult2);
    }

    @Override
    public void updateTags(ContactListResult2 contactListResult2) {
        onSuccess(contactListResult2);
    }

    @Override
    public void onFailure(ContactListResult2 contactListResult2) {
        ToastUtils.show(this, contactListResult2.getErrorMessage());
    }

    @Override
    public void onSuccess(ContactListResult2 contactListResult2) {
        MethodBeat.i(62918);
        this.waitReviewFragment.setSearchResult(contactListResult2.getMembers(), contactListResult2.getOwnerId());
        // The query event is posted only when the result has an owner id.
        if (!TextUtils.isEmpty(contactListResult2.getOwnerId())) {
            QueryChangedEvent.post(contactListResult2.getOwnerId());
        }
        MethodBeat.o(62918);
    }

    @Override
    public void onContactSelected(CloudContact cloudContact) {
        MethodBeat.i(62919);
        this.mSearchView.clearFocus();
        MethodBeat.o(62919);
    }

    @Override
    public void onSearchCleared() {
        MethodBeat.i(62920);
        doSearch(this.keyword);
        MethodBeat.o(62920);
    }

    /**
     * EventBus callback on the main thread: a keyword chosen elsewhere is put in the box and
     * searched, but only when the network is available.
     */
    public void onEventMainThread(SearchKeyword searchKeyword) {
        MethodBeat.i(62921);
        if (searchKeyword == null) {
            MethodBeat.o(62921);
        } else if (NetworkUtils.isNetworkAvailable(this)) {
            this.mSearchView.setText(searchKeyword.getQuery());
            doSearch(searchKeyword.getQuery());
            MethodBeat.o(62921);
        } else {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(62921);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected ContactBaseView refreshBackStack() {
        return this;
    }

    @Override
    protected int getTitleResId() {
        return R.string.aox;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
