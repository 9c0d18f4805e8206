package com.melverel.cloudoffice.UI.user.account.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * Extends the AccountBaseActivity bindings; each view here is required, so a layout without one of
 * these ids fails when binding.
 */
public class AccountMobileChangeActivity_ViewBinding extends AccountBaseActivity_ViewBinding {
    private AccountMobileChangeActivity target;
    private View countryLayoutView;
    private View okButtonView;

    public AccountMobileChangeActivity_ViewBinding(final AccountMobileChangeActivity target, View view) {
        super(target, view);
        this.target = target;
        target.mTipTv = Utils.findRequiredViewAsType(view, R.id.message, "field 'mTipTv'", TextView.class);
        target.mMobileInput = Utils.findRequiredViewAsType(view, R.id.mobile, "field 'mMobileInput'", XMultiSizeEditText.class);
        target.mPasswordInput = Utils.findRequiredViewAsType(view, R.id.password, "field 'mPasswordInput'", XMultiSizeEditText.class);
        target.mCountryCodeTv = Utils.findRequiredViewAsType(view, R.id.country_code, "field 'mCountryCodeTv'", TextView.class);
        target.mCountryNameTv = Utils.findRequiredViewAsType(view, R.id.country_name, "field 'mCountryNameTv'", TextView.class);
        // Kept in a field as well as on the target so unbind can detach its listener after the
        // target field is nulled.
        View okButton = Utils.findRequiredView(view, R.id.okButton, "field 'mOkButton' and method 'onOkBtnClick'");
        target.mOkButton = okButton;
        this.okButtonView = okButton;
        // The debouncing listener drops rapid repeat taps before they reach onOkBtnClick.
        okButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onOkBtnClick();
            }
        });
        // Only a click handler is bound for the country layout; the activity holds no field for
        // it.
        View countryLayout = Utils.findRequiredView(view, R.id.country_layout, "method 'onCountryCodeClick'");
        this.countryLayoutView = countryLayout;
        countryLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onCountryCodeClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind(), which may clear this.target.
        AccountMobileChangeActivity accountMobileChangeActivity = this.target;
        super.unbind();
        accountMobileChangeActivity.mTipTv = null;
        accountMobileChangeActivity.mMobileInput = null;
        accountMobileChangeActivity.mPasswordInput = null;
        accountMobileChangeActivity.mCountryCodeTv = null;
        accountMobileChangeActivity.mCountryNameTv = null;
        accountMobileChangeActivity.mOkButton = null;
        // Listeners are removed so the views no longer hold references back to the activity.
        this.okButtonView.setOnClickListener(null);
        this.okButtonView = null;
        this.countryLayoutView.setOnClickListener(null);
        this.countryLayoutView = null;
    }
}
