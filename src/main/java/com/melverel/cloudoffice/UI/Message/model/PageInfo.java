package com.melverel.cloudoffice.UI.Message.model;

import org.json.JSONObject;

/**
 * Paging values given at construction; parseData reads nothing, so start, total and limit never
 * change after creation.
 */
public class PageInfo extends com.melverel.cloudoffice.Base.New.JsonResponse {


    private int start;
    private int total;
    private int limit;


    public PageInfo(int start, int total, int limit) {
        this.start = start;
        this.total = total;
        this.limit = limit;
    }

    public int getStart() {
        return start;
    }

    public int getLimit() {
        return limit;
    }


    public int getTotal() {
        return total;
    }

    @Override
    protected void parseData(JSONObject json) {

    }

    private int count;
    private String position;
    private int unreadCount;

    public int getCount() {
        return count;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
