/*
 * Registers itself for activity lifecycle callbacks once initApplication runs. From then on it
 * counts started activities to tell foreground from background, and keeps AppManager's activity
 * list in step. The count rises in onActivityStarted and falls in onActivityStopped. The step from
 * 0 to 1 clears the one-shot flags: delayLock, sharing, pickingPhoto, paying and openCamera. The
 * other lock, splash, login and upgrade fields are plain holders set through their setters.
 */
package com.melverel.cloudoffice.Base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melverel.cloudoffice.AppManager;

/**
 * Application 基类：跟踪前后台状态，保存应用锁相关的标记。
 * 应用去过外部页面（分享、选图、拍照、支付等）回来时，setDelayLock 让这一次不弹锁。
 */
public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * 为 true 时每次都从前台页面重新读取账号
     */
    protected boolean lockDisabled = false;

    /**
     * Activities between onStart and onStop. For example, A started gives 1, B started gives 2,
     * and A stopped gives 1, which still counts as foreground.
     */
    private int startedActivityCount = 0;

    private boolean lockEnabled = false;
    private boolean delayLock = false;
    private boolean ignoreLock = false;
    private int screenOffCount = 0;

    private boolean splashShown = false;
    private boolean sharing = false;
    private boolean pickingPhoto = false;
    private boolean paying = false;
    private boolean openCamera = false;
    private int loginState = 0;
    private int upgradeState = 0;

    /**
     * 主进程的初始化：开始跟踪页面栈与前后台状态
     */
    protected void initApplication() {
        // Until this runs, nothing is counted or added to AppManager. Registering twice would
        // deliver each callback twice.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // AppManager's list follows creation here and destruction in onActivityDestroyed.
        AppManager.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        // Only the step from 0 to 1 is a return from the background; another activity starting
        // while one is visible leaves the flags alone.
        if (startedActivityCount == 1) {
            // 回到前台：应用自己发起的离开（分享、选图、拍照、支付等）只豁免这一次
            delayLock = false;
            sharing = false;
            pickingPhoto = false;
            paying = false;
            openCamera = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero, so a stop without a counted start cannot drive the count negative.
        if (startedActivityCount > 0) {
            startedActivityCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.getInstance().removeActivity(activity);
    }

    /**
     * 是否有页面处于前台
     */
    public boolean isForeground() {
        return startedActivityCount > 0;
    }

    /**
     * Same answer as isForeground.
     */
    public boolean isAppForeground() {
        return isForeground();
    }

    public boolean isLockEnabled() {
        return lockEnabled;
    }

    public void setLockEnabled(boolean lockEnabled) {
        this.lockEnabled = lockEnabled;
    }

    public void setDelayLock(boolean delayLock) {
        this.delayLock = delayLock;
    }

    public void setIgnoreLock(boolean ignoreLock) {
        this.ignoreLock = ignoreLock;
    }

    /**
     * 听筒模式下距离传感器熄屏的次数，熄屏期间不弹锁
     */
    public void increaseScreenOffCount() {
        screenOffCount++;
    }

    public void resetScreenOffCount() {
        screenOffCount = 0;
    }

    public void setSplashShown(boolean splashShown) {
        this.splashShown = splashShown;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    public void setPickingPhoto(boolean pickingPhoto) {
        this.pickingPhoto = pickingPhoto;
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void setOpenCamera(boolean openCamera) {
        this.openCamera = openCamera;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public void setUpgradeState(int upgradeState) {
        this.upgradeState = upgradeState;
    }
}
