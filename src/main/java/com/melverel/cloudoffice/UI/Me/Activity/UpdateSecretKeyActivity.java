package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.SecurityInfo;
import com.melverel.account.model.SimpleResponse2;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.UI.user2.event.StatusEvent;
import com.melverel.cloudoffice.UI.user2.presenter.DiaryLoader;
import com.melverel.cloudoffice.UI.user2.presenter.Reloadable;
import com.melverel.cloudoffice.UI.user2.presenter.StatusListener;
import com.melverel.cloudoffice.UI.user2.view.FlowTipsView;
import com.melverel.cloudoffice.UI.user2.view.InputPassWordView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.regex.Pattern;

/**
 * Screen for entering a six-digit key. The key is handed to the presenter only after it passes the
 * digit check.
 */
public class UpdateSecretKeyActivity extends BaseUserActivity implements StatusListener {
    @BindView(R.id.ftv_top)
    FlowTipsView ftvTop;
    @BindView(R.id.ip_view)
    InputPassWordView inputPassWordView;
    private ProfileContract.ProfileView presenter;
    /**
     * Presenter callbacks. The security-info callbacks are left empty; only loading, update
     * results and attachView do anything.
     */
    private ProfileContract.ProfilePresenter passwordCallback = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setProfileLoading(boolean isLoading) {
            MethodBeat.i(75166);
            if (isLoading) {
                UpdateSecretKeyActivity.this.showLoading();
            } else {
                UpdateSecretKeyActivity.this.hideLoading();
            }
            MethodBeat.o(75166);
        }

        @Override
        public void showProfile(SecurityInfo response) {
        }

        @Override
        public void showItem(int state, SimpleResponse2 response) {
            MethodBeat.i(75167);
            // The StatusEvent is posted only when a key was entered.
            // UpdateSecretKeyValidateActivity finishes when it receives it.
            if (!TextUtils.isEmpty(UpdateSecretKeyActivity.this.pendingPassword)) {
                EventBusUtil.post(new StatusEvent(UpdateSecretKeyActivity.this.updateSecretKey, UpdateSecretKeyActivity.this.pendingPassword));
            }
            // Stores whether this run was an update in the diary settings before closing.
            SettingManager.getInstance().getDiarySettings().setSecretKeyUpdated(UpdateSecretKeyActivity.this.updateSecretKey);
            UpdateSecretKeyActivity.this.finish();
            MethodBeat.o(75167);
        }

        @Override
        public void showErrorDetail(int statusCode, String message, SecurityInfo response) {
        }

        @Override
        public void showItemError(int statusCode, int state, String message, SimpleResponse2 response) {
            MethodBeat.i(75168);
            // State 40107017 uses toast type 3; every other state uses type 2.
            if (state == 40107017) {
                ToastUtils.showWithType(UpdateSecretKeyActivity.this, message, 3);
            } else {
                ToastUtils.showWithType(UpdateSecretKeyActivity.this, message, 2);
            }
            MethodBeat.o(75168);
        }

        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            MethodBeat.i(75169);
            // attachView replaces the presenter created in initData with the view passed in.
            UpdateSecretKeyActivity.this.presenter = view;
            MethodBeat.o(75169);
        }
    };
    private Reloadable validateView;
    private String pendingPassword;
    private final int passwordLength = 6;
    private boolean noBindForeverVip;
    private boolean updateSecretKey;

    @Override
    protected void readIntent(Intent intent, Bundle saveInstanceState) {
        MethodBeat.i(76069);
        this.noBindForeverVip = intent.getBooleanExtra("noBindAndForeverVip", false);
        this.updateSecretKey = intent.getBooleanExtra("update_secret_key", false);
        MethodBeat.o(76069);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hg;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void initViews() {
        MethodBeat.i(76070);
        this.ftvTop.showStepOne();
        this.ftvTop.showStepTwo();
        this.inputPassWordView.setEtPassword(getString(R.string.bfq));
        this.inputPassWordView.setBtnNext(getString(R.string.c0_));
        this.inputPassWordView.setInputPassword(true);
        this.inputPassWordView.setPasswordExplain(getString(R.string.d_5));
        // Caps input at 6 characters to match the six-digit check in onPasswordInput.
        this.inputPassWordView.getEditText().getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        MethodBeat.o(76070);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(76071);
        FallbackCloudService cloudService = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        // The presenter reports back through passwordCallback.
        this.presenter = new AccountPresenter(this.passwordCallback, cloudService);
        // This activity is passed in as the StatusListener.
        this.validateView = new DiaryLoader(this);
        this.validateView.reload();
        MethodBeat.o(76071);
    }

    @Override
    protected void initListeners() {
        MethodBeat.i(76072);
        this.inputPassWordView.setClickInputPassWordViewListener(password -> onPasswordInput(password));
        MethodBeat.o(76072);
    }

    /**
     * Keeps the key only after it passes the check, so onUpdateSuccess posts the same key that was
     * sent.
     */
    private void onPasswordInput(String password) {
        MethodBeat.i(76078);
        if (isValidPassword(password, 6)) {
            this.pendingPassword = password;
            this.presenter.showError(0, password);
        } else {
            ToastUtils.showWithType(this, getString(R.string.d9y), 2);
        }
        MethodBeat.o(76078);
    }

    /**
     * Builds ^\d{n}$ on each call. With n = 6, "123456" matches, while "12345" and "12a456" do
     * not.
     */
    public boolean isValidPassword(String userPwd, int pwLength) {
        MethodBeat.i(76073);
        Pattern mPattern2 = Pattern.compile("^\\d{" + pwLength + "}$");
        boolean validPassword = mPattern2.matcher(userPwd).matches();
        MethodBeat.o(76073);
        return validPassword;
    }

    /**
     * Defaults isUpdate to false.
     */
    public static void start(Context context, boolean isVip) {
        launch(context, isVip);
    }

    public static void launch(Context context, boolean isVip) {
        MethodBeat.i(76074);
        launch(context, isVip, false);
        MethodBeat.o(76074);
    }

    public static void launch(Context context, boolean isVip, boolean isUpdate) {
        MethodBeat.i(76075);
        Intent intent = new Intent(context, UpdateSecretKeyActivity.class);
        intent.putExtra("update_secret_key", isUpdate);
        intent.putExtra("noBindAndForeverVip", isVip);
        context.startActivity(intent);
        MethodBeat.o(76075);
    }

    @Override
    public void onStatusChanged(boolean hasSafePwd, boolean hasSafeMobile, boolean isBindMobile) {
        MethodBeat.i(76076);
        updateTitle(isBindMobile);
        MethodBeat.o(76076);
    }

    /**
     * With noBindForeverVip the flow header is hidden and only the title changes. Otherwise the
     * header texts follow the update flag and the mobile binding.
     */
    private void updateTitle(boolean isBindMobile) {
        MethodBeat.i(76077);
        if (this.noBindForeverVip) {
            this.ftvTop.setVisibility(View.GONE);
            // Either flag selects title c8q; only when both are false is z1 used.
            if (this.updateSecretKey || isBindMobile) {
                setTitle(getString(R.string.c8q));
            } else {
                setTitle(getString(R.string.z1));
            }
        } else if (!this.updateSecretKey && !isBindMobile) {
            setTitle(getString(R.string.z1));
            this.ftvTop.setFirstText(R.string.d_4);
            this.ftvTop.setSecondText(R.string.coz);
            this.ftvTop.setThirdText(R.string.cof);
        } else {
            setTitle(getString(R.string.c8q));
            if (this.ftvTop != null) {
                this.ftvTop.setFirstText(R.string.d_4);
                this.ftvTop.setSecondText(R.string.bfq);
                this.ftvTop.setThirdText(R.string.d_6);
            }
        }
        MethodBeat.o(76077);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
