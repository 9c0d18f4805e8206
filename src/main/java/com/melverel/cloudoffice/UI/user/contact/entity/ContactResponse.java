package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONObject;

public class ContactResponse extends BaseResponse {

    private String target;
    /** The organization the response belongs to; set by the request, not read from the JSON */
    private String groupId;
    private int invalidCount;
    private int undoCount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }


    public int getInvalidCount() {
        return invalidCount;
    }

    public int getUndoCount() {
        return undoCount;
    }

    /**
     * target is never read from the JSON; it is only set through setTarget.
     */
    public static ContactResponse fromJson(String jsnString) {
        ContactResponse result = new ContactResponse();
        try {
            JSONObject json = new JSONObject(jsnString);
            parseBaseFields(result, json);
            // The counts are read only when the base fields report success. Otherwise invalidCount
            // and undoCount stay 0 whatever the server sent.
            if (result.isState()) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    result.invalidCount = data.optInt("invalid");
                    result.undoCount = data.optInt("undo");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
