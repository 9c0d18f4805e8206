package com.melverel.cloudoffice.UI.user.account.event;

import de.greenrobot.event.EventBus;

/**
 * 关闭整个帐号安全流程的页面
 */
public class AccountCloseEvent {
}
