package com.melverel.cloudoffice.plugin.gallery.album.mvp.view;

import android.content.Context;

import com.melverel.cloudoffice.plugin.gallery.album.entity.LocalAlbumWrapper;

public interface LocalAlbumView {
    /**
     * Supplies the Context that loadAlbums hands to LocalAlbumBusiness.
     */
    Context getContext();

    void showAlbums(LocalAlbumWrapper wrapper);
}
