package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.Message.event.BaseEvent;

/**
 * Field-less BaseEvent; its type alone is the signal.
 */
public class MarkerHolder extends BaseEvent {
}
