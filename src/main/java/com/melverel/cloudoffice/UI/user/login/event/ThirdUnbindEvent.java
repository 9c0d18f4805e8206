package com.melverel.cloudoffice.UI.user.login.event;

/**
 * Carries only the common result fields.
 */
public class ThirdUnbindEvent extends LoginBaseEvent {
}
