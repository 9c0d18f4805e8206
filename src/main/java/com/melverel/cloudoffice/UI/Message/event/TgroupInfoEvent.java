package com.melverel.cloudoffice.UI.Message.event;

/**
 * Group info result.
 */
public class TgroupInfoEvent extends BaseDataEvent {
}
