/*
 * Builds a record of an SDK error together with device, network and OS details. The no-argument
 * constructor leaves every field null. The four-argument constructor fills all of them at once
 * from the Context, the Build constants and the clock.
 */
package cn.com.chinatelecom.account.lib.model;

import android.content.Context;
import android.os.Build;

import cn.com.chinatelecom.account.lib.utils.DeviceInfoUtil;

public class UploadErrorMsgBean {
    public String fun;
    public String errorInfo;
    public String sdkVersion;
    public String imsi;
    public String deviceId;
    public String networkType;
    public String userAgent;
    public String operatorType;
    public String osInfo;
    public String imei;
    public String mobileBrand;
    public String terminalInfo;
    public String mobileModel;
    public String timeStamp;
    public String bussinessType;

    public UploadErrorMsgBean() {
    }

    public UploadErrorMsgBean(Context context, String fun, String errorInfo, String networkType) {
        this.fun = fun;
        this.errorInfo = errorInfo;
        sdkVersion = "v3.1.9";
        imsi = DeviceInfoUtil.getIMSI(context);
        deviceId = DeviceInfoUtil.getDeviceId(context);
        this.networkType = networkType;
        userAgent = DeviceInfoUtil.getUserAgentInstance(context);
        operatorType = DeviceInfoUtil.getOperatorType(context);
        osInfo = "Android:" + android.os.Build.VERSION.RELEASE;
        imei = DeviceInfoUtil.getIMEI(context);
        mobileBrand = Build.BRAND;
        terminalInfo = Build.MODEL;
        // terminalInfo and mobileModel both take Build.MODEL, so the two fields always hold the
        // same string.
        mobileModel = Build.MODEL;
        // Current wall-clock time in milliseconds, stored as a decimal string.
        timeStamp = Long.toString(System.currentTimeMillis());
        bussinessType = "1";
    }

}
