package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList;

/**
 * Contract for the detail screen, which receives CalendarEventList results.
 */
public interface DetailContract {

    interface DetailListener extends Destroyable {

    }

    interface DetailView extends Callback<DetailListener> {

        void onStart();

        /**
         * refresh tells whether the result replaces the current list or adds to it.
         */
        void onResult(CalendarEventList result, boolean refresh);

        void onError(int code, String message);

    }

    @SuppressWarnings("unused")
    abstract class DetailForwarder implements DetailView {

        private DetailView view;

        @Override
        public void setPresenter(DetailListener listener) {
            if (view != null) {
                view.setPresenter(listener);
            }
        }
    }

}
