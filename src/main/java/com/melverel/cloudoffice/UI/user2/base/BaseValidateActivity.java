package com.melverel.cloudoffice.UI.user2.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;

/**
 * Base for validation screens. Reads the account and transfer fields from the launching Intent and
 * asks for confirmation on back once a code has been sent.
 */
public abstract class BaseValidateActivity extends BaseUserActivity implements BaseDisposeValidateCodeFragment.HostListener {


    protected String accountMobile;
    protected CountryCode countryCode;
    protected String userId;

    protected String safeMobile;
    protected boolean isShowSafeMobile;

    protected String transferDays;
    protected String receiveGid;

    protected String gid;

    private BaseDisposeValidateCodeFragment validateFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.a51;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        // Keys here must match those written by ValidateActivityIntentBuilder.putExtras; a renamed
        // key on one side leaves the field null.
        accountMobile = intent.getStringExtra("account_mobile");
        countryCode = intent.getParcelableExtra("account_country_code");
        userId = intent.getStringExtra("account_user_id");
        // Defaults to false when the extra is absent.
        isShowSafeMobile = intent.getBooleanExtra("is_show_safe_mobile", false);
        safeMobile = intent.getStringExtra("account_safe_mobile");
        transferDays = intent.getStringExtra("transfer_days");
        receiveGid = intent.getStringExtra("receive_gid");
        gid = intent.getStringExtra("gid");

    }

    /**
     * When true, back is swallowed unless the confirm dialog applies, and confirming that dialog
     * no longer finishes the activity.
     */
    protected boolean isBackInterceptEnabled() {
        return false;
    }

    /**
     * Gates the confirm dialog; subclasses can return false to skip it.
     */
    public boolean isBackAllowed() {
        return true;
    }


    @Override
    public void onBackPressed() {
        BaseValidateActivity that = BaseValidateActivity.this;
        // Confirm before leaving the validation flow
        if (isBackAllowed() && isValidateFragmentActive()) {
            AlertDialog dialog = new AlertDialog.Builder(that)
                    .setMessage(getString(R.string.chs))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(R.string.dh1, (dialog1, which) -> onExitConfirmed(dialog1, which))
                    .create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else if (isBackInterceptEnabled()) {
            // Back is consumed with no dialog and no finish.
            return;
        } else {
            super.onBackPressed();
        }
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        // Confirming does nothing while interception is enabled, so the dialog closes and the
        // activity stays.
        if (!isBackInterceptEnabled()) {
            finish();
        }
    }


    protected boolean isValidateFragmentActive() {
        // False until a fragment has attached itself.
        return validateFragment != null && validateFragment.isCodeSentFlag();
    }

    @Override
    public void attachFragment(BaseDisposeValidateCodeFragment fragment) {
        // Called by the fragment; the latest call wins, so only one fragment is tracked.
        validateFragment = fragment;
    }

    /**
     * Writes the fields into the Intent under the keys readIntent expects; unset strings are sent
     * as null and isShowSafeMobile as false.
     */
    public static class ValidateActivityIntentBuilder extends ActivityLauncher {

        private String accountMobile;
        private CountryCode countryCode;
        private String userId;
        private String gid;

        private String safeMobile;
        private boolean isShowSafeMobile;

        private String transferDays;
        private String receiveGid;

        public ValidateActivityIntentBuilder(Context context) {
            super(context);
        }

        public ValidateActivityIntentBuilder setShowSafeMobile(boolean showSafeMobile) {
            this.isShowSafeMobile = showSafeMobile;
            return this;
        }
        public ValidateActivityIntentBuilder setCountryCode(CountryCode countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public ValidateActivityIntentBuilder setAccountMobile(String mobile) {
            this.accountMobile = mobile;
            return this;
        }

        /** The account's mobile number, same as setAccountMobile. */
        public ValidateActivityIntentBuilder setMobile(String mobile) {
            return setAccountMobile(mobile);
        }

        /**
         * 验证模式：验证码发到安全手机，并在页面上显示该手机号
         */
        public ValidateActivityIntentBuilder setVerifyMode(boolean verifyMode) {
            return setShowSafeMobile(verifyMode);
        }

        public ValidateActivityIntentBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ValidateActivityIntentBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public ValidateActivityIntentBuilder setSafeMobile(String safeMobile) {
            this.safeMobile = safeMobile;
            return this;
        }

        public ValidateActivityIntentBuilder setTransferDays(String transferDays) {
            this.transferDays = transferDays;
            return this;
        }
        public ValidateActivityIntentBuilder setReceiveGid(String receiveGid) {
            this.receiveGid = receiveGid;
            return this;
        }
        @Override
        protected void putExtras(Intent intent) {
            MethodBeat.i(42113);
            intent.putExtra("account_mobile", accountMobile);
            intent.putExtra("account_country_code", countryCode);
            intent.putExtra("account_user_id", userId);
            intent.putExtra("is_show_safe_mobile", isShowSafeMobile);
            intent.putExtra("account_safe_mobile", safeMobile);

            intent.putExtra("transfer_days", transferDays);
            intent.putExtra("receive_gid", receiveGid);
            intent.putExtra("gid", gid);

            MethodBeat.o(42113);
        }
    }
}
