/*
 * Shows a settings screen built in code: a key switch, an update row, a reset row and an options
 * row. Their state comes from the intent extras written by buildIntent, so every static starter
 * funnels through it. Clicking the switch or the update row opens VerticalCustomDialogFragment in
 * one of three modes. Each dialog callback lands in onKeyChanged, which stores the new keySet,
 * resyncs the switch, refreshes row visibility and marks the result OK. The reset row leads either
 * to SMS validation or to mobile binding.
 */
package com.melverel.cloudoffice.UI.user.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.UI.user.account.view.VerticalCustomDialogFragment;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileActivity;

/**
 * 安全密钥设置：开关密钥、修改密钥、忘记密钥（经密保手机验证后重设）以及密钥保护的功能列表。
 * Each change goes through the secret key dialog; a change that succeeds sets RESULT_OK for the
 * caller's request code.
 */
public class AccountSafeKeySwitchActivity extends AppCompatActivity {
    /**
     * These are the modes handed to VerticalCustomDialogFragment. The switch picks between setup
     * and close, and the update row always uses the update mode.
     */
    private static final int MODE_UPDATE_PWD_WITH_OLD_PWD = 1;
    private static final int MODE_SETUP_PWD = 3;
    private static final int MODE_CLOSE_PWD = 5;

    /**
     * These fields are read once from the intent in onCreate. Only keySet changes afterwards,
     * through onKeyChanged.
     */
    private boolean keySet;
    private boolean hasSafeMobile;
    private String safeMobile;
    private CountryCode countryCode;
    /**
     * The password is non-empty only through startWithPasswordAndKeyList. Every other starter
     * passes an empty string, which keeps the options row hidden.
     */
    private String password;

    private Switch keySwitch;
    private TextView updateRow;
    private TextView optionsRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // These extra keys must match the ones buildIntent writes. A missing boolean reads as
        // false, and a missing string or country code reads as null.
        keySet = intent.getBooleanExtra("safe_key_set", false);
        hasSafeMobile = intent.getBooleanExtra("has_safe_mobile", false);
        safeMobile = intent.getStringExtra("safe_mobile");
        countryCode = intent.getParcelableExtra("country_code");
        password = intent.getStringExtra("password");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        keySwitch = new Switch(this);
        keySwitch.setText("安全密钥");
        keySwitch.setChecked(keySet);
        keySwitch.setOnClickListener(v -> onSwitchClicked());
        root.addView(keySwitch, row());
        updateRow = textRow("修改安全密钥", v -> showKeyDialog(MODE_UPDATE_PWD_WITH_OLD_PWD));
        root.addView(updateRow, row());
        root.addView(textRow("忘记安全密钥", v -> resetKey()), row());
        optionsRow = textRow("安全密钥保护的功能", v -> AccountSafeOptionSwitchActivity.launch(this, password));
        root.addView(optionsRow, row());
        setContentView(root);
        // This must run after the rows are created, because refreshRows sets their visibility.
        refreshRows();
    }

    private LinearLayout.LayoutParams row() {
        // The height is 50dp converted to pixels and truncated. For example, a density of 1.5
        // gives 75 px and a density of 2.75 gives 137 px.
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (50 * getResources().getDisplayMetrics().density));
    }

    private TextView textRow(String text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * The switch shows the stored state until the dialog reports the change.
     */
    private void onSwitchClicked() {
        // Clicking a Switch flips it on its own, so it is reset to the stored state here. Only a
        // successful dialog changes it.
        keySwitch.setChecked(keySet);
        showKeyDialog(keySet ? MODE_CLOSE_PWD : MODE_SETUP_PWD);
    }

    private void showKeyDialog(int mode) {
        // All three callbacks go to onKeyChanged: the verify callback reports the key as off, and
        // the result and close callbacks report it as on. The pwd argument is ignored.
        VerticalCustomDialogFragment dialog = new VerticalCustomDialogFragment.Builder(this)
                .setMode(mode)
                .setVerifyListener((success, pwd) -> onKeyChanged(success, false))
                .build();
        dialog.setResultListener((success, pwd) -> onKeyChanged(success, true));
        dialog.setCloseListener(success -> onKeyChanged(success, true));
        dialog.attachActivity(this);
    }

    private void onKeyChanged(boolean success, boolean set) {
        // A failed or cancelled dialog leaves keySet, the switch, the rows and the activity result
        // as they were.
        if (!success) {
            return;
        }
        keySet = set;
        keySwitch.setChecked(keySet);
        refreshRows();
        // RESULT_OK reaches only callers that started this screen through startForResult or
        // launch. Plain startActivity callers get nothing back.
        setResult(Activity.RESULT_OK);
    }

    private void refreshRows() {
        updateRow.setVisibility(keySet ? View.VISIBLE : View.GONE);
        // The options row needs both a set key and a non-empty password. For example, after
        // startWithValidation the password is "", so the row stays hidden even when keySet is
        // true.
        optionsRow.setVisibility(keySet && password != null && password.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A forgotten key is reset after an SMS code to the safe mobile; without one the mobile must be
     * bound first.
     */
    private void resetKey() {
        if (hasSafeMobile) {
            // The current keySet is passed as the update flag. A screen whose key is already set
            // therefore asks the validation screen to update the key rather than create it.
            AccountSafeKeyValidateCodeActivity.start(this, safeMobile, countryCode, keySet);
        } else {
            new BindMobileActivity.Builder(this).setTargetClass(BindMobileActivity.class).start();
        }
    }

    /**
     * This is the single place the extras are written. Keep its keys in step with onCreate.
     */
    private static Intent buildIntent(Context context, boolean isNewSafeKey, boolean keySet, boolean hasSafeMobile,
                                      String safeMobile, CountryCode countryCode, String password) {
        Intent intent = new Intent(context, AccountSafeKeySwitchActivity.class);
        intent.putExtra("new_safe_key", isNewSafeKey);
        intent.putExtra("safe_key_set", keySet);
        intent.putExtra("has_safe_mobile", hasSafeMobile);
        intent.putExtra("safe_mobile", safeMobile);
        intent.putExtra("country_code", countryCode);
        intent.putExtra("password", password);
        return intent;
    }

    private static CountryCode toCountryCode(String areaCode) {
        // Only the code field is filled in. A null area code gives a CountryCode whose code is
        // null.
        CountryCode countryCode = new CountryCode();
        countryCode.code = areaCode;
        return countryCode;
    }

    public static void startWithPasswordAndKeyList(Context context, boolean isNewSafeKey, boolean keySet, boolean hasSafeMobile,
                                                   String safeMobile, CountryCode countryCode, String password) {
        context.startActivity(buildIntent(context, isNewSafeKey, keySet, hasSafeMobile, safeMobile, countryCode, password));
    }

    public static void startWithValidation(Context context, boolean isNewSafeKey, boolean keySet, boolean hasSafeMobile,
                                           String safeMobile, CountryCode countryCode) {
        context.startActivity(buildIntent(context, isNewSafeKey, keySet, hasSafeMobile, safeMobile, countryCode, ""));
    }

    public static void startSafeKeySet(Context context, boolean isNewSafeKey, boolean keySet, String safeMobile, CountryCode countryCode) {
        // The presence of a safe mobile is derived from the number itself. A null or empty string
        // counts as no safe mobile, which sends the reset row to mobile binding.
        context.startActivity(buildIntent(context, isNewSafeKey, keySet, safeMobile != null && safeMobile.length() > 0,
                safeMobile, countryCode, ""));
    }

    public static void startSafeKeySet(Activity activity, boolean isNewSafeKey, boolean keySet, boolean hasSafeMobile,
                                       String safeMobile, int requestCode) {
        startForResult(activity, isNewSafeKey, keySet, hasSafeMobile, safeMobile, requestCode);
    }

    public static void startForResult(Activity activity, boolean isNewSafeKey, boolean keySet, boolean hasSafeMobile,
                                      String safeMobile, int requestCode) {
        // No country code is passed here, so a later reset hands null to the validation screen.
        activity.startActivityForResult(buildIntent(activity, isNewSafeKey, keySet, hasSafeMobile, safeMobile, null, ""), requestCode);
    }

    public static void startForResult(Fragment fragment, boolean isNewSafeKey, boolean keySet, boolean hasSafeMobile,
                                      String safeMobile, int requestCode) {
        // The fragment must be attached, since its activity is used as the intent context.
        fragment.startActivityForResult(buildIntent(fragment.getActivity(), isNewSafeKey, keySet, hasSafeMobile, safeMobile, null, ""), requestCode);
    }

    public static void launch(Activity activity, boolean isNewSafeKey, boolean keySet, String mobile, String areaCode, int requestCode) {
        // The mobile must be non-empty to count as a safe mobile. The area code is wrapped into a
        // CountryCode for the reset flow.
        activity.startActivityForResult(buildIntent(activity, isNewSafeKey, keySet, mobile != null && mobile.length() > 0,
                mobile, toCountryCode(areaCode), ""), requestCode);
    }

    public static void launch(Fragment fragment, boolean isNewSafeKey, boolean keySet, String mobile, String areaCode, int requestCode) {
        fragment.startActivityForResult(buildIntent(fragment.getActivity(), isNewSafeKey, keySet, mobile != null && mobile.length() > 0,
                mobile, toCountryCode(areaCode), ""), requestCode);
    }
}
