package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.NestedScrollingChild;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;

/**
 * 测量时展开全部高度，可嵌套在ScrollView中
 */

public class ScrollMsgReplyEditText extends MsgReplyEditText implements NestedScrollingChild {

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(92444);
        // This uses the same full-height AT_MOST spec as ScrollListView, so the text grows instead
        // of scrolling inside itself.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 1, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        MethodBeat.o(92444);
    }

    protected ScrollMsgReplyEditText() {
        super(null);
    }

    public ScrollMsgReplyEditText(Context context) {
        super(context);
    }

    public ScrollMsgReplyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
