package com.melverel.cloudoffice.UI.CRM.event;



/**
 * Field-less BaseEvent whose type alone is the signal.
 */
public class EmptyHolder extends BaseEvent {
}
