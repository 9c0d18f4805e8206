package com.melverel.cloudoffice.UI.user.account.event;

/**
 * 密码验证对话框没有监听者时，验证结束后广播此事件
 */
public class AccountChangedEvent {
}
