/*
 * A colour swatch that can be checked: while checked it adds state_checked to its drawable state,
 * so state-list drawables and tints can react, and it draws a white ring over the image.
 * setChecked is the only place the flag changes, and it refreshes both the drawable state and the
 * drawing.
 */
package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 编辑器颜色面板中的一个色块，选中时在色块上画一个白色圆圈。
 */
public class CheckedColorView extends AppCompatImageView implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CheckedColorView(Context context) {
        this(context, null);
    }

    public CheckedColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        // The ring is 2dp wide, converted to pixels; at density 3 that is 6px.
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value again does nothing, which avoids a needless state refresh and
        // redraw.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room to add state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (checked) {
            // The ring sits two stroke widths inside the shorter side; for a 48x40px view with a
            // 6px stroke the radius is 20 - 12 = 8px.
            float radius = Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth() * 2;
            // Very small views would give a negative radius, so it is clamped to 0.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.max(radius, 0), ringPaint);
        }
    }
}
