package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged message list response; the list comes from MessageListParser2 and the paging numbers come
 * from the same JSON object.
 */
public class MessageListResponse extends JsonResponse {
    private ArrayList<ChatMessage4> list;
    private int limit;
    private int start;
    private int type;
    private int total;
    private String groupId;
    private String userId;
    private boolean more;
    /**
     * Whether the search ran over all chats, and the message type it was limited to.
     */
    private boolean enabled;
    private int level;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ArrayList<ChatMessage4> getList() {
        return list;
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

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public MessageListResponse(boolean state, int errCode, String message) {
        super(state, errCode, message);
    }

    /**
     * The group and user ids given here are passed to the parser, so this constructor must be used
     * when the list is parsed.
     */
    public MessageListResponse(String gid, String userid) {
        groupId = gid;
        userId = userid;
    }

    @Override
    protected void parseData(JSONObject t) throws JSONException {
        list = new MessageListParser2().parseMessages(t, groupId, userId, type);
        limit = t.optInt("limit");
        start = t.optInt("start");
        total = t.optInt("total");
    }
}
