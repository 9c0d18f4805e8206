package com.melverel.cloudoffice.UI.user.login.event;

/**
 * Carries no data; the type itself is the signal.
 */
public class FastLoginStopEvent {
}
