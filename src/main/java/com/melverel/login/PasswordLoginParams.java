/*
 * Holds the account and password for a password login and turns them, with the common fields and
 * the token fields, into form fields. It moves between Android components as a Parcelable that
 * writes and reads only the base fields, in the base class's order.
 */
package com.melverel.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

/**
 * Login with account (or mobile) and password; a verification code is added after a check.
 */
public class PasswordLoginParams extends BaseRequestParams implements Parcelable {

    public PasswordLoginParams(String account, String password) {
        super(account);
        this.password = password;
    }

    public PasswordLoginParams(PasswordLoginParams other) {
        super(other);
    }

    @Override
    protected void fillParams(Map<String, String> map) {
        // Password, country and code come before the platform token fields, so the form order is
        // account, passwd, country, code, then platform, openid and the rest.
        putCommon(map);
        putToken(map, authInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBase(dest, flags);
    }

    protected PasswordLoginParams(Parcel in) {
        readBase(in);
    }

    public static final Creator<PasswordLoginParams> CREATOR = new Creator<PasswordLoginParams>() {
        @Override
        public PasswordLoginParams createFromParcel(Parcel source) {
            return new PasswordLoginParams(source);
        }

        @Override
        public PasswordLoginParams[] newArray(int size) {
            return new PasswordLoginParams[size];
        }
    };
}
