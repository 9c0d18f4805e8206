package com.melverel.cloudoffice.UI.Me.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group details plus response status; times are stored in milliseconds.
 */
public class GroupInfo {
    private String userId;
    private String gid;
    private String gpName;
    private String avatar;
    private int member;
    private int manager;
    private String proxyName;
    private String proxyTel;
    private String serviceDate;
    private int total;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(String ownerUid) {
        this.ownerUid = ownerUid;
    }

    public String getOwnerUsername() {
        return ownerUsername;
    }

    public void setOwnerUsername(String ownerUsername) {
        this.ownerUsername = ownerUsername;
    }

    private long endTime;

    private String ownerUid;
    private String ownerUsername;

    private boolean success;
    private int code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGpName() {
        return gpName;
    }

    public void setGpName(String gpName) {
        this.gpName = gpName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }

    public String getProxyName() {
        return proxyName;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    /** The number to call for the group is its service contact's number. */
    public String getPhone() {
        return proxyTel;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setCostLog(String costLog) {
        this.costLog = costLog;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getLeavingsDays() {
        return leavingsDays;
    }

    public void setLeavingsDays(String leavingsDays) {
        this.leavingsDays = leavingsDays;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getLeavingsTime() {
        return leavingsTime;
    }

    public void setLeavingsTime(String leavingsTime) {
        this.leavingsTime = leavingsTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private int vip;
    private String costLog;
    private String location;
    private String trade;
    private String areaId;
    private String tradeId;

    private String leavingsDays;
    private String memberCount;
    private String leavingsTime;
    private long createTime;

    /**
     * Throws JSONException only when the top-level string is not valid JSON; a missing data object
     * leaves every group field at its default.
     */
    public static GroupInfo parseGroupInfo(String jsonString) throws JSONException {
        GroupInfo info = new GroupInfo();
        JSONObject json = new JSONObject(jsonString);
        // Only a state of 1 means success.
        info.setSuccess(json.optInt("state") == 1);
        info.setCode(json.optInt("code"));
        info.setMessage(json.optString("message"));
        info.setUserId(json.optString("user_id"));
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            info.setGid(data.optString("gid"));
            info.setGpName(data.optString("gp_name"));
            info.setAvatar(data.optString("avatar"));
            info.setMember(data.optInt("is_member"));
            info.setManager(data.optInt("is_manager"));
            info.setProxyName(data.optString("proxy_name"));
            info.setProxyTel(data.optString("proxy_tel"));
            info.setServiceDate(data.optString("service_date"));
            info.setTotal(data.optInt("total"));
            info.setVip(data.optInt("vip"));
            info.setCostLog(data.optString("cost_log"));
            info.setLocation(data.optString("location"));
            info.setTrade(data.optString("trade"));
            info.setAreaId(data.optString("area_id"));
            info.setTradeId(data.optString("trade_id"));
            info.setOwnerUid(data.optString("owner_uid"));
            info.setOwnerUsername(data.optString("owner_username"));
            // Seconds are converted to milliseconds: 1600000000 becomes 1600000000000. A missing
            // end_time gives 0.
            info.setEndTime(data.optLong("end_time") * 1000);
            info.setLeavingsDays(data.optString("leavings_days"));
            info.setLeavingsTime(data.optString("leavings_time"));
            info.setMemberCount(data.optString("member_count"));
            // Converted the same way as end_time.
            info.setCreateTime(data.optLong("create_time") * 1000);
        }
        return info;
    }
}
