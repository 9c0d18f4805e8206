package com.melverel.cloudoffice.UI.user.account.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CountryCodeEditText;

/**
 * First step of registration: collects the country code and phone number, then moves to
 * RegisterSubmitActivity.
 */
public class RegisterActivity extends AccountBaseActivity {

    CountryCode countryCode;
    @BindView(R.id.country_code_edit_text)
    CountryCodeEditText mCountryCodeEt;
    @BindView(R.id.user_protocol)
    TextView mProtocolTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67424);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        initViews();
        MethodBeat.o(67424);

    }

    private void initViews() {
        MethodBeat.i(67425);
        countryCode = getIntent().getParcelableExtra("account_country_code");
        // When no country code comes in the intent, it falls back to the default China code, so
        // countryCode is never null after this.
        if (countryCode == null) {
            countryCode = CountryCode.defaultChina();
        }
        mProtocolTv.setText(Html.fromHtml(getString(R.string.chr)));

        // The tip text reads the field at call time, so it shows a country picked later. Request
        // code 999 has to match the check in onActivityResult.
        mCountryCodeEt.setCallback(new CountryCodeEditText.TipCallback() {
            @Override
            public String getTipText() {
                return countryCode.name;
            }

            @Override
            public void onTipAction() {
                MethodBeat.i(67965);
                CountryCodeListActivity.startForResult(RegisterActivity.this, 999);
                MethodBeat.o(67965);
            }
        });
        showCountryCode(countryCode);

        // Both denial overloads return false. The five-argument one fills with hasPermission true,
        // the four-argument one with false.
        checkUserPermission(Manifest.permission.READ_PHONE_STATE, getResources().getString(R.string.c4r),
                new PermissionRequester.PermissionDeniedListener() {
                    @Override
                    public boolean onDenied(PermissionRequester permissionRequester, String[] strings, int i, int i1, boolean b) {
                        MethodBeat.i(67846);
                        fillPhoneNumber(true);
                        MethodBeat.o(67846);
                        return false;
                    }

                    @Override
                    public boolean onDenied(PermissionRequester permissionRequester, String[] strings, int i, int i1) {
                        MethodBeat.i(67847);
                        fillPhoneNumber(false);
                        MethodBeat.o(67847);
                        return false;
                    }
                });
        MethodBeat.o(67425);
    }

    /**
     * The number from the intent wins. The device number is read only when the permission is held
     * and no number was passed. Because the callback may arrive late, it stops quietly if the
     * activity is finishing or the view was unbound.
     */
    private void fillPhoneNumber(boolean hasPermission) {
        MethodBeat.i(67426);
        String phone = getIntent().getStringExtra("account_mobile");
        if (hasPermission && TextUtils.isEmpty(phone)) {
            phone = NetworkUtil.getLocalPhoneNumber(this);
        }
        if (isFinishing()) {
            MethodBeat.o(67426);
            return;
        }
        if (mCountryCodeEt == null) {
            MethodBeat.o(67426);
            return;
        }
        mCountryCodeEt.setText(phone);
        mCountryCodeEt.setSelection(mCountryCodeEt.getTextLength());
        // Opens the keyboard after a 400 ms delay.
        KeyboardUtils.showSoftInput(mCountryCodeEt.getEditText(), 400L);
        MethodBeat.o(67426);
    }

    private void showCountryCode(CountryCode code) {
        MethodBeat.i(67427);
        if (code == null) {
            MethodBeat.o(67427);
            return;
        }

        mCountryCodeEt.setTipText("+" + code.code);
        mCountryCodeEt.setCountryName(code.name);
        MethodBeat.o(67427);
    }

    /**
     * A blank or whitespace-only entry shows a toast. Otherwise all spaces are removed, so "138
     * 0013" becomes "1380013". The mobile format is checked only when the country code reports
     * isIncomplete.
     */
    private void submitPhone() {
        MethodBeat.i(67428);
        String phone = mCountryCodeEt.getText();
        if (null == phone || "".equals(phone.trim())) {
            ToastUtils.showWithType(this, getString(R.string.c2b), 3);
        } else {
            String number = phone.replaceAll(" +", "");
            //incomplete && !isValidMobile
            if (countryCode != null && countryCode.isIncomplete() && !NetworkUtil.isValidPhoneNumber(number)) {
                ToastUtils.showResString(this, R.string.bkl);
                MethodBeat.o(67428);
                return;
            }
            RegisterSubmitActivity.launch(this, number, countryCode, false);
        }
        MethodBeat.o(67428);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(67429);
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that yields a non-null code replaces the current one, so
        // cancelling keeps the previous country.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            CountryCode code = CountryCode.fromIntent(data);
            if (code != null) {
                countryCode = code;
                showCountryCode(code);
            }
        }
        MethodBeat.o(67429);
    }

    @OnClick(R.id.user_protocol)
    public void onProtocolClick() {
        MethodBeat.i(67430);
        WebUtils.openUrl(this, "http://cloud.example/agreement/agreement.html", false);
        MethodBeat.o(67430);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        MethodBeat.i(67431);
        // Taps within 1000 ms of the last one are ignored, so a double tap opens only one submit
        // screen.
        boolean fastClick = DisplayUtil.isFastClick(1000L);
        if (fastClick){
            MethodBeat.o(67431);
            return;
        }
        submitPhone();
        MethodBeat.o(67431);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(67432);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(67432);
    }

    /**
     * A switched account closes this screen, the same as in the later steps.
     */
    public void onEventMainThread(SwitchAccountEvent event) {
        MethodBeat.i(67433);
        if (event != null) {
            finish();
        }
        MethodBeat.o(67433);
    }

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.af1;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
