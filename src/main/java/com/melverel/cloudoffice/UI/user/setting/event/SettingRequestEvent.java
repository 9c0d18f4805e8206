package com.melverel.cloudoffice.UI.user.setting.event;

/**
 * 设置保存请求；服务在最后一次请求 30 秒后停止
 */
public class SettingRequestEvent {
}
