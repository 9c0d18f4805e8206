package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.response.ApiResultHelper;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.UpdateEvent;
import com.melverel.cloudoffice.UI.Me.presenter.impl.AvatarPresenter2;
import com.melverel.cloudoffice.UI.Me.presenter.AbstractAfPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ContactView;
import com.melverel.cloudoffice.UI.Me.entity.ResultLoader;
import com.melverel.cloudoffice.UI.Me.entity.CloudCardInfoProvider;
import com.melverel.cloudoffice.UI.user.base.activity.BaseValidateCodeActivity;
import com.melverel.cloudoffice.UI.user.contact.model.ContactEmptyResponse;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSmsVerification;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactActionPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactOperateView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Verification-code step for an SMS order: resends a code and submits the order with the entered
 * code.
 */
public class SMSBuyValidateActivity extends BaseValidateCodeActivity implements ContactView, ContactOperateView {

    private ContactActionPresenter contactPresenter;
    private String mobile, groupId;
    private long count;

    private AbstractAfPresenter buyController;
    private boolean firstLaunch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75236);
        super.onCreate(savedInstanceState);
        contactPresenter = new ContactActionPresenter();
        contactPresenter.attachView(this);
        this.groupId = getIntent().getStringExtra("gid");
        // Missing "count" defaults to 0, which is then sent with the order unchanged.
        this.count = getIntent().getLongExtra("count", 0);
        this.mobile = getIntent().getStringExtra("mobile");
        setMobileText(mobile);
        buyController = new AvatarPresenter2(this);
        buyController.attachView(this);
        // The countdown is cancelled at start; startCountdown only runs after a code has been sent
        // in showCount.
        countDownTimer.cancel();
        MethodBeat.o(75236);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(75237);
        // Before the first send or failure, menu item 1 gets this title and the base menu
        // preparation is skipped.
        if (firstLaunch) {
            menu.findItem(1).setTitle(R.string.co3);
            MethodBeat.o(75237);
            return true;
        } else {
            boolean flag = super.onPrepareOptionsMenu(menu);
            MethodBeat.o(75237);
            return flag;
        }
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(75238);
        contactPresenter.detachView(this);
        contactPresenter = null;
        super.onDestroy();
        buyController.detachView(this);
        MethodBeat.o(75238);
    }

    @Override
    protected void requestCode() {
        MethodBeat.i(75239);
        showLoadDialogWithMessage(getString(R.string.afe));
        // Resend and resend-failure take the same path; the reply arrives in showCount or
        // showFailure.
        contactPresenter.showGroupList(1);
        MethodBeat.o(75239);
    }

    @Override
    protected void sendCode() {
        MethodBeat.i(75240);
        showLoadDialogWithMessage(getString(R.string.afe));
        contactPresenter.showGroupList(1);
        MethodBeat.o(75240);
    }

    @Override
    protected void verifyCode(String mobile) {
        MethodBeat.i(75241);
        String code = mCodeEt.getText().toString().trim();
        // A blank code, after trimming, is rejected locally without a request.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showResString(this, R.string.c2f);
        } else {
            // Same tag 11202 as the direct purchase, now with the entered code.
            buyController.onUpload(11202, groupId, count, code);
        }
        MethodBeat.o(75241);
    }

    @Override
    public void showCount(CountResponse state) {
        MethodBeat.i(75242);
        // Any reply ends the first-launch state so the menu falls back to the base preparation.
        firstLaunch = false;
        dismissLoadDialog();
        ToastUtils.show(this, getString(R.string.db4));
        startCountDown();
        MethodBeat.o(75242);
    }

    @Override
    public void showError(int tag, String message) {
    }

    @Override
    public void showFailure(int tag, String error) {
        MethodBeat.i(75243);
        firstLaunch = false;
        dismissLoadDialog();
        ToastUtils.showError(this, tag, error);
        MethodBeat.o(75243);
    }

    @Override
    public void onCardInfoLoaded(ResultHolder<CloudCardInfoProvider> resultHolder, CloudCardInfoProvider entity) {

    }

    @Override
    public void onResultLoaded(ResultHolder<ResultLoader> holder, final ResultLoader result) {
        MethodBeat.i(75244);
        dismissLoadDialog();
        if (ApiResultHelper.handleResult(this, 11202, holder, result)) {
            // Success with a null payload neither toasts nor closes the screen.
            if (result.getData() != null) {
                ToastUtils.show(this, getString(R.string.cpi));
                YYWCloudOfficeApplication.getInstance().initHttpClient(new ContactSmsVerification(1L));
                // UpdateEvent makes the buy screen deduct its pending count and close too.
                UpdateEvent.post();
                finish();
            }
        }
        MethodBeat.o(75244);
    }

    @Override
    public void showEmptyResult(ContactEmptyResponse response) {

    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
