package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of invite records. The paging fields are not filled by fromJson.
 */
public class ContactResult extends BaseResponse {
    public String groupId;

    public String nextCursor;

    public String lastCursor;

    public int totalCount;

    public long startTime;

    public String sortKey;

    public int sortType;

    public int totalPages;

    public int pageCount;

    public int state5;

    public int pageNo;

    public int perPage;

    public long endTime;

    public String keyword;

    // The query the invite records were asked with, copied from the request
    public int status;
    public int start;
    public int limit;
    public int inviteType;
    public int inviteStatus;
    public String inviteUids;
    public String inviteCate;
    public long inviteBeginTime;
    public long inviteEndTime;

    private ArrayList<InviteRecord> invites;

    public ContactResult() {
    }

    public String getNextCursor() {
        return nextCursor;
    }

    /**
     * Created on first use, so callers never get null.
     */
    public ArrayList<InviteRecord> getInvites() {
        if (invites == null) {
            invites = new ArrayList<InviteRecord>();
        }
        return invites;
    }

    public static ContactResult fromJson(String jsnString, String groupId) {
        ContactResult result = new ContactResult();
        // groupId is stored on the result and passed to every record.
        result.groupId = groupId;
        try {
            JSONObject json = new JSONObject(jsnString);
            parseBaseFields(result, json);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                // Taken as sent and not checked against the number of records in "list".
                result.totalCount = data.optInt("count");
                JSONArray itemsArray = data.optJSONArray("list");
                if (itemsArray != null) {
                    JSONObject jsonItem = null;
                    for (int i = 0; i < itemsArray.length(); i++) {
                        jsonItem = itemsArray.optJSONObject(i);
                        // Non-object entries are skipped, so invites can be shorter than the
                        // array.
                        if (jsonItem != null) {
                            result.getInvites().add(new InviteRecord(jsonItem, groupId));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

}
