package com.melverel.cloudoffice.Util.config;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.NetworkUtils;

/**
 * Recent folders, tabs, download flags and video player settings.
 */
public class FileVideoPrefs extends PreferenceStore {
    public FileVideoPrefs(String namespace) {
        super(namespace);
    }

    public void setOfficeFileRecentMoveCid(String moveCid, String cid) {
        MethodBeat.i(90182);
        // Keyed by moveCid, so each source folder keeps its own last move target.
        editor.putString(buildQualifiedKey("office_file_recent_move_cid", moveCid), cid).commit();
        MethodBeat.o(90182);
    }

    public String hasAccount(String moveCid) {
        MethodBeat.i(90183);
        // An empty string means no target has been recorded for this moveCid.
        String cid = prefs.getString(buildQualifiedKey("office_file_recent_move_cid", moveCid), "");
        MethodBeat.o(90183);
        return cid;
    }

    public void isValidKey(String moveCid) {
        MethodBeat.i(90184);
        // Removes the entry, so later reads return the empty default.
        editor.remove(buildQualifiedKey("office_file_recent_move_cid", moveCid)).commit();
        MethodBeat.o(90184);
    }

    public void setYywFileRecentCid(String v, String uid) {
        MethodBeat.i(90185);
        // These recent-cid and tab keys are per user, so accounts do not share history.
        editor.putString(buildQualifiedKey("yyw_file_recent_cid", uid), v).commit();
        MethodBeat.o(90185);
    }

    public String isCurrentUser(String uid) {
        MethodBeat.i(90186);
        String cid = prefs.getString(buildQualifiedKey("yyw_file_recent_cid", uid), "");
        MethodBeat.o(90186);
        return cid;
    }

    public void setYywFileRecentTab(int tab, String uid) {
        MethodBeat.i(90187);
        editor.putInt(buildQualifiedKey("yyw_file_recent_tab", uid), tab).commit();
        MethodBeat.o(90187);
    }

    public int getAccountInfo(String uid) {
        MethodBeat.i(90188);
        // Tab 0 is returned when nothing has been saved.
        int tab = prefs.getInt(buildQualifiedKey("yyw_file_recent_tab", uid), 0);
        MethodBeat.o(90188);
        return tab;
    }

    public void setDownloadNotSupportVideoSingle(boolean flag, String uid) {
        MethodBeat.i(90189);
        editor.putBoolean(buildQualifiedKey("download_not_support_video_single", uid), flag).commit();
        MethodBeat.o(90189);
    }

    public boolean getAccountName(String uid) {
        MethodBeat.i(90190);
        // Defaults to false until the single-video download flag is set for this user.
        boolean single = prefs.getBoolean(buildQualifiedKey("download_not_support_video_single", uid), false);
        MethodBeat.o(90190);
        return single;
    }

    public void setDownloadNotSupportVideoDouble(boolean flag, String uid) {
        MethodBeat.i(90191);
        editor.putBoolean(buildQualifiedKey("download_not_support_video_double", uid), flag).commit();
        MethodBeat.o(90191);
    }

    public boolean getAccountAlias(String uid) {
        MethodBeat.i(90192);
        // Defaults to false until the double-video download flag is set for this user.
        boolean notSupported = prefs.getBoolean(buildQualifiedKey("download_not_support_video_double", uid), false);
        MethodBeat.o(90192);
        return notSupported;
    }

    public void setOfficeFileRecentCid(String name, String uid) {
        MethodBeat.i(90193);
        editor.putString(buildQualifiedKey("office_file_recent_cid", uid), name).commit();
        MethodBeat.o(90193);
    }

    public String getDisplayName(String uid) {
        MethodBeat.i(90194);
        String cid = prefs.getString(buildQualifiedKey("office_file_recent_cid", uid), "");
        MethodBeat.o(90194);
        return cid;
    }

    public void setOfficeFileRecentTab(int tab, String uid) {
        MethodBeat.i(90195);
        editor.putInt(buildQualifiedKey("office_file_recent_tab", uid), tab).commit();
        MethodBeat.o(90195);
    }

    public int getContact(String uid) {
        MethodBeat.i(90196);
        int tab = prefs.getInt(buildQualifiedKey("office_file_recent_tab", uid), 0);
        MethodBeat.o(90196);
        return tab;
    }

    public boolean getInstance() {
        MethodBeat.i(90197);
        // True only when the net_3g_load_key setting is on and the device is not on Wi-Fi.
        boolean load = getCurrentUid() && !NetworkUtils.isWifi(YYWCloudOfficeApplication.getInstance());
        MethodBeat.o(90197);
        return load;
    }

    public boolean getCurrentUid() {
        MethodBeat.i(90198);
        // Defaults to true, so loading on a mobile network is allowed until the user turns it off.
        boolean load = prefs.getBoolean("net_3g_load_key", true);
        MethodBeat.o(90198);
        return load;
    }

    public void setNet3gLoad(boolean flag) {
        MethodBeat.i(90199);
        editor.putBoolean("net_3g_load_key", flag).commit();
        MethodBeat.o(90199);
    }

    public int getCurrentUserName() {
        MethodBeat.i(90200);
        // Scale 0 when never set.
        int scale = prefs.getInt("video_scale", 0);
        MethodBeat.o(90200);
        return scale;
    }

    public void getGroupIconRes(int scale) {
        MethodBeat.i(90201);
        editor.putInt("video_scale", scale).commit();
        MethodBeat.o(90201);
    }

    public void setVideoSwLocationX(int x) {
        MethodBeat.i(90202);
        editor.putInt("video_sw_location_x", x).commit();
        MethodBeat.o(90202);
    }

    public int getSessionUid() {
        MethodBeat.i(90203);
        // Both coordinates of the small window default to 0 when never saved.
        int x = prefs.getInt("video_sw_location_x", 0);
        MethodBeat.o(90203);
        return x;
    }

    public void setVideoSwLocationY(int y) {
        MethodBeat.i(90204);
        editor.putInt("video_sw_location_y", y).commit();
        MethodBeat.o(90204);
    }

    public int getCurrentDisplayName() {
        MethodBeat.i(90205);
        int y = prefs.getInt("video_sw_location_y", 0);
        MethodBeat.o(90205);
        return y;
    }

    public void setAdjunctStatePositionThree(int position) {
        MethodBeat.i(90206);
        // Keys made through isAdminOf are scoped by that method rather than by a uid argument.
        editor.putInt(isAdminOf("adjunct_state_position_three"), position).commit();
        MethodBeat.o(90206);
    }

    public int resetDisplayName() {
        MethodBeat.i(90207);
        int result = prefs.getInt(isAdminOf("adjunct_state_position_three"), 0);
        MethodBeat.o(90207);
        return result;
    }

    public void setAdjunctStatePositionTwo(int position) {
        MethodBeat.i(90208);
        editor.putInt(isAdminOf("adjunct_state_position_two"), position).commit();
        MethodBeat.o(90208);
    }

    public int getLoginUid() {
        MethodBeat.i(90209);
        int result = prefs.getInt(isAdminOf("adjunct_state_position_two"), 0);
        MethodBeat.o(90209);
        return result;
    }

    public boolean getCurrentContact() {
        MethodBeat.i(90210);
        // Defaults to true, so the first click counts as first until the flag is written false.
        boolean result = prefs.getBoolean(isAdminOf("FIRST_CLICK_SMALL_VIDEO"), true);
        MethodBeat.o(90210);
        return result;
    }

    public boolean setFirstClickSmallVideo(boolean flag) {
        MethodBeat.i(90211);
        boolean committed = editor.putBoolean(isAdminOf("FIRST_CLICK_SMALL_VIDEO"), flag).commit();
        MethodBeat.o(90211);
        return committed;
    }

    public int getDefaultPageSize() {
        MethodBeat.i(90212);
        // Play mode defaults to 1, not 0.
        int playMode = prefs.getInt("play_mode", 1);
        MethodBeat.o(90212);
        return playMode;
    }

    public void setPlayMode(int flag) {
        MethodBeat.i(90213);
        editor.putInt("play_mode", flag).commit();
        MethodBeat.o(90213);
    }

    public void setPlayModelVideoBackground(boolean flag) {
        MethodBeat.i(90214);
        editor.putBoolean("play_model_video_background", flag).commit();
        MethodBeat.o(90214);
    }

    public boolean hasDescription() {
        MethodBeat.i(90215);
        // Background play is off until it is set.
        boolean background = prefs.getBoolean("play_model_video_background", false);
        MethodBeat.o(90215);
        return background;
    }

    public void putLongValue(String key, long val) {
        MethodBeat.i(90216);
        editor.putLong(key, val).commit();
        MethodBeat.o(90216);
    }

    public long getLongValue(String key, long defaultValue) {
        MethodBeat.i(90217);
        long l = prefs.getLong(key, defaultValue);
        MethodBeat.o(90217);
        return l;
    }

    public boolean getDisplayNameFor(String countName) {
        MethodBeat.i(90218);
        // True only when the stored long is positive; a missing key reads as 0 and gives false.
        boolean z = prefs.getLong(countName, 0) > 0;
        MethodBeat.o(90218);
        return z;
    }

    public boolean isNetworkRemindEnabled() {
        return prefs.getBoolean(isAdminOf("network_remind"), true);
    }

    /** Whether pictures and files may load on a mobile network (net_3g_load_key). */
    public boolean isTrafficEnabled() {
        return getCurrentUid();
    }

    public void setTrafficEnabled(boolean enabled) {
        setNet3gLoad(enabled);
    }

    /** Whether files go over Wi-Fi only, that is loading on a mobile network is off. */
    public boolean isWifiOnly() {
        return !isTrafficEnabled();
    }

    public boolean isWifiOnlyUpload() {
        return isWifiOnly();
    }

    public boolean isMobileDownloadAllowed() {
        return isTrafficEnabled();
    }

    public boolean isAllowMobileDownload() {
        return isTrafficEnabled();
    }

    /** Whether a prompt is shown before a transfer starts on a mobile network (network_remind). */
    public boolean isMobileNetworkPromptEnabled() {
        return isNetworkRemindEnabled();
    }

    public boolean isMobileDownloadPromptEnabled() {
        return isNetworkRemindEnabled();
    }

    public boolean isMobileReminderEnabled() {
        return isNetworkRemindEnabled();
    }

    public boolean isMobileNetTipEnabled() {
        return isNetworkRemindEnabled();
    }

    public boolean isDownloadConfirmEnabled() {
        return isNetworkRemindEnabled();
    }

    public boolean isConfirmBeforeDownload() {
        return isNetworkRemindEnabled();
    }

    public boolean isUploadConfirmEnabled() {
        return isNetworkRemindEnabled();
    }

    /** Whether the user already confirmed downloading one unsupported video. */
    public boolean hasConfirmedSingle(String uid) {
        return getAccountName(uid);
    }

    /** Whether the user already confirmed downloading several unsupported videos. */
    public boolean hasConfirmedMultiple(String uid) {
        return getAccountAlias(uid);
    }

    public int getSmallWindowX() {
        return getSessionUid();
    }

    public int getSmallWindowY() {
        return getCurrentDisplayName();
    }

    public void setSmallWindowX(int x) {
        setVideoSwLocationX(x);
    }

    public void setSmallWindowY(int y) {
        setVideoSwLocationY(y);
    }

    public boolean isBackgroundPlay() {
        return hasDescription();
    }

    public void setBackgroundPlay(boolean background) {
        setPlayModelVideoBackground(background);
    }

    public long getLong(String key, long defaultValue) {
        return getLongValue(key, defaultValue);
    }

    public void putLong(String key, long val) {
        putLongValue(key, val);
    }

    /** Last folder picked as move target from the folder moveCid. */
    public String getLastFolderId(String moveCid) {
        return hasAccount(moveCid);
    }

    public void setLastFolderId(String moveCid, String cid) {
        setOfficeFileRecentMoveCid(moveCid, cid);
    }

    /** Folder stored for the group gid by setLastFolderId; removed when that folder is deleted. */
    public String getRootId(String gid) {
        return hasAccount(gid);
    }

    public void removeRootId(String gid) {
        isValidKey(gid);
    }

    /** Last tab of the file choice pager, per current user. */
    public int getLastTabIndex() {
        return getAccountInfo(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
    }

    public void setLastTabIndex(int tab) {
        setYywFileRecentTab(tab, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
    }

    /** The int value ChannelInfo keeps in the file settings; 0 when never saved. */
    public int getStoredValue() {
        return prefs.getInt("stored_int_setting", 0);
    }

    public void setStoredValue(int value) {
        editor.putInt("stored_int_setting", value).commit();
    }
}
