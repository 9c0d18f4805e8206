package com.melverel.cloudoffice.UI.Search.event;

import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;

import java.util.List;

/**
 * Snapshot of search history for one keyword; hasMore tells the receiver whether further history
 * pages exist beyond this list.
 */
public class SearchHistoryState {
    List<SearchHistory> histories;
    boolean hasMore;
    String keyword;

    public SearchHistoryState(List<SearchHistory> histories,boolean hasMore,String keyword) {
        this.histories = histories;
        this.hasMore = hasMore;
        this.keyword=keyword;
    }

    public List<SearchHistory> getHistories() {
        return histories;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public String getKeyword(){
        return keyword;
    }
}
