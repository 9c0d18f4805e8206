package com.melverel.cloudoffice.UI.user.contact.entity;

/**
 * Declares no members beyond those of BaseResult.
 */
public class ContactAddResult extends BaseResult {
}
