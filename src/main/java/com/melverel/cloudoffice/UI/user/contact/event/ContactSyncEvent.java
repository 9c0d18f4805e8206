package com.melverel.cloudoffice.UI.user.contact.event;

/**
 * A payload-free subtype; only its class distinguishes it.
 */
public class ContactSyncEvent extends ContactEventBase {
}
