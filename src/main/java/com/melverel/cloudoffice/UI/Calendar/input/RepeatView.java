/*
 * Adds nothing to ReminderView; implementers receive the same ExtendedTimeResult callback.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

public interface RepeatView extends ReminderView {

}
