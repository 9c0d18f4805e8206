package com.melverel.cloudoffice.UI.user2.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.MobileAccount;
import com.melverel.account.model.SimpleResponse2;
import com.melverel.account.model.TokenInfo;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.UpdateSecretKeyActivity;
import com.melverel.cloudoffice.UI.Me.Activity.UpdateSecretKeyValidateActivity;
import com.melverel.cloudoffice.UI.Me.entity.UserKeyResponse;
import com.melverel.cloudoffice.UI.Me.event.StateEvent;
import com.melverel.cloudoffice.UI.Me.presenter.impl.DetailPresenter;
import com.melverel.cloudoffice.UI.Me.view2.AvatarView;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.event.ValidateTokenEvent;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.UI.user2.event.StatusEvent;
import com.melverel.cloudoffice.UI.user2.keyboard.OfoKeyboardView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.GridPasswordView;

import de.greenrobot.event.EventBus;

/**
 * 验证加密密钥
 */
public class ValidateSecretKeyActivity extends BaseUserActivity implements AvatarView {
    private String mobile;
    private ProfileContract.ProfileView presenter;
    private DetailPresenter paySlipPresenter;
    private String secretKey;

    @BindView(R.id.et_password)
    GridPasswordView et_password;

    @BindView(R.id.keyboard_view)
    OfoKeyboardView keyboardView;
    private int model;


    /**
     * Collects the extras for this screen and launches it. The model defaults to 4 here and in
     * readIntent, so a launch without setModel takes the encryption-check path.
     */
    public static class Builder {
        private Context context;
        private String mobile;
        private int model = 4;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setModel(int model) {
            this.model = model;
            return this;
        }

        public Builder setMobile(String mObile) {
            this.mobile = mObile;
            return this;
        }

        private <T extends ValidateSecretKeyActivity> void startActivityInternal(Class<T> cls) {
            MethodBeat.i(41531);
            Intent i = new Intent(context, cls);
            // The extra key is spelled "selfMoblie" and must match the key read in readIntent
            // exactly, or the mobile arrives as null.
            i.putExtra("selfMoblie", mobile);
            i.putExtra("model", model);
            context.startActivity(i);
            MethodBeat.o(41531);
        }

        public <T extends ValidateSecretKeyActivity> void start(Class<T> cls) {
            MethodBeat.i(41532);
            startActivityInternal(cls);
            MethodBeat.o(41532);
        }

        /**
         * The callbacks are stored in static fields of the activity and not in the Intent, so they
         * outlive the Builder and are shared by every instance of this screen.
         */
        public Builder setSuccessCallback(SecretSuccessCallback secretSuccessCallback) {
            MethodBeat.i(41533);
            ValidateSecretKeyActivity.setSuccessCallback(secretSuccessCallback);
            MethodBeat.o(41533);
            return this;
        }

        public Builder setTokenCallback(GeneralTokenCallback generalTokenCallback) {
            MethodBeat.i(41534);
            ValidateSecretKeyActivity.setTokenCallback(generalTokenCallback);
            MethodBeat.o(41534);
            return this;
        }

        /**
         * Sets the static paySlipCallback. onDestroy does not clear this one, so it stays set
         * until the next call.
         */
        public Builder setPaySlipCallback(PaySlipCallback callback) {
            MethodBeat.i(41535);
            showItems(callback);
            MethodBeat.o(41535);
            return this;
        }

    }

    /**
     * Static callbacks are set before launch and read when validation succeeds. successCallback
     * and tokenCallback are nulled in onDestroy.
     */
    public static SecretSuccessCallback successCallback;//加密成功回调
    public static GeneralTokenCallback tokenCallback;//携带token成功回调
    public static PaySlipCallback paySlipCallback;//查看工资条


    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(41514);
        mobile = intent.getStringExtra("selfMoblie");
        // The model selects what a finished input does: 3 loads the pay slip with the MD5 of the
        // input, 4 and 5 send the raw input to the profile presenter, and any other value does
        // nothing.
        model = intent.getIntExtra("model", 4);
        MethodBeat.o(41514);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41515);
        setTitle(getString(R.string.com));
        EventBusUtil.register(this);
        et_password.getSecurityEdit().setShowSoftInputOnFocus(false);
        et_password.setBackground(R.mipmap.xq);
        et_password.setPasswordBackground(R.drawable.aea);
        et_password.setTEXT(this);
        keyboardView.getBackground().setAlpha(10);
        MethodBeat.o(41515);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41516);
        // The presenter is not kept in a field. Its attachView call on viewListener is what sets
        // the presenter field that onComplete uses in models 4 and 5.
        new AccountPresenter(viewListener,
                new FallbackCloudService(new DataRepository(this), new StubDataApi(this)));
        paySlipPresenter = new DetailPresenter();
        paySlipPresenter.attachView(this);
        MethodBeat.o(41516);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(41517);
        super.onPostCreate(savedInstanceState);
        MethodBeat.o(41517);
    }

    @Override
    protected void initListeners() {
        MethodBeat.i(41518);
        et_password.setSecurityEditCompleListener(new GridPasswordView.PasswordCompleteListener() {
            @Override
            public void onFocusChange2(boolean isClick) {

            }

            @Override
            public void onComplete(String password) {
                MethodBeat.i(41464);
                // The raw input is kept so that the success callbacks can receive it after the
                // server confirms it.
                secretKey = password;
                switch(model) {
                    case 3:
                        // Only the MD5 digest goes to the pay-slip request. Models 4 and 5 pass
                        // the plain input on.
                        paySlipPresenter.loadDetail(Md5Util.md5(password));
                        break;
                    case 4:
                    case 5:
                        presenter.showInfo(password);
                        break;
                        default:break;
                }
                MethodBeat.o(41464);
            }
        });
        MethodBeat.o(41518);
    }

    @Override
    protected void applyHomeIcon() {
        MethodBeat.i(41519);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbarTitle.setTextColor(Color.WHITE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.sb);
        }
        MethodBeat.o(41519);
    }

    private void showErrorDialog(String errorStr, boolean forgetKey) {
        MethodBeat.i(41520);
        // Showing a dialog on an activity that is finishing can fail, so this returns early with
        // no feedback.
        if (isFinishing()) {
            MethodBeat.o(41520);
            return;
        }
        new AlertDialog.Builder(this).setMessage(errorStr)
                .setPositiveButton(getString(R.string.cog), this::onForgetKeyConfirmed)
                .setCancelable(true).setNegativeButton(getString(forgetKey ? R.string.a6l : R.string.cok), ValidateSecretKeyActivity.this::onErrorCancelled)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        MethodBeat.i(41557);
                        // Every way the dialog closes clears the grid, so the user starts a fresh
                        // entry.
                        com.annimon.stream.Optional.ofNullable(et_password).ifPresent(image -> clearPassword(image));
                        MethodBeat.o(41557);
                    }

                    private void clearPassword(GridPasswordView quickCaptcha) {
                        MethodBeat.i(41558);
                        quickCaptcha.clearPassword();
                        MethodBeat.o(41558);
                    }
                }).setCancelable(true).create().show();
        MethodBeat.o(41520);
    }


    private void onForgetKeyConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(41529);
        // Resetting the key through a bound mobile needs a non-empty mobile. Without one, the flow
        // falls back to the reset or bind choice.
        if (!TextUtils.isEmpty(YYWCloudOfficeApplication.getInstance().getCurrentUser().getMobile())) {
            new UpdateSecretKeyValidateActivity.UpdateSecretKeyValidateBuilder(this)
                    .setUpdateSecretKey(true)
                    .setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getMobile())
                    .setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())
                    .setTargetClass(UpdateSecretKeyValidateActivity.class)
                    .start();
        } else {
            showBindMobileDialog();
        }
        MethodBeat.o(41529);
    }

    private void onErrorCancelled(DialogInterface dialog, int id) {
        MethodBeat.i(41527);
        com.annimon.stream.Optional.ofNullable(et_password).ifPresent(image -> clearPassword(image));
        dialog.dismiss();
        MethodBeat.o(41527);
    }

    private static void clearPassword(GridPasswordView quickCaptcha) {
        MethodBeat.i(41528);
        quickCaptcha.clearPassword();
        MethodBeat.o(41528);
    }

    /**
     * 重置加密密码
     */
    private void showBindMobileDialog() {
        MethodBeat.i(41521);
        // A VIP account can reset the key directly. Otherwise the user is offered a dialog to bind
        // a mobile first.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getSettings().isVip()) {
            UpdateSecretKeyActivity.launch(this, true);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.db7))
                    .setPositiveButton(getString(R.string.c0_), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            MethodBeat.i(41614);
                            new BindMobileActivity.BindMobileBuilder(ValidateSecretKeyActivity.this)
                                    .setActivityClass(BindMobileActivity.class)
                                    .start();
                            MethodBeat.o(41614);
                        }
                    })
                    .setNegativeButton(getString(R.string.a6l), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            MethodBeat.i(41479);
                            dialog.dismiss();
                            MethodBeat.o(41479);
                        }
                    })
                    .setCancelable(true).create().show();
        }
        MethodBeat.o(41521);
    }


    public void onEventMainThread(StatusEvent event) {
        MethodBeat.i(41522);
        ToastUtils.showWithType(this, getString(R.string.d_6), 1);
        MethodBeat.o(41522);
    }

    @Override
    public void onPaySlipResult(UserKeyResponse userKeyResponse) {
        MethodBeat.i(41523);
        // Pay-slip results apply only in model 3. The screen finishes before the callback runs,
        // and paySlipCallback must have been set by then or this throws.
        if (model == 3) {
            finish();
            paySlipCallback.onPaySlip(userKeyResponse.getUnkey());
        }
        MethodBeat.o(41523);
    }

    @Override
    public void onValidateError(UserKeyResponse userKeyResponse) {
        MethodBeat.i(41524);
        // Codes 40107016 and 40107014 open the retry dialog, and only 40107016 changes the
        // negative button label. Other errors only show a toast and leave the input in place.
        if (userKeyResponse.getCode() == 40107016 || userKeyResponse.getCode() == 40107014) {
            showErrorDialog(userKeyResponse.getMessage(), userKeyResponse.getCode() == 40107016);
            et_password.clearPassword();
        } else {
            ToastUtils.showWithType(this, userKeyResponse.getMessage(), 2);
        }
        MethodBeat.o(41524);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(41525);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        MethodBeat.o(41525);
    }

    public static void setSuccessCallback(SecretSuccessCallback secretSuccessCallback) {
        successCallback = secretSuccessCallback;
    }

    public static void setTokenCallback(GeneralTokenCallback generalTokenCallback) {
        tokenCallback = generalTokenCallback;
    }


    public static void showItems(PaySlipCallback callback) {
        paySlipCallback = callback;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(41526);
        super.onDestroy();
        // The two callbacks are nulled so that a later launch does not fire a stale one.
        // paySlipCallback is left as it is.
        successCallback = null;
        tokenCallback = null;
        EventBusUtil.unregister(this);
        MethodBeat.o(41526);
    }

    private ProfileContract.ProfilePresenter viewListener = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setItemLoading(boolean success, int errorCode) {
            MethodBeat.i(41505);
            super.setItemLoading(success, errorCode);
            MethodBeat.o(41505);
        }

        @Override
        public void setInfoLoading(boolean isValid) {
            MethodBeat.i(41506);
            if (isValid) {
                ValidateSecretKeyActivity.this.showLoadingEmpty();
            } else {
                ValidateSecretKeyActivity.this.hideLoading();
            }
            MethodBeat.o(41506);
        }

        @Override
        public void showTokens(int level, boolean result, String accessToken, String content) {
            MethodBeat.i(41507);
            if (result) {
                switch (model) {
                    case 4://加密部分验证密码
                        // The diary verify flag is cleared and the screen closed only when a
                        // callback is present. The StateEvent is posted either way.
                        if (successCallback != null) {
                            SettingManager.getInstance().getDiarySettings().setNeedSecretKey(false);
                            finish();
                            successCallback.validateSecretSuc(result, secretKey);
                        }
                        EventBus.getDefault().post(new StateEvent(true));
                        break;
                    case 5://携带token信息进行授权
                        if (tokenCallback != null) {
                            SettingManager.getInstance().getDiarySettings().setNeedSecretKey(false);
                            // Delivery is delayed by 500 ms on the current looper. deliverToken
                            // checks again because onDestroy may null tokenCallback in the
                            // meantime, and in that case it posts a ValidateTokenEvent instead.
                            new Handler(Looper.myLooper()).postDelayed(() -> deliverToken(result, accessToken), 500L);
                        }
                        break;
                        default:break;
                }
            } else {
                // Here level carries the error code. Unlike onValidateError, both branches clear
                // the input.
                if (level == 40107016 || level == 40107014) {
                    showErrorDialog(content, level == 40107016);
                    et_password.clearPassword();
                } else {
                    ToastUtils.showWithType(ValidateSecretKeyActivity.this, content, 2);
                    et_password.clearPassword();
                }
            }
            MethodBeat.o(41507);
        }

        // This always finishes the screen, whether the token went to the callback or out as an
        // event.
        private void deliverToken(boolean result, String token) {
            MethodBeat.i(41512);
            if (tokenCallback != null) {
                tokenCallback.onGetGeneralToken(result, secretKey, token);
            } else {
                EventBusUtil.post(new ValidateTokenEvent());
            }
            finish();
            MethodBeat.o(41512);
        }

        @Override
        public void showErrorDetail(int code, String error, TokenInfo info) {
            MethodBeat.i(41508);
            if (code == 40107016 || code == 40107014) {
                showErrorDialog(error, code == 40107016);
                et_password.clearPassword();
            } else {
                ToastUtils.showWithType(ValidateSecretKeyActivity.this, error, 2);
            }
            MethodBeat.o(41508);
        }

        @Override
        public void showErrorDetail(int errorCode, String content, @NonNull MobileAccount mobileAccount) {
            MethodBeat.i(41509);
            ToastUtils.show(ValidateSecretKeyActivity.this, content);
            MethodBeat.o(41509);
        }

        // This receives the view from AccountPresenter during construction in initData. Before
        // that call, presenter is null.
        @Override
        public void setPresenter(ProfileContract.ProfileView profileView) {
            MethodBeat.i(41510);
            presenter = profileView;
            MethodBeat.o(41510);
        }

        // not handled on this screen
        @Override
        public void showItemError(int code, int type, String message, SimpleResponse2 response) {
        }

        // not handled on this screen
        @Override
        public void showItem(int code, SimpleResponse2 response) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.hj;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public interface PaySlipCallback {
        void onPaySlip(String result);
    }

    public interface SecretSuccessCallback {
        void validateSecretSuc(boolean result, String secretKey);
    }

    public interface GeneralTokenCallback {
        void onGetGeneralToken(boolean result, String secretKey, String accessToken);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
