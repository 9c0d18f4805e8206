package com.melverel.cloudoffice.UI.user.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * Binds the views and click handlers named in AccountMobileBindActivity's annotations; ids and
 * field names here must match them.
 */
public class AccountMobileBindActivity_ViewBinding extends AccountBaseActivity_ViewBinding {

    private AccountMobileBindActivity target;

    private View okButtonView;
    private View countryLayoutView;

    @UiThread
    public AccountMobileBindActivity_ViewBinding(AccountMobileBindActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another type;
        // the quoted text names the field in that error.
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.message, "field 'mTipTv'", TextView.class);
        target.mMobileInput = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileInput'", XMultiSizeEditText.class);
        target.mPasswordInput = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordInput'", XMultiSizeEditText.class);

        target.mCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'mCountryCodeTv'", TextView.class);
        target.mCountryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'mCountryNameTv'", TextView.class);

        View okButton = Utils.findRequiredView(source, R.id.okButton, "field 'mOkButton' and method 'onOkBtnClick'");
        target.mOkButton = okButton;
        okButtonView = okButton;
        // DebouncingOnClickListener drops clicks that arrive right after one is handled, so a
        // double tap submits once.
        okButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOkBtnClick();
            }
        });

        View countryLayout = Utils.findRequiredView(source, R.id.country_layout, "method 'onCountryCodeClick'");
        countryLayoutView = countryLayout;
        countryLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCountryCodeClick();
            }
        });
    }

    @Override public void unbind() {
        AccountMobileBindActivity target = this.target;
        // unbind may be called only once; a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipTv = null;
        target.mMobileInput = null;
        target.mPasswordInput = null;
        target.mCountryCodeTv = null;
        target.mCountryNameTv = null;
        target.mOkButton = null;

        // Listeners are cleared so the views no longer hold the anonymous handlers, which
        // reference the activity.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        countryLayoutView.setOnClickListener(null);
        countryLayoutView = null;

        super.unbind();
    }
}
