package com.melverel.cloudoffice.UI.Search.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.View.TagGroup;

/**
 * One stored search term per row, scoped by gid, module and user; the text is shown directly as a
 * tag.
 */
@Table(name = "SearchHistory")
public class SearchHistory extends Model implements TagGroup.TagItem {

    @Column(name = "gid")
    private String gid;

    @Column(name = "moduleID")
    private int moduleID;

    @Column(name = "SearchText")
    private String searchHistoryText;

    @Column(name = "userID")
    private String userID;

    /**
     * Only written here; nothing in this class reads it back.
     */
    @Column(name = "searchTime")
    private long searchTime;

    public void setSearchTime(long j) {
        this.searchTime = j;
    }

    /** The module the search was made in, same as moduleID. */
    public void setModule(int module) {
        setModuleID(module);
    }

    public void setType(int type) {
        setModuleID(type);
    }

    /** The searched text, same as searchHistoryText. */
    public void setKeyword(String keyword) {
        setSearchHistoryText(keyword);
    }

    public String getSearchText() {
        return getSearchHistoryText();
    }

    public SearchHistory() {
    }

    public String getSearchHistoryText() {
        return this.searchHistoryText;
    }

    public void setSearchHistoryText(String str) {
        this.searchHistoryText = str;
    }

    public void setUserID(String str) {
        this.userID = str;
    }

    public int getModuleID() {
        return this.moduleID;
    }

    public void setModuleID(int i) {
        this.moduleID = i;
    }

    @Override
    public String getTagText() {
        return this.searchHistoryText;
    }

    public String getGid() {
        return this.gid;
    }

    public void setGid(String str) {
        this.gid = str;
    }
}
