package com.melverel.cloudoffice.UI.Message.event2;

/**
 * Empty marker type; only its class identifies it to subscribers.
 */
public class PlainEvent {
}
