package com.melverel.cloudoffice.UI.File.video.presenter;

import com.melverel.cloudoffice.UI.File.video.model.VideoFeedbackInfo;

/**
 * Drives subtitle loading; register and unregister must be called in pairs.
 */
public interface SubtitlePresenter {

    void register();

    void unregister();

    boolean loadSubtitle(VideoFeedbackInfo list);
}
