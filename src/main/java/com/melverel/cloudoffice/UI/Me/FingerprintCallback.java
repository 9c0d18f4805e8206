package com.melverel.cloudoffice.UI.Me;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Receives the precondition results of FingerprintHelper.authenticate followed by the system scan
 * outcomes.
 */
public interface FingerprintCallback {
    void onStart();
    void onFailed();
    void onNoHardware();
    void onKeyguardNotSecure();
    void onNoEnrolledFingerprints();
    void onHelp(int helpCode, CharSequence helpString);
    void onError(int errorCode, CharSequence errString);
    /**
     * Called with the system result; no crypto object is requested, so that field of the result is
     * empty.
     */
    void onSucceeded(FingerprintManager.AuthenticationResult result);
}
