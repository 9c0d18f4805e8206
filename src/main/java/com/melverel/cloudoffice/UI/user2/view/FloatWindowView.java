/*
 * Manages a square hint view at the decor view's bottom-right, whose size also becomes
 * ReadFloatWindowUtils' save radius. updateProgress slides it in by translation, and show and hide
 * toggle visibility and reset state. enterSaveArea and exitSaveArea scale the view to 1.1 and
 * back, returning whether the state changed.
 */
package com.melverel.cloudoffice.UI.user2.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.UI.user2.utils.ReadFloatWindowUtils;

/**
 * 侧滑返回时右下角出现的"收进浮窗"区域。滑动进度决定它滑入多少，手指进入区域后放大提示。
 */
public class FloatWindowView {

    private static final int SIZE_DP = 160;

    private final Activity activity;
    private final FloatWindowLowerRightView view;
    private final int size;
    private boolean attached;
    private boolean showing;
    private boolean inSaveArea;
    private float progress;

    public FloatWindowView(Activity activity) {
        this.activity = activity;
        this.size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_DP,
                activity.getResources().getDisplayMetrics());
        this.view = new FloatWindowLowerRightView(activity);
        this.view.setVisibility(View.GONE);
        // Set once at construction, so isInBounds uses the size of the most recently created view.
        ReadFloatWindowUtils.getInstance().setSaveAreaSize(size);
    }

    private void attach() {
        // The view is added lazily on the first show and is never removed here.
        if (attached) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        decor.addView(view, lp);
        attached = true;
    }

    /**
     * 按侧滑进度(0~0.5 映射为 0~1)把区域从右下角移入
     */
    public void updateProgress(float position) {
        // Example: position 0.3 gives progress 0.6, which shifts the view by 0.4 times its size
        // right and down. Any position of 0.5 or more leaves no offset.
        progress = Math.min(1F, Math.max(0F, position * 2F));
        view.setTranslationX(size * (1F - progress));
        view.setTranslationY(size * (1F - progress));
    }

    public boolean isShowing() {
        return showing;
    }

    /** 区域完全滑入后才能收进浮窗 */
    public boolean isSaveEnabled() {
        return showing && progress >= 1F;
    }

    /** 手指进入区域：放大提示；已在区域内时返回 false */
    public boolean enterSaveArea() {
        // Repeated entries return false, so a single stay reports only one change.
        if (!showing || inSaveArea) {
            return false;
        }
        inSaveArea = true;
        view.setScaleX(1.1F);
        view.setScaleY(1.1F);
        return true;
    }

    /** 手指离开区域：恢复大小；本不在区域内时返回 false */
    public boolean exitSaveArea() {
        if (!inSaveArea) {
            return false;
        }
        inSaveArea = false;
        view.setScaleX(1F);
        view.setScaleY(1F);
        return true;
    }

    public void show() {
        attach();
        showing = true;
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        showing = false;
        // Resets the scale so the next show starts at normal size.
        exitSaveArea();
        progress = 0F;
        view.setVisibility(View.GONE);
    }
}
