package com.melverel.cloudoffice.UI.recruit.mvp.data;

import java.io.Serializable;

/**
 * Serializable, so it can be passed between screens in a bundle or intent.
 */
public class RecruitFilter implements Serializable {

    private boolean enabled;
    private String keyword;
    /**
     * Defaults to 999 unless setLimit is called.
     */
    private int limit = 999;


    public RecruitFilter() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
