package com.melverel.cloudoffice.UI.diary.events;

/**
 * Search request with a keyword and a flag; it has no post helper, so callers post it themselves.
 */
public class SearchEvent {
    String keyword;
    boolean flag;

    public SearchEvent(String keyword,boolean flag) {
        this.keyword = keyword;
        this.flag = flag;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean getFlag() {
        return flag;
    }
}
