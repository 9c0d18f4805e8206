package com.melverel.cloudoffice.UI.Message.event;

/**
 * Empty marker type; only its class identifies it to subscribers.
 */
public class ResetEvent3 {
}
