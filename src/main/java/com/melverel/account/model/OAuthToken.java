package com.melverel.account.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Token data for a platform login, passed between components as a Parcelable.
 */
public class OAuthToken implements Parcelable {
    public String platform;
    public String openId;
    public String accessToken;
    public long expireTime;
    public String refreshToken;
    public long refreshExpireTime;

    public OAuthToken() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.platform);
        dest.writeString(this.openId);
        dest.writeString(this.accessToken);
        dest.writeLong(this.expireTime);
        dest.writeString(this.refreshToken);
        dest.writeLong(this.refreshExpireTime);
    }

    protected OAuthToken(Parcel in) {
        this.platform = in.readString();
        this.openId = in.readString();
        this.accessToken = in.readString();
        this.expireTime = in.readLong();
        this.refreshToken = in.readString();
        this.refreshExpireTime = in.readLong();
    }

    public static final Creator<OAuthToken> CREATOR = new Creator<OAuthToken>() {
        @Override
        public OAuthToken createFromParcel(Parcel source) {
            return new OAuthToken(source);
        }

        @Override
        public OAuthToken[] newArray(int size) {
            return new OAuthToken[size];
        }
    };
}
