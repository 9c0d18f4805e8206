package com.melverel.cloudoffice.UI.user.contact.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

//云名片领取的 名片模型
public class CardModel implements Parcelable {

    /**
     * is_used and card_code are separate fields from the camel-case ones. Only is_used is filled
     * from JSON and parceled, and card_code is never set in this class.
     */
    private String is_used;
    private String userMobile;
    private long expireTime;
    private String card_code;

    private String id;
    private String gid;
    private String cardId; //名片ID
    private String cardCode;  //名片code
    private String userId;  //领取者uid
    private String userName; //领取者名称
    private long usedTime;  //领取时间
    private int usedCount; //已使用次数
    private boolean join;
    private long surplus; //卡片剩余

    private boolean isSelected=false;

    public static final int USE_COUNT = 12; //使用次数

    /**
     * Reads happen in the same order as writeToParcel. The boolean travels as a byte, where any
     * non-zero value means true.
     */
    protected CardModel(Parcel in) {
        MethodBeat.i(66061);
        id = in.readString();
        gid = in.readString();
        cardId = in.readString();
        cardCode = in.readString();
        userId = in.readString();
        userName = in.readString();
        usedTime = in.readLong();
        usedCount = in.readInt();
        join = in.readByte() != 0;
        expireTime=in.readLong();
        userMobile=in.readString();
        is_used=in.readString();
        surplus=in.readLong();
        MethodBeat.o(66061);
    }

    /**
     * A null object leaves every field at its default: strings null, numbers 0, join false. For a
     * present object, missing string keys come back as "" from optString rather than null.
     */
    public CardModel(JSONObject object){
        MethodBeat.i(66060);
        if (null != object) {
            setId(object.optString("id"));
            setCardId(object.optString("card_id"));
            setUserName(object.optString("user_name"));
            setUserId(object.optString("user_id"));
            setUsedTime(object.optLong("used_time"));
            setUsedCount(object.optInt("used_count"));
            // Only an "action" value of exactly 1 counts as joined. A missing key or any other
            // number gives false.
            setJoin(object.optInt("action") == 1);
            setGid(object.optString("gid"));
            setCardCode(object.optString("card_code"));
            setExpireTime(object.optLong("expire_time"));
            setUserMobile(object.optString("user_mobile"));
            setIsUsed(object.optString("is_used"));
            setSurplus(object.optLong("surplus"));
        }
        MethodBeat.o(66060);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setIsUsed(String is_used) {
        this.is_used = is_used;
    }

    public long getSurplus() {
        return surplus;
    }

    public void setSurplus(long surplus) {
        this.surplus = surplus;
    }

    // 过期时间以秒为单位
    public boolean isUnexpired(){
        MethodBeat.i(66062);
        // Expiry is stored in seconds and the clock reads milliseconds, so it is scaled by 1000L.
        // The long literal keeps the product in long arithmetic. An expire time of 1,700,000,000
        // becomes 1,700,000,000,000 ms. A missing "expire_time" parses as 0, which always reads as
        // expired.
        boolean unexpired = System.currentTimeMillis()<getExpireTime()*1000L;
        MethodBeat.o(66062);
        return unexpired;
    }

    public static final Creator<CardModel> CREATOR = new Creator<CardModel>() {
        @Override
        public CardModel createFromParcel(Parcel in) {
            MethodBeat.i(66097);
            CardModel cardModel = new CardModel(in);
            MethodBeat.o(66097);
            return cardModel;
        }

        @Override
        public CardModel[] newArray(int size) {
            return new CardModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public long getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(long usedTime) {
        this.usedTime = usedTime;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public String getUsageText(){
        MethodBeat.i(66063);
        // This shows remaining uses over USE_COUNT. With usedCount 5 it reads "7/12". If usedCount
        // goes past 12 the text turns negative, e.g. "-1/12".
        String usageText = (USE_COUNT - usedCount) + "/" + USE_COUNT;
        MethodBeat.o(66063);
        return usageText;
    }

    public boolean hasRemaining(){
        // This is true only while usedCount is strictly below USE_COUNT, so at 12 or more uses it
        // returns false.
        return USE_COUNT > usedCount;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getCardCode() {
        return cardCode;

    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;

    }
    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(66064);
        // Field order here must match the Parcel constructor exactly. Adding, removing or
        // reordering a write shifts every later read. isSelected is not written, so it resets to
        // false after unparceling.
        dest.writeString(id);
        dest.writeString(gid);
        dest.writeString(cardId);
        dest.writeString(cardCode);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeLong(usedTime);
        dest.writeInt(usedCount);
        dest.writeByte((byte) (join ? 1 : 0));
        dest.writeLong(expireTime);
        dest.writeString(userMobile);
        dest.writeString(is_used);
        dest.writeLong(surplus);
        MethodBeat.o(66064);
    }

    @Override
    public String toString() {
        MethodBeat.i(66065);
        String text = "YunCardModel{" +
                "id='" + id + '\'' +
                ", gid='" + gid + '\'' +
                ", cardId='" + cardId + '\'' +
                ", cardCode='" + cardCode + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", usedTime=" + usedTime +
                ", usedCount=" + usedCount +
                ", join=" + join +
                ", expireTime=" + expireTime +
                ", isUsed=" + is_used +
                '}';
        MethodBeat.o(66065);
        return text;
    }
}
