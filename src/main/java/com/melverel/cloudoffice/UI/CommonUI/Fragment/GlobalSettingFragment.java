package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.AuthResult;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.KeyCheckResult;
import com.melverel.account.model.SimpleResponse;
import com.melverel.account.model.UserInfoResult;
import com.melverel.account.model.AccessTokenResult;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.SecurityInfo;
import com.melverel.account.model.WechatUserInfo;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.YYWGlideModule;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.CleanCacheActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.FontSettingActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SwitchLanguageActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.TypeSettingActivity;
import com.melverel.cloudoffice.UI.CommonUI.api.UrlCache;
import com.melverel.cloudoffice.View.MessageDialog;
import com.melverel.cloudoffice.UI.app.adapter.DialogOptionAdapter;
import com.melverel.cloudoffice.UI.circle.utils.JobCache;
import com.melverel.cloudoffice.UI.user.account.activity.ThirdOpenBindForBindActivity;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.e.SyncEvent;
import com.melverel.cloudoffice.UI.user.account.e.UserInfoEvent;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;
import com.melverel.cloudoffice.UI.user2.activity.SettingPassWordValidateActivity;
import com.melverel.cloudoffice.Download.ImageHeaderCache;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.BooleanCache;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

/**
 * Settings screen: cache size and clearing, language and text-size labels, display switches, the
 * traffic switch and the exit and account-switch flow. Presenters are built in onActivityCreated
 * and closed in onDestroy. Every MethodBeat.i has a matching MethodBeat.o on each return path,
 * early returns included.
 */
public class GlobalSettingFragment extends BaseFragment {

    @BindView(R.id.cache_progress)
    public ProgressBar cacheLoading;

    @BindView(R.id.cache_size)
    public TextView cacheSize;
    UserSettingContract.UserSettingView settingPresenter;
    private ProfileContract.ProfileView pendingTask;
    @BindView(R.id.csv_full_screen_setting)

    CustomSwitchSettingView fullScreenSetting;
    private SecurityContract.SecurityView bindManager;
    private SecurityInfo userInfo;
    private Dialog cleanCacheDialog = null;
    private String cleanedCacheText;

    @BindView(R.id.tv_multi_language_label)
    public TextView tvMultiLanguageLabel;

    @BindView(R.id.tv_textSizeLabel)
    TextView tv_textSizeLabel;
    private TypesettingResponse.TypesettingConfig userSetting;
    private String cacheSizeText = "";

    @BindView(R.id.lr_automatic_typesetting)
    FrameLayout flAutomaticTypeSetting;

    @BindView(R.id.lr_type_setting)
    FrameLayout flTypeSetting;

    @BindView(R.id.time_show_week_setting)

    CustomSwitchSettingView timeShowWeekSetting;

    @BindView(R.id.reply_content_alignment_setting)

    CustomSwitchSettingView replyContentAlignmentSetting;

    @BindView(R.id.csv_traffic_button)

    CustomSwitchSettingView mtTrafficButton;

    /**
     * Receives the setting presenter's results. Each callback reaches back into the fragment
     * through GlobalSettingFragment.this.
     */
    private UserSettingContract.UserSettingPresenter settingListener = new UserSettingContract.PresenterWrapper() {
        @Override
        public void setVisible(boolean visible) {
            MethodBeat.i(74226);
            super.setVisible(visible);
            MethodBeat.o(74226);
        }

        @Override
        public void setBusy(boolean busy) {
        }

        @Override
        public void showCombinedSettings(boolean success, boolean needSync, DisplaySettings local, DisplaySettings remote) {
            MethodBeat.i(74223);
            // With only local settings present, they are shown at once so the labels are filled
            // before any remote answer arrives.
            if (local != null && remote == null) {
                GlobalSettingFragment.this.applySettings(local);
            }
            // needSync lets the user pick a side, so remote values are applied here only when
            // there is no conflict.
            if (needSync) {
                GlobalSettingFragment.this.showSyncConflictDialog(local, remote);
            } else if (remote != null) {
                GlobalSettingFragment.this.applySettings(remote);
            }
            MethodBeat.o(74223);
        }

        @Override
        public void showSettingsError(int code, String msg, DisplaySettings settings) {
            MethodBeat.i(74224);
            ToastUtils.show(GlobalSettingFragment.this.getActivity(), msg);
            MethodBeat.o(74224);
        }

        @Override
        public void showItemResult(SettingResponse response) {
            MethodBeat.i(74225);
            AppManager.restartToSplash((Context) GlobalSettingFragment.this.getActivity());
            MethodBeat.o(74225);
        }

        @Override
        public void showItem(TypesettingResponse response) {
            MethodBeat.i(74227);
            // Results can arrive after the fragment is detached. The bound views would then be
            // stale, so the result is dropped.
            if (GlobalSettingFragment.this.isDetached()) {
                MethodBeat.o(74227);
                return;
            }
            // userSetting stays null until this point. The week and alignment toggles ignore
            // changes until it is set.
            GlobalSettingFragment.this.userSetting = response.getData();
            // The server flags are ints, and exactly 1 means on.
            GlobalSettingFragment.this.timeShowWeekSetting.setChecked(GlobalSettingFragment.this.userSetting.getDisplayWeek() == 1);
            GlobalSettingFragment.this.replyContentAlignmentSetting.setChecked(GlobalSettingFragment.this.userSetting.getReplyAlign() == 1);
            MethodBeat.o(74227);
        }

        @Override
        public void showError(int errorCode, String msg) {
            MethodBeat.i(74228);
            ToastUtils.showWithType(GlobalSettingFragment.this.getContext(), msg, 2);
            MethodBeat.o(74228);
        }
    };

    /**
     * Receives the profile presenter's results. userInfo is filled only from here.
     */
    private ProfileContract.ProfilePresenter accountListener = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setProfileLoading(boolean loading) {
            MethodBeat.i(74335);
            if (loading) {
                GlobalSettingFragment.this.showLoading();
            } else {
                GlobalSettingFragment.this.hideLoading();
            }
            MethodBeat.o(74335);
        }

        @Override
        public void showProfile(SecurityInfo info) {
            MethodBeat.i(74336);
            GlobalSettingFragment.this.userInfo = info;
            MethodBeat.o(74336);
        }

        // Called by the presenter itself while it is being constructed in onActivityCreated, so
        // pendingTask is set only once that has run.
        @Override
        public void setPresenter(ProfileContract.ProfileView presenter) {
            MethodBeat.i(74337);
            GlobalSettingFragment.this.pendingTask = presenter;
            MethodBeat.o(74337);
        }

        @Override
        public void showErrorDetail(int code, String msg, SecurityInfo info) {
        }
    };

    /**
     * Receives the third-party bind and account list results. The authorize and access-token steps hide the progress dialog on
     * completion only when keepLoading is false, so a follow-up step can keep it showing.
     */
    private SecurityContract.SecurityPresenter accountCallback = new SecurityContract.SecurityViewDelegate() {
        @Override
        public void showAuthorizeProgress(boolean loading, boolean keepLoading) {
            MethodBeat.i(74193);
            if (loading) {
                GlobalSettingFragment.this.showLoading();
            } else if (!keepLoading) {
                GlobalSettingFragment.this.hideLoading();
            }
            MethodBeat.o(74193);
        }

        @Override
        public void showAccessTokenProgress(boolean loading, boolean keepLoading) {
            MethodBeat.i(74194);
            if (loading) {
                GlobalSettingFragment.this.showLoading();
            } else if (!keepLoading) {
                GlobalSettingFragment.this.hideLoading();
            }
            MethodBeat.o(74194);
        }

        @Override
        public void showUserInfoLoading(boolean loading) {
            MethodBeat.i(74195);
            if (loading) {
                GlobalSettingFragment.this.showLoading();
            } else {
                GlobalSettingFragment.this.hideLoading();
            }
            MethodBeat.o(74195);
        }

        @Override
        public void showListLoading(boolean loading) {
            MethodBeat.i(74196);
            if (loading) {
                GlobalSettingFragment.this.showLoading();
            } else {
                GlobalSettingFragment.this.hideLoading();
            }
            MethodBeat.o(74196);
        }

        @Override
        public void showError(int code, String msg, AccessTokenResult result) {
            MethodBeat.i(74197);
            ToastUtils.show(GlobalSettingFragment.this.getActivity(), msg);
            MethodBeat.o(74197);
        }

        @Override
        public void showError(int code, String msg, AuthResult result) {
            MethodBeat.i(74198);
            ToastUtils.show(GlobalSettingFragment.this.getActivity(), msg);
            MethodBeat.o(74198);
        }

        @Override
        public void showError(int code, String msg, UserInfoResult result) {
            MethodBeat.i(74199);
            ToastUtils.show(GlobalSettingFragment.this.getActivity(), msg);
            MethodBeat.o(74199);
        }

        @Override
        public void showError(int code, String msg, KeyCheckResult result) {
            MethodBeat.i(74200);
            ToastUtils.show(GlobalSettingFragment.this.getActivity(), msg);
            MethodBeat.o(74200);
        }

        @Override
        public void onKeyLoginReady(KeyCheckResult result) {
            MethodBeat.i(74201);
            ToastUtils.showFormatted(GlobalSettingFragment.this.getActivity(), R.string.cp, new Object[0]);
            MethodBeat.o(74201);
        }

        // Starts the third-party bind screen with the mobile number and country taken from the
        // loaded security info.
        @Override
        public void startBindThirdParty(OAuthToken token, WechatUserInfo wechatUserInfo) {
            MethodBeat.i(74202);
            CountryCode countryCode = new CountryCode();
            // The country code is numeric in SecurityInfo but CountryCode stores it as a string.
            countryCode.code = String.valueOf(GlobalSettingFragment.this.userInfo.getCountryCode());
            countryCode.ios2 = GlobalSettingFragment.this.userInfo.getCountryIso();
            ThirdOpenBindForBindActivity.start(GlobalSettingFragment.this.getActivity(),
                    GlobalSettingFragment.this.userInfo.getMobile(), countryCode, token, wechatUserInfo);
            MethodBeat.o(74202);
        }

        @Override
        public void showAccountList(SimpleResponse result) {
            MethodBeat.i(74203);
            AccountUtil.getInstance().logout(GlobalSettingFragment.this.getActivity());
            MethodBeat.o(74203);
        }

        // The local logout runs on error as well, so the user is signed out whatever the server
        // answered.
        @Override
        public void showError(int code, String msg, SimpleResponse result) {
            MethodBeat.i(74204);
            AccountUtil.getInstance().logout(GlobalSettingFragment.this.getActivity());
            MethodBeat.o(74204);
        }

        @Override
        public void setPresenter(SecurityContract.SecurityView presenter) {
            MethodBeat.i(74205);
            GlobalSettingFragment.this.bindManager = presenter;
            MethodBeat.o(74205);
        }

        @Override
        public void showKeyCheckProgress(boolean loading, boolean keepLoading) {
        }
    };

    /**
     * Passes handler messages to onMessage together with the fragment that WeakHandler gives it.
     */
    private static class MessageHandler extends WeakHandler<GlobalSettingFragment> {
        public MessageHandler(GlobalSettingFragment outer) {
            super(outer);
        }

        @Override
        public void handleRef(Message message, GlobalSettingFragment outer) {
            MethodBeat.i(74339);
            outer.onMessage(message);
            MethodBeat.o(74339);
        }
    }

    private Handler handler = new MessageHandler(this);

    @OnClick({R.id.font_layer})
    public void onFontClick() {
        MethodBeat.i(74388);
        showClearCacheConfirm();
        MethodBeat.o(74388);
    }

    public void onMessage(Message m) {
        MethodBeat.i(74389);
        // what 5: the clean-cache dialog is closed after a fixed delay
        if (m.what == 5 && this.cleanCacheDialog != null) {
            ToastUtils.show(getActivity(), getString(R.string.adm, this.cleanedCacheText));
            this.cleanCacheDialog.dismiss();
            // The dialog closes after the delay whether or not the background clearing has
            // finished.
            CleanCacheActivity.start(getActivity());
        }
        MethodBeat.o(74389);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(74390);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(74390);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(74391);
        super.onViewCreated(view, savedInstanceState);
        loadCacheSize();
        MethodBeat.o(74391);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(74392);
        super.onActivityCreated(savedInstanceState);
        // No activity means no context for the repositories, so no presenter is built and the
        // later settingPresenter calls must not run.
        if (getActivity() == null) {
            MethodBeat.o(74392);
            return;
        }
        // Settings are read through both a context-backed and a local repository combined into
        // one.
        CompositeSettingRepository repository = new CompositeSettingRepository(new ContextSettingRepository(getActivity()), new LocalSettingRepository());
        this.settingPresenter = new SettingPresenter(this.settingListener, repository);
        this.settingPresenter.showSettingsItem(new TypesettingResponse.TypesettingConfig());
        // Listeners are attached before loadSettings, so values applied by the results also pass
        // through these listeners.
        bindSettingListeners();
        loadSettings();
        FallbackCloudService cloudService = new FallbackCloudService(new DataRepository(getActivity()), new StubDataApi(getActivity()));
        StubAccountRepository stubRepository = new StubAccountRepository(getActivity());
        DefaultAccountRepository baseRepository = new DefaultAccountRepository(getActivity());
        DelegatingAccountRepository accountRepository = new DelegatingAccountRepository(stubRepository, baseRepository);
        // each presenter hands itself to its listener through setPresenter
        new AccountPresenter(this.accountListener, cloudService);
        new AccountAuthPresenter(this.accountCallback, cloudService, accountRepository);
        loadUserInfo();
        MethodBeat.o(74392);
    }

    /**
     * Without a network this only shows a toast. Otherwise it asks the profile presenter to load,
     * if one has registered.
     */
    private void loadUserInfo() {
        MethodBeat.i(74393);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(74393);
            return;
        }
        if (this.pendingTask != null) {
            this.pendingTask.showLoading();
        }
        MethodBeat.o(74393);
    }

    @OnClick({R.id.lr_type_setting})
    public void typeSettingClick() {
        MethodBeat.i(74394);
        TypeSettingActivity.start(getActivity());
        MethodBeat.o(74394);
    }

    public void onEventMainThread(UserInfoEvent e2) {
        MethodBeat.i(74395);
        loadUserInfo();
        MethodBeat.o(74395);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(74396);
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Each presenter is closed only when it was created. All three can be null if
        // onActivityCreated returned early.
        Optional.ofNullable(this.settingPresenter).ifPresent(presenter -> closeSettingPresenter(presenter));
        Optional.ofNullable(this.pendingTask).ifPresent(presenter -> closeProfilePresenter(presenter));
        Optional.ofNullable(this.bindManager).ifPresent(presenter -> closeSecurityPresenter(presenter));
        MethodBeat.o(74396);
    }

    private static void closeSettingPresenter(UserSettingContract.UserSettingView it) {
        MethodBeat.i(74436);
        it.destroy();
        MethodBeat.o(74436);
    }

    private static void closeProfilePresenter(ProfileContract.ProfileView it) {
        MethodBeat.i(74435);
        it.destroy();
        MethodBeat.o(74435);
    }

    private static void closeSecurityPresenter(SecurityContract.SecurityView it) {
        MethodBeat.i(74434);
        it.destroy();
        MethodBeat.o(74434);
    }

    /**
     * The toast depends on whether a password existed before this sync. Afterwards the cached flag
     * is forced to true, so a second event shows the other message.
     */
    public void onEventMainThread(SyncEvent event) {
        MethodBeat.i(74397);
        if (event != null && this.userInfo != null) {
            if (!this.userInfo.isSetPwd()) {
                ToastUtils.showWithType(getActivity(), getString(R.string.cti), 1);
            } else {
                ToastUtils.showWithType(getActivity(), getString(R.string.d_6), 1);
            }
        }
        if (this.userInfo != null) {
            this.userInfo.setSetPwd(true);
        }
        MethodBeat.o(74397);
    }

    private void loadSettings() {
        MethodBeat.i(74398);
        this.settingPresenter.onFinish();
        MethodBeat.o(74398);
    }

    private void bindSettingListeners() {
        MethodBeat.i(74399);
        this.fullScreenSetting.setOnCheckedChangeListener(z -> onFullScreenChanged(z));
        this.mtTrafficButton.setNeedNetWork(false);
        this.mtTrafficButton.setChecked(SettingManager.getInstance().getFileSettings().isTrafficEnabled());
        this.mtTrafficButton.setOnCheckedChangeListener(z -> onTrafficChanged(z));
        this.flAutomaticTypeSetting.setOnClickListener(view -> onAutomaticTypesettingClick(view));
        this.timeShowWeekSetting.setOnCheckedChangeListener(z -> onTimeShowWeekChanged(z));
        this.replyContentAlignmentSetting.setOnCheckedChangeListener(z -> onReplyAlignmentChanged(z));
        MethodBeat.o(74399);
    }

    /**
     * Only the full-screen field is set in this DisplaySettings object. The other fields are left
     * at their defaults.
     */
    private void onFullScreenChanged(boolean checked) {
        MethodBeat.i(74433);
        DisplaySettings displaySettings = new DisplaySettings();
        displaySettings.setFullScreenVoice(checked);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(74433);
        } else {
            this.settingPresenter.showSettings(getActivity(), displaySettings);
            MethodBeat.o(74433);
        }
    }

    /**
     * Turning traffic off needs confirmation, while turning it on is saved at once. Cancelling, by
     * button or back, resets the switch from the stored value so it matches what was saved.
     */
    private void onTrafficChanged(boolean checked) {
        MethodBeat.i(74429);
        if (!checked) {
            new AlertDialog.Builder(getActivity()).setMessage(R.string.d5t)
                    .setPositiveButton(R.string.c0_, (dialog, which) -> onTrafficConfirm(checked, dialog, which))
                    .setNegativeButton(R.string.a6l, (dialog, which) -> onTrafficCancelClick(dialog, which))
                    .setOnCancelListener(dialog -> onTrafficDialogCancel(dialog)).create().show();
            MethodBeat.o(74429);
            return;
        }
        SettingManager.getInstance().getFileSettings().setTrafficEnabled(checked);
        MethodBeat.o(74429);
    }

    /**
     * Reached only from the confirm dialog, so checked is always false here.
     */
    private static void onTrafficConfirm(boolean checked, DialogInterface dialog, int which) {
        MethodBeat.i(74432);
        SettingManager.getInstance().getFileSettings().setTrafficEnabled(checked);
        MethodBeat.o(74432);
    }

    private void onTrafficCancelClick(DialogInterface dialog, int which) {
        MethodBeat.i(74431);
        refreshTrafficButton();
        MethodBeat.o(74431);
    }

    private void onTrafficDialogCancel(DialogInterface dialog) {
        MethodBeat.i(74430);
        refreshTrafficButton();
        MethodBeat.o(74430);
    }

    private void onAutomaticTypesettingClick(View v) {
        MethodBeat.i(74428);
        TypeSettingActivity.start(getContext());
        MethodBeat.o(74428);
    }

    private void onTimeShowWeekChanged(boolean b) {
        MethodBeat.i(74427);
        if (this.userSetting != null) {
            this.userSetting.setDisplayWeek(b ? 1 : 0);
            // setPost marks the config for sending before it goes back to the presenter.
            this.userSetting.setPost(true);
            this.settingPresenter.showSettingsItem(this.userSetting);
        }
        MethodBeat.o(74427);
    }

    private void onReplyAlignmentChanged(boolean b) {
        MethodBeat.i(74426);
        if (this.userSetting != null) {
            this.userSetting.setReplyAlign(b ? 1 : 0);
            this.userSetting.setPost(true);
            this.settingPresenter.showSettingsItem(this.userSetting);
        }
        MethodBeat.o(74426);
    }

    @OnClick({R.id.lr_exit})
    public void onExitClick() {
        MethodBeat.i(74400);
        showExitDialog();
        MethodBeat.o(74400);
    }

    /**
     * Needs the activity, a network and loaded security info. If userInfo is missing it starts a
     * load, and the user has to tap exit again.
     */
    private void showExitDialog() {
        MethodBeat.i(74401);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(74401);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(74401);
        } else if (this.userInfo == null) {
            loadUserInfo();
            MethodBeat.o(74401);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setAdapter(new DialogOptionAdapter(getActivity()), (dialogInterface, i) -> onExitOptionClick(dialogInterface, i))
                    .create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            MethodBeat.o(74401);
        }
    }

    private void onExitOptionClick(DialogInterface dialog, int which) {
        MethodBeat.i(74425);
        // Option 0 shuts the app down. Option 1 switches account, first asking for validation when
        // the account has no password.
        switch (which) {
            case 0:
                logoutAndClear();
                break;
            case 1:
                // A false result means no dialog was shown, so the switch runs directly. Otherwise
                // it runs only from the dialog's skip button.
                if (!requireValidation(() -> exitAccount())) {
                    exitAccount();
                }
                break;
            default:
                break;
        }
        MethodBeat.o(74425);
    }

    private void exitAccount() {
        MethodBeat.i(74402);
        if (this.bindManager != null) {
            this.bindManager.loadAccountList();
        }
        MethodBeat.o(74402);
    }

    /**
     * The TCP registration is dropped before the process exits.
     */
    private void logoutAndClear() {
        MethodBeat.i(74403);
        TcpConnectionManager.getInstance().unregister(getActivity());
        AppManager.getInstance().exitProcess((Context) getActivity());
        MethodBeat.o(74403);
    }

    /**
     * Returns false when userInfo is missing or a password is already set. Otherwise it shows a
     * dialog that will call onSuccess if the user skips, and returns true.
     */
    private boolean requireValidation(Runnable onSuccess) {
        MethodBeat.i(74404);
        if (this.userInfo == null || this.userInfo.isSetPwd()) {
            MethodBeat.o(74404);
            return false;
        }
        // Accounts with a WeChat user name get the two-button dialog. The rest get the
        // three-button dialog, which also offers to unbind WeChat.
        if (this.userInfo.hasWeChatUserName()) {
            showPasswordDialog(onSuccess);
        } else {
            showMessageDialog(onSuccess);
        }
        MethodBeat.o(74404);
        return true;
    }

    private void showPasswordDialog(Runnable onSuccess) {
        MethodBeat.i(74405);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage(R.string.bj)
                .setNegativeButton(R.string.cx4, (dialogInterface, i) -> onPasswordDialogSkip(onSuccess, dialogInterface, i))
                .setPositiveButton(R.string.bl, (dialogInterface, i) -> onPasswordDialogValidate(dialogInterface, i)).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(74405);
    }

    private static void onPasswordDialogSkip(Runnable onSuccess, DialogInterface dialog, int which) {
        MethodBeat.i(74424);
        if (onSuccess != null) {
            onSuccess.run();
        }
        MethodBeat.o(74424);
    }

    private void onPasswordDialogValidate(DialogInterface dialogInterface, int i2) {
        MethodBeat.i(74423);
        new SettingPassWordValidateActivity.PassWordValidateIntentBuilder(getActivity()).setAccountMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().gid().getMobile()).setShowSafeMobile(true).setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId()).setTargetClass(SettingPassWordValidateActivity.class).start();
        MethodBeat.o(74423);
    }

    void unbindWechat() {
        MethodBeat.i(74406);
        if (this.bindManager != null) {
            this.bindManager.loginWithToken("wechat");
        }
        MethodBeat.o(74406);
    }

    /**
     * onCancel runs only from the third, skip, button. Validate and unbind dismiss the dialog
     * without running it.
     */
    private void showMessageDialog(Runnable onCancel) {
        MethodBeat.i(74407);
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setMessage(getResources().getString(R.string.bk));
        dialog.setFirstButton(getResources().getString(R.string.bl), view -> onMessageDialogValidate(dialog, view));
        dialog.setSecondButton(getResources().getString(R.string.bv), view -> onMessageDialogUnbind(dialog, view));
        dialog.setThirdButton(getResources().getString(R.string.cx4), view -> onMessageDialogSkip(onCancel, view));
        dialog.show();
        MethodBeat.o(74407);
    }

    private void onMessageDialogValidate(MessageDialog dialog, View v) {
        MethodBeat.i(74422);
        new SettingPassWordValidateActivity.PassWordValidateIntentBuilder(getActivity()).setAccountMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().gid().getMobile()).setShowSafeMobile(true).setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId()).setTargetClass(SettingPassWordValidateActivity.class).start();
        dialog.dismiss();
        MethodBeat.o(74422);
    }

    private void onMessageDialogUnbind(MessageDialog dialog, View it) {
        MethodBeat.i(74421);
        unbindWechat();
        dialog.dismiss();
        MethodBeat.o(74421);
    }

    private static void onMessageDialogSkip(Runnable onCancel, View it) {
        MethodBeat.i(74420);
        if (onCancel != null) {
            onCancel.run();
        }
        MethodBeat.o(74420);
    }

    private void refreshTrafficButton() {
        MethodBeat.i(74408);
        boolean checked = SettingManager.getInstance().getFileSettings().isTrafficEnabled();
        this.mtTrafficButton.setChecked(checked);
        MethodBeat.o(74408);
    }

    private void applySettings(DisplaySettings settings) {
        MethodBeat.i(74409);
        if (settings == null) {
            MethodBeat.o(74409);
            return;
        }
        // The language is mapped to an index into a parallel label array, so the array order must
        // follow LocaleManager's index order.
        String[] stringArray = getResources().getStringArray(R.array.ag);
        int index = LocaleManager.getInstance(getActivity()).languageToIndex(settings.getLanguage());
        this.tvMultiLanguageLabel.setText(stringArray[index]);
        String[] textSize = getResources().getStringArray(R.array.ae);
        // Text size is 1-based: a size of 1 picks element 0 and a size of 3 picks element 2.
        this.tv_textSizeLabel.setText(textSize[settings.getTextSize() - 1]);
        // The full-screen flag is a nullable Boolean. When it is null the switch keeps its current
        // state.
        if (settings.getFullScreenVoice() != null) {
            this.fullScreenSetting.setChecked(settings.getFullScreenVoice().booleanValue());
        }
        MethodBeat.o(74409);
    }

    /**
     * The dialog cannot be cancelled, so the user has to pick a side. The negative button applies
     * local through showSettings, and the positive button saves remote through saveSettings.
     */
    private void showSyncConflictDialog(final DisplaySettings local, final DisplaySettings remote) {
        MethodBeat.i(74410);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage(R.string.ctk).setNegativeButton(R.string.a6l, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog2, int which) {
                MethodBeat.i(74170);
                GlobalSettingFragment.this.saveSettings(local);
                MethodBeat.o(74170);
            }
        }).setPositiveButton(R.string.ctl, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog2, int which) {
                MethodBeat.i(74310);
                GlobalSettingFragment.this.pushSettings(remote);
                MethodBeat.o(74310);
            }
        }).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        MethodBeat.o(74410);
    }

    private void saveSettings(DisplaySettings settings) {
        MethodBeat.i(74411);
        this.settingPresenter.showSettings(getActivity(), settings);
        MethodBeat.o(74411);
    }

    private void pushSettings(DisplaySettings settings) {
        MethodBeat.i(74412);
        this.settingPresenter.onSettingSaved(settings);
        MethodBeat.o(74412);
    }

    @Override
    public void onResume() {
        MethodBeat.i(74413);
        super.onResume();
        MethodBeat.o(74413);
    }

    private void loadCacheSize() {
        MethodBeat.i(74414);
        // cacheSize is null when view binding has not happened yet. The spinner shows while the
        // size is counted.
        if (getActivity().isFinishing() || this.cacheSize == null) {
            MethodBeat.o(74414);
        } else {
            this.cacheSize.setVisibility(View.GONE);
            this.cacheLoading.setVisibility(View.VISIBLE);
            // The size is computed off the main thread, and the views are updated in
            // onPostExecute.
            new AsyncTask<Void, Void, Long>() {
                @Override
                protected Long doInBackground(Void... objects) {
                    MethodBeat.i(74307);
                    Long computeCacheSize = computeCacheSize(objects);
                    MethodBeat.o(74307);
                    return computeCacheSize;
                }

                @Override
                protected void onPostExecute(Long aLong) {
                    MethodBeat.i(74306);
                    showCacheSize(aLong);
                    MethodBeat.o(74306);
                }

                protected Long computeCacheSize(Void... objects) {
                    MethodBeat.i(74304);
                    Long fileSize = FileUtils.getFileSize(YYWGlideModule.getCacheDir());
                    MethodBeat.o(74304);
                    return fileSize;
                }

                protected void showCacheSize(Long aLong) {
                    MethodBeat.i(74305);
                    // The activity may be finishing or the view unbound by the time the size
                    // arrives.
                    if ((GlobalSettingFragment.this.getActivity() != null && GlobalSettingFragment.this.getActivity().isFinishing()) || GlobalSettingFragment.this.cacheSize == null) {
                        MethodBeat.o(74305);
                        return;
                    }
                    GlobalSettingFragment.this.cacheSize.setVisibility(View.VISIBLE);
                    GlobalSettingFragment.this.cacheLoading.setVisibility(View.GONE);
                    System.out.println(GlobalSettingFragment.this.cacheLoading.getVisibility() + ":" + GlobalSettingFragment.this.cacheSize.getVisibility() + ":" + aLong);
                    // Sizes under 1024 bytes show as "0.00MB", so a cache of 800 bytes reads
                    // "0.00MB". Anything larger is formatted by FileUtils.
                    GlobalSettingFragment.this.cacheSizeText = aLong.longValue() < 1024 ? "0.00MB" : FileUtils.formatFileSize(aLong.longValue());
                    GlobalSettingFragment.this.cacheSize.setText(GlobalSettingFragment.this.cacheSizeText);
                    MethodBeat.o(74305);
                }
            }.execute(new Void[0]);
            MethodBeat.o(74414);
        }
    }

    private void clearCache() {
        MethodBeat.i(74415);
        this.cacheSize.setVisibility(View.GONE);
        this.cacheLoading.setVisibility(View.VISIBLE);
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... objects) {
                MethodBeat.i(74189);
                Boolean clearAllCaches = clearAllCaches(objects);
                MethodBeat.o(74189);
                return clearAllCaches;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                MethodBeat.i(74188);
                onCachesCleared(aBoolean);
                MethodBeat.o(74188);
            }

            // Runs on a background thread and clears every cache in turn. It returns true in every
            // case, so onCachesCleared never sees false.
            protected Boolean clearAllCaches(Void... objects) {
                MethodBeat.i(74186);
                com.bumptech.glide.Glide.get(YYWCloudOfficeApplication.getInstance()).clearDiskCache();
                YYWGlideModule.trimCacheDir();
                BooleanCache.getInstance().clear();
                JobCache.clearJobCacheDir();
                ImageHeaderCache.getInstance().clearCache();
                new UrlCache().clearUserCache();
                Boolean bool = true;
                MethodBeat.o(74186);
                return bool;
            }

            protected void onCachesCleared(Boolean aBoolean) {
                MethodBeat.i(74187);
                if (GlobalSettingFragment.this.getActivity() == null || GlobalSettingFragment.this.getActivity().isFinishing()) {
                    MethodBeat.o(74187);
                } else {
                    // The size is recounted after clearing, which also refreshes cacheSizeText.
                    GlobalSettingFragment.this.loadCacheSize();
                    MethodBeat.o(74187);
                }
            }
        }.execute(new Void[0]);
        MethodBeat.o(74415);
    }

    private void showClearCacheConfirm() {
        MethodBeat.i(74416);
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.adl, new Object[]{this.cacheSizeText}))
                .setPositiveButton(R.string.c0_, (dialogInterface, i) -> onClearCacheConfirm(dialogInterface, i))
                .setNegativeButton(R.string.a6l, (DialogInterface.OnClickListener) null).show();
        MethodBeat.o(74416);
    }

    private void onClearCacheConfirm(DialogInterface dialog, int which) {
        MethodBeat.i(74419);
        // Copied before clearing because loadCacheSize will overwrite cacheSizeText.
        this.cleanedCacheText = this.cacheSizeText;
        this.cleanCacheDialog = new Dialog(getActivity(), R.style.wx);
        this.cleanCacheDialog.setCancelable(false);
        View child = LayoutInflater.from(getActivity()).inflate(R.layout.jq, null);
        ImageView animCover = (ImageView) child.findViewById(R.id.clean_cache_anim_cover);
        TextView cleanCacheTips = (TextView) child.findViewById(R.id.clean_cache_txt_tips);
        animCover.setImageResource(R.drawable.bl);
        AnimationDrawable drawable = (AnimationDrawable) animCover.getDrawable();
        drawable.start();
        cleanCacheTips.setText(getString(R.string.ads));
        this.cleanCacheDialog.addContentView(child, new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        this.cleanCacheDialog.show();
        // what 5 is the code onMessage checks for. After 2500 ms it closes this dialog and opens
        // the cache screen.
        Message m = new Message();
        m.what = 5;
        this.handler.sendMessageDelayed(m, 2500L);
        clearCache();
        MethodBeat.o(74419);
    }

    @OnClick({R.id.multi_language_layer})
    public void onMultiLanguageClick() {
        MethodBeat.i(74417);
        SwitchLanguageActivity.start(getActivity());
        MethodBeat.o(74417);
    }

    @OnClick({R.id.font_size})
    public void onFontSizeClick() {
        MethodBeat.i(74418);
        FontSettingActivity.start(getActivity());
        MethodBeat.o(74418);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.abw;
    }
}
