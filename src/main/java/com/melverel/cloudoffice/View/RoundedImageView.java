package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;

import me.draw.value.DrawValue;
import me.draw.value.DrawValues;

/**
 * @Description  圆角imageView
 * @explain  1.可通过 setCanFliter(canFilter); 设置是否按普通ImageView绘制.
 *           2.可通过 getRoundRadius 获取圆角度.
 *           3.可通过 setRoundRadius(int radius) 设置圆角度
 *           4.可通过 setRoundedImageViewWidth(int width) 设置图片的宽、高
 */

public class RoundedImageView extends ImageView {

    /**
     * This holds the preset size code from the attributes; readAttributes maps it to width and
     * roundRadius.
     */
    private int roundType;

    private int roundRadius; // 圆角的大小

    private static final ScaleType defaultScaleType = ScaleType.CENTER_CROP;

    private RectF bounds; // 背景的大小
    private BitmapShader shader; // 位图渲染
    private int width; // 控件的宽度
    private Paint paint; // 画笔
    private Matrix matrix;
    /* 绘制圆角矩形用的参数 */
    private DrawValue<Float> left, right, top, bottom, radius;
    private DrawValue<Paint> paintSource;
    boolean canFilter;//为true时按普通ImageView绘制，不做圆角

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(94118);
        canFilter = false;
        initView(context, attrs, defStyle);
        MethodBeat.o(94118);
    }

    /**
     * 获取attrs值
     */
    private void readAttributes(final Context context, final AttributeSet attrs, int defStyle) {
        MethodBeat.i(94119);
        final TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(
                attrs,
                AttrGroups.StyleableAttrs.RoundedImageView,
                defStyle,
                0);
        // The size code defaults to 16. Codes not in the switch fall back to the same dimensions
        // as 16.
        roundType = styledAttrs.getInt(0, 16);
        styledAttrs.recycle();
        //读完attr重新赋值
        switch (roundType) {
            case 16:
                // For each code, width sets both the width and the height of the view, because
                // onMeasure forces a square. Codes up to 36 use radius h_ and the larger codes use
                // ha.
                width = context.getResources().getDimensionPixelSize(R.dimen.hb);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.h_);
                break;
            case 25:
                width = context.getResources().getDimensionPixelSize(R.dimen.hc);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.h_);
                break;
            case 29:
                width = context.getResources().getDimensionPixelSize(R.dimen.hd);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.h_);
                break;
            case 30:
                width = context.getResources().getDimensionPixelSize(R.dimen.he);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.h_);
                break;
            case 36:
                width = context.getResources().getDimensionPixelSize(R.dimen.hg);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.h_);
                break;
            case 40:
                width = context.getResources().getDimensionPixelSize(R.dimen.hh);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.ha);
                break;
            case 46:
                width = context.getResources().getDimensionPixelSize(R.dimen.hi);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.ha);
                break;
            case 47:
                width = context.getResources().getDimensionPixelSize(R.dimen.hj);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.ha);
                break;
            case 50:
                width = context.getResources().getDimensionPixelSize(R.dimen.hl);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.ha);
                break;
            case 52:
                width = context.getResources().getDimensionPixelSize(R.dimen.hm);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.ha);
                break;
            case 55:
                width = context.getResources().getDimensionPixelSize(R.dimen.hn);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.ha);
                break;
            case 58:
                width = context.getResources().getDimensionPixelSize(R.dimen.ho);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.ha);
                break;
            case 60:
                width = context.getResources().getDimensionPixelSize(R.dimen.hp);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.ha);
                break;
            case 64:
                width = context.getResources().getDimensionPixelSize(R.dimen.hq);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.ha);
                break;
            case 72:
                width = context.getResources().getDimensionPixelSize(R.dimen.hr);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.ha);
                break;
            case 76:
                width = context.getResources().getDimensionPixelSize(R.dimen.hs);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.ha);
                break;
            default:
                width = context.getResources().getDimensionPixelSize(R.dimen.hb);
                roundRadius = context.getResources().getDimensionPixelSize(R.dimen.h_);
                break;
        }
        MethodBeat.o(94119);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        MethodBeat.i(94120);
        // This calls super directly to force CENTER_CROP; updateShader scales the image to match
        // that crop.
        super.setScaleType(defaultScaleType);
        readAttributes(context, attrs, defStyle);
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        this.matrix = new Matrix();
        MethodBeat.o(94120);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(94121);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The parent's measure specs are ignored and the view is always width × width. Changing
        // this needs an explicit setRoundedImageViewWidth call.
        setMeasuredDimension(width, width);
        MethodBeat.o(94121);
    }


    /**
     * 设置是否按普通ImageView绘制
     */
    public void setCanFliter(boolean have) {
        MethodBeat.i(94122);
        canFilter = have;
        invalidate();
        MethodBeat.o(94122);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(94123);
        if (canFilter) {
            super.onDraw(canvas);
        } else {
            // With no drawable nothing is drawn, not even a background fill.
            if (getDrawable() == null) {
                MethodBeat.o(94123);
                return;
            }
            // The shader is rebuilt on every draw, so a new drawable or a new size takes effect
            // without any extra hook.
            updateShader();
            paint.setColor(0xffffffff);
            //绘图
            left = DrawValues.ofFloat(canvas, bounds.left, true);
            right = DrawValues.ofFloat(canvas, bounds.right, true);
            top = DrawValues.ofFloat(canvas, bounds.top, true);
            bottom = DrawValues.ofFloat(canvas, bounds.bottom, true);
            radius = DrawValues.ofFloat(canvas, (float) roundRadius, true);
            paintSource = DrawValues.ofPaint(canvas, paint, true);
            DrawValues.drawRoundRect(canvas, left, top, right, bottom, radius, radius, paintSource);
        }
        MethodBeat.o(94123);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        MethodBeat.i(94124);
        super.onSizeChanged(w, h, oldW, oldH);
        // The rect covers the whole view and is used as the area of the rounded rectangle.
        bounds = new RectF(0, 0, getWidth(), getHeight());
        MethodBeat.o(94124);
    }

    private void updateShader() {
        MethodBeat.i(94125);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            MethodBeat.o(94125);
            return;
        }

        Bitmap bitmap = toBitmap(drawable);
        if (bitmap == null || bitmap.isRecycled()) {
            MethodBeat.o(94125);
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // scale shader according image dimens
        float scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        MethodBeat.o(94125);
    }

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is drawn into a new bitmap at
     * its intrinsic size, or at width when that size is not positive.
     */
    private Bitmap toBitmap(Drawable drawable) {
        MethodBeat.i(94126);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            MethodBeat.o(94126);
            return bitmap;
        } else {
            // create a bitmap from drawable
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (w <= 0) {
                w = width;
            }
            if (h <= 0) {
                h = width;
            }
            // RGB_565 has no alpha, so transparent areas of such drawables come out opaque.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            if (bitmap == null || bitmap.isRecycled()) {
                MethodBeat.o(94126);
                return null;
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            MethodBeat.o(94126);
            return bitmap;
        }
    }

    /**
     * 设置圆角imageview的宽高
     */
    public void setRoundedImageViewWidth(int imageviewWidth) {
        MethodBeat.i(94127);
        // This only invalidates and does not requestLayout, so the new size waits for the next
        // layout pass.
        if (this.width != imageviewWidth) {
            this.width = imageviewWidth;
            invalidate();
        }
        MethodBeat.o(94127);
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        MethodBeat.i(94128);
        // The new radius is used at the next draw; the size is not affected.
        if (this.roundRadius != roundRadius) {
            this.roundRadius = roundRadius;
            invalidate();
        }
        MethodBeat.o(94128);
    }
}
