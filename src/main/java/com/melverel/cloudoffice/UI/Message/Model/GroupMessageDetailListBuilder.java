/*
 * Turns a chat log reply into a GroupMessageDetailList stamped with the group and message ids
 * given to the constructor. parseDetailList finds the message array, hands each object to one
 * MessageParser, and keeps only the messages it returns.
 */
package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.log.MessageParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The group message detail list builder of the chat part: reads the messages of a chat log answer
 * (data as an array, or data.list) with the chat message parser.
 */
public class GroupMessageDetailListBuilder {

    /**
     * Copied into every result; both stay null when the no-argument constructor is used.
     */
    private String groupId;
    private String messageId;

    public GroupMessageDetailListBuilder() {
    }

    public GroupMessageDetailListBuilder(String groupId, String messageId) {
        this.groupId = groupId;
        this.messageId = messageId;
    }

    /**
     * Never returns null: a reply with no usable list gives an empty detail list with only the two
     * ids set.
     */
    public GroupMessageDetailList parseDetailList(JSONObject json) throws JSONException {
        GroupMessageDetailList result = new GroupMessageDetailList();
        result.setGroupId(groupId);
        result.setMessageId(messageId);
        // "data" is tried as an array first; only when it is not one is it read as an object
        // holding "list".
        JSONArray array = json.optJSONArray("data");
        if (array == null) {
            JSONObject data = json.optJSONObject("data");
            array = data == null ? null : data.optJSONArray("list");
        }
        if (array != null) {
            MessageParser parser = new MessageParser();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Entries that are not objects, and messages the parser answers with null, are
                // skipped, so the result can hold fewer messages than the array has entries.
                ChatMessage3 message = item == null ? null : parser.parseMessage(item);
                if (message != null) {
                    result.addMessage(message);
                }
            }
        }
        return result;
    }
}
