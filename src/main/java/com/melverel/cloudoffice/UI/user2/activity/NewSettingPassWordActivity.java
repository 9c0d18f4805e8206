package com.melverel.cloudoffice.UI.user2.activity;

import android.content.Context;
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
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.e.SyncEvent;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.UI.user2.view.FlowTipsView;
import com.melverel.cloudoffice.UI.user2.view.InputPassWordView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.RegexValidator;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 设置密码页面
 */
public class NewSettingPassWordActivity extends BaseUserActivity {
    @BindView(R.id.ip_view)
    InputPassWordView ip_view;
    @BindView(R.id.ftv_top)
    FlowTipsView ftvTop;
    private boolean isUpdate;

    String validateCodeType;//验证码类型

    ProfileContract.ProfileView presenter;

    public NewSettingPassWordActivity() {
        MethodBeat.i(41425);
        MethodBeat.o(41425);
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(41426);
        // Passed through unchanged to presenter.showMessage with the password; may be null if the
        // starter did not set it.
        validateCodeType = intent.getStringExtra("send_validate_code_type");
        // Selects the update wording instead of the first-time-set wording in initViews.
        isUpdate = intent.getBooleanExtra("is_update", false);
        MethodBeat.o(41426);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41427);
        // Both steps are marked at once, so this page appears as step two of the flow.
        ftvTop.showStepOne();
        ftvTop.showStepTwo();

        DataRepository repository = new DataRepository(this);
        StubDataApi api = new StubDataApi(this);
        FallbackCloudService cloudService = new FallbackCloudService(repository, api);
        // The constructed presenter is not kept; it reports back through callback.attachView,
        // which stores it in presenter.
        new AccountPresenter(callback, cloudService);

        ftvTop.setFirstText(R.string.c5c);

        if (isUpdate) {
            setTitle(getString(R.string.d_3));
            ftvTop.setSecondText(R.string.ctv);
            ftvTop.setThirdText(R.string.d_6);
            ip_view.setEtPassword(getString(R.string.c2q));
        } else {
            setTitle(getString(R.string.cb));
            ftvTop.setSecondText(R.string.c3);
            ftvTop.setThirdText(R.string.cti);
        }
        ip_view.setPasswordExplain(getString(R.string.bc8));

        MethodBeat.o(41427);
    }

    @Override
    protected void initListeners() {
        MethodBeat.i(41428);
        ip_view.setClickInputPassWordViewListener(this::onPasswordSubmitted);
        MethodBeat.o(41428);
    }

    private void onPasswordSubmitted(String password) {
        MethodBeat.i(41431);
        // Empty input gets its own message before the strength check runs.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showResString(this, R.string.c2_);
            MethodBeat.o(41431);
            return;
        }
        // Whitespace-only or weak passwords are rejected with one shared message; the untrimmed
        // password is what gets submitted.
        if (!TextUtils.isEmpty(password.trim()) && !RegexValidator.isWeakPassword(password)) {
            // presenter is null until attachView has run, so this relies on initViews having built
            // AccountPresenter.
            presenter.showMessage(password, validateCodeType);
        } else {
            ToastUtils.showWithType(NewSettingPassWordActivity.this, getString(R.string.coh), 2);
            MethodBeat.o(41431);
            return;
        }
        MethodBeat.o(41431);
    }

    public static void start(Context context, String validateCodeType, boolean isUpdate) {
        MethodBeat.i(41429);
        Intent intent = new Intent(context, NewSettingPassWordActivity.class);
        intent.putExtra("send_validate_code_type", validateCodeType);
        intent.putExtra("is_update", isUpdate);
        context.startActivity(intent);
        MethodBeat.o(41429);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(41430);
        super.onDestroy();
        // Unregistered here although this class never registers; a base class may.
        EventBusUtil.unregister(this);
        MethodBeat.o(41430);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.db;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Receives presenter results; a success with a true state posts SyncEvent and closes the page.
     */
    private ProfileContract.ProfilePresenter callback = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setBusy(boolean active) {
        }

        @Override
        public void showSimpleResult(SimpleResult simpleResult) {
            MethodBeat.i(41451);
            // A null result or a false state is ignored silently; only onError shows a message.
            if (simpleResult != null && simpleResult.isState()) {
                SyncEvent.post();
                NewSettingPassWordActivity.this.finish();
            }
            MethodBeat.o(41451);
        }

        @Override
        public void showErrorDetail(int code, String msg, SimpleResult simpleResult) {
            MethodBeat.i(41452);
            ToastUtils.showWithType(NewSettingPassWordActivity.this, msg, 2);
            MethodBeat.o(41452);
        }

        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            presenter = view;
        }
    };
}
