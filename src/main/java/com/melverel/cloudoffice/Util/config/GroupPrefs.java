package com.melverel.cloudoffice.Util.config;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.AccountUtil;

/**
 * Preferences kept per group; most keys are built from a base name plus group and user ids, so
 * each pair gets its own entry.
 */
public class GroupPrefs extends PreferenceStore {
    public GroupPrefs(String namespace) {
        super(namespace);
    }

    public void getGroupIconRes(int updateFlag) {
        MethodBeat.i(90065);
        // Writes the "app_version" int synchronously with commit, so a read right after sees the
        // new value.
        editor.putInt("app_version", updateFlag).commit();
        MethodBeat.o(90065);
    }

    public int getInstance() {
        MethodBeat.i(90066);
        // Returns 0 until a value has been stored.
        int updateFlag = prefs.getInt("app_version", 0);
        MethodBeat.o(90066);
        return updateFlag;
    }

    public boolean saveNoticeTime(String groupId, String uid, String noticeTime) {
        MethodBeat.i(90067);
        // The key takes uid before groupId here; setMemberAutoUpgrade takes them in the other
        // order, so the two orders must not be mixed up between a setter and its getter.
        boolean committed = editor.putString(buildScopedKey("notice_time", uid, groupId), noticeTime).commit();
        MethodBeat.o(90067);
        return committed;
    }

    public String getNoticeTime(String groupId, String uid) {
        MethodBeat.i(90068);
        // Null means no notice time has been saved for this group and user.
        String noticeTime = prefs.getString(buildScopedKey("notice_time", uid, groupId), null);
        MethodBeat.o(90068);
        return noticeTime;
    }

    public boolean removeNoticeTime(String groupId, String uid) {
        MethodBeat.i(90069);
        boolean committed = editor.remove(buildScopedKey("notice_time", uid, groupId)).commit();
        MethodBeat.o(90069);
        return committed;
    }

    public boolean setMemberAutoUpgrade(String groupId, String uid, int switchNum) {
        MethodBeat.i(90070);
        // Key order is groupId then uid, the reverse of the notice_time keys.
        boolean committed = editor.putInt(buildScopedKey("member_auto_upgrade", groupId, uid), switchNum).commit();
        MethodBeat.o(90070);
        return committed;
    }

    public int getMemberAutoUpgrade(String groupId, String uid) {
        MethodBeat.i(90071);
        // Returns -1 when never set, so callers can tell "unset" apart from any stored switch
        // value.
        int switchNum = prefs.getInt(buildScopedKey("member_auto_upgrade", groupId, uid), -1);
        MethodBeat.o(90071);
        return switchNum;
    }

    public void setGroupProxyTel(String groupId, String tel) {
        MethodBeat.i(90072);
        // Scoped to whichever account is current at call time; after an account switch the read
        // misses the earlier entry.
        editor.putString(buildScopedKey("group_proxy_tel", AccountUtil.getCurrentUid(), groupId), tel).commit();
        MethodBeat.o(90072);
    }

    public String hasAccount(String groupId) {
        MethodBeat.i(90073);
        String tel = prefs.getString(buildScopedKey("group_proxy_tel", AccountUtil.getCurrentUid(), groupId), null);
        MethodBeat.o(90073);
        return tel;
    }

    public void setBlocAndManager(String groupId, int isBloc, boolean isManager) {
        MethodBeat.i(90074);
        // Both values go in one editor batch, written asynchronously with apply.
        editor.putInt(buildQualifiedKey("is_bloc", groupId), isBloc).putBoolean(buildQualifiedKey("is_manager", groupId), isManager).apply();
        MethodBeat.o(90074);
    }

    public boolean isValidKey(String groupId) {
        MethodBeat.i(90075);
        // True only when is_bloc is exactly 1 and is_manager is true; unset values count as 0 and
        // false.
        boolean ok = prefs.getInt(buildQualifiedKey("is_bloc", groupId), 0) == 1 && prefs.getBoolean(buildQualifiedKey("is_manager", groupId), false);
        MethodBeat.o(90075);
        return ok;
    }

    /** The contact list's notice time of a user (key) in a group (userCode). */
    public boolean putString(String key, String userCode, String value) {
        return saveNoticeTime(userCode, key, value);
    }

    public String getString(String key, String userCode) {
        return getNoticeTime(userCode, key);
    }

    public boolean hasFlag(String key, String userCode) {
        return prefs.contains(buildScopedKey("notice_time", key, userCode));
    }

    /** The member auto-upgrade switch of a user (key) in a group (userCode). */
    public boolean putInt(String key, String userCode, int value) {
        return setMemberAutoUpgrade(userCode, key, value);
    }

    public int getInt(String key, String userCode) {
        return getMemberAutoUpgrade(userCode, key);
    }

    /**
     * The store version lives under "app_version", the same entry getInstance reads.
     */
    public void setVersion(int version) {
        getGroupIconRes(version);
    }

    public int getVersion() {
        return getInstance();
    }

    public void remove(String userCode, String key) {
        editor.remove(buildScopedKey(key, null, userCode)).commit();
    }

    public String getDefaultString(String userCode) {
        return getString("default", userCode);
    }

    /** Saves the group's bloc flag and whether the user manages it (setBlocAndManager). */
    public void save(String groupId, int isBloc, boolean isManager) {
        setBlocAndManager(groupId, isBloc, isManager);
    }

    /** True when the group is a bloc and the user manages it (isValidKey). */
    public boolean isEnabled(String groupId) {
        return isValidKey(groupId);
    }

    public boolean isCrossEnabled(String groupId) {
        return isValidKey(groupId);
    }

    public boolean isEnabledFor(String groupId) {
        return isValidKey(groupId);
    }
}
