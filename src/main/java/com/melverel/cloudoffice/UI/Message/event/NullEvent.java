package com.melverel.cloudoffice.UI.Message.event;

/**
 * Has no fields and does not extend BaseEvent.
 */
public class NullEvent {

}
