package com.melverel.cloudoffice.UI.user.contact.event;

/**
 * A payload-free subtype of the base event; subscribers match on this class.
 */
public class ContactRefreshEvent extends ContactEventBase {
}
