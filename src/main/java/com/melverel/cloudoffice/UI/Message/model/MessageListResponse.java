/*
 * Parses one page of chat history: start and total counts, a map of member names and faces per
 * group, and the messages under the first key of the list object. MsgJsonParser turns each record
 * into a ChatMessage3 using the source id, key and type given at construction or through
 * setGroupId, so those must be set before parsing. Records without content are dropped but set the
 * invalid flag, which canLoadMore treats like a non-empty page. Kept messages are saved to
 * MessageStore during parsing.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgJsonParser;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import com.melverel.cloudoffice.UI.Message.api.response.admin.record.GroupMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListResponse extends JsonResponse {

    /**
     * Null until parseJson runs; getMessages returns an empty list instead, while getItems returns
     * the null.
     */
    private ArrayList<ChatMessage3> items;
    private String sourceId;
    private String sourceKey;
    private int unreadCount;
    private int sourceType;
    /**
     * Set when at least one record was dropped for lacking content; it is never cleared once set.
     */
    private boolean invalid;

    private int start;
    private int total;
    /**
     * Face and name of the members named in the records, per group key and then per user id.
     */
    private Map<String, Map<String, GroupMember>> usersByGroup = new HashMap<>();

    public int getUnreadCount() {
        return unreadCount;
    }

    public MessageListResponse() {
    }

    /**
     * A failed request: the HTTP status code and the body go into code and message.
     */
    public MessageListResponse(int statusCode, String msg) {
        super(false, statusCode, msg);
        this.statusCode = statusCode;
    }

    /**
     * The group the records are asked for; parsed messages take it as their source.
     */
    public void setGroupId(String groupId) {
        this.sourceId = groupId;
    }

    public int getStart() {
        return start;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<ChatMessage3> getMessages() {
        return items == null ? new ArrayList<ChatMessage3>() : items;
    }

    public Map<String, Map<String, GroupMember>> getUsersByGroup() {
        return usersByGroup;
    }

    public MessageListResponse(String sourceId, String sourceKey) {
        this.sourceId = sourceId;
        this.sourceKey = sourceKey;
    }

    public MessageListResponse(String sourceId, String sourceKey, int sourceType) {
        this.sourceId = sourceId;
        this.sourceKey = sourceKey;
        this.sourceType = sourceType;
    }

    public MessageListResponse(boolean success, int rc, String msg) {
        super(success, rc, msg);
    }

    public ArrayList<ChatMessage3> getItems() {
        return items;
    }

    /**
     * The page held messages (even ones dropped for lacking content), so older history may follow.
     */
    public boolean canLoadMore() {
        return (items != null && !items.isEmpty()) || invalid;
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        MethodBeat.i(53627);
        JSONObject list = json.optJSONObject("list");
        // Reset on every parse, so messages from an earlier parse are not kept.
        items = new ArrayList<ChatMessage3>();
        start = json.optInt("start");
        // total falls back to count when absent, and is 0 with neither; for example, {"count":12}
        // gives total 12.
        total = json.optInt("total", json.optInt("count"));
        // Users are read before the list, whether or not a list is present.
        parseUsers(json.optJSONObject("users"));
        if (list != null) {
            // only the first key of the list is read
            Iterator<?> keySet = list.keys();
            if (keySet != null && keySet.hasNext()) {
                String key = keySet.next().toString();
                // The unread count is looked up under the same key as the messages; for example,
                // list {"g1":[...]} with unread {"g1":4} gives 4.
                JSONObject unread = json.optJSONObject("unread");
                if (unread != null) {
                    unreadCount = unread.optInt(key);
                }
                // This local array shadows the field, which is why the result list is reached
                // through this.items.
                JSONArray items = list.optJSONArray(key);
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        // A new parser is made for each record, each with the same source id, key
                        // and type.
                        MsgJsonParser parser = new MsgJsonParser(sourceId, sourceKey, sourceType);
                        ChatMessage3 msg = parser.parse(item);
                        if (MessageUtils.hasContent(msg)) {
                            this.items.add(msg);
                        } else {
                            invalid = true;
                        }
                    }
                    // Saves only when something was kept, so a page made up only of dropped
                    // records writes nothing.
                    if (this.items.size() > 0) {
                        MessageStore.getInstance().saveMessages(this.items);
                    }
                }
            }
        }
        MethodBeat.o(53627);
    }

    /**
     * Fills usersByGroup from a two-level object keyed by group and then by user id, skipping
     * entries that are not objects at either level. The name prefers user_name, then name; the
     * face prefers face, then face_url. A group whose members are all skipped still gets an empty
     * map.
     */
    private void parseUsers(JSONObject users) {
        if (users == null) {
            return;
        }
        Iterator<String> groupKeys = users.keys();
        while (groupKeys.hasNext()) {
            String groupKey = groupKeys.next();
            JSONObject group = users.optJSONObject(groupKey);
            if (group == null) {
                continue;
            }
            Map<String, GroupMember> members = new HashMap<>();
            Iterator<String> userIds = group.keys();
            while (userIds.hasNext()) {
                String userId = userIds.next();
                JSONObject user = group.optJSONObject(userId);
                if (user != null) {
                    members.put(userId, new GroupMember(groupKey, userId, user.optString("user_name", user.optString("name")),
                            user.optString("face", user.optString("face_url")), user.optInt("level")));
                }
            }
            // The map is not cleared between parses: a group key seen again replaces its earlier
            // members, and other groups stay.
            usersByGroup.put(groupKey, members);
        }
    }

    public boolean getInvalid() {
        return invalid;
    }
}
