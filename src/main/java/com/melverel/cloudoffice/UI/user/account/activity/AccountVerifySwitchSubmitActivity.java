package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.ActionResult;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.e.AccountFlagEvent;
import com.melverel.cloudoffice.UI.user.base.activity.BaseValidateCodeActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.dimens.DeviceOsInfo;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 开启或关闭登录验证页面
 */
public class AccountVerifySwitchSubmitActivity extends BaseValidateCodeActivity {

    /**
     * twoStepOpen here is the target state, already flipped by the caller.
     */
    boolean twoStepOpen;
    String mobile;
    int countryCode;
    /**
     * 1 means trust this device, 0 means do not.
     */
    int trustFlag;

    private PresenterContract.View2 accountPresenter;
    private ProfileContract.ProfileView verifyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67772);
        super.onCreate(savedInstanceState);

        // The presenter constructors hand their views back through setView and attachView. That
        // callback is what assigns accountPresenter and verifyPresenter.
        FallbackCloudService dataApi = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));

        new ListPresenter(accountView, dataApi);
        new AccountPresenter(verifyView, dataApi);
        // Values come from the Intent only on first creation. After recreation they come from the
        // saved state, under the same keys.
        if (savedInstanceState == null) {
            twoStepOpen = getIntent().getBooleanExtra("account_two_step_open", false);
            mobile = getIntent().getStringExtra("account_mobile");
            countryCode = getIntent().getIntExtra("account_country_code", 0);
            trustFlag = getIntent().getIntExtra("is_trust", 0); // 是否相信登录设备，1 相信，0不相信
        } else {
            twoStepOpen = savedInstanceState.getBoolean("account_two_step_open", false);
            mobile = savedInstanceState.getString("account_mobile");
            countryCode = savedInstanceState.getInt("account_country_code", 0);
            trustFlag = savedInstanceState.getInt("is_trust", 0);
        }

        showMobile();
        MethodBeat.o(67772);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(67773);
        super.onDestroy();
        accountPresenter.destroy();
        verifyPresenter.destroy();
        MethodBeat.o(67773);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(67774);
        super.onSaveInstanceState(outState);
        outState.putBoolean("account_two_step_open", twoStepOpen);
        outState.putString("account_mobile", mobile);
        outState.putInt("account_country_code", countryCode);
        outState.putInt("is_trust", trustFlag);
        MethodBeat.o(67774);
    }

    /**
     * Country code 0 or 86 is shown without a prefix. For example, code 852 with "852-91234567"
     * shows "+852 " followed by the masked "91234567".
     */
    private void showMobile() {
        MethodBeat.i(67775);
        String cc = null;
        if (countryCode != 0 && countryCode != 86) {
            cc = String.valueOf(countryCode);
        }

        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(cc)) {
            sb.append("+");
            sb.append(cc);
            sb.append(" ");
        }
        sb.append(NetworkUtil.maskPhoneNumber(extractNumber(mobile)));
        mMobileTv.setText(sb.toString());
        MethodBeat.o(67775);
    }

    /**
     * Returns the part after the first "-", or the whole string if there is no "-". mobile must
     * not be null.
     */
    private String extractNumber(String mobile) {
        MethodBeat.i(67776);
        if (mobile.contains("-")) {
            String[] s = mobile.split("-");
            String result = s[1];
            MethodBeat.o(67776);
            return result;
        }

        MethodBeat.o(67776);
        return mobile;
    }

    @Override
    protected void sendCode() {
        MethodBeat.i(67777);
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(67777);
            return;
        }

        accountPresenter.loadItems(AccountUtil.getCurrentUid(), getAction());
        MethodBeat.o(67777);
    }

    @Override
    protected void requestCode() {
        MethodBeat.i(67778);
        accountPresenter.loadHistory("", "", getAction());
        MethodBeat.o(67778);
    }

    /**
     * The action name follows the target state, so the code requested matches the change being
     * submitted.
     */
    public String getAction() {
        return twoStepOpen ? "set_two_step_login" : "unset_two_step_login";
    }

    @Override
    protected void verifyCode(String code) {
        MethodBeat.i(67779);
        // An empty code shows a prompt, and nothing is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showResString(this, R.string.c2f);
            MethodBeat.o(67779);
            return;
        }
        // The device id, model and OS version go with the trust flag, so the server can record
        // which device is trusted.
        verifyPresenter.showResult(twoStepOpen, code, trustFlag, AuthHelper.getDeviceId(this), DeviceOsInfo.getModel(), DeviceOsInfo.getOsVersion());
        MethodBeat.o(67779);
    }

    public static void start(Context context, boolean flag, String mobile, int countryCode, int trustFlag) {
        MethodBeat.i(67780);
        Intent intent = new Intent(context, AccountVerifySwitchSubmitActivity.class);
        intent.putExtra("account_two_step_open", flag);
        intent.putExtra("account_mobile", mobile);
        intent.putExtra("account_country_code", countryCode);
        intent.putExtra("is_trust", trustFlag);
        context.startActivity(intent);
        MethodBeat.o(67780);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    private PresenterContract.ViewCallback accountView = new PresenterContract.ViewProxy() {

        @Override
        public void setLoading(boolean running) {
            MethodBeat.i(67949);
            if (running) {
                mGetCodeButton.setClickable(false);
                startCountDown();
            } else {
                mGetCodeButton.setClickable(true);
                stopCountDown();
            }
            MethodBeat.o(67949);
        }

        @Override
        public void showItems(ApiCredential data) {
            MethodBeat.i(67950);
            ToastUtils.showResString(AccountVerifySwitchSubmitActivity.this, R.string.db4);
            onCodeSent();
            MethodBeat.o(67950);
        }

        @Override
        public void showItemsError(int code, String error, ApiCredential data) {
            MethodBeat.i(67951);
            if (TextUtils.isEmpty(error)) {
                ToastUtils.showResString(AccountVerifySwitchSubmitActivity.this, R.string.db3);
            } else {
                ToastUtils.show(AccountVerifySwitchSubmitActivity.this, error);
            }
            MethodBeat.o(67951);
        }

        @Override
        public void setFlag(int flag, boolean flag2) {
            MethodBeat.i(67952);
            AccountVerifySwitchSubmitActivity.this.onSendTimesChecked(flag, flag2);
            MethodBeat.o(67952);
        }

        @Override
        public void showStatus(int type, String status) {
            MethodBeat.i(67953);
            ToastUtils.show(AccountVerifySwitchSubmitActivity.this, status);
            MethodBeat.o(67953);
        }

        @Override
        public void showResult(PresenterContract.View2 view) {
            MethodBeat.i(67954);
            accountPresenter = view;
            MethodBeat.o(67954);
        }
    };

    private ProfileContract.ProfilePresenter verifyView = new ProfileContract.ProfileViewDelegate() {

        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            MethodBeat.i(67718);
            verifyPresenter = view;
            MethodBeat.o(67718);
        }

        @Override
        public void setRegisterLoading(boolean running) {
            MethodBeat.i(67715);
            if (running) {
                mConfirmButton.setClickable(false);
                showLoadDialog();
            } else {
                mConfirmButton.setClickable(true);
                dismissLoadDialog();
            }
            MethodBeat.o(67715);
        }

        // Posting AccountFlagEvent also closes AccountVerifySwitchActivity. This page finishes
        // whether the result succeeded or not.
        @Override
        public void showRegisterResult(ActionResult result) {
            MethodBeat.i(67716);
            ToastUtils.showWithType(
                    AccountVerifySwitchSubmitActivity.this,
                    getString(result.isSuccess() ? R.string.c15 : R.string.af8),
                    1);
            AccountFlagEvent.post(result.isSuccess());
            finish();
            MethodBeat.o(67716);
        }

        // The input is cleared so the user must enter the code again after a rejected code.
        @Override
        public void showErrorDetail(int code, String error, ActionResult result) {
            MethodBeat.i(67717);
            ToastUtils.show(AccountVerifySwitchSubmitActivity.this, error);
            clearCodeInput();
            MethodBeat.o(67717);
        }

    };

}
