/*
 * Singleton owning the plum icon, which is added to the WindowManager as an overlay window and
 * opens FloatWindowListActivity when tapped. start adds the icon only when overlays are allowed
 * and FloatWindowManager has stored windows. Its items are rebuilt from FloatWindowManager through
 * FloatWindowItemFactory. Screen size and saveAreaSize, which FloatWindowView sets, feed
 * isInBounds. Permission goes through the system overlay settings page, and onActivityResult
 * starts the icon once permission is granted.
 */
package com.melverel.cloudoffice.UI.user2.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.melverel.cloudoffice.UI.user2.activity.FloatWindowListActivity;
import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;
import com.melverel.cloudoffice.UI.user2.view.FloatWindowPlumIconView;

import java.util.List;

/**
 * 阅读悬浮窗：在所有页面之上显示保存过的悬浮窗(梅花图标)，点开进入悬浮窗列表。
 * 负责悬浮窗权限、图标的添加移除与显示隐藏，以及右下角"收进浮窗"区域的判断。
 */
public class ReadFloatWindowUtils {

    /**
     * onActivityResult reacts only to results carrying this request code.
     */
    public static final int REQUEST_OVERLAY_PERMISSION = 0x1F0;
    /**
     * Icon edge length; start converts it to pixels.
     */
    private static final int ICON_SIZE_DP = 56;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ReadFloatWindowUtils instance;

    private WindowManager windowManager;
    private FloatWindowPlumIconView iconView;
    /**
     * Rebuilt each time the icon is added; onScreenSizeChanged moves the icon through it.
     */
    private WindowManager.LayoutParams iconParams;
    /** 收进浮窗后待显示：下次 resume 时检查权限并显示 */
    private boolean shown;
    /**
     * Pixel bounds from the last updateScreenBounds. They stay zero until then, which makes
     * isInBounds false.
     */
    private int screenWidth;
    private int screenHeight;
    private int saveAreaSize;

    private ReadFloatWindowUtils() {
    }

    public static ReadFloatWindowUtils getInstance() {
        if (instance == null) {
            synchronized (ReadFloatWindowUtils.class) {
                if (instance == null) {
                    instance = new ReadFloatWindowUtils();
                }
            }
        }
        return instance;
    }

    public static boolean canDrawOverlays(Context context) {
        // Before API 23 there is no runtime overlay permission, so the check passes.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean hasPermission(Context context) {
        return canDrawOverlays(context);
    }

    public static boolean hasOverlayPermission(Context context) {
        return canDrawOverlays(context);
    }

    /** 进入收进浮窗区域时的轻微振动 */
    public static void vibrateTick(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // A 30 ms pulse.
            vibrator.vibrate(30);
        }
    }

    public static void cancelVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public void requestPermission(Activity activity) {
        // Opens this app's overlay permission page; the result comes back under
        // REQUEST_OVERLAY_PERMISSION.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
    }

    public void requestOverlayPermission(Activity activity) {
        requestPermission(activity);
    }

    /** 从权限设置页回来：已授权则显示悬浮窗 */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // resultCode is ignored; the permission itself is checked again.
        if (requestCode == REQUEST_OVERLAY_PERMISSION && canDrawOverlays(activity)) {
            start(activity);
        }
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isAttached() {
        // After remove the view still exists but has no parent; that is what marks it as detached.
        return iconView != null && iconView.getParent() != null;
    }

    public void setSaveAreaSize(int saveAreaSize) {
        this.saveAreaSize = saveAreaSize;
    }

    /**
     * 屏幕坐标是否落在右下角的收进浮窗区域(以右下角为圆心、saveAreaSize 为半径的四分之一圆)内
     */
    public boolean isInBounds(float rawX, float rawY) {
        if (saveAreaSize <= 0 || screenWidth <= 0 || screenHeight <= 0) {
            return false;
        }
        // Example: screen 1080x1920, radius 480, touch (800, 1700) gives dx 280 and dy 220, and
        // 78400 + 48400 ≤ 230400 is true. A touch beyond an edge gives a negative distance and
        // fails.
        float dx = screenWidth - rawX;
        float dy = screenHeight - rawY;
        return dx >= 0 && dy >= 0 && dx * dx + dy * dy <= (float) saveAreaSize * saveAreaSize;
    }

    public void checkPermissionAndShow(Activity activity) {
        if (canDrawOverlays(activity)) {
            start(activity);
        } else {
            requestPermission(activity);
        }
    }

    /** 有保存的悬浮窗时把图标加到窗口上 */
    public void start(Context context) {
        if (!canDrawOverlays(context) || !FloatWindowManager.getInstance().hasStoredWindows()) {
            return;
        }
        // The application context keeps the overlay view and WindowManager independent of the
        // calling activity.
        Context app = context.getApplicationContext();
        if (windowManager == null) {
            windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        }
        // Bounds are refreshed on each start, so placement uses the current display size.
        updateScreenBounds(app);
        // The view is made once and reused across remove and start.
        if (iconView == null) {
            iconView = new FloatWindowPlumIconView(app);
            iconView.setOnClickListener(v -> FloatWindowListActivity.launch(v.getContext()));
        }
        if (!isAttached()) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ICON_SIZE_DP,
                    app.getResources().getDisplayMetrics());
            // API 26 and later need TYPE_APPLICATION_OVERLAY; earlier versions use TYPE_PHONE.
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            // FLAG_NOT_FOCUSABLE leaves key input with the windows beneath.
            iconParams = new WindowManager.LayoutParams(size, size, type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            iconParams.gravity = Gravity.TOP | Gravity.START;
            // The icon starts at the right edge at half height. Example: width 1080, height 1920,
            // size 154 gives x 926 and y 960.
            iconParams.x = Math.max(0, screenWidth - size);
            iconParams.y = screenHeight / 2;
            windowManager.addView(iconView, iconParams);
        }
        // Runs even when the icon was already attached, so it matches the current stored windows.
        updatePlumIcon();
    }

    public void updateScreenBounds(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /** 屏幕尺寸变化后把图标挪回屏幕内 */
    public void onScreenSizeChanged() {
        if (!isAttached() || iconParams == null) {
            return;
        }
        // Pulls the icon back inside the bounds from the last updateScreenBounds. Example: x 926
        // on a new width 720 with width 154 becomes 566.
        iconParams.x = Math.min(iconParams.x, Math.max(0, screenWidth - iconParams.width));
        iconParams.y = Math.min(iconParams.y, Math.max(0, screenHeight - iconParams.height));
        windowManager.updateViewLayout(iconView, iconParams);
    }

    /** 按数据库里的悬浮窗重画图标 */
    public void updatePlumIcon() {
        if (iconView == null) {
            return;
        }
        List<FloatWindowModel> models = FloatWindowManager.getInstance().queryWindows();
        iconView.setItems(FloatWindowItemFactory.getInstance().createItems(models));
    }

    public void remove() {
        // shown is cleared even when nothing was attached. The view is kept for the next start.
        if (isAttached()) {
            windowManager.removeView(iconView);
        }
        shown = false;
    }

    public void hide() {
        if (iconView != null) {
            // hide and show change only visibility; the icon stays attached.
            iconView.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        }
    }
}
