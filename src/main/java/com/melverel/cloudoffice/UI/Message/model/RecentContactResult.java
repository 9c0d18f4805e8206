package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.List;

import org.json.JSONObject;

/**
 * 最近联系人
 */

public class RecentContactResult extends JsonResponse {

    private List<RecentContact> contacts;

    /**
     * Contacts are supplied by the caller; parsing adds nothing to them.
     */
    public RecentContactResult(List<RecentContact> contacts) {
        this.contacts = contacts;
    }

    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {

    }

    public List<RecentContact> getContacts() {
        return contacts;
    }

    private String header;
    private java.util.List items;
    private int resultType;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
