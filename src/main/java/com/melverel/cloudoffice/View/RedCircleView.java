package com.melverel.cloudoffice.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.density.DensityUtil;

/**
 * 红色圆圈，用特定的背景显示数字
 */
public class RedCircleView extends AppCompatTextView {

    /**
     * 单位数时字体大小
     */
    private int singleDigitTextSize;
    /**
     * 多位数时字体大小
     */
    private int multiDigitTextSize;
    /**
     * 文本为空时字体大小
     */
    private int dotTextSize;

    public RedCircleView(Context context) {
        this(context, null);
    }

    public RedCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        MethodBeat.i(94230);

        initSizes(context);

        MethodBeat.o(94230);
    }


    private void initSizes(Context context) {
        MethodBeat.i(94231);

        // In the layout editor the sizes stay 0.
        if (isInEditMode()) {
            MethodBeat.o(94231);
            return;
        }

        singleDigitTextSize = DisplayUtil.dp2px(context, 12);
        multiDigitTextSize = DisplayUtil.dp2px(context, 12);
        dotTextSize = DisplayUtil.dp2px(context, 6);

        MethodBeat.o(94231);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        MethodBeat.i(94232);

        // Empty text shows a 10dp dot. Visibility is not touched, so a view hidden by a zero count
        // stays hidden.
        if (TextUtils.isEmpty(text)) {
            setBackgroundResource(R.drawable.a8y);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dotTextSize);
            setHeight(DensityUtil.dp2px(getContext(), 10));
            setWidth(DensityUtil.dp2px(getContext(), 10));
        } else {
            // Non-empty text must be an integer, or parseInt throws NumberFormatException.
            int count = Integer.parseInt(text.toString());
            if (count <= 0) {
                // A zero or negative count hides the view. The text is still set below.
                setVisibility(View.GONE);
            } else {
                setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                setVisibility(View.VISIBLE);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, count < 10 ? singleDigitTextSize : multiDigitTextSize);
                setBackgroundResource(count < 10 ? R.drawable.a8x : R.drawable.a8w);
                // Counts above 99 are shown as "99". The background still follows count < 10.
                if (count > 99) {
                    text = "99";
                }
            }

        }

        super.setText(text, type);
        MethodBeat.o(94232);
    }

}
