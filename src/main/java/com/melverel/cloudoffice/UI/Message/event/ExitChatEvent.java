package com.melverel.cloudoffice.UI.Message.event;

/**
 * 退出聊天
 */

public class ExitChatEvent {
}
