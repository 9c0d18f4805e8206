package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.SimpleResult;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.pay.PayPreferences;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.e.SyncEvent;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.UI.user2.view.FlowTipsView;
import com.melverel.cloudoffice.UI.user2.view.InputPassWordView;
import com.melverel.cloudoffice.Util.RegexValidator;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Sets or updates the account password. The is_update extra chooses between update texts and
 * first-time texts.
 */
public class NewSettingPassWordActivity extends BaseUserActivity {
    @BindView(R.id.ftv_top)
    FlowTipsView ftvTop;
    String validateCodeType;
    @BindView(R.id.ip_view)
    InputPassWordView ip_view;
    private boolean isUpdate;
    ProfileContract.ProfileView pendingResult;
    private ProfileContract.ProfilePresenter listener;

    public NewSettingPassWordActivity() {
        MethodBeat.i(75254);
        // The delegate is built in the constructor so it already exists when initViews hands it to
        // AccountPresenter.
        this.listener = new ProfileContract.ProfileViewDelegate() {
            @Override
            public void showSimpleResult(SimpleResult result) {
                MethodBeat.i(75496);
                // Only a non-null, successful result posts the sync event and closes the screen.
                // Otherwise the screen stays open.
                if (result != null && result.isSuccess()) {
                    SyncEvent.post();
                    NewSettingPassWordActivity.this.finish();
                }
                // This runs whenever isUpdate is false, whether or not the result succeeded.
                if (!NewSettingPassWordActivity.this.isUpdate) {
                    PayPreferences.getInstance().saveNewFlag(false);
                }
                MethodBeat.o(75496);
            }

            @Override
            public void showErrorDetail(int code, String msg, SimpleResult bindThirdPasswordResult) {
                MethodBeat.i(75497);
                ToastUtils.showWithType(NewSettingPassWordActivity.this, msg, 2);
                MethodBeat.o(75497);
            }

            @Override
            public void setBusy(boolean status) {
            }

            // pendingResult is only ever set here. onPasswordEntered dereferences it, so this
            // callback must arrive before the first submit.
            @Override
            public void setPresenter(ProfileContract.ProfileView pendingResult) {
                NewSettingPassWordActivity.this.pendingResult = pendingResult;
            }
        };
        MethodBeat.o(75254);
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(75255);
        this.validateCodeType = intent.getStringExtra("send_validate_code_type");
        this.isUpdate = intent.getBooleanExtra("is_update", false);
        MethodBeat.o(75255);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        MethodBeat.i(75256);
        this.ftvTop.showStepOne();
        // The presenter is not stored in a field; it is only wired through listener.
        FallbackCloudService repository = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        new AccountPresenter(this.listener, repository);
        this.ftvTop.setFirstText(R.string.c5c);
        if (this.isUpdate) {
            setTitle(getString(R.string.d_3));
            this.ftvTop.setSecondText(R.string.c2i);
            this.ftvTop.setThirdText(R.string.d_6);
        } else {
            this.ftvTop.setSecondText(R.string.c3);
            this.ftvTop.setThirdText(R.string.cti);
        }
        this.ip_view.setPasswordExplain(getString(R.string.bc8));
        MethodBeat.o(75256);
    }

    @Override
    protected void initListeners() {
        MethodBeat.i(75257);
        this.ip_view.setClickInputPassWordViewListener(password -> onPasswordEntered(password));
        MethodBeat.o(75257);
    }

    private void onPasswordEntered(String password) {
        MethodBeat.i(75258);
        // Checks run in this order: an empty input gets c2_. Input like "   " passes the empty
        // check but fails the trimmed check and gets coh, as does a weak password.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showResString(this, R.string.c2_, new Object[0]);
            MethodBeat.o(75258);
        } else if (TextUtils.isEmpty(password.trim()) || RegexValidator.isWeakPassword(password)) {
            ToastUtils.showWithType(this, getString(R.string.coh), 2);
            MethodBeat.o(75258);
        } else {
            this.pendingResult.showMessage(password, this.validateCodeType);
            MethodBeat.o(75258);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.da;
    }

    @Override
    protected int getTitleResId() {
        // 0 means no title resource. Update mode sets its title in initViews instead.
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
