package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Me.entity.CertifiedFounderInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EnterpriseAuthInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdCardVerify;

/**
 * 相关接口
 */
public interface RecruitFormContract {

    /**
     * Listener for the enterprise authentication and ID card form: loads the auth info, the
     * certification state and the ID card checks, and submits the founder's auth info.
     */
    interface FormListener extends Destroyable {

        void loadByEntity(CertifiedFounderInfo info, String yvtoken);

        void loadByName(String keyword);

        void loadByCode(String keyword);

        void loadSummary(RequestParams params, String idCard);

        void loadByKey(String keyword);

        FormView getView();

        void attachView(FormView view);
    }

    /**
     * Each request of the form has a success and a failure callback with a code and a message.
     */
    interface FormView extends Callback<FormListener> {

        void onAuthInfoLoaded(EnterpriseAuthInfo result);

        void onAuthInfoLoadFailed(int code, String message);

        void onCertificationLoaded(EnterpriseAuthInfo result);

        void onCertificationFailed(int code, String message);

        void onAuthInfoSubmitted(EnterpriseAuthInfo result);

        void onAuthInfoSubmitFailed(int code, String message);

        void onIdCardVerified(IdCardVerify result);

        void onIdCardVerifyFailed(int code, String message);

        void onIdCardInfoLoaded(IdCardVerify result);

        void onIdCardInfoFailed(int code, String message);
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
