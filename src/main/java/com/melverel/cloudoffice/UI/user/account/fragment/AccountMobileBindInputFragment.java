package com.melverel.cloudoffice.UI.user.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.AccountMobileBindNoCookieActivity;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * Mobile input step for binding without a cookie. It checks the number and launches
 * AccountMobileBindNoCookieActivity with the number, the country and the login info. countryCode
 * and openCountryPicker are inherited.
 */
public class AccountMobileBindInputFragment extends AbsMobileInputFragment {

    @BindView(R.id.mobile)
    XMultiSizeEditText mMobileInput;

    @BindView(R.id.country_name)
    TextView mCountryNameTv;

    @BindView(R.id.country_code)
    TextView mCountryCodeTv;

    @BindView(R.id.okButton)
    View mOkButton;

    private LoginInfo bindParams;

    public static AccountMobileBindInputFragment newInstance(LoginInfo params) {
        MethodBeat.i(68566);
        AccountMobileBindInputFragment fragment = new AccountMobileBindInputFragment();
        Bundle data = new Bundle();
        data.putParcelable("account_bind_mobile_and_login", params);
        fragment.setArguments(data);
        MethodBeat.o(68566);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(68567);
        super.onCreate(savedInstanceState);
        // Without arguments, bindParams stays null and is passed to launch() as is.
        if (getArguments() != null) {
            bindParams = getArguments().getParcelable("account_bind_mobile_and_login");
        }
        MethodBeat.o(68567);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a6s;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(68568);
        super.onActivityCreated(savedInstanceState);
        // Runs once, after the first layout. It fixes the country name's measured width so that
        // later, longer or shorter names do not resize the row.
        mCountryNameTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MethodBeat.i(68680);
                DisplayUtil.removeGlobalLayoutListener(mCountryNameTv, this);
                ViewGroup.LayoutParams layoutParams = mCountryNameTv.getLayoutParams();
                layoutParams.width = mCountryNameTv.getWidth();
                mCountryNameTv.setLayoutParams(layoutParams);
                MethodBeat.o(68680);
            }
        });
        // The country is reset to the default every time the activity is created. onCountryChanged
        // is called by hand because setting the field does not trigger it.
        countryCode = CountryCode.defaultChina();
        onCountryChanged();
        KeyboardUtils.showSoftInput(mMobileInput, 400L);
        MethodBeat.o(68568);
    }

    @OnClick(R.id.okButton)
    public void onGetCodeClick() {
        MethodBeat.i(68569);
        String mobile = ((AppCompatEditText) mMobileInput).getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showResString(getActivity(), R.string.bkk);
            MethodBeat.o(68569);
            return;
        }
        // The number format is checked only for the default region. Other regions need only
        // non-empty input.
        if (isDefaultRegion(countryCode == null ? null : countryCode.ios2)
                && !NetworkUtil.isValidPhoneNumber(mobile)) {
            ToastUtils.showResString(getActivity(), R.string.bkl);
            MethodBeat.o(68569);
            return;
        }
        AccountMobileBindNoCookieActivity.launch(getActivity(), mobile, countryCode, bindParams);
        MethodBeat.o(68569);
    }

    @OnClick(R.id.country_layout)
    public void onCountryCodeClick() {
        MethodBeat.i(68570);
        openCountryPicker();
        MethodBeat.o(68570);
    }

    @Override
    protected void onCountryChanged() {
        MethodBeat.i(68571);
        // With a null country the labels keep their old text. The code gets a "+" prefix, so code
        // "1" shows "+1".
        if (countryCode != null) {
            mCountryCodeTv.setText("+" + countryCode.code);
            mCountryNameTv.setText(countryCode.name);
        }
        MethodBeat.o(68571);
    }

}
