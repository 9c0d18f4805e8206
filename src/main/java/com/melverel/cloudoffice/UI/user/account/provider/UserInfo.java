package com.melverel.cloudoffice.UI.user.account.provider;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Account profile parsed from server JSON; missing string keys become "" and missing numbers
 * become 0.
 */
public class UserInfo {
    private String userId;
    private String userName;
    private String faceUrl;
    private int vip;
    private int gender;
    private String birthday;
    private String mobile;
    private String email;
    private String countryCode;
    private String countryName;

    UserInfo() {
    }

    public UserInfo(JSONObject json) {
        MethodBeat.i(68451);
        this.userId = json.optString("user_id");
        this.userName = json.optString("user_name");
        this.faceUrl = json.optString("face_l");
        // Masking keeps only the low 8 bits, so 257 becomes 1 and -1 becomes 255.
        this.vip = json.optInt("is_vip") & 255;
        this.gender = json.optInt("gender");
        this.birthday = json.optString("birthday");
        this.mobile = json.optString("mobile");
        this.email = json.optString("email");
        this.countryCode = json.optString("country_code");
        this.countryName = json.optString("country_name");
        MethodBeat.o(68451);
    }

    void setUserId(String userId) {
        this.userId = userId;
    }

    void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Unparsable or null input resets vip to 0 instead of keeping the previous value.
     */
    void setVipOrDefault(String value) {
        MethodBeat.i(68452);
        try {
            setVip(Integer.parseInt(value));
        } catch (Exception e) {
            setVip(0);
        }
        MethodBeat.o(68452);
    }

    void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Unlike setVipOrDefault, a bad value is ignored and the current gender stays unchanged.
     */
    void setGenderOrDefault(String value) {
        MethodBeat.i(68453);
        try {
            setGender(Integer.parseInt(value));
        } catch (Exception ignored) {
        }
        MethodBeat.o(68453);
    }

    void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    void setEmail(String email) {
        this.email = email;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getVip() {
        return vip;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * Nickname and small face kept by the account store, and the hosts and settings of the
     * account's server; they are not in the profile JSON, so they stay null (0) until set.
     */
    private String nickname;
    private String smallFace;
    private String host;
    private String secondaryDomain;
    private String language;
    private int cloudSpace;
    private String idcHost;
    private String qrcodeHost;

    public String getNickname() {
        return nickname;
    }

    void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSmallFace() {
        return smallFace;
    }

    void setSmallFace(String smallFace) {
        this.smallFace = smallFace;
    }

    public String getFace() {
        return faceUrl;
    }

    void setFace(String face) {
        setFaceUrl(face);
    }

    public int getVipType() {
        return vip;
    }

    public String getHost() {
        return host;
    }

    /** The user's face (face_l): the account's getPrimaryDomain hands it to its callers as the face. */
    public String getPrimaryDomain() {
        return faceUrl;
    }

    public void setPrimaryDomain(String primaryDomain) {
        setFaceUrl(primaryDomain);
    }

    public String getSecondaryDomain() {
        return secondaryDomain;
    }

    public String getLanguage() {
        return language;
    }

    public void setCloudSpace(int cloudSpace) {
        this.cloudSpace = cloudSpace;
    }

    public String getIdcHost() {
        return idcHost;
    }

    public String getQrcodeHost() {
        return qrcodeHost;
    }
}
