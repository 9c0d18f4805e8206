package com.melverel.cloudoffice.UI.user.account.presenter;

import com.melverel.accountlib.model.MobileBindInfo;
import com.melverel.accountlib.model.SafeKeyError;
import com.melverel.accountlib.model.SafeKeyResult;

/**
 * The secret key (safe key) dialog: verifying the key, setting a new one and checking the bound
 * mobile, with the screen's callbacks for each.
 */
public interface SafeKeyContract {

    interface Presenter {
        /**
         * Verifies the entered key; the answer comes back through onVerifyPassword*.
         */
        void verifyPassword(String password);

        /**
         * Sets the key; mode is the dialog mode, handed back unchanged in onSetPassword*.
         */
        void setPassword(int mode, String password);

        /**
         * Drops running requests; the view gets no more callbacks.
         */
        void detach();
    }

    interface SafeKeyView {
        void setPresenter(Presenter presenter);

        void showLoading(boolean show);

        void onRequestStateChanged(boolean requesting, int mode);

        void onVerifyPasswordSuccess(int code, boolean result, String password, String tip);

        void onVerifyPasswordFail(int code, String message, SafeKeyError error);

        void onSetPasswordSuccess(int mode, SafeKeyResult result);

        void onSetPasswordFail(int mode, int errorCode, String error, SafeKeyResult result);

        void onCheckMobileSuccess(MobileBindInfo data);

        void onCheckMobileFail(int mode, String error, MobileBindInfo data);
    }

    /**
     * Base for screens that handle only some of the callbacks; the others are ignored.
     */
    class SimpleSafeKeyView implements SafeKeyView {
        @Override
        public void setPresenter(Presenter presenter) {
        }

        @Override
        public void showLoading(boolean show) {
        }

        @Override
        public void onRequestStateChanged(boolean requesting, int mode) {
        }

        @Override
        public void onVerifyPasswordSuccess(int code, boolean result, String password, String tip) {
        }

        @Override
        public void onVerifyPasswordFail(int code, String message, SafeKeyError error) {
        }

        @Override
        public void onSetPasswordSuccess(int mode, SafeKeyResult result) {
        }

        @Override
        public void onSetPasswordFail(int mode, int errorCode, String error, SafeKeyResult result) {
        }

        @Override
        public void onCheckMobileSuccess(MobileBindInfo data) {
        }

        @Override
        public void onCheckMobileFail(int mode, String error, MobileBindInfo data) {
        }
    }
}
