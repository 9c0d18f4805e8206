package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.Base.BaseEditText;

/**
 * Uses one text size while empty and another once text is entered. The defaults are 14sp and 16sp,
 * and styled attributes can override them.
 */
public class XMultiSizeEditText extends BaseEditText {
    private int emptyTextSize;
    private int filledTextSize;
    private boolean textFilled = false;

    public XMultiSizeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(92516);
        initTextSize(context, attrs, defStyleAttr);
        MethodBeat.o(92516);
    }

    public XMultiSizeEditText(Context context) {
        this(context, null);
    }

    public XMultiSizeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    private void initTextSize(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(92517);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int tempTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, dm);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, dm);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.XMultiSizeEditText, defStyleAttr, 0);
        // empty状态下字体大小
        emptyTextSize = a.getDimensionPixelSize(0, tempTextSize);
        // full状态下字体大小
        filledTextSize = a.getDimensionPixelSize(1, textSize);
        a.recycle();
        // 初始化text size
        updateTextSize(true);
        MethodBeat.o(92517);
    }

    protected void updateTextSize(boolean force) {
        MethodBeat.i(92518);
        // 是否发生text size的改变
        boolean currentTextFilled = checkHasText();
        // Resizes only when crossing between empty and non-empty, not on every keystroke. PX is
        // used because both sizes are already in pixels.
        if (force || (textFilled != currentTextFilled)) {
            textFilled = currentTextFilled;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextFilled ? filledTextSize : emptyTextSize);
        }
        MethodBeat.o(92518);
    }

    /**
     * 检查是否有内容
     *
     * @return 是否有内容
     */
    protected boolean checkHasText() {
        MethodBeat.i(92519);
        boolean hasText = getText() != null && getText().length() > 0;
        MethodBeat.o(92519);
        return hasText;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        MethodBeat.i(92520);
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This can run from the superclass constructor before the sizes are read. In that case the
        // forced update in initTextSize sets the proper size afterwards.
        updateTextSize(false);
        MethodBeat.o(92520);
    }
}
