package com.melverel.cloudoffice.plugin.gallery.album.e.a;

/**
 * Callers pair register with unregister so the presenter stops receiving album results.
 */
public interface AlbumPresenter {
    void register();

    void unregister();

    void loadAlbum(int type);
}
