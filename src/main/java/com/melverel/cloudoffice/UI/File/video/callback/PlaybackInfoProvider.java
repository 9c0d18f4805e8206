package com.melverel.cloudoffice.UI.File.video.callback;

/**
 * Supplies the source type and id that launchPlayer uses to decide the request order.
 */
public interface PlaybackInfoProvider {

    String getSourceType();

    String getSourceId();
}
