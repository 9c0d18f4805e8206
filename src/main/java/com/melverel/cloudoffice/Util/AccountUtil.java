package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AccountException.AccountExceptionActivity;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.transfer2.TransferManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.File.music.player.PlaybackManager;
import com.melverel.cloudoffice.UI.File.video.smallwindow.VideoSwPlayService;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.request.GroupIdRequest;
import com.melverel.cloudoffice.UI.Message.notify.MessageNotifier;
import com.melverel.cloudoffice.UI.Task.entity.TaskNotificationHelper;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountSettingHelper;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStoreImpl;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataStore;
import com.melverel.cloudoffice.UI.user.account.util.CompanyCache;
import com.melverel.cloudoffice.UI.user.account.model.local.LoginHelper;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivityV2;
import com.melverel.cloudoffice.UI.user.contact.activity.GroupNoAuthorityActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user2.utils.ReadFloatWindowUtils;
import com.melverel.cloudoffice.UI.user2.utils.TencentShareHelper;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.event.GroupForbidHandler;
import com.melverel.cloudoffice.prefs.ThemeHelper;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;
import com.melverel.push.utils.PushHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.UUID;

/**
 * Static helpers for the signed-in account and its groups, plus a lazily created singleton that
 * owns logout and the account-exception screen. Most lookups go through the application's current
 * user and return false or null when no one is signed in.
 */
public class AccountUtil {
    private static String uuid;

    /**
     * Holder idiom: the instance is built on first call to getInstance, and class initialization
     * makes that creation thread-safe without locking.
     */
    private static class InstanceHolder {
        static final AccountUtil INSTANCE;

        static {
            MethodBeat.i(90489);
            INSTANCE = new AccountUtil();
            MethodBeat.o(90489);
        }
    }

    public static AccountUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void logout(Context context) {
        MethodBeat.i(89296);
        logoutWithRedirect(context, null, null);
        MethodBeat.o(89296);
    }

    public void logoutWithHint(Context context, String hint) {
        MethodBeat.i(89297);
        logoutInternal(context, hint, null, true);
        MethodBeat.o(89297);
    }

    public void logoutWithRedirect(Context context, String hint, String redirect) {
        MethodBeat.i(89298);
        logoutInternal(context, hint, redirect, false);
        MethodBeat.o(89298);
    }

    /**
     * Full logout. Order matters: the display name is reset and the login saved while the current
     * user still exists, and the metadata is deleted by uid before clearLocalData logs the user
     * out. After that point getCurrentUid and the other lookups return null. flag is true only
     * from logoutWithHint, and it is the only path that also unregisters the TCP connection.
     */
    public void logoutInternal(Context context, String hint, String redirect, boolean flag) {
        MethodBeat.i(89299);
        Logger.debug("AccountUtil logOut");
        YYWCloudOfficeApplication.getInstance().setProcessState(1);
        resetDisplayName();
        // Runs before clearLocalData because it reads getCurrentUser, which clearLocalData clears.
        AccountStoreImpl.saveLogin(context, YYWCloudOfficeApplication.getInstance().getCurrentUser());
        AccountMetadataStore.getInstance().deleteMetadata(AccountUtil.getCurrentUid());
        clearLocalData(context);
        MessageNotifier.getInstance().clearAll();
        TaskNotificationHelper.cancelAllTaskNotices(context);

        if (flag) {
            TcpConnectionManager.getInstance().unregister(context);
        }

        ReadFloatWindowUtils.getInstance().remove();
        CompanyCache.getInstance().onReset();
        PlaybackManager.detachPlayback();
        CloudContactHelper.getInstance().release();
        TencentShareHelper.getInstance().logout(context);

        // Finishes the calling screen first, so the login screen started below does not land on
        // top of it.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).finish();
        }

        // The transfer cleanup is split into separate try blocks. A failure clearing the queues
        // must not skip stopping the service and releasing the uploader.
        try {
            TransferManager.getInstance().clearQueue();
            TransferManager.getInstance().clearAllLists();
        } catch (Exception e) {
            // ignore
        }

        try {
            TransferManager.getInstance().stopTransferService("");
            UploadManager.releaseUploader();
        } catch (Exception e) {
            // ignore
        }

        // A failure here is only printed. The chat reply settings below are still reset.
        try {
            AppManager.getInstance().finishAllActivities();

            // A null context still logs out locally but opens no login screen and leaves push
            // registration as it is.
            if (context != null) {
                LoginActivity.startFromLogout(context, hint, redirect);
                System.out.println("YYWPushReceiver====logout==push====");
                PushHelper.getInstance().clearPushAccount(context);
                PushHelper.getInstance().stopPush(context);
            }
            VideoSwPlayService.stopSmallWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside every try block, so it runs even when the UI or push steps throw.
        SettingManager.getInstance().getChatReplySettings().clearAll();
        MethodBeat.o(89299);
    }

    /**
     * Clears the stored login and the in-memory user, then refreshes. Once this returns,
     * getCurrentUser-based helpers return false or null.
     */
    public void clearLocalData(Context context) {
        MethodBeat.i(89300);
        AccountSettingHelper.create(context).isPending();
        LoginHelper.create(context).loginWithFlag(null, true);
        YYWCloudOfficeApplication.getInstance().logoutUser();
        YYWCloudOfficeApplication.getInstance().refreshUserInfo();
        MethodBeat.o(89300);
    }

    public static boolean isAdminOf(String gid) {
        MethodBeat.i(89301);
        if (TextUtils.isEmpty(gid)) {
            MethodBeat.o(89301);
            return false;
        }
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user == null) {
            MethodBeat.o(89301);
            return false;
        }
        AccountManager2.AccountGroup group = user.findGroup(gid);
        boolean result = false;
        if (group != null) {
            result = group.isHidden();
        }
        MethodBeat.o(89301);
        return result;
    }

    public static boolean hasAccount(String gid) {
        MethodBeat.i(89302);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        boolean result = user != null && user.isGroupActive(gid);
        MethodBeat.o(89302);
        return result;
    }

    /**
     * Empty keys are rejected before the permission check with bit value 32.
     */
    public static boolean isValidKey(String key) {
        MethodBeat.i(89303);
        if (TextUtils.isEmpty(key)) {
            MethodBeat.o(89303);
            return false;
        }
        boolean result = ContactAuthorityUtil.hasPermission(key, 32);
        MethodBeat.o(89303);
        return result;
    }

    public static boolean isCurrentUser(String userCode) {
        MethodBeat.i(89304);
        if (TextUtils.isEmpty(userCode)) {
            MethodBeat.o(89304);
            return false;
        }
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        boolean result = user != null && userCode.equals(user.getAccountName());
        MethodBeat.o(89304);
        return result;
    }

    public static String getCurrentUid() {
        MethodBeat.i(89305);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        String result = user != null ? user.getAccountName() : null;
        MethodBeat.o(89305);
        return result;
    }

    public static String getCurrentUserName() {
        MethodBeat.i(89306);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        String result = user != null ? user.getOwnerId() : null;
        MethodBeat.o(89306);
        return result;
    }

    public static String getSessionUid() {
        MethodBeat.i(89307);
        String result = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        MethodBeat.o(89307);
        return result;
    }

    public static AccountManager2.AccountGroup getAccountInfo(String gid) {
        MethodBeat.i(89308);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user == null) {
            MethodBeat.o(89308);
            return null;
        }
        AccountManager2.AccountGroup group = user.findGroup(gid);
        MethodBeat.o(89308);
        return group;
    }

    /**
     * Unlike getAccountInfo, this does not check for a signed-in user, so it throws
     * NullPointerException when no one is logged in. getAccountAlias and getContact behave the
     * same way.
     */
    public static String getAccountName(String gid) {
        MethodBeat.i(89309);
        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(gid);
        String result = group == null ? null : group.getUrl();
        MethodBeat.o(89309);
        return result;
    }

    public static String getAccountAlias(String gid) {
        MethodBeat.i(89310);
        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(gid);
        String result = group == null ? null : group.getTitle();
        MethodBeat.o(89310);
        return result;
    }

    public static String getCurrentDisplayName() {
        MethodBeat.i(89311);
        String result = getDisplayName(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        MethodBeat.o(89311);
        return result;
    }

    /**
     * Returns null when no one is signed in. Falls back to the user's primary domain when no
     * contact is found for userCode.
     */
    public static String getDisplayName(String userCode) {
        MethodBeat.i(89312);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user == null) {
            MethodBeat.o(89312);
            return null;
        }
        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(userCode, user.getAccountName());
        String result = contact != null ? contact.getFullFaceUrl() : user.getPrimaryDomain();
        MethodBeat.o(89312);
        return result;
    }

    /**
     * Stores the current display name into the account settings and persists it asynchronously.
     * Does nothing when there is no user or no settings.
     */
    public static void resetDisplayName() {
        MethodBeat.i(89313);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user == null) {
            MethodBeat.o(89313);
            return;
        }
        AccountManager2.AccountSettings settings = user.getSettings();
        if (settings == null) {
            MethodBeat.o(89313);
            return;
        }
        settings.setLastLoginName(getCurrentDisplayName());
        user.saveMetadataAsync();
        MethodBeat.o(89313);
    }

    public static String getLoginUid() {
        MethodBeat.i(89314);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        String result = user == null ? null : user.getAccountName();
        MethodBeat.o(89314);
        return result;
    }

    public static CloudContact getCurrentContact() {
        MethodBeat.i(89315);
        CloudContact contact = getContact(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        MethodBeat.o(89315);
        return contact;
    }

    public static CloudContact getContact(String userCode) {
        MethodBeat.i(89316);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(userCode, user.getAccountName());
        MethodBeat.o(89316);
        return contact;
    }

    public static void showNoAuthority(Context context, String gid) {
        MethodBeat.i(89317);
        if (TextUtils.isEmpty(gid)) {
            MethodBeat.o(89317);
            return;
        }
        ContactBaseActivityV2.ActivityBuilder builder = new ContactBaseActivityV2.ActivityBuilder(context);
        builder.setGid(gid);
        builder.setTargetClass(GroupNoAuthorityActivity.class);
        builder.start();
        MethodBeat.o(89317);
    }

    /**
     * The redirect opens activities, so it is posted to the main looper when called from another
     * thread and runs inline on the main thread. A user with zero pinned groups is sent to join a
     * group; anyone else gets the no-authority screen.
     */
    public static void ensureGroupJoin(final Context context, final String gid) {
        MethodBeat.i(89318);
        if (TextUtils.isEmpty(gid)) {
            MethodBeat.o(89318);
            return;
        }

        final Runnable action = new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(89530);
                AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                if (user == null) {
                    MethodBeat.o(89530);
                    return;
                }
                // A user with no pinned groups has nowhere to switch to, so joining a group takes
                // precedence over the no-authority screen.
                if (user.countPinnedGroups() == 0) {
                    JoinGroupActivity.start(context);
                    MethodBeat.o(89530);
                    return;
                }
                AccountUtil.showNoAuthority(context, gid);
                MethodBeat.o(89530);
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(action);
        } else {
            action.run();
        }
        MethodBeat.o(89318);
    }

    public static void markGroupExpired(Context context, String gid) {
        MethodBeat.i(89319);
        handleGroupState(context, gid, true, false);
        MethodBeat.o(89319);
    }

    /**
     * With hidden true, the method only forbids the group and returns early. That means the hidden
     * branch further down runs only when hidden is false, and so never executes. The switch below
     * happens only when gid is the active session group.
     */
    public static void handleGroupState(Context context, String gid, boolean archived, boolean hidden) {
        MethodBeat.i(89320);
        if (hidden) {
            GroupForbidHandler.forbidGroup(gid);
            MethodBeat.o(89320);
            return;
        }

        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user == null || TextUtils.isEmpty(gid)) {
            MethodBeat.o(89320);
            return;
        }

        AccountManager2.AccountGroup group = user.findGroup(gid);
        if (group == null) {
            MethodBeat.o(89320);
            return;
        }

        // Clears the archived flag only for groups that are still pinned.
        if (archived && group.isPinned()) {
            group.setArchived(false);
            user.saveMetadataAsync();
        }

        if (hidden && !group.isArchived()) {
            group.setHidden(true);
            user.saveMetadataAsync();
        }

        // Leaving a group that is not the active one needs no group switch.
        if (!TextUtils.equals(gid, getSessionUid())) {
            MethodBeat.o(89320);
            return;
        }

        // Switch to the first usable group
        for (AccountManager2.AccountGroup g : user.getGroups()) {
            // Only a pinned, non-archived group can become current, and the first such group in
            // list order wins. If none matches, the current group stays unchanged.
            if (g != null && g.isPinned() && !g.isArchived()) {
                g.setCurrent(true);
                YYWCloudOfficeApplication.getInstance().getCurrentUser().setCurrentGid(g.getName());
                ThemeHelper.saveAccountInfo(g);
                new GroupIdRequest(context).toTestDomain(g.getName());
                // Closes every screen except the ones that can host the new group or the
                // no-authority and join flows, then announces the change over EventBus.
                AppManager.getInstance().finishAllExcept(MainActivity.class, GroupNoAuthorityActivity.class, JoinGroupActivity.class);
                EventBus.getDefault().post(new AccountEvent("handleGroupChangeWhenExpire", g));
                MethodBeat.o(89320);
                return;
            }
        }
        MethodBeat.o(89320);
    }

    public static void handleGroupLeave(final Context context, final String gid) {
        MethodBeat.i(89321);
        if (TextUtils.isEmpty(gid)) {
            MethodBeat.o(89321);
            return;
        }

        final Runnable action = new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(89159);
                if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
                    MethodBeat.o(89159);
                    return;
                }
                AccountUtil.showNoAuthority(context, gid);
                MethodBeat.o(89159);
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(action);
        } else {
            action.run();
        }
        MethodBeat.o(89321);
    }

    /**
     * Hides the group unless it is archived, then, if it was the active group, switches to the
     * first non-archived group. Unlike handleGroupState, pinning is not required here. Despite the
     * name, this runs on the calling thread.
     */
    public static void showNoAuthorityOnMain(Context context, String gid) {
        MethodBeat.i(89322);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user == null || TextUtils.isEmpty(gid)) {
            MethodBeat.o(89322);
            return;
        }

        AccountManager2.AccountGroup group = user.findGroup(gid);
        if (group == null) {
            MethodBeat.o(89322);
            return;
        }

        if (!group.isArchived()) {
            group.setHidden(true);
            user.saveMetadataAsync();
        }

        if (!TextUtils.equals(gid, getSessionUid())) {
            MethodBeat.o(89322);
            return;
        }

        for (AccountManager2.AccountGroup g : user.getGroups()) {
            if (g != null && !g.isArchived()) {
                g.setCurrent(true);
                YYWCloudOfficeApplication.getInstance().getCurrentUser().setCurrentGid(g.getName());
                ThemeHelper.saveAccountInfo(g);
                new GroupIdRequest(context).toTestDomain(g.getName());
                AppManager.getInstance().finishAllExcept(MainActivity.class, GroupNoAuthorityActivity.class, JoinGroupActivity.class);
                EventBus.getDefault().post(new AccountEvent("handleGroupChangeWhenExpire", g));
                MethodBeat.o(89322);
                return;
            }
        }
        MethodBeat.o(89322);
    }

    /**
     * Returns true when the caller should stop, because the group is missing or a redirect was
     * started. Unpinned groups are checked before archived ones, so a group that is both goes to
     * the join flow.
     */
    public static boolean checkAccountState(Context context, AccountManager2.AccountGroup group) {
        MethodBeat.i(89323);
        if (group == null) {
            MethodBeat.o(89323);
            return true;
        }
        if (!group.isPinned()) {
            ensureGroupJoin(context, group.getName());
            MethodBeat.o(89323);
            return true;
        }
        if (group.isArchived()) {
            handleGroupLeave(context, group.getName());
            MethodBeat.o(89323);
            return true;
        }
        MethodBeat.o(89323);
        return false;
    }

    /**
     * Uses the stored state as the size when it is positive. A missing info object, or a value of
     * 0 or less, falls back to the integer resource.
     */
    public static int getDefaultPageSize() {
        MethodBeat.i(89324);
        FileInfo fileInfo = ThemeHelper.getMeInfo();
        int state = 0;
        if (fileInfo != null) {
            state = fileInfo.getState();
        }
        int defaultSize;
        if (state > 0) {
            defaultSize = state;
        } else {
            defaultSize = YYWCloudOfficeApplication.getInstance().getApplicationContext().getResources().getInteger(R.integer.u);
        }
        MethodBeat.o(89324);
        return defaultSize;
    }

    /**
     * Tries the contact helper first and falls back to the stored info's dir value. Returns null
     * for an empty uid, or when the info is missing.
     */
    public static String getDisplayNameFor(String uid) {
        MethodBeat.i(89325);
        if (TextUtils.isEmpty(uid)) {
            MethodBeat.o(89325);
            return null;
        }
        String name = CloudContactHelper.getInstance().getPhoneNumber(uid);
        if (TextUtils.isEmpty(name)) {
            FileInfo fileInfo = ThemeHelper.getMeInfo();
            if (fileInfo != null) {
                name = fileInfo.getDir();
            }
        }
        MethodBeat.o(89325);
        return name;
    }

    public static boolean hasDescription() {
        MethodBeat.i(89326);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        boolean result = user != null && !TextUtils.isEmpty(user.getCookieValue());
        MethodBeat.o(89326);
        return result;
    }

    public static boolean isVerified() {
        MethodBeat.i(89327);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        boolean result = user != null && user.isAccountValid();
        MethodBeat.o(89327);
        return result;
    }

    /**
     * Caches the id in a static field after the first read. The file lives in shared external
     * storage under an MD5-hashed file name, so the same id is read back after reinstall as long
     * as the file survives. The check and the write are not synchronized, so concurrent first
     * calls can race.
     */
    public static String getDeviceUuid() {
        MethodBeat.i(89328);
        if (TextUtils.isEmpty(uuid)) {
            File fileRoot = new File(Environment.getExternalStorageDirectory().getPath() + "/115yun/key/");
            String uuidKey = Md5Utils.md5("YYW_UUID");
            File uuidFile = new File(fileRoot, uuidKey);
            if (!uuidFile.exists()) {
                FileUtils.writeObjectToFile(uuidFile, UUID.randomUUID().toString());
            }
            uuid = FileUtils.readObjectFromFile(uuidFile).toString();
        }
        String result = uuid;
        MethodBeat.o(89328);
        return result;
    }

    /**
     * Posts to the UI thread when given an Activity, and skips activities that are already
     * finishing. Any other context starts the screen directly on the calling thread.
     */
    public void showAccountException(final Context context, final String errorMessage) {
        MethodBeat.i(89329);
        if (context == null) {
            MethodBeat.o(89329);
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                MethodBeat.o(89329);
                return;
            }
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(89659);
                    AccountExceptionActivity.startAccountException(context, errorMessage);
                    MethodBeat.o(89659);
                }
            });
        } else {
            AccountExceptionActivity.startAccountException(context, errorMessage);
        }
        MethodBeat.o(89329);
    }

    /**
     * Maps a group icon code to a drawable. Several codes share one image, and unknown codes get
     * the default.
     */
    public static int getGroupIconRes(int icon) {
        switch (icon) {
            case 1:
                return R.mipmap.li;
            case 2:
            case 4:
                return R.mipmap.le;
            case 3:
            case 8:
            case 1048575:
                return R.mipmap.ld;
            case 7:
                return R.mipmap.lg;
            case 15:
                return R.mipmap.lb;
            case 16:
                return R.mipmap.lh;
            case 32:
                return R.mipmap.lf;
            case 64:
                return R.mipmap.lc;
            default:
                return R.mipmap.lj;
        }
    }

    public static AccountManager2 getCurrentAccount() {
        return YYWCloudOfficeApplication.getInstance().getCurrentUser();
    }

    public static AccountManager2 getAccount() {
        return getCurrentAccount();
    }

    /** The gid of the current organisation; null when no one is signed in. */
    public static String getCurrentGid() {
        AccountManager2 user = getCurrentAccount();
        AccountManager2.AccountGroup group = user != null ? user.getCurrentGroup() : null;
        return group != null ? group.getGid() : null;
    }

    public static String getCurrentGroupId() {
        return getCurrentGid();
    }

    public static String getGid() {
        return getCurrentGid();
    }

    public static String getGroupId() {
        return getCurrentGid();
    }

    public static String getUserId() {
        return getCurrentUid();
    }

    public static String getCurrentUserId() {
        return getCurrentUid();
    }

    public static String getAccountId() {
        return getCurrentUid();
    }

    public static AccountManager2.AccountGroup getGroup(String gid) {
        return getAccountInfo(gid);
    }

    public static String getGroupName(String gid) {
        AccountManager2.AccountGroup group = getAccountInfo(gid);
        return group == null ? null : group.getTitle();
    }

    public static boolean isSelf(String userCode) {
        return isCurrentUser(userCode);
    }

    public static boolean isAdmin(String gid) {
        return isAdminOf(gid);
    }

    public static boolean isGroupAdmin(String gid) {
        return isAdminOf(gid);
    }

    public static boolean isSuperAdmin(String gid) {
        return isAdminOf(gid);
    }

    public static boolean isSuperManager(String gid) {
        return isAdminOf(gid);
    }

    public static boolean isGroupCreator(String gid) {
        return isAdminOf(gid);
    }

    /** An admin, or a manager of the organisation. */
    public static boolean isManager(String gid) {
        if (isAdminOf(gid)) {
            return true;
        }
        AccountManager2.AccountGroup group = getAccountInfo(gid);
        return group != null && group.isManaged();
    }

    public static boolean isGroupManager(String gid) {
        return isManager(gid);
    }

    public static boolean isManagerOf(String gid) {
        return isManager(gid);
    }

    public static boolean hasManagePermission(String gid) {
        return isManager(gid);
    }

    public static boolean hasEditPermission(String gid) {
        return isManager(gid);
    }

    public static boolean canInviteContacts(String gid) {
        return isValidKey(gid);
    }

    /** A demo organisation. */
    public static boolean isSpecialGroup(String gid) {
        AccountManager2.AccountGroup group = getAccountInfo(gid);
        return group != null && group.isDemoOrg();
    }

    public static void handleLogout(Context context) {
        getInstance().logout(context);
    }

    /** The display name kept in the settings follows the organisation just made current. */
    public static void onCurrentGroupChanged() {
        resetDisplayName();
    }
}
