package com.melverel.cloudoffice.UI.user.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.user.account.activity.AccountBaseActivity;
import com.melverel.cloudoffice.UI.user.account.activity.CountryCodeListActivity;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * Phone number entry with a country picker; subclasses decide what submitting does.
 */
public abstract class BaseMobileInputActivity extends AccountBaseActivity {

    @BindView(R.id.mobile_input)
    protected XMultiSizeEditText mMobileInput;

    @BindView(R.id.submit_btn)
    View mSubmitButton;

    protected CountryCode countryCode;

    @BindView(R.id.country)
    TextView mCountryTv;

    private void initMobileInput(boolean fillPhoneNumber) {
        // The permission answer can arrive after the screen has begun finishing, and then the
        // views are left alone.
        if (isFinishing()) {
            return;
        }
        if (fillPhoneNumber) {
            this.mMobileInput.setText(NetworkUtil.getLocalPhoneNumber(this));
        }
        // Puts the cursor after any prefilled number.
        this.mMobileInput.setSelection(this.mMobileInput.length());
        KeyboardUtils.showSoftInput(this.mMobileInput, 400L);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets the default before any picker result, so updateCountryText has a value to show.
        this.countryCode = CountryCode.defaultChina();
        updateCountryText();
        // The number is prefilled only when phone state may be read. The keyboard opens whether or
        // not permission is granted.
        checkUserPermission("android.permission.READ_PHONE_STATE", getResources().getString(R.string.c4r), new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onGranted(PermissionRequester permissionRequester, String[] strArr, int i, int i2, boolean z) {
                MethodBeat.i(69247);
                BaseMobileInputActivity.this.initMobileInput(true);
                MethodBeat.o(69247);
                return false;
            }

            @Override
            public boolean onDenied(PermissionRequester permissionRequester, String[] strArr, int i, int i2) {
                MethodBeat.i(69248);
                BaseMobileInputActivity.this.initMobileInput(false);
                MethodBeat.o(69248);
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 1001 is the request code used by openCountryCodeList. A result with no readable country
        // keeps the current one.
        if (i == 1001 && i2 == RESULT_OK && intent != null) {
            CountryCode fromIntent = CountryCode.fromIntent(intent);
            if (fromIntent != null) {
                this.countryCode = fromIntent;
                updateCountryText();
            }
        }
    }

    @OnClick({R.id.submit_btn})
    public final void onValidateBtnClick() {
        onValidateRequest();
    }

    @OnClick({R.id.country})
    public void onCountryCodeClick() {
        openCountryCodeList();
    }

    protected void openCountryCodeList() {
        CountryCodeListActivity.startForResult(this, 1001);
    }

    protected void updateCountryText() {
        if (this.countryCode != null) {
            this.mCountryTv.setText(getString(R.string.bl0, this.countryCode.name, this.countryCode.code));
        }
    }

    protected abstract void onValidateRequest();

    @Override
    public int getLayoutId() {
        return R.layout.ad4;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
