package com.melverel.cloudoffice.UI.Message.event;

/**
 * Single-user message result.
 */
public class ImUserMsgEvent extends BaseDataEvent {
}
