package com.melverel.cloudoffice.UI.user2.presenter;

import com.melverel.account.model.EmptyResult;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;

/**
 * 签到相关 MVP contract
 */
public interface SignInContract {

    interface SignInPresenterApi extends Destroyable {

        void onSignIn(String param, String param1, String param2);
    }

    interface SignInView extends Callback<SignInPresenterApi> {

        void onSignInFailed(int code, String message, EmptyResult codeResult);

        void showLoading(boolean loading);

        void onSignInSuccess(EmptyResult codeResult);
    }

    /**
     * No-op base class, so a view overrides only the callbacks it needs.
     */
    class SignInViewAdapter implements SignInView {

        @Override
        public void setPresenter(SignInPresenterApi presenterApi) {

        }

        @Override
        public void onSignInFailed(int code, String message, EmptyResult codeResult) {

        }

        @Override
        public void showLoading(boolean loading) {

        }

        @Override
        public void onSignInSuccess(EmptyResult codeResult) {

        }
    }
}
