package com.melverel.cloudoffice.UI.Message.event;

/**
 * 更新总未读
 */

public class UpdateMsgCountEvent {

}
