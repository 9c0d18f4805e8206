package com.melverel.cloudoffice.UI.Message.event;

/**
 * Carries no fields and does not extend BaseEvent, so subscribers match on type alone.
 */
public class BlankEvent {
}
