package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgJsonParser;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one page of messages from "list", keeps those with content and saves the non-empty batch
 * to MessageStore. Unlike the group variant it silently drops empty messages.
 */
public class MessageListResult extends com.melverel.cloudoffice.Base.New.JsonResponse {
    private ArrayList<ChatMessage3> messages;
    private int type;


    public ArrayList<ChatMessage3> getMessages() {
        return messages;
    }


    /**
     * 群组ID
     */
    private String groupId;

    /**
     * 用户ID
     */
    private String userId;

    public MessageListResult(String groupId, String userId, int type) {
        this.groupId = groupId;
        this.userId = userId;
        this.type = type;
    }


    public MessageListResult(boolean state, int errcode, String error) {
        super(state, errcode, error);
    }

    /**
     * Only the first key under "list" is used, and messages is always a fresh non-null list after
     * this call.
     */
    @Override
    protected void parseData(JSONObject json) throws JSONException {
        JSONObject msgs = json.optJSONObject("list");
        messages = new ArrayList<>();
        if (null != msgs) {
            Iterator iterator = msgs.keys();
            if (iterator == null || !iterator.hasNext()) {
                return;
            }
            String user = iterator.next().toString();

            JSONArray msgJson = msgs.optJSONArray(user);
            if (msgJson != null) {
                for (int i = 0; i < msgJson.length(); i++) {
                    JSONObject json2 = msgJson.getJSONObject(i);
                    // groupId, userId and type come from the three-argument constructor; the error
                    // constructor leaves them null and 0.
                    MsgJsonParser parser = new MsgJsonParser(groupId, userId, type);
                    // parse runs twice, so the added message is a second instance, not the one
                    // checked.
                    if (MessageUtils.hasContent(parser.parse(json2))) {
                        messages.add(parser.parse(json2));
                    }
                }

                if (messages.size() > 0) {
                    MessageStore.getInstance().saveMessages(messages);
                }

            }

        }
    }

}
