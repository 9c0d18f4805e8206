package com.melverel.cloudoffice.UI.user.account.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.Activity.InviteActivity;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Message.api.CompositeConversationService;
import com.melverel.cloudoffice.UI.Message.api.proxy.stub.UnsupportedChatApi;
import com.melverel.cloudoffice.UI.Message.presenter2.RecentContract;
import com.melverel.cloudoffice.UI.Message.presenter3.MessageActionPresenter;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;
import com.melverel.cloudoffice.UI.user.account.activity.SplashDataLoadingActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.UI.user.account.service.AppInitializeService;
import com.melverel.cloudoffice.UI.user2.activity.CheckGestureLockActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.IntParser;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.prefs.SecurePrefs;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

import java.util.Iterator;

/**
 * Static routing helpers that choose the screen to show after login or app launch from an
 * AccountState.
 */
public class AccountNavigator {

    @Deprecated
    public static void logMessageLegacy(String message) {
        MethodBeat.i(67392);
        logMessage(message);
        MethodBeat.o(67392);
    }

    public static void navigateAfterLogin(Context context, AccountState state) {
        MethodBeat.i(67393);
        // Clears the unread counts for the chat settings user before routing.
        CompositeConversationService conversationService =
                new CompositeConversationService(null, new UnsupportedChatApi(context));
        new MessageActionPresenter(new RecentContract.RecentProxy(), conversationService)
                .clearUnread(IntParser.parseIntOrZero(SettingManager.getInstance().getChatSettings().getUserId()));

        Context appContext = context.getApplicationContext();
        connectTcp(appContext);

        routeAfterLogin(context, state);
        SwitchAccountEvent.post();
        MethodBeat.o(67393);
    }

    public static void ensureDefaultCompany(AccountManager2 account) {
        MethodBeat.i(67394);
        if (account == null) {
            MethodBeat.o(67394);
            return;
        }

        // Acts when there is no current gid or the current group is not pinned; it selects the
        // first pinned group with a non-empty name.
        if (TextUtils.isEmpty(account.resolveCurrentGid()) || !account.getCurrentGroup().isPinned()) {
            logMessage("没有默认选中的公司，开始处理");
            Iterator<AccountGroup> iterator = account.getGroups().iterator();
            while (iterator.hasNext()) {
                AccountGroup group = iterator.next();
                if (group != null && !TextUtils.isEmpty(group.getName()) && group.isPinned()) {
                    account.setCurrentGid(group.getName());
                    MethodBeat.o(67394);
                    return;
                }
            }
        }
        MethodBeat.o(67394);
    }

    /**
     * Order matters: a missing source goes to login, pending invites come first, then pinned
     * groups, then the join or no-access screens.
     */
    public static void routeAfterLogin(Context context, AccountState state) {
        MethodBeat.i(67395);
        AccountManager2 source = state.getSource();
        if (source == null) {
            LoginActivity.startWithLogoutMessage(context, null, null);
        } else if (source.getDetails().size() > 0) {
            // drainDetails hands the pending invites to the invite screen.
            InviteActivity.startAll(context, source.drainDetails());
        } else if (source.getGroups().size() > 0 && source.countPinnedGroups() > 0) {
            if (SecurePrefs.hasSecureToken() && YYWCloudOfficeApplication.getInstance().isLockEnabled()) {
                // The gesture lock check is shown only when a secure token exists and the lock is
                // enabled.
                YYWCloudOfficeApplication.getInstance().setLockEnabled(true);
                CheckGestureLockActivity.start(context);
            } else {
                startMain(context, state);
            }
        } else {
            // A single archived group shows the no-authority message instead of the join screen.
            if (source.getGroups().size() == 1) {
                AccountGroup group = source.getGroups().get(0);
                if (group.isArchived()) {
                    AccountUtil.showNoAuthorityOnMain(context, group.getName());
                    MethodBeat.o(67395);
                    return;
                }
            }
            JoinGroupActivity.start(context);
        }
        MethodBeat.o(67395);
    }

    /**
     * Same routing as routeAfterLogin, except that it uses startMainWithSync.
     */
    public static void routeAfterLaunch(Context context, AccountState state) {
        MethodBeat.i(67396);
        AccountManager2 source = state.getSource();
        if (source == null) {
            LoginActivity.startWithLogoutMessage(context, null, null);
        } else if (source.getDetails().size() > 0) {
            InviteActivity.startAll(context, source.drainDetails());
        } else if (source.getGroups().size() > 0 && source.countPinnedGroups() > 0) {
            if (SecurePrefs.hasSecureToken() && YYWCloudOfficeApplication.getInstance().isLockEnabled()) {
                YYWCloudOfficeApplication.getInstance().setLockEnabled(true);
                CheckGestureLockActivity.start(context);
            } else {
                startMainWithSync(context, state);
            }
        } else {
            if (source.getGroups().size() == 1) {
                AccountGroup group = source.getGroups().get(0);
                if (group.isArchived()) {
                    AccountUtil.showNoAuthorityOnMain(context, group.getName());
                    MethodBeat.o(67396);
                    return;
                }
            }
            JoinGroupActivity.start(context);
        }
        MethodBeat.o(67396);
    }

    /**
     * Unlike startMain, this does not start a second MainActivity if one already exists.
     */
    private static void startMainWithSync(Context context, AccountState state) {
        MethodBeat.i(67397);
        boolean isLock = state.isEnabled();
        // An invalid result goes to the loading screen; the lock flag is passed inverted.
        if (state.isInvalidResult()) {
            SplashDataLoadingActivity.start(context, !isLock, state);
        } else {
            if (state.hasMessage()) {
                // 0 means no minimum delay before the service finishes.
                AppInitializeService.start(context, 0, state);
            }
            if (AppManager.getInstance().findActivity(MainActivity.class) == null) {
                Intent mainIntent = new Intent(context, MainActivity.class);
                context.startActivity(mainIntent);
            }
        }
        MethodBeat.o(67397);
    }

    private static void startMain(Context context, AccountState state) {
        MethodBeat.i(67398);
        boolean isLock = state.isEnabled();
        if (state.isInvalidResult()) {
            SplashDataLoadingActivity.start(context, !isLock, state);
        } else {
            if (state.hasMessage()) {
                AppInitializeService.start(context, 0, state);
            }
            Intent mainIntent = new Intent(context, MainActivity.class);
            context.startActivity(mainIntent);
        }
        MethodBeat.o(67398);
    }

    private static void connectTcp(Context appContext) {
        MethodBeat.i(67399);
        TcpConnectionManager.getInstance().register(appContext);
        MethodBeat.o(67399);
    }

    public static void logMessage(String message) {
    }
}
