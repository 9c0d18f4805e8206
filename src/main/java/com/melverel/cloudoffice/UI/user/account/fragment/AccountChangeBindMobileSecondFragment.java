package com.melverel.cloudoffice.UI.user.account.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.AuthDetail;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.AccountChangeBindMobileActivity;
import com.melverel.cloudoffice.UI.user.account.activity.CountryCodeListActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

public class AccountChangeBindMobileSecondFragment extends AccountBaseFragment {

    @BindView(R.id.country_code)
    TextView mCountryCodeTv;
    @BindView(R.id.country_name)
    TextView mCountryNameTv;
    @BindView(R.id.mobile)
    XMultiSizeEditText mMobileInput;
    private CountryCode countryInfo;
    private ProfileContract.ProfileView presenter;
    private ProfileContract.ProfilePresenter presenterCallback = new ProfileContract.ProfileViewDelegate() {

        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            MethodBeat.i(68657);
            AccountChangeBindMobileSecondFragment.this.presenter = view;
            MethodBeat.o(68657);
        }

        @Override
        public void setFormLoading(boolean loading) {
            MethodBeat.i(68654);
            if (loading) {
                activity.showLoading();
            } else {
                activity.hideLoading();
            }
            MethodBeat.o(68654);
        }

        @Override
        public void showAuthDetail(AuthDetail authDetail) {
            MethodBeat.i(68655);
            KeyboardUtils.hideSoftInput(mMobileInput);
            String mobile = mMobileInput.getText().toString();
            activity.requestBindMobile(mobile, countryInfo);
            MethodBeat.o(68655);
        }

        @Override
        public void showErrorDetail(int code, String error, AuthDetail authDetail) {
            MethodBeat.i(68656);
            ToastUtils.show(activity, error);
            MethodBeat.o(68656);
        }
    };
    private AccountChangeBindMobileActivity activity;

    public static AccountChangeBindMobileSecondFragment newInstance() {
        MethodBeat.i(68612);
        AccountChangeBindMobileSecondFragment fragment = new AccountChangeBindMobileSecondFragment();
        MethodBeat.o(68612);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(68613);
        super.onAttach(context);
        if (context != null) {
            // Casts without a check; a host that is not AccountChangeBindMobileActivity throws
            // here.
            activity = (AccountChangeBindMobileActivity) context;
        }
        MethodBeat.o(68613);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(68614);
        super.onViewCreated(view, savedInstanceState);

        // Fix the country name width once it has been laid out
        mCountryNameTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MethodBeat.i(68583);
                DisplayUtil.removeOnGlobalLayoutListener(mCountryNameTv, this);
                ViewGroup.LayoutParams lp = mCountryNameTv.getLayoutParams();
                lp.width = mCountryNameTv.getWidth();
                mCountryNameTv.setLayoutParams(lp);
                MethodBeat.o(68583);
            }
        });
        MethodBeat.o(68614);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(68615);
        super.onActivityCreated(savedInstanceState);
        DataRepository repository = new DataRepository(getActivity());
        StubDataApi api = new StubDataApi(getActivity());
        FallbackCloudService service = new FallbackCloudService(repository, api);
        // The presenter is not stored; it registers itself through attachView into the presenter
        // field.
        new AccountPresenter(presenterCallback, service);

        // Starts from the default China code; a pick from the country list replaces it.
        countryInfo = CountryCode.defaultChina();
        refreshCountry();
        mMobileInput.requestFocus();
        // The delay lets the view settle before the keyboard is requested.
        KeyboardUtils.showSoftInput(mMobileInput, 400L);
        MethodBeat.o(68615);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account_change_bind_mobile_second;
    }

    @Override
    public void onDetach() {
        MethodBeat.i(68616);
        super.onDetach();
        this.activity = null;
        MethodBeat.o(68616);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(68617);
        super.onDestroy();
        // presenter is set only once the presenter has called attachView.
        presenter.destroy();
        MethodBeat.o(68617);
    }

    private void refreshCountry() {
        MethodBeat.i(68618);
        // A null country leaves the previous labels unchanged.
        if (countryInfo != null) {
            mCountryCodeTv.setText("+" + countryInfo.code);
            mCountryNameTv.setText(countryInfo.name);
        }
        MethodBeat.o(68618);
    }

    @OnClick(R.id.next_btn)
    public void onClickNextBtn() {
        MethodBeat.i(68619);
        String mobile = mMobileInput.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showResString(getActivity(), R.string.mobile_empty_tip);
            MethodBeat.o(68619);
            return;
        }

        // The local number format check runs only for an incomplete country code; other codes go
        // straight to the server.
        if (countryInfo != null && countryInfo.isIncomplete() && !NetworkUtil.isValidPhoneNumber(mobile)) {
            ToastUtils.showResString(getActivity(), R.string.mobile_invalid_tip);
            MethodBeat.o(68619);
            return;
        }

        // Submitted with an empty ticket.
        submitMobile(mobile, countryInfo, "");
        MethodBeat.o(68619);
    }

    private void submitMobile(String mobile, CountryCode countryCode, String ticket) {
        MethodBeat.i(68620);
        // Sends the country's ios2 value, or null when no country is set.
        presenter.showDialog(mobile, countryCode == null ? null : countryCode.ios2, ticket);
        MethodBeat.o(68620);
    }

    @OnClick(R.id.country_code)
    public void onCountryCodeClick() {
        MethodBeat.i(68621);
        // Request code 1002 must match the check in onActivityResult.
        CountryCodeListActivity.startForFragmentResult(AccountChangeBindMobileSecondFragment.this, 1002);
        MethodBeat.o(68621);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(68622);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            // A cancelled pick or a null country keeps the current country.
            if (resultCode == Activity.RESULT_OK && data != null) {
                CountryCode country = CountryCode.fromIntent(data);
                if (country != null) {
                    countryInfo = country;
                    // onSuccess reads countryInfo and the current input, so a later pick changes
                    // what gets bound.
                    refreshCountry();
                }
            }
        }
        MethodBeat.o(68622);
    }

}
