package com.melverel.cloudoffice.UI.user2.e;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.SecurityInfo;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.FingerprintCallback;
import com.melverel.cloudoffice.UI.Me.FingerprintHelper;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeySwitchActivity;
import com.melverel.cloudoffice.UI.user2.model.TokenResponse;
import com.melverel.cloudoffice.UI.user2.presenter.CompositeUserRepository;
import com.melverel.cloudoffice.UI.user2.presenter.EmptyUserRepository;
import com.melverel.cloudoffice.UI.user2.presenter.ProfileContract;
import com.melverel.cloudoffice.UI.user2.presenter.ProfilePresenter;
import com.melverel.cloudoffice.UI.user2.presenter.RemoteUserRepository;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.SecurePrefs;

/**
 * 说明：指纹辅助类
 */
public class FingerprintDialogHelper {

    private static final int STATE_NONE = 0; // 对话框没有显示
    private static final int STATE_LISTENING = 1; // 说明正在监听指纹

    /**
     * Not read anywhere in this class, so no retry limit is enforced here; each failed match only
     * changes the title text.
     */
    private final int maxRetries = 3;

    private AlertDialog dialog;
    private Context context;
    private Callback callback;

    private int state = STATE_NONE;

    private TextView titleText;
    private TextView actionButton;

    private String userId, timestamp;

    /**
     * Receives the sign-in result after a successful fingerprint match. It reads context and
     * callback when it runs, so a clear() before the reply arrives leaves context null and the
     * toast is skipped.
     */
    private ProfileContract.ProfileView resultCallback = new ProfileContract.ProfileView() {
        @Override
        public void setPresenter(ProfileContract.ProfilePresenterApi profilePresenterApi) {
        }

        @Override
        public void onSignInResult(TokenResponse response) {
            // The password is stored and passed on only when the response carries data2; the
            // success toast is shown either way.
            if (response.getData2() != null) {
                String password = response.getData2().getToken();
                SettingManager.getInstance().getDiarySettings().hasAccount(password);
                if (callback != null) {
                    callback.onPasswordSet(password);
                }
            }
            if (context != null) {
                ToastUtils.showWithType(context, context.getString(R.string.b7s), 1);
            }
        }

        @Override
        public void onSignInFailed(int code, String msg) {
            if (context != null) {
                ToastUtils.showWithType(context, context.getString(R.string.b7o), 2);
            }
            if (callback != null) {
                callback.onError(code, msg);
            }
        }

        @Override
        public void onRequestFinished() {
        }
    };

    /**
     * Outcomes reported to the owner. Each call is skipped once clear() has nulled the callback.
     */
    public interface Callback {

        void onVerified();

        void onError(int code, String msg);

        void onPasswordSet(String password);

        void onCancelled();

    }

    public FingerprintDialogHelper(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;

        // The device id and a timestamp in whole seconds are taken once at construction and reused
        // for every sign-in request. For example, 1700000000123 ms becomes "1700000000".
        this.userId = AuthHelper.getDeviceId(context);
        this.timestamp = String.valueOf(System.currentTimeMillis() / 1000L);


    }

    /**
     * Fingerprint checking runs only when both flags are true. If fingerprint is turned off, the
     * owner is told it is verified at once, with no prompt. Otherwise the key-switch screen opens,
     * which needs a non-null securityInfo.
     */
    public void verifyOrSwitch(boolean isSwitch, boolean isCheckedSecurity, SecurityInfo securityInfo) {
        if (isSwitch && isCheckedSecurity) {
            if (SecurePrefs.isFingerprintEnabled()) {
                startFingerprintListening();
            } else if (callback != null) {
                callback.onVerified();
            }
        } else {
            CountryCode countryCode = new CountryCode();
            countryCode.code = String.valueOf(securityInfo.getCountryCode());
            AccountSafeKeySwitchActivity.startWithPasswordAndKeyList(context, !securityInfo.isSecretKeyOld() && securityInfo.isSecretKeySwitch(), securityInfo.isSecretKeySwitch(), securityInfo.hasSafeMobile(), securityInfo.getSafeMobile(), countryCode, "");
        }

    }

    /**
     * Stops any pending fingerprint scan before dropping references, so the sensor is not left
     * listening for a helper that is gone.
     */
    public void dispose() {
        FingerprintHelper.getInstance().cancelAuthentication();
        clear();
    }

    /**
     * Cancelling a showing dialog also runs the dismiss listener, which cancels authentication
     * again. After this the helper cannot show a dialog or report results.
     */
    public void clear() {
        context = null;
        callback = null;

        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }

        dialog = null;
        titleText = null;
        actionButton = null;
        resultCallback = null;
    }

    private void startFingerprintListening() {
        FingerprintHelper.getInstance().authenticate(new FingerprintCallback() {
            @Override
            public void onNoHardware() {
                showToast(R.string.b7p);
            }

            @Override
            public void onKeyguardNotSecure() {
                showToast(R.string.b7q);
            }

            @Override
            public void onNoEnrolledFingerprints() {
                showToast(R.string.b7r);
            }

            // State is set before the context check, so it reads as listening even when no dialog
            // is shown.
            @Override
            public void onStart() {
                state = STATE_LISTENING;


                // After clear() there is no context to build a dialog with, so scanning goes on
                // without any UI.
                if (getContext() == null) {
                    return;
                }

                createDialog();
            }

            @Override
            public void onError(int errCode, CharSequence errString) {
                // A null errString is passed on as a null message, not as the string "null".
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onError(errCode, errString == null ? null : errString.toString());
                }
            }

            @Override
            public void onHelp(int helpCode, CharSequence helpString) {
            }

            @Override
            public void onFailed() {

                // The title text is null until the dialog is built, and again after clear(). A
                // failed match then changes nothing on screen.
                if (titleText != null) {
                    titleText.setText(R.string.b7n);
                }
            }

            @Override
            public void onSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {


                // The dialog is dismissed first, so the dismiss listener cancels authentication
                // before the network request starts.
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (getContext() == null) {
                    return;
                }

                CompositeUserRepository repository = new CompositeUserRepository(new RemoteUserRepository(getContext()), new EmptyUserRepository(getContext()));
                ProfilePresenter presenter = new ProfilePresenter(resultCallback, repository);
                presenter.loadProfile(userId, timestamp, null);
            }
        });
    }

    /**
     * Not cancelable by back press or outside touch, so the user can leave only through the cancel
     * button or a scan result. The confirm button is hidden, so onConfirmClicked cannot be reached
     * from this layout.
     */
    private AlertDialog createDialog() {
        View view = View.inflate(getContext(), R.layout.m7, null);
        dialog = new AlertDialog.Builder(getContext()).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ImageView icon = (ImageView) view.findViewById(R.id.dialog_figer_background);
        titleText = (TextView) view.findViewById(R.id.dialog_title);
        TextView message = (TextView) view.findViewById(R.id.alog_message);
        TextView negativeButton = (TextView) view.findViewById(R.id.delete_cancel);
        actionButton = (TextView) view.findViewById(R.id.delete_true);
        actionButton.setVisibility(View.GONE);

        titleText.setText(R.string.b7m);
        message.setText(R.string.b7l);
        icon.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);

        negativeButton.setOnClickListener(this::onCancelClicked);
        actionButton.setOnClickListener(this::onConfirmClicked);

        dialog.setOnDismissListener(FingerprintDialogHelper::onDialogDismissed);

        // setContentView and setLayout must come after show(), since the window content is set up
        // on show; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog.show();
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setContentView(view);
        return dialog;
    }

    private void onCancelClicked(View view) {
        if (dialog != null) {
            dialog.cancel();
        }
        if (callback != null) {
            callback.onCancelled();
        }
    }

    private void onConfirmClicked(View view) {
        if (dialog != null) {
            dialog.cancel();
        }
        if (callback != null) {
            callback.onVerified();
        }
    }

    /**
     * Static, so it holds no reference to this helper; any dismissal, including after success or
     * error, stops the scan.
     */
    private static void onDialogDismissed(DialogInterface dialogInterface) {
        FingerprintHelper.getInstance().cancelAuthentication();
    }

    private Context getContext() {
        return context;
    }

    private void showToast(int resId) {
        if (getContext() == null) {
            return;
        }

        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }


}
