package com.melverel.cloudoffice.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

public class ImageRedCircleView extends TextView {

    /**
     * Counts above this are shown as this value, so 150 displays as 99.
     */
    private int maxCount = 99;
    private int singleDigitTextSize;
    private int multiDigitTextSize;
    private int emptyTextSize;

    public ImageRedCircleView(Context context) {
        this(context, null);
    }

    public ImageRedCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageRedCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(94091);
        initDimens(context);
        MethodBeat.o(94091);
    }

    private void initDimens(Context context) {
        MethodBeat.i(94092);
        // In the layout editor all three sizes stay 0.
        if (isInEditMode()) {
            MethodBeat.o(94092);
            return;
        }

        singleDigitTextSize = DisplayUtil.toPx(context, 12f);
        multiDigitTextSize = DisplayUtil.toPx(context, 12f);
        emptyTextSize = DisplayUtil.toPx(context, 6f);
        MethodBeat.o(94092);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        MethodBeat.i(94093);
        // Empty text keeps the current visibility and switches to the a8y background at the 6 dp
        // size.
        if (TextUtils.isEmpty(text)) {
            setBackgroundResource(R.drawable.a8y);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyTextSize);
        } else {
            // Non-empty text must be a decimal integer, or parseInt throws NumberFormatException.
            // Zero or a negative count hides the view, but the text is still set.
            int count = Integer.parseInt(text.toString());
            if (count <= 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, count < 10 ? singleDigitTextSize : multiDigitTextSize);
                // One-digit counts get h4 and larger counts get h3. Both text sizes are 12 dp.
                setBackgroundResource(count < 10 ? R.mipmap.h4 : R.mipmap.h3);
                if (count > maxCount) {
                    text = String.valueOf(maxCount);
                }
            }
        }

        super.setText(text, type);

        MethodBeat.o(94093);
    }
}
