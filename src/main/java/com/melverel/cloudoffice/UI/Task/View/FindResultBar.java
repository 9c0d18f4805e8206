package com.melverel.cloudoffice.UI.Task.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Vertical strip that draws one marker per find result and reports taps and drags as relative
 * moves through OnPositionChangeListener.
 */
public class FindResultBar extends View {

    private final int animationDuration = 200;
    private Animator slideAnimator;
    private Paint fillPaint, strokePaint;

    private int barFillColor, barStrokeColor;
    private int itemFillColor, itemStrokeColor;
    private int activeItemFillColor, activeItemStrokeColor;
    /**
     * Rebuilt in full by updateSegments; list order matches segment position, which the touch code
     * relies on when it steps to index plus or minus one.
     */
    List<Segment> segments = new ArrayList<>();
    /**
     * Keyed by the caller's cacheKey; only ever filled with an empty map, so a cached entry never
     * yet holds heights.
     */
    Map<String, Map<Integer, Float>> cache = new HashMap<>();

    Context context;
    private int barWidth,barHeight;
    /**
     * Index of the current segment, -1 before any segment is active. Tap and drag moves are
     * measured from it.
     */
    int  selectedPosition = -1;

    public FindResultBar(Context context) {
        this(context, null);
    }

    public FindResultBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindResultBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(83751);
        initialize(context);
        MethodBeat.o(83751);
    }

    private void initialize(Context context) {
        MethodBeat.i(83752);
        this.context = context;
        initColors(context);
        initPaints();
        initAnimator();
        // Preferred bar width in pixels; onMeasure may shrink it to the offered width and never
        // grows it back.
        barWidth = context.getResources().getDimensionPixelSize(R.dimen.ge);
        MethodBeat.o(83752);
    }

    private void initColors(Context context) {
        MethodBeat.i(83753);
        barFillColor = ContextCompat.getColor(context, R.color.mp);
        barStrokeColor = ContextCompat.getColor(context, R.color.mo);
        itemFillColor = ContextCompat.getColor(context, R.color.mr);
        itemStrokeColor = ContextCompat.getColor(context, R.color.mq);
        activeItemFillColor = ContextCompat.getColor(context, R.color.mn);
        activeItemStrokeColor = ContextCompat.getColor(context, R.color.mm);
        MethodBeat.o(83753);
    }

    private void initPaints() {
        MethodBeat.i(83754);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1f);
        MethodBeat.o(83754);
    }

    private void initAnimator() {
        MethodBeat.i(83755);
        // Target value 0 slides the view back to its resting horizontal position; the listener
        // below adds nothing to the default end handling.
        slideAnimator = ObjectAnimator.ofFloat(this, TRANSLATION_X, 0);
        slideAnimator.setDuration(animationDuration);
        slideAnimator.setInterpolator(new LinearInterpolator());

        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MethodBeat.i(83586);
                super.onAnimationEnd(animation);
                MethodBeat.o(83586);
            }
        });
        MethodBeat.o(83755);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(83756);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        barHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // Under AT_MOST the preferred width is used; under EXACTLY or UNSPECIFIED the offered size
        // is taken, then capped at barWidth.
        width = (widthMode == MeasureSpec.AT_MOST)?  barWidth : width;
        barWidth = (width > barWidth ? barWidth : width);
        // Height is taken as given, so under UNSPECIFIED it can be 0 and every segment then lays
        // out at the top.
        setMeasuredDimension(barWidth,barHeight);
        MethodBeat.o(83756);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodBeat.i(83757);
        super.onSizeChanged(w, h, oldw, oldh);
        MethodBeat.o(83757);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(83758);
        super.onDraw(canvas);
        int leftMargin = getLeftMargin();

        fillPaint.setColor(barFillColor);
        strokePaint.setColor(barStrokeColor);
        // The bar is drawn at the right edge in LTR and at x 0 in RTL, with a one-pixel line on
        // its leading edge.
        canvas.drawRect(leftMargin, 0, leftMargin + barWidth, getHeight(), fillPaint);
        canvas.drawLine(leftMargin + 0.5f, 0, leftMargin + 0.5f, getHeight(), strokePaint);

        drawSegments(canvas);
        MethodBeat.o(83758);
    }

    private void drawSegments(Canvas canvas) {
        MethodBeat.i(83759);
        if (!hasSegments()) {
            MethodBeat.o(83759);
            return;
        }

        for (Segment segment : segments) {
            // Active markers get their own colours and 3 px corners against 2 px for the rest;
            // layout also makes them taller.
            if (segment.active) {
                fillPaint.setColor(activeItemFillColor);
                strokePaint.setColor(activeItemStrokeColor);
                canvas.drawRoundRect(segment.computeRect(), 3, 3, fillPaint);

                canvas.drawRoundRect(segment.computeRect(), 3, 3, strokePaint);
            } else {
                fillPaint.setColor(itemFillColor);
                strokePaint.setColor(itemStrokeColor);
                canvas.drawRoundRect(segment.computeRect(), 2, 2, fillPaint);

                canvas.drawRoundRect(segment.computeRect(), 2, 2, strokePaint);
            }
        }
        MethodBeat.o(83759);
    }

    /**
     * segmentsHash and totalSegmentsHash must hold every key from 0 to segmentsHash.size() - 1; a
     * missing key unboxes null and throws. Entries are read by index, so keys must be contiguous.
     */
    public void updateSegments(Map<Integer, Boolean> segmentsHash, Map<Integer, Float> totalSegmentsHash, int totalSegments,String cacheKey, boolean isCache) {
        MethodBeat.i(83760);
        this.segments.clear();
        HashMap<Integer, Float> percentageHeights = new HashMap<>();
        // We check if we already have calculated these heights


        boolean doesCacheExist = cache.get(cacheKey) != null && cache.get(cacheKey).size() == totalSegmentsHash.size() && isCache;


        for (int i = 0; i < segmentsHash.size(); i++) {
            if (segmentsHash.get(i)) {
                // When several entries are true the last one wins as the selected position.
                selectedPosition = i;
            }
            Segment segment = new Segment(i, segmentsHash.get(i));
            segment.setValueAndLayout(totalSegmentsHash.get(i), totalSegments);
            this.segments.add(segment);
        }

        if (!doesCacheExist) {
            cache.put(cacheKey, percentageHeights);
        }

        // Redraw is skipped when the new list is empty, so old markers stay on screen until
        // something else invalidates; clearSegments does force it.
        Log.e("LB"," invalidate 111111");
        if (hasSegments()) {
            Log.e("LB"," invalidate ");
            invalidate();
        }
        MethodBeat.o(83760);
    }

    public void clearSegments() {
        MethodBeat.i(83761);
        this.segments.clear();
        invalidate();
        MethodBeat.o(83761);
    }

    private boolean hasSegments() {
        MethodBeat.i(83762);
        boolean hasSegments = segments != null && segments.size() > 0;
        MethodBeat.o(83762);
        return hasSegments;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(83763);
        final float eventY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("aaaa", " ACTION_DOWN ");
                Log.e("LB", " eventY " + eventY);
                final int newPosition = findPosition(eventY);
                // A tap jumps to the nearest marker and reports the distance as a count of steps
                // plus a direction, true meaning downward. The selection only moves when a
                // listener is set.
                if (newPosition != -1 && newPosition != selectedPosition && listener != null) {
                    Log.e("LB", " newPosition " + newPosition);
                    Log.e("LB", " curPositon " + selectedPosition);
                    listener.onPositionChanged(Math.abs(newPosition - selectedPosition), newPosition - selectedPosition > 0);
                    selectedPosition = newPosition;
                }

                MethodBeat.o(83763);
                return true;
            case MotionEvent.ACTION_MOVE:
                Log.e("aaaa", " ACTION_MOVE ");
                // Nothing to compare against without a current segment
                if (selectedPosition < 0 || selectedPosition >= segments.size()) {
                    MethodBeat.o(83763);
                    return true;
                }
                final int newP1;
                // A drag moves at most one step per event, toward the neighbour on the side the
                // finger is on.
                if (eventY > segments.get(selectedPosition).centerY()) {

                    if (selectedPosition < segments.size() - 1) {
                        float distance1 = eventY - segments.get(selectedPosition).centerY();
                        float distance2 = segments.get(selectedPosition + 1).centerY() - eventY;
                        // The step is taken once the finger is within 0.2 barWidth of being nearer
                        // the neighbour. Example: barWidth 20 gives a 4 px margin, so with 10 px
                        // to the current centre and 13 px to the next, 3 is not over 4 and the
                        // selection moves.
                        newP1 = distance2 - distance1 > barWidth * 0.2f ? selectedPosition : selectedPosition + 1;

                        Log.e("111111", " distance2 " + distance2);
                        Log.e("111111", " distance1 " + distance1);
                        Log.e("111111", " newPosition " + newP1);
                        Log.e("1111111", " curPositon " + selectedPosition);
                    } else {
                        // -1 means no change; the last segment has no neighbour below it.
                        newP1 = -1;
                    }

                } else {
                    if (selectedPosition != 0 && selectedPosition != -1) {
                        float distance1 = eventY - segments.get(selectedPosition).centerY();
                        float distance2 = segments.get(selectedPosition - 1).centerY() - eventY;
                        newP1 = distance2 - distance1 > barWidth * 0.2f ? selectedPosition - 1 : selectedPosition;
                        Log.e("22222222", " newPosition " + newP1);
                        Log.e("22222222", " curPositon " + selectedPosition);
                        Log.e("22222222", " distance2 " + distance2);
                        Log.e("22222222", " distance1 " + distance1);
                    } else {
                        newP1 = -1;
                    }
                }


                if (newP1 != -1 && newP1 != selectedPosition && listener != null) {
                    listener.onPositionChanged(Math.abs(newP1 - selectedPosition), newP1 - selectedPosition > 0);
                    selectedPosition = newP1;
                }

                MethodBeat.o(83763);
                return true;
        }
        boolean handled = super.onTouchEvent(event);
        MethodBeat.o(83763);
        return handled;
    }


    private int findPosition(float eventY) {
        MethodBeat.i(83764);
        if (!hasSegments()) {
            MethodBeat.o(83764);
            return -1;
        }

        float smallest = Float.MAX_VALUE;
        int position = -1;

        for (Segment segment : segments) {
            // Strict comparison keeps the first of two equally close segments.
            if (smallest > Math.abs(segment.centerY() - eventY)) {
                smallest = Math.abs(segment.centerY() - eventY);
                position = segment.position;
            }
        }

        MethodBeat.o(83764);
        return position;
    }

   private int getLeftMargin() {
        MethodBeat.i(83765);
        int leftMargin = 0;

        // RTL layout direction exists only above API 17; older devices always take the LTR branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            leftMargin = 0;
        } else {
            leftMargin = getWidth() - barWidth;
        }
        MethodBeat.o(83765);
        return leftMargin;
    }


    private class Segment {
        boolean active;
        int position;
        float height, top, bottom, scale;
        public float value;

        public Segment(int position, boolean active) {
            MethodBeat.i(83785);
            // top and bottom are still 0 here, so height is always 0 and layout never updates it.
            this.height = bottom - top;
            this.position = position;
            this.active = active;
            MethodBeat.o(83785);
        }

        RectF computeRect() {
            MethodBeat.i(83786);
            int leftMargin = getLeftMargin();

            RectF rect = new RectF(leftMargin, top, leftMargin + barWidth, bottom);
            // Inset keeps markers 2 px inside each side of the bar and 0.5 px off the ends, so the
            // stroke stays within the bar.
            rect.inset(2, 0.5f);
            rect.offset(0.5f, 0);
            MethodBeat.o(83786);
            return rect;
        }

        float centerY() {
            return (float) ((top + bottom) * 0.5);
        }

        void layout(float value, int segments) {
            MethodBeat.i(83787);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float heightValue = 0;

            if (segments > 0) {

                if (segments<=5){
                    // The centre is barHeight / value times a factor that rises with the segment
                    // count, 0.5 up to 5, 0.7 up to 10, else 0.9. Example: barHeight 1000, value
                    // 4, 8 segments gives 1000 / 4 * 0.7 = 175 px. A value of 0 gives an infinite
                    // position.
                    heightValue = (barHeight / value) * 0.5f;
                }else if (segments<=10){
                    heightValue = (barHeight / value) * 0.7f;
                }else {
                    heightValue = (barHeight / value) * 0.9f;
                }

            }
            Log.e("LB"," getHeight() "+barHeight);
            Log.e("LB"," allHeight() "+heightValue);

            // Markers span plus or minus 3 dp when active and 1 dp otherwise around the centre.
            // scale is never set, so the factor is always 1.
            this.top = (heightValue - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, active ? 3 : 1, displayMetrics)) * (this.scale == 0 ? 1 : this.scale);
            this.bottom = (heightValue + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, active ? 3 : 1, displayMetrics)) * (this.scale == 0 ? 1 : this.scale);

            Log.e("LB"," top "+this.top);
            MethodBeat.o(83787);
        }

        void setValueAndLayout(float value, int segments) {
            MethodBeat.i(83788);
            this.value = value;
            layout(value, segments);
            MethodBeat.o(83788);
        }
    }

    public interface OnPositionChangeListener {
        /**
         * i is how many positions the selection moved; direction is true toward higher indices.
         */
        void onPositionChanged(int i, boolean direction);
    }

    public void setFindResultListener(OnPositionChangeListener listener){
        this.listener=listener;
    }

    OnPositionChangeListener listener;
}
