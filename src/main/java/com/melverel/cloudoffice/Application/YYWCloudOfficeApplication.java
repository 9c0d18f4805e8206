package com.melverel.cloudoffice.Application;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.multidex.MultiDex;

import com.activeandroid.ActiveAndroid;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.net.HttpClient;
import com.melverel.cloudoffice.Base.BaseApplication;
import com.melverel.cloudoffice.Base.http.BaseApiRequest;
import com.melverel.cloudoffice.Download.New.transfer.DownloadControllerImpl;
import com.melverel.cloudoffice.Download.New.transfer.DownloadManager;
import com.melverel.cloudoffice.UI.CommonUI.Model.ScanLoginModel;
import com.melverel.cloudoffice.UI.Me.AlertHelper;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.UI.File.video.model.MovieEpisode;
import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInInitializer;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSmsVerification;
import com.melverel.cloudoffice.UI.user2.utils.TencentShareHelper;
import com.melverel.cloudoffice.Upload.dispatch.business.request.UploadRequest;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.crash.CrashIntentHelper;
import com.melverel.cloudoffice.prefs.ThemeHelper;
import com.melverel.greenDao.DaoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Application singleton holding per-process state: the current account, the download manager, the
 * HTTP client and small UI caches.
 */
public class YYWCloudOfficeApplication extends BaseApplication {
    private transient DownloadManager downloader;
    private com.alibaba.sdk.android.oss.OSS httpClient;
    // The application instance.
    private static YYWCloudOfficeApplication instance;
    // The current user.
    private AccountManager2 currentUser;
    private int processState;
    private LocationInfo myCompany;
    public BaseApiRequest appConfig;
    @StringRes
    public static int stringRes;
    private int pendingCount = 0;
    private ContactSmsVerification contactCache = null;
    private TaskGroupInfo taskFilter;

        private ArrayList<MovieEpisode> videoList = new ArrayList<>();

    public void setContactCache(ContactSmsVerification contactCache) {
        this.contactCache = contactCache;
    }

    public void logoutUser() {
        MethodBeat.i(95367);
        if (currentUser != null) {
            currentUser.setAuthData(null);
        }
        ApiUrls.getInstance().release();
        MethodBeat.o(95367);
    }

    public void refreshUserInfo() {
        MethodBeat.i(95368);
        if (currentUser != null) {
            currentUser.refresh();
        }
        MethodBeat.o(95368);
    }
    public void setDownloader(DownloadManager downloader) {
        this.downloader = downloader;
    }
    /**
     * Double-checked lazy creation, so concurrent callers share one DownloadManager.
     */
    public DownloadManager getDownloader() {
        MethodBeat.i(95369);
        if (downloader == null) {
            synchronized (this) {
                if (downloader == null) {
                    downloader = new DownloadControllerImpl(getApplicationContext());
                }
            }
        }
        DownloadManager downloadController = downloader;
        MethodBeat.o(95369);
        return downloadController;
    }

    public YYWCloudOfficeApplication() {
        MethodBeat.i(95355);
        MethodBeat.o(95355);
    }

    @Override
    protected void attachBaseContext(Context base) {
        MethodBeat.i(95356);
        super.attachBaseContext(base);
        // 解决64K 的限制
        MultiDex.install(this);
        MethodBeat.o(95356);
    }

    @Override
    public void onCreate() {
        MethodBeat.i(95357);
        super.onCreate();
        // instance is set before any initializer runs, because later steps and getInstance()
        // callers read it.
        instance = this;
        //初始化考勤sdk
        ClockInInitializer.init(getApplicationContext());
        HttpClient.init(this, false);

        // 非主进程不做后续初始化
        String processName = DisplayUtil.getProcessName(this);
        // Secondary processes stop here after the attendance SDK and HttpClient setup; database,
        // SDKs, locale and fingerprint setup run only in the main process. An empty process name
        // is treated as the main process.
        if (!TextUtils.isEmpty(processName) && !getPackageName().equals(processName)) {
            Logger.log((Object) ("other processName=" + processName));
            MethodBeat.o(95357);
            return;
        }
        DaoManager.getInstance().init(this);
        TencentShareHelper.getInstance().initTencent(this);
        initApplication();
        initSdks(this.getApplicationContext());

        AlertHelper.getInstance();
        ApiUrls.getInstance().appendServerPart();

        applyLocale(getResources().getConfiguration());
        LocaleManager.getInstance(this).init();

        initFingerprintSupport();

        MethodBeat.o(95357);
    }

    private void initFingerprintSupport() {
        MethodBeat.i(95358);

        // The probe runs once per install; after the key is stored its value is never re-checked.
        SharedPreferences sharedPreferences = PreferenceHelper.getInstance().getPreferences("settings");

        if (sharedPreferences.contains("hasFingerPrintApi")) {
            MethodBeat.o(95358);
            return;
        }

        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();

        try {
            // The key is true only when the FingerprintManager class exists on this device's
            // platform.
            Class.forName("android.hardware.fingerprint.FingerprintManager");
            preferencesEditor.putBoolean("hasFingerPrintApi", true);
        } catch (ClassNotFoundException e) {
            preferencesEditor.putBoolean("hasFingerPrintApi", false);
            e.printStackTrace();
        }

        preferencesEditor.apply();

        MethodBeat.o(95358);
    }

    /**
     * 结合各个渠道的SDK, 初始化
     */
    private void initSdks(Context context) {
        // 闪退拦截
        MethodBeat.i(95359);
        // CrashHandler registers after CrashIntentHelper, so it wraps whatever default handler is
        // already installed and passes crashes on to it.
        CrashIntentHelper.install(this);
        new CrashHandler(context).register();
        // 初始化 ActiveAndroid
        ActiveAndroid.initialize(context);
        ActiveAndroid.setLoggingEnabled(false);
        // 初始化 Universal Image Loader（消息页的头像）
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
                com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
        // 设置默认的主题
        setTheme(ThemeHelper.getCurrentStyle(this));
        // 初始化Bug收集系统
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel("xiaoMiPush");
        strategy.setBuglyLogUpload(true);
        CrashReport.setIsDevelopmentDevice(context, false);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);

        registerReceivers();

        MethodBeat.o(95359);
    }

    /**
     * 在后台初始化上传服务，完成后在主线程创建客户端
     */
    public void registerReceivers() {
        MethodBeat.i(95360);
        com.alibaba.sdk.android.oss.common.OSSLog.enableLog();

        // Upload setup runs on an IO thread, and the client is then built on the main thread.
        // initHttpClient runs only when prepareUploadService emits a value.
        rx.Observable.create((rx.Observable.OnSubscribe<Object>) subscriber -> {
            prepareUploadService(subscriber);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            initHttpClient(o);
        }, throwable -> {
            throwable.printStackTrace();
        });
        MethodBeat.o(95360);
    }

    /**
     * 初始化上传服务
     */
    private static void prepareUploadService(Subscriber subscriber) {
        MethodBeat.i(95379);
        try {
            UploadRequest.initUploadServer();
            // An empty string is emitted only as a success signal; its value is ignored.
            subscriber.onNext("");
        } catch (Exception e) {
            subscriber.onError(e);
        }
        MethodBeat.o(95379);
    }

    public void initHttpClient(Object o) {
        MethodBeat.i(95378);
        com.alibaba.sdk.android.oss.ClientConfiguration requestConfig = new com.alibaba.sdk.android.oss.ClientConfiguration();
        // Both timeouts are 15 * 1000 = 15000 ms.
        requestConfig.setConnectionTimeout(15 * 1000);
        requestConfig.setSocketTimeout(15 * 1000);
        requestConfig.setMaxConcurrentRequest(5);
        requestConfig.setMaxErrorRetry(2);

        com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider hostProvider = new com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider(com.melverel.cloudoffice.Util.config.SettingManager.getInstance().getGlobalSettings().getAuthUrl());

        httpClient = new com.alibaba.sdk.android.oss.OSSClient(getInstance(), com.melverel.cloudoffice.Util.config.SettingManager.getInstance().getGlobalSettings().getEndpoint(), hostProvider, requestConfig);
        MethodBeat.o(95378);
    }

    /**
     * 获取客户端，为空时先创建
     */
    public synchronized com.alibaba.sdk.android.oss.OSS hookActivityManager() {
        MethodBeat.i(95361);
        if (null == httpClient) {
            com.alibaba.sdk.android.oss.ClientConfiguration requestConfig = new com.alibaba.sdk.android.oss.ClientConfiguration();
            requestConfig.setConnectionTimeout(15 * 1000);
            requestConfig.setSocketTimeout(15 * 1000);
            requestConfig.setMaxConcurrentRequest(5);
            requestConfig.setMaxErrorRetry(2);
            com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider hostProvider = new com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider(com.melverel.cloudoffice.Util.config.SettingManager.getInstance().getGlobalSettings().getAuthUrl());
            httpClient = new com.alibaba.sdk.android.oss.OSSClient(getInstance(), com.melverel.cloudoffice.Util.config.SettingManager.getInstance().getGlobalSettings().getEndpoint(), hostProvider, requestConfig);
        }
        com.alibaba.sdk.android.oss.OSS downloadClient = httpClient;
        MethodBeat.o(95361);
        return downloadClient;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MethodBeat.i(95362);
        super.onActivityCreated(activity, savedInstanceState);
        MethodBeat.o(95362);
    }

    public boolean resetLockState() {
        return lockDisabled;
    }

    public static YYWCloudOfficeApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    public static Context getContext() {
        return getAppContext();
    }


    /**
     * When lockDisabled is set, the account is re-queried on every call through the foreground
     * activity, and the cached value is kept if there is none. Otherwise it is loaded once and
     * cached.
     */
    public com.melverel.cloudoffice.UI.user.account.entity.AccountManager2 getCurrentUser() {
        MethodBeat.i(95363);
        if (lockDisabled) {
            Activity currentActivity = AppManager.getInstance().currentActivity();
            if (currentActivity != null) {
                currentUser = com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataStore2.getInstance().getAccountEntity(currentActivity.getContentResolver(), null);
            }
        } else if (currentUser == null) {
            com.melverel.cloudoffice.UI.user.account.entity.AccountManager2 stored = com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataStore2.getInstance().getAccountEntityByUserId((String) null);
            // The store is read outside the lock; its copy carries no current company, so a user that a sign-in set meanwhile stays.
            synchronized (this) {
                if (currentUser == null) {
                    setCurrentUser(stored);
                }
            }
        }
        com.melverel.cloudoffice.UI.user.account.entity.AccountManager2 account = currentUser;
        MethodBeat.o(95363);
        return account;
    }

    public synchronized void setCurrentUser(com.melverel.cloudoffice.UI.user.account.entity.AccountManager2 currentUser) {
        MethodBeat.i(95364);
        this.currentUser = currentUser;
        // The crash-report user id is set only for accounts that have login info.
        if (currentUser != null && currentUser.getLoginInfo() != null) {
            CrashReport.setUserId(currentUser.getUserId());
        }
        MethodBeat.o(95364);
    }

    public String getCurrentUserCode() {
        MethodBeat.i(95365);
        com.melverel.cloudoffice.UI.user.account.entity.AccountManager2 accountManager = getCurrentUser();
        // With no account this returns an empty string, never null.
        String currentCode = (accountManager != null ? accountManager.getUserCode() : "");
        MethodBeat.o(95365);
        return currentCode;
    }

    public int getProcessState() {
        return processState;
    }

    public void setProcessState(int processState) {
        this.processState = processState;
    }

    public LocationInfo getMyCompany() {
        return myCompany;
    }

    public void setMyCompany(LocationInfo companyInfo) {
        if (companyInfo != null) {
            myCompany = companyInfo;
        } else {
            myCompany = null;
        }
    }

    @Override
    public void onTerminate() {
        MethodBeat.i(95366);
        super.onTerminate();
        ActiveAndroid.dispose();
        MethodBeat.o(95366);
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */

    public String getVersionName() {
        return "26.0.0";
    }

    public ArrayList<MovieEpisode> getVideoList() {
        return videoList;
    }

    /**
     * Copies the elements into the existing list rather than keeping the caller's list, so later
     * changes to the argument are not seen here. Null or empty input just clears it.
     */
    public void setVideoList(ArrayList<MovieEpisode> videoList) {
        MethodBeat.i(95370);
        clearVideoList();
        if (videoList != null && videoList.size() > 0) {
            this.videoList.addAll(videoList);
        }
        MethodBeat.o(95370);
    }

    public void clearVideoList() {
        MethodBeat.i(95371);
        if (videoList != null) {
            videoList.clear();
        }
        MethodBeat.o(95371);
    }

    private String groupId;

    public String getGroupId() {
        return getCurrentGid();
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private Locale locale;

    public Locale getLocale() {
        return locale;
    }

    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    private ScanLoginModel commonModel;

    public ScanLoginModel getCommonModel() {
        return commonModel;
    }

    public void setCommonModel(ScanLoginModel commonModel) {
        this.commonModel = commonModel;
    }

    private void applyLocale(Configuration newConfig) {
        MethodBeat.i(95372);
        if (newConfig == null) {
            MethodBeat.o(95372);
            return;
        }
        // From API 24 on, the first of the configured locales is used; older APIs only have the
        // single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = newConfig.getLocales().get(0);
        } else {
            locale = newConfig.locale;
        }
        MethodBeat.o(95372);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MethodBeat.i(95373);
        super.onConfigurationChanged(newConfig);
        applyLocale(newConfig);
        MethodBeat.o(95373);
    }

    public void setTaskFilter(TaskGroupInfo taskFilter) {
        this.taskFilter = taskFilter;
    }

    public boolean isTaskVisible(String taskGid) {
        MethodBeat.i(95374);
        boolean isCurrentGroup = taskFilter != null && taskFilter.hasGroupId(taskGid);
        MethodBeat.o(95374);
        return isCurrentGroup;
    }

    public long countMatchingAccounts() {
        MethodBeat.i(95375);
        // An absent user or an empty group list counts as 0.
        if (getCurrentUser() == null || getCurrentUser().getGroups() == null || getCurrentUser().getGroups().isEmpty()) {
            MethodBeat.o(95375);
            return 0;
        }
        // Counts the current user's groups whose name matches taskFilter; with no filter every
        // group fails, so the result is 0.
        long j = com.annimon.stream.Stream.of(getCurrentUser().getGroups()).filter((com.annimon.stream.function.Predicate<AccountManager2.AccountGroup>) accountGroup -> isAccountVisible(accountGroup)).count();
        MethodBeat.o(95375);
        return j;
    }

    private boolean isAccountVisible(AccountManager2.AccountGroup accountGroup) {
        MethodBeat.i(95377);
        boolean isCurrentGroupVisible = isTaskVisible(accountGroup.getName());
        MethodBeat.o(95377);
        return isCurrentGroupVisible;
    }

    public List<TaskGroupInfo.GroupMember> getTaskList() {
        MethodBeat.i(95376);
        if (taskFilter == null || taskFilter.getGroups() == null) {
            MethodBeat.o(95376);
            return null;
        }
        List<TaskGroupInfo.GroupMember> list = taskFilter.getGroups();
        MethodBeat.o(95376);
        return list;
    }

    /**
     * 阿里云 OSS 客户端
     */
    public com.alibaba.sdk.android.oss.OSS getOssClient() {
        return hookActivityManager();
    }

    public AccountManager2 getAccount() {
        return getCurrentUser();
    }

    public AccountManager2 getAccountManager() {
        return getCurrentUser();
    }

    public AccountManager2 getCurrentAccount() {
        return getCurrentUser();
    }

    public void setAccount(AccountManager2 account) {
        setCurrentUser(account);
    }

    /**
     * 当前组织 id
     */
    public String getCurrentGid() {
        return getCurrentUser() != null ? getCurrentUser().getCurrentGid() : "";
    }

    public String getCurrentGroupId() {
        return getCurrentGid();
    }

    public String getGid() {
        return getCurrentGid();
    }

    /**
     * 当前组织的圈子 id
     */
    public String getCurrentCircleId() {
        return getCurrentUserCode();
    }

    /**
     * 当前用户 id，没有账号时为空串
     */
    public String getCurrentUserId() {
        AccountManager2 account = getCurrentUser();
        return account != null ? account.getUserId() : "";
    }

    public String getUid() {
        return getCurrentUserId();
    }

    public void setTaskGroupInfo(TaskGroupInfo taskGroupInfo) {
        setTaskFilter(taskGroupInfo);
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        setMyCompany(locationInfo);
    }

    public Locale getSystemLocale() {
        return getLocale();
    }

}
