package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * ViewPager whose scrolling can be turned off, and which reports horizontal drags from the middle
 * or right third of the page to a FileGestureListener.
 */
public class NoSlideWithTouchViewPager extends ViewPager {

    private boolean scanScrollEnabled;

    private float pageWidth;
    private float pageHeight;
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    public NoSlideWithTouchViewPager(Context context) {
        super(context);
        scanScrollEnabled = true;
    }

    public NoSlideWithTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanScrollEnabled = true;
    }

    /**
     * Only the width is read, to split touches into thirds; it is 0 until this is called, and then
     * no touch counts as being in the middle region.
     */
    public void setPageSize(float width, float height) {
        this.pageWidth = width;
        this.pageHeight = height;
    }

    FileGestureListener fileGestureListener;

    public void setFileGestureListener(FileGestureListener listener) {
        this.fileGestureListener = listener;
    }

    public interface FileGestureListener {
        void onSlideStart();

        void onSlideEnd();
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScrollEnabled = scanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        MethodBeat.i(92753);
        // With scrolling disabled every scroll request is dropped, including page changes made in
        // code.
        if (scanScrollEnabled) {
            super.scrollTo(x, y);
        }
        MethodBeat.o(92753);
    }

    boolean intercepting = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        MethodBeat.i(92754);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts out not intercepted; once set to true the flag stays true
                // for the rest of the gesture unless a later move falls back below the threshold.
                intercepting = false;
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getRawX();
                moveY = event.getRawY();
                // Raw screen coordinates are compared with the page width, so this assumes the
                // pager starts at the left edge of the screen. With a width of 900, the middle
                // region is x from 300 to 600.
                if ((downX > pageWidth / 3) && (downX < (pageWidth / 3) * 2)) {//中间区域
                    float offX = moveX - downX;
                    float offY = moveY - downY;
                    // The distances are in raw pixels. offY < 200 also accepts any upward drag,
                    // and only rightward drags reach the threshold. The listener is notified on
                    // every qualifying move event, not just once.
                    if (offX > 300 && offY < 200) {
                        // 满足条件的滑动，拦截本次touch
                        intercepting = true;
                        Optional.ofNullable(fileGestureListener).ifPresent(listener -> {
                            notifySlideStart(listener);
                        });
                    } else {
                        intercepting = false;
                    }
                } else if ((downX > (pageWidth / 3 * 2))) {//右边区域
                    float offX = moveX - downX;
                    float offY = moveY - downY;
                    if (offX > 200 && offY < 200) {
                        intercepting = true;
                        Optional.ofNullable(fileGestureListener).ifPresent(listener -> {
                            notifySlideEnd(listener);
                        });
                    } else {
                        intercepting = false;
                    }
                }

                break;
        }
        MethodBeat.o(92754);
        return intercepting;
    }

    private static void notifySlideEnd(FileGestureListener listener) {
        MethodBeat.i(92755);
        listener.onSlideEnd();
        MethodBeat.o(92755);
    }

    private static void notifySlideStart(FileGestureListener listener) {
        MethodBeat.i(92756);
        listener.onSlideStart();
        MethodBeat.o(92756);
    }


}
