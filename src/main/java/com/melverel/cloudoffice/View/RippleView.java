package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.melverel.cloudoffice.R;

/**
 * A filled circle with a stroke outline. Up to three fading rings expand from it while rippling,
 * for about 500 ms, and then the view hides itself.
 */
public class RippleView extends View {

    private int width;
    private int height;
    private int side;
    private int left, right, top, bottom;
    private int diameter;
    private float ringOffset;
    private int innerWidth;
    /**
     * Ring progress is in percent, 0 to 100. The negative starts delay rings two and three by 11
     * and 22 ticks, which staggers them.
     */
    private int ringOne = 0;
    private int ringTwo = -33;
    private int ringThree = -66;
    private boolean rippling;

    private Paint textPaint = new Paint();
    private String text = "";

    private RectF rippleRect;

    private Paint fillPaint = new Paint();
    private Paint strokePaint = new Paint();

    private long startTime;

    public RippleView(Context context) {
        super(context);
        initPaints();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        fillPaint.setColor(getResources().getColor(R.color.ue));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint.setColor(getResources().getColor(R.color.ud));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8);

        textPaint.setTextSize(30);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int paddingTop, paddingBottom;
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        side = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (innerWidth > 0) {
            // A nonzero innerWidth overrides the measured width, e.g. innerWidth 200 gives side
            // 300. Set it before layout, because setting it does not request a new layout.
            side = innerWidth * 3 / 2;
        }
        diameter = side;
        setMeasuredDimension(diameter, side);
    }

    public void setInnerWidth(int innerWidth) {
        this.innerWidth = innerWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount = canvas.saveLayer(rippleRect, null, Canvas.ALL_SAVE_FLAG);
        // The base radius is side/3, and rings grow by up to side/6. At 100 percent, side 300
        // gives radius 100 + 50 = 150, which is the view edge.
        int width = side * 2 / 6;
        if (rippling) {
            float factor = side / 6;
            int alpha = alphaFor(ringOne);
            fillPaint.setAlpha(alpha);
            canvas.drawCircle(diameter / 2, side / 2, width + (factor * ringOne / 100), fillPaint);
            if (ringTwo >= 0) {
                alpha = alphaFor(ringTwo);
                fillPaint.setAlpha(alpha);
                canvas.drawCircle(diameter / 2, side / 2, width + (factor * ringTwo / 100), fillPaint);
            }
            if (ringThree >= 0) {
                alpha = alphaFor(ringThree);
                fillPaint.setAlpha(alpha);
                canvas.drawCircle(diameter / 2, side / 2, width + (factor * ringThree / 100), fillPaint);
            }
            canvas.drawCircle(diameter / 2, side / 2, width, strokePaint);
            ringOffset = ringOffset + ringOffset;
        }
        fillPaint.setAlpha(255);
        canvas.drawCircle(diameter / 2, side / 2, width, fillPaint);
        float start = (side - textPaint.measureText(text)) / 2;
        canvas.drawText(text, start, side * 3 / 4, textPaint);
        canvas.restoreToCount(saveCount);
    }

    private int alphaFor(int alpha) {
        // Progress 0 maps to alpha 255, 50 to 127, and 100 to 0, so rings vanish as they reach
        // full size.
        return (int) (255 - (2.55 * alpha));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        updateBounds();
        invalidate();

    }

    private void updateBounds() {
        int w = Math.min(width, height);
        int dx = width - w;
        int dy = height - w;
        this.top = getPaddingTop() + (dy / 2);
        this.bottom = getPaddingBottom() + (dy / 2);
        this.left = getPaddingLeft() + (dx / 2);
        this.right = getPaddingRight() + (dx / 2);
        int width2 = getWidth();
        int height2 = getHeight();
        rippleRect = new RectF(left, top, width2 - right, height2 * 2 - bottom);
    }

    /**
     * Each tick redraws, then advances all rings 3 percent and wraps them past 100. Ticks run
     * every 15 ms until 500 ms after start.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            invalidate();
            if (rippling) {
                ringOne += 3;
                if (ringOne > 100) ringOne = 0;
                ringTwo += 3;
                if (ringTwo > 100) ringTwo = 0;
                ringThree += 3;
                if (ringThree > 100) ringThree = 0;

                if (System.currentTimeMillis() - startTime < 500) {
                    sendEmptyMessageDelayed(0, 15);
                } else {
                    stop();
                    // When the time runs out, the phases are reset and the view is removed from
                    // layout.
                    setVisibility(View.GONE);
                }
            }
        }
    };

    public void start() {
        rippling = true;
        handler.sendEmptyMessage(0);
        startTime = System.currentTimeMillis();
        setVisibility(View.VISIBLE);
    }

    public void stop() {
        rippling = false;
        handler.removeMessages(0);
        startTime = 0;
        ringOne = 0;
        // Restoring the starting phases means the next start staggers the rings again.
        ringTwo = -33;
        ringThree = -66;
    }
}
