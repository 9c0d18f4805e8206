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

    public boolean isMobileBound() {
        return bindMobile;
    }

    /** -1 when unknown. */
    private int gender = -1;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Id of the account this one is linked to, the original-size face URL and the "configured"
     * flag, as kept by the account store (AccountMetadataMapper).
     */
    private String linkedUserId;
    private String originalFace;
    private boolean configured;
    /** Owner of the signed-in account and its validity; an account is valid until marked otherwise. */
    private String ownerId;
    private String ownerName;
    private boolean valid = true;

    public String getLinkedUserId() {
        return linkedUserId;
    }

    public void setLinkedUserId(String linkedUserId) {
        this.linkedUserId = linkedUserId;
    }

    public String getOriginalFace() {
        return originalFace;
    }

    public void setOriginalFace(String originalFace) {
        this.originalFace = originalFace;
    }

    public String getSmallFace() {
        return faceS;
    }

    public void setSmallFace(String face) {
        this.faceS = face;
    }

    public String getMediumFace() {
        return faceM;
    }

    public void setMediumFace(String face) {
        this.faceM = face;
    }

    public String getLargeFace() {
        return faceL;
    }

    public void setLargeFace(String face) {
        this.faceL = face;
    }

    public boolean isConfigured() {
        return configured;
    }

    public void setConfigured(boolean configured) {
        this.configured = configured;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    /** The cookie header built from the response ("k=v;" per entry). */
    public String getCookies() {
        return cookie;
    }

    /** The account's numeric id, as the request cipher and the "uid" fields read it: the user id. */
    public String getAccountName() {
        return userId;
    }

    /** 是否设置了安全密钥 */
    private boolean secretKeySet;

    public boolean isSecretKeySet() {
        return secretKeySet;
    }

    public void setSecretKeySet(boolean secretKeySet) {
        this.secretKeySet = secretKeySet;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
