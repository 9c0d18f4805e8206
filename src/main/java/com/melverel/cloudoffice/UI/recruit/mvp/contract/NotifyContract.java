package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPreference;

public interface NotifyContract {

    /**
     * Passes each call on to the wrapped NotifyView, and drops it while that view is null.
     */
    class NotifyForwarder implements NotifyView {

        /**
         * Although it is named listener, this field holds the NotifyView that calls are passed on
         * to.
         */
        private NotifyView listener;

        @Override
        public void setPresenter(NotifyListener listener) {
            MethodBeat.i(35506);
            // The parameter shadows the field, so this.listener is the wrapped view.
            if (this.listener != null) {
                this.listener.setPresenter(listener);
            }
            MethodBeat.o(35506);
        }

        @Override
        public void onAdded(JobPreference result) {
            MethodBeat.i(35507);
            if (listener != null) {
                listener.onAdded(result);
            }
            MethodBeat.o(35507);
        }

        @Override
        public void onRemoved(JobPreference result) {
            MethodBeat.i(35508);
            if (listener != null) {
                listener.onRemoved(result);
            }
            MethodBeat.o(35508);
        }

    }

    /**
     * Besides Destroyable, it declares onDone and onAdded.
     */
    interface NotifyListener extends Destroyable {

        void onDone();

        void submit(JobPreference job);
    }

    interface NotifyView extends Callback<NotifyListener> {

        void onAdded(JobPreference job);

        void onRemoved(JobPreference job);
    }

}
