package com.melverel.cloudoffice.UI.CommonUI.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * <li>Description:  扫码登录</li>
 * <li/>
 */
public class ScanLoginModel implements Parcelable{

    private boolean status;
    private String cancelText, tip_Text, icon, confirm_text, know_txt, cancel_url, do_url, doParams, cancelParams;
    private int type;

    //大屏设备字段
    private String deviceName;//设备名称
    private boolean isBigScreen;//是否是大屏设备

    private String trustTxt;//授权文字
    private boolean isTrustDevice;//是否是授权设备

    private String activateText;//已激活设备的激活文字
    private String activateUrl;//已激活设备的激活地址

    private String tipTextNew;//新提示语
    private long activationTime;//激活时间

    public ScanLoginModel() {
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }


    public String getTipText() {
        return tip_Text;
    }

    public void setTipText(String tip_Text) {
        this.tip_Text = tip_Text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getConfirmText() {
        return confirm_text;
    }

    public void setConfirmText(String confirm_text) {
        this.confirm_text = confirm_text;
    }

    public String getKnowTxt() {
        return know_txt;
    }

    public void setKnowTxt(String know_txt) {
        this.know_txt = know_txt;
    }

    public String getCancelUrl() {
        return cancel_url;
    }

    public void setCancelUrl(String cancel_url) {
        this.cancel_url = cancel_url;
    }


    public String getDoUrl() {
        return do_url;
    }

    public void setDoUrl(String do_url) {
        this.do_url = do_url;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getDoParams() {
        return doParams;
    }

    public void setDoParams(String doParams) {
        this.doParams = doParams;
    }

    public String getCancelParams() {
        return cancelParams;
    }

    public void setCancelParams(String cancelParams) {
        this.cancelParams = cancelParams;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isBigScreen() {
        return isBigScreen;
    }

    public void setBigScreen(boolean bigScreen) {
        isBigScreen = bigScreen;
    }

    public boolean isTrustDevice() {
        return isTrustDevice;
    }

    public void setTrustDevice(boolean trustDevice) {
        isTrustDevice = trustDevice;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getActivateText() {
        return activateText;
    }

    public void setActivateText(String activateText) {
        this.activateText = activateText;
    }

    public String getActivateUrl() {
        return activateUrl;
    }

    public void setActivateUrl(String activateUrl) {
        this.activateUrl = activateUrl;
    }

    public String getTipTextNew() {
        return tipTextNew;
    }

    public void setTipTextNew(String tipTextNew) {
        this.tipTextNew = tipTextNew;
    }

    public long getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(long activationTime) {
        this.activationTime = activationTime;
    }

    public String getTrustTxt() {
        return trustTxt;
    }

    public void setTrustTxt(String trustTxt) {
        this.trustTxt = trustTxt;
    }

    /** Whether the scanned login is still valid (the "status" flag). */
    public boolean isValid() {
        return status;
    }

    /** When the login was confirmed, in milliseconds (the activation time). */
    public long getTime() {
        return activationTime;
    }

    public String getTip() {
        return tip_Text;
    }

    /**
     * Missing string fields become empty strings and missing flags become false, so nothing set
     * here is null; the time is turned from seconds into milliseconds, e.g. 1700000000 becomes
     * 1700000000000.
     */
    public static ScanLoginModel fromJson(JSONObject scanObject) {
        MethodBeat.i(74505);
        ScanLoginModel result = new ScanLoginModel();
        result.setStatus(scanObject.optBoolean("status"));
        result.setCancelText(scanObject.optString("cancel_txt"));
        result.setTipText(scanObject.optString("tip_txt"));
        result.setIcon(scanObject.optString("icon"));
        result.setConfirmText(scanObject.optString("confirm_txt"));
        result.setKnowTxt(scanObject.optString("know_txt"));
        // Both action URLs pass through normalizeUrl, so they read as an empty string when absent.
        result.setDoUrl(normalizeUrl(scanObject.optString("do_url")));
        result.setCancelUrl(normalizeUrl(scanObject.optString("cancel_url")));
        result.setDoParams(scanObject.optString("do_params"));
        result.setCancelParams(scanObject.optString("cancel_params"));
        result.setType(scanObject.optInt("t"));
        result.setTipTextNew(scanObject.optString("tip_txt_new"));
        result.setActivateText(scanObject.optString("activate_txt"));
        result.setActivateUrl(scanObject.optString("activate_url"));
        result.setTrustDevice(scanObject.optBoolean("is_trusted"));
        result.setBigScreen(scanObject.optBoolean("is_tv"));
        result.setDeviceName(scanObject.optString("device_name"));
        result.setActivationTime(scanObject.optLong("time") * 1000L);
        result.setTrustTxt(scanObject.optString("trust_txt"));
        MethodBeat.o(74505);
        return result;
    }

    /**
     * <li>Description: 替换url中的客户端版本号 </li>
     *
     * @param url URL
     * @return 替换后的URL，url为空时返回空字符串
     */
    private static String normalizeUrl(String url) {
        MethodBeat.i(74506);
        if (!TextUtils.isEmpty(url)) {
            String replacedUrl = url.replace("android/5.0.1", "android/26.0.0");
            MethodBeat.o(74506);
            return replacedUrl;
        } else {
            MethodBeat.o(74506);
            return "";
        }
    }

    @Override
    public String toString() {
        MethodBeat.i(74507);
        final StringBuilder builder = new StringBuilder();
        builder.append("ScanLoginModel{")
                .append("type=").append(type)
                .append(", cancelText='").append(cancelText).append('\'')
                .append(", tip_Text='").append(tip_Text).append('\'')
                .append(", icon='").append(icon).append('\'')
                .append(", confirm_text='").append(confirm_text).append('\'')
                .append(", know_txt='").append(know_txt).append('\'')
                .append(", cancel_url='").append(cancel_url).append('\'')
                .append(", do_url='").append(do_url).append('\'')
                .append(", status=").append(status)
                .append(", doParams='").append(doParams).append('\'')
                .append(", cancelParams='").append(cancelParams).append('\'')
                .append(", isBigScreen=").append(isBigScreen)
                .append(", isTrustDevice=").append(isTrustDevice)
                .append(", deviceName='").append(deviceName).append('\'')
                .append(", activateText='").append(activateText).append('\'')
                .append(", activateUrl='").append(activateUrl).append('\'')
                .append(", tipTextNew='").append(tipTextNew).append('\'')
                .append(", activationTime=").append(activationTime)
                .append('}');
        String result = builder.toString();
        MethodBeat.o(74507);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(74508);
        dest.writeInt(this.type);
        dest.writeString(this.cancelText);
        dest.writeString(this.tip_Text);
        dest.writeString(this.icon);
        dest.writeString(this.confirm_text);
        dest.writeString(this.know_txt);
        dest.writeString(this.cancel_url);
        dest.writeString(this.do_url);
        // Booleans are stored as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeString(this.doParams);
        dest.writeString(this.cancelParams);
        dest.writeByte(this.isBigScreen?(byte) 1:(byte) 0);
        dest.writeByte(this.isTrustDevice?(byte) 1:(byte) 0);
        dest.writeString(this.deviceName);
        dest.writeString(this.activateText);
        dest.writeString(this.activateUrl);
        dest.writeString(this.tipTextNew);
        dest.writeLong(this.activationTime);
        dest.writeString(this.trustTxt);
        MethodBeat.o(74508);
    }

    public static final Creator<ScanLoginModel> CREATOR = new Creator<ScanLoginModel>() {
        @Override
        public ScanLoginModel createFromParcel(Parcel source) {
            MethodBeat.i(74502);
            ScanLoginModel scanLoginModel = new ScanLoginModel(source);
            MethodBeat.o(74502);
            return scanLoginModel;
        }

        @Override
        public ScanLoginModel[] newArray(int size) {
            return new ScanLoginModel[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel wrote them; any nonzero byte reads back as
     * true.
     */
    protected ScanLoginModel(Parcel in) {
        MethodBeat.i(74509);
        this.type = in.readInt();
        this.cancelText = in.readString();
        this.tip_Text = in.readString();
        this.icon = in.readString();
        this.confirm_text = in.readString();
        this.know_txt = in.readString();
        this.cancel_url = in.readString();
        this.do_url = in.readString();
        this.status = in.readByte() != 0;
        this.doParams = in.readString();
        this.cancelParams = in.readString();
        this.isBigScreen = in.readByte() != 0;
        this.isTrustDevice = in.readByte() != 0;
        this.deviceName = in.readString();
        this.activateText = in.readString();
        this.activateUrl = in.readString();
        this.tipTextNew = in.readString();
        this.activationTime = in.readLong();
        this.trustTxt = in.readString();
        MethodBeat.o(74509);
    }
}
