package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;

public interface ToggleContract {

    interface ToggleListener extends Destroyable {

        void loadList(RequestParams params, boolean isRefresh);

        ToggleView getView();

        void attachView(ToggleView view);
    }

    interface ToggleView extends Callback<ToggleListener> {

        void onStart();

        /**
         * refresh tells whether the result replaces the current list or adds to it.
         */
        void onLoaded(ResumeList result, boolean refresh);

        void onError(int code, String message);

    }

    @SuppressWarnings("unused")
    abstract class ToggleForwarder implements ToggleView {

        private ToggleView view;

        @Override
        public void setPresenter(ToggleListener listener) {
            if (view != null) {
                view.setPresenter(listener);
            }
        }

    }

}
