package com.melverel.account.model;

/**
 * Profile fields of a signed-in user, including a cookie string built from the response.
 */
public class UserProfile {
    private String userId;
    private String userName;
    private String email;
    private String mobile;
    private String country;
    /**
     * 是否绑定了手机号
     */
    private boolean bindMobile;
    /**
     * 是否修改过密码
     */
    private boolean changePassword;
    /**
     * Face URLs in small, medium and large sizes, set only when the response has a "face" object.
     */
    private String faceS;
    private String faceM;
    private String faceL;

    /**
     * Cookie header form "k=v;" per entry, or null when the response has no cookie object.
     */
    private String cookie;


    public UserProfile() {

    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getFaceS() {
        return faceS;
    }

    public void setFaceS(String faceS) {
        this.faceS = faceS;
    }

    public String getFaceM() {
        return faceM;
    }

    public void setFaceM(String faceM) {
        this.faceM = faceM;
    }

    public String getFaceL() {
        return faceL;
    }

    public void setFaceL(String faceL) {
        this.faceL = faceL;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public boolean isChangePassword() {
        return changePassword;
    }

    public void setChangePassword(boolean changePassword) {
        this.changePassword = changePassword;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(boolean bindMobile) {
        this.bindMobile = bindMobile;
    }
}
