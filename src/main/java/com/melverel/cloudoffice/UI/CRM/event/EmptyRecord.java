package com.melverel.cloudoffice.UI.CRM.event;

/**
 * Field-less class; its type alone is the signal.
 */
public class EmptyRecord {
}
