package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;

/**
 * The bar is drawn both in onDraw and on a background thread that keeps repainting the surface
 * while it exists.
 */
public class TaskBatchManagementProgressBar extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private SurfaceHolder holder = null;
    private Canvas canvas;
    private Thread drawThread;
    private volatile boolean running;
    private int width;
    private int height;
    /**
     * progress is a fraction from 0 to 1; 0.3 is used when no attributes are given.
     */
    private float progress;   // 0 < < 1
    private int progressWidth;
    //    进度颜色
    private int progressColor;
    //    未完成的颜色
    private int backgroundColor;
    private Paint paint;

    public TaskBatchManagementProgressBar(Context context) {
        this(context, null);
    }

    public TaskBatchManagementProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskBatchManagementProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(83592);
        init(context, attrs, defStyleAttr);
        MethodBeat.o(83592);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(83593);
        holder = getHolder();
        holder.addCallback(this);
        setFocusable(true);

        if (attrs == null) {
            backgroundColor = context.getResources().getColor(R.color.fj);
            progressColor = context.getResources().getColor(R.color.dy);
            //初始默认进度30%
            progress = 0.3f;
        } else {
            backgroundColor = context.getResources().getColor(R.color.fj);
            progressColor = context.getResources().getColor(R.color.dy);
            progress = 0.3f;
            TypedArray arr =
                context.getTheme().obtainStyledAttributes(attrs, com.melverel.cloudoffice.AttrGroups.StyleableAttrs.TaskBatchManagementProgressDialog, defStyleAttr, 0);
            // Attributes are read by index: 0 is the background colour, 1 the progress, 2 the
            // progress colour. Values not present in the attributes keep the defaults set above.
            for (int i = 0; i < arr.getIndexCount(); i++) {
                int index = arr.getIndex(i);
                switch (index) {
                    case 0:
                        backgroundColor = arr.getColor(index, context.getResources().getColor(R.color.fj));
                        break;
                    case 1:
                        progress = arr.getFloat(index, 0.3f);
                        break;
                    case 2:
                        progressColor = arr.getColor(index, context.getResources().getColor(R.color.dy));
                        break;
                    default:
                        break;
                }
            }
            arr.recycle();
        }
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        MethodBeat.o(83593);
    }

    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(83594);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //记录测量到的最大尺寸
        if (width < getMeasuredWidth()) {
            width = getMeasuredWidth();
        }
        if (height < getMeasuredHeight()) {
            height = getMeasuredHeight();
        }
        //初始化进度条长度
        progressWidth = (int) (width * progress);

        MethodBeat.o(83594);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(83595);
        super.onDraw(canvas);
        //未完成
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, width, height, paint);
        //已完成
        paint.setColor(progressColor);
        canvas.drawRect(0, 0, progressWidth, height, paint);
        MethodBeat.o(83595);
    }


    /**
     * 设置进度，只会增大不会减小
     * 进度取值范围 0-1
     * 0 ---  0%
     * 1 ---  100%
     *
     * @param progress 进度
     */

    public void setProgress(float progress) {
        MethodBeat.i(83596);
        // Smaller values are ignored, but a layout pass is still requested.
        if (progress > this.progress) {
            this.progress = progress;
        }
        requestLayout();
        MethodBeat.o(83596);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        MethodBeat.i(83597);
        // A new draw thread starts each time the surface is created; surfaceDestroyed stops it
        // through the volatile running flag.
        running = true;
        drawThread = new Thread(this);
        drawThread.start();
        MethodBeat.o(83597);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        MethodBeat.i(83598);
        running = false;
        if (drawThread != null) {
            drawThread.interrupt();
        }
        // The callback stays registered, so a surface created later starts a new thread.
        MethodBeat.o(83598);
    }

    @Override
    public void run() {
        MethodBeat.i(83599);
        // The loop repaints without pausing until running turns false.
        while (running) {
            drawFrame();
        }
        MethodBeat.o(83599);
    }

    private void drawFrame() {
        MethodBeat.i(83600);
        try {
            // When lockCanvas returns null, the exception is caught and the unlock is skipped.
            // Because canvas is a field, a failed frame can still unlock the canvas kept from an
            // earlier frame.
            canvas = holder.lockCanvas();
            //未完成
            paint.setColor(backgroundColor);
            canvas.drawRect(0, 0, this.width, this.height, paint);
            //已完成
            paint.setColor(progressColor);
            // This logs every frame the loop draws.
            Logger.error("TaskBatchManagementProgressBar", "progress = " + progress
                + ", mProgressWidth = " + this.progressWidth + ", mWidth = " + this.width
                + ", backgroundColor = " + backgroundColor + ", progressColor = " + progressColor);
            canvas.drawRect(0, 0, this.progressWidth, this.height, paint);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
            MethodBeat.o(83600);
        }
    }
}
