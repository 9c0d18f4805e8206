package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 会话列表的容器：向左横向拖动时整体左移，露出右侧的消息时间；松手后回弹。
 * 纵向滑动不拦截，交给列表处理。
 */
public class SwipeShowTimeGroupLayout extends FrameLayout {

    /** 最多左移的距离（像素） */
    private int maxOffset;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public SwipeShowTimeGroupLayout(Context context) {
        this(context, null);
    }

    public SwipeShowTimeGroupLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeShowTimeGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxOffset = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // 只拦截向左、且横向大于纵向的拖动
                if (dx < -touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || downX - event.getX() > touchSlop) {
                    dragging = true;
                    float offset = Math.max(-maxOffset, Math.min(0, event.getX() - downX));
                    setChildrenOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).animate().translationX(0).setDuration(200).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setChildrenOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(offset);
        }
    }
}
