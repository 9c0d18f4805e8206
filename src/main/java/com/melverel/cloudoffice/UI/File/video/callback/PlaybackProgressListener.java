package com.melverel.cloudoffice.UI.File.video.callback;

/**
 * 播放器的进度的监听器
 */
public interface PlaybackProgressListener {
    /**
     * 播放器的进度
     */
    void onProgress(int progress);
}
