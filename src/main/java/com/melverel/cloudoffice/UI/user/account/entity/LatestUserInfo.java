package com.melverel.cloudoffice.UI.user.account.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * 最新登录用户信息
 */
public class LatestUserInfo implements Parcelable {
    public static final String KEY_LATEST_USER_ACCOUNT = "latest_user_account";
    public static final String KEY_LATEST_USER_FACE = "latest_user_face";
    public static final String KEY_LATEST_GROUP_NAME = "latest_group_name";
    public static final String KEY_LATEST_GROUP_AVATAR = "latest_group_avatar";
    public static final String KEY_LOGIN_BY = "key_login_by";
    public static final int KEY_LOGIN_BY_115 = 1;
    public static final int KEY_LOGIN_BY_WE_CHAT = 2;

    //key_latest_mobile
    public static final String KEY_LATEST_MOBILE = "key_latest_mobile";
    public static final String KEY_LATEST_COUNTRY = "key_latest_country";
    public static final String KEY_LATEST_COUNTRY_CODE = "key_latest_country_code";
    public static final String KEY_LATEST_COUNTRY_NAME = "key_latest_country_name";

    public String account;
    public String face;
    public String groupName;
    public String groupAvatar;
    public int loginBy;

    /*--------------手机登录参数  start--------------*/
    private String country;
    private String countryCode;
    private String mobile;

    private String countryName;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /*--------------手机登录参数  end--------------*/


    public LatestUserInfo() {
        super();
    }

    /**
     * With a null account every field keeps its default, so isReady() returns false. The group and
     * phone-login fields are copied from differently named getters on the account exactly as
     * written here.
     */
    public LatestUserInfo(AccountManager2 account, int loginBy) {
        if (account != null) {
            this.account = account.getAccountName();
            // An absolute URL is kept as it is; any other value gets the face prefix put in front
            // of it.
            if (URLUtil.isValidUrl(account.getPrimaryDomain()))
                this.face = account.getPrimaryDomain();
            else
                this.face = account.getFacePrefix() + account.getPrimaryDomain();
            AccountManager2.AccountGroup group = account.getCurrentGroup();
            // With no current group, groupName and groupAvatar stay null.
            if (group != null) {
                this.groupName = group.getAvatar();
                this.groupAvatar = group.getUrl();
            }
            this.loginBy = loginBy;
            // 手机登录
            this.mobile = account.getOwnerId();
            this.country = account.getOwnerName();
            this.countryCode = account.getIdcHost();
            this.countryName = account.getQrcodeHost();
        }
    }

    public String getAccount() {
        return account;
    }

    /**
     * Ready only when account and face are non-empty and loginBy is positive, as with
     * KEY_LOGIN_BY_115 (1) or KEY_LOGIN_BY_WE_CHAT (2).
     */
    public boolean isReady() {
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(face) && loginBy > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account);
        dest.writeString(this.face);
        dest.writeString(this.groupName);
        dest.writeString(this.groupAvatar);
        dest.writeInt(this.loginBy);
    }

    /**
     * Reads in the same order writeToParcel writes. Country, countryCode, mobile and countryName
     * stay null after unparcelling.
     */
    protected LatestUserInfo(Parcel in) {
        this.account = in.readString();
        this.face = in.readString();
        this.groupName = in.readString();
        this.groupAvatar = in.readString();
        this.loginBy = in.readInt();
    }

    public static final Parcelable.Creator<LatestUserInfo> CREATOR = new Parcelable.Creator<LatestUserInfo>() {
        public LatestUserInfo createFromParcel(Parcel source) {
            return new LatestUserInfo(source);
        }

        public LatestUserInfo[] newArray(int size) {
            return new LatestUserInfo[size];
        }
    };
}
