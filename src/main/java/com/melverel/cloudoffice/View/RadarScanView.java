package com.melverel.cloudoffice.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 *  雷达扫描视图
 */
public class RadarScanView extends View {
    /**
     * Circle centre in pixels. It is set to half the view size in onSizeChanged.
     */
    private int centerX,centerY;//圆心坐标
    /**
     * Holds min(w, h), the full shorter side, not half of it. Every ring is drawn as a fraction of
     * it.
     */
    private int radius;//大圆半径
    int ringRadius;//环半径
    int lineLeft,lineRight,lineTop,lineBottom;
    private int defaultWidth,defaultHeight;//默认宽高
    private Paint circlePaint;//圆圈画笔
    private Paint sectorPaint;//扇形画笔
    private Paint radiusPaint;
    private int circleColor=Color.parseColor("#33c2c9F1");//圆的颜色
    private int sweepColor= Color.parseColor("#992dd8ff");//扇形的颜色
    private int gradientColor=Color.parseColor("#502dd8ff");//扇形渐变颜色

    private Matrix rotationMatrix;//旋转矩阵,这里采用矩阵变换
    private int rotationAngle;//旋转角度
    //旋转任务
    private Runnable rotateTask=new Runnable() {
        @Override
        public void run() {
            MethodBeat.i(93810);
            // The angle grows by 2 degrees each tick and is never wrapped. The matrix is rebuilt
            // from scratch, so the rotation is absolute rather than stacked on the previous frame.
            rotationAngle=rotationAngle+2;
            rotationMatrix=new Matrix();
            rotationMatrix.postRotate(rotationAngle,centerX,centerY);
            postInvalidate();//刷新界面
            // The task re-posts itself, so the sweep keeps turning until stopScan removes it.
            postDelayed(rotateTask,10);//每10ms旋转一次
            MethodBeat.o(93810);
        }
    };

    public RadarScanView(Context context) {
        super(context);
        MethodBeat.i(94427);
        initAttributes(null,context);
        MethodBeat.o(94427);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94428);
        initAttributes(attrs,context);
        MethodBeat.o(94428);
    }

    public RadarScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(94429);
        initAttributes(attrs,context);
        MethodBeat.o(94429);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RadarScanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        MethodBeat.i(94430);
        initAttributes(attrs,context);
        MethodBeat.o(94430);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodBeat.i(94431);
        super.onSizeChanged(w, h, oldw, oldh);
        centerX=w/2;//尺寸变化时，圆心取视图中心
        centerY=h/2;
        // Example: a 300x300 view gives radius 300. The rings are then 42, 75, 128 and 161 px
        // (300*4/7-10), all in integer math.
        radius=Math.min(w,h);
        MethodBeat.o(94431);
    }

    private void initAttributes(AttributeSet attrs,Context context){
        MethodBeat.i(94432);
        if(attrs!=null){
            TypedArray  typedArray=context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.RadarScanView);
            circleColor=typedArray.getColor(0,circleColor);
            sweepColor=typedArray.getColor(1,sweepColor);
            gradientColor=typedArray.getColor(2,gradientColor);
            typedArray.recycle();//注意回收
        }
        initPaints();
        defaultWidth= DisplayUtil.dp2px(context,300);
        defaultHeight=DisplayUtil.dp2px(context,300);
        rotationMatrix=new Matrix();
        // Scanning starts on construction. The posted task runs once the view is attached.
        post(rotateTask);//启动旋转任务
        MethodBeat.o(94432);
    }

    private void initPaints(){
        MethodBeat.i(94433);
        circlePaint=new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        // setAlpha after setColor replaces the alpha that came with the colour.
        circlePaint.setAlpha(255*2/10);
        circlePaint.setStrokeWidth(2);
        sectorPaint=new Paint();
        sectorPaint.setColor(sweepColor);
        sectorPaint.setAlpha(255*9/10);
        sectorPaint.setAntiAlias(false);
        radiusPaint =new Paint();
        radiusPaint.setColor(sweepColor);
        radiusPaint.setAntiAlias(true);
        radiusPaint.setStyle(Paint.Style.STROKE);
        radiusPaint.setStrokeWidth(3);
        MethodBeat.o(94433);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(94434);
        int widthMode=MeasureSpec.getMode(widthMeasureSpec);//测量模式
        int widthSize=MeasureSpec.getSize(widthMeasureSpec);//尺寸大小
        int width;

        // EXACTLY uses the given size. AT_MOST caps the 300dp default at the limit. UNSPECIFIED
        // uses the default.
        if(widthMode==MeasureSpec.EXACTLY){//表示设置了精确值
            width=widthSize;
        }else{
            width=defaultWidth;
            if(widthMode==MeasureSpec.AT_MOST){
                width=Math.min(width,widthSize);
            }
        }

        int heightMode=MeasureSpec.getMode(heightMeasureSpec);//测量模式
        int heightSize=MeasureSpec.getSize(heightMeasureSpec);//尺寸大小
        int height;

        if(heightMode==MeasureSpec.EXACTLY){//表示设置了精确值
            height=heightSize;
        }else{
            height=defaultHeight;
            if(heightMode==MeasureSpec.AT_MOST){
                height=Math.min(height,heightSize);
            }
        }

        setMeasuredDimension(width,height);
        MethodBeat.o(94434);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(94435);
        super.onDraw(canvas);
        //画背景圆
        canvas.save();
        // The cross lines below span exactly this ring, ringRadius on each side of the centre.
        ringRadius=radius*3/7;
        circlePaint.setAlpha(255*2/10);
        canvas.drawCircle(centerX,centerY,(radius)/7,circlePaint);
        circlePaint.setAlpha(100*21/60);
        canvas.drawCircle(centerX,centerY,(radius)/4,circlePaint);
        circlePaint.setAlpha(100*15/60);
        canvas.drawCircle(centerX,centerY,ringRadius,circlePaint);
        circlePaint.setAlpha(12);
        canvas.drawCircle(centerX,centerY,(radius)*4/7-10,circlePaint);
        //画横线
        lineLeft=(getMeasuredWidth()-(ringRadius*2))/2;
        lineRight=getMeasuredWidth()-lineLeft;
        circlePaint.setAlpha(255*2/10);
        canvas.drawLine(lineLeft,getMeasuredHeight()/2,lineRight,getMeasuredHeight()/2,circlePaint);
        //画竖线
        lineTop=(getMeasuredHeight()-(ringRadius*2))/2;
        lineBottom=getMeasuredHeight()-lineTop;
        canvas.drawLine(getMeasuredWidth()/2,lineTop,getMeasuredWidth()/2,lineBottom,circlePaint);
        // Gradient runs from transparent (0) to gradientColor clockwise from 3 o'clock around the
        // centre.
        SweepGradient sweepGradient=new SweepGradient(centerX,centerY,0,gradientColor);
        //给画笔着色
        sectorPaint.setShader(sweepGradient);
        //应用旋转矩阵
        canvas.concat(rotationMatrix);
        //画扇形,用取圆心的正外接矩形的方法取圆心
        canvas.drawArc(new RectF(centerX-radius,centerY-radius,centerX+radius,centerY+radius),0,90,true,sectorPaint);
        //画扫描线
        canvas.drawLine(centerX,centerY,centerX,centerY+radius*4/4,radiusPaint);
        canvas.restore();
        MethodBeat.o(94435);
    }
        public void startScan(){
            removeCallbacks(rotateTask);
            post(rotateTask);
        }

        /**
        * 停止雷达扫描
        * */
        public void stopScan(){
            MethodBeat.i(94436);
            // Only removes the pending tick. The last drawn frame stays on screen.
            removeCallbacks(rotateTask);
            MethodBeat.o(94436);
        }
}
