package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of the first chat log load, carried in the base fields.
 */
public class ChatLogInitCallbackEvent extends BaseDataEvent {

}
