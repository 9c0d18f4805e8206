package com.melverel.cloudoffice.View.material;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.tip.NetworkErrorTip;

/**
 * A switch drawn as a rounded track with a round thumb: the thumb sits right on a track in the
 * "on" colour when checked, left on a grey track otherwise. A click can be taken over by an
 * {@link OnInterceptClickListener}, and refused without network when setNeedNetwork is set.
 */
public class SwitchButton extends CompoundButton {

    public interface OnInterceptClickListener {
        /** True when the click is handled there and the switch must not change. */
        boolean onInterceptClick();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private int onColor;
    private int offColor = 0xffdddddd;
    private boolean needNetwork;
    private boolean notifyChange = true;
    private OnCheckedChangeListener checkedChangeListener;
    private OnInterceptClickListener interceptClickListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onColor = ThemeDrawableUtils.themePrimaryColor(context);
        setClickable(true);
        setBackground(null);
        setButtonDrawable(null);
    }

    public void setOnColor(int color) {
        onColor = color;
        invalidate();
    }

    public void setNeedNetwork(boolean needNetwork) {
        this.needNetwork = needNetwork;
    }

    public void setOnInterceptClickListener(OnInterceptClickListener listener) {
        this.interceptClickListener = listener;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
        super.setOnCheckedChangeListener((button, isChecked) -> {
            if (notifyChange && checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(button, isChecked);
            }
        });
    }

    /** Sets the state; the change listener hears of it only when notify is set. */
    public void setCheckedState(boolean checked, boolean notify) {
        notifyChange = notify;
        try {
            setChecked(checked);
        } finally {
            notifyChange = true;
        }
    }

    /** Same as setCheckedState: the listener hears of the change only when notify is set. */
    public void setChecked(boolean checked, boolean notify) {
        setCheckedState(checked, notify);
    }

    @Override
    public boolean performClick() {
        if (interceptClickListener != null && interceptClickListener.onInterceptClick()) {
            return true;
        }
        if (needNetwork && !NetworkUtil.isNetworkAvailable(getContext())) {
            NetworkErrorTip.show(getContext());
            return true;
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (48 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        if (right <= left || height <= 0) {
            return;
        }
        track.set(left, top, right, bottom);
        paint.setColor(isChecked() ? onColor : offColor);
        if (!isEnabled()) {
            paint.setAlpha(128);
        }
        canvas.drawRoundRect(track, height / 2f, height / 2f, paint);
        float inset = height * 0.1f;
        float radius = height / 2f - inset;
        float cx = isChecked() ? right - inset - radius : left + inset + radius;
        paint.setColor(0xffffffff);
        canvas.drawCircle(cx, top + height / 2f, radius, paint);
    }
}
