package com.melverel.account.presenter;

import com.melverel.auth.AuthCallback;
import com.melverel.auth.AuthListener;
import com.melverel.account.model.LoginDevice;
import com.melverel.account.model.LoginDeviceList;
import com.melverel.account.model.LoginDeviceStatus;

/**
 * Contract for account info screens; the presenter side declares no methods of its own beyond
 * AuthCallback.
 */
public interface AccountInfoContract {
    interface AccountInfoView extends AuthCallback {

    }

    /**
     * Display callbacks, each given the status or list object that drives what the view shows or
     * hides.
     */
    interface AccountInfoCallback extends AuthListener<AccountInfoView> {
        void showNickname(LoginDeviceStatus status);

        void showAvatar(LoginDeviceStatus status);

        void showEmail(LoginDeviceStatus status);

        void showPhone(LoginDeviceStatus status);

        void showGender(LoginDeviceStatus status);

        void showBirthday(LoginDeviceStatus status);

        void showRegion(LoginDeviceStatus status);

        void showSignature(LoginDeviceStatus status);

        void hideDetailInfo(LoginDeviceStatus status);

        void showDetailInfo(LoginDeviceStatus status);

        void hideExtraInfo(LoginDeviceList status);

        void showExtraInfo(LoginDeviceList status);

        void hideBasicInfo(LoginDevice status);

        void showBasicInfo(LoginDevice status);
    }
}
