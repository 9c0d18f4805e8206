package com.melverel.cloudoffice.UI.Me.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Icon with text centred below it, fading in over 800 ms.
 */
public class IconTextDrawable extends android.graphics.drawable.Drawable {


    private int width;
    private int height;
    private Drawable icon;
    private final Paint paint;
    private int textSize;
    private int textColor;
    private String text;
    private float textWidth;
    private float alpha;
    private int textSpacing;
    private FadeEndListener listener;

    public IconTextDrawable(Context context, int width, int height, String text, FadeEndListener listener) {
        MethodBeat.i(78027);
        this.width = width;
        this.height = height;
        this.text = text;
        this.listener = listener;
        textSpacing = context.getResources().getDimensionPixelSize(R.dimen.l4);

        icon = ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.gt);
        // The text size is fixed at 16 sp and converted to pixels.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        textColor = ThemeDrawableUtils.themePrimaryColor(context);

        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(textColor);
        paint.setTextSize(textSize);

        if (!TextUtils.isEmpty(text)) {
            // Width is measured once here, so the text is assumed not to change.
            textWidth = paint.measureText(text);
        }
        startFadeIn();
        MethodBeat.o(78027);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodBeat.i(78028);
        // With null or empty text, neither the icon nor the text is drawn.
        if (!TextUtils.isEmpty(text)) {
            // Scales the colour's own alpha by fade progress, e.g. 255 * 0.5 gives 127.
            paint.setAlpha((int) ((textColor >>> 24) * alpha));
            canvas.drawBitmap(ThemeDrawableUtils.drawableToBitmap(icon),
                    (width - icon.getIntrinsicWidth()) / 2,
                    height / 2 - icon.getIntrinsicHeight(),
                    paint);
            // The baseline is one text size plus the spacing below the centre.
            canvas.drawText(text, (width - textWidth) / 2, height / 2 + textSize + textSpacing, paint);
        }
        MethodBeat.o(78028);
    }

    private void startFadeIn() {
        MethodBeat.i(78029);
        ValueAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(800);
        animator.addUpdateListener(this::updateAlpha);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MethodBeat.i(78134);
                // The listener may be null, and is only told when the fade ends.
                if (listener != null) {
                    listener.onFadeEnd(animation);
                }
                MethodBeat.o(78134);
            }
        });
        animator.start();
        MethodBeat.o(78029);
    }

    private void updateAlpha(ValueAnimator valueAnimator) {
        MethodBeat.i(78030);
        alpha = (float) valueAnimator.getAnimatedValue();
        invalidateSelf();
        MethodBeat.o(78030);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public interface FadeEndListener {
        void onFadeEnd(Animator animation);
    }
}
