package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.Message.event.BaseEvent;

/**
 * Field-less BaseEvent whose type alone is the signal.
 */
public class EmptyHolder extends BaseEvent {
}
