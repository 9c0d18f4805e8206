package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;

/**
 * Vertical layout holding a content TextView and a toggle TextView; collapses long text to a fixed
 * line count and animates the height when the toggle is clicked.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final String TAG;

    static {
        MethodBeat.i(51388);
        TAG = ExpandableTextView.class.getSimpleName();
        MethodBeat.o(51388);
    }

    private int maxCollapsedLines;

    private int animationDuration;
    private boolean animating;

    private boolean needRemeasure;

    /**
     * Defaults to true, and bindText reads a missing position as true, so an unseen row starts in
     * the state onMeasure truncates to 8 lines.
     */
    private boolean expanded = true;

    private int collapsedHeight;

    private int position;
    private SparseBooleanArray expandStates;

    private int extraHeight;
    private int fullHeight;

    protected TextView contentText;
    protected TextView toggleText;

    private OnExpandStateChangeListener expandStateListener;
    private TweentyListener tweentyListener;

    @Override
    public void setOrientation(int orientation) {
        MethodBeat.i(51377);
        // Height animation and the extraHeight calculation assume children stacked vertically, so
        // horizontal is rejected.
        if (LinearLayout.HORIZONTAL == orientation) {
            IllegalArgumentException localIllegalArgumentException = new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
            MethodBeat.o(51377);
            throw localIllegalArgumentException;
        } else {
            super.setOrientation(orientation);
            MethodBeat.o(51377);
        }
    }

    public ExpandableTextView(Context paramContext) {
        this(paramContext, null);
    }

    public ExpandableTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        MethodBeat.i(51375);
        initAttributes(paramAttributeSet);
        MethodBeat.o(51375);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        MethodBeat.i(51376);
        initAttributes(paramAttributeSet);
        MethodBeat.o(51376);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(51378);
        // A hidden toggle means onMeasure found the text short enough, so there is nothing to
        // animate.
        if (toggleText.getVisibility() != View.VISIBLE) {
            // toggleButton gone means no need to expand & collapse as always display full content.
            MethodBeat.o(51378);
            return;
        }

        expanded = !expanded;
        String spread = getContext().getString(R.string.aqb);
        String pupAway = getContext().getString(R.string.aqa);
        toggleText.setText(expanded ? spread : pupAway);

        if (expandStates != null) {
            // Stored per list position so a recycled row restores its own state in bindText.
            expandStates.put(position, expanded);
        }

        // While true, onInterceptTouchEvent swallows touches so children cannot start a second
        // toggle mid-animation.
        animating = true;

        ExpandableTextView.ExpandAnimation expandAnimation;
        if (expanded) {
            // The field is already flipped here, so true animates back down to the measured
            // collapsed height.
            expandAnimation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Grows the view by the text hidden so far: for example a 200 px view whose text shows
            // 150 of 400 px ends at 450 px.
            expandAnimation = new ExpandAnimation(this, getHeight(), getHeight() + fullHeight - contentText.getHeight());
        }

        expandAnimation.setFillAfter(true);

        expandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MethodBeat.i(51409);
                clearAnimation();
                animating = false;
                if (expandStateListener != null) {
                    // The flag is negated before reporting, so listeners receive the opposite of
                    // the field's current value.
                    expandStateListener.onExpandStateChanged(contentText, !expanded);
                }

                MethodBeat.o(51409);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }
        });

        clearAnimation();
        startAnimation(expandAnimation);
        MethodBeat.o(51378);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return animating;
    }

    @Override
    protected void onFinishInflate() {
        MethodBeat.i(51379);
        super.onFinishInflate();
        initViews();
        MethodBeat.o(51379);
    }

    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        MethodBeat.i(51380);
        // Full measurement is only redone after setText; other passes keep the height the
        // animation set.
        if (!this.needRemeasure || getVisibility() == GONE) {
            super.onMeasure(paramInt1, paramInt2);
            MethodBeat.o(51380);
            return;
        }

        this.needRemeasure = false;

        // Toggle hidden and line limit lifted so this first pass measures the whole text and its
        // real line count.
        this.toggleText.setVisibility(GONE);
        this.contentText.setMaxLines(Integer.MAX_VALUE);

        super.onMeasure(paramInt1, paramInt2);

        // On the details screen the full text is always shown and the toggle stays hidden.
        if (getContext() instanceof DynamicDetailsActivity) {
            MethodBeat.o(51380);
            return;
        }

        if (this.contentText.getLineCount() <= this.maxCollapsedLines) {
            MethodBeat.o(51380);
            return;
        }
        // Taken while the line limit is lifted; afterwards the TextView's layout would reflect the
        // truncated text.
        this.fullHeight = computeTextHeight(this.contentText);
        if (expanded) {
            if (contentText.getLineCount() > maxCollapsedLines) {
                // The truncation uses 8 lines literally, not maxCollapsedLines, which only sets
                // the threshold for showing the toggle.
                contentText.setMaxLines(8);
            } else {
                contentText.setMaxLines(maxCollapsedLines);
            }
        }
        this.toggleText.setVisibility(VISIBLE);
        super.onMeasure(paramInt1, paramInt2);
        if (this.expanded) {
            // Deferred until after layout because getHeight values are not valid during the first
            // measure.
            this.contentText.post(() -> {
                // make sure the contentText has been layout when first time measured.
                computeExtraHeight();
            });
            this.collapsedHeight = getMeasuredHeight();
        } else {
            // Measured once truncated so a later collapse targets this row's own heights.
            this.contentText.setMaxLines(8);
            super.onMeasure(paramInt1, paramInt2);
            this.collapsedHeight = getMeasuredHeight();
            this.extraHeight = getMeasuredHeight() - this.contentText.getMeasuredHeight();
            this.contentText.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(paramInt1, paramInt2);
        }
        MethodBeat.o(51380);
    }

    private void computeExtraHeight() {
        MethodBeat.i(51387);
        //calculate the value of padding together with sub view height before TextView ellipsized to.
        extraHeight = getHeight() - contentText.getHeight();
        MethodBeat.o(51387);
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.expandStateListener = listener;
    }

    public void setText(@Nullable CharSequence text) {
        MethodBeat.i(51381);
        this.needRemeasure = true;
        this.contentText.setText(text);
        // Empty or null text hides the whole view; initAttributes also starts it hidden until text
        // arrives.
        this.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        MethodBeat.o(51381);
    }

    public void bindText(@Nullable CharSequence paramCharSequence, @NonNull SparseBooleanArray paramSparseBooleanArray, int paramInt) {
        MethodBeat.i(51382);
        expandStates = paramSparseBooleanArray;
        position = paramInt;
        // Positions never toggled default to the same true value the field starts with.
        boolean mExpanded = paramSparseBooleanArray.get(paramInt, true);
        clearAnimation();
        this.expanded = mExpanded;
        String spread = getContext().getString(R.string.aqb);
        String pupAway = getContext().getString(R.string.aqa);
        toggleText.setText(expanded ? spread : pupAway);
        setText(paramCharSequence);
        // Resets any fixed height left by an earlier animation on this recycled view so it
        // measures its new text.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
        MethodBeat.o(51382);
    }

    @Nullable
    public CharSequence getText() {
        MethodBeat.i(51383);
        if (contentText == null) {
            MethodBeat.o(51383);
            return "";
        }
        CharSequence token = contentText.getText();
        MethodBeat.o(51383);
        return token;
    }

    private void initAttributes(AttributeSet paramAttributeSet) {
        MethodBeat.i(51384);
        TypedArray mTypedArray = getContext().obtainStyledAttributes(paramAttributeSet, AttrGroups.StyleableAttrs.ExpandableTextView);
        // Defaults: collapse threshold 8 lines, animation 300 ms.
        this.maxCollapsedLines = mTypedArray.getInt(6, 8);
        this.animationDuration = mTypedArray.getInt(1, 300);
        mTypedArray.recycle();
        setOrientation(LinearLayout.VERTICAL);
        setVisibility(View.GONE);
        MethodBeat.o(51384);
    }

    private void initViews() {
        MethodBeat.i(51385);
        this.contentText = findViewById(R.id.tv_content);
        this.toggleText = findViewById(R.id.tv_friend_circle_all_text);
        String spread = getContext().getString(R.string.aqb);
        String pupAway = getContext().getString(R.string.aqa);
        toggleText.setText(expanded ? spread : pupAway);
        toggleText.setOnClickListener(this);
        // A tap on the text itself goes to the listener (the list opens the feed's details).
        contentText.setOnClickListener(v -> {
            if (tweentyListener != null) {
                tweentyListener.onTextClick(contentText);
            }
        });
        MethodBeat.o(51385);
    }

    private static int computeTextHeight(@NonNull TextView view) {
        MethodBeat.i(51386);
        int verticalPadding = view.getCompoundPaddingTop() + view.getCompoundPaddingBottom();
        // Top of the line after the last one equals the laid-out text height; needs getLayout to
        // be non-null, that is after a measure.
        int textHeight = view.getLayout().getLineTop(view.getLineCount());
        int mViewHeight = textHeight + verticalPadding;
        MethodBeat.o(51386);
        return mViewHeight;
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean expanded);
    }

    public interface TweentyListener {
        void onTextClick(TextView v);
    }


    public void setmTweentyListener(TweentyListener mTweentyListener) {
        this.tweentyListener = mTweentyListener;
    }

    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View target;

        public ExpandAnimation(View paramView, int paramInt1, int paramInt2) {
            MethodBeat.i(51363);
            this.target = paramView;
            this.startHeight = paramInt1;
            this.endHeight = paramInt2;
            setDuration(animationDuration);
            MethodBeat.o(51363);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation paramTransformation) {
            MethodBeat.i(51364);
            int currentHeight = (int) (interpolatedTime * (endHeight - startHeight) + startHeight);
            // Text max height follows the container minus padding and sibling height, so the text
            // is clipped in step with the animation.
            contentText.setMaxHeight(currentHeight - extraHeight);
            target.getLayoutParams().height = currentHeight;
            target.requestLayout();
            MethodBeat.o(51364);
        }

        @Override
        public void initialize(int width, int height, int parentWidth,
                               int parentHeight) {
            MethodBeat.i(51365);
            super.initialize(width, height, parentWidth, parentHeight);
            MethodBeat.o(51365);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
