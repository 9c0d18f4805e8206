package com.melverel.cloudoffice.UI.user.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.login.PasswordLoginParams;
import com.melverel.login.PasswordResetParams;
import com.melverel.login.ValidateCodeParams;

/**
 * 登录凭证
 */

public class LoginCredentials implements Parcelable {
    public static final String KEY_LOGIN_ACCOUNT = "login_account";
    public static final String KEY_LOGIN_PASSWORD = "login_password";
    /**
     * 是否使用缓存数据进行静默、自动登录
     */
    @Deprecated
    public boolean useCache;
    /**
     * 登录账号
     */
    public String account;
    /**
     * 登录密码
     */
    public String password;
    public String country;

    public LoginCredentials(String account, String password,String country) {
        this.account = account;
        this.password = password;
        this.country = country;
    }
    /**
     * The three params constructors copy the same three values, and they leave useCache false.
     */
    public LoginCredentials(PasswordLoginParams p) {
        this.account = p.getAccount();
        this.password = p.getPassword();
        this.country = p.getCountry();
    }
    public LoginCredentials(ValidateCodeParams p) {
        this.account = p.getAccount();
        this.password = p.getPassword();
        this.country = p.getCountry();
    }
    public LoginCredentials(PasswordResetParams p) {
        this.account = p.getAccount();
        this.password = p.getPassword();
        this.country = p.getCountry();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.useCache ? (byte) 1 : (byte) 0);
        dest.writeString(this.account);
        dest.writeString(this.password);
        dest.writeString(this.country);

    }

    /**
     * An empty instance has null strings and useCache false.
     */
    public LoginCredentials() {
    }

    protected LoginCredentials(Parcel in) {
        // Any nonzero byte reads back as true; writeToParcel writes only 0 or 1.
        this.useCache = in.readByte() != 0;
        this.account = in.readString();
        this.password = in.readString();
        this.country = in.readString();
    }

    public static final Creator<LoginCredentials> CREATOR = new Creator<LoginCredentials>() {
        @Override
        public LoginCredentials createFromParcel(Parcel source) {
            return new LoginCredentials(source);
        }

        @Override
        public LoginCredentials[] newArray(int size) {
            return new LoginCredentials[size];
        }
    };
}
