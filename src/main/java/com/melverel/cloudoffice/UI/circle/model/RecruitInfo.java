package com.melverel.cloudoffice.UI.circle.model;

import org.json.JSONObject;

/**
 * Holds allow_recruit and has_resume flags from the response, each 0 when absent.
 */
public class RecruitInfo extends ListResponse {
    int allowRecruit;
    int hasResume;

    @Override
    protected void parseObject(JSONObject obj) {
        this.setAllowRecruit(obj.optInt("allow_recruit"));
        this.setHasResume(obj.optInt("has_resume"));
    }

    public int getAllowRecruit() {
        return allowRecruit;
    }

    public void setAllowRecruit(int allowRecruit) {
        this.allowRecruit = allowRecruit;
    }

    /**
     * Only the value 1 means a resume exists.
     */
    public boolean isHasResume() {
        return hasResume == 1;
    }

    public void setHasResume(int hasResume) {
        this.hasResume = hasResume;
    }

}
