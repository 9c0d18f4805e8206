package com.melverel.cloudoffice.UI.app.fragment;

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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.ThemeSwitchActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter2;
import com.melverel.cloudoffice.UI.File.listener.FileDownloadCallback;
import com.melverel.cloudoffice.UI.Me.Activity.CustomServiceActivity;
import com.melverel.cloudoffice.UI.Me.Activity.OrganizeInfoActivity;
import com.melverel.cloudoffice.UI.Me.Activity.MyGroupListActivity;
import com.melverel.cloudoffice.UI.Me.Activity.PowerManagerListActivity;
import com.melverel.cloudoffice.UI.Me.Activity.RecycleManagerActivity;
import com.melverel.cloudoffice.UI.Me.Activity.ServiceManagerActivity;
import com.melverel.cloudoffice.UI.Me.Activity.StatisticsActivity;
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
import com.melverel.cloudoffice.UI.Me.view2.ContactView;
import com.melverel.cloudoffice.UI.Me.view2.DetailView;
import com.melverel.cloudoffice.UI.Me.view2.SaveCallback;
import com.melverel.cloudoffice.UI.Me.entity.CheckableFileInfo;
import com.melverel.cloudoffice.UI.Me.entity.CloudCardInfoProvider;
import com.melverel.cloudoffice.UI.Me.entity.CountResponse;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.entity.ResultLoader;
import com.melverel.cloudoffice.UI.Me.entity.model.StorageUsage;
import com.melverel.cloudoffice.UI.Me.view.NoArrowFrameLayoutView;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeySwitchActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.CouponManageActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResponse;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoResizeTextView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.prefs.ThemeHelper;
import com.melverel.cloudoffice.event.ContactInfoEvent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * 工作管理
 */

public class OfficeManageFragment extends MVPBaseFragment
        implements CompoundButton.OnCheckedChangeListener, FileDownloadCallback, QuitOrganizationDialog.QuitListener,
        DetailView, ContactView, SaveCallback {
    public static final String tag = OfficeManageFragment.class.getSimpleName();
    public static QuitOrganizationDialog.QuitListener quitCallback;
    private boolean isAdmin = false;
    private String gid = "";
    @BindView(R.id.iv_group_avatar)
    CircleImageView groupAvartar;
    @BindView(R.id.tv_group_name)
    TextView groupName;
    @BindView(R.id.toolbar)
    View Bar;
    private LoadDialog loadDialog;
    @BindView(R.id.tv_company_owner)
    TextView tv_company_owner;
    @BindView(R.id.tv_company_name)
    AutoResizeTextView tv_company_name;
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.rl_statistics_view)
    View statisticsView;
    @BindView(R.id.ll_switch_group)
    View ll_switch_group;
    @BindView(R.id.fl_manager_service)
    FrameLayout fl_manager_service;
    @BindView(R.id.fl_recycle)
    FrameLayout fl_recycle;
    @BindView(R.id.fl_managers)
    FrameLayout fl_managers;
    @BindView(R.id.wage_manager)
    NoArrowFrameLayoutView wage_manager;
    @BindView(R.id.exit_company)
    RoundedButton exit_company;
    private FileInfo ownerInfo;
    private ProfileContract.ProfilePresenter memberCallback = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            MethodBeat.i(46111);
            wagePresenter = view;
            MethodBeat.o(46111);
        }

        @Override
        public void setProfileLoading(boolean isLoading) {
            MethodBeat.i(46108);
            if (isLoading) {
                OfficeManageFragment.this.showLoading();
            } else {
                OfficeManageFragment.this.hideLoading();
            }
            MethodBeat.o(46108);
        }

        @Override
        public void showProfile(SecurityInfo securityInfo) {
            MethodBeat.i(46109);
            // Stored before the null check, so a null result also clears any earlier security
            // info.
            memberInfo = securityInfo;
            if (memberInfo != null) {
                // An old-format key or a disabled key switch sends the user to key setup first;
                // 1005 is the request code that onActivityResult checks before opening the payslip
                // dialog.
                if (memberInfo.isSecretKeyOld() || !memberInfo.isSecretKeySwitch()) {
                    AccountSafeKeySwitchActivity.startSafeKeySet(getActivity(), !memberInfo.isSecretKeyOld() && memberInfo.isSecretKeySwitch(), memberInfo.isSecretKeyOld() || memberInfo.isSecretKeySwitch(), memberInfo.hasSafeMobile(), memberInfo.getSafeMobile(), 1005);
                } else {
                    // Reached only when the old key flag is clear and the key switch is on, so the
                    // payslip dialog opens directly without a key-setup step.
                    PaySlipFragment.newInstance()
                            .show(getActivity().getFragmentManager(), "dialog");
                }
            }
            MethodBeat.o(46109);
        }

        @Override
        public void showErrorDetail(int errorType, String errorMessage, SecurityInfo result) {
            MethodBeat.i(46110);
            if (getActivity() != null) {
                ToastUtils.show(getActivity(), errorMessage);
            }
            MethodBeat.o(46110);
        }
    };
    private ProfileContract.ProfileView wagePresenter;
    private SecurityInfo memberInfo;
    private AccountGroup group;
    private AccountGroup currentGroup;

    @Override
    public int getLayoutId() {
        return R.layout.amd;
    }

    @Override
    @Nullable
    public Activity getHostActivity() {
        MethodBeat.i(46076);
        Activity activity = super.getActivity();
        MethodBeat.o(46076);
        return activity;
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(46075);
        FilePresenter2 filePresenter2 = createGroupPresenter();
        MethodBeat.o(46075);
        return filePresenter2;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(46026);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        // Static reference to this fragment, replaced each time a new instance is created.
        quitCallback = this;
        // On first creation the group id comes from the fragment arguments; after recreation it
        // comes from the value saved in onSaveInstanceState under the same "gid" key.
        if (savedInstanceState == null) {
            gid = getArguments().getString("gid");
        } else {
            gid = savedInstanceState.getString("gid");
        }
        loadGroup(gid);
        MethodBeat.o(46026);
    }

    public void loadGroup(String groupId) {
        MethodBeat.i(46027);
        if (!TextUtils.isEmpty(groupId)) {
            group = YYWCloudOfficeApplication.getInstance().getAccountManager().getGroup(groupId);
            // An id the account manager doesn't know stops here, so the switch row, throttled
            // click and current-group header are not set up for it.
            if (group == null) {
                MethodBeat.o(46027);
                return;
            }
            initGroupViews();
            groupPresenter = new SettingsPresenter2(this);
            groupPresenter.onValue(groupId);
            syncContacts();
        } else {
            ToastUtils.show(getActivity(), getString(R.string.by_));
        }
        Bar.setVisibility(View.GONE);
        ll_switch_group.setVisibility(View.VISIBLE);
        // Taps on the switch row are throttled to one per 500 ms, so a fast double tap opens the
        // group list once; errors from the click stream are dropped by ignoreError.
        com.jakewharton.rxbinding.view.RxView.clicks(ll_switch_group).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> showGroupList(o), OfficeManageFragment::ignoreError);
        // The header shows the account manager's current group, which can differ from the group
        // named by gid that drives the management rows.
        currentGroup = YYWCloudOfficeApplication.getInstance().getAccountManager().getCurrentGroup();
        refreshGroupSwitch();
        showGroupInfo(currentGroup);
        MethodBeat.o(46027);
    }

    private void showGroupList(Void v) {
        MethodBeat.i(46078);
        // The list is opened only when there are at least two groups; with one group the row is
        // hidden after the toast, since there is nothing to switch to.
        if (YYWCloudOfficeApplication.getInstance().getAccountManager().getGroups().size() > 1) {
            MyGroupListActivity.start(getActivity(), tag);
        } else {
            ToastUtils.show(getActivity(), getString(R.string.bxd));
            ll_switch_group.setVisibility(View.GONE);
        }
        MethodBeat.o(46078);
    }

    private void refreshGroupSwitch() {
        MethodBeat.i(46028);
        if (ll_switch_group != null) {
            AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getAccountManager();
            if (manager != null) {
                int count = manager.getGroups().size();
                // Same rule as showGroupList: the switch row is visible only with two or more
                // groups.
                ll_switch_group.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            }
        }
        MethodBeat.o(46028);
    }


    void showGroupInfo(AccountGroup group) {
        MethodBeat.i(46029);
        if (group == null) {
            MethodBeat.o(46029);
            return;
        }
        if (!TextUtils.isEmpty(group.getUrl())) {
            // The signature is built from the raw group URL, so a changed URL gets a new cache
            // entry while the same URL reuses the cached bitmap.
            GlideApp.with(this).asBitmap().load(ImageUrlHelper.getInstance().buildUrl(group.getUrl())).signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.getSignature(group.getUrl()))).diskCacheStrategy(DiskCacheStrategy.DATA).into(groupAvartar);
        }
        setGroupName(group.getName());
        MethodBeat.o(46029);
    }

    private void setGroupName(String groupName) {
        MethodBeat.i(46030);
        this.groupName.setText(groupName);
        MethodBeat.o(46030);

    }

    private void syncContacts() {
        MethodBeat.i(46031);
        if (ContactAuthorityUtil.hasPermission(gid, 32)) {
            ContactChangeDispatcher.getInstance().refreshContacts(gid);
        }
        MethodBeat.o(46031);

    }

    private void initGroupViews() {
        MethodBeat.i(46032);
        ((FilePresenter2) presenter).loadFileDetail();
        UrlUtils.loadImage(logo, group.getUrl());
        tv_company_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_company_name.setText(group.getName());
        tipHelper = new MemberManager(getActivity(), null);
        FallbackCloudService fallbackCloudService = new FallbackCloudService(new DataRepository(getActivity()), new StubDataApi(getActivity()));
        AccountPresenter memberPresenter = new AccountPresenter(memberCallback, fallbackCloudService);
        updateManagerVisibility();
        MethodBeat.o(46032);
    }

    private void updateManagerVisibility() {
        MethodBeat.i(46033);
        // A hidden group always shows managers, recycle and the service entry; otherwise only the
        // service entry can show, and only when gid passes AccountUtil.isValidKey.
        boolean isSecret = group.isHidden();
        boolean isOfficeUser = AccountUtil.isValidKey(gid);
        setViewVisibility(fl_managers, isSecret ? View.VISIBLE : View.GONE);
        setViewVisibility(fl_recycle, isSecret ? View.VISIBLE : View.GONE);
        if (isSecret) {
            setViewVisibility(fl_manager_service, View.VISIBLE);
        } else {
            setViewVisibility(fl_manager_service, isOfficeUser ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(46033);
    }

    private void setViewVisibility(View view, int visibility) {
        MethodBeat.i(46034);
        if (view == null) {
            MethodBeat.o(46034);
            return;
        }
        view.setVisibility(visibility);
        // The parent is invalidated as well so its drawing matches the child's new visibility.
        if (view.getParent() != null) {
            ((View) view.getParent()).invalidate();
        }
        MethodBeat.o(46034);
    }


    public void onEventMainThread(OwnerInfo ownerInfo) {
        MethodBeat.i(46035);
        if (ownerInfo != null) {
            // The group is fetched again by gid so the visibility rules use the account manager's
            // latest flags rather than the copy held since loadGroup.
            group = YYWCloudOfficeApplication.getInstance().getAccountManager().getGroup(gid);
            updateManagerVisibility();
            if (groupPresenter != null) {
                groupPresenter.onValue(gid);
            }
        }
        MethodBeat.o(46035);

    }

    /**
     * 联系人权限修改
     */
    public void onEventMainThread(ContactSaveEvent event) {
        MethodBeat.i(46036);
        if (event != null) {
            if (event.contact != null && ((ContactAuthorityResponse) event.contact).authority != null) {
                String eventGid = ((ContactAuthorityResponse) event.contact).authority.getGid();
                String uid = ((ContactAuthorityResponse) event.contact).authority.getUserId();
                // Only a change for this group and the signed-in user refreshes the rows; gid is
                // compared ignoring case, and a null user id in the event would throw here.
                if (!TextUtils.isEmpty(eventGid) && eventGid.equalsIgnoreCase(gid) && uid.equals(YYWCloudOfficeApplication.getInstance().getAccountManager().getUserId())) {
                    group = YYWCloudOfficeApplication.getInstance().getAccountManager().getGroup(gid);
                    updateManagerVisibility();
                    if (groupPresenter != null) {
                        groupPresenter.onValue(gid);
                    }
                }
            }
            Logger.log("devuser", "管理员权限变化");
        }
        MethodBeat.o(46036);
    }

    @Override
    public void onLoadingStart() {
    }

    /**
     * 联系人信息更改
     */
    public void onEventMainThread(ContactInfoEvent event) {
        MethodBeat.i(46037);
        if (group != null && event != null) {
            String userId = YYWCloudOfficeApplication.getInstance().getAccountManager().getUserId();
            if (group.getGid().equals(event.getContact().getContact().getGid()) && userId.equals(event.getContact().getContact().getUserId()) && event.isActive()) {
                currentGroup = YYWCloudOfficeApplication.getInstance().getAccountManager().getCurrentGroup();
                Logger.log(tag, "联系人改变的推送消息");
                // The flag is read but no branch acts on it, so this handler only refreshes
                // currentGroup.
                if (event.getFlag() != 2 && event.getFlag() != 1) {
                    event.getFlag();
                }
            }
        }
        MethodBeat.o(46037);
    }

    public void onEventMainThread(ToggleEvent event) {
        // Each toggle flips the flag, so two toggles in a row restore the old value; showOwnerInfo
        // later sets it directly from the role.
        isAdmin = !isAdmin;
    }

    public void onEventMainThread(ClearEvent event) {
        MethodBeat.i(46038);
        // Does nothing if no group has been loaded yet, because group is still null.
        if (group != null && group.isHidden()) {
            groupPresenter.onValue(gid);
        }
        MethodBeat.o(46038);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(46039);
        // Keeps gid so onActivityCreated can restore the same group after recreation.
        outState.putString("gid", gid);
        super.onSaveInstanceState(outState);
        MethodBeat.o(46039);

    }

    @OnClick(R.id.service)
    public void onCustomnerServiceClick() {
        MethodBeat.i(46040);
        CustomServiceActivity.start(getActivity());
        MethodBeat.o(46040);
    }

    @OnClick(R.id.manager_service)
    public void onServiceClick() {
        MethodBeat.i(46041);
        ServiceManagerActivity.start(getActivity(), isAdmin, gid);
        MethodBeat.o(46041);
    }


    @OnClick(R.id.statistics_body_view)
    public void onStatisticsClick() {
        MethodBeat.i(46042);
        StatisticsActivity.start(getActivity());
        MethodBeat.o(46042);
    }

    @OnClick(R.id.my_body_view)
    public void onInfoClick() {
        MethodBeat.i(46043);
        // The info screen needs the size, directory and state from the owner info, so taps before
        // the first successful load do nothing.
        if (ownerInfo == null) {
            MethodBeat.o(46043);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(46043);
            return;
        }

        OrganizeInfoActivity.start(getActivity(), gid, ownerInfo.getSize(), ownerInfo.getDir(), ownerInfo.getState(), false);
        MethodBeat.o(46043);
    }

    @OnClick(R.id.help_body_view)
    public void onManagersClick() {
        MethodBeat.i(46044);
        PowerManagerListActivity.start(getActivity(), gid);
        MethodBeat.o(46044);
    }

    @OnClick(R.id.other_body_view)
    public void onRecycleClick() {
        MethodBeat.i(46045);
        RecycleManagerActivity.start(getActivity(), gid);
        MethodBeat.o(46045);
    }

    @OnClick(R.id.coupon_body_view)
    public void onCouponClick() {
        MethodBeat.i(46046);
        CouponManageActivity.start(getActivity(), (String) null);
        MethodBeat.o(46046);
    }

    @OnClick(R.id.wage_body_view)
    public void onWageClick() {
        MethodBeat.i(46047);
        openWageManager();
        MethodBeat.o(46047);
    }

    private void openWageManager() {
        MethodBeat.i(46048);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(46048);
            return;
        }
        // wagePresenter is set only through attachView on memberCallback; if that never ran, this
        // call throws.
        wagePresenter.showLoading();
        MethodBeat.o(46048);
    }


    @OnClick(R.id.exit_company)
    public void onExitCompany() {
        MethodBeat.i(46049);
        onQuitCompany();
        MethodBeat.o(46049);
    }

    private void onQuitCompany() {
        MethodBeat.i(46050);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getString(R.string.b1p));
            MethodBeat.o(46050);
            return;
        }
        // The password comes from the application's account manager; an empty password means a
        // plain confirm dialog, and any other value goes through the password dialog.
        if (!isActivityFinishing()) {
            String password = ((YYWCloudOfficeApplication) getActivity().getApplication()).getAccountManager().getGestureLock();
            if (TextUtils.isEmpty(password)) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(getString(R.string.b1h, group.getName()))
                        .setPositiveButton(R.string.c0_, this::onQuitConfirmed)
                        .setNegativeButton(R.string.a6l, null).create().show();
                MethodBeat.o(46050);
                return;
            }
            showQuitDialog();
        }
        MethodBeat.o(46050);
    }

    /**
     * Called from the confirm dialog when the password is empty; the network is checked again
     * because it can drop while the dialog is open.
     */
    private void onQuitConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(46077);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getString(R.string.b1p));
            MethodBeat.o(46077);
            return;
        }
        // A null password is passed because this path has no password to confirm.
        groupPresenter.onPair(gid, null);
        MethodBeat.o(46077);
    }

    private void showQuitDialog() {
        MethodBeat.i(46051);
        QuitOrganizationDialog dialog = QuitOrganizationDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getActivity().getSupportFragmentManager(), "QuitOrganizationDialog");
        MethodBeat.o(46051);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Re-inflates this page after a theme switch, so its views take the activity's new theme.
     */
    public void refreshTheme() {
        if (isAdded() && getFragmentManager() != null) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.theme_body_view)
    public void switchTheme() {
        MethodBeat.i(46052);
        ThemeSwitchActivity.start(getActivity());
        MethodBeat.o(46052);
    }

    /**
     * A detached fragment counts as finishing, so callers never touch a null activity.
     */
    public boolean isActivityFinishing() {
        MethodBeat.i(46053);
        if (getActivity() == null) {
            MethodBeat.o(46053);
            return true;
        }
        boolean finishing = getActivity().isFinishing();
        MethodBeat.o(46053);
        return finishing;
    }

    /**
     * Displays a loading dialog
     */
    public void showLoading() {
        MethodBeat.i(46054);
        // Created once and reused; it can be cancelled by back or by a touch outside it.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
            loadDialog.setCanceledOnTouchOutside(true);
            loadDialog.setCancelable(true);
        }

        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        MethodBeat.o(46054);
    }

    /**
     * Hides the loading dialog
     */
    public void hideLoading() {
        MethodBeat.i(46055);
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(46055);
    }


    @Override
    public void onError(Exception exception) {
        MethodBeat.i(46056);
        hideLoading();
        if (exception instanceof IOException) {
            // On a network error a hidden group only gets a toast; otherwise cached owner info is
            // shown when it belongs to this gid.
            if (group.isHidden()) {
                ToastUtils.show(getActivity(), R.string.bt_);
            } else {
                FileInfo info = ThemeHelper.getMeInfo();
                if (gid.equals(info.getTitle())) {
                    showOwnerInfo(info);
                } else {
                    ToastUtils.show(getActivity(), R.string.bt_);
                }
            }
        } else if (exception instanceof JSONException) {
            ToastUtils.show(getActivity(), R.string.c26);
        }
        MethodBeat.o(46056);
    }

    private void showOwnerInfo(FileInfo info) {
        MethodBeat.i(46057);
        this.ownerInfo = info;
        tv_company_owner.setText(getString(R.string.c23, info.getAuthor(), info.getDir()));
        // A manager of the current organization is an admin; this value is passed to
        // ServiceManagerActivity.
        isAdmin = YYWCloudOfficeApplication.getInstance().getCurrentAccount().getCurrentGroup().isManager();
        MethodBeat.o(46057);
    }

    @Override
    public void onLoaded(FileInfo fileInfo) {
        MethodBeat.i(46058);
        // Loading is left as it is when the activity is going away or no data came back.
        if (isActivityFinishing() || fileInfo == null) {
            MethodBeat.o(46058);
            return;
        }

        hideLoading();
        // A successful result is shown and cached through ThemeHelper so onError can show it later
        // when the network fails.
        if (fileInfo.isState()) {
            showOwnerInfo(fileInfo);
            ThemeHelper.saveMeInfo(fileInfo);
        } else {
            ToastUtils.showError(getActivity(), fileInfo.getCode(), fileInfo.getMessage());
        }
        MethodBeat.o(46058);
    }

    @Override
    public void onDownloadDone(StorageUsage usage) {

    }

    /**
     * 退出企业操作确认返回
     */
    @Override
    public void onSaved(CheckableFileInfo result) {
        MethodBeat.i(46059);
        hideLoading();
        // On success an account switch event is posted with the group just left. Code 80004 opens
        // the password dialog again so the user can retry.
        if (result.isState()) {
            ToastUtils.show(getActivity(), getString(R.string.c8v));
            AccountSwitchEvent.post(true, group);
        } else if (80004 == result.getCode()) {
            showQuitDialog();
        } else {
            ToastUtils.showError(getActivity(), result.getCode(), result.getMessage());
        }
        MethodBeat.o(46059);
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    public void onDetailLoadFailed(CountResponse count) {

    }

    @Override
    public void onCardInfoLoaded(ResultHolder<CloudCardInfoProvider> result, CloudCardInfoProvider data) {

    }

    @Override
    public void onDownloadStart(StorageUsage usage) {

    }

    public void onEventMainThread(ResumeEvent event) {
        MethodBeat.i(46060);
        tipHelper.fetchMembers();
        MethodBeat.o(46060);
    }

    public void onEventMainThread(CompanyNameEvent event) {
        MethodBeat.i(46061);
        if (event != null && event.isSuccess()) {
            if (!TextUtils.isEmpty(gid) && gid.equals(event.getGid())) {
                tv_company_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_company_name.setText(event.getName());
            }
            // currentGroup is set in loadGroup and may be null if the account manager had no
            // current group, so it is checked first.
            if (currentGroup != null && !TextUtils.isEmpty(currentGroup.getGid()) && currentGroup.getGid().equals(event.getGid())) {
                setGroupName(event.getName());
            }
        }
        MethodBeat.o(46061);
    }

    public void onEventMainThread(AvatarEvent event) {
        MethodBeat.i(46062);
        if (event != null && event.isSuccess()) {
            if (!TextUtils.isEmpty(gid) && gid.equals(event.getGid())) {
                UrlUtils.loadImage(logo, event.getAvatarUrl());
            }
            if (currentGroup != null && !TextUtils.isEmpty(currentGroup.getGid()) && currentGroup.getGid().equals(event.getGid())) {
                UrlUtils.loadImage(groupAvartar, event.getAvatarUrl());
            }
        }
        MethodBeat.o(46062);
    }

    public void onEventMainThread(AccountSwitchEvent event) {
        MethodBeat.i(46063);
        refreshGroupSwitch();
        MethodBeat.o(46063);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(46064);
        ((FilePresenter2) presenter).loadFileList();
        MethodBeat.o(46064);
    }

    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(46065);
        if (event.getAccount() != null) {
            // gid is updated before loading, so saved state and later handlers use the new
            // account's group.
            gid = event.getAccount().getAccountName();
            loadGroup(event.getAccount().getAccountName());
        }
        MethodBeat.o(46065);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(46066);
        super.onDestroy();
        // Unregisters from the same bus that onActivityCreated registered on, so events stop after
        // destroy.
        EventBus.getDefault().unregister(this);
        if (wagePresenter != null) {
            wagePresenter.destroy();
        }
        MethodBeat.o(46066);
    }

    private TextCallback groupPresenter;

    protected FilePresenter2 createGroupPresenter() {
        MethodBeat.i(46067);
        FilePresenter2 group3Presenter = new FilePresenter2();
        MethodBeat.o(46067);
        return group3Presenter;
    }

    private MemberManager tipHelper;

    @Override
    public void onPasswordConfirmed(String pwd) {
        MethodBeat.i(46068);
        // Quitting with the password typed in QuitOrganizationDialog; the result arrives in
        // onSaved.
        groupPresenter.onPair(gid, pwd);
        MethodBeat.o(46068);
    }

    @Override
    public void onErrorMessage(String msg) {
        MethodBeat.i(46069);
        ToastUtils.show(getActivity(), msg);
        MethodBeat.o(46069);
    }

    @Override
    public Activity getContainerActivity() {
        return getActivity();
    }

    @Override
    public Context getViewContext() {
        MethodBeat.i(46070);
        Context context = getActivity();
        MethodBeat.o(46070);
        return context;
    }

    @Override
    public void onDetailLoaded(CountResponse countResult) {
        MethodBeat.i(46071);
        // The wage entry shows only when the count is positive; zero or less hides it.
        setViewVisibility(wage_manager, countResult.getCount() > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(46071);
    }

    @Override
    public void onResultLoaded(ResultHolder<ResultLoader> result, ResultLoader data) {
        MethodBeat.i(46072);
        hideLoading();
        MethodBeat.o(46072);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(46073);
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the key-setup screen started with request code 1005 opens
        // the payslip dialog; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            PaySlipFragment.newInstance().show(getActivity().getFragmentManager(), "dialog");
        }
        MethodBeat.o(46073);
    }

    public void onEventMainThread(ContactGroupSelectedEvent event) {
        MethodBeat.i(46074);
        if (event != null && !TextUtils.isEmpty(event.getUserName()) && ownerInfo != null) {
            // Uses the directory from the last owner info; an event that comes before the first
            // load is ignored because ownerInfo is null.
            tv_company_owner.setText(getString(R.string.c23, event.getUserName(), ownerInfo.getDir()));
        }
        MethodBeat.o(46074);
    }

    /**
     * Errors from the switch-row click stream are swallowed so the subscription is not torn down.
     */
    private static void ignoreError(Throwable throwable) {
    }
}
