package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListParser extends BaseEntity2<RangeEntity> {
    private String groupId;
    private String contactId;
    private int msgType;

    public MessageListParser(String contactId, String groupId, int type) {
        this.groupId = groupId;
        this.contactId = contactId;
        this.msgType = type;
    }

    public MessageListParser() {
        super();
    }

    /**
     * Parses a message-list response; only a "state" of 1 counts as success, anything else yields
     * a failed entity with code and message.
     */
    public RangeEntity parseResponse(JSONObject response) throws JSONException {
        MethodBeat.i(56773);
        RangeEntity entity = new RangeEntity();
        ArrayList<ChatMessage3> list = new ArrayList<>();
        boolean isState = response.optInt("state") == 1;
        entity.setSuccess(isState);
        if (isState) {
            entity.setLimit(response.optInt("start"));
            JSONObject data = response.optJSONObject("data");
            // Throws a NullPointerException if "data" is missing while state is 1, since
            // optJSONObject returns null.
            JSONObject msg = data.optJSONObject("list");
            if (msg != null) {
                Iterator<?> keys = msg.keys();
                // Only the first key of "list" is read; arrays under any further keys are ignored.
                if (keys != null && keys.hasNext()) {
                    JSONArray array = msg.optJSONArray(keys.next().toString());
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // getJSONObject throws if an element is not an object, which aborts
                            // the whole parse.
                            JSONObject jsonObject = array.getJSONObject(i);
                            ChatMessage3 tmpsg = new MsgJsonParser(contactId, groupId, msgType).parse(jsonObject);
                            // Parsed messages without content are dropped, so the list can be
                            // shorter than the array.
                            if (MessageUtils.hasContent(tmpsg)) {
                                list.add(tmpsg);
                            }
                        }
                    }
                }
            }
            entity.setList(list);
        } else {
            entity.setCode(response.optInt("code"));
            // getString throws JSONException when "message" is absent, unlike the optInt used for
            // "code".
            String message = response.getString("message");
            entity.setSuccess(false);
            entity.setMessage(message);
        }
        MethodBeat.o(56773);
        return entity;
    }

    /**
     * Like parseResponse, but collects the arrays keyed by each contact's tid, in the order of the
     * contacts list.
     */
    public RangeEntity parseResponseForContacts(JSONObject response, List<RecentContact> contacts) throws JSONException {
        MethodBeat.i(56774);
        RangeEntity entity = new RangeEntity();
        ArrayList<ChatMessage3> list = new ArrayList<>();
        boolean isState = response.optInt("state") == 1;
        entity.setSuccess(isState);
        if (isState) {
            entity.setLimit(response.optInt("start"));
            JSONObject data = response.optJSONObject("data");
            JSONObject msg = data.optJSONObject("list");
            if (msg != null) {
                for (RecentContact recentContact : contacts) {
                    JSONArray array = msg.optJSONArray(recentContact.getTid());
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            // The gid is passed first and the tid second, the reverse of the order
                            // in which parseResponse passes its fields.
                            MsgJsonParser parser = new MsgJsonParser(recentContact.getGid(), recentContact.getTid(), msgType);
                            // Each kept element is parsed twice, and the second result is the one
                            // added.
                            if (MessageUtils.hasContent(parser.parse(jsonObject))) {
                                list.add(parser.parse(jsonObject));
                            }
                        }
                    }
                }
            }
            entity.setList(list);
        } else {
            entity.setCode(response.optInt("code"));
            String message = response.getString("message");
            entity.setSuccess(false);
            entity.setMessage(message);
        }
        MethodBeat.o(56774);
        return entity;
    }
}
