package com.melverel.cloudoffice.UI.Me;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * Lazily created process-wide singleton; all state, including the pending cancellation signal, is
 * shared by every caller.
 */
public class FingerprintHelper {
    private static volatile FingerprintHelper instance = null;
    private FingerprintHelper() {}

    public static FingerprintHelper getInstance() {
        MethodBeat.i(78213);
        // Double-checked locking: the volatile field makes the second null check inside the lock
        // see a fully constructed instance.
        if (instance == null) {
            synchronized (FingerprintHelper.class) {
                if (instance == null) {
                    instance = new FingerprintHelper();
                }
            }
        }
        // Reads the volatile field once into a local so the value returned is the one that was
        // checked.
        FingerprintHelper helper = instance;
        MethodBeat.o(78213);
        return helper;
    }

    /**
     * 指纹硬件是否可用
     */
    public boolean isFingerprintAvailable() {
        MethodBeat.i(78214);
        boolean available = hasFingerprintHardware();
        MethodBeat.o(78214);
        return available;
    }

    /**
     * Returns false below API 23, when the service is absent, or when any exception is thrown, so
     * callers treat errors as no hardware.
     */
    private boolean hasFingerprintHardware() {
        MethodBeat.i(78215);
        try {
            Context context = YYWCloudOfficeApplication.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                boolean detected = manager != null && manager.isHardwareDetected();
                MethodBeat.o(78215);
                return detected;
            }
        } catch (Exception ignore) {
        }
        MethodBeat.o(78215);
        return false;
    }

    /**
     * 开始指纹认证
     * @param callback 认证回调
     */
    public void authenticate(final FingerprintCallback callback) {
        MethodBeat.i(78216);
        // Returns silently without invoking any callback, so a caller gets no onNoHardware when
        // the hardware check already failed.
        if (!hasFingerprintHardware()) {
            MethodBeat.o(78216);
            return;
        }
        FingerprintManager fingerprintManager =
            (FingerprintManager) YYWCloudOfficeApplication.getInstance().getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null) {
            MethodBeat.o(78216);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !fingerprintManager.isHardwareDetected()) {
            if (callback != null) {
                callback.onNoHardware();
            }
            MethodBeat.o(78216);
            return;
        }
        // A missing keyguard service also returns without notifying the callback.
        KeyguardManager km = (KeyguardManager) YYWCloudOfficeApplication.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        if (km == null) {
            MethodBeat.o(78216);
            return;
        }
        // Fingerprint authentication needs a secure lock screen, so this is checked before
        // enrolment.
        if (!km.isKeyguardSecure()) {
            if (callback != null) {
                callback.onKeyguardNotSecure();
            }
            MethodBeat.o(78216);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !fingerprintManager.hasEnrolledFingerprints()) {
            if (callback != null) {
                callback.onNoEnrolledFingerprints();
            }
            MethodBeat.o(78216);
            return;
        }
        // onStart fires only after every precondition passes, just before the system scan begins.
        if (callback != null) {
            callback.onStart();
        }
        // A new signal replaces any earlier one without cancelling it, so a second call leaves
        // only the latest scan cancellable.
        cancellationSignal = new CancellationSignal();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No crypto object and flags 0; a null handler delivers callbacks on the main looper.
            fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    MethodBeat.i(78137);
                    // Cancellation is the result of cancelAuthentication, so it is swallowed
                    // rather than reported as an error.
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                        // 识别被取消时不回调
                    } else if (callback != null) {
                        callback.onError(errorCode, errString);
                    }
                    MethodBeat.o(78137);
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    MethodBeat.i(78138);
                    if (callback != null) {
                        callback.onHelp(helpCode, helpString);
                    }
                    MethodBeat.o(78138);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    MethodBeat.i(78139);
                    if (callback != null) {
                        callback.onSucceeded(result);
                    }
                    MethodBeat.o(78139);
                }

                @Override
                public void onAuthenticationFailed() {
                    MethodBeat.i(78140);
                    if (callback != null) {
                        callback.onFailed();
                    }
                    MethodBeat.o(78140);
                }
            }, null);
        }
        MethodBeat.o(78216);
    }

    /**
     * Holds the signal of the most recent scan; null when none is pending or after cancelling.
     */
    private CancellationSignal cancellationSignal;

    /**
     * 取消指纹识别
     */
    public void cancelAuthentication() {
        MethodBeat.i(78217);
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        // Cleared even when already null, so repeated cancels are no-ops.
        cancellationSignal = null;
        MethodBeat.o(78217);
    }
}
