package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.tencent.matrix.trace.core.MethodBeat;

public class WrapContentGridView extends GridView {
    public WrapContentGridView(Context context) {
        super(context);
    }

    public WrapContentGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(94862);
        // The top two bits of a MeasureSpec hold the mode, so the size is shifted right by 2 to
        // fit. With AT_MOST and this bound, the grid measures every row at full height instead of
        // scrolling inside, for example inside a ScrollView. The width spec is passed through
        // unchanged.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        MethodBeat.o(94862);
    }
}
