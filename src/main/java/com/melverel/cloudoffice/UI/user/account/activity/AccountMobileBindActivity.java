package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.AuthDetail;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.e.TokenEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * 绑定或修改手机号页面
 */

public class AccountMobileBindActivity extends AccountBaseActivity {

    @BindView(R.id.message)
    TextView mTipTv;
    @BindView(R.id.mobile)
    XMultiSizeEditText mMobileInput;
    @BindView(R.id.password)
    XMultiSizeEditText mPasswordInput;
    @BindView(R.id.country_code)
    TextView mCountryCodeTv;
    @BindView(R.id.country_name)
    TextView mCountryNameTv;
    @BindView(R.id.okButton)
    View mOkButton;

    private ProfileContract.ProfileView presenter;
    CountryCode countryCode;
    boolean bindOrChangeMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);

        FallbackCloudService service = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));

        // Constructing the presenter is the only wiring: it hands its view back through attachView
        // on the listener, which fills presenter. Calls to presenter before that would hit null.
        new AccountPresenter(listener, service);

        // bindOrChangeMobile is read here, so handleIntent must have run during super.onCreate;
        // otherwise it stays false and the change-mobile texts show.
        setTitle(bindOrChangeMobile ? R.string.bn : R.string.c4);
        mTipTv.setText(bindOrChangeMobile ? R.string.bo : R.string.c8);

        // Pins the country name view to its first measured width, so a longer name picked later
        // does not widen the row.
        mCountryNameTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the width is fixed only once; setLayoutParams below triggers
                // another layout pass that would otherwise call back again.
                DisplayUtil.removeGlobalLayoutListener(mCountryNameTv, this);
                ViewGroup.LayoutParams params = mCountryNameTv.getLayoutParams();
                params.width = mCountryNameTv.getWidth();
                mCountryNameTv.setLayoutParams(params);
            }
        });

        // The default country is applied on every create, so a country picked before the activity
        // is recreated is not kept.
        countryCode = CountryCode.defaultChina();
        updateCountryView();

        // The delay lets the window gain focus before the keyboard is requested for the mobile
        // field.
        KeyboardUtils.showSoftInput(mMobileInput, 400);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        bindOrChangeMobile = intent.getBooleanExtra("bind_or_change_mobile", false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a6h;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 must match the request code passed in onCountryCodeClick. A cancelled pick or a
        // null country leaves the current country unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            CountryCode country = CountryCode.fromIntent(data);
            if (country != null) {
                countryCode = country;
                updateCountryView();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // presenter is set only through attachView; if it never ran, this throws after the
        // activity is already torn down.
        presenter.destroy();
    }

    @OnClick(R.id.okButton)
    public void onOkBtnClick() {
        submit();
    }

    @OnClick(R.id.country_layout)
    public void onCountryCodeClick() {
        CountryCodeListActivity.startForResult(this, 1001);
    }

    /**
     * Checks run in order and stop at the first failure: network, then empty mobile, then empty
     * password. Only one toast shows per tap.
     */
    private void submit() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }

        // Input is sent as typed, with no trimming; a mobile of only spaces passes the empty
        // check.
        String mobile = mMobileInput.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showResString(this, R.string.bkk);
            return;
        }

        String password = mPasswordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showResString(this, R.string.c2e);
            return;
        }
        presenter.showDialog(mobile, getCountryIso(), password);
    }

    private void updateCountryView() {
        if (countryCode != null) {
            mCountryCodeTv.setText("+" + countryCode.code);
            mCountryNameTv.setText(countryCode.name);
        }
    }

    private String getCountryIso() {
        // Null when no country is set; the presenter receives that null unchanged.
        return countryCode == null ? null : countryCode.ios2;
    }

    /**
     * Any TokenEvent closes this page, whatever screen posted it.
     */
    public void onEventMainThread(TokenEvent event) {
        finish();
    }

    private ProfileContract.ProfilePresenter listener = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setFormLoading(boolean loading) {
            // The OK button stays unclickable until the presenter reports loading false, blocking
            // repeat submits while a request is in flight.
            if (loading) {
                mOkButton.setClickable(false);
                showLoadDialog(null, false, false);
            } else {
                mOkButton.setClickable(true);
                dismissLoadDialog();
            }
        }

        @Override
        public void showErrorDetail(int state, String errorMsg, AuthDetail ticketResult) {
            ToastUtils.show(AccountMobileBindActivity.this, errorMsg);
        }

        @Override
        public void showAuthDetail(AuthDetail action) {
            // The ticket and nonce from the first step go to the confirm screen together with the
            // chosen country; the false argument is passed fixed on this path.
            AccountMobileBindSubmitActivity.start(
                    AccountMobileBindActivity.this,
                    action.getTicket(),
                    action.getNonce(),
                    countryCode,
                    false, bindOrChangeMobile);
        }

        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            presenter = view;
        }
    };
}
