/*
 * Draws a 3 by 3 grid of points and records the order in which one finger passes over them.
 * onTouchEvent feeds each position to hit, which appends a newly reached point to selected. When
 * the finger lifts, the listener gets the digits of selected as the password, and matches compares
 * such a string with the token in SecurePrefs. onSizeChanged must run before touches count, since
 * it fills in the centers and radius that hit and onDraw use. The error flag and the posted
 * clearRunnable handle the error display and the delayed clearing.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.CycleInterpolator;

import com.melverel.cloudoffice.Util.ThemeColorUtils;
import com.melverel.cloudoffice.prefs.SecurePrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码：手指依次划过的点（0 到 8，从左上按行编号）连成密码，如 "01258"。
 * 保存的密码即 SecurePrefs 的 secure token。
 */
public class LocusPassWordView extends View {

    public interface OnCompleteListener {
        /**
         * 手指抬起，password 为划过的点
         */
        void onComplete(String password);

        /**
         * 图案被清除
         */
        default void onReset() {
        }

        /**
         * Called right after onReset each time clear runs; a new touch does not trigger it.
         */
        default void onClear() {
        }
    }

    public interface OnSelectChangedListener {
        /**
         * 新选中了一个点
         */
        void onSelectChanged(int index);

        /**
         * clear calls onReset and then onSelectCleared together, as it does for
         * OnCompleteListener.
         */
        default void onReset() {
        }

        default void onSelectCleared() {
        }
    }

    private static final int COUNT = 3;

    /**
     * Centre x and y of each point, indexed row by row, so point i is in row i / 3 and column i %
     * 3.
     */
    private final float[][] centers = new float[COUNT * COUNT][2];
    /**
     * Point indices in the order they were reached; no index appears twice.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float radius;
    private float touchX;
    private float touchY;
    private boolean drawing;
    private boolean error;
    private boolean hideLine;
    private boolean inputEnabled = true;
    private OnCompleteListener completeListener;
    private OnSelectChangedListener selectChangedListener;
    /**
     * Kept as one instance so that removeCallbacks can cancel a pending delayed clear.
     */
    private final Runnable clearRunnable = this::clear;

    public LocusPassWordView(Context context) {
        this(context, null);
    }

    public LocusPassWordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocusPassWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.completeListener = listener;
    }

    public void setSelectChangedListener(OnSelectChangedListener listener) {
        this.selectChangedListener = listener;
    }

    /**
     * 隐藏轨迹线（只显示选中的点）
     */
    public void setIsHideLine(boolean hideLine) {
        this.hideLine = hideLine;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid is a square whose side is the smaller inner side, centred in the other
        // direction. For example, 300 by 400 without padding gives cells of 100, a top of 50, a
        // radius of about 16.7 and point 4 at (150, 200).
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float cell = size / COUNT;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        radius = cell / 6;
        linePaint.setStrokeWidth(radius / 3);
        for (int i = 0; i < COUNT * COUNT; i++) {
            centers[i][0] = left + cell * (i % COUNT) + cell / 2;
            centers[i][1] = top + cell * (i / COUNT) + cell / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = error ? Color.RED : ThemeColorUtils.getThemeColor(getContext());
        // The line joins the selected centres in order and, while the finger is down, continues to
        // the finger.
        if (!hideLine && !selected.isEmpty()) {
            path.reset();
            for (int i = 0; i < selected.size(); i++) {
                float[] c = centers[selected.get(i)];
                if (i == 0) {
                    path.moveTo(c[0], c[1]);
                } else {
                    path.lineTo(c[0], c[1]);
                }
            }
            if (drawing) {
                path.lineTo(touchX, touchY);
            }
            linePaint.setColor(color);
            canvas.drawPath(path, linePaint);
        }
        for (int i = 0; i < COUNT * COUNT; i++) {
            // With the line hidden, selected points are drawn as outlines unless the error state
            // is on, so the pattern does not show while it is being drawn.
            boolean on = selected.contains(i) && (!hideLine || error);
            pointPaint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            pointPaint.setStrokeWidth(radius / 6);
            pointPaint.setColor(on ? color : Color.LTGRAY);
            canvas.drawCircle(centers[i][0], centers[i][1], radius, pointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets the touch pass to other views.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any pending delayed clear and starts a fresh pattern without
                // calling the reset listeners.
                removeCallbacks(clearRunnable);
                reset(false);
                drawing = true;
                hit(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    hit(touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    drawing = false;
                    // A gesture that touched no point reports nothing; a cancel is treated like a
                    // finger lifting.
                    if (!selected.isEmpty() && completeListener != null) {
                        completeListener.onComplete(getPassword());
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        // Consumes every event so that the later moves and the lift of the gesture arrive here.
        return true;
    }

    private void hit(float x, float y) {
        for (int i = 0; i < COUNT * COUNT; i++) {
            float dx = x - centers[i][0];
            float dy = y - centers[i][1];
            // Comparing squared distances, a point counts when the finger is within twice the
            // radius of its centre. Only the first new point is taken per event, and positions
            // between two events are not checked.
            if (dx * dx + dy * dy <= radius * radius * 4 && !selected.contains(i)) {
                selected.add(i);
                if (selectChangedListener != null) {
                    selectChangedListener.onSelectChanged(i);
                }
                return;
            }
        }
    }

    /**
     * 当前划过的点组成的密码
     */
    public String getPassword() {
        StringBuilder builder = new StringBuilder();
        for (int index : selected) {
            // Indices run from 0 to 8, so each point adds exactly one digit; for example, selected
            // 6, 4, 2 gives "642".
            builder.append(index);
        }
        return builder.toString();
    }

    /**
     * 与保存的密码相同
     */
    public boolean matches(String password) {
        // A null password never matches.
        return password != null && password.equals(SecurePrefs.getSecureToken());
    }

    public boolean checkPassword(String password) {
        return matches(password);
    }

    public void storePassword(String password) {
        // Writes the pattern string as the token that matches later compares against.
        SecurePrefs.saveSecureToken(password);
    }

    public void setPassword(String password) {
        storePassword(password);
    }

    /**
     * 清除图案
     */
    public void clear() {
        reset(true);
        invalidate();
    }

    /**
     * notify is false for a new touch and true from clear, so the listeners hear only of explicit
     * or delayed clears.
     */
    private void reset(boolean notify) {
        selected.clear();
        error = false;
        drawing = false;
        if (notify) {
            if (completeListener != null) {
                completeListener.onReset();
                completeListener.onClear();
            }
            if (selectChangedListener != null) {
                selectChangedListener.onReset();
                selectChangedListener.onSelectCleared();
            }
        }
    }

    /**
     * 以错误色显示当前图案，delay 毫秒后清除
     */
    public void showErrorPattern(long delay) {
        error = true;
        invalidate();
        // The error colour stays until the posted clear runs.
        resetPattern(delay);
    }

    public void resetPattern(long delay) {
        // Replaces any earlier pending clear, so only the latest delay counts.
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, delay);
    }

    /**
     * 以错误色闪现当前图案 duration 毫秒
     */
    public void flash(int duration) {
        showErrorPattern(duration);
    }

    /**
     * 左右抖动 duration 毫秒
     */
    public void shake(int duration) {
        // CycleInterpolator(3) makes the move to radius pixels swing both ways three times within
        // duration; the end action returns the view to zero offset.
        animate().translationX(radius).setInterpolator(new CycleInterpolator(3)).setDuration(duration)
                .withEndAction(() -> setTranslationX(0)).start();
    }
}
