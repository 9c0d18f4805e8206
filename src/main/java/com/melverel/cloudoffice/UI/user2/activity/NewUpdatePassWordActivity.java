package com.melverel.cloudoffice.UI.user2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.SimpleResult;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.login.AccountContract;
import com.melverel.cloudoffice.UI.user.account.login.AccountLoginPresenter;
import com.melverel.cloudoffice.UI.user.account.entity.AccountSign;
import com.melverel.cloudoffice.UI.user.account.e.SyncEvent;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.UI.user2.view.FlowTipsView;
import com.melverel.cloudoffice.UI.user2.view.InputPassWordView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 更新密码页面
 */
public class NewUpdatePassWordActivity extends BaseUserActivity implements AccountContract.AccountView {
    @BindView(R.id.ip_view)
    InputPassWordView ip_view;
    @BindView(R.id.ftv_top)
    FlowTipsView ftvTop;
    ProfileContract.ProfileView accountPresenter;

    private String oldPassword;
    /**
     * Limits both old and new password input to 20 characters.
     */
    private final int maxPasswordLength = 20;
    private final String oldPasswordKey = "oldPasswordTag";

    AccountContract.LoginView presenter;

    public NewUpdatePassWordActivity() {
        MethodBeat.i(41388);
        MethodBeat.o(41388);
    }

    public static void start(Context context, String selfMoblie) {
        MethodBeat.i(41389);
        Intent intent = new Intent(context, NewUpdatePassWordActivity.class);
        intent.putExtra("selfMoblie", selfMoblie);
        context.startActivity(intent);
        MethodBeat.o(41389);
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        MethodBeat.i(41390);
        ftvTop.setFirstText(R.string.ctw);
        ftvTop.setSecondText(R.string.c2q);
        ftvTop.setThirdText(R.string.d_6);
        ftvTop.showStepOne();
        ip_view.setBtnNext(getString(R.string.bwk));
        ip_view.setEtPassword(getString(R.string.ctw));
        //设置不可编辑
        ip_view.setEnabled(false);
        ip_view.getEditText().getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxPasswordLength)});
        ip_view.getEditText().getEditText().setEllipsize(TextUtils.TruncateAt.END);
        MethodBeat.o(41390);
    }

    @Override
    protected void initListeners() {
        MethodBeat.i(41391);
        ip_view.setClickInputPassWordViewListener(this::onNewPasswordInput);
        //清空上一次的输入
        ip_view.getEditText().setText("");
        MethodBeat.o(41391);
    }

    private void onNewPasswordInput(String password) {
        MethodBeat.i(41409);
        // Stored before the empty check, so onConfirmPassword later sends whatever the login step
        // accepted.
        oldPassword = password;
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showWithType(this, getString(R.string.c2_), 2);
            MethodBeat.o(41409);
            return;
        } else {
            // Verifies the old password by logging in as the current user; success arrives in
            // showTask, a failure code in showMessage.
            presenter.login(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId(), oldPassword);
        }
        MethodBeat.o(41409);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(41392);
        // Keeps the old password across recreation; without it step two would have no old password
        // to submit.
        outState.putString(oldPasswordKey, oldPassword);
        super.onSaveInstanceState(outState);
        MethodBeat.o(41392);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41393);
        // Must be registered so onEventMainThread receives SyncEvent; onDestroy unregisters.
        EventBusUtil.register(this);
        if (savedInstanceState != null) {
            // Falls back to the current field value when no saved entry exists.
            oldPassword = savedInstanceState.getString(oldPasswordKey, oldPassword);
        }

        DataRepository repository = new DataRepository(this);
        StubDataApi api = new StubDataApi(this);
        FallbackCloudService cloudService = new FallbackCloudService(repository, api);
        // Both presenters attach themselves: the login one through setPresenter, the profile one
        // through callback.attachView.
        new AccountLoginPresenter(this);
        new AccountPresenter(callback, cloudService);
        MethodBeat.o(41393);
    }

    @Override
    public void showTask(AccountSign accountSign) {
        MethodBeat.i(41394);
        // Reaching here means the old password was accepted, so the view switches to step two.
        resetInputView();
        MethodBeat.o(41394);
    }

    private void resetInputView() {
        MethodBeat.i(41395);
        ftvTop.showStepTwo();
        ip_view.setBtnNext(getString(R.string.c0_));
        ip_view.setEtPassword(getString(R.string.c2q));
        ip_view.getEditText().setText("");
        ip_view.setPasswordExplain(getString(R.string.bc8));
        // Replaces the submit listener, so further submits go to onConfirmPassword and not to
        // login.
        ip_view.setClickInputPassWordViewListener(this::onConfirmPassword);
        MethodBeat.o(41395);
    }

    private void onConfirmPassword(String newPassword) {
        MethodBeat.i(41408);
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showWithType(this, getString(R.string.c2_), 2);
            MethodBeat.o(41408);
            return;
        }
        // Throws if oldPassword is null, as after recreation without saved state before step one
        // completes.
        if (TextUtils.isEmpty(oldPassword.trim())) {
            ToastUtils.showWithType(NewUpdatePassWordActivity.this, getString(R.string.coh), 2);
            MethodBeat.o(41408);
            return;
        }
        // Sends the old and new passwords together; the result arrives in callback.
        accountPresenter.showNotice(oldPassword, newPassword);
        MethodBeat.o(41408);
    }

    /**
     * The negative button label depends on isSetMobile; dismissing by any path clears the input.
     */
    public void showErrorDialog(String message, boolean isSetMobile) {
        MethodBeat.i(41396);
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.b9u), this::onVerifyClicked)
                .setCancelable(true)
                .setNegativeButton(getString(isSetMobile ? R.string.a6l : R.string.cok), this::onCancelClicked)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        MethodBeat.i(41504);
                        // ip_view may already be unbound when the dialog is dismissed late.
                        if (ip_view != null) {
                            ip_view.getEditText().setText("");//清空输入框
                        }
                        MethodBeat.o(41504);
                    }
                })
                .setCancelable(true)
                .create()
                .show();
        MethodBeat.o(41396);
    }

    private void onVerifyClicked(DialogInterface dialog, int which) {
        MethodBeat.i(41407);
        // With a bound mobile the user goes to validation by that number; without one they are
        // asked to bind one.
        if (!TextUtils.isEmpty(YYWCloudOfficeApplication.getInstance().getCurrentUser().getMobileInfo().getMobile())) {
            new SettingPassWordValidateActivity.PassWordValidateIntentBuilder(this)
                    .setUpdate(true)
                    .setShowSafeMobile(true)
                    .setSafeMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getMobileInfo().getMobile())
                    .setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())
                    .setTargetClass(SettingPassWordValidateActivity.class).start();
        } else {
            showBindMobileDialog();
        }
        MethodBeat.o(41407);
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        MethodBeat.i(41406);
        ip_view.getEditText().setText("");
        dialog.dismiss();
        MethodBeat.o(41406);
    }

    private void showBindMobileDialog() {
        MethodBeat.i(41397);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.db7))
                .setPositiveButton(getString(R.string.c0_), this::onBindMobileClicked)
                .setCancelable(true)
                .setNegativeButton(getString(R.string.a6l), NewUpdatePassWordActivity::onDismissClicked)
                .setCancelable(true)
                .create()
                .show();
        MethodBeat.o(41397);
    }

    private void onBindMobileClicked(DialogInterface dialog, int which) {
        MethodBeat.i(41405);
        new BindMobileActivity.BindMobileBuilder(getContainerActivity())
                .setTargetClass(BindMobileActivity.class)
                .start();
        MethodBeat.o(41405);
    }

    private static void onDismissClicked(DialogInterface dialog, int which) {
        MethodBeat.i(41404);
        dialog.dismiss();
        MethodBeat.o(41404);
    }


    @Override
    public void onLoadingStart() {
        MethodBeat.i(41398);
        showLoading();
        MethodBeat.o(41398);
    }

    @Override
    public void showMessage(int code, String message) {
        MethodBeat.i(41399);
        switch (code) {
            // These two server codes open a dialog with a route to validation; every other code
            // becomes a toast.
            case 40108034:
                showErrorDialog(message, false);
                break;
            case 40108035:
                showErrorDialog(message, true);
                break;
            default:
                ToastUtils.showWithType(NewUpdatePassWordActivity.this, message, 2);
                break;
        }
        MethodBeat.o(41399);
    }

    public void onEventMainThread(SyncEvent event) {
        MethodBeat.i(41400);
        // Closes on the SyncEvent that a successful change posts, unless already finishing.
        if (event != null && !getContainerActivity().isFinishing()) {
            finish();
        }
        MethodBeat.o(41400);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(41401);
        super.hideLoading();
        MethodBeat.o(41401);
    }

    @Override
    public void setPresenter(AccountContract.LoginView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.db;
    }

    @Override
    protected int getTitleResId() {
        return R.string.b5y;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(41402);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(41402);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    /**
     * Profile presenter callback: drives the loading state, closes on success and clears input on
     * error.
     */
    private ProfileContract.ProfilePresenter callback = new ProfileContract.ProfileViewDelegate() {

        @Override
        public void setBusy(boolean active) {
            MethodBeat.i(41468);
            if (active) {
                NewUpdatePassWordActivity.this.showLoading();
            } else {
                NewUpdatePassWordActivity.this.hideLoading();
            }
            MethodBeat.o(41468);
        }

        @Override
        public void showSimpleResult(SimpleResult simpleResult) {
            MethodBeat.i(41469);
            // A null result or a false state does nothing; no message is shown.
            if (simpleResult != null && simpleResult.isState()) {
                SyncEvent.post();
                NewUpdatePassWordActivity.this.finish();
            }
            MethodBeat.o(41469);
        }

        @Override
        public void showErrorDetail(int code, String msg, SimpleResult simpleResult) {

            MethodBeat.i(41470);
            ToastUtils.showWithType(NewUpdatePassWordActivity.this, msg, 2);
            // ip_view may be null after unbind, so clearing is skipped then.
            Optional.ofNullable(ip_view)
                    .ifPresent(
                            view -> clearInput(view)
                    );
            MethodBeat.o(41470);
        }

        private void clearInput(InputPassWordView view) {
            MethodBeat.i(41472);
            view.getEditText().setText("");
            MethodBeat.o(41472);
        }

        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            accountPresenter = view;
        }

    };


}
