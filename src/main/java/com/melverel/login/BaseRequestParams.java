package com.melverel.login;

import android.os.Parcel;
import android.text.TextUtils;

import com.melverel.account.model.CountryCode;
import com.melverel.account.model.OAuthToken;
import com.melverel.util2.AuthHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values of one account request (login, register, bind ...). buildParams() turns them into the
 * form fields the account server takes: the account, then what the subclass adds in fillParams.
 */
public abstract class BaseRequestParams {

    protected String account;

    protected String password;

    /** ISO code of the country of the mobile number, e.g. "CN". */
    protected String country;

    protected CountryCode countryCode;

    protected String verificationCode;

    protected OAuthToken authInfo;

    protected BaseRequestParams() {
    }

    public BaseRequestParams(String account) {
        this.account = account;
    }

    protected BaseRequestParams(BaseRequestParams other) {
        if (other != null) {
            this.account = other.account;
            this.password = other.password;
            this.country = other.country;
            this.countryCode = other.countryCode;
            this.verificationCode = other.verificationCode;
            this.authInfo = other.authInfo;
        }
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /** The country of the account, as the account check takes it. */
    public String getAreaCode() {
        return country;
    }

    public CountryCode getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
        if (countryCode != null && TextUtils.isEmpty(country)) {
            this.country = countryCode.ios2;
        }
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public OAuthToken getAuthInfo() {
        return authInfo;
    }

    /**
     * The form fields of the request: "account" when set, then the subclass's fields.
     */
    public Map<String, String> buildParams() {
        Map<String, String> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(account)) {
            map.put("account", account);
        }
        fillParams(map);
        return map;
    }

    protected abstract void fillParams(Map<String, String> map);

    /** Puts the common values that are set: the encrypted password, country and code. */
    protected void putCommon(Map<String, String> map) {
        if (!TextUtils.isEmpty(password)) {
            map.put("passwd", AuthHelper.encryptText(password));
        }
        if (!TextUtils.isEmpty(country)) {
            map.put("country", country);
        }
        if (!TextUtils.isEmpty(verificationCode)) {
            map.put("code", verificationCode);
        }
    }

    /** Puts the platform token fields of authInfo when it is set. */
    protected static void putToken(Map<String, String> map, OAuthToken token) {
        if (token == null) {
            return;
        }
        if (!TextUtils.isEmpty(token.platform)) {
            map.put("platform", token.platform);
        }
        if (!TextUtils.isEmpty(token.openId)) {
            map.put("openid", token.openId);
        }
        if (!TextUtils.isEmpty(token.accessToken)) {
            map.put("access_token", token.accessToken);
        }
        if (token.expireTime > 0) {
            map.put("expires_in", String.valueOf(token.expireTime));
        }
        if (!TextUtils.isEmpty(token.refreshToken)) {
            map.put("refresh_token", token.refreshToken);
        }
    }

    protected void writeBase(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(password);
        dest.writeString(country);
        dest.writeParcelable(countryCode, flags);
        dest.writeString(verificationCode);
        dest.writeParcelable(authInfo, flags);
    }

    protected void readBase(Parcel in) {
        account = in.readString();
        password = in.readString();
        country = in.readString();
        countryCode = in.readParcelable(CountryCode.class.getClassLoader());
        verificationCode = in.readString();
        authInfo = in.readParcelable(OAuthToken.class.getClassLoader());
    }
}
