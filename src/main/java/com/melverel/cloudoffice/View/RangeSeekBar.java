package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.density.DensityUtil;

/**
 * Two-thumb range bar. startOffset and endOffset are stored relative to minValue, and public
 * values are offset + minValue, rounded.
 */
public class RangeSeekBar extends View {
    private float minValue = 0;
    private float maxValue = 0;
    private float startOffset = 0;
    private float endOffset = 0;
    private int trackColor = 0;
    private int selectedColor = 0;
    private int thumbResId = 0;
    private float trackHeight = 0;
    private float thumbWidth = 0;
    private float thumbHeight = 0;
    private float leftThumbLeft = 0;
    private float rightThumbLeft = 0;
    private float leftThumbRight = 0;
    private float rightThumbRight = 0;
    private float thumbTop = 0;
    private float thumbBottom = 0;
    private float trackLeft = 0;
    private float trackRight = 0;
    private float trackTop = 0;
    private float trackBottom = 0;
    private float selectedLeft = 0;
    private float selectedRight = 0;
    private float trackWidth = 0;
    private BitmapDrawable thumbDrawable;
    private Paint paint;
    private RangeChangeListener rangeListener;
    private int pressedThumb = -1;

    public RangeSeekBar(Context context) {
        super(context);
        MethodBeat.i(92723);
        initAttributes(context, null);
        MethodBeat.o(92723);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(92724);
        initAttributes(context, attrs);
        MethodBeat.o(92724);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(92725);
        initAttributes(context, attrs);
        MethodBeat.o(92725);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        MethodBeat.i(92726);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.RangeSeekBar);
            minValue = typedArray.getFloat(5, 0);
            maxValue = typedArray.getFloat(4, 100);
            // Offsets relative to minValue. With the defaults min 0, max 100, start 10, end 30,
            // the offsets are 10 and 30.
            startOffset = typedArray.getFloat(9, 10) - minValue;
            endOffset = typedArray.getFloat(3, 30) - minValue;
            trackColor = typedArray.getInt(7, R.color.h1);
            thumbResId = typedArray.getResourceId(0, R.mipmap.rj);
            selectedColor = typedArray.getInt(6, R.color.q2);
            trackHeight = typedArray.getDimension(8,
                    DensityUtil.dp2px(context, 5));
            thumbWidth = typedArray.getDimension(2,
                    DensityUtil.dp2px(context, 5));
            thumbHeight = typedArray.getDimension(1,
                    DensityUtil.dp2px(context, 20));
            typedArray.recycle();
        } else {
            minValue = 0;
            maxValue = 100;
            startOffset = 10;
            endOffset = 30;
            trackColor = context.getResources().getColor(R.color.h1);
            thumbResId = R.mipmap.rj;
            selectedColor = context.getResources().getColor(R.color.q2);
            trackHeight = DensityUtil.dp2px(context, 5);
            thumbWidth = DensityUtil.dp2px(context, 5);
            thumbHeight = DensityUtil.dp2px(context, 20);
        }
        // The theme primary colour always replaces selectedColor from attributes or defaults.
        selectedColor = ThemeDrawableUtils.themePrimaryColor(context);
        // The thumb resource must be a BitmapDrawable or the cast throws. Its intrinsic size
        // replaces any thumb size read above.
        thumbDrawable = ((BitmapDrawable) context.getResources().getDrawable(thumbResId));
        thumbWidth = thumbDrawable.getIntrinsicWidth();
        thumbHeight = thumbDrawable.getIntrinsicHeight();
        paint = new Paint();
        MethodBeat.o(92726);
    }

    /**
     * Requires maxValue != minValue, because it divides by that range. Example: width 400, no
     * padding, range 0-100, offsets 10/30 give selectedLeft 40 and selectedRight 120. Each
     * thumb is centred on these.
     */
    private void updateLayout(){
        MethodBeat.i(92727);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        trackLeft = paddingLeft;
        trackRight = width - paddingRight;
        trackTop = height / 2 - trackHeight/2;
        trackBottom = trackTop + trackHeight;
        trackWidth = trackRight - trackLeft;
        selectedLeft = startOffset / (maxValue - minValue) * trackWidth + paddingLeft;
        selectedRight = endOffset / (maxValue - minValue) * trackWidth + paddingLeft;
        leftThumbLeft = selectedLeft - thumbWidth/2;
        leftThumbRight = leftThumbLeft + thumbWidth;
        rightThumbLeft = selectedRight - thumbWidth/2;
        rightThumbRight = rightThumbLeft + thumbWidth;
        thumbTop = height / 2 - thumbHeight/2;
        thumbBottom = thumbTop + thumbHeight;
        MethodBeat.o(92727);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(92728);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Positions are recomputed on every measure. Setters that skip updateLayout show their
        // effect after the next measure.
        updateLayout();
        MethodBeat.o(92728);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        MethodBeat.i(92729);
        super.onLayout(changed, left, top, right, bottom);
        MethodBeat.o(92729);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(92730);
        super.onDraw(canvas);
        paint.setColor(trackColor);
        canvas.drawRect(trackLeft, trackTop, trackRight, trackBottom, paint);
        paint.setColor(selectedColor);
        canvas.drawRect(selectedLeft, trackTop, selectedRight, trackBottom, paint);
        Rect rect = new Rect((int) leftThumbLeft, (int) thumbTop, (int) leftThumbRight, (int) thumbBottom);
        thumbDrawable.setBounds(rect);
        thumbDrawable.draw(canvas);
        rect.set((int) rightThumbLeft, (int) thumbTop, (int) rightThumbRight, (int) thumbBottom);
        thumbDrawable.setBounds(rect);
        thumbDrawable.draw(canvas);
        MethodBeat.o(92730);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(92731);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //禁用父容器的事件拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                float x = event.getX();
                float y = event.getY();
                // Hit area is the thumb grown by 10 px on each side. The left thumb is tested
                // first, so it wins where both overlap.
                if (x > leftThumbLeft - 10 && x < leftThumbRight + 10 && y > thumbTop - 10 && y < thumbBottom + 10) {
                    pressedThumb = 0;
                } else if (x > rightThumbLeft - 10 && x < rightThumbRight + 10 && y > thumbTop - 10 && y < thumbBottom + 10) {
                    pressedThumb = 1;
                } else {
                    pressedThumb = -1;
                }
                MethodBeat.o(92731);
                return true;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                // Moves off the track are ignored, and so are moves that would carry one thumb
                // past the other. The thumb then stays where it was.
                if (x < trackLeft || x > trackRight || (pressedThumb == 0 && x > selectedRight) || (pressedThumb == 1 && x < selectedLeft)) {
                    MethodBeat.o(92731);
                    return true;
                }
                if (pressedThumb == -1) {
                    MethodBeat.o(92731);
                    return true;
                }
                // Maps x back to an offset. Example: x 200, trackLeft 0, width 400, range 100
                // gives 50.
                float value = (x - trackLeft) / trackWidth * (maxValue - minValue);
                if (pressedThumb == 0) {
                    startOffset = value;
                } else if (pressedThumb == 1) {
                    endOffset = value;
                }
                updateLayout();
                invalidate();
                if (rangeListener != null) {
                    // The listener gets absolute rounded values, the same as getStart/getEnd.
                    rangeListener.onRangeChange(Math.round(startOffset + minValue), Math.round(endOffset + minValue));
                }
                MethodBeat.o(92731);
                return true;
            case MotionEvent.ACTION_UP:
                //启用父容器的事件拦截
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        MethodBeat.o(92731);
        // Every event is consumed, so the parent never receives touches that start here.
        return true;
    }

    public int getMinValue() {
        MethodBeat.i(92732);
        int round = Math.round(minValue);
        MethodBeat.o(92732);
        return round;
    }

    /**
     * Does not relayout. Call it before setStart/setEnd, because those turn their value into an
     * offset using the current minValue.
     */
    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        MethodBeat.i(92733);
        int round = Math.round(maxValue);
        MethodBeat.o(92733);
        return round;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public int getStart() {
        MethodBeat.i(92734);
        int round = Math.round(startOffset + minValue);
        MethodBeat.o(92734);
        return round;
    }

    /**
     * Offset uses the current minValue. No relayout here, unlike setEnd.
     */
    public void setStart(float start) {
        this.startOffset = start - minValue;
    }

    public int getEnd() {
        MethodBeat.i(92735);
        int round = Math.round(endOffset + minValue);
        MethodBeat.o(92735);
        return round;
    }

    public void setEnd(float end) {
        MethodBeat.i(92736);
        // Example: minValue 20 and end 50 store an offset of 30.
        this.endOffset = end - minValue;
        updateLayout();
        invalidate();
        MethodBeat.o(92736);
    }

    public void setOnRangeChangeListener(RangeChangeListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    public interface RangeChangeListener {
        void onRangeChange(int start, int end);
    }
}
