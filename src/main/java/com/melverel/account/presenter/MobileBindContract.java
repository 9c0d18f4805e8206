package com.melverel.account.presenter;

import com.melverel.auth.AuthCallback;
import com.melverel.auth.AuthListener;
import com.melverel.account.model.ExpiringResponse;
import com.melverel.account.model.UserSession;

/**
 * Pairs the bind-mobile actions a presenter offers with the callbacks its view receives.
 */
public interface MobileBindContract {
    interface BindView2 extends AuthCallback {
        void bindMobile(String country, String mobile);

        /**
         * delay is in seconds; a value of zero or less sends without waiting.
         */
        void sendCode(int delay);
    }

    interface Callback extends AuthListener<BindView2> {
        void setLoading(boolean loading);

        void setCodeLoading(boolean loading);

        void onBindSuccess(UserSession userSession);

        void onBindError(int errno, String message, UserSession userSession);

        void onSendCodeSuccess(ExpiringResponse simpleResponse2);

        void onSendCodeError(int errno, String message, ExpiringResponse simpleResponse2);
    }

    /**
     * Forwards every call to target and drops the call while target is null, so callers never need
     * a null check; set target to route calls.
     */
    class CallbackDelegate implements Callback {
        Callback target;

        @Override
        public void setLoading(boolean loading) {
            if (target != null) {
                target.setLoading(loading);
            }
        }

        @Override
        public void setCodeLoading(boolean loading) {
            if (target != null) {
                target.setCodeLoading(loading);
            }
        }

        @Override
        public void onBindSuccess(UserSession userSession) {
            if (target != null) {
                target.onBindSuccess(userSession);
            }
        }

        @Override
        public void onBindError(int errno, String message, UserSession userSession) {
            if (target != null) {
                target.onBindError(errno, message, userSession);
            }
        }

        @Override
        public void onSendCodeSuccess(ExpiringResponse simpleResponse2) {
            if (target != null) {
                target.onSendCodeSuccess(simpleResponse2);
            }
        }

        @Override
        public void onSendCodeError(int errno, String message, ExpiringResponse simpleResponse2) {
            if (target != null) {
                target.onSendCodeError(errno, message, simpleResponse2);
            }
        }

        @Override
        public void attach(BindView2 presenter) {
            if (target != null) {
                target.attach(presenter);
            }
        }
    }
}
