package com.melverel.cloudoffice.UI.Me.entity.location;

import com.melverel.cloudoffice.Base.response.AbstractJsonParser;

import org.json.JSONObject;

/**
 * One attendance (check-in) record parsed from a JSON object; missing keys become 0, 0.0 or an
 * empty string.
 */
public class AttendanceRecord2 extends AbstractJsonParser {

    private int aid;//考勤ID


    private int gid;//组织ID

    private int userId;//员工id

    private String adate;//签到日期

    private int atime;//签到时间

    private int atype;//签到类型


    private String ip;//IP地址

    private int ipTip;//IP提示

    private String dev;//外部手机、电脑

    private String devDetail;//设备那里

    private int devTip;//设备提示

    private String net;//上网类型

    private String appVersion ;//app版本

    private double longitude;//经度

    private double latitude;//纬度

    private String address;//地址

    private int addressTip;//地址提示

    private String atimeTip;//atime提示

    private String atimeDo;//atime属于上班或下班

    private String atimeNormal;//atime正常与不正常

    @Override
    protected Object parseObject(JSONObject json) {
        return fromJson(json);
    }

    protected AttendanceRecord2 fromJson(JSONObject json) {
        AttendanceRecord2 record2 = new AttendanceRecord2();
        record2.setAid(json.optInt("aid"));
        record2.setGid(json.optInt("gid"));
        // The JSON key is "user_id" while the field is userId; the other multi-word keys also use
        // underscores.
        record2.setUserId(json.optInt("user_id"));
        record2.setAdate(json.optString("adate"));
        // The time is read as an int here, while AttendanceTimeInfo reads its time as a long.
        record2.setAtime(json.optInt("atime"));
        record2.setAtype(json.optInt("atype"));
        record2.setIp(json.optString("ip"));
        record2.setIpTip(json.optInt("ip_tip"));
        record2.setDev(json.optString("dev"));
        record2.setDevDetail(json.optString("dev_detail"));
        record2.setDevTip(json.optInt("dev_tip"));
        record2.setNet(json.optString("net"));
        record2.setAppVersion(json.optString("app_version"));
        // optDouble yields NaN, not 0, when the key is missing or not numeric, so callers must
        // check for NaN before using the coordinates.
        record2.setLongitude(json.optDouble("longitude"));
        record2.setLatitude(json.optDouble("latitude"));
        record2.setAddress(json.optString("address"));
        record2.setAddressTip(json.optInt("address_tip"));
        record2.setAtimeTip(json.optString("atime_tip"));
        record2.setAtimeDo(json.optString("atime_do"));
        record2.setAtimeNormal(json.optString("atime_normal"));
        return record2;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAdate(String adate) {
        this.adate = adate;
    }

    public void setAtime(int atime) {
        this.atime = atime;
    }

    public int getAtype() {
        return atype;
    }

    public void setAtype(int atype) {
        this.atype = atype;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIpTip() {
        return ipTip;
    }

    public void setIpTip(int ipTip) {
        this.ipTip = ipTip;
    }

    public String getDev() {
        return dev;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public void setDevDetail(String devDetail) {
        this.devDetail = devDetail;
    }

    public int getDevTip() {
        return devTip;
    }

    public void setDevTip(int devTip) {
        this.devTip = devTip;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddressTip() {
        return addressTip;
    }

    public void setAddressTip(int addressTip) {
        this.addressTip = addressTip;
    }

    public void setAtimeTip(String atimeTip) {
        this.atimeTip = atimeTip;
    }

    public String getAtimeDo() {
        return atimeDo;
    }

    public void setAtimeDo(String atimeDo) {
        this.atimeDo = atimeDo;
    }

    public String getAtimeNormal() {
        return atimeNormal;
    }

    public void setAtimeNormal(String atimeNormal) {
        this.atimeNormal = atimeNormal;
    }
}
