/*
 * Stores one cached response text per URL in the ActiveAndroid table global_cache_model, together
 * with the user it was saved for.
 */
package com.melverel.cloudoffice.UI.CommonUI.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 全局缓存对象
 */
@Table(name = "global_cache_model")
public class CacheModel extends Model {
    /**
     * url is unique and a conflicting insert replaces the existing row, so saving a second entry
     * for the same URL overwrites the earlier response instead of adding a row.
     */
    @Column(name = "url", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private String url;
    @Column(name = "userID")
    private String userID;
    @Column(name = "responseString")
    private String responseString;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResponseString() {
        return responseString;
    }

    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
