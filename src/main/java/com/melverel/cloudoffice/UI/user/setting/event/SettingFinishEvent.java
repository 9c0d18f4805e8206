package com.melverel.cloudoffice.UI.user.setting.event;

import de.greenrobot.event.EventBus;

/**
 * 设置保存完成，停止保存服务
 */
public class SettingFinishEvent {
}
