package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionButton;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.TransferListener;
import com.melverel.cloudoffice.Download.New.transfer.TransferNotifier;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileSearchActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.YywFileListChoiceActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.event.FileListEvent;
import com.melverel.cloudoffice.UI.File.event.FileToggleEvent;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileUploadBarFragment;
import com.melverel.cloudoffice.UI.File.fragment.SelectAndSearchFileFragment;
import com.melverel.cloudoffice.UI.File.callback2.ViewModeListener;
import com.melverel.cloudoffice.UI.File.utils.FileActionMenu;
import com.melverel.cloudoffice.UI.Me.Activity.MyGroupListActivity;
import com.melverel.cloudoffice.UI.Me.Fragment.MeChildFragment;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.event.ItemInfo;
import com.melverel.cloudoffice.UI.Message.event.MessageSendState;
import com.melverel.cloudoffice.UI.Task.Activity.AndroidTeamTaskViewActivity;
import com.melverel.cloudoffice.UI.Task.Activity.MyPostTaskListActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskPagerFragmentAdapter;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.UI.Task.event.AccountRef;
import com.melverel.cloudoffice.UI.Task.event.BoolEvent;
import com.melverel.cloudoffice.UI.Task.event.IdHolder;
import com.melverel.cloudoffice.UI.Task.event.ListEvent;
import com.melverel.cloudoffice.UI.Task.event.LoadEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleEvent2;
import com.melverel.cloudoffice.UI.diary.events.TabSwitchEvent;
import com.melverel.cloudoffice.UI.Task.event.TextEvent2;
import com.melverel.cloudoffice.UI.Task.presenter.PageLoadView;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskRolePresenter;
import com.melverel.cloudoffice.UI.Task.entity.TaskNotificationHelper;
import com.melverel.cloudoffice.UI.Task.Model.TaskSwitchView;
import com.melverel.cloudoffice.UI.app.event.RefreshAppsEvent;
import com.melverel.cloudoffice.UI.app.event.UnreadCountEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.event.ResetEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.UI.user.first.event.FirstUsedEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.throttle.ClickThrottleOperator;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.event.GroupForbidHandler;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForUploadVideoActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import rx.schedulers.Schedulers;

import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class TaskPagerFragment extends BaseBackFragment implements
        TransferListener, ViewModeListener, TaskSwitchView,
        MainNavigationBar.NavigationListener, AlbumHelper.Callback {

    private static TaskPagerFragment instance;

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @OnClick(R.id.iv_push_task)
    public void fakeClick() {
        RefreshAppsEvent.postRefresh();
    }

    public static class TitleBarEvent {
        public boolean hidden = false;

        public TitleBarEvent(boolean hidden) {
            this.hidden = hidden;
        }
    }

    public static final String TAG = TaskPagerFragment.class.getSimpleName();
    TaskPagerFragmentAdapter pagerAdapter;
    PageLoadView presenter;


    @BindView(R.id.main_115_loading)
    View mLoading;
    @BindView(R.id.pager_task)
    CustomViewPager mViewPager;
    @BindView(R.id.rl_title_bar)
    View rl_title_bar;

    @BindView(R.id.floating_menu_button)
    FloatingActionButtonMenu floatingMenuButton;
    @BindView(R.id.fab_photo_btn)
    FloatingActionButton fabPhotoBtn;
    @BindView(R.id.fab_video_btn)
    FloatingActionButton fabVideoBtn;
    @BindView(R.id.fab_folder_btn)
    FloatingActionButton fabFolderBtn;
    @BindView(R.id.fab_yyw_file_btn)
    FloatingActionButton fabYywFileBtn;
    @BindView(R.id.floating_task_menu_button)
    FloatingActionButton mMenuLayout;
    @BindView(R.id.view_red_count)
    RedCircleView mRedCircleView;
    @BindView(R.id.title_fake_bg)
    View mMenuFakeBg;
    @BindView(R.id.tabs)
    PagerSlidingTabStripWithRedDot mPagerTabs;

    @BindView(R.id.iv_group_avatar)
    CircleImageView groupAvartar;
    @BindView(R.id.tv_group_name)
    TextView groupName;
    @BindView(R.id.iv_task_search)
    ImageView mSearchIv;
    @BindView(R.id.iv_more_menu)
    ImageView mMoreIv;
    @BindView(R.id.top_title_bar_layout)
    View headBar;
    AccountManager2.AccountGroup currentGroup;
    @BindView(R.id.ll_switch_group)
    View ll_switch_group;

    @BindView(R.id.tv_more_label)
    TextView tv_more_label;

    @BindView(R.id.tv_push_new)
    TextView mHeaderNewTask;

    MessageSendState pendingMessage;
    Unbinder unbinder;

    private FileListParams searchParams;
    private AlbumHelper albumHelper;
    private String folderId;
    private String userId;
    private String ownerId;
    private String uploadPath;

    String[] tabTitles = new String[]{"任务", "表单", "汇报", "日程", "动态", "资讯", "文件"};
    int[] tabIcons = new int[]{R.drawable.a3j, R.drawable.a3j, R.drawable.a3j, R.drawable.a3j, R.drawable.a3j, R.drawable.a3j, R.drawable.a3j};
    TaskPagerFragment.PageChangeListener pageChangeListener;
    private ListPopupMenu popupMenu;

    public TaskPagerFragment() {
        currentGroupId = "0";
    }

    public void resetGroupListShowing() {

        if (headBar != null) {
            // The header is measured after layout through post(). The view may be unbound by the
            // time the runnable runs, so headBar is checked again inside it.
            headBar.post(new Runnable() {
                @Override
                public void run() {
                    if (null == headBar) {
                        return;
                    }
                    int height = headBar.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = mMenuFakeBg.getLayoutParams();
                    layoutParams.height = height;
                    mMenuFakeBg.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * page is ignored. Every call replaces the static instance. The floating-menu click shows its
     * dialog on the child FragmentManager of the fragment that owns the button.
     */
    public static TaskPagerFragment newInstance(int page) {

        instance = new TaskPagerFragment();
        return instance;
    }

    private ListPopupMenu scanMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onReady(String sign, AlbumGroup albumGroup) {
        // An empty or null album selection, no network, or an empty photo list ends here without
        // uploading. Each photo becomes one MessageItem owned by the current user code.
        if (albumGroup == null || albumGroup.getAlbumCount() == 0)
            return;

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        ArrayList<LocalPhoto> photos = albumGroup.getLocalAlbums();
        if (photos == null || photos.size() == 0)
            return;
        String groupId = searchParams.getFolderId();
        String path = searchParams.getFolderPath();
        ArrayList<MessageItem> folders = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            folders.add(createUploadItem(photos.get(i), YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), groupId, path));
        }
        uploadFiles(folders);
    }

    protected void uploadFiles(ArrayList<MessageItem> folders) {

        UploadManager.checkNetworkAndUpload(getActivity(), folders, true, YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), searchParams.getFolderId(), searchParams.getFolderName());
    }

    private MessageItem createUploadItem(LocalPhoto photo, String ownerId, String gid, String path) {
        MessageItem folder = new MessageItem(ownerId, gid, photo.path, photo.getFileName());
        folder.setPath(path);
        return folder;
    }

    @Override
    public void onViewModeChanged(MessageItem item, int count) {
        // The upload bar stays attached only while uploads are pending; when count reaches 0, it
        // is detached.
        if (count > 0)
            FileUploadBarFragment.addUploadBar((BaseActivity) getActivity(), this, R.id.upload_bar);
        else
            FileUploadBarFragment.removeUploadBar((BaseActivity) getActivity(), this);
        // A success toast is shown only for a finished item with a valid file id whose gid matches
        // the current user code. Uploads for other groups finish silently.
        if (item != null && item.isSuccess() && ToastUtils.isValidFileId(item.getFileId())) {
            if (YYWCloudOfficeApplication.getInstance().getCurrentUserCode() != null && YYWCloudOfficeApplication.getInstance().getCurrentUserCode().equals(item.getGid())) {
                ToastUtils.showWithType(getActivity(), item.getFileName(), 1);
            }
        }
    }

    public void onEventMainThread(TitleBarEvent event) {
        if (event.hidden) {
            rl_title_bar.setVisibility(View.GONE);
        } else {
            rl_title_bar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page saved under "position" in onSaveInstanceState is read back before
        // setCurrentItem below. A restored fragment reopens on the page it was showing.
        if (null != savedInstanceState) {
            currentPage = savedInstanceState.getInt("position");
        }
        currentGroup = MeChildFragment.createDefaultAccount(getActivity());
        pagerAdapter = new TaskPagerFragmentAdapter(getChildFragmentManager());
        // A fresh start builds new child fragments. A restore takes them from the saved state
        // instead, so the pager does not get duplicates next to the ones the child FragmentManager
        // brings back.
        if (null == savedInstanceState) {
            // 本地加载
            pagerAdapter.initFragments();
        } else {
            // 系统恢复
            pagerAdapter.restoreFragments(savedInstanceState);
        }
        searchParams = new FileListParams();
        albumHelper = AlbumHelper.attach(getChildFragmentManager(), null);
        albumHelper.setListener(this);


        // The listener is added before the adapter is set and before setCurrentItem(currentPage,
        // false). That call can then reach onPageSelected, which updates header state for the
        // starting page.
        pageChangeListener = new TaskPagerFragment.PageChangeListener();
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // 设置初始的显示页
        mViewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive. FragmentUtils lookups by index
        // can then find neighbouring pages, but pages further away may return null.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(currentPage, false);
        mPagerTabs.setViewPager(mViewPager);
        presenter = new TaskRolePresenter(this);
        presenter.showLoadError("5");
        // The fragment is registered on the bus only once, even if this runs again. onDestroy
        // unregisters under the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        resolveThemeColor();
        refreshGroupInfo();

        ThemeDrawableUtils.loadDarkTintedDrawable(getActivity(), R.drawable.a0w);

        // Search and more-menu clicks go through a one-second operator on the click stream. Rapid
        // taps inside that window do not start a second search or toggle the menu twice.
        com.jakewharton.rxbinding.view.RxView.clicks(mSearchIv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onSearchClick);
        com.jakewharton.rxbinding.view.RxView.clicks(mMoreIv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onMoreClick);
        // Group switching is throttled at 800 ms on the computation scheduler. Errors on that
        // stream go to the static no-op onError, so a failure there is swallowed.
        com.jakewharton.rxbinding.view.RxView.clicks(ll_switch_group)
                .lift(new ClickThrottleOperator<Void>(800L, TimeUnit.MILLISECONDS, Schedulers.computation()))
                .subscribe(this::onSwitchGroupClick, TaskPagerFragment::onError);


        updateSearchIcons();

        initFloatingMenu();
        initMoreMenu();
        initPopupMenu();

        mPagerTabs.setNonSeletecItemClickListner(new PagerSlidingTabStripWithRedDot.OnNonSelectedItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        TransferNotifier.addListener(this);
        UploadManager.getUploader();
    }

    private void onSearchClick(Void v) {
        String gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // On page 2, search starts from fresh params at offset 0, type 0. It does not take them
        // from the current folder.
        if (mViewPager.getCurrentItem() == 2) {
            FileListParams searchParams2 = new FileListParams(new FileListParams());
            searchParams2.setOffset(0);
            searchParams2.setType(0);
            FileSearchActivity.launchSearch(getActivity(), gid, searchParams2);
            return;
        }
        if (mViewPager.getCurrentItem() == 1) {
            Fragment fragment = FragmentUtils.getCurrentFragment(mViewPager);
            // On page 1, the gid comes from the search fragment's group and not the current user
            // code.
            if (fragment instanceof SelectAndSearchTaskFragment) {
                gid = ((SelectAndSearchTaskFragment) fragment).getCurrentType();
            }
        }
        TaskTagSearchActivity.Builder builder = new TaskTagSearchActivity.Builder(getActivity());
        builder.setShowCategoryLayout(false);
        builder.setGid(gid);
        builder.start();
    }

    private void onMoreClick(Void v) {
        if (mViewPager.getCurrentItem() == 2) {
            FileToggleEvent.post(true);
            return;
        }
        if (popupMenu != null) {
            popupMenu.toggle();
        }
    }

    private String currentGroupId;
    int currentPage;

    private void onSwitchGroupClick(Void v) {
        Fragment taskListFragment = FragmentUtils.getCurrentFragment(mViewPager);
        if (taskListFragment instanceof TaskListFragment) {
            // Switching groups is ignored while the visible task list is refreshing.
            if (((TaskListFragment) taskListFragment).isRefreshing3()) {
                return;
            }
        }

        String currentGroupId = this.currentGroupId;
        boolean isSearch = false;
        String tagName = TaskPagerFragment.TAG;
        // Only with more than one group does the group search on page 1 use "search_event" and
        // isSearch. While page 1 or 2 is in search mode, gid becomes "0".
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size() > 1)
            if (mViewPager.getCurrentItem() == 1) {
                isSearch = true;
                tagName = "search_event";
                Fragment taskFrag = FragmentUtils.getCurrentFragment(mViewPager);
                if (taskFrag instanceof SelectAndSearchTaskFragment && ((SelectAndSearchTaskFragment) taskFrag).isAllTab()) {
                    currentGroupId = "0";
                }
            } else if (mViewPager.getCurrentItem() == 2) {
                Fragment fileFrag = FragmentUtils.getCurrentFragment(mViewPager);
                if (fileFrag instanceof SelectAndSearchFileFragment && ((SelectAndSearchFileFragment) fileFrag).isSearching()) {
                    currentGroupId = "0";
                }
            }
        // With one group, the switch entry is pointless: a toast is shown and the entry is hidden.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size() > 1)

            new MyGroupListActivity.GroupListBuilder(getActivity()).setTag(tagName).setSelectAll(currentGroupId).setShowAll(mViewPager.getCurrentItem() != 2).start();
        else {
            ToastUtils.show(getActivity(), getString(R.string.bxd));
            ll_switch_group.setVisibility(View.GONE);
        }
    }

    private void refreshSearchFileFragment() {
        // The file fragment's search tab is selected only while the task badge count is positive.
        if (MainActivity.taskBadgeCount > 0) {
            Fragment fragment = pagerAdapter.getItem(2);
            if (fragment instanceof SelectAndSearchFileFragment) {
                ((SelectAndSearchFileFragment) fragment).selectSearchTab();
            }
        }
    }

    void resolveThemeColor() {
        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(
                R.attr.gz, typedValue, true);
    }

    void refreshTabColors() {
        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.gz, typedValue, true);
        mPagerTabs.setIndicatorColorResource(typedValue.resourceId);
        mPagerTabs.setTitleSelectedColor(typedValue.resourceId);

        // refresh fragments
        int i = 0;
        int size = pagerAdapter.getCount();
        while (i < size) {
            // This cast assumes every adapter page is a BaseTaskFragment. Pages not yet created
            // return null and are skipped.
            BaseTaskFragment fragment = (BaseTaskFragment) FragmentUtils.getFragment(mViewPager, i);
            if (fragment != null && fragment.isAdded()) {
                fragment.initData();
            }
            i++;
        }
    }

    // 导航栏更多菜单
    void initMoreMenu() {
        scanMenu = new ListPopupMenu.Builder(getContext())
                .setAnchor(mMoreIv)
                .setClickable(false)
                .addItem(getString(R.string.dr),
                        R.mipmap.qt, this::scanQrCode)
                .build();
    }

    private void scanQrCode() {
        CaptureActivity.launch(
                getActivity());
    }

    // 导航栏更多菜单
    void initPopupMenu() {
        ListPopupMenu.Builder builder = new ListPopupMenu.Builder(getContext())
                .setAnchor(mMoreIv)
                .setClickable(false)
                .addItem(getString(R.string.bt0),
                        R.mipmap.qe, this::openMyPostTasks)
                .addItem(getString(R.string.dr),
                        R.mipmap.qt, this::onScanItemClick)
                .addItem(getString(R.string.b3_),
                        R.mipmap.no, this::openFileActivity);
        // The team task view item is added only for this one uid.
        if ("85651228".equals(AccountUtil.getCurrentUid())) {
            builder.addItem(getString(R.string.d0n),
                    R.mipmap.qe, this::openTeamTaskView);
        }
        popupMenu = builder.build();
    }

    private void openMyPostTasks() {
        MyPostTaskListActivity.launch(
                getActivity());
    }

    private void onScanItemClick() {
        CaptureActivity.launch(getActivity());
    }

    private void openFileActivity() {
        FileActivity.start(getActivity());
    }

    private void openTeamTaskView() {
        AndroidTeamTaskViewActivity.start(getActivity());
    }

    private void initFloatingMenu() {
        mMenuLayout.setVisibility(View.GONE);
        floatingMenuButton.setVisibility(View.VISIBLE);
        floatingMenuButton.setClosedOnTouchOutside(true);
        mMenuLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 监听悬浮按钮点击
        floatingMenuButton.setOnMenuButtonClickListener(view ->
        {
            if (floatingMenuButton.isOpened()) {
                // 如果悬浮按钮已经打开，则关闭悬浮按钮
                floatingMenuButton.close(true);
            } else {
                // The task dialog opens only when the host is MainActivity.
                if (getActivity() instanceof MainActivity) {
                    TaskDialogFragment fragment = TaskDialogFragment.newInstance();
                    fragment.show(getChildFragmentManager(), fragment.getClass().getSimpleName());
                }
            }
        });
    }

    public void onEventMainThread(IdHolder event) {
        // A value of 1 opens the floating menu, but only if it is closed.
        if (1 == event.getValue() && !floatingMenuButton.isOpened()) {
            floatingMenuButton.open(true);
        }
    }

    /**
     * Nothing is refreshed until the user, the current group, the presenter and the pager all
     * exist. Calls that come before onActivityCreated have no effect.
     */
    private void refreshGroupInfo() {
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user == null)
            return;
        AccountManager2.AccountGroup group = user.getCurrentGroup();
        if (group == null) {
            return;
        }
        if (presenter == null)
            return;
        if (mViewPager == null) {
            return;
        }
        final int groupCount = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size();
        ll_switch_group.setVisibility(groupCount > 1 ? View.VISIBLE : View.GONE);
        if (groupCount > 1)
            presenter.hideLoading();

        resetGroupListShowing();
        // On page 1, the header shows currentGroupId's group, or the default account when the id
        // is "0". The general group header below is skipped.
        if (mViewPager.getCurrentItem() == 1) {
            if ("0".equals(currentGroupId)) {
                refreshCurrentGroup();
            } else {
                // findGroup's result is used without a null check.
                group = user.findGroup(currentGroupId);
                UrlUtils.loadImage(groupAvartar, group.getUrl());
                groupName.setText(group.getTitle());
            }
            return;
        }
        if (groupCount > 1) {
            UrlUtils.loadImage(groupAvartar, group.getUrl());
            groupName.setText(group.getTitle());
        }


    }

    public void refreshCurrentGroup() {
        UrlUtils.loadImage(groupAvartar, currentGroup.getUrl());
        groupName.setText(currentGroup.getTitle());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_post_list) {
            MyPostTaskListActivity.launch(
                    getActivity());
            return true;
        } else if (itemId == R.id.action_scan_task) {
            CaptureActivity.launch(getActivity());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current page and the adapter's fragments are saved for the restore path in
        // onActivityCreated.
        if (null != mViewPager) {
            outState.putInt("position", mViewPager.getCurrentItem());
        }
        if (null != pagerAdapter) {
            pagerAdapter.saveFragments(outState);
        }
    }

    @Override
    public void onActiveTransferCountChanged(int count) {
        if (mViewPager.getCurrentItem() == 2)
            updateMoreLabel(count > 0);
        else
            updateMoreLabel(false);
    }

    public void onEventMainThread(TabSwitchEvent event) {
        mViewPager.setCurrentItem(event.getValue(), false);
    }

    public void onEventMainThread(ListEvent event) {
        updateUnreadCount(event.group.allToDoCount);
    }

    private void updateUnreadCount(int count) {
        if (pagerAdapter != null) {
            pagerAdapter.updateTaskCount(count);
            mPagerTabs.refreshTitles();
            mPagerTabs.refreshRedDots();
            // The page-2 red dot shows the unreadCount field, which stays 0 here. The count passed
            // in goes only to the adapter.
            mPagerTabs.getRedDotView(2).setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    int unreadCount = 0;

    private void showNewTaskButton(boolean show) {
        if (!show) {
            hideNewTaskButton();
            return;
        }
        mHeaderNewTask.setVisibility(View.VISIBLE);
        mHeaderNewTask.setOnClickListener(this::onNewTaskClick);
        mHeaderNewTask.setText(R.string.c8g);
        mHeaderNewTask.postInvalidate();

    }

    private void onNewTaskClick(View v) {
        refreshTaskList();
    }

    private void refreshTaskList() {
        TaskListFragment fragment = (TaskListFragment) FragmentUtils.getFragment(mViewPager, 0);
        if (fragment != null) {
            fragment.requestRefresh(true);
        }
        mHeaderNewTask.setVisibility(View.GONE);
    }

    private void hideNewTaskButton() {
        mHeaderNewTask.setVisibility(View.GONE);
        pendingMessage = null;
    }

    public void onEventMainThread(AvatarEvent event) {
        refreshGroupInfo();
    }

    public void onEventMainThread(AccountRef event) {
        currentGroupId = event.getListener().getGroupId();
        refreshGroupInfo();
    }

    public void onEventMainThread(AccountEvent event) {

        // Events tagged with this fragment's TAG always apply. Other events are ignored while task
        // search is active, unless they come from "search_event".
        if (TAG.equals(event.getAccountName())) {
            currentGroupId = event.getAccount().getGroupId();
            refreshGroupInfo();
            updateUnreadCount(0);
            return;
        }

        if (isSearchingTask() && !"search_event".equals(event.getAccountName())) {
            return;
        }

        currentGroupId = event.getAccount().getGroupId();
        refreshGroupInfo();
        updateUnreadCount(0);
    }

    boolean isSearchingTask() {
        Fragment fragment = FragmentUtils.getCurrentFragment(mViewPager);
        if (fragment instanceof SelectAndSearchTaskFragment && ((SelectAndSearchTaskFragment) fragment).isAllTab()) {
            return true;
        }
        return false;
    }

    public void onEventMainThread(LoadEvent event) {
        pendingMessage = null;
        showNewTaskButton(false);
    }

    public void onEventMainThread(MessageSendState event) {
        // Only "N801001" events are handled. The new-task button shows only for the current user
        // code, and only when page 0 is visible.
        if (!"N801001".equals(event.getThumb()))
            return;

        if (event.isVisible())
            TaskNotificationHelper.showMessageSendNotice(getActivity(), event);
        else
            TaskNotificationHelper.cancelAllTaskNotices(getContext());

        final String userCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (event.getPath().equalsIgnoreCase(userCode)) {
            pendingMessage = event;
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).reloadCurrentTab();
            }
            if (mViewPager.getCurrentItem() == 0)
                showNewTaskButton(event.isVisible());
        }
    }

    public void onEventMainThread(ItemInfo event) {
        if (pendingMessage == null || pendingMessage.getPath() == null || pendingMessage.getFileId() == null)
            return;

        // The pending message clears once the item info matches both its path and its file id,
        // ignoring case.
        if (pendingMessage.getPath().equalsIgnoreCase(event.key) && pendingMessage.getFileId().equalsIgnoreCase(event.label)) {
            clearPendingMessage();
        }
    }

    void clearPendingMessage() {
        pendingMessage = null;
        showNewTaskButton(false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).reloadCurrentTab();
        }
    }

    public void onEventMainThread(ResetEvent event) {
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        updateRedDot();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showTaskBadge(user.hasUnreadInOtherGroups());
        }
    }

    private void updateRedDot() {
        if (mViewPager.getCurrentItem() == 2) {
            mRedCircleView.setVisibility(View.GONE);
            return;
        }
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        mRedCircleView.setVisibility(user.hasUnreadInOtherGroups() ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(TextEvent2 event) {
        presenter.hideLoading();
    }

    public void onEventMainThread(CompanyNameEvent event) {
        if (event == null || !event.isSuccess()) {
            return;
        }
        String groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (TextUtils.isEmpty(groupId) || !groupId.equals(event.getGroupId())) {
            return;
        }
        groupName.setText(event.getName());
    }

    public void onEventMainThread(GroupForbidHandler event) {
        refreshGroupInfo();
    }


    public boolean hasPendingMessage() {

        if (mViewPager == null) {
            return false;
        }
        if (mViewPager.getCurrentItem() != 0) {
            return false;
        }

        // A pending message counts only while page 0 is visible.
        return pendingMessage != null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ue;
    }

    @Override
    public boolean isBackEnabled() {

        // On the file page, back is allowed only when the current list is scrolled to the top.
        if (mViewPager.getCurrentItem() == 2) {
            Fragment fragment = FragmentUtils.getCurrentFragment(mViewPager);
            if (fragment instanceof SelectAndSearchFileFragment) {
                return ((SelectAndSearchFileFragment) fragment).isCurrentListAtTop();
            }
        }

        return true;
    }

    @Override
    public void initData() {
        // getChildCount counts attached page views, not adapter pages, so only pages that are
        // built get re-initialised.
        int childCount = mViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            Fragment fragment = FragmentUtils.getFragment(mViewPager, i);
            if (fragment instanceof TaskListFragment) {
                ((TaskListFragment) fragment).initData();
            }
        }
        updateSearchIcons();
        refreshTabColors();
    }

    private void updateSearchIcons() {
        mSearchIv.setImageResource(R.mipmap.su);
        mMoreIv.setImageDrawable(ThemeDrawableUtils.loadDarkTintedDrawable(getActivity(), R.mipmap.st));
    }

    @Override
    public void onDestroyView() {
        // The loading state is shown and page listeners are removed before super tears the view
        // down. Binding is released last.
        if (presenter != null) {
            presenter.showLoading();
        }
        if (mViewPager != null) {
            mViewPager.clearOnPageChangeListeners();
        }
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The same instance could register again in onActivityCreated, so it must be removed from
        // the bus and the transfer listeners here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        TransferNotifier.removeListener(this);
        UploadManager.removeProgressListener(this);
    }

    class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Page changes that come in while the activity is gone or finishing are ignored.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (position != 0) {
                mHeaderNewTask.setVisibility(View.GONE);
            }

            // The floating task button is visible only on page 0.
            mMenuLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            currentPage = position;

            Fragment fragment = FragmentUtils.getCurrentFragment(mViewPager);
            if (fragment instanceof SelectAndSearchTaskFragment) {
                if (((SelectAndSearchTaskFragment) fragment).isAllTab()) {
                    refreshCurrentGroup();
                }
            } else {
                refreshGroupInfo();
            }

            if (position == 2) {
                updateMoreLabel(YYWCloudOfficeApplication.getInstance().getDownloader().getTasks().size() > 0);
            } else {
                updateMoreLabel(false);
            }

            updateRedDot();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // This records whether the pager is between pages.
            hasPageOffset = (positionOffset > 0);
        }
    }

    boolean hasPageOffset = false;
    boolean shouldRefresh = true;

    @Override
    public void onTaskAdded(TransferFile file) {
    }

    @Override
    public void onTaskRemoved(TransferFile file) {

    }

    @Override
    public void onTasksChanged(ArrayList<TransferFile> transferFiles) {

    }

    @Override
    public void setSwitchState(boolean start) {
    }

    @Override
    public void showTaskList(LocalPhoto localPhoto) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onTabSelected(MainNavigationBar.NavigationItem item, int index) {
        if (index == 1) {
            if (mViewPager != null) {
                // A positive task badge jumps to the file page. Otherwise, returning to page 0
                // re-enables visible refresh on the task list first.
                if (MainActivity.taskBadgeCount > 0) {
                    mViewPager.setCurrentItem(2, false);
                    refreshSearchFileFragment();

                } else if (mViewPager.getCurrentItem() != 0) {
                    Fragment fragment = FragmentUtils.getFragment(mViewPager, 0);
                    if (fragment instanceof TaskListFragment) {
                        ((TaskListFragment) fragment).setSkipVisibleRefresh(false);
                    }
                    mViewPager.setCurrentItem(0, false);
                }
            }
        }
    }

    @Override
    public void onTabReselected(MainNavigationBar.NavigationItem item, int index) {
        if (mViewPager == null) {
            return;
        }
        if (pagerAdapter != null) {
            pagerAdapter.onTabReselected(item, mViewPager.getCurrentItem());
        }

        if (mViewPager.getCurrentItem() == 0)
            showNewTaskButton(false);
    }

    @Override
    public void onTabDoubleClicked(MainNavigationBar.NavigationItem item, int index) {
        if (mViewPager == null) {
            return;
        }
        // A double tap always goes back to page 0 with animation before the adapter handles it.
        if (mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
        }
        if (pagerAdapter != null) {
            pagerAdapter.onTabDoubleClicked(item, mViewPager.getCurrentItem());
        }

        showNewTaskButton(false);
    }

    public void onEventMainThread(FirstUsedEvent event) {
        // The click replays only for this fragment's identity key, and only when a view was held
        // by the first-use guide. It waits 300 ms, then performs the click.
        if (mMenuLayout == null || !IdentityUtils.hasIdentity(TaskPagerFragment.class, event.getKey()) || clickedView == null) {
            return;
        }

        clickedView.postDelayed(this::clickPendingView, 300L);
    }

    private void clickPendingView() {
        if (mMenuLayout != null) {
            clickedView.performClick();
        }
    }

    private void updateMoreLabel(boolean show) {
        TextView moreLabel = tv_more_label;
    }

    public void onEventMainThread(FileListEvent event) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(2, false);
        }
    }

    public void onEventMainThread(BoolEvent event) {
        resetGroupListShowing();
    }

    public void onEventMainThread(FileToggleEvent event) {

        // While the file toggle is on, pager swiping and the group switch entry are turned off.
        // When it is off, the switch entry shows again only with more than one group.
        if (event.getEnabled()) {
            mViewPager.setScanScroll(false);
            ll_switch_group.setVisibility(View.GONE);
        } else {
            mViewPager.setScanScroll(true);
            final int groupCount = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size();
            ll_switch_group.setVisibility(groupCount > 1 ? View.VISIBLE : View.GONE);
        }
    }

    public void onEventMainThread(UnreadCountEvent event) {
        // Any count other than 1 closes the upload menu and the popup menu.
        if (event.getCount() != 1) {
            if (uploadHelper != null) {
                uploadHelper.dismissMenu();
            }
            if (popupMenu != null && popupMenu.isShowing()) {
                popupMenu.dismiss();
            }
        }
    }

    public void onEventMainThread(AccountSwitchEvent event) {
    }

    public void onEventMainThread(ScheduleEvent2 event) {
    }

    private static void onError(Throwable throwable) {

    }

    @OnClick({R.id.fab_photo_btn, R.id.fab_video_btn, R.id.fab_folder_btn, R.id.fab_yyw_file_btn})
    public void onFABClick(View view) {
        // On first use, the guide is shown instead and the button is kept so FirstUsedEvent can
        // click it later.
        if (FirstUsedActivity.start(getActivity(), view.getId(), "202", FileListFragment.class)) {
            clickedView = view;
            return;
        }

        switch (view.getId()) {
            case R.id.fab_photo_btn:
                openPhotoPicker();
                break;

            case R.id.fab_video_btn:
                MediaChoiceForUploadVideoActivity.startUploadVideoChooser(getActivity(), albumHelper.getDisplayName());
                break;

            case R.id.fab_folder_btn:
                showCreateFolderDialog();
                break;
            case R.id.fab_yyw_file_btn:
                openFileChooser(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), searchParams.getFolderId(), searchParams.getFolderName(), searchParams.getFolderPath());
                break;
        }
    }

    protected void openPhotoPicker() {
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        builder.setShowCamera(false)
                .setCrop(false)
                .setShowOriginal(true);
        // -1 is passed for both max count and min size.
        builder.setChoiceSign(albumHelper.getDisplayName())
                .setMaxCount(-1)
                .setMinSize(-1L)
                .setAlbumType(0)
                .setOkMenuAlways(true)
                .setMultiSelect(true)
                .setSingleSelect(false)
                .setTargetActivity(MediaChoiceForTaskActivity.class);
        builder.start();
    }

    private FileActionMenu uploadHelper = new FileActionMenu();
    private View clickedView;

    /**
     * When the name passes all three checks, the positive-button callback does nothing more with
     * it.
     */
    protected void showCreateFolderDialog() {
        InputDialog dialog = new InputDialog.Builder(getActivity())
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setMessage(R.string.b49)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dlg, value) -> {

                    String name = value.trim().replace("&", "＆");
                    if (TextUtils.isEmpty(name)) {
                        showErrorToast(R.string.dq);
                        return;
                    } else if (name.getBytes().length > 765) {
                        showErrorToast(R.string.bj7);
                        return;
                    } else if (!FileUtils.isValidFileName(name)) {
                        showErrorToast(R.string.d9t);
                        return;
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        dialog.show();
    }

    /**
     * Each error toast opens the create-folder dialog again. The user keeps retrying until the
     * name passes every check or the dialog is cancelled.
     */
    protected void showErrorToast(@StringRes int resId) {
        ToastUtils.showResString(getActivity(), resId);
        showCreateFolderDialog();
    }

    /**
     * The parameters go to fields in order: the first argument to folderId, the second to userId,
     * the third to ownerId. Only the first argument is passed to the chooser as its gid.
     */
    public void openFileChooser(String groupId, String uid, String gid, String path) {
        this.folderId = groupId;
        this.userId = uid;
        this.ownerId = gid;
        this.uploadPath = path;

        new FileListChoiceBaseActivity.Builder(getActivity())
                .setGid(groupId)
                .setChoiceLimit(4)
                .setChoiceCategory(IdentityUtils.identityString(this))
                .setChoiceMaxSize(1024 * 1024 * 1024 * 1024L)
                .setChoiceMultiple(true)
                .setTargetActivity(YywFileListChoiceActivity.class)
                .start();
    }
}
