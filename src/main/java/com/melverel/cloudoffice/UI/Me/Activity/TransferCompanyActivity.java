/*
 * Collects the mobile of the member who is to receive the organization and passes it, with the
 * group id, to the validation flow. readIntent fills gid, proxyTel and transferNum from the
 * launcher's extras, or from saved state after recreation. initViews then prefills the mobile
 * field from proxyTel, and the submit button runs onSubmit. onSubmit starts the next screen and
 * closes this one.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.activity.DissolutionCompanyUnbindMobileActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;

/**
 * Transfer of the organization to its receiving member. The owner confirms (or enters) the
 * receiving member's mobile, prefilled with the company's proxy phone; the code of type 4 then goes
 * to that mobile in DissolutionCompanyUnbindMobileActivity, which submits the transfer for gid
 * through RemoteTransferApi.transfer.
 */
public class TransferCompanyActivity extends BaseUserActivity {

    private String gid;
    private String proxyTel;
    /** Transfers already made for this organization, as counted by the transfer-count request. */
    private int transferNum;

    private EditText mobileInput;

    public static void start(Context context, String gid, String proxyTel, int transferNum) {
        Intent intent = new Intent(context, TransferCompanyActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("proxy_tel", proxyTel);
        intent.putExtra("transfer_num", transferNum);
        context.startActivity(intent);
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedState) {
        // Saved state takes precedence over the extras, so after recreation the values written by
        // onSaveInstanceState are used; if neither bundle exists, the fields keep null and 0.
        Bundle source = savedState != null ? savedState : intent.getExtras();
        if (source != null) {
            gid = source.getString("gid");
            proxyTel = source.getString("proxy_tel");
            transferNum = source.getInt("transfer_num");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in readIntent and written in start.
        outState.putString("gid", gid);
        outState.putString("proxy_tel", proxyTel);
        outState.putInt("transfer_num", transferNum);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        // the mobile-input layout of BaseMobileInputActivity: mobile_input, submit_btn, country
        return R.layout.ad4;
    }

    @Override
    protected int getTitleResId() {
        return R.string.db6;
    }

    @Override
    protected void initViews() {
        mobileInput = (EditText) findViewById(R.id.mobile_input);
        TextView country = (TextView) findViewById(R.id.country);
        // The shown prefix is fixed; onSubmit sends the matching code 86 and region CN.
        country.setText("+86");
        if (!TextUtils.isEmpty(proxyTel)) {
            mobileInput.setText(proxyTel);
            // Puts the cursor after the prefilled number, for example at index 11 for an 11-digit
            // proxyTel, so editing continues from its end.
            mobileInput.setSelection(proxyTel.length());
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }

    private void onSubmit() {
        // Because of the trim, input of only spaces counts as empty; focus returns to the field
        // and nothing is started.
        String mobile = mobileInput.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            mobileInput.requestFocus();
            return;
        }
        CountryCode countryCode = new CountryCode();
        countryCode.code = String.valueOf(86);
        countryCode.ios2 = "CN";
        new BaseValidateActivity.ValidateActivityIntentBuilder(this).setCountryCode(countryCode).setAccountMobile(mobile)
                .setShowSafeMobile(true).setGid(gid)
                .setTargetClass(DissolutionCompanyUnbindMobileActivity.class).start();
        // Closing here means that backing out of the validation screen does not return to this
        // form.
        finish();
    }
}
