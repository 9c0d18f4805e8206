/*
 * Holds a login attempt's inputs, turns them into request parameters, and can be passed between
 * components as a Parcelable. fillParams writes the password digest, the optional country and the
 * validation code. For a third-party login it also writes the account under is_ologin.
 * writeToParcel and the Parcel constructor must keep the same field order, because fields are read
 * back by position.
 */
package com.melverel.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.OAuthToken;
import com.melverel.util2.AuthHelper;

import java.util.Map;

public class LoginRequest extends BaseRequestParams implements Parcelable {

    private String password;

    private String country;

    private String validateCode;

    /**
     * Carried through the parcel only; fillParams does not read it.
     */
    private boolean third;

    /**
     * When non-null, fillParams treats the login as third-party: it sends a random password digest
     * and adds the account as is_ologin.
     */
    private OAuthToken thirdAuthInfo;

    private boolean isLoginException;

    public LoginRequest(String loginName) {
        super(loginName);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getPassword() {
        return password;
    }

    public String getCountry() {
        return country;
    }

    public OAuthToken getThirdAuthInfo() {
        return thirdAuthInfo;
    }

    public void setThirdAuthInfo(OAuthToken thirdAuthInfo) {
        this.thirdAuthInfo = thirdAuthInfo;
    }

    public boolean isLoginException() {
        return isLoginException;
    }

    public void setLoginException(boolean isLoginException) {
        this.isLoginException = isLoginException;
    }

    @Override
    protected void fillParams(Map<String, String> map) {
        MethodBeat.i(34220);
        // For a third-party login the stored password is ignored. Instead, a fresh 10-character
        // random string with upper case, lower case and digits all enabled goes through
        // encryptText, which returns its Sha1Util digest.
        if (thirdAuthInfo != null) {
            map.put("passwd", AuthHelper.encryptText(AuthHelper.randomString(10, true, true, true)));
        } else {
            map.put("passwd", AuthHelper.encryptText(password));
        }
        // country is sent only when non-empty, but code is put even when validateCode is null.
        if (!TextUtils.isEmpty(country)) {
            map.put("country", country);
        }
        map.put("code", validateCode);
        if (thirdAuthInfo != null) {
            map.put("is_ologin", getAccount());
        }
        MethodBeat.o(34220);
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(34221);
        dest.writeString(this.password);
        dest.writeString(this.country);
        dest.writeString(this.validateCode);
        dest.writeByte(this.third ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.thirdAuthInfo, flags);
        dest.writeByte(this.isLoginException ? (byte) 1 : (byte) 0);
        // account belongs to BaseRequestParams; it is written last and read last.
        dest.writeString(this.account);
        MethodBeat.o(34221);
    }

    /**
     * Reads in exactly the write order: password, country, validateCode, third, thirdAuthInfo,
     * isLoginException, account. Each boolean travels as one byte, where any nonzero value means
     * true.
     */
    protected LoginRequest(Parcel in) {
        MethodBeat.i(34222);
        this.password = in.readString();
        this.country = in.readString();
        this.validateCode = in.readString();
        this.third = in.readByte() != 0;
        // OAuthToken's class loader lets the nested Parcelable be rebuilt.
        this.thirdAuthInfo = in.readParcelable(OAuthToken.class.getClassLoader());
        this.isLoginException = in.readByte() != 0;
        this.account = in.readString();
        MethodBeat.o(34222);
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<LoginRequest> CREATOR = new Creator<LoginRequest>() {
        @Override
        public LoginRequest createFromParcel(Parcel source) {
            MethodBeat.i(34185);
            LoginRequest loginRequest = new LoginRequest(source);
            MethodBeat.o(34185);
            return loginRequest;
        }

        @Override
        public LoginRequest[] newArray(int size) {
            MethodBeat.i(34186);
            LoginRequest[] loginRequests = new LoginRequest[size];
            MethodBeat.o(34186);
            return loginRequests;
        }
    };
}
