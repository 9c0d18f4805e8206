package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult;

/**
 * 声明相关接口方法
 */
public interface ActionContract {

    /**
     * Contract for the status and interview actions on one screen.
     */
    interface ActionListener extends Destroyable {

    }

    interface ActionView extends Callback<ActionListener> {

        void onStart();

        void onStatusLoaded(StatusResult result);

        void onInterviewLoaded(InterviewResult result);

        void onStatusChanged(StatusResult result);

        void onError(int code, String message);

        /**
         * onError, onWarning and onFailed are three separate paths, each carrying a code and a
         * message.
         */
        void onWarning(int code, String message);

        void onFailed(int code, String message);

    }

    @SuppressWarnings("unused")
    abstract class ActionForwarder implements ActionView {

        private ActionView view;

        @Override
        public void setPresenter(ActionListener listener) {
            if (view != null) {
                view.setPresenter(listener);
            }
        }

    }

}
