package com.melverel.cloudoffice.UI.Me.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.tencent.matrix.trace.core.MethodBeat;

public class ScaleInDrawable extends Drawable {

    private Bitmap bitmap;
    private float scale;
    private final Paint paint;
    private int width;
    private int height;
    private AnimationEndListener endListener;

    public ScaleInDrawable(Context context, int width, int height, int icon, AnimationEndListener endListener) {
        MethodBeat.i(78130);
        paint = new Paint();
        this.width = width;
        this.height = height;
        this.endListener = endListener;
        bitmap = BitmapFactory.decodeResource(context.getResources(), icon);
        // The animation starts in the constructor, so it runs whether or not the drawable is on
        // screen yet.
        startAnimation();
        MethodBeat.o(78130);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodBeat.i(78131);
        if (null == bitmap) {
            MethodBeat.o(78131);
            return;
        }
        // The scale grows around the center of the given size, from 0 to 1 over 400 ms, so the
        // bitmap grows out from the middle.
        int saveCount = canvas.save();
        canvas.scale(scale, scale, this.width / 2, this.height / 2);
        // Centered by integer division; a bitmap larger than the given size gets negative offsets
        // and is cropped evenly.
        canvas.drawBitmap(bitmap, (this.width - bitmap.getWidth()) / 2, (this.height - bitmap.getHeight()) / 2, paint);
        canvas.restoreToCount(saveCount);
        MethodBeat.o(78131);
    }

    private void startAnimation() {
        MethodBeat.i(78132);
        // The "scale" property has no setter here; the value is taken from the update listener
        // instead.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "scale", 0f, 1f);
        anim.setDuration(400);
        anim.addUpdateListener(this::onAnimationUpdate);
        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                MethodBeat.i(78049);
                if (null != endListener) {
                    endListener.onAnimationEnd2(animation);
                }
                MethodBeat.o(78049);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
        MethodBeat.o(78132);
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        MethodBeat.i(78133);
        // The field is stored and invalidateSelf asks the host for a redraw.
        scale = (float) animation.getAnimatedValue();
        invalidateSelf();
        MethodBeat.o(78133);
    }

    /**
     * Alpha and color filters are ignored; the paint keeps its defaults.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static interface AnimationEndListener{
        void onAnimationEnd2(Animator animator);
    }
}
