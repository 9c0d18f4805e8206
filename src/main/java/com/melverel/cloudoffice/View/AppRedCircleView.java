package com.melverel.cloudoffice.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Badge text view that reads its text as an integer count.
 */
public class AppRedCircleView extends TextView {

    private int singleDigitSize, multiDigitSize;

    public AppRedCircleView(Context context) {
        this(context, null);
    }

    public AppRedCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppRedCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(93426);
        initSizes(context);
        MethodBeat.o(93426);
    }

    private void initSizes(Context context) {
        MethodBeat.i(93427);
        // Both sizes are 12sp, so counts with one digit and with more digits currently share one
        // text size.
        singleDigitSize = DisplayUtil.spToPx(context, 12);
        multiDigitSize = DisplayUtil.spToPx(context, 12);
        MethodBeat.o(93427);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        MethodBeat.i(93428);
        // Empty text shows a small dot background with 6px text instead of a number.
        if (TextUtils.isEmpty(text)) {
            setBackgroundResource(R.mipmap.kf);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 6);
        } else {
            // Any non-empty text that is not an integer throws NumberFormatException.
            int count = Integer.parseInt(text.toString());
            // Zero or a negative count hides the view, yet the text is still set.
            if (count <= 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        count < 10 ? singleDigitSize : multiDigitSize);
                setBackgroundResource(count < 10 ? R.drawable.a8x : R.drawable.a8w);

                // Counts above 99 are shown as 99.
                if (count > 99) {
                    text = String.valueOf(99);
                }
            }
        }

        super.setText(text, type);
        MethodBeat.o(93428);
    }
}
