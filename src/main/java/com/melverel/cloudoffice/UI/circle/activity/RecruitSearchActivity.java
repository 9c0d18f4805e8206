package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.melverel.cloudoffice.UI.CRM.Activity.CRMSearchActivity;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragment;
import com.melverel.cloudoffice.UI.circle.fragment.BaseRecruitListFragment;
import com.melverel.cloudoffice.UI.circle.fragment.RecruitSearchFragment;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Recruit search screen. Typed queries go through a relay so the search runs on the main thread,
 * not in the text callback.
 */
public class RecruitSearchActivity extends CRMSearchActivity {

    PublishSubject<String> queryRelay = PublishSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The 1 ms delay shifts each query to a later main-thread pass.
        queryRelay.delay(1L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> handleQuery(query), Throwable::printStackTrace);

    }

    /**
     * Stores the raw query but sends the trimmed text to the fragment.
     */
    private void handleQuery(String query) {
        this.query = query;
        performSearch(query);
        searchInFragment(query.trim());
    }


    /**
     * The relay is set to null after cleanup, so onQueryChanged ignores any queries that arrive
     * late.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queryRelay != null) {
            queryRelay.onCompleted();
            queryRelay = null;
        }
    }

    @Override
    protected SearchFragmentV2 createSearchFragment() {
        return TopicSearchFragment.newInstance(gid, 2, getSearchType());
    }

    @Override
    protected void createFragment() {
        // The value 4 picks the list variant. searchInFragment acts only if the result is a
        // RecruitSearchFragment.
        fragment = BaseRecruitListFragment.createFragment(4, getSearchGid());
    }

    @Override
    protected void searchInFragment(String keyword) {
        if (fragment instanceof RecruitSearchFragment) {
            ((RecruitSearchFragment) fragment).search(keyword.trim(), 0);
        }
    }

    @Override
    protected void onQueryChanged(String query) {
        if (queryRelay != null) queryRelay.onNext(query);
    }

    /**
     * Once the suggestion fragment is hidden, the layout stops resizing for the keyboard while the
     * keyboard stays up.
     */
    @Override
    public void hideSearchFragment() {
        super.hideSearchFragment();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void showSearchFragment() {
        super.showSearchFragment();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * The extra key must be "GID_EXTRA" for the parent search activity to read the group id.
     */
    public static void startSearch(Context context, String gid_EXTRA) {
        Intent searchIntent = new Intent(context, RecruitSearchActivity.class);
        searchIntent.putExtra("GID_EXTRA", gid_EXTRA);
        context.startActivity(searchIntent);
    }

    @Override
    public int getSearchType() {
        return 20;
    }
}
