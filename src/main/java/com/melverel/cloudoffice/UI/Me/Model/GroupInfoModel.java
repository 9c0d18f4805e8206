package com.melverel.cloudoffice.UI.Me.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group info parsed from a JSON response; missing fields default to 0 or empty through the opt
 * getters.
 */
public class GroupInfoModel  {
    private boolean success;
    private int code;
    private String message;
    //gid
    private int gid;
    //gp_name
    private String gpName;
    //avatar
    private String avatar;
    //is_member
    private int isMember;
    //is_manager
    private int isManager;
    //proxy_name
    private String proxyName;
    //proxy_tel
    private String proxyTel;
    //service_date
    private String serviceDate;
    //total
    private int total;
    //vip
    private int vip;

    public GroupInfoModel() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setGpName(String gpName) {
        this.gpName = gpName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMember(int member) {
        isMember = member;
    }

    public void setManager(int manager) {
        isManager = manager;
    }

    public String getProxyName() {
        return proxyName;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public String getProxyTel() {
        return proxyTel;
    }

    public void setProxyTel(String proxyTel) {
        this.proxyTel = proxyTel;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Throws JSONException only when content is not a JSON object; success means state equals 1.
     */
    public static GroupInfoModel parse(String content) throws JSONException {
        GroupInfoModel model = new GroupInfoModel();
        JSONObject json = new JSONObject(content);

        boolean success = json.optInt("state") == 1;
        model.setSuccess(success);
        model.setCode(json.optInt("code"));
        model.setMessage(json.optString("message"));

        JSONObject dataObject = json.optJSONObject("data");
        // Without a data object only success, code and message are filled in, and the group fields
        // keep their defaults.
        if (null != dataObject) {
            model.setGid(dataObject.optInt("gid"));
            model.setGpName(dataObject.optString("gp_name"));
            model.setAvatar(dataObject.optString("avatar"));
            // is_member and is_manager are stored as raw integers, not booleans.
            model.setMember(dataObject.optInt("is_member"));
            model.setManager(dataObject.optInt("is_manager"));
            model.setProxyName(dataObject.optString("proxy_name"));
            model.setProxyTel(dataObject.optString("proxy_tel"));
            model.setServiceDate(dataObject.optString("service_date"));
            model.setTotal(dataObject.optInt("total"));
            model.setVip(dataObject.optInt("vip"));
        }
        return model;
    }
}
