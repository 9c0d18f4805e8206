package com.melverel.cloudoffice.push.event;

/**
 * 停止更新聊天栏目推送事件
 */
public class StopChatPushEvent {
}
