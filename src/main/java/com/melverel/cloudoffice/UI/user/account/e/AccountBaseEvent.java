package com.melverel.cloudoffice.UI.user.account.e;

/**
 * Has no fields or methods; instances carry no data beyond their type.
 */
public class AccountBaseEvent {
}
