package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.a.http.RequestParams;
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

        void submitRecruit(RequestParams requestParams);

        void submitDraft(RequestParams requestParams);

        void submitResult(RequestParams requestParams);

        ActionView getView();

        void setView(ActionView view);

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

        void showSubmitted(StatusResult result);

        void showDraftSaved(StatusResult result);

        /**
         * Silent (do-not-disturb) switch of a recruit chat: a request starts, silent is set or
         * cancelled, or the current state is loaded; each failure carries a code and a message.
         */
        void onRequestStart();

        void onSetSilentSuccess(StatusResult result);

        void onSetSilentFail(int code, String message);

        void onCancelSilentSuccess(StatusResult result);

        void onCancelSilentFail(int code, String message);

        void onSilentStateLoaded(InterviewResult result);

        void onSilentStateFail(int code, String message);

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

        @Override
        public void onStart() {
            if (view != null) {
                view.onStart();
            }
        }

        @Override
        public void onStatusLoaded(StatusResult result) {
            if (view != null) {
                view.onStatusLoaded(result);
            }
        }

        @Override
        public void onInterviewLoaded(InterviewResult result) {
            if (view != null) {
                view.onInterviewLoaded(result);
            }
        }

        @Override
        public void onStatusChanged(StatusResult result) {
            if (view != null) {
                view.onStatusChanged(result);
            }
        }

        @Override
        public void onError(int code, String message) {
            if (view != null) {
                view.onError(code, message);
            }
        }

        @Override
        public void onWarning(int code, String message) {
            if (view != null) {
                view.onWarning(code, message);
            }
        }

        @Override
        public void onFailed(int code, String message) {
            if (view != null) {
                view.onFailed(code, message);
            }
        }

        @Override
        public void showSubmitted(StatusResult result) {
            if (view != null) {
                view.showSubmitted(result);
            }
        }

        @Override
        public void showDraftSaved(StatusResult result) {
            if (view != null) {
                view.showDraftSaved(result);
            }
        }

        @Override
        public void onRequestStart() {
            if (view != null) {
                view.onRequestStart();
            }
        }

        @Override
        public void onSetSilentSuccess(StatusResult result) {
            if (view != null) {
                view.onSetSilentSuccess(result);
            }
        }

        @Override
        public void onSetSilentFail(int code, String message) {
            if (view != null) {
                view.onSetSilentFail(code, message);
            }
        }

        @Override
        public void onCancelSilentSuccess(StatusResult result) {
            if (view != null) {
                view.onCancelSilentSuccess(result);
            }
        }

        @Override
        public void onCancelSilentFail(int code, String message) {
            if (view != null) {
                view.onCancelSilentFail(code, message);
            }
        }

        @Override
        public void onSilentStateLoaded(InterviewResult result) {
            if (view != null) {
                view.onSilentStateLoaded(result);
            }
        }

        @Override
        public void onSilentStateFail(int code, String message) {
            if (view != null) {
                view.onSilentStateFail(code, message);
            }
        }

    }

}
