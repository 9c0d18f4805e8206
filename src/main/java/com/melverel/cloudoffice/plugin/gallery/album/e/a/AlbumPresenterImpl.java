package com.melverel.cloudoffice.plugin.gallery.album.e.a;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.plugin.gallery.album.loader.AlbumLoader;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumIndex;
import com.melverel.cloudoffice.plugin.gallery.album.e.b.AlbumView;

import de.greenrobot.event.EventBus;

public class AlbumPresenterImpl implements AlbumPresenter {
    private AlbumLoader loader;
    private AlbumView view;

    public AlbumPresenterImpl(AlbumView view) {
        MethodBeat.i(90710);
        if (view == null) {
            IllegalArgumentException ex = new IllegalArgumentException("view can not be null.");
            MethodBeat.o(90710);
            throw ex;
        }

        this.view = view;
        MethodBeat.o(90710);
    }

    @Override
    public void register() {
        MethodBeat.i(90711);
        // The check makes repeated register calls harmless, since the bus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodBeat.o(90711);
    }

    @Override
    public void unregister() {
        MethodBeat.i(90712);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Null until loadAlbum has run, so unregister before any load only leaves the bus.
        if (loader != null) {
            loader.cancel();
        }
        MethodBeat.o(90712);
    }

    @Override
    public void loadAlbum(int type) {
        MethodBeat.i(90713);
        // Each call replaces the previous loader without cancelling it; only the latest one is
        // cancelled by unregister.
        loader = new AlbumLoader(view.getContext(), type);
        loader.detach();
        MethodBeat.o(90713);
    }

    /**
     * The bus delivers this on the main thread, so the view may touch its UI directly.
     */
    public void onEventMainThread(AlbumIndex index) {
        MethodBeat.i(90714);
        view.onAlbumLoaded(index);
        MethodBeat.o(90714);
    }
}
