package com.melverel.cloudoffice.data.event;

/**
 * Posted on the event bus when stored data has changed, so that screens showing it can reload.
 */
public class DataChangedEvent {
}
