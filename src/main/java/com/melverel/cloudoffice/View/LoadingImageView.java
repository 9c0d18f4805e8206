package com.melverel.cloudoffice.View;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Spinning loader: a dark rounded panel, a fixed top image, a rotating image under it and a
 * message line below.
 */
public class LoadingImageView extends View {

    private Bitmap topBitmap;

    private Bitmap rotorBitmap;

    private ObjectAnimator spinAnimator;

    private Paint backPaint;

    private TextPaint textPaint;

    private Matrix rotateMatrix;

    private Matrix savedMatrix;

    private float angle = 0.0f;

    private int speed = 2;

    private int backAlpha = 200;

    private int radianValue = 20;


    private int backColor = android.graphics.Color.BLACK;


    private RectF bounds = null;


    private int messageTextSize;

    private int messageSpacing;

    private int messagePadding;

    private String message;

    public LoadingImageView(Context context) {
        super(context);
        MethodBeat.i(93754);
        init();
        MethodBeat.o(93754);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(93755);
        init();
        MethodBeat.o(93755);
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(93756);
        init();
        MethodBeat.o(93756);
    }


    @TargetApi(21)
    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        MethodBeat.i(93757);
        init();
        MethodBeat.o(93757);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(93758);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In the layout editor init skipped creating the bitmaps and bounds, so returning before
        // using them avoids a crash.
        if (isInEditMode()) {
            MethodBeat.o(93758);
            return;
        }

        if (!TextUtils.isEmpty(message)) {
            float width = textPaint.measureText(message);

            // Square of twice the top image width, widened to the message width plus padding on
            // both sides when that is larger.
            setMeasuredDimension(
                    (int) ((topBitmap.getWidth() * 2) > width ? topBitmap.getWidth() * 2 : (width + messagePadding * 2))
                    , topBitmap.getWidth() * 2);
        } else {
            setMeasuredDimension(topBitmap.getWidth() * 2, topBitmap.getWidth() * 2);
        }


        // bounds is reused as the background panel and must track the measured size for onDraw.
        bounds.left = 0;
        bounds.top = 0;
        bounds.bottom = getMeasuredHeight();
        bounds.right = getMeasuredWidth();
        MethodBeat.o(93758);
    }


    private void init() {
        MethodBeat.i(93759);

        if (isInEditMode()) {
            MethodBeat.o(93759);
            return;
        }

        bounds = new RectF();
        topBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.e);
        rotorBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.d);
        rotateMatrix = new Matrix();
        // Animates the "angle" property through setAngle from 0 to 1 in 1.2s, repeating forever
        // with constant speed.
        spinAnimator = ObjectAnimator.ofFloat(this, "angle", 0.0f, 1.0f);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.setDuration(1200);
        backPaint = new Paint();
        textPaint = new TextPaint();
        updateBackPaint();
        initTextPaint();
        savedMatrix = new Matrix();
        // Both fields now hold the same matrix object, so the set call in onDraw copies a matrix
        // onto itself.
        savedMatrix = rotateMatrix;
        // Starting here means the spin runs from creation, not only after show().
        startSpin();

        MethodBeat.o(93759);
    }


    private void updateBackPaint() {
        MethodBeat.i(93760);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(backColor);
        backPaint.setAlpha(backAlpha);
        backPaint.setAntiAlias(true);
        MethodBeat.o(93760);
    }


    private void initTextPaint() {
        MethodBeat.i(93761);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(android.graphics.Color.WHITE);
        messageTextSize = DisplayUtil.dipToPx(getContext(), 16);
        textPaint.setTextSize(messageTextSize);
        textPaint.setAntiAlias(true);

        messageSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.i4);
        messagePadding = getContext().getResources().getDimensionPixelSize(R.dimen.i3);
        MethodBeat.o(93761);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(93762);
        super.onDraw(canvas);
        if (isInEditMode()) {
            MethodBeat.o(93762);
            return;
        }
        canvas.save();
        canvas.drawRoundRect(bounds, radianValue, radianValue, backPaint);
        canvas.restore();

        canvas.save();
        // Rotates about the centre of the rotor bitmap, so it spins in place once translated.
        rotateMatrix.setRotate(getAngle(), rotorBitmap.getWidth() / 2,
                rotorBitmap.getHeight() / 2);

        canvas.translate((getWidth() - topBitmap.getWidth()) / 2,
                ((getHeight() - topBitmap.getHeight()) / 2) - DisplayUtil.dipToPx(getContext(), 5));
        canvas.drawBitmap(topBitmap, 0, 0, null);
        canvas.restore();

        canvas.save();
        canvas.translate((getWidth() - rotorBitmap.getWidth()) / 2, topBitmap.getWidth() +
                topBitmap.getHeight() / 2 - rotorBitmap.getHeight() - DisplayUtil.dipToPx(getContext(), 6));
        canvas.drawBitmap(rotorBitmap, rotateMatrix, null);
        canvas.restore();

        rotateMatrix.set(savedMatrix);
        if (TextUtils.isEmpty(message)) {
            // Falls back to a string resource and stores it, so later measures use that text too.
            message = getResources().getString(R.string.bjk);
        }
        float width = textPaint.measureText(message);

        // Baseline sits below the centre by half the top image and text height plus
        // messageSpacing.
        canvas.drawText(message, (getWidth() - width) / 2, (getHeight() + topBitmap.getHeight() + messageTextSize) / 2 + messageSpacing
                , textPaint);
        MethodBeat.o(93762);
    }

    public void show() {
        MethodBeat.i(93763);
        setVisibility(VISIBLE);
        MethodBeat.o(93763);
    }

    public void hide() {
        MethodBeat.i(93764);
        setVisibility(GONE);
        MethodBeat.o(93764);
    }

    private void startSpin() {
        MethodBeat.i(93765);
        spinAnimator.start();
        MethodBeat.o(93765);
    }

    private void stopSpin() {
        MethodBeat.i(93766);
        spinAnimator.cancel();
        MethodBeat.o(93766);
    }

    public void setAngle(float angle) {
        MethodBeat.i(93767);
        if (this.angle != angle) {
            this.angle = angle;
            invalidate();
        }
        MethodBeat.o(93767);
    }


    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    private int getAngle() {
        // Speed sets turns per animation cycle: with speed 2 and angle 0.5 the image is at 360
        // degrees.
        return (int) (this.angle * 360 * speed);
    }


    public void setBackAlpha(int mBackAlpha) {
        MethodBeat.i(93768);
        this.backAlpha = mBackAlpha;
        updateBackPaint();
        MethodBeat.o(93768);
    }


    public int getRadianValue() {
        return radianValue;
    }


    /**
     * The corner radius is read only in onDraw, and no setter here calls invalidate, so a change
     * shows on the next redraw.
     */
    public void setRadianValue(int radianValue) {
        MethodBeat.i(93769);
        this.radianValue = radianValue;
        updateBackPaint();
        MethodBeat.o(93769);
    }


    public int getBackColor() {
        return backColor;
    }


    public void setBackColor(int backColor) {
        MethodBeat.i(93770);
        this.backColor = backColor;
        updateBackPaint();
        MethodBeat.o(93770);
    }

    /**
     * Redraws only; a longer message needs setMessageLayout so onMeasure widens the view.
     */
    public void setMessage(String message) {
        MethodBeat.i(93771);
        this.message = message;
        invalidate();
        MethodBeat.o(93771);
    }

    public void setMessageLayout(String message) {
        MethodBeat.i(93772);
        this.message = message;
        requestLayout();
        MethodBeat.o(93772);
    }

    @Override
    protected void onDetachedFromWindow() {
        MethodBeat.i(93773);
        // Cancelling the infinite animator stops it holding this view and invalidating after
        // detach.
        stopSpin();
        super.onDetachedFromWindow();
        MethodBeat.o(93773);
    }


    @Override
    public void setVisibility(int visibility) {
        MethodBeat.i(93774);
        // Shows the view before starting and stops before hiding, so the animator never runs while
        // the view is hidden.
        if (visibility == View.VISIBLE) {
            super.setVisibility(visibility);
            startSpin();
        } else {
            stopSpin();
            super.setVisibility(visibility);
        }
        MethodBeat.o(93774);
    }

}
