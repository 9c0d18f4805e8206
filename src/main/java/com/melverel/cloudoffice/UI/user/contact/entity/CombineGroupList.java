package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;
import java.util.List;

public class CombineGroupList extends BaseResponse {
    private String title;
    private List<CombineGroup> combines;

    /**
     * Never returns null; the empty list is created lazily and kept, so items added to it persist.
     */
    public List<CombineGroup> getCombines() {
        if (combines == null) {
            combines = new ArrayList<>();
        }
        return combines;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
