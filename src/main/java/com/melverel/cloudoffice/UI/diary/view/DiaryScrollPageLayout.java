package com.melverel.cloudoffice.UI.diary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.adapter.BaseRecyclerAdapter;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

/**
 * 一个有两个栏目的，上下分屏layout.
 */
public class DiaryScrollPageLayout extends FrameLayout {

    /**
     * Each flag is its own bit. Every state keeps FLAG_IDLE set, so stateFlags is never 0, and
     * "idle" means exactly FLAG_IDLE, not zero.
     */
    private static final int FLAG_IDLE = 1;
    private static final int FLAG_UP_DONATE = 2;
    private static final int FLAG_DOWN_DONATE = 4;
    private static final int FLAG_UP_RELEASE = 8;
    private static final int FLAG_DOWN_RELEASE = 16;

    DragHeaderView topHeader;
    DragHeaderView bottomHeader;
    DiaryScrollRecyclerView listView;
    BaseRecyclerAdapter adapter;
    float lastOffset;
    PageFlipListener flipListener;
    int stateFlags = FLAG_IDLE;
    int upFlags = FLAG_IDLE;
    int downFlags = FLAG_IDLE;
    /**
     * Derived from threshold and display density. The margin cap used below is pxUnit * factor *
     * 200 = 2 * pxUnit, e.g. 120 gives 240 px.
     */
    private int pxUnit;
    private final int threshold = 40;
    /**
     * pxUnit * factor is pxUnit / 100, so pxUnit 120 gives a trigger margin of 1.2 px.
     */
    private float factor = .01f;

    public DiaryScrollPageLayout(Context context) {
        this(context, null);

    }

    public DiaryScrollPageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public DiaryScrollPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(88888);
        init(context);
        MethodBeat.o(88888);
    }

    private static void logDebug(String text) {
        MethodBeat.i(88889);
        CalendarUtils.reportEvent("aaaa", text);
        MethodBeat.o(88889);
    }

    private void init(Context mContext) {
        MethodBeat.i(88890);
        pxUnit = CalendarUtils.scaleByDensity(mContext.getResources().getDisplayMetrics().density, threshold);
        //设置拦截
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        FrameLayout.inflate(mContext, R.layout.afg, this);
        topHeader = findViewById(R.id.view1);
        bottomHeader = findViewById(R.id.view2);
        listView = findViewById(R.id.listview);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setPageLayout(this);

        topHeader.setDirection(DragHeaderView.UP);
        bottomHeader.setDirection(DragHeaderView.DOWN);


        topHeader.setTexts("", mContext.getResources().getString(R.string.aww));
        bottomHeader.setTexts("", mContext.getResources().getString(R.string.awx));

        // A negative margin equal to the header's own height hides it. animateBack returns to this
        // same value.
        topHeader.setViewMargin(-topHeader.getRealHeight());
        bottomHeader.setViewMargin(-bottomHeader.getRealHeight());
        MethodBeat.o(88890);
    }

    public DiaryScrollRecyclerView getListview() {
        return listView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(88891);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                logDebug("ACTION_UP ");
                break;
            case MotionEvent.ACTION_DOWN:
                logDebug("ACTION_DOWN ");
                break;
            case MotionEvent.ACTION_MOVE:
                logDebug("ACTION_MOVE ");
                break;
        }

        boolean handled = super.onTouchEvent(event);
        MethodBeat.o(88891);
        return handled;
    }

    /**
     * dy > 0 means the finger moves down. A move against the active pull shrinks the header and
     * falls back to its first stage once the margin is under pxUnit * factor. A move along the
     * pull grows the header up to 2 * pxUnit and arms release.
     */
    private void moveHeader(float dy, DragHeaderView view) {
        MethodBeat.i(88892);
        isTopActive();
        if (dy > 0) {
            if ((stateFlags & FLAG_DOWN_DONATE) == FLAG_DOWN_DONATE || (stateFlags & FLAG_DOWN_RELEASE) == FLAG_DOWN_RELEASE) {
                int margin = view.getViewMargin();
                if (margin < pxUnit * factor) {
                    // 没办法触发,
                    addUpFlag(FLAG_DOWN_DONATE);
                    view.setState(DragHeaderView.IDLE);
                }
                view.setViewMargin(margin - (int) dy);
            } else if ((stateFlags & FLAG_UP_DONATE) == FLAG_UP_DONATE || (stateFlags & FLAG_UP_RELEASE) == FLAG_UP_RELEASE) {
                int margin = view.getViewMargin();
                if (margin >= pxUnit * factor * 0.1) {
                    addDownFlag(FLAG_UP_RELEASE);
                    view.setState(DragHeaderView.ACTIVE);
                }
                margin = margin + (int) dy;
                if (margin >= pxUnit * factor * 200) {
                    margin = (int) (pxUnit * factor * 200);
                }
                view.setViewMargin(margin);
            }
        } else if (dy < 0) {
            if ((stateFlags & FLAG_UP_RELEASE) == FLAG_UP_RELEASE || (stateFlags & FLAG_UP_DONATE) == FLAG_UP_DONATE) {
                int margin = view.getViewMargin();
                if (margin < pxUnit * factor) {
                    // 没办法触发,
                    addUpFlag(FLAG_UP_DONATE);
                    view.setState(DragHeaderView.IDLE);
                }
                view.setViewMargin(margin + (int) dy);
            } else if ((stateFlags & FLAG_DOWN_DONATE) == FLAG_DOWN_DONATE || (stateFlags & FLAG_DOWN_RELEASE) == FLAG_DOWN_RELEASE) {
                // Limits a bottom pull to 30 px of growth per move event.
                if (dy < -30) {
                    dy = (float) -30;
                }
                int margin = view.getViewMargin();
                if (margin >= pxUnit * factor) {
                    addDownFlag(FLAG_DOWN_RELEASE);
                    view.setState(DragHeaderView.ACTIVE);
                }
                margin += (int) Math.abs(dy);
                if (margin >= pxUnit * factor * 200) {
                    margin = (int) (pxUnit * factor * 200);
                }


                view.setViewMargin(margin);
                // The list is scrolled by the same clamped distance as the header grows.
                listView.scrollBy(0, -(int) dy);
            }
        }
        MethodBeat.o(88892);
    }

    private void resetHeaders() {
        MethodBeat.i(88893);
        animateBack(topHeader);
        animateBack(bottomHeader);
        MethodBeat.o(88893);
    }

    private void animateBack(final DragHeaderView view) {
        MethodBeat.i(88894);
        // Animates the margin from its current value back to -realHeight over 300 ms. Flags stay
        // set until the end, so notifyScroll stays silent during the animation.
        ValueAnimator anim = ValueAnimator.ofInt(view.getViewMargin(), 0 - view.getRealHeight());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MethodBeat.i(88815);
                int senti = (int) animation.getAnimatedValue();
                view.setViewMargin(senti);
                MethodBeat.o(88815);
            }
        });
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(300);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                MethodBeat.i(88860);
                super.onAnimationStart(animation);
                MethodBeat.o(88860);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MethodBeat.i(88861);
                super.onAnimationEnd(animation);
                view.setState(DragHeaderView.IDLE);
                // Each of the two header animations resets the flags when it ends.
                resetFlags();
                MethodBeat.o(88861);
            }

        });
        anim.start();
        MethodBeat.o(88894);
    }

    public void scrollListTo(int dy) {
        MethodBeat.i(88895);
        listView.scrollToOffset(dy);
        MethodBeat.o(88895);
    }

    public void notifyScroll(int dy) {
        MethodBeat.i(88896);
        // Scroll callbacks are forwarded only when no pull is in progress.
        if (stateFlags == FLAG_IDLE && flipListener != null) {
            flipListener.onScrolled(dy);
        }
        MethodBeat.o(88896);
    }

    /**
     * "Up" and "down" name stages here, not directions. addUpFlag records a first-stage DONATE
     * flag, and addDownFlag records a second-stage RELEASE flag. Both clear all flags first, so
     * only one pull flag is ever set beside FLAG_IDLE.
     */
    private void addUpFlag(int flag) {
        MethodBeat.i(88897);
        resetFlags();
        upFlags = upFlags | flag;
        stateFlags = stateFlags | upFlags;
        MethodBeat.o(88897);
    }

    private void addDownFlag(int flag) {
        MethodBeat.i(88898);
        resetFlags();
        downFlags = downFlags | flag;
        stateFlags = stateFlags | downFlags;
        MethodBeat.o(88898);
    }

    /**
     * 重置掉所有的flag
     */
    private void resetFlags() {
        // All three go back to FLAG_IDLE, not 0, because onActionUp compares its masks against
        // FLAG_IDLE.
        stateFlags = FLAG_IDLE;
        upFlags = stateFlags;
        downFlags = stateFlags;
    }

    public boolean isBottomActive() {
        return (stateFlags & FLAG_DOWN_DONATE) == FLAG_DOWN_DONATE || (stateFlags & FLAG_DOWN_RELEASE) == FLAG_DOWN_RELEASE;
    }

    public boolean isTopActive() {
        return (stateFlags & FLAG_UP_DONATE) == FLAG_UP_DONATE || (stateFlags & FLAG_UP_RELEASE) == FLAG_UP_RELEASE;
    }

    public void setUpFlags(float dy) {
        MethodBeat.i(88899);
        //如果是异号, 就不动,
        if (lastOffset * dy < 0) {

            lastOffset = dy;
            MethodBeat.o(88899);
            return;
        }
        lastOffset = dy;
        if (stateFlags != FLAG_IDLE) {
            // 现在是 pull 模式.
            moveHeader(dy, topHeader);
        }

        // Starting a top pull needs a downward move while idle. That move only sets the flag, and
        // the header starts moving on the next one.
        if (dy > 0 && stateFlags == FLAG_IDLE) {
            addUpFlag(FLAG_UP_DONATE);
        }
        MethodBeat.o(88899);
    }

    public void setView1Margin(int dy) {
        MethodBeat.i(88900);

        if ((stateFlags & FLAG_UP_DONATE) == FLAG_UP_DONATE || (stateFlags & FLAG_UP_RELEASE) == FLAG_UP_RELEASE) {


            int curMargin = topHeader.getViewMargin();
            int targetMargin = curMargin + dy;
            // Release is armed once the target passes 0.8 * pxUnit (96 px for pxUnit 120). The
            // header itself moves only 20% of dy.
            if (targetMargin > pxUnit * 0.8) {
                addDownFlag(FLAG_UP_RELEASE);
                topHeader.setState(DragHeaderView.ACTIVE);
            }
            topHeader.setViewMargin((int) (curMargin + dy * 0.2));

        }
        MethodBeat.o(88900);
    }

    public boolean isIdle() {
        return stateFlags == FLAG_IDLE;
    }

    public void setbottomFlags(float dy) {
        MethodBeat.i(88901);
        // The flag is set before moveHeader, so the very first upward move already moves the
        // bottom header.
        if (dy < 0 && stateFlags == FLAG_IDLE) {
            addUpFlag(FLAG_DOWN_DONATE);
        }
        if (stateFlags != FLAG_IDLE) {
            moveHeader(dy, bottomHeader);
        }
        MethodBeat.o(88901);
    }

    public void onActionUp(MotionEvent event) {
        MethodBeat.i(88902);
        // A first-stage pull only springs back. A second-stage pull fires the listener for its
        // side, then springs back.
        if ((stateFlags & upFlags) != FLAG_IDLE) {
            logDebug(" 拉的不够多 ");
            resetHeaders();
        } else if ((stateFlags & downFlags) != FLAG_IDLE) {
            logDebug(" 触发监听器回调 ");
            // 第二个阶段到达.
            if (flipListener != null) {
                // 如果触发了, 阻止这个事件往下传递,
                if (isTopActive()) {
                    flipListener.onTopRelease();

                } else if (isBottomActive()) {
                    flipListener.onBottomRelease();
                }
            }
            // Turning the event into a cancel makes the RecyclerView handle no release, so it
            // starts no fling.
            event.setAction(MotionEvent.ACTION_CANCEL);
            resetHeaders();
        } else {
            resetFlags();
        }
        MethodBeat.o(88902);
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        MethodBeat.i(88903);
        this.adapter = adapter;
        if (listView != null) {
            listView.setAdapter(adapter);
        }
        MethodBeat.o(88903);
    }

    public void setFlipListener(PageFlipListener flipListener) {
        this.flipListener = flipListener;
    }

    public interface PageFlipListener {
        void onScrolled(int dy);

        void onTopRelease();

        void onBottomRelease();
    }
}
