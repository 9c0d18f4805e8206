package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.News.model.TopicTagList;

/**
 * Input holder. Type defaults to 1, keyword to the empty string and enabled to true. The page
 * fields stay 0 until set.
 */
public class BaseInput {
    private int type;
    private String hint;
    private int pageIndex;
    private int pageSize;
    private String title;
    private TopicTagList owner;
    private String keyword = "";
    private boolean enabled = true;

    public TopicTagList getOwner() {
        return owner;
    }

    public void setOwner(TopicTagList owner) {
        this.owner = owner;
    }

    public BaseInput(String hint) {
        this.hint = hint;
        this.type = 1;
        this.enabled = true;
    }

    /**
     * Unlike the one-argument constructor, a null keyword passed here replaces the empty-string
     * default.
     */
    public BaseInput(String hint, String keyword) {
        this.hint = hint;
        this.type = 1;
        this.keyword = keyword;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getHint() {
        return hint;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
