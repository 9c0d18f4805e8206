/*
 * Runs the first step of resetting the secret key. The base flow activity reads the mobile and
 * country code from the intent, and initViews then shows the step header and a
 * SecretKeyValidateFragment that sends the SMS code to that mobile at once. The screen stays
 * registered on the event bus for its lifetime and closes when a SyncEvent arrives.
 */
package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.account.model.CountryCode;
import com.melverel.accountlib.model.ValidateCodeParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.SecretKeyValidateFragment;
import com.melverel.cloudoffice.UI.user.account.e.SyncEvent;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateFlowTipsActivity;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Resetting the secret key: an SMS code to the bound (safe) mobile is validated first, then the new
 * key is set.
 */
public class AccountSafeKeyValidateCodeActivity extends BaseValidateFlowTipsActivity {
    /**
     * This flag is passed to the fragment to choose between updating and first-time setup. It
     * defaults to false when the extra is missing.
     */
    private boolean updateSecretKey;

    @Override
    protected int getTitleResId() {
        return R.string.cb;
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        super.readIntent(intent, savedInstanceState);
        updateSecretKey = intent.getBooleanExtra("update_secret_key", false);
    }

    @Override
    protected void initViews() {
        mFtvTop.setFirstText(R.string.c5c);
        mFtvTop.setSecondText(R.string.ctv);
        mFtvTop.setThirdText(R.string.d_6);
        mFtvTop.showStepOne();
        // The same number is given as both the account mobile and the safe mobile. Because this is
        // not the last step, the fragment continues the flow after the code is checked.
        new SecretKeyValidateFragment.Builder(this)
                .setUpdateSecretKey(updateSecretKey)
                .setAccountMobile(accountMobile)
                .setSafeMobile(accountMobile)
                .setCountryCode(countryCode)
                .setShowSafeMobile(true)
                .setDirectSendValidateCode(true)
                .setLastStep(false)
                .setContainerId(R.id.fl_container)
                .showFragment(SecretKeyValidateFragment.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registering here must be paired with the unregister call in onDestroy, otherwise events
        // could reach a destroyed activity.
        EventBusUtil.register(this);
    }

    /**
     * The key is set once the account syncs again; the screen is then done.
     */
    public void onEventMainThread(SyncEvent event) {
        // Any non-null SyncEvent ends the screen; for example, ThirdBindDetailActivity posts one
        // after its call succeeds.
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gb;
    }

    public static void start(Context context, String safeMobile, CountryCode countryCode, boolean updateSecretKey) {
        Intent intent = new Intent(context, AccountSafeKeyValidateCodeActivity.class);
        // The mobile is stored under both keys, so the base activity reads the same number for the
        // account and the safe mobile.
        intent.putExtra("account_mobile", safeMobile);
        intent.putExtra("account_safe_mobile", safeMobile);
        intent.putExtra("account_country_code", countryCode);
        intent.putExtra("is_show_safe_mobile", true);
        intent.putExtra("update_secret_key", updateSecretKey);
        context.startActivity(intent);
    }

    /**
     * From a code check on the bound mobile: params carries the mobile's country calling code.
     */
    public static void launch(Context context, String mobile, ValidateCodeParams params, boolean updateSecretKey) {
        CountryCode countryCode = new CountryCode();
        // A null params gives a CountryCode whose code is null rather than failing.
        countryCode.code = params != null ? params.code : null;
        start(context, mobile, countryCode, updateSecretKey);
    }
}
