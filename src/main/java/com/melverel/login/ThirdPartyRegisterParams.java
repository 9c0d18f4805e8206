/*
 * Collects what binding or registering a third-party login needs: a mobile number with its country
 * and SMS code, the platform token, the nickname and face from the user profile, and a register
 * flag. fillParams writes them in the order mobile, common fields, token, profile, then the flag,
 * after buildParams has put the account. As a Parcelable, its own fields follow the base ones in a
 * fixed order that writeToParcel and the Parcel constructor must share.
 */
package com.melverel.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.WechatUserInfo;

import java.util.Map;

/**
 * Binds a third-party authorization (with the platform's user profile) to a mobile account, or
 * registers one: the mobile, its country, the SMS code, the token and the profile.
 */
public class ThirdPartyRegisterParams extends BaseRequestParams implements Parcelable {

    private WechatUserInfo userProfile;

    private String accessToken;

    private String mobile;

    private String smsCode;

    /** Whether the account is created when the mobile has none. */
    private boolean register;

    /**
     * The mobile serves both as account and as mobile, so both fields are sent; the code is kept
     * as smsCode and also as the verificationCode that putCommon sends as "code".
     */
    public ThirdPartyRegisterParams(String mobile, String country, String code, OAuthToken authInfo, WechatUserInfo userProfile) {
        super(mobile);
        this.mobile = mobile;
        this.country = country;
        this.smsCode = code;
        this.verificationCode = code;
        this.authInfo = authInfo;
        this.userProfile = userProfile;
    }

    /**
     * Without a mobile, the account, country and code stay null, so only the token, the profile
     * and, when register is true, register=1 are sent.
     */
    public ThirdPartyRegisterParams(OAuthToken authInfo, WechatUserInfo userProfile, boolean register) {
        this.authInfo = authInfo;
        this.userProfile = userProfile;
        this.register = register;
    }

    public WechatUserInfo getUserProfile() {
        return userProfile;
    }

    @Override
    protected void fillParams(Map<String, String> map) {
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        putCommon(map);
        putToken(map, authInfo);
        if (!TextUtils.isEmpty(accessToken)) {
            map.put("access_token", accessToken);
        }
        // A null profile adds neither nickname nor face.
        if (userProfile != null) {
            if (!TextUtils.isEmpty(userProfile.nickName)) {
                map.put("nickname", userProfile.nickName);
            }
            if (!TextUtils.isEmpty(userProfile.faceL)) {
                map.put("face", userProfile.faceL);
            }
        }
        if (register) {
            map.put("register", "1");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBase(dest, flags);
        dest.writeParcelable(userProfile, flags);
        dest.writeString(accessToken);
        dest.writeString(mobile);
        dest.writeString(smsCode);
        // The boolean is stored as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte(register ? (byte) 1 : (byte) 0);
    }

    protected ThirdPartyRegisterParams(Parcel in) {
        readBase(in);
        userProfile = in.readParcelable(WechatUserInfo.class.getClassLoader());
        accessToken = in.readString();
        mobile = in.readString();
        smsCode = in.readString();
        register = in.readByte() != 0;
    }

    public static final Creator<ThirdPartyRegisterParams> CREATOR = new Creator<ThirdPartyRegisterParams>() {
        @Override
        public ThirdPartyRegisterParams createFromParcel(Parcel source) {
            return new ThirdPartyRegisterParams(source);
        }

        @Override
        public ThirdPartyRegisterParams[] newArray(int size) {
            return new ThirdPartyRegisterParams[size];
        }
    };
}
