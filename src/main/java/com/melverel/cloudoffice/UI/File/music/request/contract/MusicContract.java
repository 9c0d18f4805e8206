package com.melverel.cloudoffice.UI.File.music.request.contract;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.music.response.AudioInfo;

public interface MusicContract {

    interface ResultCallback extends Callback<MusicLoader> {
        void onSuccess(AudioInfo list);
        void onError(int code, String msg);
    }

    interface MusicLoader extends Destroyable {
        void loadMusic(MusicRequest request);
    }

    /**
     * Forwards each callback only while a delegate is set; the field is never assigned here, so as
     * shown every call does nothing.
     */
    class CallbackAdapter implements ResultCallback {
        private ResultCallback delegate;

        @Override
        public void onSuccess(AudioInfo list) {
            MethodBeat.i(46449);
            if (null != delegate) {
                delegate.onSuccess(list);
            }
            MethodBeat.o(46449);
        }

        @Override
        public void onError(int code, String msg) {
            MethodBeat.i(46450);
            if (null != delegate) {
                delegate.onError(code, msg);
            }
            MethodBeat.o(46450);
        }

        @Override
        public void setPresenter(MusicLoader result) {
            MethodBeat.i(46451);
            if (null != delegate) {
                delegate.setPresenter(result);
            }
            MethodBeat.o(46451);
        }
    }
}
