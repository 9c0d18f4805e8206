package com.melverel.account.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息
 */
public class WechatUserInfo implements Parcelable {
    public String nickName; //昵称
    public String faceS; //头像96
    public String faceM; //头像132
    public String faceL; //原始头像

    public WechatUserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickName);
        dest.writeString(this.faceS);
        dest.writeString(this.faceM);
        dest.writeString(this.faceL);
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected WechatUserInfo(Parcel in) {
        this.nickName = in.readString();
        this.faceS = in.readString();
        this.faceM = in.readString();
        this.faceL = in.readString();
    }

    public static final Parcelable.Creator<WechatUserInfo> CREATOR = new Parcelable.Creator<WechatUserInfo>() {
        @Override
        public WechatUserInfo createFromParcel(Parcel source) {
            return new WechatUserInfo(source);
        }

        @Override
        public WechatUserInfo[] newArray(int size) {
            return new WechatUserInfo[size];
        }
    };
}
