package com.melverel.cloudoffice.Util.config;

import android.graphics.Point;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 设置
 */
public class SettingsPrefs extends PreferenceStore {
    public SettingsPrefs(String namespace) {
        super(namespace);
    }
    /**
     * Debug keys in this class are unscoped and shared across all users of the namespace.
     */
    public void setDebugProxy(boolean enabled) {
        MethodBeat.i(90076);
        editor.putBoolean("debug_proxy", enabled).commit();
        MethodBeat.o(90076);
    }

    public void setDebugProxyHost(String addr) {
        MethodBeat.i(90077);
        editor.putString("debug_proxy_host", addr).commit();
        MethodBeat.o(90077);
    }

    public String getDebugProxyHost() {
        MethodBeat.i(90078);
        // Returns null, not empty, when no host has been stored.
        String addr = prefs.getString("debug_proxy_host", null);
        MethodBeat.o(90078);
        return addr;
    }

    public void setDebugProxyPort(int port) {
        MethodBeat.i(90079);
        editor.putInt("debug_proxy_port", port).commit();
        MethodBeat.o(90079);
    }

    public int getDebugProxyPort() {
        MethodBeat.i(90080);
        // -1 marks an unset port.
        int port = prefs.getInt("debug_proxy_port", -1);
        MethodBeat.o(90080);
        return port;
    }


    /**
     * special idc for yun
     *
     * @return true if the special yun idc is switched on
     */
    public boolean isDevOpenSpecialYunIdc() {
        MethodBeat.i(90081);
        boolean openSpecialIdc = prefs.getBoolean("dev_open_special_yun_idc", false);
        MethodBeat.o(90081);
        return openSpecialIdc;
    }

    public boolean isDevYunMsgOpenSpecialIdc() {
        MethodBeat.i(90082);
        boolean openSpecialIdc = prefs.getBoolean("dev_yun_msg_open_special_idc", false);
        MethodBeat.o(90082);
        return openSpecialIdc;
    }

    public void setDevOpenSpecialYunIdc(boolean isOn) {
        MethodBeat.i(90083);
        editor.putBoolean("dev_open_special_yun_idc", isOn).commit();
        MethodBeat.o(90083);
    }


    public void setDevYunMsgOpenSpecialIdc(boolean isOn) {
        MethodBeat.i(90084);
        editor.putBoolean("dev_yun_msg_open_special_idc", isOn).commit();
        MethodBeat.o(90084);
    }

    public void setDevSpecialYunIdc(String idc) {
        MethodBeat.i(90085);
        editor.putString("dev_special_yun_idc", idc).commit();
        MethodBeat.o(90085);
    }

    public void setDevYunMsgSpecialIdc(String idc) {
        MethodBeat.i(90086);
        editor.putString("dev_yun_msg_special_idc", idc).commit();
        MethodBeat.o(90086);
    }

    public String getDevSpecialYunIdc() {
        MethodBeat.i(90087);
        String idc = prefs.getString("dev_special_yun_idc", null);
        MethodBeat.o(90087);
        return idc;
    }

    public String getDevYunMsgSpecialIdc() {
        MethodBeat.i(90088);
        String idc = prefs.getString("dev_yun_msg_special_idc", null);
        MethodBeat.o(90088);
        return idc;
    }

    public void setCustomCookieKey(String key) {
        MethodBeat.i(90089);
        editor.putString("custom_cookie_key", key).commit();
        MethodBeat.o(90089);
    }

    public void setDebugCookie(boolean enabled) {
        MethodBeat.i(90090);
        editor.putBoolean("debug_cookie", enabled).commit();
        MethodBeat.o(90090);
    }

    public void setDebugRc(boolean enabled) {
        MethodBeat.i(90091);
        editor.putBoolean("debug_rc", enabled).commit();
        MethodBeat.o(90091);
    }

    public void setEncrypt(boolean enabled) {
        MethodBeat.i(90092);
        editor.putBoolean("encrypt", enabled).commit();
        MethodBeat.o(90092);
    }

    public void setTcpServer(boolean enabled) {
        MethodBeat.i(90093);
        editor.putBoolean("tcp_server", enabled).commit();
        MethodBeat.o(90093);
    }


    public boolean isTcpServer() {
        MethodBeat.i(90094);
        boolean isTcpServer = prefs.getBoolean("tcp_server", false);
        MethodBeat.o(90094);
        return isTcpServer;
    }

    public boolean isFlingerPrint() {
        MethodBeat.i(90095);
        boolean fingerPrint = prefs.getBoolean("flinger_print", false);
        MethodBeat.o(90095);
        return fingerPrint;
    }

    public void setFlingerPrint(boolean fingerPrint) {
        MethodBeat.i(90096);
        editor.putBoolean("flinger_print", fingerPrint).commit();
        MethodBeat.o(90096);
    }

    public void setSettingTempCookieKey(String key) {
        MethodBeat.i(90097);
        editor.putString("setting_temp_cookie_key", key).commit();
        MethodBeat.o(90097);
    }

    public String getSettingTempCookieKey() {
        MethodBeat.i(90098);
        String s = prefs.getString("setting_temp_cookie_key", "");
        MethodBeat.o(90098);
        return s;
    }

    public boolean isChromeDebug() {
        MethodBeat.i(90099);
        boolean chromeDebug = prefs.getBoolean("chrome_debug", false);
        MethodBeat.o(90099);
        return chromeDebug;
    }

    public void setChromeDebug(boolean chromeDebug) {
        MethodBeat.i(90100);
        editor.putBoolean("chrome_debug", chromeDebug).commit();
        MethodBeat.o(90100);
    }


    /**
     * 自动打卡的关闭小贴士提示是否显示
     */

    public boolean isShowAutoClockInTips() {
        MethodBeat.i(90101);
        // Defaults to true, so the tip shows until it is turned off for the current user.
        boolean showTips = prefs.getBoolean(isAdminOf("show_auto_clock_in_tips"), true);
        MethodBeat.o(90101);
        return showTips;
    }

    public void setShowAutoClockInTips(boolean show) {
        MethodBeat.i(90102);
        editor.putBoolean(isAdminOf("show_auto_clock_in_tips"), show).commit();
        MethodBeat.o(90102);
    }

    public boolean isAutoClockIn() {
        MethodBeat.i(90103);
        boolean enable = prefs.getBoolean(isAdminOf("auto_clock_in"), false);
        MethodBeat.o(90103);
        return enable;
    }

    public void setAutoClockIn(boolean enable) {
        MethodBeat.i(90104);
        editor.putBoolean(isAdminOf("auto_clock_in"), enable).commit();
        MethodBeat.o(90104);
    }

    public void setFloatWindowPoint(int left,int top){
        MethodBeat.i(90105);
        // Stored as "left-top", e.g. 120 and 40 give "120-40".
        editor.putString(isAdminOf("float_window_point"), left + "-" + top);
        editor.apply();
        MethodBeat.o(90105);
    }

    public Point getFloatWindowPoint(){
        MethodBeat.i(90106);
        Point point = new Point();
        String num = prefs.getString(isAdminOf("float_window_point"),"");
        // With nothing stored, the point stays at 0,0.
        if (!TextUtils.isEmpty(num)) {
            String[] split = num.split("-");
            // Values are parsed from the dash-split text; an empty part becomes 0.
            point.x = Integer.valueOf(TextUtils.isEmpty(split[0]) ? "0" : split[0]);
            point.y = Integer.valueOf(TextUtils.isEmpty(split[1]) ? "0" : split[1]);
        }
        MethodBeat.o(90106);
        return point;
    }

    /**
     * Always false, regardless of what setDebugProxy stored.
     */
    public boolean isDebugProxy() {
        return false;
    }

    @Deprecated
    public String getCustomCookieKey() {
        // Always empty; the value from setCustomCookieKey is never read back here.
        return "";
    }

    /**
     * Always false, whatever setDebugCookie stored.
     */
    public boolean isDebugCookie() {
        return false;
    }

    /**
     * Always false, whatever setDebugRc stored.
     */
    public boolean isDebugRc() {
        return false;
    }

    /**
     * Always true, whatever setEncrypt stored.
     */
    public boolean isEncrypt() {
        return true;
    }

    // The names below are the ones the screens use for the switches above.

    public boolean isRcEnabled() {
        return isDebugRc();
    }

    public boolean isRcEnv() {
        return isDebugRc();
    }

    public boolean isRcEnvironment() {
        return isDebugRc();
    }

    public boolean isRcDomain() {
        return isDebugRc();
    }

    public boolean isRcDomainEnabled() {
        return isDebugRc();
    }

    public boolean isRcHostEnabled() {
        return isDebugRc();
    }

    public boolean isUseRcDomain() {
        return isDebugRc();
    }

    public boolean useRcHost() {
        return isDebugRc();
    }

    public boolean isTestServer() {
        return isDebugRc();
    }

    public boolean isTestEnvironment() {
        return isDebugRc();
    }

    public boolean isTestEnv() {
        return isDebugRc();
    }

    public boolean isTestMode() {
        return isDebugRc();
    }

    public boolean isStagingServer() {
        return isDebugRc();
    }

    public boolean isDebugHost() {
        return isDebugRc();
    }

    public boolean isEnabled() {
        return isDebugRc();
    }

    public boolean isFlagEnabled() {
        return isDebugRc();
    }

    public boolean isAlternateHost() {
        return isDebugProxy();
    }

    public boolean isAltHostEnabled() {
        return isDebugProxy();
    }

    public boolean isCustomAltHostEnabled() {
        return isDebugProxy();
    }

    public boolean isAlternatePathEnabled() {
        return isDebugProxy();
    }

    public boolean isSecondaryApplyUrl() {
        return isDebugProxy();
    }

    public boolean isCustomHostEnabled() {
        return isDebugProxy();
    }

    public boolean isDebugMode() {
        return isDebugProxy();
    }

    public String getCustomHost() {
        return getDebugProxyHost();
    }

    public int getCustomPort() {
        return getDebugProxyPort();
    }

    public String getCustomAltHost() {
        return getDevSpecialYunIdc();
    }

    /** Plain http is used only when encryption is off. */
    public boolean isHttp() {
        return !isEncrypt();
    }

    public boolean isHttpEnabled() {
        return isHttp();
    }

    public boolean isHttpMode() {
        return isHttp();
    }

    public boolean isForceHttp() {
        return isHttp();
    }

    public boolean isUseHttp() {
        return isHttp();
    }

    public boolean isHttpReplaceEnabled() {
        return isHttp();
    }

    public boolean isEncryptEnabled() {
        return isEncrypt();
    }

    public boolean isAutoClockInEnabled() {
        return isAutoClockIn();
    }

    public void setAutomaticClocking(boolean enable) {
        setAutoClockIn(enable);
    }

    public boolean useNewApi() {
        return prefs.getBoolean("use_new_api", true);
    }

    public boolean isOverseas() {
        return prefs.getBoolean("overseas", false);
    }

    public boolean isPushDisabled() {
        return prefs.getBoolean("push_disabled", false);
    }

    public boolean isRcServer() {
        return isDebugRc();
    }

    public boolean useRcDomain() {
        return isDebugRc();
    }

    public String getCookie() {
        return getCustomCookieKey();
    }

    public void setCookie(String key) {
        setCustomCookieKey(key);
    }

    public void setYunIdcEnabled(boolean enabled) {
        setDevOpenSpecialYunIdc(enabled);
    }

    public void setYunIdc(String idc) {
        setDevSpecialYunIdc(idc);
    }

    public String getYunIdc() {
        return getDevSpecialYunIdc();
    }

    public void setIdcEnabled(boolean enabled) {
        setDevYunMsgOpenSpecialIdc(enabled);
    }

    public void setIdc(String idc) {
        setDevYunMsgSpecialIdc(idc);
    }

    public String getIdc() {
        return getDevYunMsgSpecialIdc();
    }

    public String getProxyHost() {
        return getDebugProxyHost();
    }

    public void setProxyHost(String host) {
        setDebugProxyHost(host);
    }

    public int getProxyPort() {
        return getDebugProxyPort();
    }

    public void setProxyPort(int port) {
        setDebugProxyPort(port);
    }

    public void setProxyEnabled(boolean enabled) {
        setDebugProxy(enabled);
    }

    public boolean isProxyEnabled() {
        return isDebugProxy();
    }

    public void setUrlEncrypt(boolean enabled) {
        setEncrypt(enabled);
    }

    public boolean isUrlEncrypt() {
        return isEncrypt();
    }

    public void setSavedCookie(String key) {
        setSettingTempCookieKey(key);
    }

    public String getSavedCookie() {
        return getSettingTempCookieKey();
    }

    public void setFingerprint(boolean enabled) {
        setFlingerPrint(enabled);
    }

    public boolean isFingerprint() {
        return isFlingerPrint();
    }

    public void setDebugTcpServer(boolean enabled) {
        setTcpServer(enabled);
    }

    public boolean isDebugTcpServer() {
        return isTcpServer();
    }

    /** Whether requests go to the test domain. */
    public boolean isDebug() {
        return isDebugRc();
    }
}
