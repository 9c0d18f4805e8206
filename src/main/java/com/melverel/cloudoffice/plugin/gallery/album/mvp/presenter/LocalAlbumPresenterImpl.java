package com.melverel.cloudoffice.plugin.gallery.album.mvp.presenter;

import com.melverel.cloudoffice.plugin.gallery.album.business.LocalAlbumBusiness;
import com.melverel.cloudoffice.plugin.gallery.album.entity.LocalAlbumWrapper;
import com.melverel.cloudoffice.plugin.gallery.album.mvp.view.LocalAlbumView;

import de.greenrobot.event.EventBus;

public class LocalAlbumPresenterImpl implements LocalAlbumPresenter {
    private LocalAlbumView view;

    /**
     * view is used by loadAlbums and onEventMainThread, so null is refused here.
     */
    public LocalAlbumPresenterImpl(LocalAlbumView view) {
        if (view == null) {
            throw new IllegalArgumentException("view can not be null.");
        }
        this.view = view;
    }

    @Override
    public void start() {
        // start and stop branch on the same EventBus.getDefault().isRegistered(this) result in opposite senses. Call
        // them in pairs around the view's lifetime.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void stop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadAlbums(int limit) {
        // Each call starts a new LocalAlbumBusiness, and nothing here stops an earlier one.
        new LocalAlbumBusiness(view.getContext(), limit).executeAsync();
    }

    // Delivered by EventBus on the main thread
    public void onEventMainThread(LocalAlbumWrapper wrapper) {
        view.showAlbums(wrapper);
    }
}
