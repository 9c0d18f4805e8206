package com.melverel.cloudoffice.UI.File.video.event;

/**
 * Posted when the user turns the subtitles off in the subtitle list; the player hides the subtitle.
 */
public class SubtitleCancelEvent {
}
