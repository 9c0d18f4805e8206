package com.melverel.cloudoffice.View.fontsizesetview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.font.FontSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Horizontal slider with one tick and label per hint string; positions run from 1 to
 * hintList.size().
 */
public class FontSizeSettingView extends View {
    //说明文字
    private List<String> hintList;
    private Paint linePaint, thumbPaint;
    private Paint textPaint;
    //控件当前停留的位置
    private int currentIndex = 1;
    //上一次停留的位置
    private int lastIndex = 1;

    private float textSize = 16f;
    private int textColor = Color.parseColor("#333333");
    private float lineWidth = 1f;
    private int lineColor = Color.parseColor("#a4a4a4");
    private float tickHeight = 18f;
    private float tickTop = 74f;
    private float thumbY = 84f;
    //说明文字基线距顶部内边距的偏移
    private float labelOffset = 15f;
    //文字的高度
    private int textHeight;
    // 各挡间距离
    private float stepWidth;
    // 第一挡距离控件左边的距离
    private float startX;

    private float centerX;
    private float baseY;
    private float density;

    private Bitmap thumbBitmap;

    //挡位变化的监听器
    private OnChangeListener changeListener;


    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    public interface OnChangeListener {
        public void onChange(int position);
    }


    public FontSizeSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94404);
        initPaints();
        MethodBeat.o(94404);
    }


    /**
     * 初始化画笔
     */
    private void initPaints() {
        MethodBeat.i(94405);
        // Thumb bitmap is drawn centred on the tick of the current position.
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.y7);

        density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted to pixels once here, so this must run only once.
        tickHeight = tickHeight * density;
        tickTop = tickTop * density;
        thumbY = thumbY * density;
        labelOffset = labelOffset * density;

        hintList = new ArrayList<>();
        globalFontPercentList = new ArrayList<>();

        String[] str = getResources().getStringArray(R.array.ad);
        Collections.addAll(hintList, str);


        // 说明文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize * density);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 线画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);

        // 滑块画笔
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);

        // 测量文字高度
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Two extra pixels above the font's ascent-to-descent height.
        textHeight = (int) (Math.ceil(fm.descent - fm.ascent) + 2);
        MethodBeat.o(94405);
    }

    @Override
    protected void onFinishInflate() {
        MethodBeat.i(94406);
        super.onFinishInflate();
        MethodBeat.o(94406);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新针对宽度的进行测量
        MethodBeat.i(94407);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Touches above this line are ignored in onTouchEvent.
        baseY = getMeasuredHeight() / 2f - getPaddingBottom();
        centerX = getMeasuredWidth() / 2f;
        // Integer division: with 5 hints and 1000 px width less 2*20 px padding, the gap is 960/4
        // = 240. Fewer than 2 hints divides by zero.
        stepWidth = (getMeasuredWidth() - getPaddingLeft() * 2) / (hintList.size() - 1);
        startX = getPaddingLeft();
        MethodBeat.o(94407);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //开始进行布局绘制
        MethodBeat.i(94408);
        super.onDraw(canvas);

        if (hintList == null || hintList.size() == 0) {
            MethodBeat.o(94408);
            return;
        }
        drawLabels(canvas);
        drawTicks(canvas);
        drawThumb(canvas);
        MethodBeat.o(94408);
    }

    /**
     * 绘制刻度
     *
     * @param canvas
     */
    private void drawTicks(Canvas canvas) {
        MethodBeat.i(94409);
        float offSet = tickTop;
        for (int i = 0; i < hintList.size(); i++) {
            canvas.drawLine(startX + i * stepWidth, offSet, startX + i * stepWidth, offSet + tickHeight, linePaint);
        }
        // 刻度中部的横线，从第一挡画到第五挡
        offSet += tickHeight / 2;
        // The bar spans exactly four gaps, matching five ticks whatever the hint count.
        canvas.drawLine(startX, offSet, startX + stepWidth * 4, offSet, linePaint);
        MethodBeat.o(94409);
    }

    /**
     * 绘制滑块
     *
     * @param canvas
     */
    private void drawThumb(Canvas canvas) {
        MethodBeat.i(94410);
        // currentIndex is 1-based, so position 1 sits at startX.
        float thumbDrawIndex = startX + (currentIndex - 1) * stepWidth;
        float thumbHotX = thumbDrawIndex;
        float thumbHotY = thumbY;
        float thumbLeft = thumbHotX - thumbBitmap.getWidth() / 2;
        float thumbTop = thumbHotY - thumbBitmap.getHeight() / 2;
        canvas.drawBitmap(thumbBitmap, thumbLeft, thumbTop, thumbPaint);
        MethodBeat.o(94410);
    }

    private List<FontSize> fontPercentList = new ArrayList<>();

    public List<FontSize> getmGlobalFontPercentList() {
        return globalFontPercentList;
    }

    public void setmGlobalFontPercentList(List<FontSize> mGlobalFontPercentList) {
        this.globalFontPercentList = mGlobalFontPercentList;
    }

    private List<FontSize> globalFontPercentList ;

    /**
     * 绘制文案
     *
     * @param canvas
     */
    private void drawLabels(Canvas canvas) {
        MethodBeat.i(94411);
        // Labels are scaled by these five sizes in order; more than five hints throws in the loop
        // below.
        fontPercentList.clear();
        fontPercentList.add(FontSize.SMALL);
        fontPercentList.add(FontSize.STANDARD);
        fontPercentList.add(FontSize.LARGE);
        fontPercentList.add(FontSize.HUGE);
        fontPercentList.add(FontSize.XLARGE);

        for (int i = 0; i < hintList.size(); i++) {

            // 每一挡的说明文字按对应字号比例缩放
            float size = textSize * fontPercentList.get(i).getScale();

            textPaint.setTextSize(DisplayUtil.toPx(getContext(), size));

            float baseY = getPaddingTop() + labelOffset;

            canvas.drawText(hintList.get(i), i * stepWidth + startX, baseY, textPaint);
        }
        MethodBeat.o(94411);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(94412);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                // Only the lower half of the view reacts, and press events do not change the
                // position.
                if (y > baseY && y < getMeasuredHeight()) {

                    if (x > getMeasuredWidth()) {
                        x = getMeasuredWidth();
                    }

                    float newX = x;
                    // Touches left of half a gap snap to position 1.
                    if (newX < (stepWidth / 2)) {
                        newX = stepWidth;
                    }
                    // With a 240 px gap, x=300 gives ceil(1.25)=2. Rounding up makes each position
                    // cover the gap to its left, and this ignores the left padding.
                    currentIndex = (int) (Math.ceil(newX / stepWidth) % hintList.size());
                    // The modulo yields 0 at the last position, which maps back to
                    // hintList.size().
                    currentIndex = currentIndex == 0 ? hintList.size() : currentIndex;
                }
                break;
            default:
                break;
        }

        // The listener fires only when the position actually changes.
        if (currentIndex != lastIndex) {
            invalidate();
            lastIndex = currentIndex;
            if (changeListener != null) {
                changeListener.onChange(currentIndex);
            }
        }
        MethodBeat.o(94412);
        return true;
    }

    /**
     * 设置提示文字，为空时无效。
     *
     * @param hint
     */
    public void setHintStr(List<String> hint) {
        // A null or empty list leaves the current hints unchanged; stepWidth is recalculated only
        // at the next measure.
        MethodBeat.i(94413);
        if (hint == null || hint.size() == 0) {
            MethodBeat.o(94413);
            return;
        }
        this.hintList = hint;
        MethodBeat.o(94413);
    }

    /**
     * 设置当前位置。
     *
     * @param position
     */
    public void setCurrentPosition(int position) {
        MethodBeat.i(94414);
        // No range check; the value should be from 1 to hintList.size(), and setting it does not
        // notify the listener.
        this.currentIndex = position;
        invalidate();
        MethodBeat.o(94414);
    }
}
