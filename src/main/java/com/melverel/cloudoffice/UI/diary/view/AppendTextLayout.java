package com.melverel.cloudoffice.UI.diary.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Lays out exactly two children: a TextView and a second view that goes after the text's last
 * line, either on the same line or below it. The mode and the last-line position worked out in
 * onMeasure are reused by onLayout.
 */
public class AppendTextLayout extends ViewGroup {

    //一行能显示完 两个view
    private static final int MODE_LINE_CHILD_VIEW = 1;
    //最后一行以上是TextView 最后一行剩下部分显示第二个显示child-view
    private static final int MODE_LAST_LINE_CHILD_VIEW = 2;
    //最后一行以上TextView,多行显示，child-view换行显示
    private static final int MODE_NEW_LINE_CHILD_VIEW = 3;

    //判断显示方式
    private int mode;
    //最后一行显示的纵向位置
    private int lastLineTop;
    //最后一行的宽度
    private float lastLineRight;

    public AppendTextLayout(Context context) {
        super(context);
    }

    public AppendTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppendTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(88882);
        int childCount = getChildCount();
        //获取最大宽度
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        //判断子view数量是不是为 2
        if (childCount != 2) {
            RuntimeException runtimeException = new RuntimeException("CustomLayout child count must is 2");
            MethodBeat.o(88882);
            throw runtimeException;
        }

        //判断第一个子view是否为textview
        if (!(getChildAt(0) instanceof TextView)) {
            RuntimeException runtimeException = new RuntimeException("CustomLayout first child view not a TextView");
            MethodBeat.o(88882);
            throw runtimeException;
        }

        TextView textView = (TextView) getChildAt(0);
        //获取最后一行的字符长度
        measureLastLine(textView.getText(), textView.getMeasuredWidth(), textView.getPaint());

        View child2 = getChildAt(1);

        //让子view 自己调用自己的measure方法,不然子view的mMeasuredWisth不会改变,那么getMeasureWidth计算会有问题
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        //两个view 同一行显示
        if (textView.getMeasuredWidth() + child2.getMeasuredWidth() <= maxWidth) {
            setMeasuredDimension(textView.getMeasuredWidth() + child2.getMeasuredWidth(), Math.max(textView.getMeasuredHeight(), child2.getMeasuredHeight()));
            mode = MODE_LINE_CHILD_VIEW;
            MethodBeat.o(88882);
            return;
        }

        //当第一个View是 TextView时
        if (getChildAt(0) instanceof TextView) {
            //最后一行剩下部分显示不完第二个view
            if ((lastLineRight + child2.getMeasuredWidth()) > maxWidth) {
                setMeasuredDimension(textView.getMeasuredWidth(), textView.getMeasuredHeight() + child2.getMeasuredHeight());
                mode = MODE_NEW_LINE_CHILD_VIEW;
                MethodBeat.o(88882);
                return;
            }
            // The second view starts at the top of the last line, so it can reach lower than the
            // TextView itself.
            int maxHeight = Math.max(textView.getMeasuredHeight(), lastLineTop + child2.getMeasuredHeight());
            setMeasuredDimension(textView.getMeasuredWidth(), maxHeight);
            mode = MODE_LAST_LINE_CHILD_VIEW;
        }
        MethodBeat.o(88882);
    }

    /**
     * @param changed whether new bounds of viewgroup will be changed
     * @param l       x-axis value in the left
     * @param t       y-axis value in the top
     * @param r       x-axis value in the right
     * @param b       y-axis value in the bottom
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        MethodBeat.i(88883);
        // The same-line case also uses lastLineTop and lastLineRight. With single-line text,
        // lastLineTop is 0 and lastLineRight is the text width, so the placement still works.
        if (mode == MODE_LINE_CHILD_VIEW || mode == MODE_LAST_LINE_CHILD_VIEW) {
            TextView textView = (TextView) getChildAt(0);
            View child2 = getChildAt(1);
            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());

            int left = (int) lastLineRight;
            int top = lastLineTop + textView.getPaddingTop();
            //判断第二个view的高度是否小于最后一行减去上下的padding的高度
            int delt= textView.getBottom() - textView.getPaddingBottom() - lastLineTop;
            if (child2.getMeasuredHeight() < delt) {
                //第二个view 居中显示在文本中
                top = lastLineTop + (delt - child2.getMeasuredHeight()) / 2 + textView.getPaddingTop() / 2;
            }
            child2.layout(left, top, left + (child2.getMeasuredWidth()), top + (child2.getMeasuredHeight()));
        } else if (mode == MODE_NEW_LINE_CHILD_VIEW) {
            View child1 = getChildAt(0);
            View child2 = getChildAt(1);
            child1.layout(0, 0, child1.getMeasuredWidth(), child1.getMeasuredHeight());
            child2.layout(0, child1.getMeasuredHeight(), child2.getMeasuredWidth(), child1.getMeasuredHeight() + child2.getMeasuredHeight());
        }
        MethodBeat.o(88883);
    }

    /**
     * 获取最后一行的字符宽度
     *
     * @param text          字符串
     * @param width         第一子view 最大宽度
     * @param lastLinePaint 第一子view 的textpaint
     */
    private void measureLastLine(CharSequence text, int width, TextPaint lastLinePaint) {
        MethodBeat.i(88884);
        // Spacing multiplier 1.0, extra 0 and includePad false make the line metrics match plain
        // text, not the TextView's own layout settings.
        StaticLayout lineLayout = new StaticLayout(text, lastLinePaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // Empty text still yields one line, so this index is never negative.
        int lines = lineLayout.getLineCount() - 1;
        this.lastLineTop = lineLayout.getLineTop(lines);
        this.lastLineRight = lineLayout.getLineRight(lines);
        MethodBeat.o(88884);
    }
}
