package com.melverel.cloudoffice.UI.Message.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply holding message, group and recent lists. parseData always replaces all three.
 */
public class MessageListResult extends JsonResponse implements Serializable {

    private List<MessageItem> messages;
    private List<GroupItem> groups;
    private List<LatestItem> latest;

    public MessageListResult() {
    }

    public MessageListResult(boolean state, int code, String message) {
        super(state, code, message);
    }

    public void setLatest(List<LatestItem> latest) {
        this.latest = latest;
    }

    /**
     * Never returns null; a missing list becomes an empty one that is stored here, so later
     * additions stay in this result.
     */
    public List<GroupItem> getGroups() {
        MethodBeat.i(56616);
        if (null == groups) {
            groups = new ArrayList<>();
        }
        MethodBeat.o(56616);
        return groups;
    }

    public void setGroups(List<GroupItem> groups) {
        this.groups = groups;
    }

    public List<MessageItem> getMessages() {
        MethodBeat.i(56617);
        if (null == messages) {
            messages = new ArrayList<>();
        }
        MethodBeat.o(56617);
        return messages;
    }

    public void setMessages(List<MessageItem> messages) {
        this.messages = messages;
    }


    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(56618);
        // Unlike the sibling classes, this never checks jsonObject for null, so a null value
        // throws here.
        JSONArray msgArray = jsonObject.optJSONArray("messages");
        List<MessageItem> messageItems = new ArrayList<>();
        if (msgArray != null) {
            for (int i = 0; i < msgArray.length(); i++) {
                // A non-object element gives null from optJSONObject, and the next read then
                // throws.
                JSONObject object = msgArray.optJSONObject(i);
                MessageItem messageItem = new MessageItem();
                // A missing number becomes 0 and a missing string becomes "".
                messageItem.setId(object.optInt("id"));
                messageItem.setGroupId(object.optInt("group_id"));
                messageItem.setSequence(object.optInt("sequence"));
                messageItem.setMessage(object.optString("message"));
                messageItems.add(messageItem);
            }
        }
        // Missing arrays leave empty lists, not null.
        setMessages(messageItems);

        JSONArray groupArray = jsonObject.optJSONArray("groups");
        List<GroupItem> groups = new ArrayList<>();
        if (groupArray != null) {
            for (int i = 0; i < groupArray.length(); i++) {
                JSONObject groupObject = groupArray.optJSONObject(i);
                GroupItem groupItem = new GroupItem();
                groupItem.setId(groupObject.optInt("id"));
                groupItem.setSequence(groupObject.optInt("sequence"));
                groupItem.setGroupName(groupObject.optString("group_name"));
                groups.add(groupItem);
            }
        }
        setGroups(groups);

        JSONArray latestItemsArray = jsonObject.optJSONArray("latest");
        List<LatestItem> latestItems = new ArrayList<>();
        if (latestItemsArray != null) {
            for (int i = 0; i < latestItemsArray.length(); i++) {
                JSONObject object = latestItemsArray.optJSONObject(i);
                LatestItem latestItem = new LatestItem();
                latestItem.setId(object.optInt("id"));
                latestItem.setGroupId(object.optInt("group_id"));
                // use_time is read as a long, unlike the int fields.
                latestItem.setUseTime(object.optLong("use_time"));
                latestItem.setMessage(object.optString("message"));
                latestItems.add(latestItem);
            }
        }
        setLatest(latestItems);
        MethodBeat.o(56618);
    }

    /**
     * Parcel order is id, group_id, sequence, message, and the Parcel constructor must read them
     * in the same order.
     */
    public static class MessageItem implements Parcelable, Serializable {

        private int id;
        private int group_id;
        private int sequence;
        private String message;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGroupId() {
            return group_id;
        }

        public void setGroupId(int group_id) {
            this.group_id = group_id;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(56560);
            dest.writeInt(this.id);
            dest.writeInt(this.group_id);
            dest.writeInt(this.sequence);
            dest.writeString(this.message);
            MethodBeat.o(56560);
        }

        public MessageItem() {
        }

        protected MessageItem(Parcel in) {
            MethodBeat.i(56561);
            this.id = in.readInt();
            this.group_id = in.readInt();
            this.sequence = in.readInt();
            this.message = in.readString();
            MethodBeat.o(56561);
        }

        public static final Creator<MessageItem> CREATOR = new Creator<MessageItem>() {
            @Override
            public MessageItem createFromParcel(Parcel source) {
                MethodBeat.i(56787);
                MessageItem messageItem = new MessageItem(source);
                MethodBeat.o(56787);
                return messageItem;
            }

            @Override
            public MessageItem[] newArray(int size) {
                MethodBeat.i(56788);
                MessageItem[] messageItems = new MessageItem[size];
                MethodBeat.o(56788);
                return messageItems;
            }
        };
    }

    public static class GroupItem implements Serializable {

        private int id;
        private int sequence;
        private String groupName;

        public GroupItem(int id, String groupName) {
            this.id = id;
            this.groupName = groupName;
        }

        public GroupItem() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String group_name) {
            this.groupName = group_name;
        }


    }


    public static class LatestItem implements Serializable {

        private int id;
        private int groupId;
        private long useTime;
        private String message;

        public void setId(int id) {
            this.id = id;
        }

        public void setGroupId(int group_id) {
            this.groupId = group_id;
        }

        public void setUseTime(long use_time) {
            this.useTime = use_time;
        }

        public void setMessage(String message) {
            this.message = message;
        }


    }

    /**
     * Tree node whose equality and hash depend only on id, so nodes with the same id but different
     * names or children match in sets and lookups.
     */
    public static class NestedItem implements Parcelable {
        private int id;
        private String name;
        private ArrayList<NestedItem> showItemBeans;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<NestedItem> getShowItemBeans() {
            MethodBeat.i(56909);
            if (showItemBeans == null){
                showItemBeans = new ArrayList<>();
            }
            MethodBeat.o(56909);
            return showItemBeans;
        }

        public void setShowItemBeans(ArrayList<NestedItem> showItemBeans) {
            this.showItemBeans = showItemBeans;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NestedItem)) return false;
            NestedItem that = (NestedItem) o;
            return id == that.id;
        }

        @SuppressLint("NewApi")
        @Override
        public int hashCode() {
            MethodBeat.i(56910);
            int hashCode = Objects.hash(id);
            MethodBeat.o(56910);
            return hashCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(56911);
            dest.writeInt(this.id);
            dest.writeString(this.name);

            // Children are written through writeList, so the class loader passed on read must be
            // able to load NestedItem.
            dest.writeList(showItemBeans);
            MethodBeat.o(56911);
        }

        public NestedItem() {
        }

        protected NestedItem(Parcel in) {
            MethodBeat.i(56912);
            this.id = in.readInt();
            this.name = in.readString();
            // After a read the list is never null, even when it was null when written.
            this.showItemBeans = new ArrayList<>();
            in.readList(this.showItemBeans, NestedItem.class.getClassLoader());
            MethodBeat.o(56912);
        }
        public static final Parcelable.Creator<NestedItem> CREATOR = new Parcelable.Creator<NestedItem>() {
            @Override
            public NestedItem createFromParcel(Parcel source) {
                MethodBeat.i(56828);
                NestedItem nestedItem = new NestedItem(source);
                MethodBeat.o(56828);
                return nestedItem;
            }

            @Override
            public NestedItem[] newArray(int size) {
                MethodBeat.i(56829);
                NestedItem[] nestedItems = new NestedItem[size];
                MethodBeat.o(56829);
                return nestedItems;
            }
        };
    }
}
