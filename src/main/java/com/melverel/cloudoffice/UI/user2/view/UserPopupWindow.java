/*
 * A full-width message bar shown at the top of the window, with a bold one-line title and up to
 * two lines of content. Showing it posts a timer on the content view that dismisses it after four
 * seconds. Tapping the bar also dismisses it. Every dismissal cancels the pending timer, and
 * release() cancels it even when the bar is not showing, so it should be called when the page goes
 * away.
 */
package com.melverel.cloudoffice.UI.user2.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 页面顶部弹出的消息提示：标题加内容，点击即关闭，几秒后自动消失
 */
public class UserPopupWindow extends PopupWindow {

    /**
     * Four seconds from the latest show until the bar closes by itself.
     */
    private static final long AUTO_DISMISS_MILLIS = 4000L;

    private final TextView titleView;
    private final TextView contentView;
    /**
     * One Runnable instance for the whole lifetime, so removeCallbacks can find the one that
     * postDelayed queued.
     */
    private final Runnable dismissTask = this::dismiss;

    public UserPopupWindow(Activity activity) {
        super(activity);
        // 12dp converted to pixels; at density 2.0 this gives 24px of padding on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xF0333333);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        contentView = new TextView(activity);
        contentView.setTextColor(Color.WHITE);
        contentView.setMaxLines(2);
        root.addView(titleView);
        root.addView(contentView);
        root.setOnClickListener(v -> dismiss());
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so the window can react to outside touches; it is
        // transparent so only the grey layout shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public UserPopupWindow setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public UserPopupWindow setContent(String content) {
        contentView.setText(content);
        return this;
    }

    @Override
    public void showAsDropDown(android.view.View anchor) {
        // The anchor is only used for its window; the bar is always placed at the top, not below
        // the anchor.
        super.showAtLocation(anchor, android.view.Gravity.TOP, 0, 0);
        // Removing first means a repeated show restarts the four-second count instead of stacking
        // timers.
        getContentView().removeCallbacks(dismissTask);
        getContentView().postDelayed(dismissTask, AUTO_DISMISS_MILLIS);
    }

    @Override
    public void dismiss() {
        // Cancelling here stops the timer from calling dismiss again after a manual close.
        getContentView().removeCallbacks(dismissTask);
        super.dismiss();
    }

    /**
     * 页面销毁时调用：取消自动关闭并关掉仍在显示的弹窗
     */
    public void release() {
        // When the bar is hidden, only the timer is cleared.
        if (isShowing()) {
            dismiss();
        } else {
            getContentView().removeCallbacks(dismissTask);
        }
    }
}
