package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.annimon.stream.Stream;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarCountEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarEmptyEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarLoadEvent;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarPresenterImpl;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarSyncApi;
import com.melverel.cloudoffice.UI.Calendar.input.FilterView;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SettingActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.Me.Activity.CustomServiceActivity;
import com.melverel.cloudoffice.UI.Me.Activity.InviteActivity;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.Activity.OfficeManageActivity;
import com.melverel.cloudoffice.UI.Me.Fragment.StatisticsWrapperFragment;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Message.activity.NoticeMainActivity;
import com.melverel.cloudoffice.UI.Message.entity.CloudNotice;
import com.melverel.cloudoffice.UI.Message.entity.UnreadNoticeItem;
import com.melverel.cloudoffice.UI.Message.event.ItemInfo;
import com.melverel.cloudoffice.UI.Message.event.MessageSendState;
import com.melverel.cloudoffice.UI.Message.event.StateEvent2;
import com.melverel.cloudoffice.UI.app.event.UnreadCountEvent;
import com.melverel.cloudoffice.UI.Message.model.PageInfo;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.observer.ContactEditNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactObserver;
import com.melverel.cloudoffice.UI.Message.cache.CloudNoticeStore;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskNotice2Activity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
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
import com.melverel.cloudoffice.UI.Task.event.ReloadEvent;
import com.melverel.cloudoffice.UI.Task.event.SaveEvent;
import com.melverel.cloudoffice.UI.Task.event.TagCountEvent;
import com.melverel.cloudoffice.UI.Task.event.TagRefreshEvent;
import com.melverel.cloudoffice.UI.Task.event.TaskCountResponse;
import com.melverel.cloudoffice.UI.circle.activity.PostMainActivity;
import com.melverel.cloudoffice.UI.circle.fragment.CircleRenewalDialogFragment;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoContract;
import com.melverel.cloudoffice.UI.circle.presenter.GroupPresenter;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStoreImpl;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.Me.dialog.MyGroupListPopupWindow;
import com.melverel.cloudoffice.UI.user.account.e.CountEvent;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.InviteContactActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;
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
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.log.TagLogger;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.View.lazyviewpager.LazyFragmentPagerAdapter;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.event.GroupForbidHandler;
import com.melverel.cloudoffice.event.ContactInfoEvent;
import com.zbar.lib.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The home screen of the office module. It hosts the task tab pager, the rotating announcement
 * banner, the group header and avatar, and the "more" menu. It reacts to many EventBus events on
 * the main thread. It is registered on the bus in onActivityCreated and unregistered in
 * onDestroyView.
 */
public class OfficeMainFragment extends BaseBackFragment implements ViewPager.OnPageChangeListener, FilterView,
        FavoriteMessageView, ContactObserver, GroupInfoContract.View2, MainNavigationBar.NavigationListener, LazyFragmentPagerAdapter.PageListener {

    @BindView(R.id.tabs_layout)
    RelativeLayout tabs_layout;
    @BindView(R.id.tabs_view)
    PagerSlidingTabStripWithRedDot tabs_view;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(android.R.id.empty)
    CommonEmptyView commonEmptyView;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    @BindView(R.id.tag_line)
    View tag_line;
    @BindView(R.id.iv_message_cross_notify)
    RedCircleView iv_message_cross_notify;

    OfficeTabDynamicPagerAdapter tabAdapter;
    protected CalendarSyncApi calendarHelper;
    @BindView(R.id.notice_text)
    TextView notice_text;
    @BindView(R.id.textSwitcher)
    ViewSwitcher textSwitcher;
    @BindView(R.id.inform_view)
    TextView informView;
    @BindView(R.id.all_view)
    TextView allView;
    @BindView(R.id.notice_count)
    RedCircleView noticeCount;
    @BindView(R.id.notify_layout)
    View notify_layout;
    @BindView(R.id.announce_layout)
    RelativeLayout announce_layout;
    public ArrayList<TaskItem> noticeList;
    @BindView(R.id.tv_group_name)
    TextView mGroupName;
    @BindView(R.id.iv_group_icon)
    CircleImageView mGroupIcon;
    MessageSendState noticeEvent;
    private GroupPresenter groupPresenter;
    private String groupId;
    private MessagePresenter messagePresenter;
    private PageInfo unreadInfo;
    private CloudContact currentContact;
    @BindView(R.id.iv_main_menu_msg_notify)
    ImageView mNotify;
    @BindView(R.id.iv_main_menu_search)
    ImageView mSearch;
    @BindView(R.id.ll_main_root_group)
    LinearLayout mGroupLayout;
    @BindView(R.id.iv_main_menu_more)
    ImageView mClickMore;
    @BindView(R.id.rl_more)
    RelativeLayout mMore;
    @BindView(R.id.iv_avatar)
    CircleImageView mUserAvatar;
    @BindView(R.id.ll_main_root_avatar)
    RelativeLayout mAvatarLayout;
    private ListPopupMenu moreMenu;
    @BindView(R.id.tv_back)
    TextView mBack;
    @BindView(R.id.tv_chat_type)
    TextView mChatType;

    private AccountManager2.AccountGroup currentGroup;
    private String userId;

    private int tabPosition = -1;
    TaskApi taskHelper;
    private boolean hasCrossNotify;
    private int crossNotifyCount;


    private final TextSwitcherHandler handler3 = new TextSwitcherHandler(this);

    @Override
    @Nullable
    public Activity getContainerActivity() {
        return super.getActivity();
    }

    private void toggleEmptyView(boolean isContentState) {
        com.annimon.stream.Optional.ofNullable(content_layout).ifPresent(linearLayout -> {
            linearLayout.setVisibility(isContentState ? View.GONE : View.VISIBLE);
        });

        com.annimon.stream.Optional.ofNullable(commonEmptyView).ifPresent(emptyView -> {
            emptyView.setVisibility(isContentState ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The keys "tabs" and "tab_position" must match the ones read back in onActivityCreated. The
     * cast requires the adapter to return an ArrayList.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("tabs", (ArrayList<TaskTab>) tabAdapter.getTabs());
        outState.putInt("tab_position", tabPosition);
    }

    /**
     * Order matters here. tabAdapter and taskHelper must exist before the tab loads,
     * calendarHelper must be attached before refreshCalendar, and tabAdapter must be built before
     * initViewPager attaches it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.i("bin", "MatrixDataAnalysis analysis OfficeMainFragment onActivityCreated");

        EventBusUtil.register(this);

        // tabPosition keeps the value -1 when nothing was saved, which makes restoreTabSelection
        // fall back to the first task-type tab.
        if (savedInstanceState != null) {
            tabPosition = savedInstanceState.getInt("tab_position");
        }

        ContactNotifier.getInstance().addObserver(this);

        iv_message_cross_notify.setVisibility(View.GONE);

        tabAdapter = new OfficeTabDynamicPagerAdapter(getActivity(), getChildFragmentManager());
        tabAdapter.setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        tabAdapter.setTabEmptyListener((enabled) -> {
            toggleEmptyView(enabled);
        });

        taskHelper = new TaskApi(getActivity());
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();

        // On a fresh start the tabs are fetched. After recreation the saved tabs are restored
        // directly, so no network load is needed to rebuild the pager.
        if (savedInstanceState == null) {
            if (NetworkChecker.isNetworkAvailable(getActivity())) {
                showProgress();
            }
            loadTaskTabs();
        } else {
            ArrayList<TaskTab> tabs = savedInstanceState.getParcelableArrayList("tabs");
            tabAdapter.setTabs(tabs);
        }
        loadTaskTab();
        groupPresenter = new GroupPresenter(this);
        messagePresenter = new MessagePresenter();
        messagePresenter.attachView(this);

        calendarHelper = new CalendarPresenterImpl();
        calendarHelper.attachView(this);
        refreshCalendar();

        initViewPager();
        bindAnnounceClick();
        initUserAndGroup();
        checkGroupPermission();
        noticeCount.setVisibility(View.GONE);
        resetInformView();
        UploadManager.getUploader();
        setAnnounceVisible(false);
    }

    private void loadTaskTab() {
        taskHelper.loadRoleTasks(3);
    }

    private void setAnnounceVisible(boolean isVisible) {
        if (isVisible) {
            announce_layout.setVisibility(View.VISIBLE);
        }else{
            announce_layout.setVisibility(View.GONE);
        }
    }

    private void bindAnnounceClick() {
        announce_layout.setOnClickListener((view)->{
            if (DisplayUtil.isFastClick(view, 1000L)) {
                return;
            }
            TaskNotice2Activity.launch(getActivity());
        });
    }

    /**
     * Undoes the registrations made in onActivityCreated. Events arriving after this point no
     * longer reach the fragment's views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
        ContactNotifier.getInstance().removeObserver(this);
        messagePresenter.detachView(this);
    }

    /**
     * calendarHelper is cleared here, so refreshCalendar must not run after onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (calendarHelper != null) {
            calendarHelper.detachView(this);
            calendarHelper = null;
        }
    }

    /**
     * An offscreen limit of 10 keeps up to ten tab pages alive on each side, so switching tabs
     * does not recreate their fragments.
     */
    private void initViewPager() {
        view_pager.setAdapter(tabAdapter);
        view_pager.setOffscreenPageLimit(10);
        view_pager.addOnPageChangeListener(this);
        tabs_view.setViewPager(view_pager);

        textSwitcher.setFactory(this::createSwitcherView);
        textSwitcher.setOnClickListener(this::onSwitcherClick);

        // Selection is restored after a 1000 ms delay so the adapter and tab strip have laid out
        // their pages first.
        view_pager.postDelayed(this::restoreTabSelection, 1000);

        // A second listener records the selected page so onSaveInstanceState can persist it.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private View createSwitcherView() {
        View textView = getLayoutInflater().inflate(R.layout.apn, null);
        return textView;
    }

    private void onSwitcherClick(View view) {
        if (view.getTag() != null) {
            TaskItem item = (TaskItem) view.getTag();
            TaskDetailsActivity.start(getActivity(), item);
        }
    }

    /**
     * Uses the saved position when there is one (not -1), and otherwise the first task-type tab.
     */
    private void restoreTabSelection() {
        int position = tabPosition != -1 ? tabPosition :
                getCurrentTabIndex();
        com.annimon.stream.Optional.ofNullable(view_pager).ifPresent(  pager -> {
            pager.setCurrentItem( position);
        });

        com.annimon.stream.Optional.ofNullable(tabs_view).ifPresent(  tabsView -> {
            tabsView.setCurrentItem(position);
        });
    }

    /**
     * Returns without doing anything while the tabs are not loaded. Otherwise it resets whichever
     * of the known page types is current.
     */
    public void refreshCurrentFragment() {
        if (tabAdapter == null || view_pager == null
                || tabAdapter.getTabs() == null || tabAdapter.getTabs().size() == 0) {
            return;
        }
        Fragment fragment = tabAdapter.getTabFragment(view_pager.getCurrentItem());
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
    public void onNavTabChanged(MainNavigationBar.NavigationItem tab, int tabIndex) {

    }

    @Override
    public void onNavTabClicked(MainNavigationBar.NavigationItem tab, int tabIndex) {
        refreshCurrentFragment();
    }

    @Override
    public void onNavTabReselected(MainNavigationBar.NavigationItem tab, int tabIndex) {
        int currentIndex = getCurrentTabIndex();
        if (view_pager != null) {
            view_pager.setCurrentItem(currentIndex);
        }
    }

    /**
     * Restarts the banner rotation only when there is something to rotate and no rotation is
     * already queued, so message 0 is never queued twice.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!handler3.hasMessages(0) && noticeList != null && noticeList.size() > 0) {
            handler3.sendEmptyMessage(0);
        }
        Log.i("bin", "MatrixDataAnalysis analysis OfficeMainFragment onResume");
    }

    /**
     * Stops the rotation while the fragment is not visible. onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (handler3.hasMessages(0)) {
            handler3.removeMessages(0);
        }
    }

    @Override
    public boolean isBackEnabled() {
        return handleBackPressed();
    }

    @Override
    public void initData() {
        resetState();
        if (tabAdapter != null) {
            for (int i = 0; i < tabAdapter.getCount(); i++) {
                Fragment fragment = tabAdapter.getTabFragment(i);
                if (fragment instanceof BaseBackFragment) {
                    ((BaseBackFragment) fragment).initData();
                }
            }
        }
        resetInformView();
    }

    private void resetInformView() {
        TextView informView = this.informView;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * notice_text carries the tid of the tab it was raised for. When the user changes page, the
     * banner turns into a red dot on that tab.
     */
    @Override
    public void onPageSelected(int i) {
        if (notice_text.getVisibility() == View.VISIBLE) {
            // The cast assumes the tag was set by setNoticeVisible(true), which always tags it
            // before making it visible.
            int showingId = (int) notice_text.getTag();
            notice_text.setTag(null);
            notice_text.setVisibility(View.GONE);
            showNoticeAt(showingId);
        }
    }

    private void showNoticeAt(int showingId) {
        tabAdapter.getTabsById(showingId).ifPresent(taskTab -> {
            markTabReadAt(showingId, taskTab);
        });
    }

    /**
     * Marks every tab holder whose model id equals showingId and redraws it.
     */
    private void markTabReadAt(int showingId, TaskTab taskTab) {
        taskTab.setShowRedDot(true);
        for (int i = 0; i < tabAdapter.getTabs().size(); i++) {
            PagerSlidingTabStripWithRedDot.TabHolder tabView = tabs_view.getTab(i);
            tabView.getTabModel()
                    .filter((com.annimon.stream.function.Predicate<PagerSlidingTabStripWithRedDot.TabItem>) (tabItem) -> {
                                return matchesTabPosition(showingId, tabItem);
                            }
                    )
                    .map((com.annimon.stream.function.Function<PagerSlidingTabStripWithRedDot.TabItem, TaskTab>) (tabItem -> (TaskTab) tabItem))
                    .ifPresent((tab) -> {
                        markTabRead(tabView, tab);
                    });
        }
    }

    private static void markTabRead(PagerSlidingTabStripWithRedDot.TabHolder tabView, TaskTab tab) {
        tab.setShowRedDot(true);
        tabView.refresh();
    }

    private static boolean matchesTabPosition(int i, PagerSlidingTabStripWithRedDot.TabItem item) {
        return item.getTabId() == i;
    }

    /**
     * Index of the first tab whose tid is a task, apply or report tab. Returns 0 when no such tab
     * exists.
     */
    public int getCurrentTabIndex() {
        int index = Stream.of(tabAdapter.getTabs())
                .filter((com.annimon.stream.function.Predicate<TaskTab>) OfficeMainFragment::isTaskTab)
                .map((com.annimon.stream.function.Function<TaskTab, Integer>) this::indexOfTab)
                .findFirst().orElse(Integer.valueOf(0));
        return index;
    }

    private static boolean isTaskTab(TaskTab tab) {
        return tab.getTid() == R.id.tag_task
                || tab.getTid() == R.id.tag_apply
                || tab.getTid() == R.id.tag_report;
    }

    private Integer indexOfTab(TaskTab tab) {
        return tabAdapter.getTabs().indexOf(tab);
    }

    public void onEventMainThread(TagCountEvent event) {
        updateTabCount(event.getTabId(), event.getCount());
    }

    /**
     * After the adapter's tabs change, the strip and adapter are refreshed and the pager jumps
     * back to the first task-type tab.
     */
    public void onEventMainThread(TaskCountModel taskCountModel) {
        hideProgress();
        tabAdapter.updateTabs(taskCountModel);
        SaveEvent.post();
        tabs_view.refreshTabs();
        tabAdapter.notifyDataSetChanged();
        tabAdapter.setUserId(userId);
        view_pager.setCurrentItem(getCurrentTabIndex());
    }

    /**
     * Only counts for the current group id are applied. preTab is read before bindTabs replaces
     * the tab data, so the old count can be compared with the new one.
     */
    public void onEventMainThread(TaskCountResponse event) {
        if (userId.equals(event.groupId)) {
            TaskTab preTab = tabAdapter.getTab(view_pager.getCurrentItem());
            tabAdapter.bindTabs(event.counts,
                    preTab.getTid(),
                    (TaskTab tab, boolean needResetTask) -> {
                        updateTabsForTask(preTab, tab, needResetTask);
                    },
                    () -> {
                        scheduleTabRestore();
                    });
            tabs_view.refreshTabs();
        }
    }

    /**
     * Raises the "new items" banner when the tab being viewed is a task, apply, report or dynamic
     * tab and its number changed.
     */
    private void updateTabsForTask(TaskTab preTab, TaskTab tab, boolean needResetTask) {
        if (preTab.getTid() == tab.getTid()
                && preTab.getNumber() != tab.getNumber()
                && (tab.getTid() == R.id.tag_task
                || tab.getTid() == R.id.tag_apply
                || tab.getTid() == R.id.tag_report
                || tab.getTid() == R.id.tag_task_dynamic))
            setNoticeVisible(true);
        // The 300 ms delay lets the rebound tabs settle before the selection moves. The check runs
        // again in the callback because the fragment may have been detached by then.
        if (view_pager != null && needResetTask) {
            view_pager.postDelayed(() -> {
                restoreTabSelectionDelayed();
            }, 300);
        }
    }

    private void restoreTabSelectionDelayed() {
        if (getActivity() != null && isAdded() && view_pager != null)
            view_pager.setCurrentItem(getCurrentTabIndex());
    }

    private void scheduleTabRestore() {
        if (view_pager != null) {
            view_pager.postDelayed( () -> {
                restoreTabSelectionLater();
            }, 300);

        }
    }

    private void restoreTabSelectionLater() {
        if (getActivity() != null && isAdded() && view_pager != null)
            view_pager.setCurrentItem(getCurrentTabIndex());
    }

    /**
     * Reads userId and currentGroup from the application, then wires the header clicks. It runs
     * again on every AccountEvent, so all listeners are re-bound each time.
     */
    private void initUserAndGroup() {
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        currentGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
        loadGroupInfo();

        bindGroupHeader(currentGroup, mGroupIcon, mGroupName);
        refreshGroupName(mGroupName);
        mSearch.setOnClickListener((view)->{
            // Clicks arriving within 1000 ms of the previous one are ignored.
            if (!DisplayUtil.isFastClick(1000L)) {
                TaskTagSearchActivity.SearchIntentBuilder builder = new TaskTagSearchActivity.SearchIntentBuilder(getActivity());
                builder.setShowCategoryLayout(true);
                builder.setShowFilter(true);
                builder.setGid(userId);
                builder.start();
            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(notify_layout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe((r) -> {
                    CloudNotice cloudNotice = CloudNoticeStore.getInstance().getNotice();
                    if (cloudNotice != null) {
                        new NoticeMainActivity.NoticeLauncher(getActivity())
                                .setNoticeItems(cloudNotice.getUnreadItems())
                                .setType(cloudNotice.getCurType())
                                .launch();
                    }

                }, (err) -> {
                    err.printStackTrace();
                });

        com.jakewharton.rxbinding.view.RxView.clicks(mMore)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe((v)->{
                    showMoreMenu();
                }, (err)->{
                    err.printStackTrace();
                });

        com.jakewharton.rxbinding.view.RxView.clicks(mBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe((v)->{
                    OfficeManageActivity.start(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                });

        com.jakewharton.rxbinding.view.RxView.clicks(mGroupLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe((v)->{
                    // The popup opens whenever there is at least one group. The name is hidden
                    // only when the group list is empty.
                    int groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size();
                    if (groups > 0) {
                        bindGroupHeader(mGroupLayout, mGroupName, "MainActivity", userId);
                    } else if (groups == 1) {

                    }else {
                        mGroupName.setVisibility(View.GONE);
                    }
                }, (err)->{
                    err.printStackTrace();
                });
    }

    /**
     * Builds a fresh menu on each open. The indexes used later count the items in the order added:
     * 1 is the cross-message item and 2 is the invite item.
     */
    public void showMoreMenu() {
        moreMenu = new ListPopupMenu.Builder(getContext())
                .setAnchor(mClickMore)
                .setClickable(false)
                .addItem(getString(R.string.bo7), R.mipmap.qo, () -> {
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        ((MainActivity)getActivity()).startNewChat();
                    }
                })
                .addItem(getString(R.string.d4o), R.mipmap.q_, hasCrossNotify, () -> {
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        ((MainActivity)getActivity()).openCrossMessages();
                    }
                })
                .addItem(getString(R.string.bgq), R.mipmap.s8, () -> {
                    InviteContactActivity.start(getActivity());
                })
                .addItem(getString(R.string.bo2), R.mipmap.ox, () -> {
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        ((MainActivity)getActivity()).openAddContact();
                    }
                })
                .addItem(getString(R.string.dr), R.mipmap.qt, () -> {
                    CaptureActivity.launch(getActivity());
                })
                .addItem(getString(R.string.aw_), R.mipmap.q4, () -> {
                    CustomServiceActivity.start(getActivity());
                })
                .build();
        moreMenu.show();
        boolean isTmpCommitId = AccountUtil.isValidKey(userId);
        // The invite item is hidden for hidden groups or when userId passes
        // AccountUtil.isValidKey.
        moreMenu.setItemHidden(2, currentGroup.isHidden() || isTmpCommitId);
        refreshMoreMenuBadge();
    }

    /**
     * An event with count 1 leaves the menu open. Any other count dismisses it if it is showing.
     */
    public void onEventMainThread(com.melverel.cloudoffice.UI.app.event.CountEvent event){
        if (event.getCount() == 1) {
            return;
        }
        if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
        }
    }

    @OnClick(R.id.iv_main_menu_msg_notify)
    public void gotoSetting() {
        if (DisplayUtil.isFastClick(1000L))
            return;

        SettingActivity.launch(getActivity());
    }

    /**
     * After 500 ms, and only if the avatar view is bound, resolves the user's face URL on the IO
     * scheduler and loads it into the avatar.
     */
    public void loadGroupInfo() {
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .filter(this::checkAvatarReady)
                .flatMap(this::fetchUserFace)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::loadAvatar, (rx.functions.Action1<Throwable>) Throwable::printStackTrace);
    }

    private Boolean checkAvatarReady(Long tick) {
        return mUserAvatar != null;
    }

    /**
     * Tries the contact lookup up to three times. If all three attempts return null, the account's
     * primary domain is used as the URL.
     */
    private Observable<String> fetchUserFace(Long tick) {
        String faceUrl = "";
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        for (int i = 0; i < 3; i++) {
            currentContact = CloudContactHelper.getInstance().findOrFetchContact(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), user.getCurrentUserCode());
            if (currentContact != null) {
                faceUrl = currentContact.getFullFaceUrl();
                break;
            }
            faceUrl = user.getPrimaryDomain();
        }
        Logger.debug("setUserNameAndFace faceUrl=" + faceUrl);
        return Observable.just(faceUrl);
    }

    /**
     * The resolved URL doubles as the cache signature, so a new URL replaces the cached bitmap.
     */
    private void loadAvatar(String faceUrl) {
        GlideApp.with(this).
                asBitmap().load(ImageUrlHelper.getInstance().getImageUrl(UrlUtils.resolveUrl(faceUrl)))
                .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 6.0F), 0))
                .placeholder(R.drawable.a08)
                .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(faceUrl)))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(mUserAvatar);
    }

    public void onEventMainThread(ContactInfoEvent groupInfoChangeEvent) {
        if (currentGroup != null && groupInfoChangeEvent != null) {
            String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
            if (currentGroup.getGid().equals(groupInfoChangeEvent.getGid()) && userId.equals(groupInfoChangeEvent.getUserId())) {
                if (groupInfoChangeEvent.isActive()) {
                    currentGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
                    if (groupInfoChangeEvent.getFlag() == 2 || groupInfoChangeEvent.getFlag() == 1) {

                    } else if (groupInfoChangeEvent.getFlag() == 3) {

                    }
                }
            }
        }

        // This runs even when the first check fails, so groupInfoChangeEvent must not be null
        // here.
        if (groupInfoChangeEvent.getName().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) {

            if (groupInfoChangeEvent.getContact() != null && groupInfoChangeEvent.getContact().getContact() != null) {
                if (groupInfoChangeEvent.getContact().getContact().getUserId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())) {
                    if (!TextUtils.isEmpty(groupInfoChangeEvent.getContact().getContact().getFullFaceUrl())) {
                        String faceUrl = groupInfoChangeEvent.getContact().getContact().getFullFaceUrl();
                        GlideApp.with(this).
                                asBitmap().load(ImageUrlHelper.getInstance().getImageUrl(UrlUtils.resolveUrl(faceUrl)))
                                .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 6.0F), 0))
                                .placeholder(R.drawable.a08)
                                .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(faceUrl)))
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(mUserAvatar);
                    }
                }
            }
        }
    }

    public void onEventMainThread(ContactGroupSelectedEvent event) {
        if (event != null && event.group != null) {
            if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(event.group.userId)) {
                String faceUrl = event.getFaceUrl();
                GlideApp.with(this).
                        asBitmap().load(ImageUrlHelper.getInstance().getImageUrl(UrlUtils.resolveUrl(faceUrl)))
                        .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 6.0F), 0))
                        .placeholder(R.drawable.a08)
                        .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(faceUrl)))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(mUserAvatar);
            }
        }
    }

    public void onEventMainThread(CompanyNameEvent companyNameEvent) {
        if (companyNameEvent == null || !companyNameEvent.isChanged()) {
            return;
        }
        if (currentGroup != null && !TextUtils.isEmpty(currentGroup.getGid())) {
            if (currentGroup.getGid().equals(companyNameEvent.getGid())) {
                refreshGroupName(companyNameEvent.getName(), mGroupName);
            }
        }
    }

    public void onEventMainThread(FlagEvent eventFlag) {
        if (eventFlag != null && eventFlag.getFlag()) {
            loadGroupInfo();
        }
    }

    public void onEventMainThread(ConfigEvent configEvent) {
        if (configEvent.isEnabled()) {
            if (tabs_view != null && view_pager != null)
                tabs_view.setCurrentItem(view_pager.getCurrentItem());
        } else {
            ToastUtils.showErrorWithCode(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), configEvent.getCount(), configEvent.getTitle());
        }
    }


    /**
     * With no pinned groups left, every activity is closed and the user is sent to pending
     * invitations, or to the join screen when there are none.
     */
    public void onEventMainThread(AccountSwitchEvent event) {
        AccountManager2 am = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (am == null) {
            return;
        }
        if (event == null || event.getAccount() == null || TextUtils.isEmpty(event.getAccount().getName())) {
            return;
        }
        // drainDetails is called only when details exist.
        if (am.countPinnedGroups() == 0) {
            AppManager.getInstance().finishAllActivities();
            if (am.getDetails().size() > 0) {
                InviteActivity.startAll(getActivity(), am.drainDetails());
            } else {
                startActivity(new Intent(getActivity(), JoinGroupActivity.class));
            }
        } else {
            if (!event.getActive() && event.isSameAccount()) {
                MainActivity.startWithTab(getActivity(), 0);
            }
            refreshGroupName(this.mGroupName);
            // Re-posting AccountEvent makes this fragment and other subscribers reload for the
            // current group.
            EventBus.getDefault().post(new AccountEvent("MainActivity", am.getCurrentGroup()));
        }
    }

    public void onEventMainThread(GroupForbidHandler event) {
        AccountManager2 am = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (event == null || am == null)
            return;

        if (am.countPinnedGroups() == 0) {
            AppManager.getInstance().finishAllActivities();
            if (am.getDetails().size() > 0) {
                InviteActivity.startAll(getActivity(), am.drainDetails());
            } else {
                startActivity(new Intent(getActivity(), JoinGroupActivity.class));
            }
        } else {
            if (event.isForbidden() && event.isCurrent()) {
                MainActivity.startWithTab(getActivity(), 0);
            }
            refreshGroupName(this.mGroupName);
        }
    }

    /**
     * Marks the matching banner item as read, using the first item with the same schedule id and
     * type. Its spans are cleared so the banner redraws it as plain text.
     */
    public void onEventMainThread(DetailEvent event) {
        if (event != null
                && event.getSchedule().isTop
                && noticeList != null  && !noticeList.isEmpty()) {
            Stream.of(noticeList)
                    .filter((com.annimon.stream.function.Predicate<TaskItem>) (task) -> {
                        return isSameSchedule(event, task);
                    })
                    .findFirst()
                    .ifPresent(task -> {
                        markScheduleRead(event, task);
                    });
        }

    }

    private static boolean isSameSchedule(DetailEvent event, TaskItem task) {
        return task.scheduleId.equals(event.getSchedule().schId)
                && task.scheduleType == event.getSchedule().scheduleType;
    }

    private static void markScheduleRead(DetailEvent event, TaskItem task) {
        task.isRead = true;
        task.status = event.getSchedule().status;
        task.subjectSpanBuilder.clearSpans();
    }

    /**
     * When the event is enabled, the tasks reload after 1000 ms. Otherwise the rotation is stopped
     * and reset, and the banner list is replaced. An empty list hides the announcement.
     */
    public void onEventMainThread(OptionEvent event) {
        if (event.getEnabled()) {
            com.annimon.stream.Optional.ofNullable(event)
                    .filter((com.annimon.stream.function.Predicate<OptionEvent>) OfficeMainFragment::isLoadingState)
                    .ifPresent(this::updateTaskSwitcher);
        } else {
            // Clearing all messages before setNoticeList guarantees exactly one rotation is queued
            // afterward.
            if (handler3 != null) {
                handler3.removeCallbacksAndMessages(null);
                handler3.switchIndex = 0;
            }
            com.annimon.stream.Optional.ofNullable(event.getOption())
                    .filter((com.annimon.stream.function.Predicate<TaskListModel>) OfficeMainFragment::hasTaskList)
                    .map((com.annimon.stream.function.Function<TaskListModel, ArrayList<TaskItem>>) OfficeMainFragment::getTaskList)
                    .ifPresent(this::setNoticeList);
            // setNoticeList is skipped for an empty list, so the old items are cleared here
            // instead.
            if (noticeList != null && (event.getOption().taskList == null || event.getOption().taskList.size() <= 0)) {
                noticeList.clear();
                setAnnounceVisible(false);
            }
        }
    }

    private static boolean isLoadingState(OptionEvent event) {
        return event.getEnabled();
    }

    private void updateTaskSwitcher(OptionEvent event) {
        com.annimon.stream.Optional.ofNullable(textSwitcher)
                .ifPresent(this::scheduleSwitcher);
    }

    private void scheduleSwitcher(ViewSwitcher switcher) {
        switcher.postDelayed(() -> {
            switcherShowNext(switcher);
        }, 1000);
    }

    private void switcherShowNext(ViewSwitcher switcher) {
        com.annimon.stream.Optional.ofNullable(switcher)
                .ifPresent(this::onSwitcherShown);
    }

    private void onSwitcherShown(ViewSwitcher switcher) {
        loadTaskTab();
    }

    private static ArrayList<TaskItem> getTaskList(TaskListModel it) {
        return it.taskList;
    }

    private static boolean hasTaskList(TaskListModel original) {
        return original.taskList != null && original.taskList.size() > 0;
    }

    /**
     * Replaces the list and restarts the rotation immediately from the current switchIndex.
     */
    private void setNoticeList(ArrayList<TaskItem> taskList) {
        noticeList = taskList;
        setAnnounceVisible(true);
        handler3.removeMessages(0);
        handler3.sendEmptyMessage(0);
    }

    public void onEventMainThread(StateEvent2 eventNew) {
        notify_layout.setVisibility(eventNew.isEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Redraws only the tab holders whose id matches, and only when the adapter reports that the
     * count changed.
     */
    private void updateTabCount(int tabId, int count) {
        if (tabAdapter.setTabCount(tabId, count)) {
            for (int i = 0; i < tabAdapter.getCount(); i++) {
                PagerSlidingTabStripWithRedDot.TabHolder tabView = tabs_view.getTab(i);
                if (tabView == null)
                    continue;
                tabView.getTabModel()
                        .filter((com.annimon.stream.function.Predicate<PagerSlidingTabStripWithRedDot.TabItem>) (tabItem) -> {
                            return matchesTabIdAlt(tabId, tabItem);
                        })
                        .ifPresent((tabItem)->{
                            markTabReadByModel(tabView, tabItem);
                        });

            }
        }
    }

    private static void markTabReadByModel(PagerSlidingTabStripWithRedDot.TabHolder tabView, PagerSlidingTabStripWithRedDot.TabItem tab) {
        tabView.refresh();
    }

    private static boolean matchesTabIdAlt(int tabId, PagerSlidingTabStripWithRedDot.TabItem item) {
        return item.getTabId() == tabId;
    }

    /**
     * Reloads the banner tasks after 1000 ms, using a new main-thread handler.
     */
    public void onEventMainThread(ReloadEvent event) {
        new Handler().postDelayed(() -> {
            loadTaskTab();
        }, 1000);
    }

    public void onEventMainThread(InviteAcceptEvent event) {
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) return;
        if (event == null || event.getUser() == null) return;
        AccountManager2.AccountGroup currentGroup = event.getUser();
        EventBus.getDefault().post(new AccountEvent("MainActivity", currentGroup));
        refreshGroupName(mGroupName);
        if (!currentGroup.isHidden()) return;
        ToastUtils.show(getActivity(), R.string.aq1);
    }

    private void loadTaskTabs() {
        taskHelper.loadGroupTasks(getActivity(), userId);
    }

    /**
     * userId changes only when the event carries an account. currentGroup is assigned
     * unconditionally, so setGroupTitle needs a non-null account.
     */
    public void onEventMainThread(AccountEvent event) {
        if (event.getAccount() != null) {
            userId = event.getAccount().getGid();
            loadGroupInfo();
        }
        currentGroup = event.getAccount();
        // Contacts are fetched for the new userId before the tabs reload. The callback reloads the
        // avatar once contacts arrive.
        CloudContactHelper.getInstance().fetchContact(userId, AccountUtil.getCurrentUid(), (contact) -> {
            updateGroupContact(contact);
        });
        loadTaskTabs();
        ClearEvent clearEvent = new ClearEvent();
        EventBus.getDefault().post(clearEvent);
        AccountStoreImpl.saveLogin(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUser());
        initUserAndGroup();
        refreshGroupName(currentGroup.getName(), mGroupName);
        EventBus.getDefault().post(new ReloadEvent());
        resetState();
    }

    private void updateGroupContact(CloudContact event) {
        loadGroupInfo();
    }

    /**
     * When shown, the banner is tagged with the tid of the current tab. onPageSelected and
     * onNoticeClick rely on this tag.
     */
    private void setNoticeVisible(boolean visible) {
        if (!visible) {
            notice_text.setVisibility(View.GONE);
            return;
        }
        notice_text.setTag(tabAdapter.getTab(view_pager.getCurrentItem()).getTid());
        notice_text.setVisibility(View.VISIBLE);

        notice_text.setOnClickListener(this::onNoticeClick);
    }

    /**
     * Resets the current list page, clears the red dot on the tagged tab, and then drops the
     * pending notice state.
     */
    private void onNoticeClick(View view) {
        notice_text.setVisibility(View.GONE);
        Fragment tabFragment = tabAdapter.getTabFragment(view_pager.getCurrentItem());
        if (tabFragment instanceof TaskListFragment) {
            ((TaskListFragment) tabFragment).resetGroupListShowing();
        } else if (tabFragment instanceof TodoListFragment) {
            ((TodoListFragment) tabFragment).resetGroupListShowing();
        }
        com.annimon.stream.Optional.ofNullable(view.getTag())
                .map((com.annimon.stream.function.Function<Object, Integer>) OfficeMainFragment::toInteger)
                .ifPresent(this::selectTabOfType);
        clearNoticeState();
    }

    private static Integer toInteger(Object o) {
        return (Integer) o;
    }

    private void selectTabOfType(Integer it2) {
        clearTabRedDot(it2);
    }

    private void clearTabRedDot(int it2) {
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            PagerSlidingTabStripWithRedDot.TabHolder tabView = tabs_view.getTab(i);
            tabView.getTabModel()
                    .filter((com.annimon.stream.function.Predicate<PagerSlidingTabStripWithRedDot.TabItem>) (tab) -> {
                        return matchesTabId(it2, tab);
                    })
                    .map((com.annimon.stream.function.Function<PagerSlidingTabStripWithRedDot.TabItem, TaskTab>) OfficeMainFragment::castToTaskTab)
                    .ifPresent((tab) -> {
                        clearTabRedDotAt(tabView, tab);
                    });
        }
    }

    private static boolean matchesTabId(int it2, PagerSlidingTabStripWithRedDot.TabItem tab) {
        return tab.getTabId() == it2;
    }

    private static TaskTab castToTaskTab(PagerSlidingTabStripWithRedDot.TabItem tab) {
        return (TaskTab) tab;
    }

    private static void clearTabRedDotAt(PagerSlidingTabStripWithRedDot.TabHolder tabView, TaskTab tab) {
        tab.setShowRedDot(false);
        tabView.refresh();
    }

    public void onEventMainThread(NoticeClearEvent event) {
        noticeEvent = null;
        setNoticeVisible(false);
    }

    /**
     * Ignores events for other users. The comparison is case-insensitive.
     */
    public void onEventMainThread(TagRefreshEvent event) {
        if (event == null || TextUtils.isEmpty(event.getUserId())) return;
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (!event.getUserId().equalsIgnoreCase(userId)) {
            return;
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshTaskBadge();
        }
        // The pending id is set before the reload, so the adapter can act on the new tab when it
        // arrives.
        if (event.isAdd() && !tabAdapter.hasTab(event.getTagId())) {
            tabAdapter.setPendingTabId(event.getTagId());
            loadTaskTabs();
        }
        PagerSlidingTabStripWithRedDot.TabHolder ts = tabs_view.getTab(view_pager.getCurrentItem());
        updateTabsForTask2(event, ts);

    }

    private void updateTabsForTask2(TagRefreshEvent event, PagerSlidingTabStripWithRedDot.TabHolder ts) {
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            PagerSlidingTabStripWithRedDot.TabHolder tabView = tabs_view.getTab(i);
            if (tabView == null) continue;
            tabView.getTabModel()
                    .filter((com.annimon.stream.function.Predicate<PagerSlidingTabStripWithRedDot.TabItem>) (tab) -> {
                        return matchesTaskTab(event, tab);
                    })
                    .map((com.annimon.stream.function.Function<PagerSlidingTabStripWithRedDot.TabItem, TaskTab>) OfficeMainFragment::toTaskTab)
                    .ifPresent(tab -> {
                        updateTabRedDotForPage(event, tabView, ts, tab);
                    });
        }
    }

    private static TaskTab toTaskTab(PagerSlidingTabStripWithRedDot.TabItem tab) {
        return (TaskTab) tab;
    }

    private static boolean matchesTaskTab(TagRefreshEvent event, PagerSlidingTabStripWithRedDot.TabItem tab) {
        return tab.getTabId() == event.getTagId();
    }

    /**
     * For an addition, the tab being viewed shows the banner and other tabs get a red dot. For a
     * removal, the dot is cleared, and on the viewed tab the banner is also hidden.
     */
    private void updateTabRedDotForPage(TagRefreshEvent event,
                                        PagerSlidingTabStripWithRedDot.TabHolder tabView,
                                        PagerSlidingTabStripWithRedDot.TabHolder ts,
                                        TaskTab tabi) {
        if (event.isAdd()) {
            if (tabView == ts) {
                notice_text.setTag(tabi.getTid());
                setNoticeVisible(true);
            } else {
                tabi.setShowRedDot(true);
                tabView.refresh();
            }
        } else {
            tabi.setShowRedDot(false);
            tabView.refresh();
            if (tabView == ts) {
                notice_text.setTag(null);
                setNoticeVisible(false);
            }
        }
    }

    /**
     * Only this notice id is kept, and only for the current user code. A later ItemInfo with the
     * same path and result clears it.
     */
    public void onEventMainThread(MessageSendState state) {
        if (!"N801001".equals(state.getThumb()))
            return;

        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (state.getPath().equalsIgnoreCase(userId)) {
            noticeEvent = state;
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).refreshTaskBadge();
            }
        }
    }

    public void onEventMainThread(PositionHolder holder) {
        if (holder != null && holder.getPosition() != -1 && view_pager != null) {
            view_pager.setCurrentItem(holder.getPosition());
        }
    }

    public void onEventMainThread(AvatarEvent avatarEvent) {
        if (avatarEvent != null && avatarEvent.isSuccess() && currentGroup != null && !TextUtils.isEmpty(currentGroup.getGid())) {
            if (currentGroup.getGid().equals(avatarEvent.getUid())) {
                GlideApp.with(this).
                        asBitmap().load(ImageUrlHelper.getInstance().getImageUrl(UrlUtils.resolveUrl(avatarEvent.getFaceUrl())))
                        .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dp2px(getActivity(), 6.0F), 0))
                        .placeholder(R.drawable.a08).signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(avatarEvent.getFaceUrl())))
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(mGroupIcon);
            }
        }
    }

    public void onEventMainThread(ItemInfo info) {
        if (noticeEvent == null || noticeEvent.getPath() == null || noticeEvent.getFileId() == null)
            return;

        // Both fields are compared case-insensitively against the stored notice.
        if (noticeEvent.getPath().equalsIgnoreCase(info.key) && noticeEvent.getFileId().equalsIgnoreCase(info.label)) {
            clearNoticeState();
        }
    }

    void clearNoticeState() {
        noticeEvent = null;
        setNoticeVisible(false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshTaskBadge();
        }
    }

    public void onEventMainThread(CalendarLoadEvent event) {
        refreshCalendar();
    }

    public void onEventMainThread(CalendarEmptyEvent event) {
        refreshCalendar();
    }

    @Override
    public void showGroupInfo(CircleGroup cGroup) {
        if (cGroup == null) {
            return;
        }
        // An owner with service status 2, or a valid service, gets the renewal dialog. Everyone
        // else goes straight to the posts screen.
        if ((cGroup.isOwner() && cGroup.getRenewInfo().getState() == 2)
                || cGroup.getRenewInfo().isExpired()) {
            CircleRenewalDialogFragment.show3(getContext(), cGroup);
        } else {
            PostMainActivity.start(getActivity(), cGroup.gid);
        }
    }

    @Override
    public void showGroupInfoUpdate(CircleGroup cGroup) {
        PostMainActivity.start(getActivity(), cGroup.gid);
        ToastUtils.showWithType(getContext(), cGroup.getMessage(), 2);
    }

    @Override
    public void showBriefInfo(GroupInfo2 info) {
        // Code -3 shows an error toast. Code 1 reloads the group info, but only when groupId is
        // set. Code 2 shows the message and opens the group.
        if (info.getState() == -3) {
            ToastUtils.showWithType(getContext(), getString(R.string.aa7), 3);
        } else if (info.getState() == 1) {
            if (!TextUtils.isEmpty(groupId)) {
                groupPresenter.loadGroupInfo(groupId, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            }
        } else if (info.getState() == 2) {
            ToastUtils.showWithType(getContext(), info.getMessage(), 2);
            PostMainActivity.start(getActivity(), info.getGid());
        }
    }

    @Override
    public void showMessage(int state, String message) {
        ToastUtils.showWithType(getContext(), message, 2);
    }

    /**
     * The first argument is expected to be a List, and it is passed through as the contacts whose
     * unread counts to load.
     */
    @Override
    public void onChanged(ContactNotifier arg0, Object... arg1) {
        messagePresenter.loadUnreadCount((List) arg1[0]);
    }

    /**
     * Shows the notice badge whenever the unread page count is positive. The number on it sums
     * only the categories enabled in the notice settings, taking the first matching item for each
     * category. For example, unread counts of 3 and 2 in two enabled categories display "5". A
     * zero total leaves the badge visible with empty text.
     */
    @Override
    public void onContactLoaded(PageInfo info) {
        this.unreadInfo = info;
        if (info.getTotal() > 0) {
            this.noticeCount.setVisibility(View.VISIBLE);

            CloudNotice cloudNotice = CloudNoticeStore.getInstance().getNotice();
            // With no stored notice there is nothing to total, so the badge stays visible and
            // keeps its previous text.
            if (cloudNotice == null) {
                return;
            }
            List<UnreadNoticeItem> notices = cloudNotice.getUnreadItems();
            int totalCount = 0;
            // When there are no unread items, totalCount is still 0 at this point, so the badge
            // text is always cleared.
            if (notices == null || notices.size() <= 0) {
                if (totalCount == 0) {
                    noticeCount.setText("");
                } else {
                    noticeCount.setText(totalCount + "");
                }
            } else {
                if(NoticeSetting.hasTaskTag(SettingManager.getInstance().getNoticeSettings().getUserId())) {
                    for (UnreadNoticeItem item : notices) {
                        if (item.getNid().equals("N801001")){
                            totalCount += item.getUnread();
                            break;
                        }
                    }
                }

                if(NoticeSetting.hasCalendarTag(SettingManager.getInstance().getNoticeSettings().getUserId())) {
                    for (UnreadNoticeItem item : notices) {
                        if (item.getNid().equals("N801008")){
                            totalCount += item.getUnread();
                            break;
                        }
                    }
                }

                if(NoticeSetting.hasNewsTag(SettingManager.getInstance().getNoticeSettings().getUserId())) {
                    for (UnreadNoticeItem item : notices) {
                        if (item.getNid().equals("N801011")){
                            totalCount += item.getUnread();
                            break;
                        }
                    }
                }

                if(NoticeSetting.hasSystemTag(SettingManager.getInstance().getNoticeSettings().getUserId())) {
                    for (UnreadNoticeItem item : notices) {
                        if (item.getNid().equals("N801003")){
                            totalCount += item.getUnread();
                            break;
                        }
                    }
                }

                if (totalCount == 0) {
                    noticeCount.setText("");
                } else {
                    noticeCount.setText(totalCount + "");
                }
            }

        } else {
            this.noticeCount.setVisibility(View.GONE);
        }
    }


    /**
     * Recomputes from the last page info received. Events arriving before any page info has been
     * received are ignored.
     */
    public void onEventMainThread(UnreadCountEvent event) {
        if (unreadInfo == null) {
            return;
        }
        onContactLoaded(unreadInfo);
    }


    public Context getViewContext() {
        return getActivity();

    }

    public void onEventMainThread(CalendarChangeEvent event) {
        refreshCalendar();
    }

    /**
     * Converts today's bounds from milliseconds to seconds. For example, 1700000000000 ms becomes
     * 1700000000.
     */
    public void refreshCalendar() {
        CalendarDay now = CalendarDay.today();
        Calendar calendar = Calendar.getInstance();
        now.setCalendar(calendar);
        long startTime = CalendarUtils.getStartOfDay(calendar) / 1000L;
        long endTime = CalendarUtils.getEndOfDay(calendar) / 1000L;
        calendarHelper.loadEvents(AccountUtil.getCurrentGid(), startTime, endTime, AccountUtil.getCurrentUid(), null, true);
    }

    @Override
    public void onCalendarDayLoaded(CalendarDayModel result) {
        CalendarCountEvent.post(result.countDone());
    }

    public void onEventMainThread(ContactSaveEvent saveEvent) {
        TagLogger.log("MainActivity", "管理员权限变化");
        if (moreMenu != null) {
            moreMenu.dismiss();
        }
        refreshMoreMenuBadge();
        checkGroupPermission();
    }

    /**
     * With permission 32 the contacts are refreshed. Otherwise only the menu badge is updated.
     */
    private void checkGroupPermission() {
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (ContactAuthorityUtil.hasPermission(uid, 32)) {
            ContactChangeDispatcher.getInstance().refreshContacts(uid);
        } else {
            refreshMoreMenuBadge();
        }
    }

    /**
     * Updates the cross-message item (index 1) only while there is a pending count. The flag is
     * set by setCrossNotifyCount.
     */
    private void refreshMoreMenuBadge() {
        if (moreMenu != null && hasCrossNotify) {
            moreMenu.setItemTitleAndIcon(1, true, crossNotifyCount);
        }
    }

    /**
     * A count below 1 hides the badge and clears the flag. In that case the menu item keeps
     * whatever it last showed.
     */
    public void setCrossNotifyCount(int count) {
        crossNotifyCount = count;
        if (count < 1) {
            if (iv_message_cross_notify != null){
                this.iv_message_cross_notify.setText(String.valueOf(count));
                iv_message_cross_notify.setVisibility(View.GONE);
            }
            hasCrossNotify = false;
        } else {
            hasCrossNotify = true;
            if (iv_message_cross_notify != null){
                this.iv_message_cross_notify.setText(String.valueOf(count));
                iv_message_cross_notify.setVisibility(View.VISIBLE);
            }
        }

        refreshMoreMenuBadge();
    }

    public void onEventMainThread(CountEvent event) {
        if (event == null) return;
        setCrossNotifyCount(event.getCount());
    }

    private void resetState() {
    }

    @Override
    public void onLoadingStart() {
    }

    @Override
    public void showError(int state, String msg) {
    }

    @Override
    public void onChanged(ContactEditNotifier arg0, Object... arg1) {
    }

    /**
     * Rotates the announcement banner through at most the first three items of noticeList, one
     * every 5000 ms, while message 0 is pending. It holds the fragment weakly, so a queued message
     * never keeps a destroyed fragment alive.
     */
    class TextSwitcherHandler extends Handler {

        /**
         * The next index into noticeList to display. It cycles 0,1,2 for three or more items,
         * toggles 0,1 for two items, and stays 0 for one item. OptionEvent resets it to 0 whenever
         * a new list arrives.
         */
        public int switchIndex = 0;

        WeakReference<OfficeMainFragment> fragmentRef;

        TextSwitcherHandler(OfficeMainFragment fragment) {
            fragmentRef = new WeakReference<OfficeMainFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final OfficeMainFragment fragment = fragmentRef.get();
            // The fragment has been collected, so pending rotations are dropped instead of being
            // rescheduled.
            if (fragment == null) {
                removeMessages(0);
                return;
            }
            if (msg.what == 0
                    && fragment.textSwitcher != null
                    && fragment.noticeList != null) {

                // The tag records the TaskItem last placed in the switcher. A one-item list that
                // is already showing is redrawn in place instead of flipping to the other child
                // view.
                Object tag = fragment.textSwitcher.getTag();
                if (tag != null
                        && fragment.noticeList.size() == 1
                        && tag.equals(fragment.noticeList.get(0))) {
                    TextView title_view = (TextView) fragment.textSwitcher.getCurrentView().findViewById(R.id.title_view);
                    TextView time_view = (TextView) fragment.textSwitcher.getCurrentView().findViewById(R.id.time_view);
                    // Only the read state of item 0 is checked here, because this branch runs only
                    // when the list has exactly one item.
                    if (fragment.noticeList.get(0).isRead) {
                        title_view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } else {
                        title_view.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    title_view.setText(fragment.noticeList.get(switchIndex).subject);
                    time_view.setText(DateFormatUtil.getInstance().formatTimeAgoShort(fragment.noticeList.get(switchIndex).editTime));
                } else {
                    // Text is written into the hidden child before showNext, so the flip reveals
                    // the updated content.
                    TextView title_view = (TextView) fragment.textSwitcher.getNextView().findViewById(R.id.title_view);
                    TextView time_view = (TextView) fragment.textSwitcher.getNextView().findViewById(R.id.time_view);
                    if (fragment.noticeList.get(switchIndex).isRead) {
                        title_view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } else {
                        title_view.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    title_view.setText(fragment.noticeList.get(switchIndex).subject);
                    time_view.setText(DateFormatUtil.getInstance().formatTimeAgoShort(fragment.noticeList.get(switchIndex).editTime));
                    fragment.textSwitcher.setTag(fragment.noticeList.get(switchIndex));
                    // With five items, only indices 0, 1 and 2 are ever shown. After index 2 the
                    // rotation wraps back to 0.
                    if (fragment.noticeList.size() > 2) {
                        if (switchIndex==2){
                            switchIndex=0;
                        }else{
                            switchIndex++;
                        }

                        fragment.textSwitcher.showNext();
                        // Rescheduling from inside the handler keeps the rotation going until
                        // onPause or OptionEvent removes message 0.
                        sendEmptyMessageDelayed(0, 5000);
                        fragment.allView.setVisibility(View.VISIBLE);
                    } else if (fragment.noticeList.size() == 2) {
                        if (switchIndex==0){
                            switchIndex++;
                        }else{
                            switchIndex=0;
                        }
                        fragment.textSwitcher.showNext();
                        sendEmptyMessageDelayed(0, 5000);
                        fragment.allView.setVisibility(View.VISIBLE);
                    } else if (fragment.noticeList.size() == 1) {
                        fragment.textSwitcher.showNext();
                        switchIndex=0;
                        fragment.allView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void showTask(TaskResult taskResult) {

    }

    @Override
    public void showUnfollowResult(TaskResult taskResult) {

    }

    @Override
    public void showCategories(CategoryList categoryList) {

    }

    public void onResult(String result) {

    }

    @Override
    public void onLoadFailed(String error) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.u9;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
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
        if (currentGroup != null) {
            refreshGroupName(currentGroup.getName(), nameView);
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
}
