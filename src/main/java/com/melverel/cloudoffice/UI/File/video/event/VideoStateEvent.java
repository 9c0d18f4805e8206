package com.melverel.cloudoffice.UI.File.video.event;

/**
 * Has no fields. An instance carries only its type.
 */
public class VideoStateEvent {

}
