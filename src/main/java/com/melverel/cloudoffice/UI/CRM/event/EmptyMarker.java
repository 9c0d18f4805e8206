package com.melverel.cloudoffice.UI.CRM.event;



/**
 * Field-less BaseEvent; its type alone is the signal.
 */
public class EmptyMarker extends BaseEvent {
}
