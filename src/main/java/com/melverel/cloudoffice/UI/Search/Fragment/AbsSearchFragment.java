/*
 * Hosts a SearchFragmentV2 as a child inside R.id.content and drives it for a subclass, which
 * supplies the module, gid, empty layout and whether to show that layout. onActivityCreated
 * creates and shows the child. submitSearch trims the query, makes sure the child exists, hides it
 * and posts a QueryChangedEvent on the default EventBus, where the child and other subscribers
 * receive it. Each transaction is skipped once the activity is gone or finishing, and every commit
 * allows state loss.
 */
package com.melverel.cloudoffice.UI.Search.Fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;

import de.greenrobot.event.EventBus;

public abstract class AbsSearchFragment extends BaseFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSearchFragment();
    }

    /**
     * Passed to the child as its "module" argument, which keys the history it loads and saves.
     */
    public abstract int getSearchModule();

    protected boolean isActivityAlive() {
        return getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * Created lazily and stays null until addSearchFragment runs while the activity is alive.
     */
    protected Fragment searchFragment;

    /**
     * -1 means no empty layout: SearchFragmentV2 shows its empty stub only when this is above zero
     * and isShowEmpty returns true.
     */
    public int getLayoutResource() {
        return -1;
    }

    protected boolean isShowEmpty() {
        return false;
    }

    protected void addSearchFragment() {
        if (!isActivityAlive()) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        searchFragment = SearchFragmentV2.newInstance(getSearchModule(), isShowEmpty(), getLayoutResource(), getGid());
        fragmentTransaction.add(R.id.content, searchFragment, SearchFragmentV2.class.getName()).commitAllowingStateLoss();
    }

    private void hideSearchFragment() {
        if (!isActivityAlive()) {
            return;
        }
        if (null != searchFragment) {
            getChildFragmentManager().beginTransaction().hide(searchFragment).commitAllowingStateLoss();
        }
    }

    protected void submitSearch(String query) {
        if (!isActivityAlive()) {
            return;
        }
        // A whitespace-only query such as "  " trims to empty and posts nothing.
        query = query.trim();
        if (TextUtils.isEmpty(query)) {
            return;
        }
        if (null == searchFragment) {
            addSearchFragment();
        }
        // The child is hidden before the event is posted, so a submitted query leaves the history
        // list out of view.
        hideSearchFragment();

        EventBus.getDefault().post(new QueryChangedEvent(query));
    }

    protected void showSearchFragment() {
        if (!isActivityAlive()) {
            return;
        }
        if (null == searchFragment) {
            addSearchFragment();
        }
        // The liveness check above is the same one addSearchFragment makes, so searchFragment has
        // been created by this point.
        getChildFragmentManager().beginTransaction().show(searchFragment).commitAllowingStateLoss();
    }

    public abstract String getGid();

}
