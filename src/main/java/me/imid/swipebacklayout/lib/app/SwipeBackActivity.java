package me.imid.swipebacklayout.lib.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.AbsStatusBarActivity;
import com.melverel.cloudoffice.UI.user.account.activity.SplashActivity;
import com.melverel.cloudoffice.UI.user.account.activity.SplashDataLoadingActivity;
import com.melverel.cloudoffice.UI.user2.utils.FloatWindowManager;
import com.melverel.cloudoffice.UI.user2.utils.ReadFloatWindowUtils;
import com.melverel.cloudoffice.UI.user2.view.FloatWindowView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.log.Logger;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Activity滑动返回手势类
 */
public class SwipeBackActivity extends AbsStatusBarActivity {

    private FloatWindowView floatWindowView;

    /**
     * Stays true from the first MOVE into the save area until a MOVE outside it, so the vibration
     * tick fires once per entry and is cancelled once per exit.
     */
    private boolean inSaveArea = false;  // 标记是否已进入浮窗保存区域
    protected boolean openedFromFloatWindowList;
    protected boolean finishOnRelease;

    @Override
    protected void onCreate(Bundle inState) {
        MethodBeat.i(33387);
        super.onCreate(inState);

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        openedFromFloatWindowList = getIntent().getBooleanExtra("is_float_window_list_click", false);

        if (getSwipeBackLayout() != null) {
            getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.SwipeListener() {
                @Override
                public void onScrollStateChange(int state, float scrollPercent) {
                    MethodBeat.i(33407);
                    SwipeBackActivity.this.onScrollStateChange(state, scrollPercent);
                    MethodBeat.o(33407);
                }

                @Override
                public void onEdgeTouch(int state) {
                    MethodBeat.i(33408);
                    SwipeBackActivity.this.onEdgeTouch(state);
                    MethodBeat.o(33408);
                }

                @Override
                public void onScrollOverThreshold() {
                    MethodBeat.i(33409);
                    SwipeBackActivity.this.onScrollOverThreshold();
                    MethodBeat.o(33409);
                }
            });
        }

        MethodBeat.o(33387);
    }

    protected void initFloatWindowView() {
        MethodBeat.i(33388);

        // Skipped when this screen was opened from the float window list, or when the subclass
        // does not opt in, so no FloatWindowView is created and the hide/show helpers do nothing.
        if (openedFromFloatWindowList || !isFloatWindowSwipeEnabled()) {
            MethodBeat.o(33388);
            return;
        }

        floatWindowView = new FloatWindowView(this);
        getSwipeBackLayout().setOnViewPositionChangedListener(new SwipeBackLayout.OnViewPositionChangedListener() {
            @Override
            public boolean shouldFinishOnRelease() {
                return SwipeBackActivity.this.finishOnRelease;
            }

            @Override
            public void onViewPositionChanged(boolean wantAll, float position) {
                MethodBeat.i(33411);
                // Cleared on every position change so a true value from handleSaveAreaTouch() holds only until the
                // layout reports the next movement.
                SwipeBackActivity.this.finishOnRelease = false;
                // Any positive offset shows the view, but its progress only follows the first half
                // of the swipe; beyond 0.5 it keeps the last value.
                if (0 < position) {
                    SwipeBackActivity.this.showFloatWindowView();
                    if (position <= 0.5F && SwipeBackActivity.this.floatWindowView != null) {
                        SwipeBackActivity.this.floatWindowView.updateProgress(position);
                    }
                } else {
                    SwipeBackActivity.this.hideFloatWindowView();
                }

                MethodBeat.o(33411);
            }
        });

        MethodBeat.o(33388);
    }

    protected void hideFloatWindowView() {
        MethodBeat.i(33389);
        if (floatWindowView != null) {
            floatWindowView.hide();
        }
        MethodBeat.o(33389);
    }

    protected void showFloatWindowView() {
        MethodBeat.i(33390);
        if (floatWindowView != null) {
            floatWindowView.show();
        }
        MethodBeat.o(33390);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(33391);
        super.onDestroy();
        // Hides the float window view after the activity is torn down; hideFloatWindowView() does nothing when the
        // view was never created.
        hideFloatWindowView();
        MethodBeat.o(33391);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(33392);
        super.onActivityResult(requestCode, resultCode, data);

        // Results arriving while finishing are not forwarded to the float window helper.
        if (!isFinishing()) {
            ReadFloatWindowUtils.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }

        MethodBeat.o(33392);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        MethodBeat.i(33393);
        super.onPostCreate(savedInstanceState);
        MethodBeat.o(33393);
    }

    /**
     * Sets whether swipe-back gesture is enabled.
     *
     * @param enabled true to enable swipe-back, false to disable
     */
    public void setSwipeBackEnable(boolean enabled) {
        MethodBeat.i(33394);
        if (getSwipeBackLayout() != null) {
            getSwipeBackLayout().setEnableGesture(enabled);
        }
        MethodBeat.o(33394);
    }

    /**
     * Enables or disables the swipe-back gesture for this activity.
     *
     * @param enabled true to enable swipe-back, false to disable
     */
    public void setSwipeBackEnabled(boolean enabled) {
        MethodBeat.i(33395);
        setSwipeBackEnable(enabled);
        MethodBeat.o(33395);
    }

    /**
     * Called by the swipe listener with a state and a scroll value
     * Override this method to handle these events
     *
     * @param state         the state passed by the swipe listener
     * @param scrollPercent the scroll value passed by the swipe listener
     */
    protected void onScrollStateChange(int state, float scrollPercent) {
        // Default implementation - can be overridden by subclasses
    }

    /**
     * Called by the swipe listener with a state
     * Override this method to handle state events
     *
     * @param state the state passed by the swipe listener
     */
    protected void onEdgeTouch(int state) {
        // Default implementation - can be overridden by subclasses
    }

    /**
     * Called by the swipe listener's callback without arguments
     * Override this method to handle it
     */
    protected void onScrollOverThreshold() {
        // Default implementation - can be overridden by subclasses
    }

    @Override
    protected void onPause() {
        MethodBeat.i(33396);
        super.onPause();
        MethodBeat.o(33396);
    }

    /**
     * Tracks dragging into and out of the float window save area.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        MethodBeat.i(33397);
        // Runs only while the float window view exists, is visible and the subclass opts in
        // through isFloatWindowSwipeEnabled(); DOWN events are never inspected here.
        if (floatWindowView != null && floatWindowView.isShowing() && isFloatWindowSwipeEnabled()
                && (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            boolean isMoveScope = ReadFloatWindowUtils.getInstance()
                    .isInBounds(event.getRawX(), event.getRawY())
                    && floatWindowView.isSaveEnabled();
            if (!isMoveScope) {
                handleSaveAreaTouch(false);
            } else {
                // Inside the save area only a finger lift or cancel commits the save; a MOVE there
                // only updates the entered state below.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    handleSaveAreaTouch(true);
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (isMoveScope) {
                    if (!inSaveArea) {
                        ReadFloatWindowUtils.vibrateTick(this);
                        // Keeps the flag false if the view refuses to enter the save area, so the
                        // next MOVE inside retries the tick and the entry.
                        inSaveArea = floatWindowView.enterSaveArea();
                    }
                } else {
                    if (inSaveArea) {
                        ReadFloatWindowUtils.cancelVibrate(this);
                        // Clears the flag only when the view reports a successful exit; otherwise
                        // the next MOVE outside cancels and retries.
                        inSaveArea = !floatWindowView.exitSaveArea();
                    }
                }
            }
            Logger.debug("getAction：" + event.getAction() + "---getRawX：" + event.getRawX() + "---getRawY：" + event.getRawY() + "---isMoveScope：" + isMoveScope + "---isSaveFloatWindow：");
        }

        // The event is always passed on, so the swipe layout keeps receiving the gesture whether
        // or not it touched the save area.
        boolean result = super.dispatchTouchEvent(event);
        MethodBeat.o(33397);
        return result;
    }

    /**
     * False means the touch left the save area and nothing is done; true hides the view before
     * deciding whether the window is kept.
     */
    protected void handleSaveAreaTouch(boolean handled) {
        MethodBeat.i(33398);
        if (!handled) {
            MethodBeat.o(33398);
            return;
        }
        hideFloatWindowView();
        // Without overlay permission the window is only marked as shown, and the next startOrRestoreFloatWindow() run
        // asks for the permission.
        if (!ReadFloatWindowUtils.canDrawOverlays(this)) {
            markFloatWindowShown();
        } else if (FloatWindowManager.getInstance().checkWindowLimit(this)) {
            markFloatWindowShown();
            restartFloatWindow();
        } else {
            // Read back by the position listener's shouldFinishOnRelease(), and cleared again on its next position
            // callback.
            finishOnRelease = true;
        }

        MethodBeat.o(33398);
    }

    private void markFloatWindowShown() {
        MethodBeat.i(33399);
        finishOnRelease = false;
        ReadFloatWindowUtils.getInstance().setShown(true);
        MethodBeat.o(33399);
    }

    protected void restartFloatWindow() {
        MethodBeat.i(33400);
        startOrRestoreFloatWindow();
        MethodBeat.o(33400);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(33401);
        super.onResume();
        startOrRestoreFloatWindow();
        MethodBeat.o(33401);
    }

    protected void startOrRestoreFloatWindow() {
        MethodBeat.i(33402);
        // The window is started or restored only with a description present, outside the splash
        // screens, and with stored windows; otherwise a pending shown flag is still consumed so
        // permission is checked once.
        if (AccountUtil.hasDescription()
                && !isSplashScreen()
                && FloatWindowManager.getInstance().hasStoredWindows()) {
            if (!ReadFloatWindowUtils.getInstance().isAttached()) {
                // A pending shown flag takes priority over a plain start: it is reset before
                // checkPermissionAndShow so the request is not repeated on the next resume.
                if (ReadFloatWindowUtils.getInstance().isShown()) {
                    ReadFloatWindowUtils.getInstance().setShown(false);
                    ReadFloatWindowUtils.getInstance().checkPermissionAndShow(this);
                } else {
                    ReadFloatWindowUtils.getInstance().start(this);
                }
            } else if (ReadFloatWindowUtils.getInstance().isShown()) {
                ReadFloatWindowUtils.getInstance().setShown(false);
                ReadFloatWindowUtils.getInstance().checkPermissionAndShow(this);
            }
        } else {
            if (ReadFloatWindowUtils.getInstance().isShown()) {
                ReadFloatWindowUtils.getInstance().setShown(false);
                ReadFloatWindowUtils.getInstance().checkPermissionAndShow(this);
            }
        }
        MethodBeat.o(33402);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        MethodBeat.i(33403);
        super.onConfigurationChanged(newConfig);
        // Screen bounds are refreshed before the size change notice so the save area check uses
        // the new dimensions.
        if (newConfig != null) {
            ReadFloatWindowUtils.getInstance().updateScreenBounds(this);
            ReadFloatWindowUtils.getInstance().onScreenSizeChanged();
        }
        MethodBeat.o(33403);
    }


    private boolean isSplashScreen() {
        // Splash screens never start the float window.
        return this instanceof SplashDataLoadingActivity || this instanceof SplashActivity;
    }

    /**
     * Override this method to return true to show the float window view while swiping back
     * Default implementation returns false
     *
     * @return true to show the float window view while swiping back
     */
    public boolean isFloatWindowSwipeEnabled() {
        return false;

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
