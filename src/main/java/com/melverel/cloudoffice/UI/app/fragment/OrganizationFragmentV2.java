package com.melverel.cloudoffice.UI.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseBackFragment;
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
import com.melverel.cloudoffice.UI.app.activity.DiskCoverChangeActivity;
import com.melverel.cloudoffice.UI.app.adapter.OrganizationAdapter;
import com.melverel.cloudoffice.UI.app.event.AppListResponse;
import com.melverel.cloudoffice.UI.app.event.AppKeywordEvent;
import com.melverel.cloudoffice.UI.app.model.AppModel;
import com.melverel.cloudoffice.UI.circle.activity.PostMainActivity;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStoreImpl;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ResetEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.event.ContactInfoEvent;
import com.melverel.cloudoffice.event.GroupForbidHandler;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.zbar.lib.CaptureActivity;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrganizationFragmentV2 extends BaseBackFragment implements CRMDynamicListener, FileCallback, AppView, MainNavigationBar.NavigationListener, SwipeRefreshLayout.OnRefreshListener {

    private String currentUserCode = "";
    private OrganizationAdapter adapter;
    private StatusLoader statusLoader;
    private AccountManager2.AccountGroup currentGroup;
    private List<AppModel> apps;
    private CloudContact contact;
    private FeedApi feedApi;
    @BindView(R.id.tv_group_name)
    TextView groupName;
    @BindView(R.id.iv_group_avatar)
    CircleImageView groupAvartar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.error_text)
    View errorText;
    @BindView(R.id.loading_layout)
    View loadingLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.bg_image_view)
    ImageView mImageViewBg;

    @BindView(R.id.ft_container)
    FrameLayout ft_container;

    @BindView(R.id.ll_switch_group)
    View ll_switch_group;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @OnClick(R.id.error_text)
    public void onErrorTextClick() {
        // A retry without a network only shows a toast, leaving the error view in place.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // The error view is swapped for the spinner before loading, so it cannot be tapped again
        // while a load is running.
        showLoadingState();
        loadStatus();
    }

    private boolean detailSuccess = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        int statusBarHeight = DisplayUtil.getStatusBarHeight(getActivity());
        // The header takes 61.8% of the screen height, less the status bar, plus the h4 dimension.
        // For example, a 2000 px screen with a 60 px status bar gives 1236 − 60 = 1176 px, plus
        // h4.
        int realHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.618f - statusBarHeight) + getResources().getDimensionPixelSize(R.dimen.h4);
        ViewGroup.LayoutParams layoutParams = ft_container.getLayoutParams();
        layoutParams.height = realHeight;
        ft_container.setLayoutParams(layoutParams);

        feedApi = new FeedApi(getActivity());
        filePresenter = new FilePresenter();
        filePresenter.attachView(this);
        initViews();
        initCrmHub();
        currentUserCode = YYWCloudOfficeApplication.getInstance().getCurrentGid();
        currentGroup = YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup();
        adapter = new OrganizationAdapter(getActivity());
        // The apps are laid out four to a row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView.setAdapter(adapter);
        statusLoader = new StatusLoader(getActivity());
        statusLoader.loadData(this, true);
        RxUtils.bindThrottledClick(mImageViewBg, this::onBackgroundClick);
        adapter.setOnItemClickListener(new OrganizationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps within 500 ms of the previous one are dropped, so a double tap cannot
                // launch the same screen twice.
                if (DisplayUtil.isFastClick(500L)) {
                    return;
                }
                // Positions index into apps because showApps hands this same list to the
                // adapter. Any change that filters or reorders items inside the adapter would open
                // the wrong app.
                AppModel appModel = apps.get(position);

                AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup();
                switch (appModel.getType()) {
                    case 0:
                        // This type needs the current group's gid, so with no current group the
                        // tap is ignored.
                        if (group == null) {
                            return;
                        }
                        // The dynamic model is cached for the list screen only when there is
                        // something unread, meaning the feed and @ counts add up to more than
                        // zero.
                        if (appModel.getDynamicModel() != null && appModel.getDynamicModel().getFeedCount() + appModel.getDynamicModel().getAtCount() > 0) {
                            MemoryCache.getInstance().put("dynamic_at_item", appModel.getDynamicModel());
                        }
                        DynamicListActivity.start(getActivity(), group.getGid());

                        // After launching, the feed count is cleared and sent through the hub.
                        // Every registered listener sees it, this fragment included through
                        // onDynamicEvent, so the badge is updated in one place.
                        if (appModel.getDynamicModel() != null) {
                            appModel.getDynamicModel().setFeedCount(0);
                            CRMDynamicHub.getInstance().dispatchEvent(appModel.getDynamicModel());
                        }
                        adapter.notifyDataSetChanged();
                        refreshAdapter();
                        break;
                    case 1:
                        //进入文件
                        if (group == null) {
                            return;
                        }
                        FileListActivity.launch(getActivity(), group.getGid());
                        adapter.setFirstItemChecked(false);
                        refreshAdapter();
                        break;
                    case 2:
                        //进入考勤
                        AttendPunchActivity.start(getActivity());
                        break;

                    // Types 5 and 13 both open the app's URL in the web page and need a network
                    // connection.
                    case 5:
                    case 13:
                        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                            return;
                        }
                        ServiceWebActivity.launch(getActivity(), appModel.getUrl());
                        break;
                    case 7:
                        CaptureActivity.startScan(getActivity());
                        break;
                    case 11:
                        SettingActivity.launch(getActivity());
                        break;
                    case 9:
                        StatisticsActivity.start(getActivity());
                        break;
                    case 10:
                        OfficeManageActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentGid());
                        break;
                    case 4:
                        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                            return;
                        }
                        // The gid is read from the URL's query. Any exception, such as Uri.parse
                        // on a null URL or getQueryParameter on an opaque URI, falls back to
                        // opening the URL as a web page.
                        try {
                            Uri uri = Uri.parse(appModel.getUrl());
                            String gid = uri.getQueryParameter("gid");
                            PostMainActivity.start(getActivity(), gid);
                        } catch (Exception e) {
                            Logger.error(e);
                            ServiceWebActivity.launch(getActivity(), appModel.getUrl());
                        }
                        break;
                    case 8:
                        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                            return;
                        }
                        NewsMainActivity.startNewsMain(getActivity(), null);
                        break;

                    case 12:
                        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                            return;
                        }
                        CRMCustomerActivity.start(getActivity());
                        break;
                    case 14:

                        AttendMainActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentGid());
                        break;
                }
            }
        });

        refreshUserInfo();

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfficeManageActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentGid());
            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(ll_switch_group).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onSwitchGroupClick, OrganizationFragmentV2::logError);
        showGroupInfo(currentGroup);
        updateSwitchGroupVisibility();
    }

    private void onBackgroundClick(Void aVoid) {
        openDiskCoverIfNeeded();
    }

    private void onSwitchGroupClick(Void aVoid) {
        // Switching only makes sense with more than one group. If the count has dropped to one,
        // the entry hides itself.
        if (YYWCloudOfficeApplication.getInstance().getAccount().getGroups().size() > 1) {
            MyGroupListActivity.start(getActivity(), "OrganizationFragmentV2");
        } else {
            ToastUtils.show(getActivity(), getString(R.string.bxd));
            ll_switch_group.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNavigationReselected(MainNavigationBar.NavigationItem navigationItem, int i) {

    }

    @Override
    public void onNavigationSelected(MainNavigationBar.NavigationItem navigationItem, int i) {
        loadStatus();
    }

    @Override
    public void onNavigationUnselected(MainNavigationBar.NavigationItem navigationItem, int i) {

    }

    @Override
    public void showApps(AppListResponse response) {
        // The load can finish after the host activity has gone. Touching views or starting
        // requests then would act on a dead screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Type 6 is never shown. The list is rebuilt even when the response failed, so the grid
        // then shows whatever apps the response carries.
        apps = new ArrayList<>();
        for (AppModel model : response.getApps()) {
            if (model.getType() != 6) {
                apps.add(model);
            }
        }
        adapter.setItems(apps);
        refreshAdapter();
        // The feed summary, which drives the badges, is requested only after a successful app
        // list.
        if (response.isSuccess()) {
            feedApi.loadDynamicTasks();
        }
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        if (account != null) {
            showGroupInfo(account.getCurrentGroup());
        }
        // Loading always ends here. The error view appears only on failure, and tapping it retries
        // through onErrorTextClick.
        loadingLayout.setVisibility(View.GONE);
        errorText.setVisibility(response.isSuccess() ? View.GONE : View.VISIBLE);
    }

    private static void logError(Throwable t) {
    }

    private void showLoadingState() {
        errorText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void openDiskCoverIfNeeded() {
        // The cover picker opens only when the current gid passes AccountUtil.isValidKey.
        boolean validUserCode = AccountUtil.isValidKey(currentUserCode);
        Logger.debug("devuser", validUserCode + "");
        if (validUserCode) {
            DiskCoverChangeActivity.start(getActivity());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.to;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void initData() {

    }

    private void initViews() {
    }

    public void refreshUserInfo() {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        contact = CloudContactHelper.getInstance().findOrFetchContact(currentUserCode, account.getAccountName());
        String avatarUrl;
        if (contact != null) {
            avatarUrl = contact.getFullFaceUrl();
            tvName.setText(contact.getUserName());
        } else {
            avatarUrl = account.getFaceUrl();
            tvName.setText(account.getUserName());
        }
        ImageLoader.load(getActivity(), avatarUrl, ivAvatar);
    }

    /**
     * A null group leaves the previous name and avatar in place.
     */
    void showGroupInfo(AccountManager2.AccountGroup info) {
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getUrl())) {
            // The avatar is cached under a key built from the resolved URL, so a new URL loads a
            // new image instead of the cached one.
            GlideApp.with(this)
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().resolve(info.getUrl()))
                    .signature(new ObjectKey(UrlUtils.resolveUrl(info.getUrl())))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(groupAvartar);
        }
        setGroupName(info.getName());
    }

    private void setGroupName(String name) {
        groupName.setText(name);
    }

    private void refreshAdapter() {
    }

    private void updateSwitchGroupVisibility() {
        // This runs from event handlers as well as setup, so the view and the account may be
        // missing.
        if (ll_switch_group != null) {

            AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
            if (account != null) {
                final int count = account.getGroups().size();
                ll_switch_group.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * This does nothing without an activity or a network. Unlike the initial and account-change
     * loads, which pass true, refreshes pass false.
     */
    public void loadStatus() {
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
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * This mirrors the registrations made in onActivityCreated, so neither the event bus nor the
     * hub keeps calling into a fragment without views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dynamicRegistry.removeListener(this);
        EventBusUtil.unregister(this);
        if (filePresenter != null) {
            filePresenter.detachView(this);
        }
    }

    /**
     * currentUserCode changes only when the event carries a group. currentGroup is replaced anyway
     * and may become null, which showGroupInfo tolerates.
     */
    public void onEventMainThread(AccountEvent event) {
        if (event.getAccount() != null) {
            currentUserCode = event.getAccount().getGid();
            refreshUserInfo();
        }

        currentGroup = event.getAccount();

        ClearEvent clearEvent = new ClearEvent();
        EventBus.getDefault().post(clearEvent);
        showGroupInfo(currentGroup);
        // Old items are cleared and the spinner is shown before the reload, so apps from the
        // previous group never stay visible.
        adapter.clearItems();
        refreshAdapter();
        if (statusLoader != null) {
            showLoadingState();
            statusLoader.loadData(this, true);
        }
        // The account state is saved after every group change.
        AccountStoreImpl.saveLogin(getActivity(), YYWCloudOfficeApplication.getInstance().getAccount());
    }


    public void onEventMainThread(BoolStringEvent event) {
        loadStatus();
    }

    public void onEventMainThread(EmptyEvent event) {
        loadStatus();
    }

    public void onEventMainThread(AttendOpenEvent event) {
        loadStatus();
    }

    public void onEventMainThread(ResetEvent event) {
    }

    public void onEventMainThread(AccountSwitchEvent event) {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        if (account == null) {
            return;
        }
        if (event == null || event.getAccount() == null || TextUtils.isEmpty(event.getAccount().getName())) {
            return;
        }
        // With no pinned groups left, every activity is closed. Pending invitations are shown if
        // there are any, and the join page otherwise.
        if (account.countPinnedGroups() == 0) {
            AppManager.getInstance().finishAllActivities();
            if (account.getDetails().size() > 0) {
                InviteActivity.startAll(getActivity(), account.drainDetails());
            } else {
                startActivity(new Intent(getActivity(), JoinGroupActivity.class));
            }
        } else {
            if (!event.getActive() && event.isSameAccount()) {
                MainActivity.startWithTab(getActivity(), 0);
            }
            updateSwitchGroupVisibility();
            // This fragment also receives this AccountEvent, which reloads its group info and
            // apps.
            EventBus.getDefault().post(new AccountEvent("OrganizationFragmentV2", account.getCurrentGroup()));
        }
    }

    public void onEventMainThread(GroupForbidHandler forbidHandler) {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        if (forbidHandler == null || account == null) {
            return;
        }
        // This follows the same no-pinned-group path as onEventMainThread(AccountSwitchEvent).
        if (account.countPinnedGroups() == 0) {
            AppManager.getInstance().finishAllActivities();
            if (account.getDetails().size() > 0) {
                InviteActivity.startAll(getActivity(), account.drainDetails());
            } else {
                startActivity(new Intent(getActivity(), JoinGroupActivity.class));
            }
        } else {
            // Only losing access to the group that is currently shown sends the user back to the
            // first tab.
            if (forbidHandler.isForbidden() && forbidHandler.isCurrent()) {
                //进入组织首页
                MainActivity.startWithTab(getActivity(), 0);
            }
            updateSwitchGroupVisibility();
        }
    }

    public void onEventMainThread(InviteAcceptEvent event) {
        if (YYWCloudOfficeApplication.getInstance().getAccount() == null) {
            return;
        }
        if (event == null || event.getUser() == null) {
            return;
        }
        AccountManager2.AccountGroup group = event.getUser();
        // Accepting an invite switches to the new group through the same AccountEvent path.
        EventBus.getDefault().post(new AccountEvent("OrganizationFragmentV2", group));
        updateSwitchGroupVisibility();

        if (group.isHidden()) {
            ToastUtils.showResString(getActivity(), R.string.aq1);
        } else {
            ToastUtils.show(getActivity(),  getString(R.string.bhx));
        }
    }

    public void onEventMainThread(AvatarEvent event) {
        // Only updates for the current group apply. Without a current group nothing applies.
        if (event == null || !event.isSuccess() || currentGroup == null
                || TextUtils.isEmpty(currentGroup.getGid())
                || !currentGroup.getGid().equals(event.getGroupName())) {
            return;
        }
        ImageLoader.load(getActivity(), event.getAvatarUrl(), groupAvartar);
    }

    public void onEventMainThread(AppKeywordEvent keywordEvent) {
        if (keywordEvent != null) {
            loadBackground(keywordEvent.getKeyword());
        }
    }

    private void loadBackground(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GlideApp.with(this).load(ImageUrlHelper.getInstance().resolve(url)).into(mImageViewBg);
    }

    public void onEventMainThread(CompanyNameEvent event) {
        // This uses the same current-group match as the avatar update.
        if (event == null || !event.isSuccess() || currentGroup == null
                || TextUtils.isEmpty(currentGroup.getGid())
                || !currentGroup.getGid().equals(event.getGroupName())) {
            return;
        }
        setGroupName(event.getCompanyName());
    }


    public void onEventMainThread(ContactInfoEvent contactInfoEvent) {
        if (currentGroup != null && contactInfoEvent != null) {
            String id = YYWCloudOfficeApplication.getInstance().getAccount().getAccountName();
            // Both the group and the signed-in account must match before currentGroup is
            // refreshed.
            if (currentGroup.getGid().equals(contactInfoEvent.getName()) && id.equals(contactInfoEvent.getAvatar())) {
                if (contactInfoEvent.isActive()) {
                    currentGroup = YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup();
                    if (contactInfoEvent.getFlag() == 2 || contactInfoEvent.getFlag() == 1) {
                    } else if (contactInfoEvent.getFlag() == 5) {
                    }
                }
            }

            // This runs whether or not the block above matched. It only needs the event's group to
            // be the current one and the contact to be the signed-in user.
            if (contactInfoEvent.getName().equals(YYWCloudOfficeApplication.getInstance().getCurrentGid())) {
                if (contactInfoEvent.getContact() != null && contactInfoEvent.getContact().getContact() != null) {
                    if (contactInfoEvent.getContact().getContact().getUserId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getAccountName())) {
                        if (!TextUtils.isEmpty(contactInfoEvent.getContact().getContact().getFullFaceUrl())) {
                            // The listener returns false, so Glide also delivers the image to the
                            // view. The explicit set is guarded because the view may be unbound by
                            // the time the image arrives.
                            ImageLoader.loadWithListener(getActivity(), contactInfoEvent.getContact().getContact().getFullFaceUrl(), ivAvatar, new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (ivAvatar != null) {
                                        ivAvatar.setImageDrawable(resource);
                                    }
                                    return false;
                                }
                            });
                        }
                        // An empty user name from the event keeps the name already shown.
                        if (!TextUtils.isEmpty(contactInfoEvent.getContact().getContact().getUserName())) {
                            tvName.setText(contactInfoEvent.getContact().getContact().getUserName());
                        }
                    }
                }
            }
        }
    }

    public void onEventMainThread(HolderEvent event) {
        loadStatus();
    }

    public void onEventMainThread(ToggleEvent event) {
        loadStatus();
    }

    public void onEventMainThread(LogoutEvent event) {
        loadStatus();
    }

    public void onEventMainThread(DetailResult event) {
        // The success flag is stored before dispatching, so hub listeners run after it is updated.
        detailSuccess = event.isSuccess();
        dispatchDynamic(event.getDetail());
    }

    private void dispatchDynamic(DynamicAtModel item) {
        dynamicRegistry.dispatchEvent(item);
    }

    private CRMDynamicRegistry dynamicRegistry;

    /**
     * The fragment is registered with the shared hub and removed again in onDestroyView.
     */
    private void initCrmHub() {
        dynamicRegistry = CRMDynamicHub.getInstance();
        dynamicRegistry.addListener(this);
    }


    @Override
    public void onDynamicEvent(DynamicAtModel event) {
        adapter.setBadgeInfo(event);
        refreshAdapter();
    }


    private FilePresenter filePresenter;

    public void onEventMainThread(FileEntryInfo entryInfo) {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        // Only file info for the current group changes the first item's checked state.
        if (entryInfo != null && account != null && entryInfo.getName().equals(account.resolveCurrentGid())) {
            adapter.setFirstItemChecked(entryInfo.isTypeOne());
            refreshAdapter();
        }
    }

    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onRefresh() {
        // The network is checked here as well as in loadStatus, so a refresh without a network
        // shows the toast and stops.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        loadStatus();
    }

    public void onEventMainThread(ContactGroupSelectedEvent event) {
        if (event != null && event.group != null) {
            // Only the signed-in user's own contact changes the avatar and name.
            if (YYWCloudOfficeApplication.getInstance().getAccount().getAccountName().equals(event.group.userId)) {
                ImageLoader.loadWithListener(getActivity(), event.getFaceUrl(), ivAvatar, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (ivAvatar != null) {
                            ivAvatar.setImageDrawable(resource);
                        }
                        return false;
                    }
                });
                tvName.setText(event.getUserName());
            }
        }
    }
}
