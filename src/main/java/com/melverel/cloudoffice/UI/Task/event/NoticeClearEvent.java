package com.melverel.cloudoffice.UI.Task.event;

/**
 * 未读通知已清空, 首页隐藏通知提示.
 */
public class NoticeClearEvent {
}
