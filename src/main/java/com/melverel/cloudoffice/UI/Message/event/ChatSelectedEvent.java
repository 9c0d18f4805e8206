package com.melverel.cloudoffice.UI.Message.event;

/**
 * Carries no data; only its type is the signal.
 */
public class ChatSelectedEvent {

}
