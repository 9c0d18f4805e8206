/*
 * Shows results for a keyword by swapping a SearchResultFragment child in
 * R.id.search_frameLayout_content. search first posts a QueryChangedEvent, which the history
 * fragments listen for. It then removes any existing result child and adds a fresh one built for
 * the keyword under the tag "searchResultFragment". clearSearch removes the current child while
 * the activity is alive.
 */
package com.melverel.cloudoffice.UI.Search.Fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;

import de.greenrobot.event.EventBus;

public class MainSearchFragment extends BaseFragment {

    /**
     * Holds the last result child added. clearSearch removes it from the manager but keeps this
     * reference, so the next search still takes the removal branch.
     */
    private SearchResultFragment searchResultFragment;

    @Override
    public int getLayoutId() {
        return R.layout.aka;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(70619);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(70619);
    }

    public void search(String keyword) {
        MethodBeat.i(70620);
        // A null or empty keyword does nothing. The keyword is not trimmed here, so "  " is posted
        // and searched as is.
        if (!TextUtils.isEmpty(keyword)) {
            EventBus.getDefault().post(new QueryChangedEvent(keyword));
            if (searchResultFragment == null) {
                searchResultFragment = SearchResultFragment.newInstance(keyword);
                getChildFragmentManager().beginTransaction().add(R.id.search_frameLayout_content, searchResultFragment, "searchResultFragment").commitAllowingStateLoss();
            } else {
                // The old child is removed in its own transaction before the new one is added,
                // which keeps one result fragment in the container.
                getChildFragmentManager().beginTransaction().remove(searchResultFragment).commitAllowingStateLoss();
                searchResultFragment = SearchResultFragment.newInstance(keyword);
                getChildFragmentManager().beginTransaction().add(R.id.search_frameLayout_content, searchResultFragment, "searchResultFragment").commitAllowingStateLoss();
            }
        }
        MethodBeat.o(70620);
    }

    public void clearSearch() {
        MethodBeat.i(70621);
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (searchResultFragment != null) {
                getChildFragmentManager().beginTransaction().remove(searchResultFragment).commitAllowingStateLoss();
            }
        }
        MethodBeat.o(70621);
    }
}
