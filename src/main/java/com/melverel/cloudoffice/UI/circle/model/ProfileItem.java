package com.melverel.cloudoffice.UI.circle.model;

import java.io.Serializable;

/**
 * Plain holder for one profile entry: a display title, an identifying code and a secondary line,
 * all free strings with no checks.
 */
public class ProfileItem extends BaseResult implements Serializable {
    private String title;//标题
    private String code;//标识码
    private String subtitle;//副标题

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


}
