/*
 * Two entry points for after account data changes: refresh posts a RefreshEvent for the open
 * screens, and getLoginAccount reads the current user from the application singleton, which is
 * null when nobody is logged in.
 */
package com.melverel.cloudoffice.Util;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.event.RefreshEvent;

/**
 * 切换组织等账号数据变化后刷新各页面的数据
 */
public class DataRefresher {

    /**
     * 通知已打开的页面重新加载数据
     */
    public static void refresh() {
        RefreshEvent.post();
    }

    /**
     * 当前登录的账号，没有登录时为 null
     */
    public static AccountManager2 getLoginAccount() {
        return YYWCloudOfficeApplication.getInstance().getCurrentUser();
    }
}
