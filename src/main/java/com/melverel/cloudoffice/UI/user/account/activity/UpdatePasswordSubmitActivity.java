package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.SimpleResult;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.event.PasswordUpdateEvent;
import com.melverel.cloudoffice.UI.user.base.activity.BaseValidateCodeActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.FlagHelper;

/**
 * 密码设置 提交验证码
 */
public class UpdatePasswordSubmitActivity extends BaseValidateCodeActivity {

    private ProfileContract.ProfileView updateRequest;
    private ProfileContract.ProfilePresenter updateCallback;

    private PresenterContract.View2 sendCodeRequest;
    private PresenterContract.ViewCallback sendCodeCallback;

    private String password;
    private String mobile;
    private CountryCode countryCode;

    /**
     * Builds both presenter callbacks before onCreate. Each presenter hands its request object
     * back through setView or attachView, so sendCodeRequest and updateRequest stay null until
     * onCreate has created the presenters.
     */
    public UpdatePasswordSubmitActivity() {
        MethodBeat.i(68057);
        sendCodeCallback = new PresenterContract.ViewProxy() {
            @Override
            public void showResult(PresenterContract.View2 view) {
                MethodBeat.i(67475);
                // The only place sendCodeRequest is set. sendCodeToAccount, sendCodeToMobile and
                // onDestroy all dereference it without a null check.
                sendCodeRequest = view;
                MethodBeat.o(67475);
            }

            @Override
            public void setLoading(boolean loading) {
                MethodBeat.i(67470);
                // Making the button unclickable while the request runs stops a second tap from
                // sending another code before this one answers.
                if (loading) {
                    mGetCodeButton.setClickable(false);
                    showLoadDialog(null, false, false);
                } else {
                    mGetCodeButton.setClickable(true);
                    dismissLoadDialog();
                }
                MethodBeat.o(67470);
            }

            @Override
            public void setFlag(int flags, boolean enable) {
                MethodBeat.i(67471);
                onSendTimesChecked(flags, enable);
                MethodBeat.o(67471);
            }

            @Override
            public void showStatus(int type, String msg) {
                MethodBeat.i(67472);
                ToastUtils.show(UpdatePasswordSubmitActivity.this, msg);
                MethodBeat.o(67472);
            }

            @Override
            public void showItems(ApiCredential apiCredential) {
                MethodBeat.i(67473);
                // On success it shows a toast and lets the base class run its resend handling
                // through onCodeSent. The returned credential is not read here.
                ToastUtils.showResString(UpdatePasswordSubmitActivity.this, R.string.db4);
                onCodeSent();
                MethodBeat.o(67473);
            }

            @Override
            public void showItemsError(int type, String msg, ApiCredential result) {
                MethodBeat.i(67474);
                ToastUtils.show(UpdatePasswordSubmitActivity.this, msg);
                MethodBeat.o(67474);
            }
        };

        updateCallback = new ProfileContract.ProfileViewDelegate() {
            @Override
            public void setBusy(boolean loading) {
                MethodBeat.i(67588);
                if (loading) {
                    // The confirm button stays unclickable until the submit ends, so one code
                    // cannot be submitted twice at once.
                    mConfirmButton.setClickable(false);
                    showLoadDialog(null, false, false);
                } else {
                    mConfirmButton.setClickable(true);
                    dismissLoadDialog();
                }
                MethodBeat.o(67588);
            }

            @Override
            public void showSimpleResult(SimpleResult result) {
                MethodBeat.i(67589);
                ToastUtils.showResString(UpdatePasswordSubmitActivity.this, R.string.c2r);
                // The order matters. The sync flag is cleared and the event posted before
                // finish(), so listeners see the change while this screen is still alive.
                FlagHelper.create(UpdatePasswordSubmitActivity.this).setSyncEnabled(false);
                PasswordUpdateEvent.post();
                finish();
                MethodBeat.o(67589);
            }

            @Override
            public void showErrorDetail(int type, String msg, SimpleResult result) {
                MethodBeat.i(67590);
                ToastUtils.show(UpdatePasswordSubmitActivity.this, msg);
                // Lets the base class reset its input state after a rejected code. The screen
                // stays open so the user can retry.
                setConfirmEnabled(true);
                MethodBeat.o(67590);
            }

            @Override
            public void setPresenter(ProfileContract.ProfileView view) {
                MethodBeat.i(67591);
                updateRequest = view;
                MethodBeat.o(67591);
            }
        };
        MethodBeat.o(68057);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(68058);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // The extra keys must match those written in start(). A missing extra leaves the field
        // null, and the value is passed on unchecked.
        mobile = getIntent().getStringExtra("account_mobile");
        countryCode = getIntent().getParcelableExtra("account_country_code");
        password = getIntent().getStringExtra("account_password");
        setPhoneDisplay(countryCode, mobile);

        // Both presenters share one service instance. Constructing them attaches them to the
        // callbacks, which is why the results are not kept.
        FallbackCloudService fallbackCloudService = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        new ListPresenter(sendCodeCallback, fallbackCloudService);
        new AccountPresenter(updateCallback, fallbackCloudService);

        MethodBeat.o(68058);
    }


    @Override
    protected void onDestroy() {
        MethodBeat.i(68059);
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Detaches both requests after unregistering from the event bus. This would throw if
        // onCreate never reached the presenter construction.
        sendCodeRequest.destroy();
        updateRequest.destroy();
        MethodBeat.o(68059);
    }

    @Override
    protected void sendCode() {
        MethodBeat.i(68060);
        sendCodeRequest.loadItems(AccountUtil.getCurrentUid(), getChangeType());
        MethodBeat.o(68060);
    }

    @Override
    protected void requestCode() {
        MethodBeat.i(68061);
        sendCodeRequest.loadHistory(mobile, getCountryIso(), getChangeType());
        MethodBeat.o(68061);
    }

    private String getCountryIso() {
        // The country code extra may be absent. In that case null is sent as the ISO value.
        return countryCode != null ? countryCode.ios2 : null;
    }

    @Override
    protected void verifyCode(String code) {
        MethodBeat.i(68062);
        // An empty code is rejected locally with a toast, and no request is made.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showResString(UpdatePasswordSubmitActivity.this, R.string.c2f);
            MethodBeat.o(68062);
            return;
        }
        // Argument order here is password, then code. UpdatePasswordV2Activity passes code, then
        // password to the same method.
        updateRequest.showMessage(password, code);
        MethodBeat.o(68062);
    }

    /**
     * The same change type is sent for both code delivery paths and must match the server's
     * expected value.
     */
    public String getChangeType() {
        return "change_password";
    }

    /**
     * toNext is handled only by putNextExtra. The password travels in the Intent extras.
     */
    public static void start(Context context, String mobile, String password, CountryCode selectedCountry, boolean toNext) {
        MethodBeat.i(68063);
        Intent intent = new Intent(context, UpdatePasswordSubmitActivity.class);
        intent.putExtra("account_mobile", mobile);
        intent.putExtra("account_password", password);
        intent.putExtra("account_country_code", selectedCountry);
        putMessageSent(intent, toNext);
        context.startActivity(intent);
        MethodBeat.o(68063);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
