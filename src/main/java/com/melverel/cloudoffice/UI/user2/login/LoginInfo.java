package com.melverel.cloudoffice.UI.user2.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.login.PasswordLoginParams;
import com.melverel.login.SmsLoginParams;
import com.melverel.login.ThirdPartyRegisterParams;

/**
 * Login state carried between screens. Parcel order in writeToParcel and the Parcel constructor
 * must stay identical, or fields shift into the wrong slots.
 */
public class LoginInfo implements Parcelable {
  private String mobile, country, verificationCode, cookie;
  private PasswordLoginParams normalLoginParameters;
  private ThirdPartyRegisterParams thirdBindParameters;
  private SmsLoginParams qqLoginParameters;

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

  public String getVerificationCode() {
    return verificationCode;
  }

  public void setVerificationCode(String verificationCode) {
    this.verificationCode = verificationCode;
  }

  public String getCookie() {
    return cookie;
  }

  /** The verification code entered for the mobile number (same as getVerificationCode). */
  public String getCode() {
    return verificationCode;
  }

  /** The account typed for a password login; the mobile number otherwise. */
  public String getAccount() {
    return normalLoginParameters != null ? normalLoginParameters.getAccount() : mobile;
  }

  /** The password of a password login, or null. */
  public String getPassword() {
    return normalLoginParameters != null ? normalLoginParameters.getPassword() : null;
  }

  public PasswordLoginParams getLoginParams() {
    return normalLoginParameters;
  }

  public boolean isPasswordLogin() {
    return hasNormalLogin();
  }

  public PasswordLoginParams getNormalLoginParameters() {
    return normalLoginParameters;
  }

  public void setNormalLoginParameters(PasswordLoginParams normalLoginParameters) {
    this.normalLoginParameters = normalLoginParameters;
  }

  public void setThirdBindParameters(ThirdPartyRegisterParams thirdBindParameters) {
    this.thirdBindParameters = thirdBindParameters;
  }

  public ThirdPartyRegisterParams getThirdBindParameters() {
    return thirdBindParameters;
  }

  public SmsLoginParams getQqLoginParameters() {
    return qqLoginParameters;
  }

  public void setQqLoginParameters(SmsLoginParams qqLoginParameters) {
    this.qqLoginParameters = qqLoginParameters;
  }

  public boolean hasNormalLogin() {
    return normalLoginParameters != null;
  }

  public boolean hasThirdBind() {
    return thirdBindParameters != null;
  }

  public boolean hasQqLogin() {
    return qqLoginParameters != null;
  }

  /**
   * The third-party login params are not counted here, so an instance holding only those still
   * reports empty.
   */
  public boolean isEmpty() {
    return normalLoginParameters == null && thirdBindParameters == null;
  }

  public LoginInfo() {
  }

  /**
   * Copies only the cookie and a new copy of the password params; mobile, country, verification
   * code and the other params are left null.
   */
  public LoginInfo(LoginInfo info) {
    MethodBeat.i(41901);
    this.cookie = info.getCookie();
    if (info.normalLoginParameters != null){
      this.normalLoginParameters = new PasswordLoginParams(info.normalLoginParameters);
    }
    MethodBeat.o(41901);
  }

  public LoginInfo(String cookie) {
    this.cookie = cookie;
  }


  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    MethodBeat.i(41902);
    dest.writeString(this.mobile);
    dest.writeString(this.country);
    dest.writeString(this.verificationCode);
    dest.writeString(this.cookie);
    dest.writeParcelable(this.normalLoginParameters, flags);
    dest.writeParcelable(this.thirdBindParameters, flags);
    dest.writeParcelable(this.qqLoginParameters, flags);
    MethodBeat.o(41902);
  }

  protected LoginInfo(Parcel in) {
    MethodBeat.i(41903);
    this.mobile = in.readString();
    this.country = in.readString();
    this.verificationCode = in.readString();
    this.cookie = in.readString();
    // Each nested parcelable uses its own class loader so it can be rebuilt outside the system
    // class loader; any of them may read back as null.
    this.normalLoginParameters = in.readParcelable(PasswordLoginParams.class.getClassLoader());
    this.thirdBindParameters = in.readParcelable(ThirdPartyRegisterParams.class.getClassLoader());
    this.qqLoginParameters = in.readParcelable(SmsLoginParams.class.getClassLoader());
    MethodBeat.o(41903);
  }

  public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
    @Override public LoginInfo createFromParcel(Parcel source) {
      MethodBeat.i(41900);
      LoginInfo info = parse(source);
      MethodBeat.o(41900);
      return info;
    }

    public LoginInfo parse(Parcel source) {
      MethodBeat.i(41898);
      LoginInfo info = new LoginInfo(source);
      MethodBeat.o(41898);
      return info;
    }

    @Override public LoginInfo[] newArray(int size) {
      MethodBeat.i(41899);
      LoginInfo[] infos = create(size);
      MethodBeat.o(41899);
      return infos;
    }

    public LoginInfo[] create(int size) {
      return new LoginInfo[size];
    }
  };
}
