package com.melverel.cloudoffice.UI.Attend.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ObservableScrollView;
import com.melverel.cloudoffice.StyleableAttrs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Round attendance button that toggles between a sign-in and a sign-out look
 * and can slide out of view.
 */
public class AttendFloatingActionButton extends AppCompatButton {

    public static final String TAG = "AttendFloatingActionButton";

    private int signInColor;

    private int signOutColor;

    private int signInPressedColor;

    private int signOutPressedColor;

    private String signInText;

    private String signOutText;

    private boolean shadow;

    private int type;


    private ToggleState state = ToggleState.SignIn;

    /**
     * The handler coalesces translation requests and runs the animation on the thread that
     * constructed the button.
     */
    @SuppressLint("HandlerLeak")
    private class TranslationHandler extends Handler {

        private int targetY;

        /**
         * An unchanged target is ignored, and a pending request is replaced, so only the latest
         * target animates.
         */
        public void setTargetY(int targetY) {
            if (this.targetY != targetY) {
                this.targetY = targetY;
                removeMessages(0);
                sendEmptyMessage(0);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Cancelling first stops a running slide, so the new one starts from the current
            // position.
            animate().cancel();
            animate()
                    .setInterpolator(interpolator)
                    .setDuration(100)
                    .translationY(targetY);
        }
    }

    /**
     * t is the new scroll offset. A growing offset calls onScrollUp and a shrinking one calls
     * onScrollDown.
     */
    abstract class ScrollDirectionListener implements ObservableScrollView.OnScrollChangedListener {

        private int lastScrollY;

        private int scrollThreshold;

        @Override
        public void onScrollPositionChanged(ScrollView who, int l, int t, int oldl, int oldt) {
            // lastScrollY is updated on every event, so the threshold applies to each single step,
            // not to the accumulated distance. scrollThreshold stays 0, so any change counts.
            if (Math.abs(t - lastScrollY) > scrollThreshold) {
                if (t > lastScrollY) {
                    onScrollUp();
                } else if (t < lastScrollY) {
                    onScrollDown();
                }
            }
            lastScrollY = t;
        }

        abstract void onScrollUp();

        abstract void onScrollDown();
    }

    /**
     * Carries scrollPosition across state save and restore.
     */
    public static class SavedState extends BaseSavedState {

        private int scrollPosition;

        public SavedState(Parcelable parcel) {
            super(parcel);
        }

        /**
         * Fields must be read in the same order writeToParcel writes them.
         */
        private SavedState(Parcel parcel) {
            super(parcel);
            scrollPosition = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(scrollPosition);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public AttendFloatingActionButton(Context context) {
        this(context, null);
    }

    public AttendFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AttendFloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent constraints are overridden, so the button is always square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Type 0 uses g6, type 2 uses g4 and any other type uses g5.
        int size = type == 0 ? R.dimen.g6 : R.dimen.g5;

        if (type == 2) {
            size = R.dimen.g4;
        }

        int realSize = resolveDimension(size);
        if (shadow) {
            // The shadow margin is added on both sides. This matches the oval inset in
            // createShapeDrawable for types 0 and 2.
            realSize += 2 * resolveDimension(R.dimen.g3);
        }
        setMeasuredDimension(realSize, realSize);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcel = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcel);
        savedState.scrollPosition = scrollPosition;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only our own SavedState is unwrapped, and the parent gets back its own super state.
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            scrollPosition = savedState.scrollPosition;
            super.onRestoreInstanceState(savedState.getSuperState());
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    private final TranslationHandler translationHandler = new TranslationHandler();

    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private boolean visible = true;

    private int scrollPosition;

    private void initAttributes(Context context, AttributeSet attributeSet) {
        // These defaults apply when there is no AttributeSet or an attribute is missing. The texts
        // come only from string resources.
        signInColor = resolveColor(android.R.color.holo_blue_dark);
        signOutColor = resolveColor(android.R.color.holo_blue_dark);
        signInPressedColor = resolveColor(android.R.color.holo_blue_light);
        signOutPressedColor = resolveColor(android.R.color.holo_blue_light);
        signInText = getResources().getString(R.string.cpi);
        signOutText = getResources().getString(R.string.cpk);
        type = 0;
        shadow = true;

        if (attributeSet != null) {
            readAttributes(context, attributeSet);
        }
        // This builds the first background and label, so the button is complete before any
        // setState call.
        updateBackground();
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        // The indices below are positions in StyleableAttrs.AttendFloatingActionButton.
        final TypedArray typedArray = obtainAttributes(context, attributeSet, StyleableAttrs.AttendFloatingActionButton);
        if (typedArray != null) {
            try {
                signInColor = typedArray.getColor(3, resolveColor(android.R.color.holo_blue_dark));
                signInPressedColor = typedArray.getColor(4, resolveColor(android.R.color.holo_blue_light));
                signOutColor = typedArray.getColor(6, resolveColor(android.R.color.holo_blue_dark));
                signOutPressedColor = typedArray.getColor(7, resolveColor(android.R.color.holo_blue_light));
                shadow = typedArray.getBoolean(0, true);
                type = typedArray.getInt(1, 0);

            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                typedArray.recycle();
            }
        }
    }

    private void updateBackground() {
        StateListDrawable drawable = new StateListDrawable();

        if (state == ToggleState.SignIn) {
            // The pressed entry must come before the empty state set, which matches any state,
            // because StateListDrawable uses the first match.
            drawable.addState(new int[]{android.R.attr.state_pressed}, createShapeDrawable(signInPressedColor));
            drawable.addState(new int[]{}, createShapeDrawable(signInColor));
            // The label changes together with the background, so text and colors always show the
            // same state.
            setText(signInText);
        } else if (state == ToggleState.SignOut) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, createShapeDrawable(signOutPressedColor));
            drawable.addState(new int[]{}, createShapeDrawable(signOutColor));
            setText(signOutText);
        }

        setBackgroundCompat(drawable);
    }

    public void setState(ToggleState state) {
        this.state = state;
        updateBackground();
    }

    public ToggleState getCurrentState() {
        return state;
    }

    public enum ToggleState {
        SignIn,
        SignOut;
    }


    private Drawable createShapeDrawable(int color) {
        ShapeDrawable shapeDrawable = null;
        LayerDrawable layerDrawable = null;

        OvalShape ovalShape = new OvalShape();
        shapeDrawable = new ShapeDrawable(ovalShape);
        shapeDrawable.getPaint().setColor(color);

        int padding = 0;

        if (shadow) {
            Drawable backgroundDrawable = getResources().getDrawable(R.drawable.aez);
            layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, shapeDrawable});

            // padding holds a dimension resource id until it is resolved below. Types 0 and 2 use
            // g3, and other types use g1.
            padding = type == 0 ? R.dimen.g3 : R.dimen.g1;
            if (type == 2) {
                padding = R.dimen.g3;
            }

            int p = resolveDimension(padding);
            // Layer 1 is the oval, and insetting it leaves the shadow drawable visible around it.
            layerDrawable.setLayerInset(1, p, p, p, p);

            return layerDrawable;
        } else {
            return shapeDrawable;
        }
    }

    private TypedArray obtainAttributes(Context context, AttributeSet attributeSet, int[] attr) {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
    }

    private int resolveColor(int id) {
        final Resources resources = getResources();
        return resources.getColor(id);
    }

    private int resolveDimension(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    @SuppressLint("NewApi")
    private void setBackgroundCompat(Drawable drawable) {
        // setBackground exists from API 16 on, so older versions fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    private AbsListView listView;

    /**
     * @return The vertical offset of the [listView]
     */
    private int getListViewScrollY() {
        View topChild = listView.getChildAt(0);
        // This assumes every row is as tall as the first visible one. For example, position 3, row
        // height 100 and top -40 give 340.
        return topChild == null ? 0 : (listView.getFirstVisiblePosition() * topChild.getHeight() - topChild.getTop());
    }


    private int getMarginBottom() {
        int marginBottom = 0;
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return marginBottom;
    }

    public void setShadow(boolean shadow) {
        // The background is rebuilt only when the value actually changes.
        if (shadow != this.shadow) {
            this.shadow = shadow;
            updateBackground();
        }
    }

    public void setType(int type) {
        if (type != this.type) {
            this.type = type;
            updateBackground();
        }
    }

    public int getType() {
        return type;
    }

    public void show() {
        if (!visible) {
            visible = true;
            translationHandler.setTargetY(0);
            if (toggleListener != null) {
                toggleListener.onShow();
            }
        }
    }

    /**
     * The visible flag makes repeated calls no-ops. onHide fires before the slide is requested,
     * while onShow fires after.
     */
    public void hide() {
        if (visible) {
            visible = false;
            if (toggleListener != null) {
                toggleListener.onHide();
            }
            // This slides the button down by its full height plus its bottom margin, so a button
            // anchored at the bottom leaves view.
            translationHandler.setTargetY(getMeasuredHeight() + getMarginBottom());
        }
    }

    public void setOnToggleListener(OnToggleListener onToggleListener) {
        this.toggleListener = onToggleListener;
    }

    OnToggleListener toggleListener;

    public interface OnToggleListener {
        void onShow();
        void onHide();
    }

    ExecutorService executor = Executors.newSingleThreadExecutor();

    int counter = 0;

}
