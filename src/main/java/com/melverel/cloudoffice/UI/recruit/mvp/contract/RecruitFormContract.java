package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EnterpriseAuthInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdCardVerify;

/**
 * 相关接口
 */
public interface RecruitFormContract {

    /**
     * Listener for the enterprise authentication and ID card form.
     */
    interface FormListener extends Destroyable {

    }

    interface FormView extends Callback<FormListener> {

        void onAuthInfoLoaded(EnterpriseAuthInfo result);

        void onIdCardVerified(IdCardVerify result);

        void onAuthSaved(EnterpriseAuthInfo result);

        void onAuthUpdated(EnterpriseAuthInfo result);

        /**
         * Errors are split by kind into error, warning, failure, network error and timeout
         * callbacks, each with a code and a message.
         */
        void onError(int code, String message);

        void onIdCardSaved(IdCardVerify result);

        void onWarning(int code, String message);

        void onFailed(int code, String message);

        void onNetError(int code, String message);

        void onTimeout(int code, String message);

    }

    @SuppressWarnings("unused")
    abstract class FormForwarder implements FormView {

        private FormView view;

        @Override
        public void setPresenter(FormListener listener) {
            if (view != null) {
                view.setPresenter(listener);
            }
        }

    }

}
