package com.melverel.cloudoffice.UI.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendMainActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMCustomerActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicAtListActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicListActivity;
import com.melverel.cloudoffice.UI.CRM.event.EmptyEvent;
import com.melverel.cloudoffice.UI.CRM.event.BoolStringEvent;
import com.melverel.cloudoffice.UI.CRM.event.DetailResult;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.CRMDynamicRegistry;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.CRMDynamicListener;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.CRMDynamicHub;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.CRM.feed.FeedApi;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarLoadEvent;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SettingActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.LogoutEvent;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.event.FileEntryInfo;
import com.melverel.cloudoffice.UI.File.listener.FileCallback;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.Activity.AttendPunchActivity;
import com.melverel.cloudoffice.UI.Me.Activity.CustomServiceActivity;
import com.melverel.cloudoffice.UI.Me.Activity.InviteActivity;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.Activity.OfficeManageActivity;
import com.melverel.cloudoffice.UI.Me.Activity.StatisticsActivity;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.HolderEvent;
import com.melverel.cloudoffice.UI.Me.event.CodeEvent;
import com.melverel.cloudoffice.UI.Me.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Me.view2.AppView;
import com.melverel.cloudoffice.UI.Me.request3.StatusLoader;
import com.melverel.cloudoffice.UI.Message.activity.NoticeMainActivity;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.model.PageInfo;
import com.melverel.cloudoffice.UI.Message.entity.CloudNotice;
import com.melverel.cloudoffice.UI.Message.cache.CloudNoticeStore;
import com.melverel.cloudoffice.UI.Message.event.StateEvent2;
import com.melverel.cloudoffice.UI.Message.event2.AttendOpenEvent;
import com.melverel.cloudoffice.UI.Message.observer.ContactObserver;
import com.melverel.cloudoffice.UI.Message.observer.ContactNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactEditNotifier;
import com.melverel.cloudoffice.UI.News.Activity.NewsMainActivity;
import com.melverel.cloudoffice.UI.app.adapter.OrganizationAdapter;
import com.melverel.cloudoffice.UI.app.contract.AppContract;
import com.melverel.cloudoffice.UI.app.data.AppDataSourceImpl;
import com.melverel.cloudoffice.UI.app.event.AppListResponse;
import com.melverel.cloudoffice.UI.app.event.BackgroundStatusEvent;
import com.melverel.cloudoffice.UI.app.event.AppKeywordEvent;
import com.melverel.cloudoffice.UI.app.model.AppModel;
import com.melverel.cloudoffice.UI.app.model.AppItemList;
import com.melverel.cloudoffice.UI.app.model.BannerInfo;
import com.melverel.cloudoffice.UI.app.presenter.AppPresenter;
import com.melverel.cloudoffice.UI.circle.activity.PostMainActivity;
import com.melverel.cloudoffice.UI.circle.event.SwitchEvent;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoContract;
import com.melverel.cloudoffice.UI.circle.presenter.GroupPresenter;
import com.melverel.cloudoffice.UI.circle.fragment.CircleRenewalDialogFragment;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitActivity;
import com.melverel.cloudoffice.UI.recruit.event.RecruitManageEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.callback.RecruitCallback;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;
import com.melverel.cloudoffice.UI.user.contact.event.ResetEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.LogHelper;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.event.ContactInfoEvent;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.event.GroupForbidHandler;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public class NewOrganizationFragment extends BaseBackFragment
        implements CRMDynamicListener, FileCallback, AppView, FavoriteMessageView,
        ContactObserver, GroupInfoContract.View2, MainNavigationBar.NavigationListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ft_container)
    FrameLayout ft_container;

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @BindView(R.id.error_text)
    View errorText;

    @OnClick({R.id.error_text})
    public void onErrorTextClick() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            return;
        }
        showLoading();
        refreshOrganization();
    }

    @OnClick({R.id.setting_layout})
    public void gotoSetting() {
        if (DisplayUtil.isFastClick(1000)) {
            return;
        }
        SettingActivity.launch(getActivity());
    }


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.bg_image_view)
    ImageView mImageViewBg;
    @BindView(R.id.iv_main_menu_search)
    ImageView mSearch;
    @BindView(R.id.rl_more)
    RelativeLayout mMore;
    @BindView(R.id.notice_count)
    RedCircleView noticeCount;
    private OrganizationAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int statusBarHeight = DisplayUtil.getStatusBarHeight(getActivity());
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        int ft_containerHeight = (int) ((heightPixels * 0.72f) - statusBarHeight) + getResources().getDimensionPixelSize(R.dimen.h4);
        ViewGroup.LayoutParams lp = ft_container.getLayoutParams();
        lp.height = ft_containerHeight;
        ft_container.setLayoutParams(lp);
        gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        EventBusUtil.register(this);
        crmModel = new FeedApi(getActivity());
        fileManager = new FilePresenter();
        fileManager.attachView(this);
        loadBackground(SettingManager.getInstance().getGlobalSettings().getBackgroundUrl(gid));
        initAppPresenter();
        organizationLoader = new StatusLoader(getActivity());
        circlePresenter = new GroupPresenter(this);
        adapter = new OrganizationAdapter(getActivity());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView.setAdapter(adapter);
        //weight 是固定值，测量得出。
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.a24, null);
        inflate.measure(0, 0);
        int measuredHeight = inflate.getMeasuredHeight();
        int weight20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        int weight56 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        Logger.debug("weight photo:" + weight20);
        int buttom = heightPixels - ft_containerHeight - weight20 - weight56;
        Logger.debug("weight buttom:" + buttom);
        int itemSpacing = (buttom - 2 * measuredHeight) / 3;
        Logger.debug("weight pp:" + itemSpacing);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewPosition();
                outRect.top = itemSpacing;
            }
        });
        currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
        organizationLoader.loadData(this, true);
        updateCurrentGroup(currentUser);
        refreshCurrentAccount();
        initCrmManager();
        bindListeners();
        loadAvatar();
        ContactChangeDispatcher.getInstance().addListener(contactListener);
        syncContacts();
    }

    private void initAppPresenter() {
        AppDataSourceImpl dataSource = new AppDataSourceImpl(getActivity());
        appPresenter = new AppPresenter(new AppContract.Presenter() {
            @Override
            public void setPresenter(AppContract.View2 view) {
            }

            @Override
            public void showBanner(BannerInfo banner) {
                if (banner.isSuccess()) {
                    loadBackground(banner.getPicSrc());

                    SettingManager.getInstance().getGlobalSettings().saveBackground(banner.getPicSrc(), gid);

                    cacheExpired = DateUtils.isSameDay(System.currentTimeMillis(), banner.getNowTime() * 1000L);
                }
            }

            @Override
            public void showAppList(AppItemList apps) {
            }

            @Override
            public void updateBanner(BannerInfo data) {
            }
        }, dataSource);
        refreshApps();
    }

    private void refreshIfExpired() {
        if (!cacheExpired) {
            refreshApps();
        }
    }

    /**
     * 刷新应用
     */
    private void refreshApps() {
        appPresenter.showLoading();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    public void onEventMainThread(StateEvent2 stateEvent) {
        notify_layout.setVisibility(stateEvent.isShow() ? View.VISIBLE : View.GONE);
    }

    @BindView(R.id.notify_layout)
    View notify_layout;
    private AppContract.View2 appPresenter;
    private boolean cacheExpired;
    private List<AppModel> appItems;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dynamicManager.removeListener(this);
        EventBusUtil.unregister(this);
        if (fileManager != null) {
            fileManager.detachView(this);
        }
        if (appPresenter != null) {
            appPresenter.destroy();
        }
        ContactChangeDispatcher.getInstance().removeListener(contactListener);
        if (noticeManager != null) {
            noticeManager.detachView(this);
        }
        ContactNotifier.getInstance().removeObserver(this);
    }

    void updateCurrentGroup(AccountManager2.AccountGroup group) {
        if (group == null) {
            return;
        }
    }


    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.loading_layout)
    View loadingLayout;

    private StatusLoader organizationLoader;
    private CRMDynamicRegistry dynamicManager;
    private FilePresenter fileManager;
    private FeedApi crmModel;

    private View maskView;
    private AccountManager2.AccountGroup currentUser;
    private GroupPresenter circlePresenter;
    private String pendingQuery;
    private int unreadCount;
    private CloudContact contact;

    @Override
    public void onRefresh() {
        refreshOrganization();
    }

    public void refreshOrganization() {
        if (getActivity() == null) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            return;
        }
        if (organizationLoader != null) {
            organizationLoader.loadData(this, false);
        }
    }

    private void dispatchDynamic(DynamicAtModel detail) {
        dynamicManager.dispatchEvent(detail);
    }

    private void initCrmManager() {
        dynamicManager = CRMDynamicHub.getInstance();
        dynamicManager.addListener(this);
    }

    @Override
    public void onDynamicEvent(DynamicAtModel detail) {
        adapter.setBadgeInfo(detail);
        refreshAdapter();
    }

    public Context getViewContext() {
        return getActivity();
    }

    private boolean crmEnabled = false;


    private String gid = "";

    private boolean firstLoad = true;


    @Override
    public void onNavigationItemSelected(MainNavigationBar.NavigationItem item, int position) {
        refreshOrganization();
        refreshIfExpired();
    }


    @Override
    public void onNavigationItemUnselected(MainNavigationBar.NavigationItem item, int position) {

    }

    @Override
    public void onNavigationItemReselected(MainNavigationBar.NavigationItem item, int position) {

    }

    protected String getCurrentGid() {
        String currentUid = YYWCloudOfficeApplication.getInstance().getCurrentUser().resolveCurrentGid();
        return currentUid;
    }

    @Override
    public void showApps(AppListResponse response) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        appItems = new ArrayList<>();
        for (AppModel app : response.getApps()) {
            if ((app.getType() == 4 ||
                    app.getType() == 12 ||
                    app.getType() == 8 ||
                    app.getType() == 16)) {
                appItems.add(app);
            }
        }
        adapter.setItems(appItems);
        refreshAdapter();
        if (response.isSuccess()) {
            crmModel.loadDynamicTasks();
        }
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (accountManager != null) {
            updateCurrentGroup(accountManager.getCurrentGroup());
        }
        loadingLayout.setVisibility(View.GONE);
        errorText.setVisibility(response.isSuccess() ? View.GONE : View.VISIBLE);
        if (firstLoad && !response.isSuccess()) {
            firstLoad = false;
            organizationLoader.loadData(this, true);
        }
        checkRecruitActivities();
    }

    /**
     * 检查招聘系相关界面并关闭
     */
    private void checkRecruitActivities() {
        rx.Observable.from(appItems)
                .filter(app -> isRecruitApp(app))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> finishRecruitActivities(list), (rx.functions.Action1<Throwable>) Throwable::printStackTrace);
    }

    private static Boolean isRecruitApp(AppModel app) {
        return app.getType() == 16;
    }

    private static void finishRecruitActivities(List list) {
        if (list.size() == 0) {
            Iterator<Activity> it = AppManager.getInstance().getActivityIterator();
            while (it.hasNext()) {
                Activity activity = it.next();
                if (activity != null && activity instanceof RecruitCallback) {
                    it.remove();
                    activity.finish();
                }
            }
        }
    }

    public void showLoading() {
        errorText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onEventMainThread(BoolStringEvent event) {
        refreshOrganization();
    }

    public void onEventMainThread(EmptyEvent event) {
        refreshOrganization();
    }

    public void onEventMainThread(AttendOpenEvent event) {
        refreshOrganization();
    }

    public void onEventMainThread(ContactSaveEvent event) {
        LogHelper.log("AppFragment", "");
        refreshOrganization();
        refreshContacts();
        syncContacts();
    }


    public void onEventMainThread(RecruitManageEvent event) {
        if (event != null) {
            Logger.info("" + event.toString() + "" + gid);
            if (TextUtils.equals(event.getGid(), gid)) {
                refreshOrganization();
            }

        }
    }

    public void onEventMainThread(AccountSwitchEvent event) {
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (accountManager == null) {
            return;
        }
        if (event == null || event.getAccount() == null || TextUtils.isEmpty(event.getAccount().getName())) {
            return;
        }

        if (accountManager.countPinnedGroups() == 0) {
            AppManager.getInstance().finishAllActivities();
            if (accountManager.getDetails().size() > 0) {
                InviteActivity.startAll(getActivity(), accountManager.drainDetails());
            } else {
                startActivity(new Intent(getActivity(), JoinGroupActivity.class));
            }
        } else {
            if (!event.getActive() && event.isSameAccount()) {
                MainActivity.startWithTab(getActivity(), 0);
            }
            refreshCurrentAccount();
            de.greenrobot.event.EventBus.getDefault().post(new AccountEvent("AppFragment", accountManager.getCurrentGroup()));
        }
    }

    public void onEventMainThread(GroupForbidHandler event) {
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (event == null || accountManager == null) {
            return;
        }

        if (accountManager.countPinnedGroups() == 0) {
            AppManager.getInstance().finishAllActivities();
            if (accountManager.getDetails().size() > 0) {
                InviteActivity.startAll(getActivity(), accountManager.drainDetails());
            } else {
                startActivity(new Intent(getActivity(), JoinGroupActivity.class));
            }
        } else {
            if (event.isForbidden() && event.isCurrent()) {
                MainActivity.startWithTab(getActivity(), 0);
            }
            refreshCurrentAccount();
        }
    }

    public void onEventMainThread(AccountEvent event) {
        if (event.getAccount() != null) {
            gid = event.getAccount().getName();
            loadAvatar();
        }
        currentUser = event.getAccount();
        updateCurrentGroup(currentUser);
        adapter.clearItems();
        refreshAdapter();
        if (organizationLoader != null) {
            showLoading();
            organizationLoader.loadData(this, true);
        }
        refreshApps();
        syncContacts();
    }


    public void onEventMainThread(AvatarEvent event) {
        if (event != null && event.isChanged()) {
            updateCurrentGroup(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup());
        }
    }

    public void onEventMainThread(CompanyNameEvent event) {
        if (event != null && event.isSuccess()) {
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getName()) && currentUser.getName().equals(event.getGid())) {
                onDynamicRefresh(event.getCompanyName());
            }
        }
    }

    public void onEventMainThread(ContactInfoEvent event) {

        if (currentUser != null && event != null) {
            String accountName = YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName();
            if (currentUser.getName().equals(event.getName()) && accountName.equals(event.getAvatar())) {
                if (event.isActive()) {
                    currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
                    if (event.getFlag() != 2 && event.getFlag() != 1) {
                        event.getFlag();
                    }
                }
            }
        }

        if (event.getName().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())
                && event.getContact() != null && event.getContact().getContact() != null) {
            if (event.getContact().getContact().getUserId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName())) {
                if (!TextUtils.isEmpty(event.getContact().getContact().getFullFaceUrl())) {
                    String resolved = event.getContact().getContact().getFullFaceUrl();
                    GlideApp.with(this)
                            .asBitmap()
                            .load(ImageUrlHelper.getInstance().resolve(UrlUtils.resolveUrl(resolved)))
                            .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dip2px(getActivity(), 6.0f), 0))
                            .placeholder(R.drawable.a08)
                            .signature((new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(resolved))))
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(ivAvatar);
                }
                onAvatarChanged(event.getContact().getContact().getUserName());
            }

        }
    }

    public void onEventMainThread(ContactGroupSelectedEvent event) {
        if (event != null && event.group != null && YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName().equals(event.group.userId)) {
            String resolved = event.getFaceUrl();
            GlideApp.with(this)
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().resolve(UrlUtils.resolveUrl(resolved)))
                    .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dip2px(getActivity(), 6.0f), 0))
                    .placeholder(R.drawable.a08)
                    .signature((new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(resolved))))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(ivAvatar);

            onAvatarChanged(event.group.userName);
        }
    }

    public void onEventMainThread(BackgroundStatusEvent event) {
        if (event != null) {
            refreshApps();
        }
    }

    public void onEventMainThread(AppKeywordEvent event) {
        if (event != null) {
            loadBackground(event.getKeyword());
        }
    }

    public void onEventMainThread(CalendarLoadEvent event) {
        if (event != null) {
            refreshApps();
        }
    }

    private void onAvatarChanged(String name) {
    }

    private void loadBackground(String resolved) {
        if (TextUtils.isEmpty(resolved)) {
            return;
        }
        if (!resolved.equals(mImageViewBg.getTag())) {
            RxUtils.logMessage("" + resolved);
            mImageViewBg.setTag(resolved);
            GlideApp.with(this)
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().resolve(resolved))
                    .placeholder(R.drawable.ag9)
                    .dontAnimate()
                    .thumbnail(0.1f)
                    .signature(new com.bumptech.glide.signature.ObjectKey(resolved))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new ImageViewTarget<Bitmap>(mImageViewBg) {
                        @Override
                        protected void setResource(@Nullable Bitmap bitmap) {
                            if (bitmap != null) {
                                mImageViewBg.setImageBitmap(bitmap);
                                applyStatusBarTint(ft_container, bitmap);
                            }
                        }
                    });
        }
    }

    private void applyStatusBarTint(FrameLayout ft_header, Bitmap bitmap) {
        if (ft_header == null || bitmap == null) return;

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        boolean isClear = false;
        for (int i = 0; i < bitmap.getWidth(); i++) {
            int pixel = bitmap.getPixel(i, 10);

            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);

            if (isNearWhite(r) && isNearWhite(g) && isNearWhite(b)) {
                isClear = true;
                break;
            }
        }

        if (isClear) {
            if (maskView == null) {
                maskView = new View(getActivity());
                maskView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getNavigationBarHeight(getActivity())));
                maskView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.sd));
                try {
                    ft_header.addView(maskView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (maskView != null) {
                ft_header.removeView(maskView);
                maskView = null;
            }
        }

    }

    private boolean isNearWhite(int i) {
        return i > 240 && i <= 255;
    }

    public void onEventMainThread(HolderEvent event) {
        refreshOrganization();
    }

    public void onEventMainThread(ToggleEvent event) {
        refreshOrganization();
    }

    public void onEventMainThread(LogoutEvent event) {
        refreshOrganization();
    }

    public void onEventMainThread(CodeEvent event) {

        refreshOrganization();
    }

    public void onEventMainThread(ResetEvent event) {
    }

    public void onEventMainThread(DetailResult event) {
        crmEnabled = event.isSuccess();
        dispatchDynamic(event.getDetail());
    }

    private void onDynamicRefresh(String name) {

    }


    public void onEventMainThread(FileEntryInfo event) {
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (event != null && accountManager != null)
            if (event.getName().equals(accountManager.resolveCurrentGid())) {
                adapter.setFirstItemChecked(event.isTypeOne());
                refreshAdapter();
            }
    }

    public void onEventMainThread(FlagEvent event) {
        if (event != null && event.getFlag()) {
            refreshIfExpired();
            if (errorText != null && errorText.getVisibility() == View.VISIBLE) {
                organizationLoader.loadData(this, true);
            }
        }
    }

    private static void hideView(ImageView imageView) {
        imageView.setVisibility(View.GONE);
    }

    private static void hideLayout(RelativeLayout relativeLayout) {
        relativeLayout.setVisibility(View.GONE);
    }

    private void openNotice(Void o) {
        CloudNotice notice = CloudNoticeStore.getInstance().getNotice();
        if (notice != null) {
            new NoticeMainActivity.NoticeLauncher(getActivity())
                    .setNoticeItems(notice.getUnreadItems())
                    .setType(notice.getCurType())
                    .launch();
        }
    }

    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private MessagePresenter noticeManager;

    /**
     * 加载头像信息
     */
    public void loadAvatar() {
        ivAvatar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing() || ivAvatar == null) {
                    return;
                }
                AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                String iconUrl = "";
                for (int i = 0; i < 3; i++) {
                    contact = CloudContactHelper.getInstance().findOrFetchContact(gid, accountManager2.getAccountName());
                    if (contact != null) {
                        iconUrl = contact.getFullFaceUrl();
                        onAvatarChanged(contact.getUserName());
                        onNoticeChanged(contact.getUserId());
                        break;
                    } else {
                        iconUrl = accountManager2.getPrimaryDomain();
                        onAvatarChanged(accountManager2.getSecondaryDomain());
                        onNoticeChanged(accountManager2.getAccountName());
                    }
                }
                GlideApp.with(NewOrganizationFragment.this)
                        .asBitmap()
                        .load(ImageUrlHelper.getInstance().resolve(UrlUtils.resolveUrl(iconUrl)))
                        .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dip2px(getActivity(), 6.0f), 0))
                        .placeholder(R.drawable.a08)
                        .signature((new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(iconUrl))))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(ivAvatar);
            }
        }, 500);
    }

    private void onNoticeChanged(String uid) {
    }

    @Override
    public void onChanged(com.melverel.cloudoffice.UI.Message.observer.ContactNotifier notifier, Object... args) {
        noticeManager.loadUnreadCount((List) args[0]);
    }

    @Override
    public void onChanged(ContactEditNotifier notifier, Object... args) {

    }

    @Override
    public void onContactLoaded(PageInfo pageInfo) {
        if (pageInfo.getTotal() > 0) {
            noticeCount.setVisibility(View.VISIBLE);
            noticeCount.setText(pageInfo.getTotal() + "");
        } else {
            noticeCount.setVisibility(View.GONE);
        }

    }

    void bindListeners() {
        ContactNotifier.getInstance().addObserver(this);
        noticeCount.setVisibility(View.GONE);
        noticeManager = new MessagePresenter();
        noticeManager.attachView(this);
        com.annimon.stream.Optional.ofNullable(mSearch).ifPresent(NewOrganizationFragment::hideView);
        com.annimon.stream.Optional.ofNullable(mMore).ifPresent(NewOrganizationFragment::hideLayout);
        com.jakewharton.rxbinding.view.RxView.clicks(notify_layout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::openNotice, NewOrganizationFragment::logError);
        adapter.setOnItemClickListener(new OrganizationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View itemView, int position) {
                if (DisplayUtil.isFastClick(1000)) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }

                final AppModel app = appItems.get(position);
                final AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
                switch (app.getType()) {
                    case 0:
                        if (accountGroup == null) {
                            return;
                        }
                        if (app.getDynamicModel() != null && (app.getDynamicModel().getFeedCount() + app.getDynamicModel().getAtCount()) > 0) {
                            MemoryCache.getInstance().put("dynamic_at_item", app.getDynamicModel());
                        }
                        if (app.getDynamicModel() != null && (app.getDynamicModel().getAtCount()) > 0) {
                            DynamicListActivity.launch(getActivity(), accountGroup.getName());
                            DynamicAtListActivity.launch(getActivity(), app.getDynamicModel().getAtCount(), true);
                        } else {
                            DynamicListActivity.launch(getActivity(), accountGroup.getName());
                        }
                        if (app.getDynamicModel() != null) {
                            app.getDynamicModel().setFeedCount(0);
                            CRMDynamicHub.getInstance().dispatchEvent(app.getDynamicModel());
                        }
                        adapter.notifyDataSetChanged();
                        refreshAdapter();
                        break;
                    case 1:
                        if (accountGroup == null) {
                            return;
                        }
                        FileListActivity.launch(getActivity(), accountGroup.getName());
                        adapter.setFirstItemChecked(false);
                        refreshAdapter();
                        break;
                    case 2:
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                            return;
                        }
                        AttendPunchActivity.start(getActivity());
                        break;
                    case 4:
                        try {
                            Uri uri = Uri.parse(app.getUrl());
                            pendingQuery = uri.getQueryParameter("");
                            if (!TextUtils.isEmpty(pendingQuery)) {
                                circlePresenter.loadBriefInfo(pendingQuery);
                            }
                        } catch (Exception e) {
                            Logger.error(e);
                            ServiceWebActivity.launch(getActivity(), app.getUrl());
                        }
                        break;
                    case 8:
                        NewsMainActivity.startNewsMain(getActivity(), null);
                        break;
                    case 9:
                        StatisticsActivity.start(getActivity());
                        break;
                    case 14:
                        AttendMainActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                        break;
                    case 10:
                        OfficeManageActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                        break;
                    case 5:
                    case 13:
                        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                            return;
                        }
                        ServiceWebActivity.launch(getActivity(), app.getUrl());
                        break;
                    case 12:
                        CRMCustomerActivity.start(getActivity());
                        break;
                    case 7:
                        CaptureActivity.startScan(getActivity());
                        break;
                    case 15:
                        CustomServiceActivity.start(getActivity());
                        break;
                    case 16:
                        RecruitActivity.start(getActivity());
                        break;
                    case 11:
                        SettingActivity.launch(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        getActivity();
    }

    public void onLoadFinished() {

    }

    @Override
    public void onLoadingStart() {
    }

    @Override
    public android.app.Activity getContainerActivity() {
        return getActivity();
    }

    @Override
    public void showTask(TaskResult task) {

    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void showMessage(int code, String msg) {
        ToastUtils.showWithType(getContext(), msg, 2);
    }

    @Override
    public void showUnfollowResult(TaskResult task) {

    }

    @Override
    public void showCategories(CategoryList cats) {

    }

    @Override
    public void showGroupInfo(CircleGroup info) {
        if (info == null) {
            return;
        }
        if ((info.isOwner() && info.getRenewInfo().getState() == 2)
                || info.isNeedRenew()) {
            CircleRenewalDialogFragment.show3(getContext(), info);
        } else {
            PostMainActivity.start(getActivity(), info.gid);
        }
    }

    @Override
    public void showGroupInfoUpdate(CircleGroup info) {
        ToastUtils.showWithType(getContext(), info.getMessage(), 2);
    }

    @Override
    public void showBriefInfo(GroupInfo2 info) {
        if (info.getState() == -3) {
            ToastUtils.showWithType(getContext(), getString(R.string.aa7), 3);
        } else if (info.getState() == 1) {
            if (!TextUtils.isEmpty(pendingQuery)) {
                circlePresenter.loadGroupInfo(pendingQuery, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            }
        } else if (info.getState() == 2) {
            ToastUtils.showWithType(getContext(), info.getMessage(), 2);
            PostMainActivity.start(getActivity(), info.getGid());
        }
    }

    private void refreshCurrentAccount() {
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.to;
    }

    public void onEventMainThread(SwitchEvent event) {
        com.annimon.stream.Optional.ofNullable(organizationLoader).ifPresent(loader -> onLoaderStateChanged(loader));
    }

    private void onLoaderStateChanged(StatusLoader loader) {
        refreshOrganization();
    }

    private void syncContacts() {
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (ContactAuthorityUtil.hasPermission(uid, 32)) {
            ContactChangeDispatcher.getInstance().refreshContacts(uid);
        } else {
            reloadContacts();
        }
    }

    private void reloadContacts() {
        refreshContacts();
    }

    private ContactChangeDispatcher.NoOpContactListener contactListener = new ContactChangeDispatcher.NoOpContactListener() {
        @Override
        public void onContactChange(boolean success, int price, String msg, String uid, ContactResponse response) {
            if (success) {
                String uid2 = getCurrentGid();
                if (TextUtils.isEmpty(uid2)) {
                    return;
                }
                if (uid2.equals(uid)) {
                    int unreadCount = response.getUndoCount();
                    NewOrganizationFragment.this.unreadCount = unreadCount;
                    reloadContacts();
                }

            }
        }
    };


    private void refreshContacts() {

    }

    private void refreshAdapter() {

    }
}
