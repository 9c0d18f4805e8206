package com.melverel.cloudoffice.UI.Search.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.task.LoadHistoryTask;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;

import de.greenrobot.event.EventBus;

/**
 * 搜索activity
 */

public abstract class AbsSearchActivity extends BaseActivity {
    /**
     * Extras are read before the fragment is ensured, so createSearchFragment can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtras(savedInstanceState);
        ensureSearchFragment();
    }

    protected void initExtras(Bundle savedInstanceState) {

    }

    /**
     * Adds the search fragment under the tag "SearchFragmentV2" only when none is attached, so
     * repeated calls never stack a second one. Does nothing once the activity is finishing.
     */
    protected void ensureSearchFragment() {
        if (isFinishing()) {
            return;
        }
        SearchFragmentV2 fragment = onListUpdated();
        if (fragment != null) {
            return;
        }
        SearchFragmentV2 searchFragmentV2 = createSearchFragment();
        if (null != searchFragmentV2) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, searchFragmentV2, "SearchFragmentV2").commit();
        }
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    protected SearchFragmentV2 createSearchFragment() {
        // A gid, recent-only flag, search flag and user id are passed; subclasses change these
        // through the overridable getters.
        return SearchFragmentV2.newInstance(getSearchType(),isRecentOnly(), getDefaultSearchFlag(), getSearchGid());
    }

    protected int getDefaultSearchFlag() {
        return -1;
    }

    protected boolean isRecentOnly() {
        return false;
    }

    /**
     * Ignores null or empty input. The trimmed query is posted as a QueryChangedEvent after the
     * history fragment is hidden, and a history load then runs on the shared thread pool.
     */
    protected void performSearch(String query) {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(query)) {
            return;
        }
        query = query.trim();
        ensureSearchFragment();
        hideSearchFragment();
        EventBus.getDefault().post(new QueryChangedEvent(query));
        LoadHistoryTask task = new LoadHistoryTask();
        task.setGroupId(AccountUtil.getSessionUid());
        task.setUserScope(false);
        task.setKeyword(IdentityUtils.identityString(this));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getSearchType());
    }

    protected void hideSearchFragment() {
        if (isFinishing()) {
            return;
        }
        SearchFragmentV2 f = onListUpdated();
        if (f != null) {
            // Allows state loss so hiding still works after onSaveInstanceState.
            getSupportFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
        }
    }

    /**
     * Ensures the fragment exists before showing it, then refreshes it so it shows current data.
     */
    protected void showSearchFragment() {
        if (isFinishing()) {
            return;
        }
        ensureSearchFragment();
        SearchFragmentV2 f = onListUpdated();
        if (f == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().show(f).commitAllowingStateLoss();
        f.refresh();
    }

    /**
     * False when no search fragment is attached.
     */
    protected boolean hasSameQuery(String query) {
        SearchFragmentV2 fragment = onListUpdated();
        return fragment != null && IdentityUtils.hasIdentity(fragment, query);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Looks the fragment up by the same tag used when adding it; returns null if absent.
     */
    private SearchFragmentV2 onListUpdated() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("SearchFragmentV2");
        if (fragment == null) {
            return null;
        }
        return (SearchFragmentV2) fragment;
    }

    public abstract int getSearchType();

    public abstract String getSearchGid();
}
