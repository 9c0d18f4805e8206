package com.melverel.cloudoffice.UI.user.contact.remote;

/**
 * Declares no members. ContactGroupLoader only stores it.
 */
public class ContactListener {
}
