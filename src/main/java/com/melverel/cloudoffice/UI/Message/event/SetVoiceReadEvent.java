package com.melverel.cloudoffice.UI.Message.event;

/**
 * 设置已读事件
 */

public class SetVoiceReadEvent extends BaseDataEvent {
}
