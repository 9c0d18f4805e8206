package com.melverel.cloudoffice.UI.user.contact.event;

/**
 * A payload-free subtype; the event class alone tells subscribers apart.
 */
public class ContactLoadEvent extends ContactEventBase {
}
