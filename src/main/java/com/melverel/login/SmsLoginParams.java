/*
 * Carries a bare access token, and for binding also a mobile number and its SMS code, as form
 * fields and as a Parcelable. The Parcel holds the base fields first and then accessToken, mobile
 * and smsCode, so writeToParcel and the Parcel constructor must keep the same order.
 */
package com.melverel.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Map;

/**
 * Login with a token from the QQ or one-tap authorization; binding adds the mobile number and the
 * SMS code sent to it.
 */
public class SmsLoginParams extends BaseRequestParams implements Parcelable {

    private String accessToken;

    private String mobile;

    private String smsCode;

    /**
     * With this constructor every field stays null, so buildParams gives an empty map until the
     * setters run.
     */
    public SmsLoginParams() {
    }

    public SmsLoginParams(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    @Override
    protected void fillParams(Map<String, String> map) {
        if (!TextUtils.isEmpty(accessToken)) {
            map.put("access_token", accessToken);
        }
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(smsCode)) {
            // When both smsCode and the base verificationCode are set, putCommon runs afterwards
            // and its value replaces this "code" entry.
            map.put("code", smsCode);
        }
        putCommon(map);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBase(dest, flags);
        dest.writeString(accessToken);
        dest.writeString(mobile);
        dest.writeString(smsCode);
    }

    protected SmsLoginParams(Parcel in) {
        readBase(in);
        accessToken = in.readString();
        mobile = in.readString();
        smsCode = in.readString();
    }

    /**
     * Lets Android rebuild the object from a Parcel through the protected constructor.
     */
    public static final Creator<SmsLoginParams> CREATOR = new Creator<SmsLoginParams>() {
        @Override
        public SmsLoginParams createFromParcel(Parcel source) {
            return new SmsLoginParams(source);
        }

        @Override
        public SmsLoginParams[] newArray(int size) {
            return new SmsLoginParams[size];
        }
    };
}
