package com.melverel.cloudoffice.UI.user.account.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.UI.user.account.activity.CountryCodeListActivity;

public abstract class AbsMobileInputFragment extends AccountBaseFragment {

    protected CountryCode countryCode;

    protected boolean isDefaultRegion(String currentCountryCode) {
        // An empty or null code counts as the default region, as does "CN" in any letter case.
        return TextUtils.isEmpty(currentCountryCode) || currentCountryCode.equalsIgnoreCase("CN");
    }

    protected void openCountryPicker() {
        // Request code 1001 must match the check in onActivityResult, or the picked country is
        // dropped.
        CountryCodeListActivity.startForFragmentResult(this, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // A cancelled pick or a null country leaves the current country unchanged and skips
            // onCountryChanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                CountryCode country = CountryCode.fromIntent(data);
                if (country != null) {
                    this.countryCode = country;
                    onCountryChanged();
                }
            }
        }
    }

    protected abstract void onCountryChanged();

}
