package com.melverel.cloudoffice.UI.user.account.event;

import de.greenrobot.event.EventBus;

/**
 * 密保验证流程结束的广播：收到它的帐号安全页面一起关闭
 */
public class AccountSafetyHelper {
}
