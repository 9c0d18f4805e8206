package com.melverel.account.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Account security settings read from the server response by parse() and passed between components
 * as a Parcelable.
 */
public class SecurityInfo extends BaseResponse implements Parcelable {
    private String safeMobile;
    private String mobile;
    private String country;
    private int countryCode;
    private boolean twoStepSwitch;
    private String mobileBindMessage;

    private String weChatUserName;
    private String qqNickName;
    private boolean secretKeySwitch;
    private boolean secretKeyOld;
    private String unbindMsg;
    private String PwdMsg;
    private int mobileBindRemainDay;
    private int unbindDay;
    private boolean isSetPwd;

    public SecurityInfo() {
    }

    public boolean hasSafeMobile() {
        return !TextUtils.isEmpty(safeMobile);
    }

    public boolean isTwoStepSwitch() {
        return twoStepSwitch;
    }

    public boolean hasWeChatUserName() {
        return !TextUtils.isEmpty(weChatUserName);
    }

    /**
     * Zero or a negative count of remaining days counts as finished, so a missing "bind_day"
     * (parsed as 0) reads as finished.
     */
    public boolean isMobileBindFinished() {
        return mobileBindRemainDay <= 0;
    }

    public boolean isUnbindFinished() {
        return unbindDay <= 0;
    }

    public String getSafeMobile() {
        return safeMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCountry() {
        return country;
    }

    /** 国家(地区)的 ISO 代码，即 country */
    public String getCountryIso() {
        return country;
    }

    public int getCountryCode() {
        return countryCode;
    }

    /** The secret key is switched on ("secret_key"). */
    public boolean hasSecretKey() {
        return secretKeySwitch;
    }

    /**
     * As the other screens decide before asking for the key: an old-style key ("secret_key_old")
     * is not validated again.
     */
    public boolean isVerified() {
        return secretKeyOld;
    }

    public boolean hasQqNickName() {
        return !TextUtils.isEmpty(qqNickName);
    }

    public String getQqNickName() {
        return qqNickName;
    }

    public void setQqNickName(String qqNickName) {
        this.qqNickName = qqNickName;
    }

    public String getWeChatUserName() {
        return weChatUserName;
    }

    public void setWeChatUserName(String weChatUserName) {
        this.weChatUserName = weChatUserName;
    }

    public void setTwoStepSwitch(boolean twoStepSwitch) {
        this.twoStepSwitch = twoStepSwitch;
    }


    public String getMobileBindMessage() {
        return mobileBindMessage;
    }

    public boolean isSecretKeySwitch() {
        return secretKeySwitch;
    }

    public String getUnbindMsg() {
        return unbindMsg;
    }

    public boolean isSetPwd() {
        return isSetPwd;
    }

    public void setSetPwd(boolean setPwd) {
        isSetPwd = setPwd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.safeMobile);
        dest.writeString(this.mobile);
        dest.writeString(this.country);
        dest.writeInt(this.countryCode);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.twoStepSwitch ? (byte) 1 : (byte) 0);
        dest.writeString(this.weChatUserName);
        dest.writeInt(this.mobileBindRemainDay);
        dest.writeString(this.mobileBindMessage);
        dest.writeByte(this.secretKeySwitch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.secretKeyOld ? (byte) 1 : (byte) 0);
        dest.writeInt(this.unbindDay);
        dest.writeString(this.unbindMsg);
        dest.writeByte(this.isSetPwd ? (byte) 1 : (byte) 0);
        dest.writeString(this.PwdMsg);
        dest.writeString(this.qqNickName);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Fields of BaseResponse are not
     * written or read here, so they come back at their defaults.
     */
    protected SecurityInfo(Parcel in) {
        this.safeMobile = in.readString();
        this.mobile = in.readString();
        this.country = in.readString();
        this.countryCode = in.readInt();
        this.twoStepSwitch = in.readByte() != 0;
        this.weChatUserName = in.readString();
        this.mobileBindRemainDay = in.readInt();
        this.mobileBindMessage = in.readString();
        this.secretKeySwitch = in.readByte() != 0;
        this.secretKeyOld = in.readByte() != 0;
        this.unbindDay = in.readInt();
        this.unbindMsg = in.readString();
        this.isSetPwd = in.readByte() != 0;
        this.PwdMsg = in.readString();
        this.qqNickName = in.readString();
    }

    public static final Creator<SecurityInfo> CREATOR = new Creator<SecurityInfo>() {
        @Override
        public SecurityInfo createFromParcel(Parcel source) {
            return new SecurityInfo(source);
        }

        @Override
        public SecurityInfo[] newArray(int size) {
            return new SecurityInfo[size];
        }
    };


    public boolean isSecretKeyOld() {
        return secretKeyOld;
    }

    public void setSecretKeyOld(boolean secretKeyOld) {
        this.secretKeyOld = secretKeyOld;
    }

    public void setSecretKeySwitch(boolean secretKeySwitch) {
        this.secretKeySwitch = secretKeySwitch;
    }

    public String getPwdMsg() {
        return PwdMsg;
    }

    public void setPwdMsg(String pwdMsg) {
        PwdMsg = pwdMsg;
    }

    /**
     * Never returns null. Malformed JSON is caught and logged, and a failed state or a missing
     * "data" object leaves every field at its default.
     */
    public static SecurityInfo parse(String response) {
        SecurityInfo info = new SecurityInfo();
        try {
            JSONObject root = new JSONObject(response);
            BaseResponse.parseCommon(info, root);
            if (info.isState()) {
                JSONObject data = root.optJSONObject("data");
                if (data != null) {
                    JSONObject wechat = data.optJSONObject("wechat");
                    if (wechat != null) {
                        info.weChatUserName = wechat.optString("nick_name");
                    }
                    JSONObject qq = data.optJSONObject("qq");
                    if (qq != null) {
                        info.setQqNickName(qq.optString("nick_name"));
                    }

                    info.safeMobile = data.optString("safe_mobile");
                    info.mobile = data.optString("mobile");
                    info.country = data.optString("country");
                    info.countryCode = data.optInt("country_code");
                    // Only the value 1 turns a switch on; a missing key, 0 or any other number
                    // means off.
                    info.twoStepSwitch = data.optInt("two_step") == 1;
                    info.mobileBindRemainDay = data.optInt("bind_day");
                    info.mobileBindMessage = data.optString("bind_msg");
                    info.secretKeySwitch = data.optInt("secret_key") == 1;
                    info.secretKeyOld = data.optInt("secret_key_old") == 1;
                    // The keys here are spelled "ubind_day" and "ubind_msg" and must match the
                    // server's spelling, not the field names.
                    info.unbindDay = data.optInt("ubind_day");
                    info.unbindMsg = data.optString("ubind_msg");
                    info.isSetPwd = data.optInt("set_pwd") == 1;
                    info.setPwdMsg(data.optString("set_pwd_msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

}
