package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.os.Bundle;

/**
 * 客户动态搜索结果列表：按关键字在群内搜索动态，清空关键字时清空结果。
 */
public class CRMSearchFragment extends DynamicTopicListFragment {

    public CRMSearchFragment() {
        // No topic and no keyword at first; onActivityCreated reads them from the arguments.
        setArguments(new Bundle());
    }

    /**
     * Clears the shown results and the empty hint.
     */
    public void resetSearch() {
        clearList();
        hideEmptyView();
    }

    /**
     * Searches the dynamics of the group for the keyword.
     */
    public void searchByKeyword(String keyword, String gid) {
        this.gid = gid;
        setKeyword(keyword);
        setSearchMode(true);
        if (getView() != null) {
            updateSearch(null, keyword, searchScope, searchStartTime, searchEndTime);
        } else {
            setLoadOnCreate(true);
        }
    }
}
