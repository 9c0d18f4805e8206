package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.activeandroid.util.Log;
import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.ExpiringResponse;
import com.melverel.account.presenter.MobileBindContract;
import com.melverel.account.presenter.OnlineCheckPresenter;
import com.melverel.account.repository.AccountRepository;
import com.melverel.account.repository.LocalAccountDataSource;
import com.melverel.account.repository.RemoteAccountDataSource;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Download.New.receiver.NetworkChangeReceiver;
import com.melverel.cloudoffice.Download.New.transfer2.TransferManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarEmptyEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarLoadEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarTextEvent;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarNotice;
import com.melverel.cloudoffice.UI.Calendar.request.AreaRequest;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarNotifier;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.FragmentTabPager;
import com.melverel.cloudoffice.UI.CommonUI.Model.ScanLoginModel;
import com.melverel.cloudoffice.UI.CommonUI.Widget.TipDialog;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.EventClearEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.LoginNoticeEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.OfflineNoticeEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ScanLoginEvent;
import com.melverel.cloudoffice.UI.CommonUI.presenter.MainContract;
import com.melverel.cloudoffice.UI.CommonUI.presenter.MainPresenter;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.MainView;
import com.melverel.cloudoffice.UI.CommonUI.api.PassportUrlRequest2;
import com.melverel.cloudoffice.UI.CRM.event.CrmRefreshTrigger;
import com.melverel.cloudoffice.UI.File.activity.FileUploadDownActivity;
import com.melverel.cloudoffice.UI.File.event.FileListEvent;
import com.melverel.cloudoffice.UI.File.event.FileToggleEvent;
import com.melverel.cloudoffice.UI.Me.Activity.InviteActivity;
import com.melverel.cloudoffice.UI.Me.Activity.UnionWebBrowserActivity;
import com.melverel.cloudoffice.UI.Me.Fragment.IndustryDialogFragment;
import com.melverel.cloudoffice.UI.Me.request3.AccountActions;
import com.melverel.cloudoffice.UI.Me.event.InviteEventPoster;
import com.melverel.cloudoffice.UI.Me.event.TargetEvent;
import com.melverel.cloudoffice.UI.Me.event.TextEvent1;
import com.melverel.cloudoffice.UI.Me.event.account.UserUpdateEvent;
import com.melverel.cloudoffice.UI.Me.request.InviteRequest;
import com.melverel.cloudoffice.UI.Message.Fragment.ChatTypeDialogFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.PaymentModePromptDialogFragmentInHomePager;
import com.melverel.cloudoffice.UI.Message.Fragment.RecentContactsFragment;
import com.melverel.cloudoffice.UI.Message.activity.CreateTalkGroupMainActivity;
import com.melverel.cloudoffice.UI.Message.activity.CrossOrganizationInvitingActivity;
import com.melverel.cloudoffice.UI.Message.entity.CloudNotice;
import com.melverel.cloudoffice.UI.Message.entity.UnreadNoticeItem;
import com.melverel.cloudoffice.UI.Message.event.ItemInfo;
import com.melverel.cloudoffice.UI.Message.event.NullEvent;
import com.melverel.cloudoffice.UI.Message.event.ShareEvent;
import com.melverel.cloudoffice.UI.Message.model.PageInfo;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.notify.RedDotChecker;
import com.melverel.cloudoffice.UI.Message.notify.MessageNotifier;
import com.melverel.cloudoffice.UI.Message.notify.MessageRecorder;
import com.melverel.cloudoffice.UI.Message.observer.ContactEditNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactObserver;
import com.melverel.cloudoffice.UI.Message.cache.CloudNoticeStore;
import com.melverel.cloudoffice.UI.News.model.CommentListResponse;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskDialogFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.BoolEvent;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskDetailContract;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskDetailPresenter;
import com.melverel.cloudoffice.UI.Task.api.impl.TaskDetailRemoteRepository;
import com.melverel.cloudoffice.UI.Task.entity.TaskNotificationHelper;
import com.melverel.cloudoffice.UI.Upgrade.UpgradeChecker;
import com.melverel.cloudoffice.UI.app.event.PageSelectEvent;
import com.melverel.cloudoffice.UI.app.event.TabSelectEvent;
import com.melverel.cloudoffice.UI.clock_in.auto.AutoClockInService;
import com.melverel.cloudoffice.UI.diary.reminder.DiaryReminder;
import com.melverel.cloudoffice.UI.diary.util.KeyboardVisibilityListener;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;
import com.melverel.cloudoffice.UI.user.account.request.ChatTypeUpdater;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.SelfChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.event.AccountEvent;
import com.melverel.cloudoffice.UI.user.contact.event.AccountResultEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.event.RatingEvent;
import com.melverel.cloudoffice.UI.user.contact.fragment.NewContactListNormalShowFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceOperations;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.UI.user.first.service.FirstUsedService;
import com.melverel.cloudoffice.UI.user.setting.helper.SettingHelper;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.UI.user2.activity.CheckGestureLockActivity;
import com.melverel.cloudoffice.UI.user2.event.LoginRequestEvent;
import com.melverel.cloudoffice.UI.user2.utils.ReadFloatWindowUtils;
import com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Upload.task2.UploadTaskManager;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActivityHelper;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.SystemBarTintManager;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.debug.DebugLog;
import com.melverel.cloudoffice.Util.filelog.AccountFileLogHelper;
import com.melverel.cloudoffice.Util.timer.DelayTimer;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.View.NoSlideViewPager;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.location.LocationHelper;
import com.melverel.cloudoffice.pay.event.RenewalEvent;
import com.melverel.cloudoffice.plugin.emotion.callback.EmojiItemPageCallback;
import com.melverel.cloudoffice.plugin.emotion.presenter.EmotionPresenter;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemPageResponse;
import com.melverel.cloudoffice.plugin.emotion.service.EmojiXiaoWuDataService;
import com.melverel.cloudoffice.plugin.emotion.utils.EmotionCacheUtils;
import com.melverel.cloudoffice.plugin.gallery.album.service.MediaStoreSyncService;
import com.melverel.cloudoffice.prefs.SecurePrefs;
import com.melverel.cloudoffice.prefs.ThemeHelper;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SyncView;
import com.melverel.cloudoffice.UI.Message.model.TgroupDetailResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import de.greenrobot.event.EventBus;
import me.leolin.shortcutbadger.ShortcutBadger;

public class MainActivity extends com.melverel.cloudoffice.Base.BaseActivity implements ViewPager.OnPageChangeListener, MainView, RecentContactsFragment.ContactsLoadListener, FavoriteMessageView, ContactObserver, TaskDialogFragment.DismissListener, TaskDetailContract.TaskDetailView, KeyboardVisibilityListener.OnKeyboardChangeListener, NewContactListNormalShowFragment.RefreshListener, MainNavigationBar.NavigationTouchListener,
        MainNavigationBar.NavigationListener, EmojiItemPageCallback, SyncView {
    @BindView(R.id.navigation)
    MainNavigationBar mNavigationBar;

    @BindView(R.id.ptr_viewpager)
    NoSlideViewPager noSlideViewPager;
    @BindView(R.id.layout_navigation_bg)
    View layout_navigation_bg;
    @BindView(R.id.add_more)
    ImageView add_more;
    Timer locationTimer = new Timer();
    TimerTask locationTimerTask;
    private ChatTypeDialogFragment chatTypeDialog;
    private NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
    private MessagePresenter messagePresenter;
    private MainContract mainController;
    private int unreadCount;
    public static int taskBadgeCount;
    private MobileBindContract.BindView2 onlineChecker;
    private boolean touchEnabled = true;
    protected CalendarTimeReceiver calendarReceiver;
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    private int chatTypeId;
    private int chatSubTypeId;
    private int pendingChatTypeId;
    private int pendingChatSubTypeId;
    private String lastCityCode = "";
    private TipDialog tipDialog;
    protected TaskDetailPresenter taskPresenter;
    private EmotionPresenter emojiDataManager;

    protected ChoiceOperations contactPresenter;

    public MainActivity() {
        MethodBeat.i(73137);
        locationTimerTask = new TimerTask() {
            @Override
            public void run() {
                MethodBeat.i(73580);
                // Runs on the Timer thread. The isFinishing check keeps a late tick from starting
                // location work for a closing activity.
                System.out.println("c_location:locationTimerTask run...");
                if (isFinishing()) {
                    MethodBeat.o(73580);
                    return;
                }
                requestLocation();
                MethodBeat.o(73580);
            }
        };
        MethodBeat.o(73137);
    }

    public static void startWithTab(Activity activity, int tabPos) {
        MethodBeat.i(73138);

        // If a MainActivity already exists, its tab switches right away. The intent is still sent,
        // and its tab_pos is handled again on delivery.
        Activity mainActivity = AppManager.getInstance().findActivity(MainActivity.class);
        if (mainActivity != null) {
            ((MainActivity) mainActivity).selectTab(tabPos);
        }

        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("tab_pos", tabPos);
        activity.startActivity(intent);
        MethodBeat.o(73138);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73139);

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.ORANGE)) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.dj));
            } else {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.ah));
            }
        }
        ReadFloatWindowUtils.getInstance().updateScreenBounds(this);
        fitsStatusBar = true;
        ContactNotifier.getInstance().addObserver(this);
        applyTranslucentStatus(false);

        // When restoring from saved state with a secure token and the lock enabled, the gesture
        // lock screen is shown again before use.
        if (savedInstanceState != null && SecurePrefs.hasSecureToken() && YYWCloudOfficeApplication.getInstance().isLockEnabled()) {
            YYWCloudOfficeApplication.getInstance().setDelayLock(true);
            CheckGestureLockActivity.start(this);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
        mainController = new MainPresenter(this);
        // The offscreen limit equals the tab count, so every tab page stays alive instead of being
        // rebuilt on switch.
        noSlideViewPager.setOffscreenPageLimit(FragmentTabPager.tabTitleRes.length);
        mainController.restoreState(savedInstanceState);

        messagePresenter = new MessagePresenter();
        messagePresenter.attachView(this);
        mNavigationBar.setOnNavigationTabTouchListener(this);
        mNavigationBar.setOnPageChangeListener(this);
        mNavigationBar.setMyLongClickListener(this);

        CloudContactHelper.getInstance().startSync();
        EventBus.getDefault().register(this);
        mainController.registerObserver();
        AccountRepository accountRepository = new AccountRepository(new LocalAccountDataSource(this), new RemoteAccountDataSource(this));
        new OnlineCheckPresenter(onlineCheckCallback, accountRepository);
        // When the activity comes from SplashDataLoadingActivity, contact initialization is
        // skipped here.
        if (!"SplashDataLoadingActivity".equals(getIntent().getStringExtra("from_where"))) {
            CloudContactHelper.initialize(this);
        }
        UpgradeChecker.checkForUpdate(this, true, null, false);

        startTcpService(this);
        SchemeMainActivity.openPendingShare(this);

        if (getIntent().hasExtra("tab_pos")) {
            selectTab(getIntent().getIntExtra("tab_pos", 0));
        }
        // Starts the online check with code 0. This needs onlineChecker, which the presenter sets
        // through attach() above.
        updateOnlineCount(0);
        // Registered here and unregistered in onDestroy. The two calls must stay paired, or
        // unregisterReceiver throws.
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        if (TransferManager.getInstance().isBusy() && YYWCloudOfficeApplication.getInstance().getCurrentAccount() != null) {
            TransferManager.getInstance().startTransfer(this);
        }

        mainController.handleIntent(getIntent(), true);
        startLocationTimer();
        EmojiXiaoWuDataService.start(this);
        emojiDataManager = new EmotionPresenter();
        emojiDataManager.attachView(this);
        String[] keys = {"12", "10", "21"};

        for (String key : keys
        ) {
            emojiDataManager.deleteFace(key);
        }

        FirstUsedService.start(this);
        MediaStoreSyncService.startIfNeeded();

        initSettingHelper(savedInstanceState);

        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentAccount();
        if (account != null) {
            if (account.getDetails().size() > 0) {
                InviteActivity.startAll(this, account.drainDetails());
            }
        }

        initContactSync();

        SettingManager.getInstance().getGlobalSettings().setOnline(true);

        if (calendarReceiver == null) {
            calendarReceiver = new CalendarTimeReceiver(this, CalendarDay.today());
            calendarReceiver.registerReceiver2();
        }
        ActivityHelper.init(this);

        // throttleFirst drops repeat taps within 1000 ms, so only one task dialog opens per burst
        // of taps.
        com.jakewharton.rxbinding.view.RxView.clicks(add_more).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onAddMoreClicked, e -> ignoreError(e));
        com.jakewharton.rxbinding.view.RxView.longClicks(add_more).subscribe(this::onUnionClicked, (Action1<Throwable>) Throwable::printStackTrace);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The add button takes a quarter of the screen width and the navigation bar takes three
        // quarters. Integer division applies: 1081 px gives 270 and 810, leaving 1 px unused.
        add_more.getLayoutParams().width = dm.widthPixels / 4;
        mNavigationBar.getLayoutParams().width = dm.widthPixels / 4 * 3;
        refreshNavigationIcon();
        mNavigationBar.refresh();
        taskPresenter = new TaskDetailPresenter(this, new TaskDetailRemoteRepository());
        taskPresenter.loadTask(AccountUtil.getSessionUid());
        KeyboardVisibilityListener listener = new KeyboardVisibilityListener(this);
        listener.setKeyboardListener(this);
        MethodBeat.o(73139);
    }

    private void onAddMoreClicked(Void v) {
        MethodBeat.i(73232);
        showTaskDialog();
        MethodBeat.o(73232);
    }

    private void onUnionClicked(Void v) {
        MethodBeat.i(73231);
        collapseAddMore();
        UnionWebBrowserActivity.launch(this, WebUtils.toRcHttpUrl("https://union.example"), true);
        MethodBeat.o(73231);
    }

    private void showTaskDialog() {
        MethodBeat.i(73140);
        // Rotates the button 0° to 45° over 200 ms. fillAfter holds it at 45° until
        // collapseAddMore turns it back.
        RotateAnimation addMoreAnimation = new RotateAnimation(0f, 45f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        addMoreAnimation.setDuration(200);
        addMoreAnimation.setFillAfter(true);
        add_more.startAnimation(addMoreAnimation);
        TaskDialogFragment dialogFragment = TaskDialogFragment.newInstance();
        dialogFragment.setDismissListener(this);
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
        MethodBeat.o(73140);
    }

    private void collapseAddMore() {
        MethodBeat.i(73141);
        // Reverses the 45° rotation over 300 ms.
        RotateAnimation addMoreAnimation = new RotateAnimation(45f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        addMoreAnimation.setDuration(300);
        addMoreAnimation.setFillAfter(true);
        add_more.startAnimation(addMoreAnimation);
        MethodBeat.o(73141);
    }

    /**
     * 关闭左下角的添加图标
     */
    private void collapseAddMoreOnPost(ImageView addMore) {
        MethodBeat.i(73229);
        addMore.post(this::collapseAddMoreDelayed);
        MethodBeat.o(73229);
    }

    private void collapseAddMoreDelayed() {
        MethodBeat.i(73230);
        collapseAddMore();
        MethodBeat.o(73230);
    }


    @Override
    public void onDismiss() {
        MethodBeat.i(73142);
        // On dialog dismissal, the collapse is posted to the view's queue so it runs after the
        // current frame.
        com.annimon.stream.Optional.ofNullable(add_more).ifPresent(this::collapseAddMoreOnPost);
        MethodBeat.o(73142);
    }


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(73143);
        super.onPostCreate(savedInstanceState);
        setStatusBarDark();
        MethodBeat.o(73143);
    }

    @Override
    protected void ensureTintManager() {
        MethodBeat.i(73144);
        if (systemBarTintManager == null) {
            if (getSwipeBackLayout() != null) {
                systemBarTintManager = new SystemBarTintManager(this, getSwipeBackLayout());
            }
            applyStatusBarPadding();
        }
        MethodBeat.o(73144);
    }

    /**
     * 改变状态栏颜色
     */
    public void setStatusBarDark() {
        MethodBeat.i(73145);

        // On M and above, a white status bar with dark icons is set. Between Lollipop and M, only
        // the vendor-specific calls below apply. Below Lollipop nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This model gets its own status bar color resource.
            if ("ZUK Z1".equals(Build.MODEL)) {// ZUKZ1适配
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.jq));
            } else {
                window.setStatusBarColor(getResources().getColor(android.R.color.white));
            }
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //5.0以下没有办法更改状态栏颜色
            MethodBeat.o(73145);
            return;
        }

        setMiuiStatusBarMode(this, true);
        setMeizuStatusBarMode(this, true);
        MethodBeat.o(73145);
    }

    public void setStatusBarLight() {
        MethodBeat.i(73146);
        // The reverse of setStatusBarDark: themed color and cleared system UI flags, so icons are
        // light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.ah));
            getWindow().getDecorView().setSystemUiVisibility(0);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //5.0以下没有办法更改状态栏颜色
            MethodBeat.o(73146);
            return;
        }
        setMiuiStatusBarMode(this, false);
        setMeizuStatusBarMode(this, false);
        MethodBeat.o(73146);
    }

    public boolean setMiuiStatusBarMode(Activity activity, boolean statusBarDark) {
        MethodBeat.i(73147);
        Class<? extends Window> claa = activity.getWindow().getClass();
        try {
            // Reflection on a vendor class. Any failure (class or method absent) is caught and
            // returns false, so this is a no-op on other devices.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = claa.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags(value, mask): passing the flag as value sets dark mode, and passing 0
            // with the same mask clears it.
            extraFlagField.invoke(activity.getWindow(), statusBarDark ? darkModeFlag : 0, darkModeFlag);
            setLollipopStatusBarColor();
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(73147);
            return false;
        }
        MethodBeat.o(73147);
        return true;
    }

    public boolean setMeizuStatusBarMode(Activity activity, boolean dark) {
        MethodBeat.i(73148);
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is a static field, so it is read with a null target. The bit
                // is then set or cleared in the per-window meizuFlags value.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The modified attributes only take effect once they are written back to the
                // window.
                activity.getWindow().setAttributes(lp);
                setLollipopStatusBarColor();
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }
        MethodBeat.o(73148);
        return result;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    private void initContactSync() {
        MethodBeat.i(73149);
        // The flag is cleared first, so the battery-optimization request is made at most once per
        // setting, even if starting the settings screen fails.
        if (SettingManager.getInstance().getGlobalSettings().needsBatteryOptimization()) {//需要请求忽略系统电量优化
            SettingManager.getInstance().getGlobalSettings().setBatteryOptimizationRequested(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
                boolean isIgnoring = pm.isIgnoringBatteryOptimizations(getPackageName());
                if (!isIgnoring) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (!TextUtils.isEmpty(AccountUtil.getSessionUid())) {
                // A callback object with empty methods. getContext returns null, so the presenter
                // is only driven here to clear and select the session user.
                contactPresenter = ContactPresenterFactory.create(new ContactCallbackView() {
                    @Override
                    public void onSuccess(int requestCode, Object data) {

                    }

                    @Override
                    public void onFailure(int requestCode, Object data) {

                    }

                    @Override
                    public void onProgress(int groupIndex) {

                    }

                    @Override
                    public Context getContext() {
                        return null;
                    }

                    @Override
                    public void onMessage(int state, String errMsg) {

                    }
                });
                contactPresenter.clear();
                contactPresenter.selectUser(AccountUtil.getSessionUid(), 0);
            }
        }

        MethodBeat.o(73149);
    }

    public void selectTab(int tabPos) {
        MethodBeat.i(73150);
        if (isFinishing()) {
            MethodBeat.o(73150);
            return;
        }
        if (noSlideViewPager != null) {
            // false switches pages without the scroll animation.
            noSlideViewPager.setCurrentItem(tabPos, false);
        }
        MethodBeat.o(73150);
    }

    @Override
    public MainActivity getMainActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cx;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(73151);
        super.onSaveInstanceState(outState);
        if (mainController != null) {
            mainController.saveState(outState);
        }
        MethodBeat.o(73151);
    }


    private void startTcpService(Context context) {
        MethodBeat.i(73152);
        TcpConnectionManager.getInstance().register(context);
        MethodBeat.o(73152);
    }

    /**
     * 显示任务的未读
     */
    public void setUnreadCount(boolean isUnrealMsg) {
        MethodBeat.i(73153);
        if (isUnrealMsg) {
            // Tab 1 shows the task badge: tip text for an unread marker, otherwise the numeric
            // taskBadgeCount, or the default label when that is 0.
            mNavigationBar.getItem(1).setTipText("task");
        } else {
            if (taskBadgeCount > 0) {
                mNavigationBar.getItem(1).setBadgeCount(taskBadgeCount);
            } else {
                mNavigationBar.getItem(1).setDefaultText("task");
            }
        }
        MethodBeat.o(73153);
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * @param isUrealMsg //是否有未读消息，显示提醒红点
     */
    public void showChatBadge(boolean isUrealMsg) {
        MethodBeat.i(73154);
        mNavigationBar.getItem(0).setActivated(isUrealMsg);
        // While the chat tab is current, an unread state only activates the item. No tip text is
        // added.
        if (noSlideViewPager.getCurrentItem() == 0 && isUrealMsg) {
            MethodBeat.o(73154);
            return;
        }
        if (isUrealMsg) {
            // A numeric badge takes precedence. Tip or default text changes only when the badge
            // count is 0 or less.
            if (mNavigationBar.getItem(0).getBadgeCount() <= 0)
                mNavigationBar.getItem(0).setTipText("chat");
        } else {
            if (mNavigationBar.getItem(0).getBadgeCount() <= 0)
                mNavigationBar.getItem(0).setDefaultText("chat");
        }
        MethodBeat.o(73154);
    }

    /**
     * 新建聊天：选择联系人后发起会话
     */
    public void startNewChat() {
        showContactChoice();
    }

    /** 更多菜单的第一项：新建聊天 */
    public void openMoreMenuFirst() {
        startNewChat();
    }

    /** 更多菜单的第二项：跨组织消息（打开外部群聊页并清掉红点检查） */
    public void openMoreMenuSecond() {
        openTalkGroup();
    }

    public void openCrossMessage() {
        openTalkGroup();
    }

    public void openCrossMessages() {
        openTalkGroup();
    }

    /** 更多菜单的第四项：添加好友（跨企业邀请页） */
    public void openMoreMenuFourth() {
        CrossOrganizationInvitingActivity.start(this, false);
    }

    public void addFriend() {
        openMoreMenuFourth();
    }

    public void openAddContact() {
        openMoreMenuFourth();
    }

    /**
     * 任务页签的提醒：visible 时显示红点，否则按 taskBadgeCount 显示数字或默认文字
     */
    public void showTaskBadge(boolean visible) {
        setUnreadCount(visible);
    }

    /** 打开系统中本应用的权限设置页 */
    public void showPermissionSettings() {
        openAppSettings();
    }

    /** 按当前的 taskBadgeCount 刷新任务页签 */
    public void refreshTaskBadge() {
        setUnreadCount(false);
    }

    /** 页面弹出对话框时隐藏底部导航栏背景 */
    public void onDialogShown() {
        if (layout_navigation_bg != null) {
            layout_navigation_bg.setVisibility(View.GONE);
        }
    }

    public void onDialogShow() {
        onDialogShown();
    }

    /** 对话框关闭后恢复底部导航栏背景 */
    public void onDialogDismissed() {
        showNavigationBg();
    }

    public void onDialogDismiss() {
        onDialogDismissed();
    }

    public void reloadCurrentTab() {
        MethodBeat.i(73155);
        mainController.reloadCurrentPage();
        MethodBeat.o(73155);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(73156);
        mainController.onBackPressed();
        MethodBeat.o(73156);
    }

    @Override
    public ViewPager getViewPager() {
        return noSlideViewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemsPageLoadError(int errorCode, String errorMsg) {

    }

    @Override
    public void showError(int requestType, String msg) {

    }

    @Override
    public MainNavigationBar getNavigationBar() {
        return mNavigationBar;
    }

    @Override
    public void onNavigationTabSelected(MainNavigationBar.NavigationItem item, int position) {
        MethodBeat.i(73157);
        mainController.addNavigationItem(item, position);

        // On the task tab its unread marker is cleared. Elsewhere it reflects whether unreadCount
        // is above 0.
        if (position == 1) {
            setUnreadCount(false);
        } else {
            setUnreadCount(unreadCount > 0);
        }
        int chatMsgCount = mNavigationBar.getItem(0).getBadgeCount();
        if (position == 0) {
            if (chatMsgCount <= 0)
                mNavigationBar.getItem(0).setDefaultText("chat");

        } else {
            if (chatMsgCount <= 0) {
                // Off the chat tab, a zero-count item keeps its dot as tip text if one is shown.
                if (mNavigationBar.getItem(0).isDotShown()) {
                    mNavigationBar.getItem(0).setTipText("chat");
                } else {
                    mNavigationBar.getItem(0).setDefaultText("chat");
                }
            }
        }
        MethodBeat.o(73157);
    }

    @Override
    public void onNavigationTabReselected(MainNavigationBar.NavigationItem item, int position) {
        MethodBeat.i(73158);
        mainController.removeNavigationItem(item, position);
        MethodBeat.o(73158);
    }

    @Override
    public void onNavigationTabTapped(MainNavigationBar.NavigationItem item, int position) {
        MethodBeat.i(73159);
        mainController.updateNavigationItem(item, position);
        MethodBeat.o(73159);
    }


    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(73160);
        PageSelectEvent.post(position);
        mainController.onPageSelected(position);
        MethodBeat.o(73160);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(73161);
        SecurePrefs.setSecureFlag(false);
        if (calendarReceiver != null) {
            calendarReceiver.unregisterReceiver2();
        }
        DebugLog.log("MainActivity", ":MainActivity--->onDestroy");
        SettingManager.getInstance().getGlobalSettings().setOnline(false);

        stopLocationTimer();

        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentAccount();
        // && binds tighter than ||, so the TCP registration is released when there is no account,
        // or when both the pinned and the active group counts are non-zero.
        if (account == null || account.countPinnedGroups() != 0 && account.countActiveGroups() != 0) {
            TcpConnectionManager.getInstance().unregister(this);
        }
        MessageNotifier.getInstance().clearAll();
        TaskNotificationHelper.cancelAllTaskNotices(this);
        if (account != null) {
            ThemeHelper.saveAccountInfo(account.getCurrentGroup());
        }
        CloudContactHelper.getInstance().stopSync();
        EventBus.getDefault().unregister(this);
        ContactNotifier.getInstance().removeObserver(this);
        messagePresenter.detachView(this);

        UploadManager.clearAll();
        PublicUploadTaskExecutor.clearAll();
        UploadTaskCache.clearAll();
        UploadTaskManager.clearPending();
        unregisterReceiver(networkReceiver);

        AreaRequest.clearCache();

        YYWCloudOfficeApplication.getInstance().setDownloader(null);
        MemoryCache.getInstance().evictAll();
        onlineChecker.destroy();
        taskPresenter.detachView();
        if (contactPresenter != null) {
            contactPresenter.refresh();
        }
        if (emojiDataManager != null) {
            emojiDataManager.detachView(this);
        }
        super.onDestroy();
        MethodBeat.o(73161);
    }

    @Override
    public void onItemsPageLoaded(EmojiItemPageResponse response, String errMsg) {

        MethodBeat.i(73162);
        Log.e("onEmotionIndicatorDetail", "getListFinish");
        // The page is saved on an io thread and the result logged on the main thread. A save
        // exception has no error handler in this subscribe.
        Observable.just(response).map(emojiItemPageResponse -> saveEmojiPage(response, emojiItemPageResponse))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainActivity::logSaveSuccess);
        MethodBeat.o(73162);
    }

    /**
     * 保存表情详情
     */
    private Boolean saveEmojiPage(EmojiItemPageResponse response, EmojiItemPageResponse emojiItemPageResponse) {
        MethodBeat.i(73228);
        EmotionCacheUtils.savePage(getApplicationContext(), response);
        MethodBeat.o(73228);
        return true;
    }

    private static void logSaveSuccess(Boolean aBoolean) {
        MethodBeat.i(73227);
        Log.e("onEmotionIndicatorDetail", "saveSucc");
        MethodBeat.o(73227);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MethodBeat.i(73163);
        super.onNewIntent(intent);
        mainController.handleIntent(intent, false);
        MethodBeat.o(73163);
    }

    @Override
    public void onThemeChanged() {
        MethodBeat.i(73164);
        super.onThemeChanged();
        mainController.refreshPages();
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.t8, typedValue, true);
        layout_navigation_bg.setBackgroundColor(getResources().getColor(typedValue.resourceId));
        refreshNavigationIcon();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(
                    ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.ORANGE) ? R.color.dj : R.color.ah));
        }
        MethodBeat.o(73164);
    }

    private void refreshNavigationIcon() {
        MethodBeat.i(73165);
        if (ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.ORANGE)) {
            add_more.setImageResource(R.mipmap.m);
        } else {
            add_more.setImageDrawable(ThemeDrawableUtils.loadThemedDrawableById(this, R.mipmap.yh));
        }
        MethodBeat.o(73165);
    }

    @Override
    public void onMeEvent(TargetEvent event) {
        MethodBeat.i(73166);
        // Recreates the activity with no transition animation.
        super.onMeEvent(event);
        finish();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(0, 0);
        MethodBeat.o(73166);
    }


    public void onEventMainThread(ItemInfo event) {
        MethodBeat.i(73167);
        // Empty key and label cancel all task notices. Otherwise only the item's notice is
        // cancelled before the name-specific handling below.
        if (TextUtils.isEmpty(event.key) && TextUtils.isEmpty(event.label)) {
            TaskNotificationHelper.cancelAllTaskNotices(this);
        } else {
            TaskNotificationHelper.cancelItemNotice(this, event);
        }
        if ("N801008".equals(event.getName())) {
            // An order of 0 or less cancels every calendar notice. A positive order cancels only
            // the one whose calendarId is the hint.
            if (event.order <= 0) {
                CalendarNotifier.cancelAll(this);
            } else {
                CalendarNotice notice = new CalendarNotice();
                notice.calendarId = event.hint;
                CalendarNotifier.cancelNotification(this, notice);
            }
        } else if ("N801003".equals(event.getName())) {
            TaskNotificationHelper.cancelSystemNotice(this);
        } else if ("N801007".equals(event.getName())) {
            TaskNotificationHelper.cancelAttendNotice(this);
        } else if ("N801011".equals(event.getName())) {
            if (event.order <= 0) {
                TaskNotificationHelper.cancelNewsNotices(this);
            } else {
                CommentListResponse.CommentItem item = new CommentListResponse.CommentItem();
                item.setSourceContent(event.note);
                TaskNotificationHelper.cancelNewsNoticeItem(this, item);
            }
        } else if ("N801071".equals(event.getName())) {
            TaskNotificationHelper.cancelResumeNotice(this, 0);
        }
        MethodBeat.o(73167);
    }

    public void onEventMainThread(BoolEvent event) {
        MethodBeat.i(73168);
        if (event.flag) {
            mNavigationBar.getItem(0).setIcons(ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.ORANGE) ? R.mipmap.kw : R.mipmap.kx, R.mipmap.ky);
        } else {
            mNavigationBar.getItem(0).setIcons(ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.ORANGE) ? R.mipmap.ku : R.mipmap.kv, R.mipmap.kz);
        }
        MethodBeat.o(73168);
    }

    public void onEventMainThread(NullEvent event) {
        MethodBeat.i(73169);
        getViewPager().setCurrentItem(0);
        MethodBeat.o(73169);
    }

    public void onEventMainThread(UserUpdateEvent updateSuccessEvent) {
        MethodBeat.i(73170);
        if (updateSuccessEvent == null || updateSuccessEvent.getUser() == null) {
            MethodBeat.o(73170);
            return;
        }
        if (noSlideViewPager != null)
            noSlideViewPager.setCurrentItem(0);
        AccountActions action = new AccountActions(this);
        action.loadAccountItem(updateSuccessEvent.getUser().getGid());
        setTheme(ThemeHelper.getStyleFromIndex(ThemeHelper.getUserStyle(this)));
        onThemeChanged();

        CloudContactHelper.getInstance().requestContacts(updateSuccessEvent.getUser().getGid(), 2, null);
        MethodBeat.o(73170);
    }

    public void onEventMainThread(OfflineNoticeEvent event) {
        MethodBeat.i(73171);
        if (isFinishing()) {
            MethodBeat.o(73171);
            return;
        }
        if (noSlideViewPager == null) {
            MethodBeat.o(73171);
            return;
        }

        AccountFileLogHelper logger2 = AccountFileLogHelper.create(this);
        if (logger2.callerLocation()) {
            logger2.withHeader();
            logger2.log("MainActivity 接收到单点登录下线通知，DelaySec = " + event.getCode());
            logger2.withLineBreak();
            logger2.flush();
        }
        updateOnlineCount(event.getCode());
        MethodBeat.o(73171);
    }

    protected void updateOnlineCount(int code) {
        MethodBeat.i(73172);
        onlineChecker.sendCode(code);
        MethodBeat.o(73172);
    }

    /**
     * This field initializer runs before the constructor body and onCreate. OnlineCheckPresenter
     * hands its view back through attach(), which sets onlineChecker. updateOnlineCount in
     * onCreate depends on that having happened first.
     */
    private MobileBindContract.Callback onlineCheckCallback = new MobileBindContract.CallbackDelegate() {
        @Override
        public void onSendCodeSuccess(ExpiringResponse response) {
            MethodBeat.i(73872);
            Logger.debug("checkOnlineComplete " + "notOnline" + "=" + response.isSuccess());
            if (response.isSuccess()) {
                Logger.debug("checkOnlineComplete " + "logout" + "=" + response.isSuccess());
                if (AccountUtil.hasDescription()) {
                    AccountUtil.getInstance().logoutWithHint(MainActivity.this, response.getMessage());
                }
            } else if (response.getExpire() > 0) {
                // A failed check with a positive expire value schedules the next check using that
                // value. A zero or negative expire ends the cycle.
                onlineChecker.sendCode(response.getExpire());
            }
            MethodBeat.o(73872);
        }

        @Override
        public void onSendCodeError(int code, String error, ExpiringResponse response) {
            MethodBeat.i(73873);
            // Logout on error happens only when the response reports both failed and success.
            // Otherwise the error is dropped.
            if (response.isFailed() && response.isSuccess()) {
                if (AccountUtil.hasDescription()) {
                    AccountUtil.getInstance().logoutWithHint(MainActivity.this, response.getMessage());
                }
            }
            MethodBeat.o(73873);
        }

        @Override
        public void attach(MobileBindContract.BindView2 view) {
            MethodBeat.i(73874);
            onlineChecker = view;
            MethodBeat.o(73874);
        }
    };

    public void onEventMainThread(AccountResultEvent event) {
        MethodBeat.i(73173);
        if (event == null || event.account == null) {
            MethodBeat.o(73173);
            return;
        }
        InviteRequest request = new InviteRequest(this);
        request.sendInvite(event.account.getGid(), event.account.getKey(), event.account);
        MethodBeat.o(73173);
    }

    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(73174);
        if (event == null || event.account == null) {
            MethodBeat.o(73174);
            return;
        }
        InviteActivity.start(this, event.account);

        MethodBeat.o(73174);
    }

    public void onEventMainThread(ShareEvent event) {
        MethodBeat.i(73175);
        if (event != null) {
            if ("N801008".equals(event.getTitle())) {
                if (event.isEnabled()) {
                    CalendarNotifier.addNotification(this, event.getUrl(), event.getCalendarItem());
                } else {
                    CalendarNotifier.cancelNotification(this, event.getCalendarItem());
                }
            } else if ("N801011".equals(event.getTitle())) {
                if (event.isEnabled()) {
                    TaskNotificationHelper.showNewsNotice(this, event.getUrl(), event.getNewsItem());
                } else {
                    TaskNotificationHelper.cancelNewsNoticeItem(this, event.getNewsItem());
                }
            }
        }
        // Runs even when event is null.
        TaskNotificationHelper.showSystemEventNotice(this, event);
        MethodBeat.o(73175);
    }


    public void onEventMainThread(final RatingEvent mRatingEvent) {
        touchEnabled = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodBeat.i(73176);
        // When touchEnabled is false, touch events never reach the window and are reported as
        // handled, so the whole screen ignores input. Only a RatingEvent sets the flag back to
        // true.
        if (touchEnabled && !super.dispatchTouchEvent(ev)) {
            MethodBeat.o(73176);
            return false;
        }
        MethodBeat.o(73176);
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        MethodBeat.i(73177);
        // Key events follow the same gate as touches: while touchEnabled is false they are
        // swallowed and reported as handled.
        if (touchEnabled && !super.dispatchKeyEvent(event)) {
            MethodBeat.o(73177);
            return false;
        }
        MethodBeat.o(73177);
        return true;
    }

    @Override
    public void onLoadStart() {

        MethodBeat.i(73208);
        if (mainController != null) {
            mainController.onResume();
        }
        MethodBeat.o(73208);
    }

    @Override
    public void onLoadEnd() {
        MethodBeat.i(73209);
        if (mainController != null) {
            mainController.onDestroy();
        }
        MethodBeat.o(73209);
    }

    @Override
    public void onChanged(ContactNotifier notifier, Object... args) {
        MethodBeat.i(73178);
        messagePresenter.loadUnreadCount((List) args[0]);
        MethodBeat.o(73178);
    }

    @Override
    public void onChanged(ContactEditNotifier notifier, Object... args) {
        MethodBeat.i(73179);
        messagePresenter.loadUnreadCount((List) args[0]);
        MethodBeat.o(73179);
    }

    public void onEventMainThread(LoginNoticeEvent event) {
        MethodBeat.i(73180);
        if (event != null) {
            // Clears the stored scan-login model and its notification, so the resume replay won't
            // show it again.
            MessageNotifier.getInstance().cancelNotification(R.id.tv_login_notice_id);
            YYWCloudOfficeApplication.getInstance().setCommonModel(null);
        }
        MethodBeat.o(73180);
    }

    public void onEventMainThread(ScanLoginEvent event) {
        MethodBeat.i(73181);
        // Type 601008 opens the big-screen flow with time and validity checks. Every other type
        // opens ScanLoginActivity directly.
        if (601008 == event.getModel().getType()) {
            requestPassportUrl();
            // Only scan logins confirmed within the last five minutes are shown
            if (!event.getModel().isValid() || System.currentTimeMillis() - event.getModel().getTime() > 300000L) {
                MethodBeat.o(73181);
                return;
            }
            // In the background, the model is stored on the application. It is replayed from
            // refreshCalendarTick once the activity resumes.
            if (YYWCloudOfficeApplication.getInstance().isAppForeground()) {
                BigScreenLoginInfoActivity.start(this, event.getModel(), true);
            } else {
                YYWCloudOfficeApplication.getInstance().setCommonModel(event.getModel());
            }
        } else {
            ScanLoginActivity.startWithScan(this, event.getModel(), false);
        }
        MethodBeat.o(73181);
    }

    private void requestPassportUrl() {
        MethodBeat.i(73182);
        new PassportUrlRequest2(this).executeRequest(HttpMethod.Get);
        MethodBeat.o(73182);
    }

    @Override
    public void onContactLoaded(PageInfo info) {
        MethodBeat.i(73183);
        if (mNavigationBar != null) {
            int count = info.getStart();
            if (info.getStart() >= count) {
                info.getStart();
            }
            // The chat badge shows the unread count. The launcher badge below adds counts from the
            // enabled notice categories.
            mNavigationBar.getItem(0).setBadgeCount(count);
            Logger.debug("notifyMsgCountChange", "onGetUnreadMsgCountFinish" + " count=" + info.getStart());
            // A start of 0 or less clears the launcher badge entirely.
            if (info.getStart() > 0) {
                CloudNotice notice = CloudNoticeStore.getInstance().getNotice();
                int badgeCount = 0;
                if (notice != null) {
                    List<UnreadNoticeItem> unreadItems = notice.getUnreadItems();
                    if (unreadItems != null && unreadItems.size() > 0) {
                        if (NoticeSetting.hasTaskTag(SettingManager.getInstance().getNoticeSettings().getUserId())) {
                            // Each enabled category adds the unread value of only its first
                            // matching item, because of the break. A missing item adds 0.
                            for (UnreadNoticeItem item : unreadItems
                            ) {
                                if (item.getNid().equals("N801001")) {
                                    badgeCount = badgeCount + item.getUnread();
                                    break;
                                }
                            }
                        }

                        if (NoticeSetting.hasCalendarTag(SettingManager.getInstance().getNoticeSettings().getUserId())) {
                            for (UnreadNoticeItem item : unreadItems
                            ) {
                                if (item.getNid().equals("N801008")) {
                                    badgeCount = badgeCount + item.getUnread();
                                    break;
                                }
                            }
                        }

                        if (NoticeSetting.hasNewsTag(SettingManager.getInstance().getNoticeSettings().getUserId())) {
                            for (UnreadNoticeItem item : unreadItems
                            ) {
                                if (item.getNid().equals("N801011")) {
                                    badgeCount = badgeCount + item.getUnread();
                                    break;
                                }
                            }
                        }

                        if (NoticeSetting.hasSystemTag(SettingManager.getInstance().getNoticeSettings().getUserId())) {
                            for (UnreadNoticeItem item : unreadItems
                            ) {
                                if (item.getNid().equals("N801003")) {
                                    badgeCount = badgeCount + item.getUnread();
                                    break;
                                }
                            }
                        }
                    }
                }
                // Example: count 5, task unread 2, calendar unread 1 gives a launcher badge of 8.
                ShortcutBadger.applyCount(this, count + badgeCount);
            } else {
                //未读消息清零
                ShortcutBadger.removeCount(this);
            }
        }

        MethodBeat.o(73183);
    }

    @Override
    public void onTabSelectEvent(TabSelectEvent event) {
        MethodBeat.i(73184);
        super.onTabSelectEvent(event);

        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentAccount();
        if (account != null) {
            // Only groups whose gid string equals the event name get the pin state, and
            // the account metadata is saved asynchronously.
            com.annimon.stream.Stream.of(account.getGroups()).filter((com.annimon.stream.function.Predicate<AccountGroup>) g -> String.valueOf(g.getGid()).equals(event.getName())).map((com.annimon.stream.function.Function<AccountGroup, AccountGroup>) g -> {
                g.setPinned(event.isSelected());
                account.saveMetadataAsync();
                return g;
            }).toList();

            AccountGroup currentGroup = account.getCurrentGroup();
            // The current group is matched by name, not gid, and is updated in place without a
            // save call.
            if (currentGroup.getName().equals(event.getName())) {
                currentGroup.setPinned(event.isSelected());
            }
        }

        MethodBeat.o(73184);
    }

    public void onEventMainThread(EventClearEvent event) {
        MethodBeat.i(73185);
        taskPresenter.detachView();
        taskPresenter.setView(this);
        // The task data is reloaded for the current session user after the presenter is detached
        // and re-attached.
        taskPresenter.loadTask(AccountUtil.getSessionUid());
        MethodBeat.o(73185);
    }

    public void onEventMainThread(TextEvent1 event) {
        MethodBeat.i(73186);
        String userCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        String key = event.getText();
        // Refreshes when the event key is empty or equals the current user code, and the
        // permission check passes.
        if ((TextUtils.isEmpty(key) || key.equals(userCode)) && ContactAuthorityUtil.hasPermission(userCode, 32)) {
            ContactChangeDispatcher.getInstance().refreshContacts(userCode);
        }
        MethodBeat.o(73186);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        MethodBeat.i(73187);
        // The application is told the UI is hidden before the task moves back.
        YYWCloudOfficeApplication.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        boolean moveTaskToBack = super.moveTaskToBack(nonRoot);
        MethodBeat.o(73187);
        return moveTaskToBack;
    }

    /**
     * 启动地址计时器
     */
    private void startLocationTimer() {
        MethodBeat.i(73188);
        // The first location request runs 5000 ms after start, then every 1800000 ms (30 minutes).
        // The task runs on the Timer's own thread, not the main thread.
        locationTimer.schedule(locationTimerTask, 5000L, 1800000L);
        MethodBeat.o(73188);
    }

    private void stopLocationTimer() {
        MethodBeat.i(73189);
        // A cancelled Timer can't schedule again, and the field is nulled here. startLocationTimer
        // must not run after this.
        if (locationTimer != null) {
            locationTimer.cancel();
            locationTimer = null;
        }
        MethodBeat.o(73189);
    }

    /**
     * 请求刷新地址
     */
    private void requestLocation() {
        MethodBeat.i(73190);
        if (hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            LocationHelper helper = new LocationHelper();
            helper.setLocationReceiver((errorCode, latitude, longitude, location) -> onLocated(helper, errorCode, latitude, longitude, location));
            helper.startLocation();
        }
        MethodBeat.o(73190);
    }

    private void onLocated(LocationHelper helper, int errorCode, double latitude, double longitude, AMapLocation location) {
        MethodBeat.i(73224);
        System.out.println("c_location:" + location);
        // An event is posted only for a successful fix whose city code is non-empty and differs
        // from the last one. lastCityCode starts as "", so the first valid code always posts.
        if (location != null && location.getErrorCode() == 0 && !TextUtils.isEmpty(location.getCityCode()) && !location.getCityCode().equals(lastCityCode)) {
            lastCityCode = location.getCityCode();
            CalendarTextEvent.post(location.getProvince(), location.getCity(), location.getDistrict(), location.getCityCode());
        }
        // The helper is stopped after every callback, whether the fix succeeded or not, so each
        // timer tick makes a one-shot request.
        helper.stopLocation();
        MethodBeat.o(73224);
    }

    private void initSettingHelper(Bundle savedInstanceState) {
        MethodBeat.i(73191);
        String tag = "tag_setting_helper";
        SettingHelper helper = SettingHelper.find(getSupportFragmentManager(), tag);
        // The helper fragment is looked up by tag first, so a recreated activity reuses the
        // restored one instead of adding a duplicate.
        if (helper == null) {
            helper = SettingHelper.show(getSupportFragmentManager(), tag);
        }
        helper.loadWhenReady();
        MethodBeat.o(73191);
    }

    public void onEventMainThread(ContactCacheClearEvent event) {

    }

    public void onEventMainThread(FlagEvent event) {

    }

    private TalkGroupPresenter talkGroupPresenter;

    /** 新建聊天选人的结果：选一人打开与他的会话，选多人建群聊后打开群聊 */
    public void onEventMainThread(ContactSelection event) {
        if (!"start_talk_frag".equals(event.sign) || event.getContacts().isEmpty()) {
            return;
        }
        List<CloudContact> contacts = event.getContacts();
        CloudContact contact = contacts.get(0);
        if (contacts.size() == 1) {
            MessageUtils.GroupDetailOpener opener = new MessageUtils.GroupDetailOpener(this);
            opener.setTarget(contact);
            opener.setFromSearch(0);
            opener.open();
            return;
        }
        if (talkGroupPresenter == null) {
            talkGroupPresenter = new TalkGroupPresenter();
            talkGroupPresenter.attachView(this);
        }
        talkGroupPresenter.createGroup(contact.getGid(), contacts, false, null);
    }

    @Override
    public void showMessage(TgroupDetailResult result) {
        MessageUtils.openGroupDetail(this, result.getTgroup(), 0);
    }

    @Override
    public void onSyncResult(String gid, int state, String error) {
        ToastUtils.showErrorWithCode(this, gid, state, error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(73192);
        super.onActivityResult(requestCode, resultCode, data);
        MethodBeat.o(73192);
    }

    @Override
    protected void onStart() {
        MethodBeat.i(73193);
        super.onStart();
        Logger.info("onStart ----------- ");
        scheduleContactRefresh();
        MethodBeat.o(73193);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(73194);
        super.onResume();
        checkDayChange();
        int alertCount = SettingManager.getInstance().getNoticeSettings().getNoticePermissionNumber();
        // On compact screens the count jumps to 3. The check below requires fewer than 3, so the
        // notification prompt stops there.
        if (alertCount > 0 && alertCount < 3 && DisplayUtil.isCompactScreen(getMainActivity())) {
            SettingManager.getInstance().getNoticeSettings().setNoticePermissionNumber(3);
        }
        checkNotificationPermission();
        DiaryReminder.check();

        if (calendarReceiver != null) {
            calendarReceiver.refreshCalendar();
        }
        hideSoftInput();
        if (layout_navigation_bg != null) {
            layout_navigation_bg.setVisibility(View.VISIBLE);
        }
        // 开启自动打卡服务
        AutoClockInService.startWithAction("action_start_app");

        MethodBeat.o(73194);
    }

    @Override
    protected void onRestart() {
        MethodBeat.i(73195);
        super.onRestart();
        MethodBeat.o(73195);
    }


    @Override
    protected void onStop() {
        MethodBeat.i(73196);
        super.onStop();
        // A showing prompt is dismissed on stop, so the next resume can show a fresh one.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        MethodBeat.o(73196);
    }

    private void checkDayChange() {
        MethodBeat.i(73197);
        // After an 800 ms delay, any scan-login model stored while in the background is re-posted
        // once and then cleared, together with its notification.
        DelayTimer.schedule(800L, TimeUnit.MILLISECONDS, aLong -> refreshCalendarTick(aLong));
        MethodBeat.o(73197);
    }

    private static void refreshCalendarTick(Long aLong) {
        MethodBeat.i(73223);
        ScanLoginModel model = YYWCloudOfficeApplication.getInstance().getCommonModel();
        if (model != null) {
            ScanLoginEvent.post(model);
            YYWCloudOfficeApplication.getInstance().setCommonModel(null);
            MessageNotifier.getInstance().cancelNotification(R.id.tv_login_notice_id);
        }
        MethodBeat.o(73223);
    }


    /**
     * The contact list was pulled to refresh: re-check the contact data too.
     */
    @Override
    public void refresh() {
        scheduleContactRefresh();
    }

    public void scheduleContactRefresh() {
        MethodBeat.i(73198);
        // The contact and industry check runs 1 second after start.
        DelayTimer.schedule(1L, TimeUnit.SECONDS, this::refreshContactData);
        MethodBeat.o(73198);
    }

    private void refreshContactData(Long aLong) {
        MethodBeat.i(73222);
        String sessionUid = AccountUtil.getSessionUid();
        if (isFinishing()) {
            MethodBeat.o(73222);
            return;
        }
        if (TextUtils.isEmpty(sessionUid)) {
            MethodBeat.o(73222);
            return;
        }
        String industry = SettingManager.getInstance().getLoginSettings().getIndustryInfo(sessionUid);
        if (TextUtils.isEmpty(industry)) {
            MethodBeat.o(73222);
            return;
        }
        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Only one industry dialog at a time. The unused transaction is simply dropped.
            if (manager.findFragmentByTag("IndustryDialogFragment") != null) {
                MethodBeat.o(73222);
                return;
            }
            JSONObject tag = new JSONObject(industry);
            IndustryDialogFragment fragment = IndustryDialogFragment.newInstance(tag.optString("avatar"), tag.optString("title"), tag.optString("message"));
            transaction.add(fragment, "IndustryDialogFragment");
            // commitAllowingStateLoss, because this delayed call may run after state has been
            // saved. The dialog is then marked shown for this user.
            transaction.commitAllowingStateLoss();
            SettingManager.getInstance().getLoginSettings().markShown(sessionUid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(73222);
    }

    private static void postAccountEvent(ContactGroupResult2 result) {
        MethodBeat.i(73221);
        EventBusUtil.post(new EventClearEvent(null, AccountUtil.getAccountInfo(AccountUtil.getSessionUid())));
        MethodBeat.o(73221);
    }

    public void onEventMainThread(InviteEventPoster event) {
        MethodBeat.i(73199);
        scheduleContactRefresh();
        CloudContactHelper.getInstance().fetchGroupList(this, AccountUtil.getSessionUid(), MainActivity::postAccountEvent);
        MethodBeat.o(73199);
    }

    public void onEventMainThread(FileListEvent fileOptionEvent) {
        MethodBeat.i(73200);
        // An empty item list opens nothing. Otherwise the items are handed over through
        // MemoryCache under "local_files".
        if (!fileOptionEvent.getItems().isEmpty()) {
            MemoryCache.getInstance().put("local_files", fileOptionEvent.getItems());
            FileUploadDownActivity.start(this);
        }
        MethodBeat.o(73200);

    }

    public void onEventMainThread(FileToggleEvent event) {
        MethodBeat.i(73201);
        if (event.getEnabled()) {
            mNavigationBar.setVisibility(View.GONE);
        } else {
            mNavigationBar.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(73201);
    }

    private void checkNotificationPermission() {
        MethodBeat.i(73202);
        // No prompt below API 19 or on compact screens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || DisplayUtil.isCompactScreen(getMainActivity())) {
            MethodBeat.o(73202);
            return;
        }
        final String alertDenied = getString(R.string.bph);
        final String alertOpen = getString(R.string.bpj);
        final String alertAgain = getString(R.string.bpi);
        int alertCount = SettingManager.getInstance().getNoticeSettings().getNoticePermissionNumber();
        long alertTime = SettingManager.getInstance().getNoticeSettings().getNoticePermissionTime();
        // Ask again at most every three days, up to three times
        if ((System.currentTimeMillis() - alertTime) > 259200000L && alertCount < 3) {
            // Don't stack a second dialog on top of one that is already showing.
            if (tipDialog != null && tipDialog.isShowing()) {
                MethodBeat.o(73202);
                return;
            }
            tipDialog = new TipDialog(this);
            // From the third prompt on (alertCount >= 2), the cancel button uses the "again" label
            // instead of the "denied" one. Both buttons record the count.
            tipDialog.setCancelButton(alertCount >= 2 ? alertAgain : alertDenied, () -> requestNotificationAction(alertCount));
            tipDialog.setConfirmButton(alertOpen, () -> openAppSettingsFor(alertCount));
            tipDialog.show();
        }
        MethodBeat.o(73202);
    }


    private static void requestNotificationAction(int alertCount) {
        MethodBeat.i(73220);
        MessageRecorder.recordNewMessage(alertCount);
        MethodBeat.o(73220);
    }

    private void openAppSettingsFor(int alertCount) {
        MethodBeat.i(73219);
        MessageRecorder.recordNewMessage(alertCount);
        openAppSettings();
        MethodBeat.o(73219);
    }

    private void openAppSettings() {
        MethodBeat.i(73203);
        try {
            Intent mIntent = new Intent();
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent.setData(Uri.fromParts("package", getMainActivity().getPackageName(), null));
            startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(73203);
    }


    @Override
    public void showTaskDetail(TaskGroupInfo response) {
        MethodBeat.i(73204);
        YYWCloudOfficeApplication.getInstance().setTaskGroupInfo(response);
        MethodBeat.o(73204);
    }

    public void showContactChoice() {
        MethodBeat.i(73205);
        ArrayList<String> filters = new ArrayList<>();
        filters.add(YYWCloudOfficeApplication.getInstance().getCurrentAccount().getAccountName());
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(this);
        builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        builder.setContactFrom(0)
                .setCateId((String) null)
                .setEventBusFlag("start_talk_frag")
                .setCanSwitchGroup(true)
                .setRecentShowAll(false)
                .setShowContactCombine(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setFilterEmptyGroup(false)
                .setOnlySearchCurrentGroupIfCanSwitch(true)
                .setFilterAccounts(filters)
                .setRestrictionClass(SelfChoiceFilter.class)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        builder.setForceMenuUnClickIfSelectNone(true);
        builder.setBackAsConfirm(false).setUnzipCloudGroupToContact(true);
        builder.setToolBarTitleRes(R.string.bo7, new Object[0]);
        builder.start();
        MethodBeat.o(73205);
    }

    public void openTalkGroup() {
        MethodBeat.i(73206);
        RedDotChecker.getInstance(this).setChecking(false);
        CreateTalkGroupMainActivity.start(this);
        MethodBeat.o(73206);
    }

    public void showChatTypeDialog() {
        MethodBeat.i(73207);
        chatTypeId = SettingManager.getInstance().getChatSettings().getChatTypeMode();
        chatSubTypeId = SettingManager.getInstance().getChatSettings().getChatViewTypeMode();
        chatTypeDialog = ChatTypeDialogFragment.newInstance(chatTypeId, chatSubTypeId);
        chatTypeDialog.setListener(this::onChatTypeChosen);
        chatTypeDialog.show(getSupportFragmentManager(), chatTypeDialog.getClass().getSimpleName());
        MethodBeat.o(73207);
    }

    private void onChatTypeChosen(int typeId, int subTypeId) {
        MethodBeat.i(73218);
        if (!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
            ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
            MethodBeat.o(73218);
            return;
        }
        // Picking the current type and subtype sends no update. Without a network, nothing is
        // sent.
        if (chatTypeId == typeId && chatSubTypeId == subTypeId) {
            MethodBeat.o(73218);
            return;
        }
        pendingChatTypeId = typeId;
        pendingChatSubTypeId = subTypeId;
        ChatTypeUpdater.update(true, true, pendingChatTypeId, pendingChatSubTypeId);
        MethodBeat.o(73218);
    }

    public void onEventMainThread(CrmRefreshTrigger event) {
        MethodBeat.i(73210);
        if (noSlideViewPager != null) {
            noSlideViewPager.setCurrentItem(0);
        }
        MethodBeat.o(73210);
    }

    public void onEventMainThread(LoginRequestEvent event) {
        MethodBeat.i(73211);
        if (noSlideViewPager != null) {
            // The payment prompt is shown 500 ms later, on the pager's message queue.
            noSlideViewPager.postDelayed(this::showPaymentModePrompt, 500L);
        }
        MethodBeat.o(73211);
    }

    private void showPaymentModePrompt() {
        MethodBeat.i(73217);
        new PaymentModePromptDialogFragmentInHomePager()
                .show(getSupportFragmentManager(), PaymentModePromptDialogFragmentInHomePager.class.getSimpleName());
        MethodBeat.o(73217);
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        MethodBeat.i(73212);
        // 如果应用已进入后台
        if (isPaused) {
            MethodBeat.o(73212);
            return;
        }
        Logger.debug("onKeyboardChange isShow=" + isShow + " keyboardHeight=" + keyboardHeight);
        if (!isShow) {// 键盘隐藏
            // The bar background comes back 180 ms after the keyboard hides. It is hidden at once
            // when the keyboard shows.
            layout_navigation_bg.postDelayed(this::showNavigationBg, 180L);
        } else {
            layout_navigation_bg.setVisibility(View.GONE);
        }
        MethodBeat.o(73212);
    }

    private void showNavigationBg() {
        MethodBeat.i(73216);
        if (layout_navigation_bg != null) {
            layout_navigation_bg.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(73216);
    }

    private void registerWxApi() {
        MethodBeat.i(73213);
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        MethodBeat.o(73213);
    }

    private boolean isWxSupported() {
        MethodBeat.i(73214);
        // Both the install check and the minimum version check must pass before a request is sent.
        // Each failure shows its own toast.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showWithType(this, getString(R.string.dga), 2);
            MethodBeat.o(73214);
            return false;
        }
        if (wxApi.getWXAppSupportAPI() < 570425345) {
            ToastUtils.showWithType(this, getString(R.string.dgg), 2);
            MethodBeat.o(73214);
            return false;
        }
        MethodBeat.o(73214);
        return true;
    }

    public void onEventMainThread(RenewalEvent event) {
        MethodBeat.i(73215);
        // Only an available renewal-add event opens the request, with the event URL.
        if (event != null && event.isSuccess() && event.isRenewalAdd()) {
            registerWxApi();
            if (isWxSupported()) {
                com.tencent.mm.opensdk.modelbiz.OpenWebview.Req req = new com.tencent.mm.opensdk.modelbiz.OpenWebview.Req();
                req.url = event.getUrl();
                wxApi.sendReq(req);
            }
        }
        MethodBeat.o(73215);
    }

    private static void ignoreError(Throwable t) {
    }

    private class CalendarTimeReceiver extends BroadcastReceiver {

        private Context context;
        private CalendarDay selectedDay;
        private long createTime;

        public CalendarTimeReceiver(Context context, CalendarDay selectedDay) {
            MethodBeat.i(73573);
            this.context = context;
            // A separate CalendarDay is created from the date, so the receiver keeps its own
            // value.
            this.selectedDay = CalendarDay.from(selectedDay.getDate());
            createTime = System.currentTimeMillis();
            MethodBeat.o(73573);
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            MethodBeat.i(73574);
            refreshCalendar();
            // Every tick also posts an empty calendar event, whether or not the day changed.
            CalendarEmptyEvent.post();
            MethodBeat.o(73574);
        }

        public void refreshCalendar() {
            MethodBeat.i(73575);
            if (noSlideViewPager != null && selectedDay != null) {
                // Refreshes only when today differs from the stored day. The stored day is updated
                // in the posted step, so repeat ticks before it runs can post again.
                if (!CalendarDay.today().equals(selectedDay)) {
                    AreaRequest.clearCache();
                    noSlideViewPager.post(this::refreshAfterDayChange);
                    CalendarLoadEvent.post();
                }
            }
            MethodBeat.o(73575);
        }

        private void refreshAfterDayChange() {
            MethodBeat.i(73578);
            if (noSlideViewPager != null && mainController != null) {
                selectedDay = CalendarDay.today();
                mainController.refreshOfficeMain();
                onThemeChanged();
            }
            MethodBeat.o(73578);
        }

        public void registerReceiver2() {
            MethodBeat.i(73576);
            if (context != null) {
                // ACTION_TIME_TICK fires once a minute and is only delivered to receivers
                // registered at runtime.
                IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
                context.registerReceiver(this, intentFilter);
            }
            MethodBeat.o(73576);
        }

        public void unregisterReceiver2() {
            MethodBeat.i(73577);
            if (context != null) {
                // context is nulled, so a second unregister call does nothing instead of throwing.
                context.unregisterReceiver(this);
                context = null;
            }
            MethodBeat.o(73577);
        }
    }
}
