package com.melverel.cloudoffice.UI.Message.event;

/**
 * Recent contacts loaded for sharing.
 */
public class LoadRecentContactForShareEvent extends BaseDataEvent {

}
