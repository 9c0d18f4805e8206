package com.melverel.cloudoffice.UI.Me.Activity;

import com.annimon.stream.Optional;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.ExpiringResponse;
import com.melverel.account.presenter.MobileBindContract;
import com.melverel.account.presenter.MobileBindPresenter;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.receiver.NetworkChangeReceiver;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.SchemeMainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.CodeEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ReloadEvent;
import com.melverel.cloudoffice.UI.CommonUI.utils.AccountBindManager;
import com.melverel.cloudoffice.UI.Me.Fragment.JoinGroupFragment;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.InviteMessage;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Me.request.InviteRequest;
import com.melverel.cloudoffice.UI.Message.activity.SystemNoticeActivity;
import com.melverel.cloudoffice.UI.Message.entity.CloudNotice;
import com.melverel.cloudoffice.UI.Message.event.SettingsFlagEvent;
import com.melverel.cloudoffice.UI.Message.event.ShareEvent;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageLoadCallback;
import com.melverel.cloudoffice.UI.Message.model.UnreadNoticeResponse;
import com.melverel.cloudoffice.UI.Message.presenter.RecentContactsPresenter;
import com.melverel.cloudoffice.UI.user.account.activity.AccountBaseActivity;
import com.melverel.cloudoffice.UI.user.account.activity.AccountInvalidGroupListActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountContract;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPagePresenter;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user.contact.event.AccountEvent;
import com.melverel.cloudoffice.UI.user.contact.event.AccountResultEvent;
import com.melverel.cloudoffice.UI.user2.activity.CheckGestureLockActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.filelog.AccountFileLogHelper;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.EnhancedRedCircleView;
import com.melverel.cloudoffice.event.GroupExpireEvent;
import com.melverel.cloudoffice.event.GroupForbidEvent;
import com.melverel.cloudoffice.event.GroupForbidHandler;
import com.melverel.cloudoffice.prefs.FlagHelper;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;
import com.zbar.lib.CaptureActivity;
import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 加入群组页面
 */
public class JoinGroupActivity extends AccountBaseActivity implements MessageLoadCallback {
    private long lastBackPressTime;
    private int primaryGroupCount;
    private int secondaryGroupCount;
    private boolean pendingMainReturn;
    private AccountContract.AccountView accountTask;
    private RecentContactsPresenter presenter;
    private NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
    JoinGroupFragment groupFragment;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_system_notice)
    ImageView ivSystemNotice;
    @BindView(R.id.tv_logout)
    ImageView tvLogout;
    @BindView(R.id.tv_system_notice_unread)
    EnhancedRedCircleView tvSystemNoticeUnread;
    @BindView(R.id.account_view_invalid_group)
    TextView mViewInvalidGroupTv;
    @BindView(R.id.layout_system_notice)
    RelativeLayout layoutSystemNotice;
    @BindView(R.id.tv_system_apply)
    TextView tvApply;
    @BindView(R.id.layout_introduce_video)
    LinearLayout mLayoutIntroduceVideo;
    private MobileBindContract.BindView2 requestHandle;
    private MobileBindContract.Callback loadCallback = new MobileBindContract.CallbackDelegate() {
        @Override
        public void attach(MobileBindContract.BindView2 bind) {
            requestHandle = bind;
        }

        @Override
        public void onSendCodeSuccess(ExpiringResponse response) {
            // On success the user is logged out with the server message, but only when
            // AccountUtil.hasDescription() holds. When it fails with a positive expire value, the
            // code is sent again with that expire.
            if (response.isSuccess()) {
                if (AccountUtil.hasDescription()) {
                    AccountUtil.getInstance().logoutWithHint(JoinGroupActivity.this, response.getMessage());
                }
            } else if (response.getExpire() > 0) {
                // 重新发送
                requestHandle.sendCode(response.getExpire());
            }
        }

        @Override
        public void onSendCodeError(int code, String state, ExpiringResponse response) {
            if (response.isFailed() && response.isSuccess()) {
                if (AccountUtil.hasDescription()) {
                    AccountUtil.getInstance().logoutWithHint(JoinGroupActivity.this, response.getMessage());
                }
            }
        }
    };
    private AccountContract.AccountPresenter accountCallback = new AccountContract.EmptyAccountPresenter() {
        @Override
        public void setPresenter(AccountContract.AccountView accountView) {
            accountTask = accountView;
        }

        @Override
        public void showAccountInfo(AccountManager2 account) {
            if (account != null) {
                if (account.getDetails().size() > 0) {
                    InviteActivity.startAll(JoinGroupActivity.this, account.drainDetails());
                }
            }
        }
    };

    @OnClick(R.id.btn_click_radar_a)
    public void onRadarClick() {
        RadarActivity.launch(this, 0);
    }

    //点击查看失效群组
    @OnClick(R.id.account_view_invalid_group)
    public void onInvalidGroupClick() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        AccountInvalidGroupListActivity.start(this);
    }

    //点击观看介绍视频
    @OnClick(R.id.layout_introduce_video)
    public void onIntroduceVideoClick() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        ServiceWebActivity.launchPlainWithTitle(this, "https://office.example/help", getString(R.string.bbq));
    }

    //点击系统通知图标
    @OnClick(R.id.layout_system_notice)
    public void onSystemNoticeClick() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        SystemNoticeActivity.start(this);
        tvSystemNoticeUnread.setVisibility(View.GONE);
        //界面跳转动画
        overridePendingTransition(R.anim.aq, 0);
    }

    //扫一扫的点击事件
    @OnClick(R.id.btn_click_scan_a)
    public void onClickScan() {
        CaptureActivity.launch(this);
        //界面跳转动画
        overridePendingTransition(R.anim.aq, 0);
    }

    @OnClick(R.id.tv_logout)
    public void onLogoutClick() {
        logout();
    }

    @OnClick(R.id.tv_system_apply)
    public void onApplyClick() {
        String url;
        if (SettingManager.getInstance().getConfigureSettings().isSecondaryApplyUrl()) {
            url = getString(R.string.fr);
        } else {
            url = getString(R.string.fq);
        }
        ServiceWebActivity.launch(this, url);
        overridePendingTransition(R.anim.aq, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, finish older JoinGroupActivity instances when more than one is
        // tracked, so only one instance of this screen stays in the task.
        Activity topActivity = AppManager.getInstance().findActivity(JoinGroupActivity.class);
        if (topActivity != null && !topActivity.isFinishing() && AppManager.getInstance().countActivities(JoinGroupActivity.class) > 1) {
            AppManager.getInstance().finishActivitiesOfClass(JoinGroupActivity.class);
        }
        // Event registration is guarded because registering the same subscriber twice with
        // EventBus throws; onDestroy undoes it through EventBusUtil.unregister.
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The fragment must be added after super.onCreate has set the layout, since the replace
        // targets R.id.new_content inside it.
        initFragment();

        //设置进行风格化
        ivSystemNotice.setImageDrawable(ThemeDrawableUtils.loadDarkTintedDrawable(
                this, R.mipmap.ko));
        ivScan.setImageDrawable(ThemeDrawableUtils.loadDarkTintedDrawable(
                this, R.mipmap.sm));
        tvLogout.setImageDrawable(ThemeDrawableUtils.loadDarkTintedDrawable(
                this, R.mipmap.k));

        presenter = new RecentContactsPresenter();
        presenter.attachView(this);

        // One cloud service instance is shared by both presenters below.
        FallbackCloudService cloudService = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        DelegatingAccountRepository accountRepository = new DelegatingAccountRepository(new StubAccountRepository(this), new DefaultAccountRepository(this));

        // The presenter is not kept in a field; it hands its view back through
        // accountCallback.attachView, which fills accountTask.
        new AccountPagePresenter(accountCallback, cloudService, accountRepository);

        // As above, the view comes back through loadCallback.attach into requestHandle, which
        // scheduleLogout and onDestroy use.
        new MobileBindPresenter(loadCallback, cloudService);

        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // With no current user, both counts fall back to 0, which sends the screen down the "no
        // groups" paths below.
        primaryGroupCount = account != null ? account.countPinnedGroups() : 0;
        secondaryGroupCount = account != null ? account.countActiveGroups() : 0;
        // Groups count as valid only when both counts are positive, e.g. 3 pinned and 0 active
        // gives false.
        setScanVisibility(primaryGroupCount > 0 && secondaryGroupCount > 0);

        // When either count is 0, all other tracked activities except this one and the gesture
        // lock screen are finished after 400 ms.
        if (primaryGroupCount == 0 || secondaryGroupCount == 0) {
            mViewInvalidGroupTv.postDelayed(JoinGroupActivity::redirectToGestureLock, 400L);
        }

        // A logged-in user with no usable groups gets no up navigation and a logout button
        // instead, and the TCP connection is opened here; onDestroy unregisters it only when the
        // group list is empty.
        if (account != null && (primaryGroupCount == 0 || secondaryGroupCount == 0)) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            tvLogout.setVisibility(View.VISIBLE);
            connectTcp(this);
        } else {
            tvLogout.setVisibility(View.GONE);
        }

        showIntroduceVideo();
        refreshInvalidGroupTip();
        reloadGroups();

        if (SettingManager.getInstance().getGlobalSettings().consumeFromSchemeJump()) {
            ToastUtils.showResString(this, R.string.bl9);
        }

        // The apply button starts hidden; setApplyVisibility can show it later.
        tvApply.setVisibility(View.GONE);
        Optional.ofNullable(tvApply)
                .ifPresent(view -> openSchemeMain(tvApply));
    }

    private static void redirectToGestureLock() {
        AppManager.getInstance().finishAllExcept(JoinGroupActivity.class, CheckGestureLockActivity.class);
    }

    private void openSchemeMain(TextView applyButton) {
        // The 100 ms delay lets the click finish first; the tvApply check skips the share if the
        // view binding has been cleared by then.
        applyButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvApply != null) {
                    SchemeMainActivity.openPendingShare(JoinGroupActivity.this);
                }
            }
        }, 100L);
    }

    private static void setViewVisibility(boolean hasValidApply, TextView tvApplyPlanet) {
        tvApplyPlanet.setVisibility(hasValidApply ? View.VISIBLE : View.GONE);
    }

    public void setApplyVisibility(boolean hasValidApply) {
        Optional.ofNullable(tvApply)
                .ifPresent(view -> setViewVisibility(hasValidApply, tvApply));
    }

    /**
     * commitAllowingStateLoss lets the replace go through even if the state has already been
     * saved, at the cost of losing it on restore.
     */
    void initFragment() {
        groupFragment = JoinGroupFragment.newInstance("http://office.example/help/vediosList");
        getSupportFragmentManager().beginTransaction().replace(R.id.new_content, groupFragment, "join_group").commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // accountTask is only set when the presenter attaches, and the ReloadEvent handler sets it
        // back to null; in that state this call does nothing.
        requestNoticeSync();
        // This completes a MainActivity launch that was deferred by the GroupForbidEvent handler
        // because the screen was paused at the time.
        if (pendingMainReturn) {
            startActivity(new Intent(this, MainActivity.class));
            pendingMainReturn = false;
        }

        // The counts are read again on every resume because the current user's groups may have
        // changed while the screen was in the background.
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        primaryGroupCount = account != null ? account.countPinnedGroups() : 0;
        secondaryGroupCount = account != null ? account.countActiveGroups() : 0;
        refreshInvalidGroupTip();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Register in onStart and unregister in onStop so the pair stays balanced; unregistering a
        // receiver that isn't registered throws.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(networkReceiver);
    }

    //刷新失效群组
    private void refreshInvalidGroupTip() {
        // The tip shows only when a user is logged in, the total group count differs from the
        // pinned count, and the pinned count differs from the active count. For example, 5 groups,
        // 2 pinned and 3 active shows it.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() != null &&
                getGroupCount() != primaryGroupCount &&
                primaryGroupCount != secondaryGroupCount) {
            mViewInvalidGroupTv.setVisibility(View.VISIBLE);
        } else {
            mViewInvalidGroupTv.setVisibility(View.GONE);
        }
    }

    private void reloadGroups() {
        //需要重新加载数据
        if (presenter != null && (getGroupCount() == 0 || primaryGroupCount == 0)) {
            presenter.loadContactList();
        }
    }

    //显示介绍视频连接
    private void showIntroduceVideo() {
        mLayoutIntroduceVideo.setVisibility(View.VISIBLE);
    }

    //更新系统通知数目
    private void updateSystemNoticeBadge(boolean hasNotice, int count) {
        // The badge is visible only for users lacking groups and with unread items. The text is
        // set either way, and the whole notice layout is hidden when no matching notice came back.
        tvSystemNoticeUnread.setVisibility((getGroupCount() == 0 || primaryGroupCount == 0) && count > 0 ? View.VISIBLE : View.GONE);
        tvSystemNoticeUnread.setText(String.valueOf(count));
        layoutSystemNotice.setVisibility(hasNotice ? View.VISIBLE : View.GONE);
    }

    //获取群组数目
    private int getGroupCount() {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        return account != null ? account.getGroups().size() : 0;
    }

    //注销登陆
    private void logout() {
        AccountBindManager.getInstance(this).loadUserInfo();
    }

    /** The scan setting of the group: the scan entry shows only when scanning is allowed. */
    public void setScanSetting(boolean scanAllowed) {
        setScanVisibility(scanAllowed);
    }

    /** The common setting of the group: the apply button shows only when applying is allowed. */
    public void setCommonSetting(boolean applyAllowed) {
        setApplyVisibility(applyAllowed);
    }

    public void setScanVisibility(boolean validGroups) {
        ivScan.setVisibility(validGroups ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (groupFragment != null && groupFragment.onBackPressed()) {
            return;
        }
        // When sync is enabled or the account is verified, back logs out instead of navigating.
        if (FlagHelper.create(this).isSyncEnabled() || AccountUtil.isVerified()) {
            logout();
        } else {
            // Users with both pinned and active groups leave normally. Otherwise a first press
            // shows a hint, and a second press within 2000 ms restarts the app.
            if (primaryGroupCount != 0 && secondaryGroupCount != 0) {
                super.onBackPressed();
            } else {
                if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                    ToastUtils.show(this, getString(R.string.ahf));
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    AppManager.getInstance().restartApp(this);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy so pending account and code requests are cancelled
        // while the fields are still set.
        AccountBindManager.getInstance(this).release();

        if (presenter != null) {
            presenter.detachView(this);
        }

        EventBusUtil.unregister(this);

        // The TCP connection is kept when the user has groups, presumably for the next screen, and
        // released only when no groups exist.
        if (getGroupCount() == 0) {
            TcpConnectionManager.getInstance().unregister(this);
        }
        if (accountTask != null) {
            accountTask.destroy();
        }
        if (requestHandle != null) {
            requestHandle.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a45;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bhu;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
    }

    @Override
    public void onMessageLoaded(UnreadNoticeResponse response) {
        boolean hasNotice = false;
        int count = 0;
        if (response != null && response.getNotice() != null) {
            CloudNotice notice = response.getNotice();
            // A notice with no unread list returns early and leaves the badge untouched, unlike a
            // null response, which clears it.
            if (notice.getUnreadItems() == null) return;
            for (int i = 0; i < notice.getUnreadItems().size(); i++) {
                // Only the first entry with this notice id counts, compared without regard to
                // case; the ShareEvent handler compares the same id case-sensitively.
                if ("N801003".equalsIgnoreCase(notice.getUnreadItems().get(i).getNid())) {
                    count = notice.getUnreadItems().get(i).getUnread();
                    hasNotice = true;
                    break;
                }
            }
        }
        updateSystemNoticeBadge(hasNotice, count);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onMessageLoadFailed(int state, String error) {
    }

    @Override
    public boolean shouldOpenFingerPrint() {
        return false;
    }

    //请求通知信息同步
    private void requestNoticeSync() {
        if (accountTask != null) {
            accountTask.showAccount(6L);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    public static void start(Context context) {
        // The launch is routed through the main-thread scheduler so start can be called from any
        // thread. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        Observable.just(context).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Context>() {
            @Override
            public void call(Context ctx) {
                MethodBeat.i(76095);
                launch(ctx);
                MethodBeat.o(76095);
            }

            public void launch(Context ctx) {
                MethodBeat.i(76094);
                Intent intent = new Intent(ctx, JoinGroupActivity.class);
                if (!(ctx instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                ctx.startActivity(intent);
                MethodBeat.o(76094);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                MethodBeat.i(76360);
                handleError(error);
                MethodBeat.o(76360);
            }

            public void handleError(Throwable error) {
                MethodBeat.i(76359);
                error.printStackTrace();
                MethodBeat.o(76359);
            }
        });
    }

    public void onEventMainThread(ShareEvent shareEvent) {
        Logger.log("JoinGroupActivity", "有新通知的推送");
        if (shareEvent != null && "N801003".equals(shareEvent.getTitle())) {
            //需要重新加载数据
            reloadGroups();
        }
    }

    public void onEventMainThread(InviteMessage inviteMessage) {
        Logger.log("JoinGroupActivity", "处理通知成功回调");
        if (inviteMessage.isShowMessage()) {
            //需要重新加载数据
            reloadGroups();
        }
    }

    // 删除或者清空系统通知回调
    public void onEventMainThread(SettingsFlagEvent settingsFlagEvent) {
        Logger.log("JoinGroupActivity", "删除或者清空系统通知回调");
        if (settingsFlagEvent.isEnabled()) {
            reloadGroups();
        }
    }

    public void onEventMainThread(InviteAcceptEvent inviteAcceptEvent) {
        if (inviteAcceptEvent == null || inviteAcceptEvent.getUser() == null) {
            return;
        }

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void onEventMainThread(AccountResultEvent account) {
        if (account != null && account.account != null) {
            new InviteRequest(this).sendInvite(
                    account.account.getGid(), account.account.getInviteId(), account.account);
        }
    }

    /**
     * Cancels and drops the pending account request and clears the current user. After this,
     * requestNoticeSync in onResume has no accountTask to call.
     */
    public void onEventMainThread(ReloadEvent event) {
        if (event != null && accountTask != null) {
            accountTask.destroy();
            accountTask.hideLoading();
            accountTask = null;
            YYWCloudOfficeApplication.getInstance().setCurrentUser((AccountManager2) null);
        }
    }

    public void onEventMainThread(AccountEvent accountEvent) {
        if (accountEvent != null && accountEvent.account != null) {
            InviteActivity.start(this, accountEvent.account);
        }
    }

    public void onEventMainThread(GroupExpireEvent groupExpireEvent) {
        // Only events that are not expired are handled; when no pinned group existed, the event's
        // group becomes current and the app moves to MainActivity.
        if (groupExpireEvent == null || groupExpireEvent.isExpired()) {
            return;
        }

        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (account == null) {
            return;
        }

        if (primaryGroupCount == 0) {
            account.setCurrentGid(groupExpireEvent.getGid());

            AppManager.getInstance().finishOthers(JoinGroupActivity.class);
            AppManager.getInstance().finishActivitiesOfClass(MainActivity.class);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void onEventMainThread(GroupForbidEvent groupForbidEvent) {
        if (groupForbidEvent == null) {
            return;
        }

        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (account == null) {
            return;
        }

        if (secondaryGroupCount == 0) {
            account.setCurrentGid(groupForbidEvent.getGid());

            AppManager.getInstance().finishOthers(JoinGroupActivity.class);
            AppManager.getInstance().finishActivitiesOfClass(MainActivity.class);

            // If paused, the MainActivity launch is stored in pendingMainReturn for onResume,
            // although finish() right after usually means onResume is never reached.
            if (isPaused) {
                pendingMainReturn = true;
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }

            finish();
        }
    }

    public void onEventMainThread(GroupForbidHandler handler) {
        if (handler == null || handler.isForbidden()) {
            return;
        }

        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (account == null) {
            return;
        }
        // The active count is refreshed first. The pinned count is re-read in both branches, but
        // the branch is chosen by the old pinned value.
        secondaryGroupCount = account.countActiveGroups();

        if (primaryGroupCount == 0) {
            primaryGroupCount = account.countPinnedGroups();
            account.setCurrentGid(handler.getGid());

            AppManager.getInstance().finishOthers(JoinGroupActivity.class);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            primaryGroupCount = account.countPinnedGroups();
            refreshInvalidGroupTip();
        }
    }

    /**
     * 账号切换更新界面
     */
    public void onEventMainThread(AccountSwitchEvent event) {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        primaryGroupCount = account != null ? account.countPinnedGroups() : 0;
        secondaryGroupCount = account != null ? account.countActiveGroups() : 0;
        refreshInvalidGroupTip();
    }

    /**
     * 处理单点登录下线通知
     */
    public void onEventMainThread(final CodeEvent event) {
        if (isFinishing()) return;
        final AccountFileLogHelper accountFileLogHelper = AccountFileLogHelper.create(this);
        if (accountFileLogHelper.callerLocation()) {
            accountFileLogHelper.withHeader();
            accountFileLogHelper.log("MainActivity 接收到单点登录下线通知，DelaySec = " + event.getCode());
            accountFileLogHelper.withLineBreak();
            accountFileLogHelper.flush();
        }
        // The delay code from the event is passed to requestHandle.sendCode; requestHandle is null
        // until MobileBindPresenter has attached.
        scheduleLogout(event.getCode());
    }

    protected void scheduleLogout(final int i) {
        requestHandle.sendCode(i);
    }

    private void connectTcp(Context context) {
        TcpConnectionManager.getInstance().register(context);
    }
}
