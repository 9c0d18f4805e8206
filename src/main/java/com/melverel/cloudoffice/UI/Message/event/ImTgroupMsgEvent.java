package com.melverel.cloudoffice.UI.Message.event;

/**
 * Group message result.
 */
public class ImTgroupMsgEvent extends BaseDataEvent {
}
