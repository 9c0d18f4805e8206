package com.melverel.cloudoffice.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

/*
 *
 * Description  小红圆圈
 * 
 */
public class SmallRedCircleView extends TextView {

    /**
     * 文字大小
     */
    private int emptyTextSize;
    private int countTextSize;

    public SmallRedCircleView(Context context) {
        this(context, null);
    }

    public SmallRedCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallRedCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(95061);

        initSizes(context);
        MethodBeat.o(95061);
    }

    private void initSizes(Context context) {
        MethodBeat.i(95062);
        emptyTextSize = DisplayUtil.dp2px(context, 6);
        countTextSize = DisplayUtil.dp2px(context, 8);
        MethodBeat.o(95062);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        MethodBeat.i(95063);
        // Empty text shows a plain dot: the small background and a 6dp text size, and visibility
        // is left as it is.
        if (TextUtils.isEmpty(text)) {
            setBackgroundResource(R.drawable.u4);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyTextSize);
        } else {
            // Non-empty text must be an integer; anything else throws NumberFormatException.
            int count = Integer.parseInt(text.toString());
            // A count of zero or less hides the view, and it only comes back through a later
            // positive count.
            if (count <= 0) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);

                // Counts from 10 up use the wider background u5 to fit two digits.
                setBackgroundResource(count >= 10 ? R.drawable.u5 : R.drawable.u4);
                // Counts above 99 are shown as 99.
                if (count > 99) {
                    text = String.valueOf(99);
                }
            }
        }

        super.setText(text, type);
        MethodBeat.o(95063);
    }

}
