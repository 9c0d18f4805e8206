package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMCustomerActivity;
import com.melverel.cloudoffice.UI.CRM.event.CustomerChangedEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarCountEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarEmptyEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarLoadEvent;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarPresenterImpl;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarSyncApi;
import com.melverel.cloudoffice.UI.Calendar.input.FilterView;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SettingActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.ThemeSwitchActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.event.TextWithFlag;
import com.melverel.cloudoffice.UI.Me.Activity.AttendPunchActivity;
import com.melverel.cloudoffice.UI.Me.Activity.CustomServiceActivity;
import com.melverel.cloudoffice.UI.Me.Activity.InviteActivity;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.Activity.OfficeManageActivity;
import com.melverel.cloudoffice.UI.Me.Activity.PerfectOrganizationalGuideActivity;
import com.melverel.cloudoffice.UI.Me.Activity.PowerManagerListActivity;
import com.melverel.cloudoffice.UI.Me.Activity.RecycleManagerActivity;
import com.melverel.cloudoffice.UI.Me.Activity.StatisticsActivity;
import com.melverel.cloudoffice.UI.Me.Fragment.StatisticsWrapperFragment;
import com.melverel.cloudoffice.UI.Me.entity.CheckableFileInfo;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.entity.NotificationSettings;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.CodeEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Me.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Me.request3.StatusLoader;
import com.melverel.cloudoffice.UI.Me.presenter.impl.SettingsLoader;
import com.melverel.cloudoffice.UI.Me.view2.AppView;
import com.melverel.cloudoffice.UI.Me.view2.ListView2;
import com.melverel.cloudoffice.UI.Me.view2.SaveCallback;
import com.melverel.cloudoffice.UI.Message.activity.ComprehensiveSearchActivity;
import com.melverel.cloudoffice.UI.Message.activity.NoticeMainActivity;
import com.melverel.cloudoffice.UI.Message.cache.CloudNoticeStore;
import com.melverel.cloudoffice.UI.Message.entity.CloudNotice;
import com.melverel.cloudoffice.UI.Message.entity.UnreadNoticeItem;
import com.melverel.cloudoffice.UI.Message.event.ItemInfo;
import com.melverel.cloudoffice.UI.Message.event.MessageSendState;
import com.melverel.cloudoffice.UI.Message.event.NoticeStatusEvent;
import com.melverel.cloudoffice.UI.Message.event.StateEvent2;
import com.melverel.cloudoffice.UI.Message.event.app.AppCountChangedEvent;
import com.melverel.cloudoffice.UI.Message.event.app.AppListChangedEvent;
import com.melverel.cloudoffice.UI.Message.model.PageInfo;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.observer.ContactEditNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactObserver;
import com.melverel.cloudoffice.UI.News.Activity.NewsMainActivity;
import com.melverel.cloudoffice.UI.Note.Activity.NotepadActivity;
import com.melverel.cloudoffice.UI.Task.Activity.ServiceBackstageActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskNotice2Activity;
import com.melverel.cloudoffice.UI.Task.Adapter.OfficeTabDynamicPagerAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskCountModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskTab;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.event.DetailEvent;
import com.melverel.cloudoffice.UI.Task.event.NoticeClearEvent;
import com.melverel.cloudoffice.UI.Task.event.OptionEvent;
import com.melverel.cloudoffice.UI.Task.event.PositionHolder;
import com.melverel.cloudoffice.UI.Task.event.RefreshEvent;
import com.melverel.cloudoffice.UI.Task.event.SaveEvent;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.event.TabReloadEvent;
import com.melverel.cloudoffice.UI.Task.event.TagCountEvent;
import com.melverel.cloudoffice.UI.Task.event.TagRefreshEvent;
import com.melverel.cloudoffice.UI.Task.event.TaskCountResponse;
import com.melverel.cloudoffice.UI.app.adapter.RecyclerRecruitOrConnectionAdapterV2;
import com.melverel.cloudoffice.UI.app.event.AppListResponse;
import com.melverel.cloudoffice.UI.app.event.CountEvent;
import com.melverel.cloudoffice.UI.app.model.AppModel;
import com.melverel.cloudoffice.UI.circle.activity.PostMainActivity;
import com.melverel.cloudoffice.UI.circle.event.SwitchEvent;
import com.melverel.cloudoffice.UI.circle.fragment.CircleRenewalDialogFragment;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoContract;
import com.melverel.cloudoffice.UI.circle.presenter.GroupPresenter;
import com.melverel.cloudoffice.UI.clock_in.activity.ClockInActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitActivity;
import com.melverel.cloudoffice.UI.recruit.event.NewRecruitEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitCountEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitManageEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.event.CrossNotifyCountEvent;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStoreImpl;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.InviteContactActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event.AdminChangedEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.LogUtil;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.UI.Me.dialog.MyGroupListPopupWindow;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.View.lazyviewpager.LazyFragmentPagerAdapter;
import com.melverel.cloudoffice.event.ContactInfoEvent;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.event.GroupForbidHandler;
import com.zbar.lib.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfficeMainFragmentV2 extends BaseBackFragment implements ViewPager.OnPageChangeListener, FilterView, ListView2, AppView, SaveCallback, FavoriteMessageView, ContactObserver, GroupInfoContract.View2, MainNavigationBar.NavigationListener, LazyFragmentPagerAdapter.PageLoader {

    private static OfficeMainFragmentV2 instance;
    private CloudContact contact;
    public ArrayList<TaskItem> taskItems;
    OfficeTabDynamicPagerAdapter tabPagerAdapter;
    TaskApi taskController;
    MessageSendState unreadNotice;
    protected CalendarSyncApi calendarPresenter;
    @BindView(R.id.tabs_layout)
    RelativeLayout tabs_layout;
    @BindView(R.id.tabs_view)
    PagerSlidingTabStripWithRedDot tabs_view;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_chat_type)
    TextView mChatType;
    @BindView(R.id.rl_more)
    RelativeLayout mMore;
    @BindView(R.id.tv_back)
    TextView mBack;
    @BindView(R.id.iv_main_menu_search)
    ImageView mSearch;
    @BindView(R.id.iv_main_menu_more)
    ImageView mClickMore;
    @BindView(R.id.iv_main_menu_msg_notify)
    ImageView mNotify;
    @BindView(android.R.id.empty)
    CommonEmptyView commonEmptyView;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    @BindView(R.id.notify_layout)
    View notify_layout;
    @BindView(R.id.notice_count)
    RedCircleView noticeCount;
    @BindView(R.id.ll_main_root_avatar)
    RelativeLayout mAvatarLayout;
    @BindView(R.id.ll_main_root_group)
    LinearLayout mGroupLayout;
    @BindView(R.id.tv_group_name)
    TextView mGroupName;
    @BindView(R.id.iv_group_icon)
    CircleImageView mGroupIcon;
    @BindView(R.id.iv_avatar)
    CircleImageView mUserAvatar;
    @BindView(R.id.iv_message_cross_notify)
    RedCircleView iv_message_cross_notify;
    @BindView(R.id.inform_view)
    TextView informView;
    @BindView(R.id.all_view)
    TextView allView;
    @BindView(R.id.tag_line)
    View tag_line;
    @BindView(R.id.textSwitcher)
    ViewSwitcher textSwitcher;

    @BindView(R.id.recycler_view_recruit_or_connection)
    RecyclerView recycler_view_recruit_or_connection;

    @BindView(R.id.announce_layout)
    RelativeLayout announce_layout;

    @BindView(R.id.notice_text)
    TextView notice_text;
    private int crossNotifyCount;
    private boolean hasCrossNotify;
    private StatusLoader accountPresenter;
    private MessagePresenter messagePresenter;
    private boolean firstLoad = true;
    private SettingsLoader reminderPresenter;
    private PageInfo noticeStatus;
    private AccountManager2.AccountGroup userAccount;
    private ListPopupMenu moreMenu;
    private AccountManager2.AccountGroup currentAccount;
    private String currentGid;
    private String circleGid;

    private GroupPresenter circlePresenter;

    private RecyclerRecruitOrConnectionAdapterV2 recruitAdapter;

    private List<AppModel> popupItems;

    @Nullable
    @Override
    public Activity getContainerActivity() {
        return super.getActivity();
    }

    public OfficeMainFragmentV2() {
    }

    public static OfficeMainFragmentV2 newInstance() {
        // The static field always points at the latest created instance.
        instance = new OfficeMainFragmentV2();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    private void updateLoadingViews(boolean loading) {
        com.annimon.stream.Optional.ofNullable(content_layout).ifPresent(v -> v.setVisibility(loading ? View.GONE : View.VISIBLE));
        com.annimon.stream.Optional.ofNullable(commonEmptyView).ifPresent(v -> v.setVisibility(loading ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tab list and selected position are saved, so a recreated fragment rebuilds its tabs
        // from the bundle instead of reloading them.
        outState.putParcelableArrayList("tabs", (ArrayList) tabPagerAdapter.getTabs());
        outState.putInt("tab_position", selectedTabPosition);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("bin", "MatrixDataAnalysis analysis OfficeMainFragment onActivityCreated");
        EventBusUtil.register(this);
        // The saved position is read before the adapter is built. restoreTabPosition, posted
        // later, then uses it.
        if (savedInstanceState != null) {
            selectedTabPosition = savedInstanceState.getInt("tab_position");
        }
        ContactNotifier.getInstance().addObserver(this);

        iv_message_cross_notify.setVisibility(View.GONE);
        tabPagerAdapter = new OfficeTabDynamicPagerAdapter(getActivity(), getChildFragmentManager());
        tabPagerAdapter.setUserId(YYWCloudOfficeApplication.getInstance().getGroupId());
        //tab为空回调
        tabPagerAdapter.setTabEmptyListener(this::updateLoadingViews);
        taskController = new TaskApi(getActivity());
        // A fresh start loads tabs from the server, showing progress only when online. A restored
        // start reuses the saved tabs.
        if (savedInstanceState == null) {
            //填充默认tab页面
            if (NetworkChecker.isConnected(getActivity())) {
                showProgress();
            }
            currentGid = YYWCloudOfficeApplication.getInstance().getGroupId();
            reloadTabs();
        } else {
            ArrayList<TaskTab> tabs = savedInstanceState.getParcelableArrayList("tabs");
            tabPagerAdapter.setTabs(tabs);
        }
        refreshTaskTab();
        circlePresenter = new GroupPresenter(this);
        messagePresenter = new MessagePresenter();
        messagePresenter.attachView(this);
        calendarPresenter = new CalendarPresenterImpl();
        calendarPresenter.attachView(this);
        accountPresenter = new StatusLoader(getActivity());
        reminderPresenter = new SettingsLoader();
        reminderPresenter.attachView(this);
        refreshCalendarEvents();

        setupViewPager();
        bindClickListeners();
        bindUserHeader();
        refreshMemberPermission();
        noticeCount.setVisibility(View.GONE);
        syncInformView();
        UploadManager.getUploader();

        setAnnounceVisible(false);
        refreshHeader();

        refreshUserAccount();
    }

    //任务相关请求数据
    private void refreshTaskTab() {
        taskController.loadRoleTasks(3);
    }


    private void setAnnounceVisible(boolean visible) {
        if (visible) {
            announce_layout.setVisibility(View.VISIBLE);
        } else {
            announce_layout.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        announce_layout.setOnClickListener(this::onAnnounceClick);
        recruitAdapter.setItemClickListener(this::onTabItemClick);
    }


    private void onAnnounceClick(View v) {
        // Taps within 1000 ms of the previous one on this view are ignored.
        if (DisplayUtil.isFastClick(v, 1000L)) {
            return;
        }
        TaskNotice2Activity.launch(getActivity());

    }

    private void onTabItemClick(View v, int pos) {
        handleServiceItem(v, pos, recruitAdapter.getItem(pos));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering from the bus and observers here matches their registration in
        // onActivityCreated.
        EventBusUtil.unregister(this);
        ContactNotifier.getInstance().removeObserver(this);
        messagePresenter.detachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenters are detached only in onDestroy, after the view has been torn down.
        if (calendarPresenter != null) {
            calendarPresenter.detachView(this);
            calendarPresenter = null;
        }
        if (reminderPresenter != null) {
            reminderPresenter.detachView(this);
        }
    }


    private void setupViewPager() {
        view_pager.setAdapter(tabPagerAdapter);
        view_pager.setOffscreenPageLimit(10);
        view_pager.addOnPageChangeListener(this);
        tabs_view.setViewPager(view_pager);
        textSwitcher.setFactory(this::createSwitcherView);
        textSwitcher.setOnClickListener(this::onSwitcherClick);
        // The tab position is restored 1000 ms later, giving the adapter time to be filled from
        // the load started in onActivityCreated.
        view_pager.postDelayed(this::restoreTabPosition, 1000);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedTabPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recruitAdapter = new RecyclerRecruitOrConnectionAdapterV2(getActivity());
        recycler_view_recruit_or_connection.setLayoutManager(layoutManager);
        recycler_view_recruit_or_connection.setAdapter(recruitAdapter);

    }

    private View createSwitcherView() {
        return getLayoutInflater().inflate(R.layout.apn, null);
    }

    private void onSwitcherClick(View v) {
        if (v.getTag() != null) {
            TaskItem item = (TaskItem) v.getTag();
            TaskDetailsActivity.start(getActivity(), item);
        }
    }

    /**
     * A value of -1 means no tab position was saved or selected. In that case restoreTabPosition
     * falls back to getCurrentTabIndex.
     */
    private int selectedTabPosition = -1;

    private void restoreTabPosition() {
        int position = selectedTabPosition != -1 ? selectedTabPosition : getCurrentTabIndex();
        com.annimon.stream.Optional.ofNullable(view_pager).ifPresent(pager -> pager.setCurrentItem(position));
        com.annimon.stream.Optional.ofNullable(tabs_view).ifPresent(tabs -> tabs.setCurrentItem(position));
    }

    public void onEventMainThread(AppListChangedEvent event) {
        refreshHeader();
    }

    private boolean pendingRefresh = false;

    public void refreshHeader() {
        if (getActivity() == null) {
            return;
        }

        com.annimon.stream.Optional.ofNullable(accountPresenter).ifPresent(p -> p.loadData(this, true));
    }

    @Override
    public void onNavTabChanged(MainNavigationBar.NavigationItem item, int tabIndex) {
        refreshHeader();
    }

    public void refreshCurrentFragment() {
        if (tabPagerAdapter == null || view_pager == null || tabPagerAdapter.getTabs() == null || tabPagerAdapter.getTabs().size() == 0) {
            return;
        }

        Fragment fragment = tabPagerAdapter.getTabFragment(view_pager.getCurrentItem());

        if (fragment instanceof TaskListFragment) {
            ((TaskListFragment) fragment).resetGroupListShowing();
        } else if (fragment instanceof TodoListFragment) {
            ((TodoListFragment) fragment).resetGroupListShowing();
        } else if (fragment instanceof TaskTimeWrapperFragment) {
            ((TaskTimeWrapperFragment) fragment).resetGroupListShowing();
        } else if (fragment instanceof StatisticsWrapperFragment) {
            ((StatisticsWrapperFragment) fragment).refreshVisiblePage();
        }
    }

    @Override
    public void onNavTabSelected(MainNavigationBar.NavigationItem item, int tabIndex) {
        refreshTaskTab();
        refreshHeader();
        refreshCurrentFragment();
    }

    @Override
    public void onNavTabReselected(MainNavigationBar.NavigationItem item, int tabIndex) {
        int index = getCurrentTabIndex();
        if (view_pager != null) {
            view_pager.setCurrentItem(index);
        }
    }

    @Override
    public void showApps(AppListResponse response) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        popupItems = new ArrayList<>();
        com.annimon.stream.Stream.of(response.getApps()).filter((com.annimon.stream.function.Predicate<AppModel>) OfficeMainFragmentV2::isSupportedApp)
                .forEach(this::applyAppLabel);
        // The local entry of type 30 is always appended, so the list reaching the size check is
        // never empty.
        AppModel recruitItem = createRecruitItem();
        popupItems.add(recruitItem);

        if (popupItems.size() > 0) {
            recycler_view_recruit_or_connection.setVisibility(View.VISIBLE);
            recruitAdapter.setItems(popupItems);
        } else {
            recycler_view_recruit_or_connection.setVisibility(View.GONE);
        }

        // The first app list that did not come from cache triggers one extra header reload.
        if (firstLoad && !response.isFromCache()) {
            firstLoad = false;
            accountPresenter.loadData(this, true);
        }

        showTaskBadgeOnMain((countUnreadItems(popupItems) > 0));
    }

    private static boolean isSupportedApp(AppModel app) {
        // Only app types 14, 12, 16, 4 and 1 reach the list.
        return (app.getType() == 14 || app.getType() == 12 || app.getType() == 16 || app.getType() == 4 || app.getType() == 1);
    }

    private void applyAppLabel(AppModel app) {
        // Types 16 and 12 show an unread count when it is positive. Types 4 and 1 show their
        // summary, or a default string when it is empty. Type 14 keeps its own description.
        if (app.getType() == 16) {
            app.setDescription(app.getUnreadCount() > 0 ? getActivity().getString(R.string.cs_, app.getUnreadCount()) : getActivity().getString(R.string.cs9));
            app.setSort(4);
        } else if (app.getType() == 12) {
            app.setDescription(app.getUnreadCount() > 0 ? getActivity().getString(R.string.cs6, app.getUnreadCount()) : getActivity().getString(R.string.cs5));
            app.setSort(2);
        } else if (app.getType() == 4) {
            app.setDescription(TextUtils.isEmpty(app.getSummary()) ? getActivity().getString(R.string.cs3) : app.getSummary());
            app.setSort(3);
        } else if (app.getType() == 1) {
            app.setDescription(TextUtils.isEmpty(app.getSummary()) ? getActivity().getString(R.string.cs4) : app.getSummary());
            app.setSort(1);
        }
        popupItems.add(app);
    }

    private AppModel createRecruitItem() {
        final AppModel recruitItem = new AppModel();
        recruitItem.setAppName(getActivity().getString(R.string.bz2));
        recruitItem.setIconResource(R.mipmap.l2);
        recruitItem.setType(30);
        recruitItem.setDescription(getString(R.string.bnz));
        recruitItem.setSort(10);
        return recruitItem;
    }

    private void refreshUserAccount() {
        if (reminderPresenter != null) {
            userAccount = YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup();
            if (userAccount != null && userAccount.isHidden()) {
                reminderPresenter.loadSettings();
            }
        }
    }


    private void showTaskBadgeOnMain(boolean visible) {
        // The task badge on the main activity is shown only while this fragment is not the visible
        // one.
        if (getActivity() != null && getActivity() instanceof MainActivity && !getUserVisibleHint()) {
            ((MainActivity) getActivity()).showTaskBadge(visible);
        }
    }

    /**
     * Only the first type-16 item decides the result, giving 1 if it has unread items and 0
     * otherwise. The main navigation badge is updated as a side effect.
     */
    private int countUnreadItems(List<AppModel> items) {
        if (items == null || items.size() == 0) {
            return 0;
        }
        for (int i = 0; i < items.size(); i++) {
            AppModel item = items.get(i);
            if (item.getType() == 16) {
                setMainNavBadge(item.getUnreadCount() > 0 ? 1 : 0);
                return item.getUnreadCount() > 0 ? 1 : 0;
            }
        }
        setMainNavBadge(0);
        return 0;
    }

    private void setMainNavBadge(int count) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setUnreadCount(count);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rotation restarts on resume only if a tick is not already queued and there is something
        // to show. onPause cancels it.
        if (!switchHandler.hasMessages(0) && taskItems != null && taskItems.size() > 0) {
            switchHandler.sendEmptyMessage(0);
        }
        Log.i("bin", "MatrixDataAnalysis analysis OfficeMainFragment onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (switchHandler.hasMessages(0)) {
            switchHandler.removeMessages(0);
        }
    }

    @Override
    public boolean isBackEnabled() {
        return handleBackPressed();
    }

    @Override
    public void initData() {
        onEmptyRefresh();

        if (tabPagerAdapter != null) {
            for (int i = 0; i < tabPagerAdapter.getCount(); i++) {
                Fragment fragment = tabPagerAdapter.getTabFragment(i);
                if (fragment instanceof BaseBackFragment) {
                    ((BaseBackFragment) fragment).initData();
                }
            }
        }
        syncInformView();
    }

    private void syncInformView() {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (notice_text.getVisibility() == View.VISIBLE) {
            // The tag set in showNoticeText is present whenever the banner is visible. It is
            // cleared here so the same tab is not processed twice.
            final int tid = (Integer) notice_text.getTag();
            notice_text.setTag(null);
            notice_text.setVisibility(View.GONE);
            loadTabNotice(tid);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void loadTabNotice(int tid) {
        tabPagerAdapter.getTabsById(tid)
                .ifPresent(tab -> markTabRead(tid, tab));
    }

    /**
     * The red dot is set both on the adapter's tab and on the matching strip item, so the model
     * and the view agree.
     */
    private void markTabRead(int tid, TaskTab tab) {
        tab.setShowRedDot(true);
        for (int i = 0; i < tabPagerAdapter.getTabs().size(); i++) {
            PagerSlidingTabStripWithRedDot.TabView tabView = tabs_view.getTabView(i);
            tabView.getTabModel().filter((com.annimon.stream.function.Predicate<PagerSlidingTabStripWithRedDot.TabItem>) item -> item.getPosition() == tid)
                    .map((com.annimon.stream.function.Function<PagerSlidingTabStripWithRedDot.TabItem, TaskTab>) item -> (TaskTab) item)
                    .ifPresent(matched -> {
                        matched.setShowRedDot(true);
                        tabView.refresh();
                    });

        }

    }

    public int getCurrentTabIndex() {
        // The first tab whose id is task, apply or report is chosen. If there is none, or the tab
        // list is empty, index 0 is used.
        int index = com.annimon.stream.Stream.of(tabPagerAdapter.getTabs())
                .filter((com.annimon.stream.function.Predicate<TaskTab>) tab -> tab.getTid() == R.id.tag_task || tab.getTid() == R.id.tag_apply || tab.getTid() == R.id.tag_report)
                .map((com.annimon.stream.function.Function<TaskTab, Integer>) tab -> tabPagerAdapter.getTabs().indexOf(tab))
                .findFirst().orElse(0);
        return index;
    }

    public void onEventMainThread(TagCountEvent event) {
        hideProgress();
        refreshTabRedDot(event.getTabId(), event.getCount());
    }

    /**
     * pendingRefresh is set only by the delayed reloads in the RefreshEvent and StateEvent
     * handlers. Those results replace the tabs, while any other result is merged into the existing
     * ones.
     */
    public void onEventMainThread(TaskCountModel event) {
        hideProgress();
        if (pendingRefresh) {
            pendingRefresh = false;
            hideProgress();
            tabPagerAdapter.resetTabs(event);
        } else {
            tabPagerAdapter.updateTabs(event);
        }
        SaveEvent.post();
        tabs_view.notifyDataChanged();
        tabPagerAdapter.notifyDataSetChanged();
        tabPagerAdapter.setUserId(currentGid);
        view_pager.setCurrentItem(getCurrentTabIndex());
    }

    public void onEventMainThread(TaskCountResponse event) {
        hideProgress();
        // Counts for a group other than the current one are ignored.
        if (currentGid.equals(event.groupId)) {
            TaskTab tab = tabPagerAdapter.getTab(view_pager.getCurrentItem());
            tabPagerAdapter.bindTabs(event.counts, tab.getTid(), (changedTab, changed) -> {
                // The "new content" banner appears only when the selected tab's own count changed,
                // and only for the task, apply, report or dynamic tabs.
                if (tab.getTid() == changedTab.getTid() && tab.getNumber() != changedTab.getNumber() && (changedTab.getTid() == R.id.tag_task || changedTab.getTid() == R.id.tag_apply || changedTab.getTid() == R.id.tag_report || changedTab.getTid() == R.id.tag_task_dynamic)) {
                    showNoticeText(true);
                }
                if (view_pager != null && changed) {
                    // The current item is reset 300 ms later, after the strip has been refreshed.
                    // The delayed block rechecks attachment because the fragment may be gone by
                    // then.
                    view_pager.postDelayed(() -> {
                        if (getActivity() != null && isAdded() && view_pager != null) {
                            view_pager.setCurrentItem(getCurrentTabIndex());
                        }
                    }, 300);
                }

            }, () -> {
                if (view_pager != null) {
                    view_pager.postDelayed(() -> {
                        if (getActivity() != null && isAdded() && view_pager != null) {
                            view_pager.setCurrentItem(getCurrentTabIndex());
                        }
                    }, 300);
                }
            });
            tabs_view.notifyDataChanged();
        }
    }

    private void bindUserHeader() {
        currentGid = YYWCloudOfficeApplication.getInstance().getGroupId();
        currentAccount = YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup();
        refreshGroupName();

        bindGroupHeader(currentAccount, mGroupIcon, mGroupName);
        refreshGroupName(mGroupName);
        mSearch.setOnClickListener(this::onSearchClick);
        // Clicks are throttled to one per 800 ms. The back view is throttled to one per 500 ms and
        // has no error handler.
        com.jakewharton.rxbinding.view.RxView.clicks(notify_layout).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(this::onNoticeClick, OfficeMainFragmentV2::printNotifyError);
        com.jakewharton.rxbinding.view.RxView.clicks(mMore).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(this::onMoreClick, OfficeMainFragmentV2::printMoreError);
        com.jakewharton.rxbinding.view.RxView.clicks(mBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onManageClick);
        com.jakewharton.rxbinding.view.RxView.clicks(mGroupLayout).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(this::onGroupClick, OfficeMainFragmentV2::printGroupError);
    }

    private void onSearchClick(View v) {
        if (DisplayUtil.isFastClick(1000L)) {
            return;
        }
        ComprehensiveSearchActivity.start(getActivity(), currentGid);
    }

    private void onNoticeClick(Void v) {
        CloudNotice notice = CloudNoticeStore.getInstance().getNotice();
        if (notice != null) {
            new NoticeMainActivity.NoticeLauncher(getActivity()).setNoticeItems(notice.getUnreadItems()).setType(notice.getCurType()).launch();
        }
    }

    private static void printNotifyError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private static void printMoreError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void onMoreClick(Void v) {
        refreshMoreMenuState();
    }

    private void onManageClick(Void v) {
        OfficeManageActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getGroupId());
    }

    private void onGroupClick(Void v) {
        // The group header is rebound whenever the account has any groups.
        int size = YYWCloudOfficeApplication.getInstance().getAccount().getGroups().size();
        if (size > 0) {
            bindGroupHeader(mGroupLayout, mGroupName, "MainActivity", currentGid);
        } else if (size != 1) {
            mGroupName.setVisibility(View.GONE);
        }
    }

    private static void printGroupError(Throwable throwable) {
        throwable.printStackTrace();
    }

    public void refreshMoreMenuState() {
        ListPopupMenu.Builder menuBuilder = new ListPopupMenu.Builder(getContext())
                .setAnchor(mClickMore);

        moreMenu = menuBuilder.setClickable(false)
                .addItem(getString(R.string.bo7), R.mipmap.qo, this::openPermissionSettings)
                .addItem(getString(R.string.d4o), R.mipmap.q_, hasCrossNotify, this::openScanner)
                .addItem(getString(R.string.bgq), R.mipmap.s8, this::openInviteOrGuide)
                .addItem(getString(R.string.bo2), R.mipmap.ox, this::openCustomService)
                .addItem(getString(R.string.dr), R.mipmap.qt, this::openMainSetting)
                .addItem(getString(R.string.aw_), R.mipmap.q4, this::openServiceBackstage)
                .addItem(getString(R.string.d24), R.drawable.aar, this::openWorkspace)
                .build();
        moreMenu.show();

        boolean validKey = AccountUtil.isValidKey(currentGid);

        // Menu item 2, the invite entry, is hidden for hidden accounts or when the group id passes
        // AccountUtil.isValidKey. This must stay in step with the item order in the builder above.
        moreMenu.setItemHidden(2, currentAccount.isHidden() || validKey);
        updateMoreMenuItem();
    }

    private void openPermissionSettings() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showPermissionSettings();
        }
    }

    private void openScanner() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openTalkGroup();
        }
    }

    private void openInviteOrGuide() {

        openGuideOrInvite();
    }

    private void openCustomService() {

        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showChatTypeDialog();
        }
    }

    private void openMainSetting() {

        CaptureActivity.launch(getActivity());
    }

    private void openServiceBackstage() {
        CustomServiceActivity.start(getActivity());
    }

    private void openWorkspace() {
        ServiceBackstageActivity.start(getActivity());
    }

    public void onEventMainThread(CountEvent event) {
        if (event.getCount() != 1) {
            if (moreMenu != null && moreMenu.isShowing()) {
                moreMenu.dismiss();
            }
        }
    }

    @OnClick(R.id.tv_setting)
    public void gotoSetting() {
        if (DisplayUtil.isFastClick(1000L)) {
            return;
        }

        SettingActivity.launch(getActivity());
    }

    @Override
    public void onLoadingStart() {

    }

    public void refreshGroupName() {
        // The avatar lookup waits 500 ms and is skipped if the avatar view is not bound. Contact
        // lookup runs on the io scheduler and the image loads on the main thread.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .filter(l -> mUserAvatar != null)
                .flatMap(l -> {
                    String faceUrl = "";
                    AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
                    // The contact lookup is tried up to three times. While it returns null, the
                    // account's primary domain is kept as the fallback URL.
                    for (int i = 0; i < 3; i++) {
                        contact = CloudContactHelper.getInstance().findOrFetchContact(YYWCloudOfficeApplication.getInstance().getGroupId(), account.getUserId());
                        if (contact != null) {
                            faceUrl = contact.getFullFaceUrl();
                            break;
                        } else {
                            faceUrl = account.getPrimaryDomain();
                        }
                    }
                    Logger.debug("setUserNameAndFace faceUrl=" + faceUrl);
                    return Observable.just(faceUrl);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadAvatar, Throwable::printStackTrace);
    }

    private void loadAvatar(String faceUrl) {
        // The resolved URL is used as the cache signature, so a changed face URL forces a reload
        // instead of reusing the cached bitmap.
        GlideApp.with(getActivity()).asBitmap()
                .load(ImageUrlHelper.getInstance().resolve(UrlUtils.resolveUrl(faceUrl)))
                .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 6.0F), 0))
                .placeholder(R.drawable.a08)
                .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(faceUrl)))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(mUserAvatar);
    }

    public void onEventMainThread(ContactInfoEvent event) {
        if (currentAccount != null && event != null) {
            String userId = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
            if (currentAccount.getGid().equals(event.getGid()) && userId.equals(event.getUserId())
                    && event.isActive()) {
                currentAccount = YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup();
                if (event.getFlag() != 2 && event.getFlag() != 1) {
                    event.getFlag();
                }
            }
        }
        // The avatar is replaced only for the current user in the current group, and only when the
        // event carries a non-empty face URL.
        if (event.getGid().equals(YYWCloudOfficeApplication.getInstance().getGroupId()) && event.getContact() != null && event.getContact().getContact() != null && (event.getContact().getContact().getUserId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())) && !TextUtils.isEmpty(event.getContact().getContact().getFullFaceUrl())) {
            String url = event.getContact().getContact().getFullFaceUrl();
            GlideApp.with(getActivity()).asBitmap()
                    .load(ImageUrlHelper.getInstance().resolve(UrlUtils.resolveUrl(url)))
                    .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 6.0F), 0))
                    .placeholder(R.drawable.a08)
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(url)))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(mUserAvatar);
        }
    }

    public void onEventMainThread(ContactGroupSelectedEvent event) {
        if (event == null || event.group == null || !YYWCloudOfficeApplication.getInstance().getAccount().getUserId().equals(event.group.userId)) {
            return;
        }
        String url = event.getFaceUrl();
        GlideApp.with(getActivity()).asBitmap()
                .load(ImageUrlHelper.getInstance().resolve(UrlUtils.resolveUrl(url)))
                .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 6.0F), 0))
                .placeholder(R.drawable.a08)
                .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(url)))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(mUserAvatar);
    }

    public void onEventMainThread(CompanyNameEvent event) {
        if (event == null || !event.isUpdated() || currentAccount == null || TextUtils.isEmpty(currentAccount.getGid())) {
            return;
        }
        String gid = event.getGid();
        if (currentAccount.getGid().equals(gid)) {
            refreshGroupName(event.getName(), mGroupName);
        }
    }

    public void onEventMainThread(FlagEvent event) {
        if (event != null && event.getFlag()) {
            refreshGroupName();
            refreshHeader();
        }
    }

    public void onEventMainThread(ToggleEvent event) {
        refreshHeader();
    }

    public void onEventMainThread(ConfigEvent event) {
        if (event.isEnabled()) {
            if (tabs_view != null && view_pager != null) {
                tabs_view.setCurrentItem(view_pager.getCurrentItem());
            }
        } else {
            ToastUtils.showErrorWithCode(getActivity(), YYWCloudOfficeApplication.getInstance().getGroupId(), event.getCount(), event.getTitle());
        }
    }

    public void onEventMainThread(AccountSwitchEvent event) {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        if (account == null) {
            return;
        }
        if (event == null || event.getAccount() == null || TextUtils.isEmpty(event.getAccount().getGid())) {
            return;
        }

        // With no pinned groups left, every activity is closed. The user then goes to pending
        // invitations if any exist, or else to join a group.
        if (account.countPinnedGroups() == 0) {
            AppManager.getInstance().finishAllActivities();
            if (account.getDetails().size() > 0) {
                InviteActivity.startAll(getActivity(), account.drainDetails());
            } else {
                startActivity(new Intent(getActivity(), JoinGroupActivity.class));
            }
        } else {
            // When an inactive switch stays in the same account, the main activity restarts on its
            // first tab.
            if (!event.getActive() && event.isSameAccount()) {
                MainActivity.startWithTab(getActivity(), 0);
            }
            refreshGroupName(mGroupName);
            EventBus.getDefault().post(new AccountEvent("MainActivity", account.getCurrentGroup()));
        }
    }

    public void onEventMainThread(GroupForbidHandler event) {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        if (event == null || account == null) {
            return;
        }
        if (account.countPinnedGroups() == 0) {
            AppManager.getInstance().finishAllActivities();
            if (account.getDetails().size() > 0) {
                InviteActivity.startAll(getActivity(), account.drainDetails());
            } else {
                startActivity(new Intent(getActivity(), JoinGroupActivity.class));
            }
        } else {
            if (event.isForbidden() && event.isCurrent()) {
                MainActivity.startWithTab(getActivity(), 0);
            }
            refreshGroupName(mGroupName);
        }
    }

    public void onEventMainThread(DetailEvent event) {
        // Only pinned schedules update the cached announcement items. The first matching item is
        // marked read and its status copied.
        if (event != null && event.getSchedule().isTop && taskItems != null && !taskItems.isEmpty()) {
            com.annimon.stream.Stream.of(taskItems).filter((com.annimon.stream.function.Predicate<TaskItem>) item -> OfficeMainFragmentV2.isSameSchedule(event, item)).findFirst().ifPresent(item -> OfficeMainFragmentV2.updateItemState(event, item));
        }
    }

    private static boolean isSameSchedule(DetailEvent event, TaskItem item) {
        return item.scheduleId.equals(event.getSchedule().schId) && item.scheduleType == event.getSchedule().scheduleType;
    }

    private static void updateItemState(DetailEvent event, TaskItem item) {
        item.isRead = true;
        item.status = event.getSchedule().status;
        // Clearing the spans drops the highlighting built for unread subjects.
        item.subjectSpanBuilder.clearSpans();
    }


    /**
     * Only message 0 is used. Callers check hasMessages(0) or removeMessages(0) before sending, so
     * at most one rotation loop runs.
     */
    private final TextSwitcherHandler switchHandler = new TextSwitcherHandler(this);

    public void onEventMainThread(OptionEvent event) {
        if (event.getEnabled()) {
            com.annimon.stream.Optional.ofNullable(event).filter((com.annimon.stream.function.Predicate<OptionEvent>) OfficeMainFragmentV2::isLoadingState).ifPresent(this::updateTaskSwitcher);
        } else {
            // Turning the option off resets slideIndex to 0. A new, shorter list cannot then be
            // indexed past its end by a stale index.
            if (switchHandler != null) {
                switchHandler.removeCallbacksAndMessages(null);
                switchHandler.slideIndex = 0;
            }
            com.annimon.stream.Optional.ofNullable(event.getOption()).filter((com.annimon.stream.function.Predicate<TaskListModel>) OfficeMainFragmentV2::hasTaskList)
                    .map((com.annimon.stream.function.Function<TaskListModel, ArrayList>) OfficeMainFragmentV2::getTaskList).ifPresent(this::updateTaskItems);
            // A missing or empty task list empties the items and hides the announcement bar. An
            // earlier list is not left rotating.
            if (taskItems != null && (null == event.getOption().taskList || event.getOption().taskList.size() <= 0)) {
                taskItems.clear();
                setAnnounceVisible(false);
            }
        }
    }

    private static boolean isLoadingState(OptionEvent event) {
        return event.getEnabled();
    }

    private void updateTaskSwitcher(OptionEvent event) {
        com.annimon.stream.Optional.ofNullable(textSwitcher).ifPresent(this::scheduleSwitcherFlip);
    }

    private void scheduleSwitcherFlip(ViewSwitcher switcher) {
        switcher.postDelayed(() -> flipSwitcher(switcher), 1000);
    }

    private void flipSwitcher(ViewSwitcher switcher) {
        com.annimon.stream.Optional.ofNullable(switcher).ifPresent(this::onSwitcherFlipped);
    }

    private void onSwitcherFlipped(ViewSwitcher switcher) {
        refreshTaskTab();
    }

    private static ArrayList getTaskList(TaskListModel model) {
        return model.taskList;
    }

    private static boolean hasTaskList(TaskListModel model) {
        return model.taskList != null && model.taskList.size() > 0;
    }

    private void updateTaskItems(ArrayList list) {
        taskItems = list;
        setAnnounceVisible(true);
        // Any queued tick is removed before sending an immediate one, so replacing the list never
        // starts a second loop.
        switchHandler.removeMessages(0);
        switchHandler.sendEmptyMessage(0);
    }

    public void onEventMainThread(StateEvent2 event) {
        notify_layout.setVisibility(event.isEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Strip views are redrawn only when the adapter reports that the count changed. Null tab
     * views, not yet created, are skipped.
     */
    private void refreshTabRedDot(int tid, int count) {
        if (tabPagerAdapter.setTabCount(tid, count)) {
            for (int i = 0; i < tabPagerAdapter.getCount(); i++) {
                PagerSlidingTabStripWithRedDot.TabView tabView = tabs_view.getTabView(i);
                if (tabView != null) {
                    tabView.getTabModel().filter((com.annimon.stream.function.Predicate<PagerSlidingTabStripWithRedDot.TabItem>) item -> OfficeMainFragmentV2.matchesTabIdAlt(tid, item)).ifPresent(item -> OfficeMainFragmentV2.refreshTabItem(tabView, item));
                }
            }
        }
    }

    private static void refreshTabItem(PagerSlidingTabStripWithRedDot.TabView tabView, PagerSlidingTabStripWithRedDot.TabItem item) {
        tabView.refresh();
    }

    private static boolean matchesTabIdAlt(int tid, PagerSlidingTabStripWithRedDot.TabItem item) {
        return item.getPosition() == tid;
    }

    public void onEventMainThread(TabReloadEvent event) {
        // The task tab reload is delayed by 1000 ms.
        new Handler().postDelayed(() -> refreshTaskTab(), 1000);
    }

    public void onEventMainThread(InviteAcceptEvent event) {
        if (YYWCloudOfficeApplication.getInstance().getAccount() == null) {
            return;
        }

        if (event == null || event.getUser() == null) {
            return;
        }
        AccountManager2.AccountGroup group = event.getUser();
        EventBus.getDefault().post(new AccountEvent("MainActivity", group));
        refreshGroupName(mGroupName);
        if (group.isHidden()) {
            ToastUtils.showResString(getActivity(), R.string.aq1);
        }
    }

    private void reloadTabs() {
        taskController.loadGroupTasks(getActivity(), currentGid);
    }

    public void onEventMainThread(RefreshEvent event) {
        if (view_pager == null || !isAdded()) {
            return;
        }
        showProgress();
        // The reload runs 1000 ms later and rechecks that the activity is still alive before
        // setting pendingRefresh.
        view_pager.postDelayed(() -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                pendingRefresh = true;
                reloadTabs();
            }
        }, 1000);
    }

    public void onEventMainThread(StateEvent event) {
        if (view_pager == null || !isAdded()) {
            return;
        }
        showProgress();
        // A reload is scheduled only when the task tab is missing. Otherwise progress is shown and
        // the pending count events hide it.
        if (!tabPagerAdapter.hasTab(R.id.tag_task)) {
            view_pager.postDelayed(() -> {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    pendingRefresh = true;
                    reloadTabs();
                }
            }, 1000);
        }
    }

    public void onEventMainThread(AccountEvent event) {
        if (event.getAccount() != null) {
            currentGid = event.getAccount().getGid();
            refreshGroupName();
        }
        currentAccount = event.getAccount();
        // The header is refreshed again once the contact for the new group has been fetched, so
        // the avatar follows the group switch.
        CloudContactHelper.getInstance().fetchContact(currentGid, AccountUtil.getCurrentUid(), loaded -> {
            refreshGroupName();
        });

        reloadTabs();
        ClearEvent clearEvent = new ClearEvent();
        EventBus.getDefault().post(clearEvent);
        AccountStoreImpl.saveLogin(getActivity(), YYWCloudOfficeApplication.getInstance().getAccount());
        bindUserHeader();
        // currentAccount is dereferenced here with no null check, so this handler expects an event
        // that carries an account.
        refreshGroupName(currentAccount.getName(), mGroupName);

        EventBus.getDefault().post(new TabReloadEvent());
        onEmptyRefresh();
        refreshHeader();
        refreshUserAccount();
    }

    private void showNoticeText(boolean visible) {
        if (!visible) {
            notice_text.setVisibility(View.GONE);
        } else {
            // The tab id of the current page is stored on the banner. onPageSelected reads it back
            // to mark that tab once the user leaves it.
            notice_text.setTag(tabPagerAdapter.getTab(view_pager.getCurrentItem()).getTid());
            notice_text.setVisibility(View.VISIBLE);
            notice_text.setOnClickListener(this::onNoticeTextClick);
        }
    }

    private void onNoticeTextClick(View v) {
        notice_text.setVisibility(View.GONE);
        Fragment f = tabPagerAdapter.getTabFragment(view_pager.getCurrentItem());
        if (f instanceof TaskListFragment) {
            ((TaskListFragment) f).resetGroupListShowing();
        } else if (f instanceof TodoListFragment) {
            ((TodoListFragment) f).resetGroupListShowing();
        }
        com.annimon.stream.Optional.ofNullable(v.getTag()).map((com.annimon.stream.function.Function<Object, Integer>) o -> (Integer) o).ifPresent(this::applyTabNotice);
        clearUnreadNotice();
    }

    private void applyTabNotice(Integer tag) {
        clearTabRedDot(tag);
    }

    private void clearTabRedDot(int tag) {
        for (int i = 0; i < tabPagerAdapter.getCount(); i++) {
            PagerSlidingTabStripWithRedDot.TabView tabView = tabs_view.getTabView(i);
            tabView.getTabModel().filter((com.annimon.stream.function.Predicate<PagerSlidingTabStripWithRedDot.TabItem>) item -> OfficeMainFragmentV2.matchTabId(tag, item))
                    .map((com.annimon.stream.function.Function<PagerSlidingTabStripWithRedDot.TabItem, TaskTab>) item -> OfficeMainFragmentV2.asTabModel(item))
                    .ifPresent(tab -> OfficeMainFragmentV2.clearTabDot(tabView, tab));
        }
    }

    private static boolean matchTabId(int tag, PagerSlidingTabStripWithRedDot.TabItem item) {
        return item.getPosition() == tag;
    }

    private static TaskTab asTabModel(PagerSlidingTabStripWithRedDot.TabItem item) {
        return (TaskTab) item;
    }

    private static void clearTabDot(PagerSlidingTabStripWithRedDot.TabView tabView, TaskTab tab) {
        tab.setShowRedDot(false);
        tabView.refresh();
    }

    public void onEventMainThread(NoticeClearEvent event) {
        unreadNotice = null;
        showNoticeText(false);
    }

    public void onEventMainThread(TagRefreshEvent event) {
        if (event == null || TextUtils.isEmpty(event.getUserId())) {
            return;
        }
        String userId = YYWCloudOfficeApplication.getInstance().getGroupId();
        if (event.getUserId().equalsIgnoreCase(userId)) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).reloadCurrentTab();
            }
            // A tab that should show but does not exist yet is marked pending, and the tabs are
            // reloaded so it can appear.
            if (event.isShow() && !tabPagerAdapter.hasTab(event.getTabId())) {
                tabPagerAdapter.setPendingTabId(event.getTabId());
                reloadTabs();
            }
            updateTabsForTask2(event, tabs_view.getTabView(view_pager.getCurrentItem()));
        }
    }

    private void updateTabsForTask2(TagRefreshEvent event, PagerSlidingTabStripWithRedDot.TabView viewTab) {
        for (int i = 0; i < tabPagerAdapter.getCount(); i++) {
            PagerSlidingTabStripWithRedDot.TabView tabView = tabs_view.getTabView(i);
            if (tabView != null) {
                tabView.getTabModel().filter((com.annimon.stream.function.Predicate<PagerSlidingTabStripWithRedDot.TabItem>) item -> OfficeMainFragmentV2.matchesTagTab(event, item))
                        .map((com.annimon.stream.function.Function<PagerSlidingTabStripWithRedDot.TabItem, TaskTab>) item -> OfficeMainFragmentV2.castToTab(item))
                        .ifPresent(tab -> updateTagTab(event, tabView, viewTab, tab));
            }
        }
    }

    private void updateTagTab(TagRefreshEvent event, PagerSlidingTabStripWithRedDot.TabView tabView, PagerSlidingTabStripWithRedDot.TabView viewTab, TaskTab tab) {
        if (event.isShow()) {
            // For the tab being viewed, the change is shown as the banner. Other tabs get a red
            // dot instead.
            if (tabView == viewTab) {
                notice_text.setTag(tab.getTid());
                showNoticeText(true);
            } else {
                tab.setShowRedDot(true);
                tabView.refresh();
            }
        } else {
            tab.setShowRedDot(false);
            tabView.refresh();
            if (tabView == viewTab) {
                notice_text.setTag(null);
                showNoticeText(false);
            }
        }
    }

    private static boolean matchesTagTab(TagRefreshEvent event, PagerSlidingTabStripWithRedDot.TabItem item) {
        return item.getPosition() == event.getTabId();
    }

    private static TaskTab castToTab(PagerSlidingTabStripWithRedDot.TabItem item) {
        return (TaskTab) item;
    }

    public void onEventMainThread(MessageSendState event) {
        // Only send-state events carrying this thumb value, and belonging to the current group,
        // are kept as the unread notice.
        if (!"N801001".equals(event.getThumb())) {
            return;
        }
        String userId = YYWCloudOfficeApplication.getInstance().getGroupId();
        if (event.getPath().equalsIgnoreCase(userId)) {
            unreadNotice = event;
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).reloadCurrentTab();
            }
        }
    }

    public void onEventMainThread(PositionHolder event) {
        if (event != null && event.getPosition() != -1 && view_pager != null) {
            view_pager.setCurrentItem(event.getPosition());
        }
    }

    public void onEventMainThread(TextWithFlag event) {
        if (event.isFlag()) {
            refreshHeader();
        } else {
            com.annimon.stream.Optional.ofNullable(recruitAdapter).ifPresent(adapter -> applyTextWithFlag(event, adapter));
        }
    }

    private static void applyTextWithFlag(TextWithFlag event, RecyclerRecruitOrConnectionAdapterV2 adapter) {
        adapter.updateItemsWithText(event.getText());
    }

    public void onEventMainThread(AvatarEvent event) {
        if (event == null || !event.isUpdated() || currentAccount == null || TextUtils.isEmpty(currentAccount.getGid())) {
            return;
        }
        String gid = event.getGid();
        if (currentAccount.getGid().equals(gid)) {
            GlideApp.with(getActivity()).asBitmap()
                    .load(ImageUrlHelper.getInstance().resolve(UrlUtils.resolveUrl(event.getAvatarUrl())))
                    .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 6.0F), 0))
                    .placeholder(R.drawable.a08)
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(event.getAvatarUrl())))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(mGroupIcon);
        }
    }

    public void onEventMainThread(ItemInfo event) {
        if (unreadNotice == null || unreadNotice.getPath() == null || unreadNotice.getFileId() == null) {
            return;
        }

        // The stored notice is cleared only when both its path and its file id match the item,
        // compared ignoring case.
        if (unreadNotice.getPath().equalsIgnoreCase(event.key) && unreadNotice.getFileId().equalsIgnoreCase(event.label)) {
            clearUnreadNotice();
        }
    }

    void clearUnreadNotice() {
        unreadNotice = null;
        showNoticeText(false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).reloadCurrentTab();
        }
    }

    public void onEventMainThread(CalendarLoadEvent event) {
        refreshCalendarEvents();
    }

    public void onEventMainThread(CalendarEmptyEvent event) {
        refreshCalendarEvents();
    }

    @Override
    public void showGroupInfo(CircleGroup group) {
        if (group == null) {
            return;
        }

        // A circle needing renewal in state 2, or an expired one, opens the renewal dialog instead
        // of the circle.
        if ((group.isNeedRenew() && group.getRenewInfo().getState() == 2) || group.getRenewInfo().isExpired()) {
            CircleRenewalDialogFragment.show3(getContext(), group);
        } else {
            PostMainActivity.start(getActivity(), group.gid);
        }

    }

    @Override
    public void showGroupInfoUpdate(CircleGroup group) {
        PostMainActivity.start(getActivity(), group.gid);
        ToastUtils.showWithType(getContext(), group.getName(), 2);
    }

    @Override
    public void showBriefInfo(GroupInfo2 data) {
        // Status -3 shows an error, status 1 loads full group info for the stored circle id, and
        // status 2 opens the circle directly.
        if (data.getState() == -3) {
            ToastUtils.showWithType(getContext(), getString(R.string.aa7), 3);
        } else if (data.getState() == 1) {
            if (!TextUtils.isEmpty(circleGid))
                circlePresenter.loadGroupInfo(circleGid, YYWCloudOfficeApplication.getInstance().getGroupId());
        } else if (data.getState() == 2) {
            ToastUtils.showWithType(getContext(), data.getMessage(), 2);
            PostMainActivity.start(getActivity(), data.getGid());
        }
    }

    @Override
    public void showError(int state, String errorMsg) {
        ToastUtils.showWithType(getContext(), errorMsg, 2);
    }

    @Override
    public void showMessage(int code, String message) {
        showError(code, message);
    }

    @Override
    public void onChanged(ContactNotifier observable, Object... args) {
        // args[0] is expected to be the list passed to the notice status load.
        messagePresenter.loadUnreadCount((List) args[0]);
    }

    @Override
    public void onContactLoaded(PageInfo entity) {
        noticeStatus = entity;
        if (entity.getTotal() > 0) {
            noticeCount.setVisibility(View.VISIBLE);
            CloudNotice notice = CloudNoticeStore.getInstance().getNotice();
            int taskUnRead = 0;
            if (notice != null) {
                List<UnreadNoticeItem> items = notice.getUnreadItems();
                if (items != null && items.size() > 0) {
                    // For each enabled notice category, only the first item with the matching id
                    // is added to the total.
                    if (NoticeSetting.hasTaskTag(SettingManager.getInstance().getNoticeSettings().getUserId())) {
                        for (UnreadNoticeItem item : items) {
                            if (item.getNid().equals("N801001")) {
                                taskUnRead += item.getUnread();
                                break;
                            }
                        }
                    }
                    if (NoticeSetting.hasCalendarTag(SettingManager.getInstance().getNoticeSettings().getUserId())) {
                        for (UnreadNoticeItem item : items) {
                            if (item.getNid().equals("N801008")) {
                                taskUnRead += item.getUnread();
                                break;
                            }
                        }
                    }
                    if (NoticeSetting.hasNewsTag(SettingManager.getInstance().getNoticeSettings().getUserId())) {
                        for (UnreadNoticeItem item : items) {
                            if (item.getNid().equals("N801011")) {
                                taskUnRead += item.getUnread();
                                break;
                            }
                        }
                    }
                    if (NoticeSetting.hasSystemTag(SettingManager.getInstance().getNoticeSettings().getUserId())) {
                        for (UnreadNoticeItem item : items) {
                            if (item.getNid().equals("N801003")) {
                                taskUnRead += item.getUnread();
                                break;
                            }
                        }
                    }
                }
                // A zero total leaves the badge visible but empty. Its visibility depends only on
                // the page total.
                if (taskUnRead == 0) {
                    noticeCount.setText("");
                } else {
                    noticeCount.setText("" + taskUnRead);
                }
            }
        } else {
            noticeCount.setVisibility(View.GONE);
        }
    }


    public void onEventMainThread(NoticeStatusEvent event) {
        if (noticeStatus != null) {
            onContactLoaded(noticeStatus);
        }
    }

    public Context getViewContext() {
        return getActivity();
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        refreshCalendarEvents();
    }

    public void refreshCalendarEvents() {
        CalendarDay day = CalendarDay.today();
        Calendar cal = Calendar.getInstance();
        day.setCalendar(cal);
        // CalendarUtils returns milliseconds; dividing by 1000 gives today's bounds in seconds.
        // For example, 1,000,000 ms becomes 1,000 s.
        long start_time = CalendarUtils.getStartMillis(cal) / 1000;
        long end_time = CalendarUtils.getEndMillis(cal) / 1000;
        calendarPresenter.loadEvents(AccountUtil.getSessionUid(), start_time, end_time, AccountUtil.getCurrentUid(), null, true);
    }

    @Override
    public void onCalendarDayLoaded(CalendarDayModel calendarDay) {
        CalendarCountEvent.post(calendarDay.getTodoCount());
    }

    public void onEventMainThread(AdminChangedEvent event) {
        boolean visible = true;
        LogUtil.d("MainActivity", new Object[]{"\u7ba1\u7406\u5458\u6743\u9650\u53d8\u5316"});
        boolean validKey = AccountUtil.isValidKey(currentGid);
        if (moreMenu != null) {
            // This evaluates to currentAccount.isHidden() || validKey, the same rule used when the
            // menu is built.
            moreMenu.setItemHidden(2, !currentAccount.isHidden() && !validKey ? false : visible);
        }
        updateMoreMenuItem();
        refreshMemberPermission();
        refreshHeader();
    }

    private void refreshMemberPermission() {
        String gid = YYWCloudOfficeApplication.getInstance().getGroupId();
        if (ContactAuthorityUtil.hasPermission(gid, 32)) {
            ContactChangeDispatcher.getInstance().refreshContacts(gid);
        } else {
            updateMoreMenuItem();
        }
    }

    private void updateMoreMenuItem() {
        if (moreMenu != null && hasCrossNotify) {
            // Item 1, the scanner entry, carries the cross-notify badge. The badge is set only
            // while there is at least one notification.
            moreMenu.setItemTitleAndIcon(1, true, crossNotifyCount);
        }
    }

    public void setCrossNotifyCount(int count) {
        crossNotifyCount = count;
        // Counts below 1 hide the red circle and clear hasCrossNotify. The next menu build then
        // shows no badge.
        if (count < 1) {
            if (iv_message_cross_notify != null) {
                iv_message_cross_notify.setText(String.valueOf(count));
                iv_message_cross_notify.setVisibility(View.GONE);
            }
            hasCrossNotify = false;
        } else {
            hasCrossNotify = true;
            if (iv_message_cross_notify != null) {
                iv_message_cross_notify.setText(String.valueOf(count));
                iv_message_cross_notify.setVisibility(View.VISIBLE);
            }
        }
        updateMoreMenuItem();
    }

    public void onEventMainThread(CrossNotifyCountEvent event) {
        if (event != null) {
            setCrossNotifyCount(event.getCount());
        }
    }

    public void onEventMainThread(CustomerChangedEvent event) {
        refreshHeader();
    }

    public void onEventMainThread(CodeEvent event) {
        if (event == null) {
            return;
        }
        refreshHeader();
    }

    public void onEventMainThread(SwitchEvent event) {
        refreshHeader();
    }

    public void onEventMainThread(RecruitManageEvent event) {
        refreshHeader();
    }

    public void onEventMainThread(NewRecruitEvent event) {
        if (event != null && TextUtils.equals(event.getGid(), AccountUtil.getSessionUid())) {
            refreshHeader();
        }
    }

    public void onEventMainThread(RecruitCountEvent event) {
        if (event != null && event.getCount() > 0 && TextUtils.equals(event.getGid(), YYWCloudOfficeApplication.getInstance().getGroupId())) {
            refreshHeader();
        }
    }

    public void onEventMainThread(AppCountChangedEvent event) {
        refreshHeader();
    }

    private void handleServiceItem(View v, int pos, AppModel model) {
        // Repeated taps within 1000 ms are ignored. Connectivity is checked before the type
        // switch, so the per-type checks repeat the same test.
        if (DisplayUtil.isFastClick(1000L)) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        if (model == null) {
            return;
        }
        YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup();
        switch (model.getType()) {
            case 1:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                FileActivity.start(getActivity());
                break;
            case 2:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                AttendPunchActivity.launch(getActivity());
                break;
            case 4:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                try {
                    // The circle id comes from the "gid" query parameter of the item URL. If
                    // parsing throws, the URL is opened as a web page instead.
                    circleGid = Uri.parse(model.getUrl()).getQueryParameter("gid");
                    if (!TextUtils.isEmpty(circleGid)) {
                        circlePresenter.loadBriefInfo(circleGid);
                    }
                } catch (Exception e) {
                    Logger.error(e);
                    ServiceWebActivity.launch(getActivity(), model.getUrl());
                }
                break;
            case 5:
            case 13:
                if (!NetworkUtils.isConnected((Context) getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                ServiceWebActivity.launch(getActivity(), model.getUrl());
                break;
            case 7:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                CaptureActivity.startScan(getActivity());
                break;
            case 8:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                NewsMainActivity.launch(getActivity(), null);
                break;
            case 9:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                StatisticsActivity.launch(getActivity());
                break;
            case 10:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                OfficeManageActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getGroupId());
                break;
            case 11:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                SettingActivity.launch(getActivity());
                break;
            case 12:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                CRMCustomerActivity.start(getActivity());
                refreshHeader();
                break;
            case 14:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                ClockInActivity.launch(getActivity(), AccountUtil.getSessionUid());
                break;
            case 15:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                CustomServiceActivity.start(getActivity());
                break;
            case 16:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                RecruitActivity.start(getActivity());
                break;
            case 22:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                openGuideOrInvite();
                break;
            case 23:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                PowerManagerListActivity.launch(getActivity(), AccountUtil.getSessionUid());
                break;
            case 24:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                ThemeSwitchActivity.start(getActivity());
                break;
            case 25:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                RecycleManagerActivity.launch(getActivity(), AccountUtil.getSessionUid());
                break;
            case 30:
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                NotepadActivity.launch(getActivity());
                break;
            default:
                break;
        }
    }

    private void openGuideOrInvite() {
        // A guide state of 0 for this group opens the organisation guide. Any other state opens
        // contact invitation.
        if (SettingManager.getInstance().getGuideSettings().getGuideState() == 0) {
            PerfectOrganizationalGuideActivity.start(getActivity(), currentGid);
        } else {
            InviteContactActivity.launch(getActivity());
        }
    }

    /**
     * 返回键：更多菜单或企业列表弹窗打开时先关闭它，由本页处理返回
     */
    private boolean handleBackPressed() {
        if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
            return false;
        }
        if (groupListPopup != null && groupListPopup.isShowing()) {
            groupListPopup.dismiss();
            return false;
        }
        return true;
    }

    private void refreshGroupName(TextView nameView) {
        if (currentAccount != null) {
            refreshGroupName(currentAccount.getName(), nameView);
        }
    }

    private void refreshGroupName(String name, TextView nameView) {
        if (nameView != null) {
            nameView.setText(name);
            nameView.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 顶部企业头像和名称
     */
    private void bindGroupHeader(AccountManager2.AccountGroup group, CircleImageView iconView, TextView nameView) {
        if (group == null) {
            return;
        }
        refreshGroupName(group.getName(), nameView);
        if (iconView != null && !TextUtils.isEmpty(group.getLogo())) {
            GlideApp.with(this).asBitmap().load(ImageUrlHelper.getInstance().getImageUrl(UrlUtils.resolveUrl(group.getLogo())))
                    .placeholder(R.drawable.a08).diskCacheStrategy(DiskCacheStrategy.DATA).into(iconView);
        }
    }

    private MyGroupListPopupWindow groupListPopup;

    /**
     * 点击企业名称：在其下方弹出企业列表，选中项由弹窗按 source 通知切换
     */
    private void bindGroupHeader(View anchor, TextView nameView, String source, String selectedGid) {
        if (groupListPopup != null && groupListPopup.isShowing()) {
            return;
        }
        groupListPopup = MyGroupListPopupWindow.create(getActivity(), source, false, selectedGid, false, true);
        groupListPopup.setOnDismissListener(() -> groupListPopup = null);
        groupListPopup.showAsDropDown(anchor);
    }

    @Override
    public void showTask(TaskResult result) {
        if (result != null && !result.isState()) {
            ToastUtils.showWithType(getActivity(), result.getMessage(), 2);
        }
    }

    @Override
    public void showUnfollowResult(TaskResult result) {
        showTask(result);
    }

    private void onEmptyRefresh() {
    }

    public void showError2(int state, String errorMsg) {

    }

    @Override
    public void onSaved(CheckableFileInfo info) {
    }

    @Override
    public void onLoaded(FileInfo info) {
    }

    @Override
    public void showSettings(NotificationSettings settings) {
        if (settings == null) {
            return;
        }
    }

    @Override
    public void onChanged(ContactEditNotifier observable, Object... args) {
    }

    public void onTaskCountLoaded(TaskCountModel model) {
    }

    @Override
    public void showCategories(CategoryList list) {
    }

    @Override
    public void onError(Exception e) {
    }

    public void onTextChanged(String text) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.u_;
    }

    @Override
    public void hideLoading() {

    }

    public void onTaskCountFailed(TaskCountModel model) {
    }

    @Override
    public void onLoadFailed(String message) {
    }

    // Rotates the announcement titles shown in the text switcher every five seconds.
    class TextSwitcherHandler extends Handler {

        /**
         * A weak reference lets the fragment be collected while delayed messages are still queued.
         * A cleared reference makes the handler drop its pending messages and stop.
         */
        WeakReference<OfficeMainFragmentV2> fragmentRef;
        public int slideIndex = 0;

        TextSwitcherHandler(OfficeMainFragmentV2 f) {
            fragmentRef = new WeakReference<OfficeMainFragmentV2>(f);
        }

        /**
         * Each tick shows one announcement and re-posts itself after 5000 ms. With more than two
         * items the index cycles 0, 1, 2, so only the first three titles ever rotate. With two
         * items it toggles between 0 and 1. With a single item it flips once and does not re-post,
         * so rotation stops.
         */
        @Override
        public void handleMessage(Message msg) {
            OfficeMainFragmentV2 f = fragmentRef.get();
            if (f == null) {
                removeMessages(0);
                return;
            }
            if (msg.what == 0 && f.textSwitcher != null && f.taskItems != null) {
                // The switcher tag holds the item shown last. When the list is still that one
                // item, the current view is refreshed in place, updating bold/normal state and
                // text, instead of flipping to the next view.
                if (f.textSwitcher.getTag() != null && f.taskItems.size() == 1 && (f.textSwitcher.getTag().equals(f.taskItems.get(0)))) {
                    ViewSwitcher t = f.textSwitcher;
                    TextView bottom = (TextView) t.getCurrentView().findViewById(R.id.title_view);
                    TextView time = (TextView) t.getCurrentView().findViewById(R.id.time_view);
                    if (f.taskItems.get(0).isRead) {
                        bottom.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } else {
                        bottom.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    bottom.setText(f.taskItems.get(slideIndex).subject);
                    time.setText(DateFormatUtil.getInstance().formatTimeAgoShort(f.taskItems.get(slideIndex).editTime));
                } else {
                    ViewSwitcher t = f.textSwitcher;
                    TextView next = (TextView) t.getNextView().findViewById(R.id.title_view);
                    TextView time = (TextView) t.getNextView().findViewById(R.id.time_view);
                    if (f.taskItems.get(slideIndex).isRead) {
                        next.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } else {
                        next.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    next.setText(f.taskItems.get(slideIndex).subject);
                    time.setText(DateFormatUtil.getInstance().formatTimeAgoShort(f.taskItems.get(slideIndex).editTime));
                    f.textSwitcher.setTag(f.taskItems.get(slideIndex));

                    // slideIndex is advanced only after the next view has been filled and tagged.
                    // The tag therefore always names the item now on screen, which the click
                    // handler opens.
                    if (f.taskItems.size() > 2) {
                        if (slideIndex == 2) {
                            slideIndex = 0;
                        } else {
                            slideIndex++;
                        }
                        f.textSwitcher.showNext();
                        sendEmptyMessageDelayed(0, 5000);
                        f.allView.setVisibility(View.VISIBLE);
                    } else if (f.taskItems.size() == 2) {
                        if (slideIndex == 0) {
                            slideIndex++;
                        } else {
                            slideIndex = 0;
                        }
                        f.textSwitcher.showNext();
                        sendEmptyMessageDelayed(0, 5000);
                        f.allView.setVisibility(View.VISIBLE);
                    } else if (f.taskItems.size() == 1) {
                        f.textSwitcher.showNext();
                        slideIndex = 0;
                        f.allView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
