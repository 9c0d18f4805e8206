package com.melverel.cloudoffice.plugin.gallery.album.e.b;

import android.content.Context;

import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumIndex;

/**
 * getContext is read each time a load starts, to build the loader.
 */
public interface AlbumView {
    void onAlbumLoaded(AlbumIndex index);

    Context getContext();
}
