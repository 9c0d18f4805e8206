package com.melverel.cloudoffice.plugin.gallery.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;

/**
 * Square crop frame, width minus twice horizontalPadding wide and centred vertically. The drawable
 * is panned and zoomed through scaleMatrix and kept covering the frame.
 */
public class CropImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG;
    /**
     * Static, so the limits onGlobalLayout sets for one instance are shared by every instance.
     */
    public static float maxScale;
    private static float midScale;
    private GestureDetector gestureDetector;
    private boolean isAutoScaling;
    private int touchSlop;
    private float lastX;
    private float lastY;
    private boolean isCanDrag;
    private int lastPointerCount;
    private int cropSize;
    private int shadowColor;
    private int borderColor;
    private int borderWidth;
    private Paint paint;
    private int horizontalPadding;
    private int verticalPadding;
    private final Matrix scaleMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private float initScale = 1.0f;
    /**
     * The initial fit runs only once, on the first layout after a drawable is set.
     */
    private boolean once = true;
    private ScaleGestureDetector scaleGestureDetector = null;
    private Rect cropRect = new Rect();

    static {
        MethodBeat.i(90689);
        TAG = CropImageView.class.getSimpleName();
        maxScale = 4.0f;
        midScale = 2.0f;
        MethodBeat.o(90689);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        MethodBeat.i(90668);
        init(context, attributeSet);
        MethodBeat.o(90668);
    }

    private void init(Context context, AttributeSet attributeSet) {
        MethodBeat.i(90669);
        initPaint();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrGroups.StyleableAttrs.CropImageView);
        this.shadowColor = obtainStyledAttributes.getColor(3, Color.parseColor("#80000000"));
        this.borderColor = obtainStyledAttributes.getColor(0, Color.parseColor("#FFFFFF"));
        this.borderWidth = obtainStyledAttributes.getDimensionPixelSize(1, 1);
        // verticalPadding is not read from attributes. It is derived from the view size in
        // onGlobalLayout and onDraw.
        this.horizontalPadding = obtainStyledAttributes.getDimensionPixelSize(2, 0);
        obtainStyledAttributes.recycle();
        setScaleType(ImageView.ScaleType.MATRIX);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            // Toggles between midScale and initScale. While an animation runs the tap is
            // swallowed, so two ZoomAnimators never scale the same matrix at once.
            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                MethodBeat.i(90690);
                if (CropImageView.this.isAutoScaling) {
                    MethodBeat.o(90690);
                    return true;
                }
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                if (CropImageView.this.getScale() < CropImageView.midScale) {
                    // A 16 ms delay paces the steps at roughly one per frame.
                    CropImageView.this.postDelayed(new ZoomAnimator(CropImageView.midScale, x, y), 16);
                    CropImageView.this.isAutoScaling = true;
                } else {
                    CropImageView.this.postDelayed(new ZoomAnimator(CropImageView.this.initScale, x, y), 16);
                    CropImageView.this.isAutoScaling = true;
                }
                MethodBeat.o(90690);
                return true;
            }
        });
        this.scaleGestureDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(this);
        MethodBeat.o(90669);
    }

    private void initPaint() {
        MethodBeat.i(90670);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        MethodBeat.o(90670);
    }

    /**
     * Pinch zoom is limited to [initScale, maxScale]. The factor is clamped so one event cannot
     * overshoot: at scale 3.5, max 4 and factor 1.3, it becomes 4 / 3.5 ≈ 1.143.
     */
    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        MethodBeat.i(90671);
        float scale = getScale();
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        if (getDrawable() == null) {
            MethodBeat.o(90671);
            return true;
        }
        if ((scale < maxScale && scaleFactor > 1.0f) || (scale > this.initScale && scaleFactor < 1.0f)) {
            if (scaleFactor * scale < this.initScale) {
                scaleFactor = this.initScale / scale;
            }
            if (scaleFactor * scale > maxScale) {
                scaleFactor = maxScale / scale;
            }
            this.scaleMatrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
            // Corrected before it is applied, so zooming out never shows a gap inside the frame.
            checkBorder();
            setImageMatrix(this.scaleMatrix);
        }
        MethodBeat.o(90671);
        return true;
    }

    /**
     * Drawable bounds after scaleMatrix, in view coordinates. The rect stays empty when there is
     * no drawable.
     */
    private RectF getMatrixRectF() {
        MethodBeat.i(90672);
        Matrix matrix = this.scaleMatrix;
        RectF rectF = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rectF.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        MethodBeat.o(90672);
        return rectF;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        MethodBeat.i(90673);
        // A consumed double tap skips scaling and dragging for this event.
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            MethodBeat.o(90673);
            return true;
        }
        this.scaleGestureDetector.onTouchEvent(motionEvent);
        // Tracks the centroid of all pointers. When the pointer count changes, the anchor is reset
        // and dragging must pass the slop again, so adding or lifting a finger does not make the
        // image jump.
        int pointerCount = motionEvent.getPointerCount();
        float sumX = 0.0f;
        float sumY = 0.0f;
        for (int index = 0; index < pointerCount; index++) {
            sumX += motionEvent.getX(index);
            sumY += motionEvent.getY(index);
        }
        float count = pointerCount;
        float centerX = sumX / count;
        float centerY = sumY / count;
        if (pointerCount != this.lastPointerCount) {
            this.isCanDrag = false;
            this.lastX = centerX;
            this.lastY = centerY;
        }
        this.lastPointerCount = pointerCount;
        switch (motionEvent.getAction()) {
            // ACTION_UP and ACTION_CANCEL zero the count so the next gesture starts fresh.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.lastPointerCount = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = centerX - this.lastX;
                float dy = centerY - this.lastY;
                if (!this.isCanDrag) {
                    this.isCanDrag = isMoveAction(dx, dy);
                }
                if (this.isCanDrag && getDrawable() != null) {
                    RectF matrixRectF = getMatrixRectF();
                    // Only move along an axis where the image is larger than the crop frame
                    float translateX = matrixRectF.width() <= getWidth() - this.horizontalPadding * 2 ? 0.0f : dx;
                    float translateY = matrixRectF.height() <= getHeight() - this.verticalPadding * 2 ? 0.0f : dy;
                    this.scaleMatrix.postTranslate(translateX, translateY);
                    checkBorder();
                    setImageMatrix(this.scaleMatrix);
                }
                this.lastX = centerX;
                this.lastY = centerY;
                break;
            }
            default:
                break;
        }
        MethodBeat.o(90673);
        return true;
    }

    /**
     * Reads MSCALE_X only, which is valid while scaleMatrix holds just scale and translation.
     */
    public final float getScale() {
        MethodBeat.i(90674);
        this.scaleMatrix.getValues(this.matrixValues);
        float scale = this.matrixValues[0];
        MethodBeat.o(90674);
        return scale;
    }

    @Override
    protected void onAttachedToWindow() {
        MethodBeat.i(90675);
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so a detached view gets no layout callbacks.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        MethodBeat.o(90675);
    }

    @Override
    protected void onDetachedFromWindow() {
        MethodBeat.i(90676);
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
        MethodBeat.o(90676);
    }

    @Override
    public void onGlobalLayout() {
        MethodBeat.i(90677);
        if (this.once) {
            Drawable drawable = getDrawable();
            // With no drawable yet, once stays true and the fit is retried on the next layout.
            if (drawable == null) {
                MethodBeat.o(90677);
                return;
            }
            // Makes the frame square: side = width − 2·horizontalPadding. Example: 1080×1920 with
            // padding 40 gives side 1000 and verticalPadding (1920 − 1000) / 2 = 460.
            this.verticalPadding = (getHeight() - (getWidth() - this.horizontalPadding * 2)) / 2;
            int width = getWidth();
            int height = getHeight();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Initial scale so the drawable covers the crop frame
            float scale;
            if (intrinsicWidth < getWidth() - this.horizontalPadding * 2 && intrinsicHeight > getHeight() - this.verticalPadding * 2) {
                scale = (getWidth() * 1.0f - this.horizontalPadding * 2) / intrinsicWidth;
            } else if (intrinsicHeight < getHeight() - this.verticalPadding * 2 && intrinsicWidth > getWidth() - this.horizontalPadding * 2) {
                scale = (getHeight() * 1.0f - this.verticalPadding * 2) / intrinsicHeight;
            } else if (intrinsicWidth < getWidth() - this.horizontalPadding * 2 && intrinsicHeight < getHeight() - this.verticalPadding * 2) {
                scale = Math.max((getWidth() * 1.0f - this.horizontalPadding * 2) / intrinsicWidth,
                        (getHeight() * 1.0f - this.verticalPadding * 2) / intrinsicHeight);
            } else {
                scale = Math.max((getWidth() * 1.0f - this.horizontalPadding * 2) / intrinsicWidth,
                        (getHeight() * 1.0f - this.verticalPadding * 2) / intrinsicHeight);
            }
            // Zoom limits are relative to the fit scale. With initScale 0.5, midScale is 1 and
            // maxScale is 2.
            this.initScale = scale;
            midScale = this.initScale * 2.0f;
            maxScale = this.initScale * 4.0f;
            // Centres the drawable at natural size first. Scaling about the view centre afterwards
            // keeps it centred. These translations use integer division.
            this.scaleMatrix.postTranslate((width - intrinsicWidth) / 2, (height - intrinsicHeight) / 2);
            this.scaleMatrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
            setImageMatrix(this.scaleMatrix);
            this.once = false;
        }
        MethodBeat.o(90677);
    }

    // Keeps the image edges from moving inside the crop frame
    private void checkBorder() {
        MethodBeat.i(90678);
        RectF matrixRectF = getMatrixRectF();
        int width = getWidth();
        int height = getHeight();
        float deltaY = 0.0f;
        float deltaX;
        // The 0.01 tolerance keeps correction active when float rounding leaves the image a hair
        // narrower than the frame. An axis smaller than the frame is not corrected at all. If both
        // edges leave gaps, the right or bottom correction wins.
        if (matrixRectF.width() + 0.01d >= width - this.horizontalPadding * 2) {
            float leftDelta = matrixRectF.left > this.horizontalPadding ? -matrixRectF.left + this.horizontalPadding : 0.0f;
            deltaX = matrixRectF.right < width - this.horizontalPadding ? width - this.horizontalPadding - matrixRectF.right : leftDelta;
        } else {
            deltaX = 0.0f;
        }
        if (matrixRectF.height() + 0.01d >= height - this.verticalPadding * 2) {
            if (matrixRectF.top > this.verticalPadding) {
                deltaY = -matrixRectF.top + this.verticalPadding;
            }
            if (matrixRectF.bottom < height - this.verticalPadding) {
                deltaY = height - this.verticalPadding - matrixRectF.bottom;
            }
        }
        this.scaleMatrix.postTranslate(deltaX, deltaY);
        MethodBeat.o(90678);
    }

    private boolean isMoveAction(float dx, float dy) {
        MethodBeat.i(90679);
        // Euclidean distance compared against touchSlop.
        boolean isMove = Math.sqrt(dx * dx + dy * dy) >= this.touchSlop;
        MethodBeat.o(90679);
        return isMove;
    }

    /**
     * Uses a copy of the current image matrix. Returns null without a drawable, unlike
     * getMatrixRectF.
     */
    public RectF getDisplayRect() {
        MethodBeat.i(90680);
        RectF rectF = new RectF();
        Matrix matrix = new Matrix(getImageMatrix());
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rectF.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rectF);
            MethodBeat.o(90680);
            return rectF;
        }
        MethodBeat.o(90680);
        return null;
    }

    /**
     * Only invalidates on change. The initial fit is not redone, because once is already false.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        MethodBeat.i(90681);
        if (this.horizontalPadding != horizontalPadding) {
            this.horizontalPadding = horizontalPadding;
            invalidate();
        }
        MethodBeat.o(90681);
    }

    public void setBorderColor(int borderColor) {
        MethodBeat.i(90682);
        if (this.borderColor != borderColor) {
            this.borderColor = borderColor;
            invalidate();
        }
        MethodBeat.o(90682);
    }

    public void setBorderWidth(int borderWidth) {
        MethodBeat.i(90683);
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            invalidate();
        }
        MethodBeat.o(90683);
    }

    public void setShadowColor(int shadowColor) {
        MethodBeat.i(90684);
        if (this.shadowColor != shadowColor) {
            this.shadowColor = shadowColor;
            invalidate();
        }
        MethodBeat.o(90684);
    }

    /**
     * Returns the live Rect that onDraw rewrites, not a copy. It stays empty until the first draw.
     */
    public Rect getCropRect() {
        return this.cropRect;
    }

    /**
     * No-op when the bitmap is null. The base matrix is concatenated after the current image
     * matrix.
     */
    public void setRotateBitmap(RotateBitmap rotateBitmap) {
        MethodBeat.i(90685);
        if (rotateBitmap.getBitmap() != null) {
            Matrix matrix = new Matrix();
            setupBaseMatrix(rotateBitmap, matrix, true);
            setImageBitmap(rotateBitmap.getBitmap());
            Matrix imageMatrix = getImageMatrix();
            imageMatrix.postConcat(matrix);
            setImageMatrix(imageMatrix);
        }
        MethodBeat.o(90685);
    }

    private void setupBaseMatrix(RotateBitmap rotateBitmap, Matrix matrix, boolean includeRotation) {
        MethodBeat.i(90686);
        float width = getWidth();
        float height = getHeight();
        float rotatedWidth = rotateBitmap.getRotatedWidth();
        float rotatedHeight = rotateBitmap.getRotatedHeight();
        matrix.reset();
        // The fit scale is capped at 3. A 1000×1000 view and a 200×400 rotated bitmap give min(3,
        // 2.5) = 2.5.
        float min = Math.min(Math.min(width / rotatedWidth, 3.0f), Math.min(height / rotatedHeight, 3.0f));
        if (includeRotation) {
            // Rotation comes first so that scaling and centring use the rotated size.
            matrix.postConcat(rotateBitmap.getRotateMatrix());
        }
        matrix.postScale(min, min);
        matrix.postTranslate((width - (rotatedWidth * min)) / 2.0f, (height - (rotatedHeight * min)) / 2.0f);
        MethodBeat.o(90686);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(90687);
        super.onDraw(canvas);
        // Recomputed on every draw, so cropRect follows the current size and padding.
        this.cropSize = getWidth() - this.horizontalPadding * 2;
        this.verticalPadding = (getHeight() - this.cropSize) / 2;
        this.cropRect.set(this.horizontalPadding, this.verticalPadding, getWidth() - this.horizontalPadding, getHeight() - this.verticalPadding);
        this.paint.setColor(this.shadowColor);
        this.paint.setStyle(Paint.Style.FILL);
        // Left and right strips are full height. Top and bottom strips span only between them, so
        // no region gets the shadow alpha twice.
        canvas.drawRect(0.0f, 0.0f, this.horizontalPadding, getHeight(), this.paint);
        canvas.drawRect(getWidth() - this.horizontalPadding, 0.0f, getWidth(), getHeight(), this.paint);
        canvas.drawRect(this.horizontalPadding, 0.0f, getWidth() - this.horizontalPadding, this.verticalPadding, this.paint);
        canvas.drawRect(this.horizontalPadding, getHeight() - this.verticalPadding, getWidth() - this.horizontalPadding, getHeight(), this.paint);
        this.paint.setColor(this.borderColor);
        this.paint.setStrokeWidth(this.borderWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        // The border stroke is centred on the frame edge, half inside and half outside.
        canvas.drawRect(this.horizontalPadding, this.verticalPadding, getWidth() - this.horizontalPadding, getHeight() - this.verticalPadding, this.paint);
        MethodBeat.o(90687);
    }

    /**
     * Multiplies the scale by 7% per frame toward the target, then snaps exactly onto it. Going
     * from 1.0 to 2.0, the 11th step reaches ≈2.105, and a final ratio of ≈0.950 corrects it.
     */
    private class ZoomAnimator implements Runnable {
        private float targetScale;
        private float scaleStep;
        private float focusX;
        private float focusY;

        public ZoomAnimator(float targetScale, float focusX, float focusY) {
            MethodBeat.i(90629);
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            if (CropImageView.this.getScale() < this.targetScale) {
                this.scaleStep = 1.07f;
            } else {
                this.scaleStep = 0.93f;
            }
            MethodBeat.o(90629);
        }

        @Override
        public void run() {
            MethodBeat.i(90630);
            CropImageView.this.scaleMatrix.postScale(this.scaleStep, this.scaleStep, this.focusX, this.focusY);
            CropImageView.this.checkBorder();
            CropImageView.this.setImageMatrix(CropImageView.this.scaleMatrix);
            float scale = CropImageView.this.getScale();
            if ((this.scaleStep > 1.0f && scale < this.targetScale) || (this.scaleStep < 1.0f && this.targetScale < scale)) {
                CropImageView.this.postDelayed(this, 16);
            } else {
                float ratio = this.targetScale / scale;
                CropImageView.this.scaleMatrix.postScale(ratio, ratio, this.focusX, this.focusY);
                CropImageView.this.checkBorder();
                CropImageView.this.setImageMatrix(CropImageView.this.scaleMatrix);
                // Cleared only after the final snap, which re-enables double tap.
                CropImageView.this.isAutoScaling = false;
            }
            MethodBeat.o(90630);
        }
    }
}
