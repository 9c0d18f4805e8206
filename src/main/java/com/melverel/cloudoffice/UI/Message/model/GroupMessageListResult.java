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
 * Parses a page of group messages from the "list" object and persists every message that has
 * content to MessageStore.
 */
public class GroupMessageListResult extends com.melverel.cloudoffice.Base.New.JsonResponse {


    /*
    * type 获取消息的类型
    * */
    private ArrayList<ChatMessage3> messages;
    private int type;
    /**
     * 群组ID
     */
    private String groupId;

    /**
     * 用户ID
     */
    private String userId;
    private boolean invalid;


    public ArrayList<ChatMessage3> getMessages() {
        return messages;
    }

    public void setType(int type) {
        this.type = type;
    }


    public GroupMessageListResult(String groupId, String userId) {
        this.groupId = groupId;
        this.userId = userId;
    }

    public GroupMessageListResult(boolean state, int errcode, String error) {
        super(state, errcode, error);
    }

    /**
     * Only the first key under "list" is read; any further keys and their arrays are ignored.
     * messages is reset to an empty list first, so it is never null after parsing.
     */
    @Override
    protected void parseData(JSONObject json) throws JSONException {
        JSONObject msgs = json.optJSONObject("list");
        messages = new ArrayList<>();
        if (null != msgs) {
            Iterator iterator = msgs.keys();
            // An empty "list" object returns here with an empty list and nothing saved.
            if (iterator == null || !iterator.hasNext()) {
                return;
            }
            String user = iterator.next().toString();

            JSONArray msgJson = msgs.optJSONArray(user);
            if (msgJson != null) {
                for (int i = 0; i < msgJson.length(); i++) {
                    JSONObject json2 = msgJson.getJSONObject(i);
                    // A new parser per element keeps groupId, userId and type bound to this
                    // result; type must be set through setType before parsing or it stays 0.
                    MsgJsonParser parser = new MsgJsonParser(groupId, userId, type);
                    // parse runs twice per element, once for the content check and once for the
                    // stored message, so the two objects are separate instances.
                    if (MessageUtils.hasContent(parser.parse(json2))) {
                        messages.add(parser.parse(json2));
                    } else {
                        // Stays true once any single element lacks content, even if others were
                        // valid.
                        invalid = true;
                    }

                }

                // Saving only happens for a non-empty batch, so an all-invalid page writes
                // nothing.
                if (messages.size() > 0) {
                    MessageStore.getInstance().saveMessages(messages);
                }

            }

        }
    }

    public boolean isInvalid() {
        return invalid;
    }




}
