package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StateResult;

/**
 * Contract for loading a single StateResult.
 */
public interface OptionContract {

    interface OptionListener extends Destroyable {

        void loadApplyStatus(int jobId);

    }

    interface OptionView extends Callback<OptionListener> {

        void onStart();

        void onStateLoaded(StateResult result);

        void onError(int code, String message);

    }

    @SuppressWarnings("unused")
    abstract class OptionForwarder implements OptionView {

        private OptionView view;

        @Override
        public void setPresenter(OptionListener listener) {
            if (view != null) {
                view.setPresenter(listener);
            }
        }

    }

}
