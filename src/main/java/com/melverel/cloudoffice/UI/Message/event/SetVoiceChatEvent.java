package com.melverel.cloudoffice.UI.Message.event;

/**
 * 语音聊天事件
 */

public class SetVoiceChatEvent extends BaseDataEvent {
}
