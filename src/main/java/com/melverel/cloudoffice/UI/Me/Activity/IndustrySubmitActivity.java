package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.event.InviteEventPoster;
import com.melverel.cloudoffice.UI.Me.presenter.MeGroupPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ChartContract;
import com.melverel.cloudoffice.UI.Me.entity.model.GroupInfoResult;
import com.melverel.cloudoffice.UI.Me.entity.model.CheckMobileResult;
import com.melverel.cloudoffice.UI.user.base.activity.BaseValidateCodeActivity;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/*
 * 填写行业团队--提交验证码
 */
public class IndustrySubmitActivity extends BaseValidateCodeActivity implements ChartContract.ChartView {

    /**
     * Created in onCreate before any validate-code callback can fire; the callbacks below assume
     * it is non-null.
     */
    MeGroupPresenter presenter;

    public String userId;
    String accountMobile;
    CountryCode countryCode;
    public boolean comeFromServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76504);
        super.onCreate(savedInstanceState);
        presenter = new MeGroupPresenter(this);
        userId = getIntent().getStringExtra("account_user_id");
        accountMobile = getIntent().getStringExtra("account_mobile");
        countryCode = getIntent().getParcelableExtra("account_country_code");
        // Defaults to false when the launcher omitted the extra; launch always supplies it.
        comeFromServer = getIntent().getBooleanExtra("is_come_server", false);
        // Only hands the mobile and country code to the base screen; the actual request goes
        // through requestValidateCode.
        sendValidateCode();
        MethodBeat.o(76504);
    }


    private void sendValidateCode() {
        MethodBeat.i(76505);
        setPhoneDisplay(countryCode,accountMobile);
        MethodBeat.o(76505);
    }


    /**
     * Both the first request and a resend go through the same presenter call, so server-side rate
     * limits apply equally to each.
     */
    @Override
    protected void requestCode() {
        MethodBeat.i(76506);
        presenter.loadGroup(userId);
        MethodBeat.o(76506);
    }

    @Override
    protected void sendCode() {
        MethodBeat.i(76507);
        presenter.loadGroup(userId);
        MethodBeat.o(76507);
    }

    /**
     * 提交验证码
     */
    @Override
    protected void verifyCode(String code) {
        MethodBeat.i(76508);
        // Blocks a server round trip for an empty code and shows a prompt instead.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showResString(this, R.string.c2f);
            MethodBeat.o(76508);
            return;
        }
        presenter.loadGroupMember(userId, code);

        MethodBeat.o(76508);
    }

    public static void launch(Context context, String accountMobile, CountryCode countryCode, String userId, boolean comeFromServer) {
        MethodBeat.i(76509);
        Intent intent = new Intent(context, IndustrySubmitActivity.class);
        intent.putExtra("account_mobile", accountMobile);
        intent.putExtra("account_country_code", countryCode);
        intent.putExtra("account_user_id", userId);
        intent.putExtra("is_come_server", comeFromServer);
        context.startActivity(intent);
        MethodBeat.o(76509);
    }


    @Override
    public void showLoading() {
        MethodBeat.i(76510);
        showLoadingLayout();
        // Keeps the confirm button from submitting twice while a request is in flight; hideLoading
        // restores it.
        mConfirmButton.setClickable(false);
        MethodBeat.o(76510);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(76511);
        mConfirmButton.setClickable(true);
        hideLoadingLayout();
        MethodBeat.o(76511);
    }

    @Override
    public void showMessage(int status, String message) {
        MethodBeat.i(76512);
        ToastUtils.show(this, message);
        MethodBeat.o(76512);
    }

    @Override
    public void showMobileCheck(CheckMobileResult result) {
        MethodBeat.i(76513);
        // When the server reports the mobile as already checked, membership is loaded with an
        // empty code, skipping the code the user would type. Any other value shows a notice and
        // restarts the resend countdown.
        if (result.getIsCheck() == 1) {
            presenter.loadGroupMember(userId, "");
        } else {
            ToastUtils.showResString(this, R.string.db4);
            countDownTimer.start();
        }

        MethodBeat.o(76513);
    }

    @Override
    public void showGroupInfo(GroupInfoResult groupInfoResult) {
        MethodBeat.i(76514);
        // The response can arrive after the user has left; skip saving state for a screen that is
        // closing.
        if (isFinishing()) {
            MethodBeat.o(76514);
            return;
        }

        // The login settings and current gid are stored even when the result is not a success, so
        // a failed response still switches the active group.
        SettingManager.getInstance().getLoginSettings().saveLoginSetting(groupInfoResult.getGid(), groupInfoResult.getLoginSettingJson());

        YYWCloudOfficeApplication.getInstance().getCurrentUser().setCurrentGid(groupInfoResult.getGid());

        // Only on success is the user sent to the main screen's first tab, the invite event posted
        // and this screen closed.
        if (groupInfoResult.isSuccess()) {
            MainActivity.startWithTab(this, 0);
            InviteEventPoster.post();
            finish();
        }
        MethodBeat.o(76514);
    }

    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    @Override
    public void onLoadingStart() {
        showLoading();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }


}
