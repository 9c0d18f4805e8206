package com.melverel.cloudoffice.UI.Task.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;

import com.github.clans.fab.FloatingActionMenu;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Menu that slides off the bottom while the attached list scrolls down and returns when it scrolls
 * up.
 */
public class FloatingActionButtonMenu extends FloatingActionMenu
{
    private final ScrollHandler scrollHandler;
    private final Interpolator interpolator;
    private int scrollY;
    private boolean visible;
    private AbsListView listView;
    /**
     * Each instance owns a single-thread executor that is never shut down.
     */
    ExecutorService executor;

    public FloatingActionButtonMenu(Context context) {
        super(context);
        MethodBeat.i(83954);
        this.scrollHandler = new ScrollHandler();
        this.interpolator = new AccelerateDecelerateInterpolator();
        executor = Executors.newSingleThreadExecutor();
        this.initState();
        MethodBeat.o(83954);
    }

    public FloatingActionButtonMenu(Context context, AttributeSet attrs) {

        super(context, attrs);
        MethodBeat.i(83955);
        this.scrollHandler = new ScrollHandler();
        this.interpolator = new AccelerateDecelerateInterpolator();
        executor = Executors.newSingleThreadExecutor();
        this.initState();
        MethodBeat.o(83955);
    }

    public FloatingActionButtonMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(83956);
        this.scrollHandler = new ScrollHandler();
        this.interpolator = new AccelerateDecelerateInterpolator();
        executor = Executors.newSingleThreadExecutor();
        this.initState();
        MethodBeat.o(83956);
    }

    private void initState() {
        MethodBeat.i(83957);
        // Visibility starts as the inverse of isMenuHidden(), so show and hide are not ignored
        // at start.
        this.visible = !isMenuHidden();
        MethodBeat.o(83957);
    }



    public void checkScrollAsync() {
        MethodBeat.i(83958);
        // The scroll offset is read on a worker thread and applied on the UI thread through post,
        // so scrollY and the animation only change on the UI thread.
        FloatingActionButtonMenu.this.executor.submit(() -> postScrollCheck());
        MethodBeat.o(83958);
    }

    private void postScrollCheck() {
        MethodBeat.i(83966);
        final int listViewScrollY = getListViewScrollY();

        post(() -> handleScroll(listViewScrollY));
        MethodBeat.o(83966);
    }

    private void handleScroll(int newScrollY) {
        MethodBeat.i(83967);
        // Any change counts: one pixel down hides and one pixel up shows.
        if (newScrollY == scrollY) {
            MethodBeat.o(83967);
            return;
        }
        else if (newScrollY > scrollY) {
            hide();
        }
        else if (newScrollY < scrollY) {
            show();
        }

        scrollY = newScrollY;
        MethodBeat.o(83967);
    }

    public void show()
    {
        MethodBeat.i(83959);
        if (!this.visible) {
            this.visible = true;
            this.scrollHandler.setTargetTranslation(0);
        }
        MethodBeat.o(83959);
    }

    public void hide() {
        MethodBeat.i(83960);
        if (this.visible) {
            this.visible = false;
            // Moving down by its own height plus bottom margin takes the menu fully off-screen.
            this.scrollHandler.setTargetTranslation(getMeasuredHeight() + getMarginBottom());
        }
        MethodBeat.o(83960);
    }

    private int getListViewScrollY() {
        MethodBeat.i(83961);
        int scroll = 0;
        // listView must have been set before a scroll check, or this line throws a
        // NullPointerException. An empty list reports 0.
        View c = this.listView.getChildAt(0);
        if (c != null) {
            int firstVisiblePosition = this.listView.getFirstVisiblePosition();
            int top = c.getTop();
            int itemHeight = c.getHeight();
            // Assumes every row has the first visible row's height. Example: first position 3, row
            // height 100, top -20 gives 320.
            scroll = firstVisiblePosition * itemHeight - top;
        }
        MethodBeat.o(83961);
        return scroll;
    }

    private int getMarginBottom() {
        MethodBeat.i(83962);
        int marginBottom = 0;
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        MethodBeat.o(83962);
        return marginBottom;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        MethodBeat.i(83963);
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // Only the last scroll offset is saved, so the first check after restore compares against
        // it instead of 0.
        ss.mScrollY = this.scrollY;

        MethodBeat.o(83963);
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        MethodBeat.i(83964);
        if (state instanceof SavedState) {
            SavedState ss = (SavedState)state;

            this.scrollY = ss.mScrollY;

            super.onRestoreInstanceState(ss.getSuperState());
        } else {
            super.onRestoreInstanceState(state);
        }
        MethodBeat.o(83964);
    }


    public static class SavedState extends View.BaseSavedState {
        private int mScrollY;

        public static final Parcelable.Creator<SavedState> CREATOR;

        static {
            MethodBeat.i(83534);
            CREATOR = new Parcelable.Creator<SavedState>() {
                public SavedState createFromParcel(Parcel in) {
                    MethodBeat.i(83619);
                    SavedState state = new SavedState(in);
                    MethodBeat.o(83619);
                    return state;
                }

                public SavedState[] newArray(int size) {
                    return new SavedState[size];
                }
            };
            MethodBeat.o(83534);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            MethodBeat.i(83532);
            mScrollY = in.readInt();
            MethodBeat.o(83532);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            MethodBeat.i(83533);
            super.writeToParcel(out, flags);
            out.writeInt(mScrollY);
            MethodBeat.o(83533);
        }
    }

    @SuppressLint("HandlerLeak")
    private class ScrollHandler extends Handler {
        private int targetY;

        public void setTargetTranslation(int targetY)
        {
            MethodBeat.i(83548);
            // Repeat requests for the same target do nothing. A pending message is dropped so only
            // the latest target animates.
            if (this.targetY != targetY) {
                this.targetY = targetY;
                removeMessages(0);
                sendEmptyMessage(0);
            }
            MethodBeat.o(83548);
        }

        @Override
        public void handleMessage(Message msg)
        {
            MethodBeat.i(83549);
            FloatingActionButtonMenu.this.animate().cancel();
            // Cancelling first lets a reversed request start from the current translation instead
            // of finishing the old one.
            FloatingActionButtonMenu.this.animate().setInterpolator(FloatingActionButtonMenu.this.interpolator).setDuration(100L).translationY(this.targetY);
            MethodBeat.o(83549);
        }
    }

    public void applyThemeColors() {
        MethodBeat.i(83965);
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.mr, typedValue, true);
        setMenuButtonColorNormal(getResources().getColor(typedValue.resourceId));
        // The resolved ms colour serves for the pressed state (the menu button's shadow colour has
        // no setter in the library; it comes from the layout's menu_shadowColor).
        getContext().getTheme().resolveAttribute(R.attr.ms, typedValue, true);
        setMenuButtonColorPressed(getResources().getColor(typedValue.resourceId));
        MethodBeat.o(83965);
    }

    /** Called when the menu button is clicked, before the menu opens or closes. */
    public interface OnMenuClickListener {
        void onMenuClick(View menu);
    }

    /** Told whether the menu's background (its open state) is now shown. */
    public interface OnBackgroundToggleListener {
        void onBackgroundToggle(boolean show);
    }

    public void setOnMenuClickListener(final OnMenuClickListener listener) {
        setOnMenuButtonClickListener(v -> {
            listener.onMenuClick(v);
            toggle(isAnimated());
        });
    }

    public void setOnBackgroundToggleListener(final OnBackgroundToggleListener listener) {
        setOnMenuToggleListener(opened -> listener.onBackgroundToggle(opened));
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void close() {
        close(isAnimated());
    }

}
