package com.melverel.cloudoffice.UI.Message.event;

/**
 * 重置最近联系人
 */

public class UpdateRecentContactEvent extends BaseDataEvent {
}
