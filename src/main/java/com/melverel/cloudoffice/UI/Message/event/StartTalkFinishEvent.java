package com.melverel.cloudoffice.UI.Message.event;

/**
 * 开始聊天结束事件
 */

public class StartTalkFinishEvent {
}
