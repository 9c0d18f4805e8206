/*
 * Routes the user after a successful login and starts follow-up work. navigateAfterLogin first
 * fills in a current company if none is set and re-registers the keep-alive connection with the
 * application context. It then opens the invite, main or join-group screen and posts
 * LoginFinishEvent. For an account that still needs syncing, it also starts FastLoginService.
 */
package com.melverel.cloudoffice.UI.user.login.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.Activity.InviteActivity;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.user.login.entity.Account;
import com.melverel.cloudoffice.UI.user.login.entity.Account.Group;
import com.melverel.cloudoffice.UI.user.login.event.LoginFinishEvent;
import com.melverel.cloudoffice.UI.user.login.service.FastLoginService;
import com.melverel.cloudoffice.push.KeepAliveConnection;

/**
 * 登录帮助类
 */
public class LoginHelper {

    /**
     * The body is empty, so every log and logCompat call in the login code has no effect.
     */
    public static void log(String content) {
        // 日志输出已关闭
    }

    @Deprecated
    public static void logCompat(String content) {
        log(content);
    }

    /**
     * 登录成功后，不同状态进入不同页面
     *
     * @param account 账号信息
     */
    public static void navigateAfterLogin(Context activity, Account account) {
        // account must be non-null, since getInvites and getGroups are called on it below.
        ensureDefaultCompany(account);
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        refreshKeepAlive(context);
        // Pending invites come first: an account with both an invite and a group opens
        // InviteActivity. JoinGroupActivity opens only when there are no invites and no groups.
        if (account.getInvites().size() > 0) {
            activity.startActivity(new Intent(activity, InviteActivity.class));
        } else if (account.getGroups().size() > 0) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            activity.startActivity(new Intent(activity, JoinGroupActivity.class));
        }
        LoginFinishEvent.post();
        log("是否是缓存登录：" + account.getNeedSync());
        //如果是快速登录
        if (account.getNeedSync()) {
            context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
            FastLoginService.start(context);
        }
    }

    /**
     * Picks the first group with a non-empty gid as the current company when none is set; if no
     * group qualifies, the current gid stays empty.
     */
    private static void ensureDefaultCompany(Account account) {
        if (account != null && TextUtils.isEmpty(account.getCurrentGid())) {
            log("没有默认选中的公司，开始处理");
            for (Group group : account.getGroups()) {
                if (group != null && !TextUtils.isEmpty(group.getGid())) {
                    account.setCurrentGid(group.getGid());
                    break;
                }
            }
        }
    }

    /**
     * Refresh the keep alive connection with new context
     *
     * @param context 上下文
     */
    private static void refreshKeepAlive(Context context) {
        // The context is set before register so that the connection registers with the application
        // context, which outlives the login activity.
        KeepAliveConnection.getInstance().setContext(context);
        KeepAliveConnection.getInstance().register();
    }

}
