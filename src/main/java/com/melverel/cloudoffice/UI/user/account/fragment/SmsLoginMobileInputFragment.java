package com.melverel.cloudoffice.UI.user.account.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.CountryCodeListActivity;
import com.melverel.cloudoffice.UI.user.account.activity.SmsLoginValidateActivity;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CountryCodeEditText;

/**
 * First SMS login step: the user enters a mobile number with a country code, and the number is
 * passed to SmsLoginValidateActivity.
 */
public class SmsLoginMobileInputFragment extends AbsMobileInputFragment {
    @BindView(R.id.country_code_edit_text)
    CountryCodeEditText mCountryCodeEt;
    @BindView(R.id.okButton)
    View mOkButton;

    public static SmsLoginMobileInputFragment newInstance() {
        MethodBeat.i(68473);
        SmsLoginMobileInputFragment smsLoginMobileInputFragment = new SmsLoginMobileInputFragment();
        MethodBeat.o(68473);
        return smsLoginMobileInputFragment;
    }

    @Override
    protected void onCountryChanged() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        MethodBeat.i(68474);
        super.onActivityCreated(bundle);
        // The country code is reset to the default on each activity creation, so any earlier
        // selection is replaced.
        this.countryCode = CountryCode.defaultChina();
        setupCountryCode(this.countryCode);
        // The keyboard opens after a 400 ms delay.
        KeyboardUtils.showSoftInput(this.mCountryCodeEt.getEditText(), 400L);
        MethodBeat.o(68474);
    }

    private void setupCountryCode(CountryCode countryCode) {
        MethodBeat.i(68475);
        // The callback is set before the null check, so tapping the tip opens the country list
        // even when countryCode is null.
        this.mCountryCodeEt.setCallback(new CountryCodeEditText.TipCallback() {
            @Override
            public String getTipText() {
                // Reads the field, not the parameter, so the tip follows later changes to
                // countryCode.
                return SmsLoginMobileInputFragment.this.countryCode.name;
            }

            @Override
            public void onTipAction() {
                MethodBeat.i(68651);
                // 888 is the request code that onActivityResult matches.
                CountryCodeListActivity.startForFragmentResult(SmsLoginMobileInputFragment.this, 888);
                MethodBeat.o(68651);
            }
        });
        if (countryCode == null) {
            MethodBeat.o(68475);
            return;
        }
        this.mCountryCodeEt.setTipText("+" + countryCode.code);
        this.mCountryCodeEt.setShortTip(countryCode.name);
        this.mCountryCodeEt.expandTip();
        MethodBeat.o(68475);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        MethodBeat.i(68476);
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK for request 888 is used. A cancelled or empty result keeps the
        // current country.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            CountryCode fromIntent = CountryCode.fromIntent(intent);
            if (fromIntent != null) {
                this.countryCode = fromIntent;
                setupCountryCode(fromIntent);
            }
        }
        MethodBeat.o(68476);
    }

    @OnClick({R.id.okButton})
    public void onGetCodeClick() {
        MethodBeat.i(68477);
        String mobile = this.mCountryCodeEt.getText().toString();
        // An empty number shows a toast and stops before the format check.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showResString(getActivity(), R.string.bkk, new Object[0]);
            MethodBeat.o(68477);
            return;
        }
        String ios2 = null;
        if (this.countryCode != null) {
            ios2 = this.countryCode.ios2;
        }
        // The mobile format is checked only for the default region. Other regions pass any
        // non-empty input.
        if (isDefaultRegion(ios2) && !NetworkUtil.isValidPhoneNumber(mobile)) {
            ToastUtils.showResString(getActivity(), R.string.bkl, new Object[0]);
            MethodBeat.o(68477);
            return;
        }
        SmsLoginValidateActivity.launch(getActivity(), mobile, this.countryCode);
        MethodBeat.o(68477);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.afr;
    }
}
