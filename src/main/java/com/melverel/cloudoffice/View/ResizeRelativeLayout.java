package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

/**
 * 可以监听键盘弹起事件的RelativeLayout
 */
public class ResizeRelativeLayout extends RelativeLayout {

    private OnResizeListener resizeListener;

    private Context context;

    /**
     * The first nonzero height seen in onSizeChanged is kept as the full height and is never
     * updated after that.
     */
    private int fullHeight = 0;

    /*
     * 在onMeasure中记录的高度
     */
    private ArrayList<Integer> measuredHeights = new ArrayList<>();

    public ResizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94196);
        this.context = context;
        MethodBeat.o(94196);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (fullHeight == 0) {
            fullHeight = h;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(94197);
        // With an UNSPECIFIED spec the recorded height is 0.
        int height = resolveExactSize(heightMeasureSpec);
        measuredHeights.add(height);

        // 记录到完整高度后，始终按完整高度测量
        if (fullHeight != 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // Once the full height is known, the layout always measures at that height, whatever
            // height is offered. The height lost to the keyboard shows only in the recorded
            // values.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(fullHeight, mode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            MethodBeat.o(94197);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MethodBeat.o(94197);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        MethodBeat.i(94198);
        super.onLayout(changed, l, t, r, b);

        // onlayout会被调用多次后，才触发回调
        if (measuredHeights.size() >= 2) {
            int firstTime = measuredHeights.get(0);
            int lastTime = measuredHeights.get(measuredHeights.size() - 1);

            // For example, with a full height of 1800 and a last measured height of 1100, the
            // keyboard height is 700. When the last height equals the full height, the value is 0.
            int keyboardHeight = fullHeight - lastTime;
            if (firstTime == fullHeight) {
                if (resizeListener != null) {
                    resizeListener.onHeadFull(keyboardHeight);
                }
            } else if (lastTime == fullHeight) {
                if (resizeListener != null) {
                    resizeListener.onTailFull(keyboardHeight);
                }
            } else {
                if (resizeListener != null) {
                    resizeListener.onNeitherFull(keyboardHeight);
                }
            }
            measuredHeights.clear();
        } else {
            measuredHeights.clear();
        }
        MethodBeat.o(94198);
    }

    private int resolveExactSize(int measureSpec) {
        MethodBeat.i(94199);
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            result = size;
        }

        MethodBeat.o(94199);
        return result;
    }

    public void setOnResizeListener(OnResizeListener l) {
        resizeListener = l;
    }


    public interface OnResizeListener {
        public void onTailFull(int keyboardHeight);

        public void onHeadFull(int keyboardHeight);

        public void onNeitherFull(int keyboardHeight);
    }
}
