package com.melverel.cloudoffice.UI.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendMainActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMCustomerActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicListActivity;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.CRMDynamicHub;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.CRMDynamicListener;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.CRMDynamicRegistry;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.CRM.event.BoolStringEvent;
import com.melverel.cloudoffice.UI.CRM.event.DetailResult;
import com.melverel.cloudoffice.UI.CRM.event.EmptyEvent;
import com.melverel.cloudoffice.UI.CRM.feed.FeedApi;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SettingActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.LogoutEvent;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.event.FileEntryInfo;
import com.melverel.cloudoffice.UI.File.listener.FileCallback;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.Activity.AttendPunchActivity;
import com.melverel.cloudoffice.UI.Me.Activity.InviteActivity;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.Activity.MyGroupListActivity;
import com.melverel.cloudoffice.UI.Me.Activity.OfficeManageActivity;
import com.melverel.cloudoffice.UI.Me.Activity.StatisticsActivity;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Me.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Me.event.HolderEvent;
import com.melverel.cloudoffice.UI.Me.request3.StatusLoader;
import com.melverel.cloudoffice.UI.Me.view2.AppView;
import com.melverel.cloudoffice.UI.Message.event2.AttendOpenEvent;
import com.melverel.cloudoffice.UI.News.Activity.NewsMainActivity;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.app.adapter.AppAdapter;
import com.melverel.cloudoffice.UI.app.event.AppListResponse;
import com.melverel.cloudoffice.UI.app.model.AppModel;
import com.melverel.cloudoffice.UI.circle.activity.PostMainActivity;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStoreImpl;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.event.ResetEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.event.ContactInfoEvent;
import com.melverel.cloudoffice.event.GroupForbidHandler;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.zbar.lib.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

public class AppFragment extends BaseBackFragment implements CRMDynamicListener, FileCallback,
        AppView, MainNavigationBar.NavigationListener,
        SwipeRefreshLayout.OnRefreshListener {

    private FeedApi crmManager;
    private FilePresenter fileManager;
    private CRMDynamicRegistry crmDynamicManager;

    @BindView(R.id.tv_back_office_manager)
    TextView tv_back_office_manager;

    @BindView(R.id.title)
    View title;

    @BindView(R.id.ll_switch_group)
    View ll_switch_group;

    @BindView(R.id.iv_group_avatar)
    CircleImageView groupAvartar;
    @BindView(R.id.tv_group_name)
    TextView groupName;

    @BindView(R.id.error_text)
    View errorText;

    @BindView(R.id.app_listview)
    ListView appListView;

    @BindView(R.id.loading_layout)
    View loadingLayout;
    private AppAdapter adapter;
    private StatusLoader statusLoader;
    private boolean dynamicVisible = false;

    @BindView(R.id.app_fragment_header_bg)
    View app_fragment_header_bg;

    private AccountManager2.AccountGroup currentGroup;

    /**
     * Tapping the error text retries only when the network is up; otherwise a toast is shown and
     * the error stays.
     */
    @OnClick(R.id.error_text)
    public void onErrorTextClick() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        showLoading();
        refreshAppList();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Registration on the bus comes first so events posted during the loads below are not
        // missed; onDestroyView unregisters it.
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        crmManager = new FeedApi(getActivity());
        fileManager = new FilePresenter();
        fileManager.attachView(this);

        statusLoader = new StatusLoader(getActivity());
        adapter = new AppAdapter(getActivity());
        appListView.setAdapter(adapter);
        // currentGroup is taken before the first load and before the header is drawn, since both
        // depend on it.
        currentGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
        // The first load passes true and later refreshes pass false; onActivityCreated and the
        // AccountEvent handler use true.
        statusLoader.loadData(this, true);
        updateGroupHeader(currentGroup);
        updateSwitchGroupVisibility();
        initCrmManager();
        bindListeners();
        title.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    void bindListeners() {
        // Clicks are throttled to one per 500 ms so repeated taps open only one screen.
        com.jakewharton.rxbinding.view.RxView.clicks(tv_back_office_manager).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::openOfficeManage);

        // Errors from the switch-group click stream go to onError, which ignores them, so the
        // subscription is not ended by an exception.
        com.jakewharton.rxbinding.view.RxView.clicks(ll_switch_group).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onSwitchGroupClick, AppFragment::onError);

        appListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Taps within 500 ms of the previous one are dropped, so one item cannot open its
                // screen twice.
                if (DisplayUtil.isFastClick(500)) {
                    return;
                }

                AppModel app = (AppModel) parent.getItemAtPosition(position);
                // The group is read again on each tap rather than taken from currentGroup, because
                // the user may have switched groups since the fragment was created.
                AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
                // the cases are the app type codes of AppModel
                switch (app.getType()) {
                    case 0:
                        // Case 0 and case 1 return when there is no current group, since both
                        // call accountGroup.getName().
                        if (accountGroup == null) {
                            return;
                        }
                        // The dynamic model is cached for the list screen only when it has unread
                        // feed or mention counts, e.g. 2 feeds plus 1 mention gives 3 and is
                        // cached, while 0 plus 0 is not.
                        if (app.getDynamicModel()!=null) {
                            if (app.getDynamicModel().getFeedCount() + app.getDynamicModel().getAtCount() > 0) {
                                MemoryCache.getInstance().put("dynamic_at_item", app.getDynamicModel());
                            }
                        }
                        DynamicListActivity.start(getActivity(), accountGroup.getName(),true);

                        // The feed count is zeroed after the list is opened and sent through the
                        // hub, so every listener, this fragment included, redraws without the
                        // badge.
                        if (app.getDynamicModel() != null) {
                            app.getDynamicModel().setFeedCount(0);
                            CRMDynamicHub.getInstance().dispatchEvent(app.getDynamicModel());
                        }
                        adapter.notifyDataSetChanged();
                        onStateChanged();
                        break;
                    case 1:
                        if (accountGroup == null) {
                            return;
                        }
                        FileListActivity.launch(getActivity(), accountGroup.getName());
                        adapter.setCheckedState(false);
                        onStateChanged();
                        break;
                    case 2:
                        AttendPunchActivity.start(getActivity());
                        break;
                    case 11:
                        SettingActivity.launch(getActivity());
                        break;
                    case 12:
                        // Items that need the server check the network first and show a toast
                        // instead of opening a screen that cannot load.
                        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                            return;
                        }
                        CRMCustomerActivity.start(getActivity());
                        break;
                    case 5:
                    case 13:
                        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                            return;
                        }
                        ServiceWebActivity.launch(getActivity(), app.getUrl());
                        break;
                    case 4:
                        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                            return;
                        }
                        // A failure to parse the URL or read its gid falls back to opening the
                        // same URL in the web activity.
                        try {
                            Uri uri = Uri.parse(app.getUrl());
                            String gid = uri.getQueryParameter("gid");
                            PostMainActivity.start(getActivity(), gid);
                        } catch (Exception e) {
                            Logger.error(e);
                            ServiceWebActivity.launch(getActivity(), app.getUrl());
                        }
                        break;
                    case 8:
                        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                            return;
                        }
                        NewsMainActivity.startNewsMain(getActivity(), null);
                        break;
                    case 7:
                        CaptureActivity.startScan(getActivity());

                        break;
                    case 10:
                        OfficeManageActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                        break;

                    case 9:
                        StatisticsActivity.start(getActivity());
                        break;
                    case 14:
                        AttendMainActivity.start(getActivity(),YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                        break;

                    default:

                        break;
                }
            }
        });
    }

    private void onSwitchGroupClick(Void aVoid) {
        // The group list opens only when there is more than one group; otherwise a toast is shown
        // and the switch control is hidden, as updateSwitchGroupVisibility would do.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size() > 1) {
            MyGroupListActivity.start(getActivity(), "AppFragment");
        } else {
            ToastUtils.show(getActivity(), getString(R.string.bxd));
            ll_switch_group.setVisibility(View.GONE);
        }
    }

    /**
     * The switch control is shown only for users in more than one group; a null view or user
     * leaves it unchanged.
     */
    private void updateSwitchGroupVisibility() {
        if (ll_switch_group != null) {
            AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (user != null) {
                int groupSize = user.getGroups().size();
                ll_switch_group.setVisibility(groupSize > 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    private static void onError(Throwable throwable) {

    }

    /**
     * A null group leaves the header as it is. The avatar is loaded only for a non-empty URL, and
     * the resolved URL is used as the cache signature so a changed URL loads again instead of
     * reusing the cached bitmap.
     */
    void updateGroupHeader(AccountManager2.AccountGroup group) {
        if(group==null){
            return;
        }
        if (!TextUtils.isEmpty(group.getUrl())) {
            GlideApp.with(this)
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().resolve(group.getUrl()))
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(group.getUrl())))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(groupAvartar);
        }
        setGroupName(group.getTitle());
    }

    public void onEventMainThread(BoolStringEvent event) {
        refreshAppList();
    }

    public void onEventMainThread(EmptyEvent event) {
        refreshAppList();
    }

    public void onEventMainThread(AttendOpenEvent event) {
        refreshAppList();
    }

    public void onEventMainThread(ResetEvent event) {
    }

    public void onEventMainThread(AccountSwitchEvent event) {
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        if (event == null || event.getAccount() == null || TextUtils.isEmpty(event.getAccount().getName())) {
            return;
        }
        // With no pinned group left, every screen is closed and the user is routed to pending
        // invitations if any details exist, otherwise to joining a group; the fragment's own
        // activity is finished too.
        if (user.countPinnedGroups() == 0) {
            AppManager.getInstance().finishAllActivities();
            if (user.getDetails().size() > 0) {
                InviteActivity.startAll(getActivity(), user.drainDetails());
            } else {
                startActivity(new Intent(getActivity(), JoinGroupActivity.class));
            }
        } else {
            // Only an inactive switch on the same account sends the user back to the first main
            // tab; in either case the header and the switch control are updated through a new
            // AccountEvent.
            if (!event.getActive() && event.isSameAccount()) {
                MainActivity.startWithTab(getActivity(), 0);
            }
            updateSwitchGroupVisibility();
            EventBus.getDefault().post(new AccountEvent("AppFragment", user.getCurrentGroup()));
        }

    }

    public void onEventMainThread(GroupForbidHandler event) {
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (event != null && user != null) {
            // Same exit path as an account switch: no pinned groups means all activities close and
            // the user goes to invitations or to joining a group.
            if (user.countPinnedGroups() == 0) {
                AppManager.getInstance().finishAllActivities();
                if (user.getDetails().size() > 0) {
                    InviteActivity.startAll(getActivity(), user.drainDetails());
                } else {
                    startActivity(new Intent(getActivity(), JoinGroupActivity.class));
                }
            } else {
                // The main screen is reset to tab 0 only when the forbidden group is the current
                // one.
                if (event.isForbidden() && event.isCurrent()) {
                    MainActivity.startWithTab(getActivity(), 0);
                }
                updateSwitchGroupVisibility();
            }
        }
    }

    public void onEventMainThread(InviteAcceptEvent event) {
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
            return;
        }
        if (event != null && event.getUser() != null) {
            AccountManager2.AccountGroup group = event.getUser();
            EventBus.getDefault().post(new AccountEvent("AppFragment", group));
            updateSwitchGroupVisibility();
            if (group.isHidden()) {
                ToastUtils.showResString(getActivity(), R.string.aq1);
            } else {
                ToastUtils.show(getActivity(), getString(R.string.bhx));
            }
        }
    }

    /**
     * Order matters: currentGroup is replaced before the header is redrawn, a ClearEvent goes out
     * before the adapter refresh, and the login is saved last so it holds the newly chosen group.
     */
    public void onEventMainThread(AccountEvent event){
        currentGroup=event.getAccount();
        ClearEvent clearEvent = new ClearEvent();
        EventBus.getDefault().post(clearEvent);
        updateGroupHeader(currentGroup);
        adapter.refresh();
        onStateChanged();
        // statusLoader is null until onActivityCreated runs; a switch posted earlier skips the
        // reload.
        if (statusLoader != null) {
            showLoading();
            statusLoader.loadData(this,true);
        }
        AccountStoreImpl.saveLogin(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUser());
    }

    public void onEventMainThread(AvatarEvent event) {
        // Events that arrive with no current group set are ignored.
        if (event != null && event.isValid() && currentGroup != null && !TextUtils.isEmpty(currentGroup.getName()) && currentGroup.getName().equals(event.getGid())) {
            UrlUtils.loadImage(groupAvartar, event.getAvatarUrl());
        }
    }

    public void onEventMainThread(CompanyNameEvent event) {
        if (event != null && event.isValid() && currentGroup != null && !TextUtils.isEmpty(currentGroup.getName()) && currentGroup.getName().equals(event.getGid())) {
            setGroupName(event.getName());
        }
    }

    public void onEventMainThread(ContactInfoEvent event) {

        if (currentGroup != null && event != null) {

            String userName = YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName();
            // Acts only when the event matches both the current group and the signed-in account,
            // and is active.
            if (currentGroup.getName().equals(event.getName()) && userName.equals(event.getAvatar())) {
                if (!event.isActive()) {
                    return;
                }
                currentGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
                switch (event.getFlag()) {
                    case 2:
                        break;
                    case 1:
                        break;
                }
            }
        }
    }

    public void onEventMainThread(HolderEvent event) {
        refreshAppList();
    }

    public void onEventMainThread(ToggleEvent event) {
        refreshAppList();
    }

    public void onEventMainThread(LogoutEvent event) {
        refreshAppList();
    }

    public void onEventMainThread(DetailResult event) {
        // The result sets whether dynamics are shown and passes the detail on through the shared
        // hub, so this fragment hears it in onDynamicEvent.
        dynamicVisible = event.isSuccess();
        syncCrmDynamic(event.getDetail());
    }

    public void onEventMainThread(FileEntryInfo event) {
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // Only updates for the current group change the checked state; event.getName() must not be
        // null when the user is present.
        if (event != null && user != null && event.getName().equals(user.getCurrentGid())) {
            adapter.setCheckedState(event.isTypeOne());
            onStateChanged();
        }
    }

    /**
     * Skipped when the fragment is detached or offline; offline shows a toast and leaves the list
     * unchanged.
     */
    public void refreshAppList() {
        if (getActivity() == null) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        if (statusLoader != null) {
            statusLoader.loadData(this, false);
        }
    }

    @Override
    public void initData() {
        if(getActivity()!=null){
            tv_back_office_manager.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener and unregistering the bus here stops events from reaching a
        // fragment whose views are gone; crmDynamicManager is set in onActivityCreated, so this
        // assumes it ran.
        crmDynamicManager.removeListener(this);
        EventBus.getDefault().unregister(this);
        if (fileManager != null) {
            fileManager.detachView(this);
        }
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        refreshAppList();
    }

    private void syncCrmDynamic(DynamicAtModel info) {
        crmDynamicManager.dispatchEvent(info);
    }

    private void initCrmManager() {
        crmDynamicManager = CRMDynamicHub.getInstance();
        crmDynamicManager.addListener(this);
    }

    @Override
    public void onDynamicEvent(DynamicAtModel event) {
        adapter.setDynamicInfo(event);
        onStateChanged();
    }

    @Override
    public void onNavigationItemSelected(MainNavigationBar.NavigationItem item, int index) {

    }

    @Override
    public void onNavigationItemUnselected(MainNavigationBar.NavigationItem item, int index) {

    }

    @Override
    public void onNavigationItemReselected(MainNavigationBar.NavigationItem item, int index) {
        refreshAppList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.i8;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    private void onStateChanged() {

    }

    private void setGroupName(String name) {
        groupName.setText(name);
    }

    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showApps(AppListResponse response) {
        // A response that arrives after the activity starts finishing is dropped so no views are
        // touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        adapter.setApps(response.getApps());
        onStateChanged();
        // Feed counts are requested only after a successful list load, because the dynamic badge
        // belongs to a listed app.
        if (response.isSuccess()) {
            crmManager.loadDynamicTasks();
        }

        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user != null) {
            updateGroupHeader(user.getCurrentGroup());
        }
        loadingLayout.setVisibility(View.GONE);
        // The loading view is always hidden; the error text, which retries on tap, shows only when
        // the load failed.
        errorText.setVisibility(response.isSuccess() ? View.GONE : View.VISIBLE);


    }

    public void showLoading(){
        errorText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back_button)
    public void gotoBack(){
        OfficeManageActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
    }

    private void openOfficeManage(Void aVoid) {
        OfficeManageActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
    }
}
