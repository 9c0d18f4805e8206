package com.melverel.cloudoffice.UI.File.video.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.video.model.ApiResult;
import com.melverel.cloudoffice.UI.File.video.model.VideoFeedbackInfo;
import com.melverel.cloudoffice.UI.File.video.remote.VideoFileListRequest;

import de.greenrobot.event.EventBus;

public class SubtitlePresenterImpl implements SubtitlePresenter {

    private SubtitleView view;

    public SubtitlePresenterImpl(SubtitleView view) {
        this.view = view;
    }

    @Override
    public void register() {
        MethodBeat.i(46722);
        // Subscribes this object to the event bus so onEventMainThread receives ApiResult events.
        EventBus.getDefault().register(this);
        MethodBeat.o(46722);
    }

    @Override
    public void unregister() {
        MethodBeat.i(46723);
        // Must match register, or the bus keeps a reference to this presenter and its view.
        EventBus.getDefault().unregister(this);
        MethodBeat.o(46723);
    }

    @Override
    public boolean loadSubtitle(VideoFeedbackInfo list) {
        MethodBeat.i(46724);
        // On null input the view still gets an empty ApiResult so it can leave its waiting state,
        // and false tells the caller no request was sent.
        if (list == null) {
            view.showEvent(new ApiResult());
            MethodBeat.o(46724);
            return false;
        }
        VideoFileListRequest request = new VideoFileListRequest(view.getContext(), list);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(46724);
        // True means only that the request was started; the result comes later through
        // onEventMainThread.
        return true;
    }

    /**
     * Called by the event bus on the main thread for every ApiResult posted, not only for the
     * request made here.
     */
    public void onEventMainThread(ApiResult event) {
        MethodBeat.i(46725);
        view.showEvent(event);
        MethodBeat.o(46725);
    }

}
