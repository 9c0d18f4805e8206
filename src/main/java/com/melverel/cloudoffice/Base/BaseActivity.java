package com.melverel.cloudoffice.Base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionManager;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.UI.Me.event.TargetEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageFetcher;
import com.melverel.cloudoffice.UI.Task.View.FindInPageBar;
import com.melverel.cloudoffice.UI.app.event.TabSelectEvent;
import com.melverel.cloudoffice.UI.user.account.activity.SplashActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user2.event.MessageFilterEvent;
import com.melverel.cloudoffice.UI.user2.view.UserPopupWindow;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.PermissionUtil;
import com.melverel.cloudoffice.Util.SystemBarTintManager;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.log.LogHelper;
import com.melverel.cloudoffice.View.FingerPrintLock;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.location.LocationHelper;
import com.melverel.cloudoffice.prefs.SecurePrefs;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import de.greenrobot.event.EventBus;

import java.util.Collections;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseActivity extends SwipeBackActivity {

    private android.view.inputmethod.InputMethodManager inputMethodManager;
    protected TextView toolbarTitle;

    protected Toolbar toolbar;

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected LoadDialog loadDialog;
    protected Unbinder unbinder;
    protected com.melverel.cloudoffice.View.FingerPrintLock fingerPrintLock;

    protected FindInPageBar.FindBarHandle taskView;
    public boolean autoRotate = true;
    public boolean flagUnused = false;
    public boolean isPaused = false;

    protected boolean themeEnabled = true;

    protected boolean applyTheme = true;

    /**
     * 为 true 时标题栏返回键用默认图标
     */
    protected boolean defaultHomeIcon = true;


    protected boolean returnToMain = false;

    private AppManager appStack = AppManager.getInstance();

    private UserPopupWindow userPopup;

    private PermissionManager permissionHelper;
    private Subscription messageSubscription;

    private boolean messageEnabled = true;
    protected boolean forcePortrait = true;

    protected boolean checkPermission = true;

    /**
     * 为 true 时内容延伸到状态栏下（透明状态栏），在 onPostCreate 中生效
     */
    protected boolean fitsStatusBar = false;

    /**
     * 为 false 时本页面不弹手势/指纹锁
     */
    protected boolean needGestureLock = true;

    /**
     * 子页面显示悬浮窗时置 true
     */
    protected boolean floatWindowShown = false;
    /**
     * 页面已创建：onCreate 走完后为 true，onDestroy 时复位。子类可以在 super.onCreate 之前先置位。
     */
    protected boolean created = false;
    /**
     * 标题栏的关闭按钮（toolbar_close）没有自己的点击处理时，点击即关闭页面
     */
    protected boolean closeEnabled = false;

    private boolean statusBarTintEnabled = true;

    /**
     * 状态栏着色，由 ensureTintManager 创建
     */
    protected SystemBarTintManager systemBarTintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that every view inflated afterwards
        // resolves its attributes against it. Subclasses can turn this off by setting applyTheme
        // in a field initializer, since initializers run before onCreate.
        if (applyTheme) {
            setTheme(getThemeResId());
        }

        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setSwipeBackEnable(isSwipeBackEnabled());


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ){
           setImportantForAutofill();
        }


        LocaleManager.getInstance(this).wrapContext(this, false);

        // Portrait is locked on every API level except 26, where the activity keeps whatever
        // orientation its manifest declares.
        if (forcePortrait && android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Lock to portrait, except on API 26
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A title id of 0 means "no title" and is turned into an empty string, so the label from
        // the manifest is not shown.
        int titleId = getTitleResId();
        if (titleId != 0) {
            setTitle(titleId);
        } else {
            setTitle("");
        }
        // A layout id of 0 skips setContentView here, leaving the subclass to set its own content.
        int resId = getLayoutResId();
        if (resId != 0) {
            setContentView(resId);
        }

        inputMethodManager = (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // permissionHelper is only created here, so onResume, onStop and onDestroy all rely on
        // onCreate having run through this line.
        initPermissionHelper();

        fingerPrintLock = new FingerPrintLock(this);
        fingerPrintLock.setOpenFingerPrint(shouldOpenFingerPrint());
        created = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @TargetApi(26)
    private void setImportantForAutofill(){//设置不需要做自动填充
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    protected void applyHomeIcon() {
        TypedValue homeIcon = new TypedValue();
        getTheme().resolveAttribute(R.attr.ns, homeIcon, true);

        if (getSupportActionBar() != null) {
            Drawable drawable = defaultHomeIcon ? ContextCompat.getDrawable( this, R.mipmap.ei) : ContextCompat.getDrawable(this, R.mipmap.sa);
            Drawable home = ThemeDrawableUtils.tintDarkGray(drawable);
            getSupportActionBar().setHomeAsUpIndicator(home);
        }

    }

    protected void setReturnToMain(boolean returnToMain) {
        this.returnToMain = returnToMain;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getLockTip returns "" by default, which is non-null, so attachWithTip is taken unless a
        // subclass returns null.
        if (getLockTip() != null) {
            fingerPrintLock.attachWithTip(getLockTip(), this);
        } else {
            fingerPrintLock.attach(this);
        }
    }
    /**
     * 显示进度
     */
    protected void showLoadDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCanceledOnTouchOutside(true);
            loadDialog.setCancelable(true);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }

    }

    public void showLoadingDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCanceledOnTouchOutside(true);
            loadDialog.setCancelable(true);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }
    /**
     * 取消显示进度
     */
    protected void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            try {
                loadDialog.cancel();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    protected void hideLoadDialog() {
        dismissLoadDialog();
    }

    /**
     * 标题栏返回键是否可用
     */
    public void setBackEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(enabled);
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public void showLoading() {
        showLoadDialog();
    }

    public boolean isLoadingShowing() {
        if (loadDialog == null) {
            return false;
        }
        return loadDialog.isShowing();
    }

    public void hideLoading() {
        dismissLoadDialog();
    }

    protected void showLoadDialogWithMessage(String message) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCanceledOnTouchOutside(true);
            loadDialog.setCancelable(true);
        }
        loadDialog.setMessage(message);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    @Override
    protected void onPause() {
        hideSoftInput();
        if (fingerPrintLock != null) fingerPrintLock.stop();
        super.onPause();
        isPaused = true;
        // onResume subscribes again on every resume, so cancelling here keeps screenshot
        // subscriptions from piling up across pause and resume cycles.
        if (messageSubscription != null) messageSubscription.unsubscribe();
    }

    public void setMessageEnabled(boolean messageEnabled) {
        this.messageEnabled = messageEnabled;
    }

    protected void onScreenShot(String path) {
        Logger.debug("onScreenShotListener path=" + path);
        EventBus.getDefault().post(new FileModels.EmptyFileEvent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        applyHomeIcon();
        if (fingerPrintLock != null && needGestureLock) fingerPrintLock.start();
        if(checkPermission){
            permissionHelper.recheck();
        }
        // The screenshot listener is set up only when both this activity's messageEnabled flag and
        // the global config allow it. Results are delivered on the main thread.
        if (messageEnabled && SettingManager.getInstance().getConfig().isScreenShotListenEnabled()) {
            messageSubscription = MessageFetcher.observeScreenshots(getApplicationContext())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onScreenShot, Throwable::printStackTrace);
        }
    }

    protected void recheckPermissions() {
        permissionHelper.recheck();
    }

    public void onEventMainThread(TabSelectEvent event) {
        onTabSelectEvent(event);
        if (!event.isSelected()) {
            fingerPrintLock.hide();
        } else {
            fingerPrintLock.attach(this);
        }

    }

    public void onEventMainThread(MessageFilterEvent event) {
        // Because && binds tighter than ||, this reads as two cases. The first is that the
        // activity is not paused and neither a secure token nor a secure flag exists. The second
        // is that a token or flag exists and this activity's class equals the class of the
        // previous activity.
        if (!isPaused && !SecurePrefs.hasSecureToken() && !SecurePrefs.hasSecureFlag() ||
                (SecurePrefs.hasSecureToken() || SecurePrefs.hasSecureFlag()) && getClass().equals(AppManager.getInstance().getPreviousActivity().getClass())) {
            // If a popup is already showing, its title and content are updated in place instead of
            // stacking a second popup.
            if (userPopup != null && userPopup.isShowing()) {
                userPopup.setTitle(event.getTitle());
                userPopup.setContent(event.getContent());
                return;
            }

            userPopup = new UserPopupWindow(this)
                    .setContent(event.getContent())
                    .setTitle(event.getTitle());
            userPopup.showAsDropDown(findViewById(android.R.id.content));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onStop() {
        super.onStop();
        permissionHelper.pause();
    }

    public void requestLocationPermission() {
        checkUserPermission(Manifest.permission.ACCESS_FINE_LOCATION, getResources().getString(R.string.c4m), new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onGranted(PermissionRequester permissionRequester, String[] permissions, int requestCode, int deniedCount, boolean censored) {
                MethodBeat.i(95481);
                LocationHelper helper = new LocationHelper();
                helper.setLocationReceiver((code, lng, lat, location) -> onLocated(helper, code, lng, lat, location));
                helper.startLocation();
                MethodBeat.o(95481);
                return false;
            }

            private void onLocated(LocationHelper helper, int code, double lng, double lat, AMapLocation location) {
                MethodBeat.i(95482);
                // The fix is stored, and location stopped, only when the coordinate is valid and
                // the error code is 0. Until then the helper keeps delivering updates.
                if (DisplayUtil.isValidCoordinate(lat, lng) && location.getErrorCode() == 0) {
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setLongitude(lng);
                    locationInfo.setLatitude(lat);
                    locationInfo.setLocation(location);
                    YYWCloudOfficeApplication.getInstance().setMyCompany(locationInfo);
                    helper.stopLocation();
                }
                MethodBeat.o(95482);
            }

            @Override
            public boolean onDenied(PermissionRequester permissionRequester, String[] permissions, int requestCode, int deniedCount) {
                return false;
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // ButterKnife binding has to come after super.setContentView, because the bound views only
        // exist once the layout is inflated.
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
        ViewInjectors.inject(this, this, butterknife.internal.Finder.ACTIVITY);
        // The toolbar is only wired up when the layout contains a view with id toolbar; otherwise
        // toolbar and toolbarTitle stay null.
        View view = findViewById(R.id.toolbar);
        if (view != null && hasToolbar()) {
            toolbar = (Toolbar) view;
            setSupportActionBar(toolbar);
            toolbarTitle = view.findViewById(R.id.toolbar_title);
            // When the layout provides its own toolbar_title view, the built-in action bar title
            // is hidden so the title is not drawn twice.
            if (toolbarTitle != null && getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            toolbar.setNavigationOnClickListener(v -> handleNavigationClick(v));

            toolbar.setOnClickListener(v -> handleToolbarClick(v));
        }
    }

    @StringRes
    protected abstract int getTitleResId();

    /** Whether the window hides the status bar. */
    public boolean isFullScreen() {
        return false;
    }

    /** Whether the layout's toolbar is set up as the action bar. */
    protected boolean hasToolbar() {
        return true;
    }

    /** Whether the swipe-back gesture closes this screen. */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    private void handleNavigationClick(View view) {
        // Subclasses return true from shouldInterceptBack to keep the navigation icon from going
        // back.
        if (!shouldInterceptBack()) {
            navigateBack();
        }
    }

    private void handleToolbarClick(View view) {
        onToolbarClick();
    }

    public void onToolbarClick() {

    }

    public void navigateBack() {
        try {
            onBackPressed();
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // With returnToMain set, the splash screen is started if MainActivity is gone or
            // finishing, so that leaving this screen does not leave the app without a main screen.
            // Any exception thrown during back handling is swallowed.
            if (returnToMain) {
                Activity activity = AppManager.getInstance().findActivity(MainActivity.class);
                if (activity == null || activity.isFinishing()) {
                    SplashActivity.start(this, null);
                }
            }
            super.onBackPressed();
        } catch (Exception ignored) {
        }
    }

    protected boolean shouldInterceptBack() {
        return false;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (fitsStatusBar && supportsTranslucentStatusBar()) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // setTitle in onCreate runs before setContentView, so toolbarTitle is still null at that
        // point. Re-sending the title here pushes it into the custom title view once the toolbar
        // exists.
        if (!isChild()) {
            onTitleChanged(getTitle(), getTitleColor());
        }
        if (closeEnabled) {
            View close = findViewById(R.id.toolbar_close);
            if (close != null && !close.hasOnClickListeners()) {
                close.setOnClickListener(v -> finish());
            }
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        LogHelper.debug("title-->'"+title+"'");
        super.onTitleChanged(title, color);
        // On Android P and later, focus is moved to the content view whenever the title changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().findViewById(android.R.id.content).requestFocus();
        }

        // An empty title is not written, so the custom title view keeps its previous text in that
        // case.
        if (toolbarTitle != null && !TextUtils.isEmpty(title) && getSupportActionBar() != null) {
            toolbarTitle.setText(title);
        }
    }

    public AppManager getAppStack() {
        return appStack;
    }

    protected String getIntentExtra(String key) {
        return getIntent().getStringExtra(key);
    }

    public void hideSoftInput() {
        // The soft keyboard can only be hidden through the window token of the focused view, so
        // nothing happens when no view has focus.
        if (inputMethodManager != null && inputMethodManager.isActive() && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideInput(View view) {
        if (inputMethodManager != null && inputMethodManager.isActive() && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean isInputActive() {
        return inputMethodManager != null && inputMethodManager.isActive();
    }

    public void showSoftInput() {
        Logger.info("showInput");
        // The keyboard is requested for the view that currently has focus.
        if (inputMethodManager != null && getCurrentFocus() != null) {
            inputMethodManager.showSoftInput(getCurrentFocus(), android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void showInput(View view) {
        Logger.info("showInput view");
        if (inputMethodManager != null && view != null) {
            inputMethodManager.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy, and the activity is removed from the app stack
        // before the helpers are released.
        if (unbinder != null) unbinder.unbind();
        boolean isEnabled = themeEnabled;
        appStack.removeActivity(this);
        permissionHelper.release();
        fingerPrintLock.destroy();
        if (userPopup != null) userPopup.release();
        created = false;
        super.onDestroy();
    }

    public void toggleToolbar() {
        if (toolbar == null) {
            return;
        }
        // A toolbar at y == 0 counts as shown and slides up by its own height; any other position
        // slides it back to 0. Both moves take 300 ms.
        if (toolbar.getY() == 0) {
            toolbar.animate().y(-toolbar.getHeight()).setDuration(300);
        } else {
            toolbar.animate().y(0).setDuration(300);
        }

    }

    public void showTask(ConfigEvent event) {

    }

    public void onEventMainThread(TargetEvent event) {
        YYWCloudOfficeApplication.getInstance().setLockEnabled(false);
        onMeEvent(event);
    }

    public void onMeEvent(TargetEvent event) {

    }

    public void showItems(TabSelectEvent selectEvent) {

    }

    /**
     * 组织置顶状态切换后调用；默认交给 showItems，子页面覆写时先调 super
     */
    public void onTabSelectEvent(TabSelectEvent event) {
        showItems(event);
    }

    public void onCommonEvent(int unreadCount, String type) {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Every enabled menu item with an icon is tinted dark gray, except the two action ids
        // listed. Disabled items keep their original icon.
        int size = menu.size();
        for (int pos = 0; pos < size; pos++) {
            MenuItem item = menu.getItem(pos);
            if (item.getItemId() != R.id.action_shortcut && item.getItemId() != R.id.task_action_more) {
                Drawable drawable = item.getIcon();
                if (drawable != null && item.isEnabled()) {
                    tintMenuIcon(item, drawable);
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    protected void tintMenuIcon(MenuItem item, Drawable drawable) {
        item.setIcon(ThemeDrawableUtils.tintDarkGray(drawable));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key is always reported as consumed, so it never opens the options
        // menu.
        return keyCode == KeyEvent.KEYCODE_MENU || super.onKeyDown(keyCode, event);
    }

    public void onEventMainThread(ConfigEvent event) {
        if (event.isEnabled()) {
            showTask(event);
            // A non-null mode is saved first, and the ClearEvent handler is then run directly so
            // that the new theme is applied right away.
            if (event.getMode() != null) {
                com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent clearEvent = new com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent();
                ThemeHelper.saveTheme(event.getMode());
                onEventMainThread(clearEvent);
            }
        } else {
            onCommonEvent(event.getCount(), event.getTitle());
        }

    }

    public void onEventMainThread(ClearEvent event) {
        // Calling setTheme on a live activity does not restyle views that already exist. That is
        // why the toolbar title colour, the home icon and the menu icons are refreshed by hand
        // below.
        setTheme(getThemeResId());
        YYWCloudOfficeApplication.getInstance().setTheme(getThemeResId());
        onThemeChanged();

        TypedValue primaryColor = new TypedValue();
        // The toolbar title takes its colour from the resource id of the h0 attribute in the new
        // theme.
        getTheme().resolveAttribute(R.attr.h0, primaryColor, true);

        if (toolbarTitle != null) {
            toolbarTitle.setTextColor(getResources().getColor(primaryColor.resourceId));
        }


        applyHomeIcon();

        invalidateOptionsMenu();
    }

    public void onThemeChanged() {

    }

    public int getThemeResId() {

        // When resetLockState returns true, the stored current style is used and the account group
        // is ignored.
        if (YYWCloudOfficeApplication.getInstance().resetLockState()) {
            return ThemeHelper.getCurrentStyle(this);
        }

        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user != null) {
            AccountManager2.AccountGroup accountGroup = user.getCurrentGroup();
            if (accountGroup != null) {
                // The group code is parsed as an int to pick the style index. A code that is not
                // numeric makes Integer.parseInt throw.
                return ThemeHelper.getStyleFromIndex(Integer.parseInt(accountGroup.getCode()));
            } else {
                return ThemeHelper.getCurrentStyle(this);
            }
        } else {
            return ThemeHelper.getCurrentStyle(this);
        }
    }

    protected void initPermissionHelper() {
        permissionHelper = PermissionManager.getInstance(this);
        permissionHelper.setInterceptor(permissionCallback);
        // The initial permission request is sent from onCreate only when checkPermission is set;
        // onResume rechecks under the same flag.
        if (checkPermission) {
            permissionHelper.request();
        }
    }

    protected boolean onPermissionsGranted(PermissionRequester requester, String[] permissions) {
        AppManager.getInstance().exitProcess(this);
        return true;
    }

    private PermissionManager.PermissionInterceptor permissionCallback = new PermissionManager.PermissionInterceptor() {
        @Override
        public boolean interceptPermissionResult(PermissionRequester permissionRequester, String[] permissions, boolean censored) {
            MethodBeat.i(95493);
            boolean result = onPermissionDenied(permissionRequester, permissions, censored);
            MethodBeat.o(95493);
            return result;
        }

        @Override
        public boolean interceptPermissionDenied(PermissionRequester requester, String[] permissions) {
            MethodBeat.i(95494);
            boolean result = onPermissionsGranted(requester, permissions);
            MethodBeat.o(95494);
            return result;
        }
    };

    protected boolean onPermissionDenied(PermissionRequester permissionRequester, String[] permissions, boolean censored) {
        return false;
    }

    protected PermissionManager getPermissionHelper() {
        return permissionHelper;
    }

    protected void checkUserPermission(String permission, String permissionExplainText, PermissionRequester.PermissionDeniedListener listener) {
        // An empty permission name or a missing listener is rejected before any request is built.
        if (TextUtils.isEmpty(permission))
            throw new IllegalArgumentException("permission can't be null");
        if (listener == null) throw new IllegalArgumentException("permission listener can't be null");
        Logger.info("checkUserPermission");
        PermissionRequester.PermissionTask task = new PermissionRequester.PermissionTask.PermissionTaskBuilder(this, permission).setRationale(permissionExplainText).build();
        permissionHelper.requestPermissions(listener, task);
    }

    protected void checkUserPermissions(PermissionRequester.PermissionDeniedListener listener, String permissionExplainText, String... permissions) {
        // A null or empty permissions array is rejected before any request is built.
        if (permissions == null || permissions.length == 0)
            throw new IllegalArgumentException("permission can't be null");
        if (listener == null) throw new IllegalArgumentException("permission listener can't be null");
        Logger.info("checkUserPermission");
        PermissionRequester.PermissionTask task = new PermissionRequester.PermissionTask.PermissionTaskBuilder(this, permissions).setRationale(permissionExplainText).build();
        permissionHelper.requestPermissions(listener, task);
    }

    /**
     * Same as checkUserPermission, with the listener form that gets the request as a
     * PermissionHelper.
     */
    protected void requestPermission(String permission, String permissionExplainText, com.melverel.cloudoffice.TedPermission.PermissionHelper.PermissionListener listener) {
        checkUserPermission(permission, permissionExplainText, com.melverel.cloudoffice.TedPermission.PermissionHelper.wrap(listener));
    }

    protected void requestPermission(String permission, String permissionExplainText, PermissionRequester.PermissionDeniedListener listener) {
        checkUserPermission(permission, permissionExplainText, listener);
    }

    protected boolean hasPermission(String permission) {
        return PermissionUtil.hasPermissions(this, Collections.singletonList(permission));
    }

    public void showFingerPrintMessage(String s) {
        // The lock is hidden first so that it can be re-attached showing the new tip text.
        fingerPrintLock.hide();
        fingerPrintLock.attachWithTip(s, this);
    }

    public boolean shouldOpenFingerPrint() {
        return true;
    }

    protected boolean shouldIgnoreFontScale() {
        return false;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When font scaling is ignored, fontScale is forced to 1 on the configuration of the
        // Resources object returned here, so text no longer follows the system font size.
        if (shouldIgnoreFontScale()) {
            Configuration configuration = res.getConfiguration();
            if (configuration.fontScale != 1) {
                //非默认值
                configuration.fontScale = 1;
            }
        }
        return res;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the app locale before attachment, so resources resolved
        // through it use the app language rather than the system one.
        super.attachBaseContext(LocaleManager.getInstance(newBase).wrapContext(newBase, false));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this,hasFocus);
    }

    public String getLockTip() {
        return "";
    }

    public boolean supportsTranslucentStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public boolean isTranslucentStatus() {
        return (getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /**
     * Pushes the view below the status bar when the content is drawn under a translucent one.
     */
    protected void applyToolbarMargin(View view) {
        if (view == null || !(fitsStatusBar || isTranslucentStatus())) {
            return;
        }
        if (view.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams lp = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.topMargin = AbsStatusBarActivity.getStatusBarHeight();
            view.setLayoutParams(lp);
        }
    }

    /**
     * 打开或关闭半透明状态栏。打开时由着色器给状态栏上色，关闭时状态栏由窗口自己绘制。
     */
    protected void applyTranslucentStatus(boolean on) {
        android.view.Window window = getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        if (on) {
            params.flags |= android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            params.flags &= ~android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        window.setAttributes(params);
        ensureTintManager();
        if (systemBarTintManager != null) {
            systemBarTintManager.setStatusBarTintEnabled(on && statusBarTintEnabled);
        }
        if (!on) {
            setLollipopStatusBarColor();
        }
    }

    /**
     * 创建状态栏着色器（需要滑动返回布局已建好）
     */
    protected void ensureTintManager() {
        if (systemBarTintManager == null && getSwipeBackLayout() != null) {
            systemBarTintManager = new SystemBarTintManager(this, getSwipeBackLayout());
        }
    }

    /**
     * 内容延伸到状态栏下时，给内容区留出状态栏的高度
     */
    protected void applyStatusBarPadding() {
        View content = findViewById(android.R.id.content);
        if (content != null && (fitsStatusBar || isTranslucentStatus())) {
            content.setPadding(content.getPaddingLeft(), AbsStatusBarActivity.getStatusBarHeight(), content.getPaddingRight(), content.getPaddingBottom());
        }
    }

    /**
     * 5.0 及以上取消半透明状态栏，改由窗口绘制状态栏背景，保留当前的状态栏颜色
     */
    protected void setLollipopStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            android.view.Window window = getWindow();
            int color = window.getStatusBarColor();
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * 页面的基础功能（手势锁等）是否启用
     */
    protected boolean featureEnabled = true;

    public void setBaseFeatureEnabled(boolean enabled) {
        featureEnabled = enabled;
        needGestureLock = enabled;
    }

    public void setStatusBarEnabled(boolean enabled) {
        setStatusBarTintEnabled(enabled);
    }

    /**
     * 状态栏着色为 color，透明度 alpha（0 到 1）
     */
    public void setStatusBarAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        setStatusBarTintColor((color & 0x00FFFFFF) | (a << 24));
    }

    public void showWaitingDialog() {
        showLoadDialog();
    }

    public void hideWaitingDialog() {
        dismissLoadDialog();
    }

    protected void closeLoadDialog() {
        dismissLoadDialog();
    }

    public void hideLoading11() {
        dismissLoadDialog();
    }

    /**
     * 标题栏、返回键等公共视图的设置
     */
    protected void initCommonViews() {
        applyHomeIcon();
        setBackEnabled(true);
    }

    /**
     * 视图都已建好：按页面数据重建菜单
     */
    protected void onViewsReady() {
        supportInvalidateOptionsMenu();
    }

    /**
     * 页面收进悬浮窗：子类先把页面加入悬浮窗，再调到这里关闭页面
     */
    protected void openFloatWindow() {
        floatWindowShown = true;
        finish();
    }

    protected void addFloatWindow() {
        openFloatWindow();
    }

    protected void onAddFloatWindow() {
        openFloatWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    /**
     * Colours the status bar (API 21 and up) while tinting is enabled.
     */
    public void setStatusBarTintColor(int color) {
        if (statusBarTintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
        if (statusBarTintEnabled && systemBarTintManager != null) {
            systemBarTintManager.setStatusBarTintColor(color);
        }
    }

    /**
     * 根布局按系统窗口（状态栏、软键盘）留出内边距；adjustResize 为 true 时软键盘弹出后窗口缩小，
     * 输入框不被遮住。
     */
    public void setFitsSystemWindowsPadding(View root, boolean adjustResize) {
        if (root == null) {
            return;
        }
        root.setFitsSystemWindows(true);
        if (adjustResize) {
            android.view.Window window = getWindow();
            int state = window.getAttributes().softInputMode & android.view.WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE;
            window.setSoftInputMode(state | android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            root.requestApplyInsets();
        }
    }
}
