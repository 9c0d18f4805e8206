package com.melverel.cloudoffice.UI.user.account.event;

import de.greenrobot.event.EventBus;

/**
 * 停止快速登录服务
 */
public class StopFastLoginEvent {
}
