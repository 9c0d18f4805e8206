package com.melverel.cloudoffice.UI.File.music.request.presenter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.music.loader.MusicListLoader;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.music.response.AudioInfo;

import rx.Observable;

public class MusicDataSource {
    private final Context context;

    public MusicDataSource(Context context) {
        this.context = context;
    }

    /**
     * A new loader is built on every call, so each subscription runs its own request.
     */
    public Observable<AudioInfo> fetchAudioInfo(MusicRequest request) {
        MethodBeat.i(46436);
        Observable<AudioInfo> infoObservable = new MusicListLoader(context, request).toObservable();
        MethodBeat.o(46436);
        return infoObservable;
    }
}
