package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of a voice download.
 */
public class DownloadVoiceEvent extends BaseDataEvent {
}
