package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;

/**
 * Hosts one SearchFragmentV2 in R.id.content, set up from the subclass hooks below.
 */
public abstract class AbsSearchFragment extends BaseFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restore runs before the child is created, so the hooks read restored values.
        restoreArguments(savedInstanceState);
        addSearchFragment();
    }

    protected void restoreArguments(Bundle savedInstanceState) {

    }

    protected void addSearchFragment() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // After recreation the child manager already holds the restored fragment under this
            // tag; adding another would show two.
            if (findSearchFragment() != null) return;
            SearchFragmentV2 searchFragment = createSearchFragment();
            // A subclass may return null to add no search fragment.
            if (searchFragment != null) {
                getChildFragmentManager().beginTransaction().add(R.id.content, searchFragment, "SearchFragmentV2").commit();
            }
        }
    }

    protected SearchFragmentV2 createSearchFragment() {
        return SearchFragmentV2.newInstance(getSearchType(), isGroupSearch(), getFolderId(), getSearchKeyword());
    }

    private SearchFragmentV2 findSearchFragment() {
        // The tag must match the one used in addSearchFragment.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("SearchFragmentV2");
        if (fragment != null) {
            return (SearchFragmentV2) fragment;
        } else {
            return null;
        }
    }

    /**
     * 搜索类型，指定搜索的聊天类型
     */
    public abstract int getSearchType();

    /**
     * 文件夹id
     */
    protected int getFolderId() {
        // -1 is used when a subclass gives no folder.
        return -1;
    }

    /**
     * 是否按群组搜索
     */
    protected boolean isGroupSearch() {
        return false;
    }

    public abstract String getSearchKeyword();

}
