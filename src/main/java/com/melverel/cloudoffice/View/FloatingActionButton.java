package com.melverel.cloudoffice.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用于在列表滚动时，自动显示和隐藏FAB按钮 。<br>
 * 此控件需要与 {@link FloatingActionListView} 配合使用。
 *
 * @see FloatingActionListView
 */
public class FloatingActionButton extends com.github.clans.fab.FloatingActionButton {

    /**
     * onHide fires before the hide offset is applied, and onShow fires after the show offset.
     */
    public interface ToggleListener {
        void onShow();

        void onHide();
    }

    public static final String TAG;

    static {
        MethodBeat.i(94753);
        TAG = FloatingActionButton.class.getSimpleName();
        MethodBeat.o(94753);
    }

    private boolean shown;

    private AbsListView listView;

    private final OffsetHandler offsetHandler = new OffsetHandler();

    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    FloatingActionButton.ToggleListener toggleListener;

    /**
     * A single thread runs the scroll measurements in submission order.
     */
    ExecutorService scrollExecutor = Executors.newSingleThreadExecutor();

    int scrollY = 0;

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(94745);

        initialize(context, attrs);

        MethodBeat.o(94745);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94744);

        initialize(context, attrs);

        MethodBeat.o(94744);
    }

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    private void initialize(Context context, AttributeSet attrs) {
        shown = true;
        setShowShadow(false);

    }

    public void applyThemeColors(){
        MethodBeat.i(94746);

        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.mr, typedValue, true);
        setColorNormal(getResources().getColor(typedValue.resourceId));
        getContext().getTheme().resolveAttribute(R.attr.ms, typedValue, true);
        setColorPressed(getResources().getColor(typedValue.resourceId));
        setShadowColor(getResources().getColor(typedValue.resourceId));

        MethodBeat.o(94746);
    }

    private int getListViewScrollY() {
        MethodBeat.i(94747);

        View child = listView.getChildAt(0);
        // Assumes every row is as tall as the first visible child. Example: position 3, height
        // 100, top -40 gives 340.
        int offsetViewsHeight = child != null ? listView.getFirstVisiblePosition() * child.getHeight() - child.getTop() : 0;

        MethodBeat.o(94747);

        return offsetViewsHeight;
    }

    /**
     * Get the bottom margin of this button.
     *
     * @return Bottom margin as specified in <code>LayoutParams</code>, or 0 if
     * it could not be determined.
     */
    private int getMarginBottom() {
        MethodBeat.i(94748);

        int marginBottom = 0;
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();

        if( layoutParams instanceof ViewGroup.MarginLayoutParams ) {
            marginBottom = ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin;
        }

        MethodBeat.o(94748);

        return marginBottom;
    }

    public void slideIn() {
        MethodBeat.i(94749);

        if (!shown) {
            shown = true;
            offsetHandler.setOffset(0);
            if (toggleListener != null)
                toggleListener.onShow();
        }

        MethodBeat.o(94749);
    }

    public void slideOut() {
        MethodBeat.i(94750);

        if (shown) {
            shown = false;
            if (toggleListener != null)
                toggleListener.onHide();
            // Moves the button down by its height plus bottom margin so it leaves its resting spot
            // entirely. Example: 56 + 16 gives translationY 72.
            offsetHandler.setOffset(getMeasuredHeight() + getMarginBottom());
        }

        MethodBeat.o(94750);
    }

    public void onListScrolled() {
        MethodBeat.i(94751);

        Runnable scrollRunnable = new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(94615);

                // Measured on the executor thread. The comparison, slide and stored position
                // update are posted to the view's thread.
                final int currentScrollY = getListViewScrollY();
                FloatingActionButton.this.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodBeat.i(95119);

                        // the last seen scroll position is kept in scrollY
                        if (currentScrollY == FloatingActionButton.this.scrollY) {
                            MethodBeat.o(95119);
                            return;
                        }

                        // A larger offset means the content moved up (scrolling down), so the
                        // button hides; a smaller offset shows it. An equal offset returns without
                        // storing anything.
                        if (currentScrollY > FloatingActionButton.this.scrollY) {
                            slideOut();
                        } else if (currentScrollY < FloatingActionButton.this.scrollY) {
                            slideIn();
                        }

                        FloatingActionButton.this.scrollY = currentScrollY;

                        MethodBeat.o(95119);

                    }
                });

                MethodBeat.o(94615);
            }
        };

        if (scrollExecutor != null) {
            scrollExecutor.submit(scrollRunnable);
        }

        MethodBeat.o(94751);
    }

    @SuppressLint("HandlerLeak")
    private class OffsetHandler extends Handler {
        private int offset;

        public void setOffset(int offset) {
            MethodBeat.i(92351);

            // An unchanged offset is ignored. A pending message is dropped so only the latest
            // offset is animated.
            if (this.offset != offset) {
                this.offset = offset;
                removeMessages(0);
                sendEmptyMessage(0);
            }

            MethodBeat.o(92351);
        }

        @Override
        public void handleMessage(Message msg) {
            MethodBeat.i(92352);

            // Cancels any running animation first so a new target replaces it within 100 ms.
            animate().cancel();
            animate().setInterpolator(interpolator).setDuration(100L).translationY(offset);

            MethodBeat.o(92352);
        }
    }

    public boolean isShowing() {
        return shown;
    }

    /**
     * threshold is never assigned, so any movement counts. previousPosition updates on every call,
     * so distance is measured between consecutive callbacks.
     */
    abstract class ScrollDirectionListener implements ObservableScrollView.OnScrollChangedListener {
        private int previousPosition;
        private int threshold;

        abstract void onScrollDown();

        abstract void onScrollUp();

        @Override
        public void onScrollPositionChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
            boolean passedThreshold = Math.abs(y - previousPosition) > threshold;
            if (passedThreshold) {
                if (y > previousPosition) {
                    onScrollDown();
                } else if (y < previousPosition) {
                    onScrollUp();
                }
            }

            previousPosition = y;

        }
    }

    public void setOnToggleListener(FloatingActionButton.ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

}
