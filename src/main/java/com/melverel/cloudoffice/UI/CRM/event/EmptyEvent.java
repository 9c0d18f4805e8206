package com.melverel.cloudoffice.UI.CRM.event;

/**
 * Field-less event; its type alone is the signal.
 */
public class EmptyEvent {
}
