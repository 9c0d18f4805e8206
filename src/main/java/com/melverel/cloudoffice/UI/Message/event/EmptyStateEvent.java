package com.melverel.cloudoffice.UI.Message.event;

/**
 * Adds nothing to BaseEvent; only its type distinguishes it.
 */
public class EmptyStateEvent extends BaseEvent {
}
