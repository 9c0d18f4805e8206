/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

public class LogoutSuccessEvent {
}
