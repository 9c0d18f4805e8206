package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可左滑露出菜单的列表项：第一个子视图是菜单（贴在右侧），第二个是内容。
 * 在 RecyclerView 上加 OnSwipeItemTouchListener 后，左滑打开、右滑或点别处关闭。
 */
public class SwipeItemLayout extends FrameLayout {

    private View menuView;
    private View contentView;
    private int offset;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            menuView = getChildAt(0);
            contentView = getChildAt(1);
        }
    }

    private int getMenuWidth() {
        return menuView == null ? 0 : menuView.getWidth();
    }

    /** 内容左移 distance（0 到菜单宽度之间） */
    void scrollTo(int distance) {
        offset = Math.max(0, Math.min(getMenuWidth(), distance));
        if (contentView != null) {
            contentView.setTranslationX(-offset);
        }
    }

    public boolean isOpen() {
        return offset > 0;
    }

    public void open() {
        scrollTo(getMenuWidth());
    }

    public void close() {
        scrollTo(0);
    }

    /** 松手时按是否过半决定打开或关闭 */
    void settle() {
        if (offset > getMenuWidth() / 2) {
            open();
        } else {
            close();
        }
    }

    /**
     * 加在 RecyclerView 上，负责把横向拖动交给被按住的 SwipeItemLayout
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private boolean swipeEnabled = true;
        private boolean clickEnabled = true;
        private SwipeItemLayout captured;
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        private int startOffset;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        public void setSwipeEnabled(boolean swipeEnabled) {
            this.swipeEnabled = swipeEnabled;
            if (!swipeEnabled && opened != null) {
                opened.close();
                opened = null;
            }
        }

        public void setClickEnabled(boolean clickEnabled) {
            this.clickEnabled = clickEnabled;
        }

        private static SwipeItemLayout findItem(RecyclerView rv, float x, float y) {
            View child = rv.findChildViewUnder(x, y);
            while (child != null && !(child instanceof SwipeItemLayout)) {
                child = child instanceof android.view.ViewGroup && ((android.view.ViewGroup) child).getChildCount() > 0
                        ? ((android.view.ViewGroup) child).getChildAt(0) : null;
            }
            return (SwipeItemLayout) child;
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    captured = swipeEnabled ? findItem(rv, e.getX(), e.getY()) : null;
                    // 点到别处时先收起已打开的项，这次点击不再往下传
                    if (opened != null && opened != captured) {
                        opened.close();
                        opened = null;
                        return true;
                    }
                    startOffset = captured == null ? 0 : captured.offset;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    if (captured != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                    // 不允许点击时在抬起时拦截，子视图收到取消而不会触发点击
                    return !clickEnabled;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (captured == null || !dragging) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    captured.scrollTo(startOffset - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    captured.settle();
                    opened = captured.isOpen() ? captured : null;
                    captured = null;
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
