package com.melverel.cloudoffice.UI.Message.event;

/**
 * 更新最近联系人群info事件
 */

public class UpdateRecentContactTgroupInfoEvent {

}
