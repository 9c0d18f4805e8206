package com.melverel.view.ptr.header;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 自定义头部路径加载动画
 */
public class PathLoadingView extends View {
    private Paint paint;
    private Path mainPath, bottomPath, checkPath, arrowPath, rotatingPath, extraPath;
    private RectF leftRect, middleRect, bottomRect;
    private float scale, baseScale;
    private float baseWidth, baseHeight;
    private float strokeGap;
    private float percent;// 动画进度
    private float segmentSize, segmentSpan, segmentInset;
    private int viewWidth, viewHeight;
    private int rotateAngle;
    private int lineWidth = 1;//线条的宽度
    private int animDirection = -1;//动画方向，每次重复时取反
    private boolean drawing = false;
    private int color;//颜色
    private ObjectAnimator animator;
    private int alpha = 0;//透明度

    /**
     * All phase lengths below use integer division, giving 10, 6, 24, 5, 10, 3, 8, 10, 5 and 10
     * time units.
     */
    int timeUnit = 550;
    private float startPhaseLength = 6000 / timeUnit;//第一个圆弧转动时间
    private float secondPhaseLength = 3500 / timeUnit;//从右到中间的水平位移时间
    private float thirdPhaseLength = 13500 / timeUnit;//右下的圆弧角
    private float fourthPhaseLength = 3000 / timeUnit;//中间直线位移
    private float fifthPhaseLength = 6000 / timeUnit;//底部圆弧转动

    private float sixthPhaseLength = 2000 / timeUnit;//勾和箭头的两段直线位移
    private float seventhPhaseLength = 4500 / timeUnit;//右上角的圆弧位移
    private float eighthPhaseLength = 5500 / timeUnit;//中间位移
    private float ninthPhaseLength = 3000 / timeUnit;//中间向左的直线位移
    private float tenthPhaseLength = 6000 / timeUnit;//底部最后一段圆弧
    // 以下是各种形状运动部分 的 在总旋转角度 (arcSweep)或位移(lineSweep)
    private float arcSweepRate1 = 180f / startPhaseLength;
    private float lineSweepRate1 = 35f / secondPhaseLength;
    private float arcSweepRate2 = 270f / thirdPhaseLength;
    private float lineSweepRate2 = 30f / fourthPhaseLength;
    private float arcSweepRate3 = 180f / fifthPhaseLength;
    private float lineSweepRate3 = 20f / sixthPhaseLength;
    private float arcSweepRate4 = 90f / seventhPhaseLength;

    // boundary 是形状时间临界点定义
    private float boundary1 = startPhaseLength;
    private float boundary2 = boundary1 + secondPhaseLength;
    private float boundary3 = boundary2 + thirdPhaseLength;
    private float boundary4 = boundary3 + fourthPhaseLength;
    private float boundary5 = boundary4 + fifthPhaseLength;
    private float boundary6 = boundary5 + sixthPhaseLength;
    /**
     * The check and arrow strokes each take one sixth-phase length, so sixthPhaseLength appears
     * twice in the sum.
     */
    private float boundary7 = boundary6 + sixthPhaseLength;
    private float boundary8 = boundary7 + seventhPhaseLength;
    private float boundary9 = boundary8 + eighthPhaseLength;
    private float boundary10 = boundary9 + ninthPhaseLength;
    private float boundary11 = boundary10 + tenthPhaseLength;

    public PathLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public int resolveColor(int attr) {
        final TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(attr, value, true);
        // A resolved value of 0 falls back to the theme's colorPrimary.
        if (value.data == 0) {
            getContext().getTheme().resolveAttribute(
                    com.melverel.view.ptr.PtrResources.PtrAttrs.colorPrimary, value, true);
            return value.data;
        } else
            return value.data;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // scale starts as the screen density and is replaced by a fit-to-size value in onMeasure.
        float density = (scale = getResources().getDisplayMetrics().density);
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, com.melverel.view.ptr.PtrResources
                .PtrStyleable.PathLoadingView, com.melverel.view.ptr.PtrResources.PtrAttrs.PathLoadingStyle, 0);

        color = resolveColor(com.melverel.view.ptr.PtrResources.PtrAttrs.path_loading_color);

        // The default line width is 1dp converted to pixels.
        lineWidth = styledAttrs.getDimensionPixelSize(
                com.melverel.view.ptr.PtrResources.PtrStyleable.PathLoadingView_path_loading_line_width, (int) (lineWidth * density));

        styledAttrs.recycle();

        // The paints must be created after lineWidth and color are resolved, and the rects must
        // exist before updateRects runs.
        initPaints();
        initSegmentSizes();
        leftRect = new RectF();
        middleRect = new RectF();
        bottomRect = new RectF();
        updateRects();
    }

    private void initSegmentSizes() {
        baseWidth = 67f;//width是固定值
        baseHeight = 42f;//将加载布局高度设为42f
        strokeGap = 3f;
        // With a base width of 67, segmentSize and segmentInset are 13.4 and segmentSpan is 20.1,
        // all in design units.
        segmentSize = baseWidth * 2f / 10;
        segmentSpan = baseWidth * 3f / 10;
        segmentInset = baseWidth * 2f / 10;
    }

    private void initPaints() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(0xff000000);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(color);

        mainPath = new Path();
        bottomPath = new Path();
        checkPath = new Path();
        arrowPath = new Path();
        extraPath = new Path();
        rotatingPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = MeasureSpec.getSize(widthMeasureSpec);
        float height = MeasureSpec.getSize(heightMeasureSpec);

        // The measured size is larger than the spec size by four line widths in each direction.
        viewWidth = (int) (width + lineWidth * 4);
        viewHeight = (int) (height + lineWidth * 4);
        paint.setStrokeWidth(lineWidth);
        // The 70 x 42 design box, 67 wide plus a 3 gap, is fitted inside the spec. For example,
        // 140 x 84 gives a scale of 2.
        scale = Math.min(width / (baseWidth + strokeGap), height / baseHeight);
        // baseScale keeps the fitted scale, so setSize can scale relative to it.
        baseScale = scale;
        setMeasuredDimension(viewWidth, viewHeight);
        updateRects();
        Log.d("PathLoadingView", "viewWidth:" + viewWidth + " viewHeight:" + viewHeight);
    }

    private void updateRects() {
        // The alpha is applied here, so a change to alpha takes effect only when the rects are
        // recomputed. The default alpha of 0 draws nothing.
        paint.setAlpha(alpha);
        // In design units, leftRect spans x from 43.2 to 70 and y from 15.2 to 42.
        leftRect.left = (baseWidth + strokeGap - segmentInset * 2) * scale;
        leftRect.right = (baseWidth + strokeGap) * scale;
        leftRect.top = (baseHeight - segmentInset * 2) * scale;
        leftRect.bottom = baseHeight * scale;

        middleRect.left = (segmentSize) * scale;
        middleRect.right = (segmentSize + segmentSpan * 2) * scale;
        // In design units, middleRect spans y from 1.8 to 42. The clamp keeps top from going
        // negative for other sizes.
        middleRect.top = Math.max(baseHeight - segmentSpan * 2, 0f) * scale;
        middleRect.bottom = baseHeight * scale;

        bottomRect.left = 0f;
        bottomRect.top = (baseHeight - segmentSize * 2) * scale;
        bottomRect.right = segmentSize * 2 * scale;
        bottomRect.bottom = baseHeight * scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // This centres the scaled design box in the measured area.
        canvas.translate((getMeasuredWidth() - (baseWidth + strokeGap) * scale) / 2 - lineWidth,
                (getMeasuredHeight() - baseHeight * scale) / 2.0f);
        if (drawRotatingArc(canvas)) {
            return;
        }
        drawProgress(canvas);
        canvas.restore();
    }

    private boolean drawRotatingArc(Canvas canvas) {
        // drawing is set by the animator listener, so the spinning state is drawn only while the
        // animator runs.
        if (drawing) {
            rotatingPath.reset();
            resetPaths();
            mainPath.arcTo(leftRect, 270f, 180f);
            mainPath.lineTo(baseWidth / 2 * scale, baseHeight * scale);
            bottomPath.lineTo(segmentSize * scale, baseHeight * scale);
            bottomPath.arcTo(bottomRect, 90f, 180f);
            checkPath.lineTo((segmentSize * 2 + segmentSize * 5f / 6) * scale, baseHeight / 2 * scale);
            arrowPath.lineTo(baseWidth / 2 * scale, (baseHeight / 2 + segmentSize / 3f) * scale);
            canvas.save();
            // A 270-degree arc leaves a 90-degree gap. The gap turns as rotateAngle is animated
            // from 0 to 360.
            rotatingPath.arcTo(middleRect, (rotateAngle + 90f) % 360f, 270f);
            canvas.drawPath(rotatingPath, paint);
            canvas.restore();
            canvas.drawPath(mainPath, paint);
            canvas.drawPath(bottomPath, paint);
            canvas.drawPath(checkPath, paint);
            canvas.drawPath(arrowPath, paint);
            return true;
        }
        return false;
    }

    private void resetPaths() {
        mainPath.reset();
        bottomPath.reset();
        // setLastPoint gives each path its start point, so the first lineTo or arcTo continues
        // from there.
        bottomPath.setLastPoint(baseWidth / 2 * scale, baseHeight * scale);
        checkPath.reset();
        checkPath.setLastPoint((segmentSize * 2 + segmentSize / 6f) * scale, baseHeight / 2 * scale);
        arrowPath.reset();
        arrowPath.setLastPoint(baseWidth / 2 * scale, (baseHeight / 2 - segmentSize / 3f) * scale);
    }

    private void drawProgress(Canvas canvas) {
        canvas.save();
        resetPaths();
        float current = 0;
        // percent is measured in phase time units from 0 to boundary11, which is 94. A negative
        // value draws only the empty reset paths.
        if (this.percent >= 0) {

            // element 1

            if (boundary9 >= (this.percent)) {
                // Each element clamps its elapsed time to its own phase length, so a finished
                // stroke stays at full size.
                if (this.percent >= (boundary1)) {
                    current = startPhaseLength;
                } else {
                    current = (this.percent);
                }
                if (this.percent > (boundary7)) {
                    float cur = 0;
                    if (this.percent >= (boundary8)) {
                        cur = seventhPhaseLength;
                    } else {
                        cur = (this.percent) - boundary7;
                    }
                    // After boundary7 the right arc shrinks from its start point. At boundary8 the
                    // sweep reaches 0.
                    mainPath.arcTo(leftRect, 180f / seventhPhaseLength * cur + 270f, 180f - cur
                            * (180f / seventhPhaseLength));// 逆时针末端的形状
                } else {
                    mainPath.arcTo(leftRect, 270f, arcSweepRate1 * current);
                }
            } else {
                mainPath.moveTo((baseWidth + strokeGap - segmentInset) * scale, baseHeight * scale);
            }

            // element 2

            if ((this.percent) >= (startPhaseLength)) {
                if (boundary9 >= (this.percent)) {
                    if (this.percent > (boundary8)) {
                        float eighthProgress;
                        if ((this.percent) >= (boundary9)) {
                            eighthProgress = eighthPhaseLength;
                        } else {
                            eighthProgress = (this.percent) - (boundary8);
                        }
                        mainPath.moveTo(
                                (baseWidth + strokeGap - segmentInset) * scale
                                        - (baseWidth / 2 + strokeGap - segmentInset) * (eighthProgress / eighthPhaseLength)
                                        * scale, baseHeight * scale);
                        mainPath.lineTo(baseWidth / 2 * scale, baseHeight * scale);
                    } else {
                        if (this.percent >= (boundary2)) {
                            current = secondPhaseLength;
                        } else {
                            current = (this.percent) - (boundary1);
                        }
                        // The bottom line moves from the right inset toward the centre over the
                        // second phase.
                        mainPath.lineTo(
                                (baseWidth + strokeGap - segmentInset) * scale
                                        - (baseWidth / 2 + strokeGap - segmentInset) * (current / secondPhaseLength)
                                        * scale, baseHeight * scale);
                    }
                } else {
                    mainPath.moveTo(baseWidth / 2 * scale, baseHeight * scale);
                }
            }

            // element 3

            if (this.percent > (boundary2)) {
                if (this.percent >= (boundary3)) {
                    current = thirdPhaseLength;
                } else {
                    current = (this.percent) - (boundary2);
                }
                // The middle arc grows from 90 degrees toward a total of 270, at 270/24 degrees
                // per unit.
                mainPath.arcTo(middleRect, 90f, arcSweepRate2 * current);
            }

            // element 4
            if (this.percent > (boundary3)) {
                if (boundary10 >= (this.percent)) {
                    if (this.percent > (boundary9)) {
                        float ninthProgress;
                        if (this.percent >= (boundary10)) {
                            ninthProgress = ninthPhaseLength;
                        } else {
                            ninthProgress = (this.percent) - (boundary9);
                        }
                        bottomPath.moveTo(baseWidth / 2 * scale - (baseWidth / 2 - segmentSize)
                                * (ninthProgress / ninthPhaseLength) * scale, baseHeight * scale);
                        bottomPath.lineTo(segmentSize * scale, baseHeight * scale);
                    } else {
                        if ((this.percent) >= (boundary4)) {
                            current = fourthPhaseLength;
                        } else {
                            current = (this.percent) - (boundary3);
                        }
                        // The bottom line continues from the centre toward x = segmentSize over
                        // the fourth phase.
                        bottomPath.lineTo(
                                baseWidth / 2 * scale - (baseWidth / 2 - segmentSize)
                                        * (current / fourthPhaseLength) * scale, baseHeight * scale);
                    }
                } else {
                    bottomPath.setLastPoint(segmentSize * scale, (baseHeight - segmentSize * 2) * scale);
                }
            }

            // element 5
            if ((this.percent > (boundary4)) && boundary11 >= (this.percent)) {
                if (this.percent > (boundary10)) {
                    if ((this.percent) >= (boundary11)) {
                        current = tenthPhaseLength;
                    } else {
                        current = (this.percent) - (boundary10);
                    }
                    // A negative sweep retracts the bottom-left arc. With current at 5, the sweep
                    // is -(180 - 90), which is -90.
                    bottomPath.arcTo(bottomRect, 270f, 0 - (180f - current * arcSweepRate3));// 逆时针前端露出顶端形状
                } else {
                    if (this.percent >= (boundary5)) {
                        current = fifthPhaseLength;
                    } else {
                        current = (this.percent) - (boundary4);
                    }
                    bottomPath.arcTo(bottomRect, 90f, arcSweepRate3 * current);
                }
            }

            // element 6

            if (this.percent > (boundary5)) {
                if ((this.percent) >= (boundary6)) {
                    current = sixthPhaseLength;
                } else {
                    current = (this.percent) - (boundary5);
                }
                // The check stroke grows along x by two thirds of segmentSize over one sixth-phase
                // length.
                checkPath.lineTo(
                        (segmentSize * 2 + segmentSize / 6f)
                                * scale + (segmentSize * 2 / 3f)
                                * (current / sixthPhaseLength) * scale, baseHeight / 2 * scale);
            }

            // element 7

            if (this.percent > (boundary6)) {
                if (this.percent >= (boundary7)) {
                    current = sixthPhaseLength;
                } else {
                    current = (this.percent) - (boundary6);
                }
                // The arrow stroke grows along y by the same length, starting only after the check
                // stroke is complete.
                arrowPath.lineTo(
                        baseWidth / 2 * scale,
                        (baseHeight / 2 - segmentSize / 3f) * scale
                                + (segmentSize * 2 / 3f) * (current / sixthPhaseLength) * scale);
            }

            // element 8
            if (this.percent > (boundary7)) {
                if ((this.percent) >= (boundary8)) {
                    current = seventhPhaseLength;
                } else {
                    current = (this.percent) - (boundary7);
                }
                // The middle arc continues from 0 degrees at 90/8 degrees per unit.
                mainPath.arcTo(middleRect, 0f, arcSweepRate4 * current);
            }
        }
        canvas.drawPath(mainPath, paint);
        canvas.drawPath(bottomPath, paint);
        canvas.drawPath(checkPath, paint);
        canvas.drawPath(arrowPath, paint);
        canvas.restore();
    }

    public float getPercent() {
        return percent;
    }

    @Deprecated
    public void setPercent(float percent) {
        this.percent = 61;
        invalidate();
    }

    private void startAnimator() {
        clearAnimation();
        if (animator == null) {
            // The "rotateAngle" property is set by reflection through setRotateAngle(int).
            // Renaming that setter stops the spin.
            animator = ObjectAnimator.ofInt(this, "rotateAngle", 0, 360);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    drawing = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    drawing = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // After a cancel, the next start builds a new animator.
                    animator = null;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    animDirection = -animDirection;
                }
            });
            animator.start();
        } else {
            if (animator.isRunning()) {
                // end() fires onAnimationEnd, which clears drawing, before start() sets it again.
                animator.end();
            }
            animator.start();
        }
    }

    public void start() {
        drawing = false;
        startAnimator();
    }

    public void setRotateAngle(int angle) {
        rotateAngle = angle;
        invalidate();
    }


    public int getViewColor() {
        return color;
    }


    public void setViewColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void stop() {
        if (animator != null) {
            if (animator.isRunning()) {
                // end() clears drawing through the listener, so later draws show the progress
                // shape again.
                animator.end();
                animator = null;
            }
        }
    }

    public void setSize(int size) {
        float percent = (size) / 100f;
        // size is a percentage of the fitted scale. For example, 50 gives half scale and an alpha
        // of 127.
        scale = baseScale * percent;
        float alphaf = 255f * percent;
        // Values above 250, reached when size is above 98, are raised to the full 255.
        alpha = alphaf > 250 ? 255 : (int) alphaf;
        updateRects();
    }

    public int getPathLoadingHeight() {
        // This needs layout params to be set. It adds one line width above and one below.
        return this.getLayoutParams().height + 2 * lineWidth;
    }

    public int getColorFromAttr(int attr) {
        return resolveColor(attr);
    }

    /**
     * Restarts the spinning loader from angle 0.
     */
    public void resetLoading() {
        stop();
        rotateAngle = 0;
        start();
    }

    /**
     * Ends the spin and shows the progress shape again.
     */
    public void completeLoading() {
        stop();
        invalidate();
    }
}
