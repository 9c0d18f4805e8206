package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Chat message that can be passed between Android components as a Parcel; the field order in
 * writeToParcel and the Parcel constructor must match exactly.
 */
public class ChatMessage2 implements Parcelable {
    private String mid, fromId, body, toId, face, name;
    private long sendTime;
    private String logo;
    private int total;

    private String circleId;
    private String tid;
    private boolean isCompany;
    private boolean isCrossTwoMember;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }


    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }


    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }


    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public ChatMessage2() {

    }


    public String getTid() {
        return tid;
    }


    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setCompany(boolean company) {
        isCompany = company;
    }

    public boolean isCompany() {
        return isCompany;
    }

    public void setCrossTwoMember(boolean crossTwoMember) {
        isCrossTwoMember = crossTwoMember;
    }

    public boolean isCrossTwoMember() {
        return isCrossTwoMember;
    }

    /**
     * Rebuilds instances through the Parcel constructor, so any field added must be written and
     * read in the same position.
     */
    public static final Creator<ChatMessage2> CREATOR = new Creator<ChatMessage2>() {
        @Override
        public ChatMessage2 createFromParcel(Parcel source) {
            return new ChatMessage2(source);
        }

        @Override
        public ChatMessage2[] newArray(int size) {
            return new ChatMessage2[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mid);
        dest.writeString(fromId);
        dest.writeString(body);
        dest.writeString(toId);
        dest.writeString(face);
        dest.writeString(name);
        dest.writeLong(sendTime);
        dest.writeString(logo);
        dest.writeInt(total);

        dest.writeString(circleId);
        dest.writeString(tid);

        // Booleans go out as one byte each, 1 for true and 0 for false, read back as "not zero".
        dest.writeByte(isCompany ? (byte) 1 : (byte) 0);
        dest.writeByte(isCrossTwoMember ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch yields wrong values
     * rather than an error.
     */
    protected ChatMessage2(Parcel in) {
        this.mid = in.readString();
        this.fromId = in.readString();
        this.body = in.readString();
        this.toId = in.readString();
        this.face = in.readString();
        this.name = in.readString();
        this.sendTime = in.readLong();
        this.logo = in.readString();
        this.total = in.readInt();

        this.circleId = in.readString();
        this.tid = in.readString();

        this.isCompany = in.readByte() != 0;
        this.isCrossTwoMember = in.readByte() != 0;
    }

    private String content;
    private String id;
    private int messageCount;

    public String getContent() {
        return content;
    }

    /** The chat the message belongs to: its tid. */
    public String getGroupId() {
        return tid;
    }

    public String getGroupName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /** How many messages of the chat matched: its total. */
    public int getMatchCount() {
        return total;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public String getMessageId() {
        return mid;
    }
}
