package com.melverel.account.presenter;

import com.melverel.auth.AuthCallback;
import com.melverel.auth.AuthListener;
import com.melverel.account.model.CountryCodeList;

/**
 * Pairs the unbind action a presenter offers with the callbacks its view receives.
 */
public interface UnbindContract {
    interface UnbindView extends AuthCallback {
        void unbind();
    }

    interface Callback extends AuthListener<UnbindView> {
        void setLoading(boolean loading);

        void onUnbindSuccess(CountryCodeList presenter);

        void onUnbindError(int errno, String message, CountryCodeList presenter);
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
        public void onUnbindSuccess(CountryCodeList presenter) {
            if (target != null) {
                target.onUnbindSuccess(presenter);
            }
        }

        @Override
        public void onUnbindError(int errno, String message, CountryCodeList presenter) {
            if (target != null) {
                target.onUnbindError(errno, message, presenter);
            }
        }

        @Override
        public void attach(UnbindView presenter) {
            if (target != null) {
                target.attach(presenter);
            }
        }
    }
}
