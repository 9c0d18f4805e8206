package com.melverel.cloudoffice.Util.config;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.font.FontSize;

import java.util.regex.Pattern;

/**
 * Typed accessors over one SharedPreferences file; most keys pass through isAdminOf so each value
 * is kept per scope, while keys used raw are shared across scopes.
 */
public class AppPrefs extends PreferenceStore {
    private boolean inMemoryFlag;

    public String getTabTagLastCheck() {
        MethodBeat.i(90015);
        String string = this.prefs.getString(isAdminOf("tab_tag_last_check"), null);
        MethodBeat.o(90015);
        return string;
    }

    public void setTabTagLastCheck(String str) {
        MethodBeat.i(90016);
        this.editor.putString(isAdminOf("tab_tag_last_check"), str).commit();
        MethodBeat.o(90016);
    }

    public boolean isOriginCheck() {
        MethodBeat.i(90017);
        boolean z = this.prefs.getBoolean(isAdminOf("origin_check"), false);
        MethodBeat.o(90017);
        return z;
    }

    public void setOriginCheck(boolean z) {
        MethodBeat.i(90018);
        this.editor.putBoolean(isAdminOf("origin_check"), z).commit();
        MethodBeat.o(90018);
    }

    /** Whether the picker opens on the gallery (album) view. */
    public boolean isGalleryEnabled() {
        return this.prefs.getBoolean(isAdminOf("gallery_enabled"), false);
    }

    public void setGalleryEnabled(boolean enabled) {
        this.editor.putBoolean(isAdminOf("gallery_enabled"), enabled).commit();
    }

    /** The album folder last opened in the picker. */
    public String getGalleryPath() {
        return this.prefs.getString(isAdminOf("gallery_path"), null);
    }

    public void setGalleryPath(String path) {
        this.editor.putString(isAdminOf("gallery_path"), path).commit();
    }

    public AppPrefs(String str) {
        super(str);
    }

    /**
     * Returns the saved keyboard height, but when the stored density differs from the current
     * display density, the saved value is replaced by a fixed height for that density and the new
     * density is stored.
     */
    public int getKeyboardHeight() {
        int i;
        MethodBeat.i(90019);
        // 255 dp is both the fallback when nothing is saved and the height used for densities not
        // listed below; at density 2.0 this is 510 px.
        int defaultHeight = DisplayUtil.dp2px(YYWCloudOfficeApplication.getInstance(), 255.0f);
        int savedHeight = this.prefs.getInt(isAdminOf("keyboard_height"), defaultHeight);
        float f = getScreenMetrics()[2];
        float density = YYWCloudOfficeApplication.getInstance().getResources().getDisplayMetrics().density;
        // A first run stores density 0.0, which never equals a real density, so the first call
        // always takes this branch and overwrites any saved height.
        if (f != density) {
            // The listed heights are about 325 dp at each density, for example 325 x 3.0 = 975;
            // 3.5 gives 1033 rather than 1137.5.
            if (density == 2.0f) {
                i = 650;
            } else if (density == 3.0f) {
                i = 975;
            } else if (density == 3.5f) {
                i = 1033;
            } else if (density == 4.0f) {
                i = 1300;
            } else {
                i = defaultHeight;
            }
            // Storing the density after the height means the next call with unchanged density
            // returns the height just saved.
            setKeyboardHeight(i);
            setScreenDensity(density);
            MethodBeat.o(90019);
            return i;
        }
        MethodBeat.o(90019);
        return savedHeight;
    }

    public void setKeyboardHeight(int i) {
        MethodBeat.i(90020);
        this.editor.putInt(isAdminOf("keyboard_height"), i).commit();
        MethodBeat.o(90020);
    }

    /**
     * Order is width, height, density, densityDpi; each defaults to 0.0 when never set, and
     * getKeyboardHeight reads index 2.
     */
    public float[] getScreenMetrics() {
        MethodBeat.i(90021);
        float[] metrics = {this.prefs.getFloat(isAdminOf("screen_width"), 0.0f), this.prefs.getFloat(isAdminOf("screen_height"), 0.0f), this.prefs.getFloat(isAdminOf("screen_density"), 0.0f), this.prefs.getFloat(isAdminOf("screen_densityDpi"), 0.0f)};
        MethodBeat.o(90021);
        return metrics;
    }

    public void setScreenWidth(float f) {
        MethodBeat.i(90022);
        this.editor.putFloat(isAdminOf("screen_width"), f).commit();
        MethodBeat.o(90022);
    }

    public void setScreenHeight(float f) {
        MethodBeat.i(90023);
        this.editor.putFloat(isAdminOf("screen_height"), f).commit();
        MethodBeat.o(90023);
    }

    public void setScreenDensity(float f) {
        MethodBeat.i(90024);
        this.editor.putFloat(isAdminOf("screen_density"), f).commit();
        MethodBeat.o(90024);
    }

    public void setScreenDensityDpi(float f) {
        MethodBeat.i(90025);
        this.editor.putFloat(isAdminOf("screen_densityDpi"), f).commit();
        MethodBeat.o(90025);
    }

    public boolean isMsgVoiceFullScreen() {
        MethodBeat.i(90026);
        boolean z = this.prefs.getBoolean("msg_voice_full_screen", false);
        MethodBeat.o(90026);
        return z;
    }

    public void setMsgVoiceFullScreen(boolean z) {
        MethodBeat.i(90027);
        this.editor.putBoolean("msg_voice_full_screen", z).commit();
        MethodBeat.o(90027);
    }

    public boolean isTimeShowWeek() {
        MethodBeat.i(90028);
        boolean z = this.prefs.getBoolean(isAdminOf("time_show_week"), true);
        MethodBeat.o(90028);
        return z;
    }

    public void setTimeShowWeek(boolean z) {
        MethodBeat.i(90029);
        this.editor.putBoolean(isAdminOf("time_show_week"), z).commit();
        MethodBeat.o(90029);
    }

    public int getOfficeLocalLanguage() {
        MethodBeat.i(90030);
        int i = this.prefs.getInt("office_local_language", 0);
        MethodBeat.o(90030);
        return i;
    }

    public void clearOfficeLocalLanguage() {
        MethodBeat.i(90031);
        this.editor.remove("office_local_language").commit();
        MethodBeat.o(90031);
    }

    public void setFromSchemeJump(boolean z) {
        MethodBeat.i(90032);
        this.editor.putBoolean(isAdminOf("from_scheme_jump"), z).commit();
        MethodBeat.o(90032);
    }

    /**
     * Read-once flag: returns the stored value and clears it, so a second call returns false until
     * setFromSchemeJump(true) runs again.
     */
    public boolean consumeFromSchemeJump() {
        MethodBeat.i(90033);
        boolean z = this.prefs.getBoolean(isAdminOf("from_scheme_jump"), false);
        setFromSchemeJump(false);
        MethodBeat.o(90033);
        return z;
    }

    public void setCityListVersion(int i) {
        MethodBeat.i(90034);
        this.editor.putInt("city_list_version", i).commit();
        MethodBeat.o(90034);
    }

    public int getCityListVersion() {
        MethodBeat.i(90035);
        int i = this.prefs.getInt("city_list_version", 1);
        MethodBeat.o(90035);
        return i;
    }

    public void setFirstUse(boolean z) {
        MethodBeat.i(90036);
        this.editor.putBoolean(isAdminOf("first_use"), z).commit();
        MethodBeat.o(90036);
    }

    public boolean isFirstUse() {
        MethodBeat.i(90037);
        boolean z = this.prefs.getBoolean(isAdminOf("first_use"), true);
        MethodBeat.o(90037);
        return z;
    }

    /**
     * Theme is kept per key built from str; the result of commit is returned so callers can see
     * whether the write reached disk.
     */
    public boolean setTheme(String str, int i) {
        MethodBeat.i(90038);
        boolean commit = this.editor.putInt(buildQualifiedKey("theme", str), i).commit();
        MethodBeat.o(90038);
        return commit;
    }

    public int getTheme(String str) {
        MethodBeat.i(90039);
        int i = this.prefs.getInt(buildQualifiedKey("theme", str), 0);
        MethodBeat.o(90039);
        return i;
    }

    public float getFontSize() {
        MethodBeat.i(90040);
        float f = this.prefs.getFloat("font_size_pref", FontSize.STANDARD.getValue());
        MethodBeat.o(90040);
        return f;
    }

    public boolean clearFontSize() {
        MethodBeat.i(90041);
        boolean commit = this.editor.remove("font_size_pref").commit();
        MethodBeat.o(90041);
        return commit;
    }

    public String getSslExceptionInfo() {
        MethodBeat.i(90042);
        String string = this.prefs.getString("SSL_EXCEPTION_INFO", null);
        MethodBeat.o(90042);
        return string;
    }

    public String getDeviceToken() {
        MethodBeat.i(90043);
        String string = this.prefs.getString("device_token_xiaoMiPush", "");
        MethodBeat.o(90043);
        return string;
    }

    /**
     * Empty or null tokens are ignored, so a saved token is never cleared through this setter.
     */
    public void setDeviceToken(String str) {
        MethodBeat.i(90044);
        if (!TextUtils.isEmpty(str)) {
            Logger.debug("saveDeviceToken", "保存到本地配置文件，token=" + str);
            this.editor.putString("device_token_xiaoMiPush", str).commit();
        }
        MethodBeat.o(90044);
    }

    public void setLastCrashTimestamp(long j) {
        MethodBeat.i(90045);
        this.editor.putLong("last_crash_timestamp", j).commit();
        MethodBeat.o(90045);
    }

    public long getLastCrashTimestamp() {
        MethodBeat.i(90046);
        // -1 means no crash time has been recorded.
        long j = this.prefs.getLong("last_crash_timestamp", -1);
        MethodBeat.o(90046);
        return j;
    }

    public String getLastDeviceToken() {
        MethodBeat.i(90047);
        String string = this.prefs.getString("last_device_token_xiaoMiPush", "");
        MethodBeat.o(90047);
        return string;
    }

    /**
     * The token last registered with the push server, so the receiver can unregister it when a
     * new one arrives.
     */
    public void setLastDeviceToken(String token) {
        this.editor.putString("last_device_token_xiaoMiPush", token).commit();
    }

    public long getDeltaTime() {
        MethodBeat.i(90048);
        // Key includes the current account name, so each account has its own delta; this needs a
        // current user to exist.
        long j = this.prefs.getLong("delta_time_" + YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName(), 0);
        MethodBeat.o(90048);
        return j;
    }

    public String getDiskCoverParam(String str) {
        MethodBeat.i(90049);
        String string = this.prefs.getString(buildQualifiedKey("pre_param_name_disk_cover", str), "");
        MethodBeat.o(90049);
        return string;
    }

    /**
     * Note the argument order: str2 builds the key and str is the stored value, the reverse of the
     * getter's single key argument.
     */
    public void setDiskCoverParam(String str, String str2) {
        MethodBeat.i(90050);
        this.editor.putString(buildQualifiedKey("pre_param_name_disk_cover", str2), str).commit();
        MethodBeat.o(90050);
    }

    /**
     * Held only in this object and never written to preferences, so it resets whenever a new
     * instance is made.
     */
    public void setInMemoryFlag(boolean z) {
        this.inMemoryFlag = z;
    }

    public boolean isInMemoryFlag() {
        return this.inMemoryFlag;
    }

    public String getOssEndpoint() {
        MethodBeat.i(90051);
        String string = this.prefs.getString("oss_endpoint", "http://oss-cn-shenzhen.aliyuncs.com");
        MethodBeat.o(90051);
        return string;
    }

    public void setOssEndpoint(String str) {
        MethodBeat.i(90052);
        this.editor.putString("oss_endpoint", str).commit();
        MethodBeat.o(90052);
    }

    public String getOssGetTokenUrl() {
        MethodBeat.i(90053);
        String string = this.prefs.getString("oss_gettokenurl", "https://uplb.example/3.0/gettoken.php");
        MethodBeat.o(90053);
        return string;
    }

    public void setOssGetTokenUrl(String str) {
        MethodBeat.i(90054);
        this.editor.putString("oss_gettokenurl", str).commit();
        MethodBeat.o(90054);
    }

    public void setRootPromptLoginShown(boolean z) {
        MethodBeat.i(90055);
        this.editor.putBoolean("root_prompt_login_shown", z).commit();
        MethodBeat.o(90055);
    }

    public boolean isRootPromptLoginShown() {
        MethodBeat.i(90056);
        boolean z = this.prefs.getBoolean("root_prompt_login_shown", false);
        MethodBeat.o(90056);
        return z;
    }

    /** True once the user chose never to see the root prompt again. */
    public boolean isRootPromptDisabled() {
        return isRootPromptIgnored();
    }

    /** True when the main screen should skip the root prompt once (it was confirmed at login). */
    public boolean isRootCheckIgnored() {
        return isRootPromptLoginShown();
    }

    public void setRootCheckIgnored(boolean ignored) {
        setRootPromptLoginShown(ignored);
    }

    public void ignoreRootPrompt() {
        MethodBeat.i(90057);
        this.editor.putBoolean("root_prompt_ignore", true).commit();
        MethodBeat.o(90057);
    }

    public boolean isRootPromptIgnored() {
        MethodBeat.i(90058);
        boolean z = this.prefs.getBoolean("root_prompt_ignore", false);
        MethodBeat.o(90058);
        return z;
    }

    /**
     * Defaults to true when the key is missing; resetAgreement writes false under the same
     * versioned key.
     */
    public boolean isAgreementShown() {
        MethodBeat.i(90059);
        boolean z = this.prefs.getBoolean(agreementKey(), true);
        MethodBeat.o(90059);
        return z;
    }

    public void resetAgreement() {
        MethodBeat.i(90060);
        this.editor.putBoolean(agreementKey(), false).apply();
        MethodBeat.o(90060);
    }

    /**
     * The key carries a version suffix, so changing the suffix makes every install read the
     * default again.
     */
    private String agreementKey() {
        MethodBeat.i(90061);
        String str = "yyw_agreement_and_private_" + "26.0.0";
        MethodBeat.o(90061);
        return str;
    }

    /**
     * Accepts only an all-digit string; a 10-digit value is taken as seconds and scaled to
     * milliseconds, other lengths as milliseconds already. Example: "1700000000" becomes
     * 1700000000000 ms before subtracting the local clock.
     */
    public void setServerTime(String str) {
        MethodBeat.i(90062);
        if (!TextUtils.isEmpty(str) && isDigitString(str, str.length())) {
            long parseLong = Long.parseLong(str);
            if (str.length() == 10) {
                parseLong *= 1000;
            }
            // Stores server time minus local time in ms; a positive value means the local clock is
            // behind.
            this.editor.putLong(isAdminOf("time_diff_with_service"), parseLong - System.currentTimeMillis()).apply();
        }
        MethodBeat.o(90062);
    }

    /**
     * Matches when str is exactly i digits; called with str.length(), it checks that every
     * character is a digit.
     */
    private boolean isDigitString(String str, int i) {
        MethodBeat.i(90063);
        boolean matches = Pattern.compile("^\\d{" + i + "}$").matcher(str).matches();
        MethodBeat.o(90063);
        return matches;
    }

    /**
     * 0 when no server time has been saved yet, so callers get the local clock unchanged.
     */
    public long getTimeDiffWithService() {
        MethodBeat.i(90064);
        long j = this.prefs.getLong(isAdminOf("time_diff_with_service"), 0);
        MethodBeat.o(90064);
        return j;
    }

    public boolean isEditorOpened() {
        return prefs.getBoolean(isAdminOf("editor_opened"), false);
    }

    public void setEditorOpened(boolean value) {
        editor.putBoolean(isAdminOf("editor_opened"), value).apply();
    }

    public boolean isOriginal() {
        return isOriginCheck();
    }

    public boolean isShowWeekday() {
        return isTimeShowWeek();
    }

    public boolean isWeekdayShown() {
        return isTimeShowWeek();
    }

    public void setDisplayWeek(boolean show) {
        setTimeShowWeek(show);
    }

    public boolean isFullScreenVoice() {
        return isMsgVoiceFullScreen();
    }

    public void setFullScreenVoice(Boolean fullScreen) {
        setMsgVoiceFullScreen(fullScreen != null && fullScreen);
    }

    public boolean isOriginalImage() {
        return isOriginCheck();
    }

    public boolean isOriginalPicture() {
        return isOriginCheck();
    }

    public int getCityDataVersion() {
        return getCityListVersion();
    }

    public void setCityDataVersion(int version) {
        setCityListVersion(version);
    }

    public String getPushDeviceToken() {
        return getDeviceToken();
    }

    public void setPushDeviceToken(String token) {
        setDeviceToken(token);
    }

    public String getEndpoint() {
        return getOssEndpoint();
    }

    public void setUploadEndpoint(String endpoint) {
        setOssEndpoint(endpoint);
    }

    public String getAuthUrl() {
        return getOssGetTokenUrl();
    }

    public void setUploadTokenUrl(String url) {
        setOssGetTokenUrl(url);
    }

    public int getThemeColor(String key) {
        return getTheme(key);
    }

    public boolean setThemeColor(String key, int color) {
        return setTheme(key, color);
    }

    public long getServerTimeOffset() {
        return getTimeDiffWithService();
    }

    public long getTimeOffset() {
        return getTimeDiffWithService();
    }

    public void confirmRootPrompt(boolean shown) {
        setRootPromptLoginShown(shown);
    }

    public boolean shouldShowAgreement() {
        return !isAgreementShown();
    }

    public boolean clearLegacyFontSize() {
        return clearFontSize();
    }

    public void clearLegacyLanguage() {
        clearOfficeLocalLanguage();
    }

    public int getLegacyLanguage() {
        return getOfficeLocalLanguage();
    }

    public int getPanelHeight() {
        return getKeyboardHeight();
    }

    public int getReplyPanelHeight() {
        return getKeyboardHeight();
    }

    /**
     * 用户协议的当前版本；协议更新时加一，用户须重新确认
     */
    private static final int AGREEMENT_VERSION = 1;

    /**
     * 用户尚未确认当前版本的协议时为 true
     */
    public boolean isAgreementChanged() {
        return this.prefs.getInt("agreement_version", 0) < AGREEMENT_VERSION;
    }

    public void confirmAgreement() {
        this.editor.putInt("agreement_version", AGREEMENT_VERSION).commit();
    }

    /**
     * 主界面在前台运行（已登录在线）时为 true
     */
    public void setOnline(boolean online) {
        this.editor.putBoolean(isAdminOf("online"), online).commit();
    }

    /**
     * 尚未请求过忽略系统电量优化时为 true
     */
    public boolean needsBatteryOptimization() {
        return this.prefs.getBoolean("battery_optimization", true);
    }

    public void setBatteryOptimizationRequested(boolean needed) {
        this.editor.putBoolean("battery_optimization", needed).commit();
    }

    /**
     * 推送消息的解密密钥
     */
    public String getKey() {
        return this.prefs.getString("push_key", "");
    }

    /** Set when a plain-text share came in from another app, so the share screen treats it as text. */
    public void setPlainTextShare(boolean plainText) {
        editor.putBoolean("plain_text_share", plainText).commit();
    }

    /** The workbench background picture saved for the group; empty when none. */
    public String getBackgroundUrl(String gid) {
        return prefs.getString("background_url_" + gid, "");
    }

    public void saveBackground(String url, String gid) {
        editor.putString("background_url_" + gid, url).commit();
    }
}
