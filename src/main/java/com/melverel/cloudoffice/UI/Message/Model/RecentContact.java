/*
 * Models one row of the recent-conversation list. A row is a direct contact, a group chat, or a
 * special or cached entry, and holds its latest message body, unread count, send time and display
 * data. RecentContactListBuilder fills instances from server JSON. Instances are ordered through
 * compareTo and compareWith, identified by contactId alone in equals and hashCode, and moved
 * between Android components as a Parcelable. Both constructors copy the account's user id into
 * ownerUid.
 */
package com.melverel.cloudoffice.UI.Message.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * 最近联系人
 *
 */
public class RecentContact implements Parcelable, Comparable {

    /**
     * Also passed to MessageParser when the builder renders the spannable body for contact and
     * group rows.
     */
    private int unreadCount;

    /**
     * Compared as a raw long in compareWith, where a larger value sorts earlier.
     */
    private long sendTime;

    /**
     * Raw message text; spannableBody holds the rendered form that the builder derives from it.
     */
    private String body;

    /**
     * Read straight from the field on both instances by compareWith, which ranks the larger value
     * first, e.g. 1 before 0.
     */
    private int fixContacts;

    private String displayName;

    /**
     * Sole identity key: equals and hashCode both dereference it, so it must be non-null before
     * either is called.
     */
    private String contactId;

    /**
     * The builder uses 1 for a contact row, 2 for a group row and 3 for special and cached rows.
     */
    private int type;

    /**
     * For contacts this is the contact's subtitle, for known groups the group's face url, and
     * empty when nothing was found.
     */
    private String subtitle;

    private String creator;

    /**
     * Defaults to true until setNotifyEnabled is called.
     */
    private boolean notifyEnabled = true;

    private String fromId;

    private boolean atMe;

    private String mid;

    /**
     * Rendered preview; cached and type 3 rows get their plain body appended without MessageParser
     * formatting.
     */
    private MsgSpannableStringBuilder spannableBody;

    private String ownerUid;

    /**
     * For a contact found in the current group, the builder overwrites the server gid with the
     * current group id.
     */
    private String gid;

    /**
     * Defaults to true; only the group branch of RecentContactListBuilder can set it to false.
     */
    private boolean contactExists = true;

    private String groupName;

    /**
     * Group rows take this from Tgroup.getCompany, so compareWith lifts company groups as well as
     * rows actually sent by the user.
     */
    private boolean sentByMe;

    private boolean marked;
    private boolean visible = true;// 是否显示

    @Override
    public int compareTo(Object another) {
        // The argument must be a RecentContact, or the cast throws ClassCastException.
        return compareWith((RecentContact) another);
    }

    public RecentContact() {
        // Needs a logged-in account at construction time.
        ownerUid = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFixContacts(int fixContacts) {
        this.fixContacts = fixContacts;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null) {
            if (this == o) {
                return true;
            }
            // Exact class match, so a subclass instance never equals a RecentContact.
            if (o.getClass() == getClass()) {
                String oid = ((RecentContact) o).getContactId();
                // Only this side must have a non-null contactId; a null id on the other object
                // simply gives false.
                return contactId.equals(oid);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Matches equals: only contactId feeds the hash.
        return 31 * result + contactId.hashCode();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public boolean getNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotifyEnabled(int enabled) {
        // Any non-zero value enables, e.g. 2 gives true.
        this.notifyEnabled = enabled != 0;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public boolean getAtMe() {
        return atMe;
    }

    public void setAtMe(int atMe) {
        // Only exactly 1 sets the flag, e.g. 2 gives false.
        this.atMe = atMe == 1;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public MsgSpannableStringBuilder getSpannableBody() {
        return spannableBody;
    }

    public void setSpannableBody(MsgSpannableStringBuilder spannableBody) {
        this.spannableBody = spannableBody;
    }

    /**
     * Order: "N801001" first, then entries sent by me in the main group, then higher fixContacts,
     * then later sendTime. Example: both fixContacts 0, sendTime 100 vs 200, so the 200 entry
     * sorts first. getGid must be non-null whenever getSentByMe is true.
     */
    public int compareWith(RecentContact another) {
        // Checked before any other key, so fixContacts and sendTime never affect where this id
        // lands.
        if (getContactId().equals("N801001")) {
            return -1;
        }
        if (another.getContactId().equals("N801001")) {
            return 1;
        }
        // Example: sentByMe is true and gid equals the main group id, so the result is -1 whatever
        // fixContacts or sendTime hold.
        if (getSentByMe() && getGid().equals(YYWCloudOfficeApplication.getInstance().getAccount().getMainGroupId())) {
            return -1;
        }
        if (another.getSentByMe() && another.getGid().equals(YYWCloudOfficeApplication.getInstance().getAccount().getMainGroupId())) {
            return 1;
        }
        // A smaller fixContacts on this side returns 1 and places this entry after the other.
        if (this.fixContacts < another.fixContacts) {
            return 1;
        }
        if (this.fixContacts > another.fixContacts) {
            return -1;
        }
        if (another.sendTime > sendTime) {
            return 1;
        }
        if (another.sendTime < sendTime) {
            return -1;
        }
        // Reached only when neither special rule applies and both fixContacts and sendTime tie.
        return 0;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean getContactExists() {
        return contactExists;
    }

    public void setContactExists(boolean contactExists) {
        this.contactExists = contactExists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in RecentContact(Parcel). sentByMe, marked and
        // visible are not written, so they come back with their defaults.
        dest.writeInt(this.unreadCount);
        dest.writeLong(this.sendTime);
        dest.writeString(this.body);
        dest.writeInt(this.fixContacts);
        dest.writeString(this.displayName);
        dest.writeString(this.contactId);
        dest.writeInt(this.type);
        dest.writeString(this.subtitle);
        dest.writeString(this.creator);
        dest.writeByte(this.notifyEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.fromId);
        dest.writeByte(this.atMe ? (byte) 1 : (byte) 0);
        dest.writeString(this.mid);
        // Uses Java serialization, so MsgSpannableStringBuilder must remain Serializable for the
        // cast when reading.
        dest.writeSerializable(this.spannableBody);
        dest.writeString(this.ownerUid);
        dest.writeString(this.gid);
        dest.writeByte(this.contactExists ? (byte) 1 : (byte) 0);
        dest.writeString(this.groupName);
    }

    /**
     * Reads in exactly the writeToParcel order; the ownerUid taken from the account is then
     * replaced by the parceled value.
     */
    RecentContact(Parcel in) {
        this.ownerUid = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        this.unreadCount = in.readInt();
        this.sendTime = in.readLong();
        this.body = in.readString();
        this.fixContacts = in.readInt();
        this.displayName = in.readString();
        this.contactId = in.readString();
        this.type = in.readInt();
        this.subtitle = in.readString();
        this.creator = in.readString();
        this.notifyEnabled = in.readByte() != 0;
        this.fromId = in.readString();
        this.atMe = in.readByte() != 0;
        this.mid = in.readString();
        this.spannableBody = (MsgSpannableStringBuilder) in.readSerializable();
        this.ownerUid = in.readString();
        this.gid = in.readString();

        this.contactExists = in.readByte() != 0;
        this.groupName = in.readString();
    }

    /**
     * Both overrides delegate to the helper methods above.
     */
    public static final Creator<RecentContact> CREATOR = new Creator<RecentContact>() {

        // Kept package-visible through the constructor, so creating from a parcel outside this
        // package goes through CREATOR.
        public RecentContact parseContact(Parcel parcel) {
            return new RecentContact(parcel);
        }

        public RecentContact[] newContactArray(int size) {
            return new RecentContact[size];
        }

        @Override
        public RecentContact createFromParcel(Parcel in) {
            return parseContact(in);
        }

        @Override
        public RecentContact[] newArray(int size) {
            return newContactArray(size);
        }
    };

    public boolean getMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getSentByMe() {
        return sentByMe;
    }

    public void setSentByMe(boolean sentByMe) {
        this.sentByMe = sentByMe;
    }
}
