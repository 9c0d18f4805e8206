package com.melverel.cloudoffice.UI.Me.Activity;

import com.jakewharton.rxbinding.view.RxView;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.ThemeSwitchActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.File.listener.FileDownloadCallback;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter2;
import com.melverel.cloudoffice.UI.Me.Fragment.PaySlipFragment;
import com.melverel.cloudoffice.UI.Me.Fragment.QuitOrganizationDialog;
import com.melverel.cloudoffice.UI.Me.request3.MemberManager;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.ClearEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Me.event.FlagEvent;
import com.melverel.cloudoffice.UI.Me.event.OwnerInfo;
import com.melverel.cloudoffice.UI.Me.event.ResumeEvent;
import com.melverel.cloudoffice.UI.Me.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Me.presenter.TextCallback;
import com.melverel.cloudoffice.UI.Me.presenter.impl.SettingsPresenter2;
import com.melverel.cloudoffice.UI.Me.view2.DetailView;
import com.melverel.cloudoffice.UI.Me.view2.ContactView;
import com.melverel.cloudoffice.UI.Me.view2.SaveCallback;
import com.melverel.cloudoffice.UI.Me.entity.CheckableFileInfo;
import com.melverel.cloudoffice.UI.Me.entity.CountResponse;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.entity.ResultLoader;
import com.melverel.cloudoffice.UI.Me.entity.CloudCardInfoProvider;
import com.melverel.cloudoffice.UI.Me.entity.model.StorageUsage;
import com.melverel.cloudoffice.UI.Me.settings.links.DinnerUrlLoader;
import com.melverel.cloudoffice.UI.Me.view.NoArrowFrameLayoutView;
import com.melverel.cloudoffice.UI.app.activity.DiskCoverChangeActivity;
import com.melverel.cloudoffice.UI.app.event.AppKeywordEvent;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeySwitchActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.contact.activity.InviteContactActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.CouponManageActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResponse;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.LogUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoResizeTextView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.prefs.ThemeHelper;
import com.melverel.cloudoffice.push.event.ContactChangeEvent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import de.greenrobot.event.EventBus;

public class OfficeManageActivity extends MVPBaseActivity implements CompoundButton.OnCheckedChangeListener, FileDownloadCallback, QuitOrganizationDialog.QuitListener, DetailView, ContactView, SaveCallback {
    public static final String TAG;

    static {
        MethodBeat.i(75128);
        TAG = OfficeManageActivity.class.getSimpleName();
        MethodBeat.o(75128);
    }

    private String groupId = "";

    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.tv_company_name)
    AutoResizeTextView tv_company_name;
    @BindView(R.id.tv_company_owner)
    TextView tv_company_owner;
    @BindView(R.id.wage_manager)
    NoArrowFrameLayoutView wage_manager;
    @BindView(R.id.exit_company)
    RoundedButton exit_company;
    @BindView(R.id.rl_statistics_view)
    View statisticsView;
    @BindView(R.id.fl_manager_service)
    FrameLayout fl_manager_service;
    @BindView(R.id.fl_manager_photo)
    FrameLayout fl_manager_photo;
    @BindView(R.id.fl_managers)
    FrameLayout fl_managers;
    @BindView(R.id.invite_contact)
    FrameLayout invite_contact;
    @BindView(R.id.invite_contact_red_view)
    View redDot;
    @BindView(R.id.fl_recycle)
    FrameLayout fl_recycle;
    @BindView(R.id.rl_dinner_service)
    View dinner;
    private FileInfo ownerInfo;
    private int adminCount;
    @BindView(R.id.ll_switch_group)
    View ll_switch_group;
    @BindView(R.id.iv_group_avatar)
    CircleImageView groupAvartar;
    @BindView(R.id.tv_group_name)
    TextView groupName;
    private TextView titleView;
    private AccountManager2.AccountGroup group;
    private AccountManager2.AccountGroup companyInfo;

    private boolean serviceEnabled = false;

    private MemberManager memberManager;

    private ProfileContract.ProfileView profilePresenter;

    private SecurityInfo securityInfo;

    private ProfileContract.ProfilePresenter profileView;
    private LoadDialog loadDialog;

    private TextCallback settingsPresenter;

    private ContactChangeDispatcher.NoOpContactListener contactListener;

    public OfficeManageActivity() {
        super();
        MethodBeat.i(75058);
        this.contactListener = new ContactChangeDispatcher.NoOpContactListener() {

            @Override
            public void onContactChange(boolean isLoading, int flag, String key, String uid, ContactResponse guess) {
                String uid2;
                MethodBeat.i(75515);
                // Only a loaded result for the signed-in user updates the admin count, so events
                // about other users leave the red dot unchanged.
                if (isLoading && !TextUtils.isEmpty((uid2 = AccountUtil.getSessionUid())) && uid2.equals(uid)) {
                    OfficeManageActivity.this.adminCount = guess.getUndoCount();
                    OfficeManageActivity.this.updateRedDot();
                }
                MethodBeat.o(75515);
            }
        };
        this.profileView = new ProfileContract.ProfileViewDelegate() {

            @Override
            public void setProfileLoading(boolean loading) {
                MethodBeat.i(75265);
                if (loading) {
                    OfficeManageActivity.this.showLoadingDialog();
                } else {
                    OfficeManageActivity.this.hideLoading();
                }
                MethodBeat.o(75265);
            }

            @Override
            public void showProfile(SecurityInfo safeInfo) {
                MethodBeat.i(75266);
                OfficeManageActivity.this.securityInfo = safeInfo;
                if (OfficeManageActivity.this.securityInfo != null) {
                    if (OfficeManageActivity.this.securityInfo.isSecretKeyOld() || !OfficeManageActivity.this.securityInfo.isSecretKeySwitch()) {
                        // The first flag is true only when the key is current and switched on, and
                        // the second is true when the key is old or switched on; 1005 is the
                        // request code that onActivityResult checks.
                        AccountSafeKeySwitchActivity.startForResult(OfficeManageActivity.this.getActivity(), !OfficeManageActivity.this.securityInfo.isSecretKeyOld() && OfficeManageActivity.this.securityInfo.isSecretKeySwitch(), OfficeManageActivity.this.securityInfo.isSecretKeyOld() || OfficeManageActivity.this.securityInfo.isSecretKeySwitch(), OfficeManageActivity.this.securityInfo.hasSafeMobile(), OfficeManageActivity.this.securityInfo.getSafeMobile(), 1005);
                    } else {
                        // The key is current and switched on, so the user validates it here, and
                        // the returned value is passed to the pay slip page.
                        new ValidateSecretKeyActivity.Builder(OfficeManageActivity.this).setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSettings().getMobile()).setModel(3).setPaySlipCallback(s -> openPaySlipWeb(s)).start(ValidateSecretKeyActivity.class);
                    }
                }
                MethodBeat.o(75266);
            }

            private void openPaySlipWeb(String s) {
                MethodBeat.i(75270);
                // The host depends on the test environment flag, and the value s is appended last
                // as the unkey query parameter.
                String url = new StringBuilder().append(SettingManager.getInstance().getConfigureSettings().isTestEnvironment() ? "http://portal-test.example/" : "https://portal.example/").append(OfficeManageActivity.this.getString(R.string.cr4)).append("26.0.0").toString() + String.format("/%s/wages/index?", AccountUtil.getSessionUid()) + "unkey=" + s;
                Intent intent = new Intent(OfficeManageActivity.this, PaySlipsWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("pay_url", url);
                intent.putExtras(bundle);
                OfficeManageActivity.this.startActivity(intent);
                MethodBeat.o(75270);
            }

            @Override
            public void showErrorDetail(int msgCode, String desc, SecurityInfo safeInfo) {
                MethodBeat.i(75267);
                ToastUtils.show(OfficeManageActivity.this, desc);
                MethodBeat.o(75267);
            }

            @Override
            public void setPresenter(ProfileContract.ProfileView presenter) {
                MethodBeat.i(75268);
                OfficeManageActivity.this.profilePresenter = presenter;
                MethodBeat.o(75268);
            }
        };
        MethodBeat.o(75058);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75059);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // A fresh launch reads the group id from the intent, while a restore reads it from the
        // state saved in onSaveInstanceState under the same "gid" key.
        if (savedInstanceState == null) {
            this.groupId = getIntent().getStringExtra("gid");
        } else {
            this.groupId = savedInstanceState.getString("gid");
        }
        setTitle(R.string.c03);
        // loadGroup may call finish() but does not stop onCreate, so the lines below still run for
        // an empty or unknown group id.
        loadGroup(this.groupId);
        loadGroupData();
        // This listener is removed in onDestroy, so each add has a matching remove.
        ContactChangeDispatcher.getInstance().addListener(this.contactListener);
        MethodBeat.o(75059);
    }

    public void loadGroup(String gid) {
        MethodBeat.i(75060);
        // An empty id or an id the current user has no group for shows a toast and finishes the
        // screen.
        if (!TextUtils.isEmpty(gid)) {
            this.group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(gid);
            if (this.group == null) {
                ToastUtils.show(this, getString(R.string.by_));
                finish();
                MethodBeat.o(75060);
                return;
            }
            // The presenter is created only after the group is found, so settingsPresenter stays
            // null when loadGroup ends early.
            initViews();
            this.settingsPresenter = new SettingsPresenter2(this);
            this.settingsPresenter.onValue(gid);
            loadManagerInfo();
        } else {
            ToastUtils.show(this, getString(R.string.by_));
            finish();
        }
        // The switcher is shown first, and updateSwitchGroupVisibility then hides it again when
        // the user has only one group.
        this.ll_switch_group.setVisibility(View.VISIBLE);
        // Clicks within 500 ms of the last one are dropped, so a double tap opens the group list
        // only once. Errors are swallowed so the click stream keeps running.
        RxView.clicks(this.ll_switch_group).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> showGroupList(v), e -> ignoreError(e));
        this.companyInfo = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
        updateSwitchGroupVisibility();
        showGroupInfo(this.companyInfo);
        MethodBeat.o(75060);
    }

    private void showGroupList(Void v) {
        MethodBeat.i(75123);
        // With one group or fewer there is nothing to switch to, so the row is hidden after the
        // toast.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size() > 1) {
            MyGroupListActivity.start(getActivity(), TAG);
        } else {
            ToastUtils.show(getActivity(), getString(R.string.bxd));
            this.ll_switch_group.setVisibility(View.GONE);
        }
        MethodBeat.o(75123);
    }

    private void updateSwitchGroupVisibility() {
        MethodBeat.i(75061);
        if (this.ll_switch_group != null) {
            AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (manager != null) {
                int count = manager.getGroups().size();
                this.ll_switch_group.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            }
        }
        MethodBeat.o(75061);
    }

    void showGroupInfo(AccountManager2.AccountGroup group) {
        MethodBeat.i(75062);
        if (group == null) {
            MethodBeat.o(75062);
            return;
        }
        if (!TextUtils.isEmpty(group.getUrl())) {
            // Using the resolved URL as the signature means a new image URL misses the cache,
            // while the same URL reuses the cached bitmap.
            GlideApp.with(this).asBitmap().load(ImageUrlHelper.getInstance().resolveUrl(group.getUrl())).signature(new ObjectKey(UrlUtils.resolveUrl(group.getUrl()))).diskCacheStrategy(DiskCacheStrategy.DATA).into(this.groupAvartar);
        }
        setGroupName(group.getTitle());
        MethodBeat.o(75062);
    }

    private void loadManagerInfo() {
        MethodBeat.i(75063);
        if (ContactAuthorityUtil.hasPermission(AccountUtil.getSessionUid(), 32)) {
            ContactChangeDispatcher.getInstance().refreshContacts(AccountUtil.getSessionUid());
        }
        MethodBeat.o(75063);
    }

    private void initViews() {
        MethodBeat.i(75064);
        ((FilePresenter2) this.presenter).loadFileDetail();
        UrlUtils.loadImage(this.logo, this.group.getUrl());
        this.tv_company_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        this.tv_company_name.setText(this.group.getTitle());
        this.memberManager = new MemberManager(this, null);
        new AccountPresenter(this.profileView, new FallbackCloudService(new DataRepository(this), new StubDataApi(this)));
        updateManagerViews();
        MethodBeat.o(75064);
    }

    private void updateManagerViews() {
        MethodBeat.i(75065);
        // In hidden mode every manager row is shown. Otherwise the managers and recycle rows are
        // hidden, and the photo and service rows follow the key check.
        boolean isHidden = this.group.isHidden();
        boolean isKeyAvailable = AccountUtil.isValidKey(this.groupId);
        setViewVisibility(this.fl_managers, isHidden ? View.VISIBLE : View.GONE);
        setViewVisibility(this.fl_recycle, isHidden ? View.VISIBLE : View.GONE);
        if (isHidden) {
            setViewVisibility(this.fl_manager_photo, View.VISIBLE);
            setViewVisibility(this.fl_manager_service, View.VISIBLE);
        } else {
            setViewVisibility(this.fl_manager_photo, isKeyAvailable ? View.VISIBLE : View.GONE);
            setViewVisibility(this.fl_manager_service, isKeyAvailable ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(75065);
    }

    private void setViewVisibility(View view, int visibility) {
        MethodBeat.i(75066);
        if (view == null) {
            MethodBeat.o(75066);
            return;
        }
        view.setVisibility(visibility);
        // The parent is invalidated so it redraws after a child is shown or hidden.
        if (view.getParent() != null) {
            ((View) view.getParent()).invalidate();
        }
        MethodBeat.o(75066);
    }

    public void onEventMainThread(OwnerInfo info) {
        MethodBeat.i(75067);
        if (!(info == null || this.fl_manager_service == null)) {
            // Re-read the group after a short delay so the account data has been updated
            this.fl_manager_service.postDelayed(new Runnable() {

                @Override
                public void run() {
                    MethodBeat.i(75372);
                    AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                    OfficeManageActivity.this.group = manager.findGroup(OfficeManageActivity.this.groupId);
                    OfficeManageActivity.this.updateManagerViews();
                    if (OfficeManageActivity.this.settingsPresenter != null) {
                        OfficeManageActivity.this.settingsPresenter.onValue(OfficeManageActivity.this.groupId);
                    }
                    MethodBeat.o(75372);
                }
            }, 2000L);
        }
        MethodBeat.o(75067);
    }

    public void onEventMainThread(ContactSaveEvent event) {
        MethodBeat.i(75068);
        if (event != null) {
            if (event.contact != null && ((ContactAuthorityResponse) event.contact).authority != null) {
                String gid = ((ContactAuthorityResponse) event.contact).authority.getGid();
                String uid = ((ContactAuthorityResponse) event.contact).authority.getUserId();
                // Only a change to the current user in this group reloads the group. The red dot
                // and group data below are refreshed for any non-null event.
                if (!TextUtils.isEmpty(gid) && gid.equalsIgnoreCase(this.groupId) && uid.equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName())) {
                    this.group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(this.groupId);
                    updateManagerViews();
                    if (this.settingsPresenter != null) {
                        this.settingsPresenter.onValue(this.groupId);
                    }
                }
            }
            refreshRedDot();
            loadGroupData();
            Logger.debug("devuser", "管理员权限变化");
        }
        MethodBeat.o(75068);
    }

    public void onEventMainThread(ContactChangeEvent event) {
        MethodBeat.i(75069);
        if (!(this.group == null || event == null)) {
            String accountName = YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName();
            // The event is ignored unless it names this group, the signed-in account and an active
            // change.
            if (!this.group.getName().equals(event.getGroupId()) || !accountName.equals(event.getUid()) || !event.isActive()) {
                MethodBeat.o(75069);
                return;
            }
            this.group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(this.groupId);
            Logger.debug(TAG, "联系人改变的推送消息");
        }
        MethodBeat.o(75069);
    }

    public void onEventMainThread(ToggleEvent event) {
        // The flag is flipped, not set, so every ToggleEvent reverses the state passed to
        // ServiceManagerActivity.
        this.serviceEnabled = !this.serviceEnabled;
    }

    public void onEventMainThread(ClearEvent event) {
        MethodBeat.i(75070);
        // This runs only after loadGroup has found a group, since both group and settingsPresenter
        // are read without a null check.
        if (this.group.isHidden()) {
            this.settingsPresenter.onValue(this.groupId);
        }
        MethodBeat.o(75070);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(75071);
        // The group id is saved so a recreated activity reopens the same group.
        outState.putString("gid", this.groupId);
        super.onSaveInstanceState(outState);
        MethodBeat.o(75071);
    }

    @OnClick({2131299843})
    public void onCustomnerServiceClick() {
        MethodBeat.i(75072);
        CustomServiceActivity.start(getActivity());
        MethodBeat.o(75072);
    }

    @OnClick({2131297650})
    public void onServiceClick() {
        MethodBeat.i(75073);
        ServiceManagerActivity.start(getActivity(), this.serviceEnabled, this.groupId);
        MethodBeat.o(75073);
    }

    @OnClick({2131297649})
    public void onServicePhotoClick() {
        MethodBeat.i(75074);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            DiskCoverChangeActivity.start(this);
        } else {
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(75074);
    }

    @OnClick({2131299900})
    public void onStatisticsClick() {
        MethodBeat.i(75075);
        StatisticsActivity.start(getActivity());
        MethodBeat.o(75075);
    }

    @OnClick({2131299821})
    public void onInfoClick() {
        MethodBeat.i(75076);
        // The owner info comes from onLoaded or from the cached copy in onError. Until one of them
        // arrives, the tap does nothing.
        if (this.ownerInfo == null) {
            MethodBeat.o(75076);
        } else if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(75076);
        } else {
            OrganizeInfoActivity.start(getActivity(), this.groupId, this.ownerInfo.getSize(), this.ownerInfo.getDir(), this.ownerInfo.getState(), false);
            MethodBeat.o(75076);
        }
    }

    @OnClick({2131297651})
    public void onManagersClick() {
        MethodBeat.i(75077);
        PowerManagerListActivity.start(getActivity(), this.groupId);
        MethodBeat.o(75077);
    }

    @OnClick({2131297972})
    public void onInviteClick() {
        MethodBeat.i(75078);
        InviteContactActivity.start(getActivity());
        MethodBeat.o(75078);
    }

    @OnClick({2131297656})
    public void onRecycleClick() {
        MethodBeat.i(75079);
        RecycleManagerActivity.start(getActivity(), this.groupId);
        MethodBeat.o(75079);
    }

    @OnClick({2131301338})
    public void onCouponClick() {
        MethodBeat.i(75080);
        CouponManageActivity.start(getActivity(), (String) null);
        MethodBeat.o(75080);
    }

    @OnClick({2131301516})
    public void onWageClick() {
        MethodBeat.i(75081);
        requestWage();
        MethodBeat.o(75081);
    }

    private void requestWage() {
        MethodBeat.i(75082);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(75082);
            return;
        }
        // Loading the security info leads to onInfoLoaded, which picks either the key setup screen
        // or the key check screen.
        this.profilePresenter.showLoading();
        MethodBeat.o(75082);
    }

    @OnClick({2131297476})
    public void onExitCompany() {
        MethodBeat.i(75083);
        handleExitCompany();
        MethodBeat.o(75083);
    }

    private void handleExitCompany() {
        MethodBeat.i(75084);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getString(R.string.b1p));
            MethodBeat.o(75084);
        } else if (isActivityFinishing()) {
            MethodBeat.o(75084);
        } else if (TextUtils.isEmpty(((YYWCloudOfficeApplication) getActivity().getApplication()).getCurrentUser().getSettings().getMobile())) {
            new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.b1h, this.group.getAvatar())).setPositiveButton(R.string.c0_, (dialogInterface, i) -> onExitConfirmed(dialogInterface, i)).setNegativeButton(R.string.a6l, (DialogInterface.OnClickListener) null).create().show();
            MethodBeat.o(75084);
        } else {
            showQuitDialog();
            MethodBeat.o(75084);
        }
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(75122);
        // The network is checked again because it may have dropped while the dialog was open.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getString(R.string.b1p));
            MethodBeat.o(75122);
            return;
        }
        this.settingsPresenter.onPair(this.groupId, null);
        MethodBeat.o(75122);
    }

    private void showQuitDialog() {
        MethodBeat.i(75085);
        QuitOrganizationDialog dialog = QuitOrganizationDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "QuitOrganizationDialog");
        MethodBeat.o(75085);
    }

    @OnClick({2131299904})
    public void switchTheme() {
        MethodBeat.i(75086);
        ThemeSwitchActivity.start(getActivity());
        MethodBeat.o(75086);
    }

    @Override
    public void onThemeChanged() {
        MethodBeat.i(75087);
        if (!(getActivity() == null || this.titleView == null)) {
            this.titleView.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        }
        MethodBeat.o(75087);
    }

    public boolean isActivityFinishing() {
        MethodBeat.i(75088);
        // A missing activity is treated as finishing, so callers skip any UI work.
        if (getActivity() == null) {
            MethodBeat.o(75088);
            return true;
        }
        boolean isFinishing = getActivity().isFinishing();
        MethodBeat.o(75088);
        return isFinishing;
    }

    public void showLoadingDialog() {
        MethodBeat.i(75089);
        if (this.loadDialog == null) {
            this.loadDialog = new LoadDialog(getActivity());
            this.loadDialog.setCanceledOnTouchOutside(true);
            this.loadDialog.setCancelable(true);
        }
        if (!this.loadDialog.isShowing()) {
            this.loadDialog.show();
        }
        MethodBeat.o(75089);
    }

    public void hideLoading() {
        MethodBeat.i(75090);
        if (this.loadDialog != null && this.loadDialog.isShowing()) {
            this.loadDialog.dismiss();
        }
        MethodBeat.o(75090);
    }

    @Override
    public void onError(Exception e2) {
        MethodBeat.i(75091);
        hideLoading();
        // On an IO error, a cached copy of the owner info for this same group is shown instead of
        // closing the screen. In hidden mode the screen is closed even when a cached copy exists.
        if (e2 instanceof IOException) {
            if (this.group.isHidden()) {
                ToastUtils.showResString(this, R.string.bt_, new Object[0]);
                finish();
                MethodBeat.o(75091);
                return;
            }
            FileInfo company = ThemeHelper.getMeInfo();
            // getTitle on the cached info is compared with the group id to check that the copy
            // belongs to this group.
            if (this.groupId.equals(company.getTitle())) {
                showOwnerInfo(company);
                MethodBeat.o(75091);
                return;
            }
            ToastUtils.showResString(getActivity(), R.string.bt_, new Object[0]);
            MethodBeat.o(75091);
        } else if (e2 instanceof JSONException) {
            ToastUtils.showResString(this, R.string.c26, new Object[0]);
            finish();
            MethodBeat.o(75091);
        } else {
            ToastUtils.showResString(this, R.string.bt_, new Object[0]);
            finish();
            MethodBeat.o(75091);
        }
    }

    @Override
    public void onLoadingStart() {
        MethodBeat.i(75092);
        if (this.loadDialog == null) {
            this.loadDialog = new LoadDialog(this);
            this.loadDialog.setCanceledOnTouchOutside(true);
            this.loadDialog.setCancelable(true);
        }
        if (!this.loadDialog.isShowing()) {
            this.loadDialog.show();
        }
        MethodBeat.o(75092);
    }

    private void showOwnerInfo(FileInfo info) {
        MethodBeat.i(75093);
        this.ownerInfo = info;
        this.tv_company_owner.setText(getString(R.string.c23, info.getAuthor(), info.getDir()));
        // A status of 1 turns the service flag on, and any other value turns it off.
        this.serviceEnabled = info.getStatus() == 1;
        MethodBeat.o(75093);
    }

    @Override
    public void onLoaded(FileInfo result) {
        MethodBeat.i(75094);
        // Results that arrive after the screen starts finishing, or null results, are ignored so
        // no dialog or toast is shown on a closing activity.
        if (!isActivityFinishing() && result != null) {
            hideLoading();
            if (result.isSuccess()) {
                showOwnerInfo(result);
                // Only successful results are cached, and onError later falls back to this cached
                // copy.
                ThemeHelper.saveMeInfo(result);
            } else {
                ToastUtils.showError(this, result.getErrorCode(), result.getErrorMessage());
                finish();
            }
        }
        MethodBeat.o(75094);
    }

    @Override
    public void onSaved(CheckableFileInfo result) {
        MethodBeat.i(75095);
        hideLoading();
        if (result.isSuccess()) {
            ToastUtils.show(getActivity(), getString(R.string.c8v));
            AccountSwitchEvent.post(true, this.group);
            finish();
        } else if (80004 == result.getErrorCode()) {
            showQuitDialog();
        } else {
            ToastUtils.showError(getActivity(), result.getErrorCode(), result.getErrorMessage());
        }
        MethodBeat.o(75095);
    }

    @Override
    public void onDownloadStart(StorageUsage usage) {
    }

    @Override
    public void onDownloadDone(StorageUsage usage) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    private void setGroupName(String displayName) {
        MethodBeat.i(75096);
        this.groupName.setText(displayName);
        MethodBeat.o(75096);
    }

    public void onEventMainThread(ResumeEvent event) {
        MethodBeat.i(75097);
        this.memberManager.setState(1);
        MethodBeat.o(75097);
    }

    public void onEventMainThread(CompanyNameEvent event) {
        MethodBeat.i(75098);
        if (event == null || !event.isValid()) {
            MethodBeat.o(75098);
            return;
        }
        if (!TextUtils.isEmpty(this.groupId) && this.groupId.equals(event.getGroupId())) {
            this.tv_company_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            this.tv_company_name.setText(event.getName());
        }
        // The header row and the switcher row are checked on their own, so one event can update
        // both when the ids match.
        if (!TextUtils.isEmpty(this.companyInfo.getName()) && this.companyInfo.getName().equals(event.getGroupId())) {
            setGroupName(event.getName());
        }
        MethodBeat.o(75098);
    }

    public void onEventMainThread(AppKeywordEvent event) {
        MethodBeat.i(75099);
        if (event != null) {
            finish();
        }
        MethodBeat.o(75099);
    }

    public void onEventMainThread(AvatarEvent event) {
        MethodBeat.i(75100);
        if (event == null || !event.isValid()) {
            MethodBeat.o(75100);
            return;
        }
        if (!TextUtils.isEmpty(this.groupId) && this.groupId.equals(event.getGroupId())) {
            UrlUtils.loadImage(this.logo, event.getUrl());
        }
        if (!TextUtils.isEmpty(this.companyInfo.getName()) && this.companyInfo.getName().equals(event.getGroupId())) {
            UrlUtils.loadImage(this.groupAvartar, event.getUrl());
        }
        MethodBeat.o(75100);
    }

    public void onEventMainThread(AccountSwitchEvent event) {
        MethodBeat.i(75101);
        updateSwitchGroupVisibility();
        MethodBeat.o(75101);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(75102);
        ((FilePresenter2) this.presenter).loadFileList();
        MethodBeat.o(75102);
    }

    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(75103);
        if (event.getAccount() != null) {
            // groupId is updated before loadGroup, so later handlers and the saved state use the
            // new group.
            this.groupId = event.getAccount().getGroupId();
            loadGroup(event.getAccount().getGroupId());
            refreshRedDot();
            loadGroupData();
        }
        MethodBeat.o(75103);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(75104);
        super.onDestroy();
        // Unregistering here matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
        if (this.profilePresenter != null) {
            this.profilePresenter.destroy();
        }
        ContactChangeDispatcher.getInstance().removeListener(this.contactListener);
        MethodBeat.o(75104);
    }

    @Override
    protected FilePresenter2 createPresenter() {
        MethodBeat.i(75105);
        FilePresenter2 filePresenter2 = new FilePresenter2();
        MethodBeat.o(75105);
        return filePresenter2;
    }

    public static void start(Context context, String groupId) {
        MethodBeat.i(75106);
        Intent intent = new Intent(context, OfficeManageActivity.class);
        intent.putExtra("gid", groupId);
        if (!(context instanceof Activity)) {
            // FLAG_ACTIVITY_NEW_TASK is needed when starting from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(75106);
    }

    @Override
    public void onPasswordConfirmed(String digest) {
        MethodBeat.i(75107);
        this.settingsPresenter.onPair(this.groupId, digest);
        MethodBeat.o(75107);
    }

    @Override
    public void onErrorMessage(String message) {
        MethodBeat.i(75108);
        ToastUtils.show(getActivity(), message);
        MethodBeat.o(75108);
    }

    @Override
    public Context getContext() {
        MethodBeat.i(75109);
        Activity activity = getActivity();
        MethodBeat.o(75109);
        return activity;
    }

    @Override
    public void onDetailLoaded(CountResponse info) {
        MethodBeat.i(75110);
        setViewVisibility(this.wage_manager, info.getCount() > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(75110);
    }

    @Override
    public void onDetailLoadFailed(CountResponse info) {
    }

    @Override
    public void onResultLoaded(ResultHolder<ResultLoader> holder, ResultLoader info) {
        MethodBeat.i(75111);
        hideLoading();
        MethodBeat.o(75111);
    }

    @Override
    public void onCardInfoLoaded(ResultHolder<CloudCardInfoProvider> holder, CloudCardInfoProvider reply) {
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.amd;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(75112);
        super.onActivityResult(requestCode, resultCode, data);
        // 1005 matches the request code passed to AccountSafeKeySwitchActivity.
        if (resultCode == RESULT_OK && requestCode == 1005) {
            PaySlipFragment.newInstance().show(getActivity().getFragmentManager(), "dialog");
        }
        MethodBeat.o(75112);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(75113);
        super.onResume();
        subscribeData();
        refreshRedDot();
        MethodBeat.o(75113);
    }

    private void subscribeData() {
        MethodBeat.i(75114);
        // The dinner link loads on an IO thread and is shown on the main thread. This runs on
        // every resume, so the link is refreshed each time the screen comes back.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> loadDataInBackground(subscriber))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showDinnerService(o), Throwable::printStackTrace);
        MethodBeat.o(75114);
    }

    private void loadDataInBackground(Subscriber<? super Object> s) {
        MethodBeat.i(75121);
        try {
            // A single value is emitted and onCompleted is never called. Any failure goes to
            // onError, where it is printed.
            s.onNext(new DinnerUrlLoader(this).getView());
        } catch (Exception e2) {
            s.onError(e2);
        }
        MethodBeat.o(75121);
    }

    private void showDinnerService(Object o) {
        MethodBeat.i(75120);
        if (o != null) {
            final String url = (String) o;
            // An empty URL hides the dinner row, and a null value leaves the row as it was.
            if (TextUtils.isEmpty(url)) {
                this.dinner.setVisibility(View.GONE);
            } else {
                this.dinner.setVisibility(View.VISIBLE);
                this.dinner.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MethodBeat.i(75025);
                        ServiceWebActivity.launch(OfficeManageActivity.this.getActivity(), url);
                        MethodBeat.o(75025);
                    }
                });
            }
        }
        LogUtil.log("detail:" + o);
        MethodBeat.o(75120);
    }

    private boolean shouldShowRedDot() {
        MethodBeat.i(75115);
        // The dot shows only when the user has permission 32 and there is at least one admin
        // counted.
        boolean result = ContactAuthorityUtil.hasPermission(AccountUtil.getSessionUid(), 32) && this.adminCount > 0;
        MethodBeat.o(75115);
        return result;
    }

    private void loadGroupData() {
        MethodBeat.i(75116);
        String cid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // With the permission, the count arrives later through contactListener. Without it, the
        // dot is refreshed right away from the current count.
        if (ContactAuthorityUtil.hasPermission(cid, 32)) {
            ContactChangeDispatcher.getInstance().refreshContacts(cid);
        } else {
            updateRedDot();
        }
        MethodBeat.o(75116);
    }

    private void refreshRedDot() {
        MethodBeat.i(75117);
        this.redDot.setVisibility(shouldShowRedDot() ? View.VISIBLE : View.GONE);
        MethodBeat.o(75117);
    }

    private void updateRedDot() {
        MethodBeat.i(75118);
        refreshRedDot();
        MethodBeat.o(75118);
    }

    private static void ignoreError(Throwable exception) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
