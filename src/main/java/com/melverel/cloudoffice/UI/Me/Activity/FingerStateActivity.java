package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.StateEvent;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeySwitchActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.UI.user2.event.StatusEvent;
import com.melverel.cloudoffice.UI.user2.model.PlainResponse;
import com.melverel.cloudoffice.UI.user2.model.UsageCount;
import com.melverel.cloudoffice.UI.user2.presenter.CompositeDataSource;
import com.melverel.cloudoffice.UI.user2.presenter.ItemContract;
import com.melverel.cloudoffice.UI.user2.presenter.LoginPresenter;
import com.melverel.cloudoffice.UI.user2.presenter.NullDataSource;
import com.melverel.cloudoffice.UI.user2.presenter.RemoteDataSource;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;
import com.melverel.cloudoffice.prefs.SecurePrefs;
import com.melverel.util2.AuthHelper;

import de.greenrobot.event.EventBus;

/**
 * Settings screen with two switches: fingerprint unlock and the safe-key replacement state. Both
 * switches act only when the "hasFingerPrintApi" setting is true; otherwise toggling them changes
 * nothing but the switch itself.
 */
public class FingerStateActivity extends BaseActivity {
    /**
     * Receives the profile presenter's callbacks. attachView hands back the view object that the
     * rest of the activity drives as safeKeyController.
     */
    private ProfileContract.ProfilePresenter stateListener = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            MethodBeat.i(75517);
            FingerStateActivity.this.safeKeyController = view;
            MethodBeat.o(75517);
        }

        @Override
        public void showCurrentGroup(UsageCount usageCount) {
            MethodBeat.i(75518);
            // With no network, an error toast is shown and the switch is left as it is.
            if (!NetworkChecker.isNetworkAvailable(FingerStateActivity.this)) {
                ToastUtils.showDefaultError(FingerStateActivity.this);
                MethodBeat.o(75518);
            } else {
                new ValidateSecretKeyActivity.Builder(FingerStateActivity.this)
                        .setSuccessCallback((success, message) -> onSecretKeyValidated(success, message))
                        .start(ValidateSecretKeyActivity.class);
                // The flag takes the inverted switch value, and then the switch is flipped to
                // match, so both end up at the opposite of what the user saw.
                FingerStateActivity.this.safeKeyEnabled = !replaceSafeState.isChecked();
                FingerStateActivity.this.replaceSafeState.setChecked(!replaceSafeState.isChecked());
                MethodBeat.o(75518);
            }
        }

        private void onSecretKeyValidated(boolean success, String message) {
        }

        @Override
        public void showNotice(String errorMessage, int errorCode) {
            MethodBeat.i(75519);
            if (isFinishing()) {
                MethodBeat.o(75519);
            } else {
                // A failed bind reverts the switch flip made before the request.
                replaceSafeState.setChecked(!replaceSafeState.isChecked());
                // These two codes get a toast; any other code gets a dialog that offers to update
                // the secret key.
                if (errorCode == 40101032 || errorCode == Integer.MAX_VALUE) {
                    ToastUtils.showWithType(FingerStateActivity.this, errorMessage, 2);
                } else {
                    new AlertDialog.Builder(FingerStateActivity.this).setMessage(errorMessage)
                            .setPositiveButton(FingerStateActivity.this.getString(R.string.cog), 
                                    this::onSecretKeyDialogConfirmed)
                            .setCancelable(true)
                            .setNegativeButton(FingerStateActivity.this.getString(R.string.a6l), 
                                    this::dismissDialog)
                            .setCancelable(true)
                            .create().show();
                }
                MethodBeat.o(75519);
            }
        }

        private void onSecretKeyDialogConfirmed(DialogInterface dialog, int which) {
            MethodBeat.i(75523);
            // The update flow needs a mobile number. Without one, it falls through to
            // onSecretKeyUpdated.
            if (!TextUtils.isEmpty(YYWCloudOfficeApplication.getInstance().getCurrentUser().getMobile())) {
                new UpdateSecretKeyValidateActivity.UpdateSecretKeyValidateBuilder(FingerStateActivity.this)
                        .setUpdateSecretKey(true)
                        .setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getMobile())
                        .setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())
                        .setTargetClass(UpdateSecretKeyValidateActivity.class)
                        .start();
            } else {
                FingerStateActivity.this.onSecretKeyUpdated();
            }
            MethodBeat.o(75523);
        }

        private void dismissDialog(DialogInterface dialog, int which) {
            MethodBeat.i(75522);
            dialog.dismiss();
            MethodBeat.o(75522);
        }

        @Override
        public void setInfoLoading(boolean isLoading) {
            MethodBeat.i(75520);
            if (isLoading) {
                FingerStateActivity.this.showLoading();
            } else {
                FingerStateActivity.this.dismissLoadDialog();
            }
            MethodBeat.o(75520);
        }
    };

    private ProfileContract.ProfileView safeKeyController;
    protected ItemContract.ItemView view = new ItemContract.ItemView() {
        @Override
        public void setPresenter(ItemContract.ItemPresenterApi itemPresenter) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onFailure(int code, String message) {
        }

        @Override
        public void showResult(PlainResponse response) {
        }

        @Override
        public void showError(int errorCode, String errorMessage) {
        }
    };

    @BindView(R.id.replace_safe_state)
    CustomSwitchSettingView replaceSafeState;
    @BindView(R.id.unlock_finger)
    CustomSwitchSettingView unlockFinger;
    private boolean isSetPassword;
    private boolean safeKeyEnabled;
    private boolean fingerprintEnabled;
    private String timestamp;
    private LoginPresenter presenter;
    private String deviceId;
    private Intent intent;
    private FingerprintManager fingerprintManager;
    private boolean hasFingerprintApi;
    private boolean isNewSafeKey;

    /**
     * FingerprintManager and hasEnrolledFingerprints need API 23 (M).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75718);
        super.onCreate(savedInstanceState);
        setTitle(R.string.b7v);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        CompositeDataSource dataSource = new CompositeDataSource(
                new RemoteDataSource(this), new NullDataSource(this));
        FallbackCloudService cloudService = new FallbackCloudService(
                new DataRepository(this), new StubDataApi(this));
        // The AccountPresenter is not stored. It reaches this activity only through
        // stateListener.attachView.
        new AccountPresenter(stateListener, cloudService);
        presenter = new LoginPresenter(view, dataSource);

        intent = getIntent();
        deviceId = AuthHelper.getDeviceId(this);
        // Unix time in whole seconds, for example 1700000000123 ms becomes "1700000000". It is
        // captured once here and reused by every later login call.
        timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        isSetPassword = intent.getBooleanExtra("is_set", false);
        isNewSafeKey = intent.getBooleanExtra("is_new", false);
        hasFingerprintApi = PreferenceHelper.getInstance().getPreferences("settings").getBoolean("hasFingerPrintApi", false);
        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        // Listeners are bound after the switches are restored from SecurePrefs, so restoring
        // state does not fire the toggle handlers.
        refreshSwitchStates();
        bindSwitchListeners();
        MethodBeat.o(75718);
    }

    private void refreshSwitchStates() {
        MethodBeat.i(75719);
        // unlockFinger shows flag C, which onUnlockFingerToggled writes and the lock screens read;
        // replaceSafeState shows flag D, which StateEvent writes.
        unlockFinger.setChecked(SecurePrefs.getSecureFlagC());
        replaceSafeState.setChecked(SecurePrefs.getSecureFlagD());
        MethodBeat.o(75719);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void bindSwitchListeners() {
        MethodBeat.i(75720);
        unlockFinger.setOnCheckedChangeListener(this::onUnlockFingerToggled);
        replaceSafeState.setOnCheckedChangeListener(this::onReplaceSafeStateToggled);
        MethodBeat.o(75720);
    }

    private void onUnlockFingerToggled(boolean checked) {
        MethodBeat.i(75730);
        if (hasFingerprintApi) {
            if (!checked) {
                fingerprintEnabled = false;
                SecurePrefs.setSecureFlagC(false);
                ToastUtils.showWithType(this, getString(R.string.af8), 1);
                MethodBeat.o(75730);
                return;
            }
            if (fingerprintManager.hasEnrolledFingerprints()) {
                fingerprintEnabled = true;
                SecurePrefs.setSecureFlagC(true);
                ToastUtils.showWithType(this, getString(R.string.cof), 1);
            } else {
                // With no enrolled fingerprint the switch is forced back off, and the user is sent
                // to system settings.
                unlockFinger.setChecked(false);
                showFingerprintSettingsDialog();
            }
        }
        MethodBeat.o(75730);
    }

    private void showFingerprintSettingsDialog() {
        MethodBeat.i(75721);
        new AlertDialog.Builder(this)
                .setTitle(R.string.coe)
                .setMessage(R.string.coc)
                .setPositiveButton(R.string.d5a, this::openSystemSettings)
                .setNegativeButton(R.string.a6l, this::onFingerprintDialogCancel)
                .show();
        MethodBeat.o(75721);
    }

    private void openSystemSettings(DialogInterface dialog, int which) {
        MethodBeat.i(75729);
        startActivity(new Intent(Settings.ACTION_SETTINGS));
        MethodBeat.o(75729);
    }

    private void onFingerprintDialogCancel(DialogInterface dialog, int which) {
        MethodBeat.i(75728);
        unlockFinger.setChecked(false);
        MethodBeat.o(75728);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void onReplaceSafeStateToggled(boolean checked) {
        MethodBeat.i(75722);
        if (hasFingerprintApi) {
            // Turning the switch off goes straight to safeKeyController, which is only set after
            // attachView has run.
            if (!checked) {
                safeKeyController.onSaveFailed();
                MethodBeat.o(75722);
                return;
            }
            if (fingerprintManager.hasEnrolledFingerprints()) {
                // An existing (not new) safe key goes directly to the switch screen. A new key is
                // handled by the branches below, depending on whether a password is already set.
                if (!isNewSafeKey) {
                    AccountSafeKeySwitchActivity.startSafeKeySet(this, isNewSafeKey, isSetPassword, null, null);
                    MethodBeat.o(75722);
                    return;
                }
                if (isSetPassword) {
                    safeKeyController.onSaveFailed();
                } else {
                    // The switch is flipped back before asking, so it only changes later, when
                    // StateEvent confirms the change.
                    replaceSafeState.setChecked(!replaceSafeState.isChecked());
                    new AlertDialog.Builder(FingerStateActivity.this)
                            .setMessage(R.string.cod)
                            .setPositiveButton(R.string.c0_, this::openSafeKeySwitch)
                            .setNegativeButton(R.string.a6l, FingerStateActivity::dismissDialog)
                            .show();
                }
            } else {
                replaceSafeState.setChecked(false);
                showFingerprintSettingsDialog();
            }
        }
        MethodBeat.o(75722);
    }

    private void openSafeKeySwitch(DialogInterface dialog, int which) {
        MethodBeat.i(75727);
        AccountSafeKeySwitchActivity.startSafeKeySet(this, isNewSafeKey, isSetPassword, null, null);
        MethodBeat.o(75727);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        MethodBeat.i(75726);
        dialog.dismiss();
        MethodBeat.o(75726);
    }

    /**
     * Each active StateEvent toggles safeKeyEnabled. The login call sends 0 when disabling and 1
     * when enabling, then the switch and flag D are synced to the new value.
     */
    public void onEventMainThread(StateEvent event) {
        MethodBeat.i(75723);
        if (event.getActive()) {
            if (safeKeyEnabled) {
                safeKeyEnabled = false;
                presenter.login(deviceId, timestamp, 0, null);
                ToastUtils.showWithType(this, getString(R.string.af8), 1);
            } else {
                safeKeyEnabled = true;
                presenter.login(deviceId, timestamp, 1, null);
                ToastUtils.showWithType(this, getString(R.string.cof), 1);
            }
            replaceSafeState.setChecked(safeKeyEnabled);
            SecurePrefs.setFingerprintEnabled(safeKeyEnabled);
        }
        MethodBeat.o(75723);
    }

    /**
     * Once this fires, both flags stay true for the rest of the activity's lifetime. Later toggles
     * then go through the new-key path with a password already set.
     */
    public void onEventMainThread(StatusEvent event) {
        MethodBeat.i(75724);
        if (event != null) {
            if (!isSetPassword) {
                ToastUtils.showWithType(this, getString(R.string.cof), 1);
            } else {
                ToastUtils.showWithType(this, getString(R.string.d_6), 1);
            }
            isNewSafeKey = true;
            isSetPassword = true;
        }
        MethodBeat.o(75724);
    }

    @Override
    protected int getTitleResId() {
        return R.string.b7v;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cc;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(75725);
        super.onDestroy();
        // safeKeyController is null if attachView never ran.
        if (safeKeyController != null) {
            safeKeyController.destroy();
        }
        EventBus.getDefault().unregister(this);
        MethodBeat.o(75725);
    }

    private void onSecretKeyUpdated() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
