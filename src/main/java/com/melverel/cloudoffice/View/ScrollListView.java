package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;

/*
 * @Description  测量时展开全部高度，可嵌套在ScrollView中
 */

public class ScrollListView extends ListView {

    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(94474);
        // AT_MOST with the largest size a MeasureSpec can encode (size uses 30 bits, hence >> 1)
        // lets the list measure every row and take its full height, so it can sit inside a
        // ScrollView. Rows are no longer recycled for scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 1, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        MethodBeat.o(94474);
    }
}
