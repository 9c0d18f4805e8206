package com.melverel.cloudoffice.UI.File.music.request.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.music.request.contract.MusicContract;
import com.melverel.cloudoffice.UI.File.music.response.AudioInfo;

import rx.functions.Action1;

public class MusicListPresenter extends RxPresenter implements MusicContract.MusicLoader {
    @NonNull
    private final MusicContract.ResultCallback view;
    @NonNull
    private final MusicDataSource model;

    /**
     * Hands itself to the view at once, so the view holds the loader before any loadMusic call.
     */
    public MusicListPresenter(@NonNull MusicContract.ResultCallback view, @NonNull MusicDataSource model) {
        MethodBeat.i(46437);
        this.view = view;
        this.model = model;
        view.setPresenter(this);
        MethodBeat.o(46437);
    }

    @Override
    public void loadMusic(MusicRequest request) {
        MethodBeat.i(46438);
        Action1<AudioInfo> audioInfoAction1 = view::onSuccess;
        final MusicListPresenter that = this;
        // Errors go to handleError, so the view sees onError only for failures it can unwrap.
        Action1<Throwable> throwableAction1 = throwable -> that.handleError(throwable);
        addSubscription(model.fetchAudioInfo(request)
                .compose(ioTransformer())
                .subscribe(audioInfoAction1, throwableAction1));
        MethodBeat.o(46438);
    }

    /**
     * Errors that do not unwrap to an AudioInfo, such as network failures, are dropped without
     * telling the view.
     */
    private void handleError(Throwable throwable) {
        MethodBeat.i(46439);
        Object object = RxSimpleThrowable.unwrap(throwable);
        if (object == null) {
            MethodBeat.o(46439);
            return;
        }
        if (object instanceof AudioInfo) {
            AudioInfo response = (AudioInfo) object;
            view.onError(response.getCode(), response.getMessage());
        }
        MethodBeat.o(46439);
    }

}
