package com.melverel.cloudoffice.plugin.gallery.album.mvp.presenter;

/**
 * limit is passed through unchanged to the album loading step.
 */
public interface LocalAlbumPresenter {
    void start();
    void loadAlbums(int limit);
    void stop();
}
