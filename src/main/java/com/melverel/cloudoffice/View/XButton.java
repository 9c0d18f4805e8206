package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 定制Button
 * 状况：当左侧加有drawable或图片时，使Text在控件居中。
 *
 */
public class XButton extends AppCompatButton {

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(95116);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        TransformationMethod method = getTransformationMethod();
        // Measures the transformed text (for example all-caps), because that is what gets drawn.
        CharSequence text = (method != null) ? method.getTransformation(getText(), this) : getText();
        text = text.toString();
        float textSize = getPaint().measureText(text, 0, text.length());
        Drawable drawable = getCompoundDrawables()[0];
        // Shifts the canvas so the left drawable, gap and text are centred together. For example,
        // inner width 200, text 80, drawable 24 and gap 8 give (200 − 112) / 2 = 44. The gap
        // counts only when there is both text and a left drawable.
        float left = (width - (textSize + ((drawable != null) ? drawable.getIntrinsicWidth() : 0)
                + (((textSize > 0) && (drawable != null)) ? getCompoundDrawablePadding() : 0))) / 2.0F;
        canvas.translate(left, 0);
        super.onDraw(canvas);
        MethodBeat.o(95116);
    }

    protected XButton() {
        super(null);
    }

    public XButton(Context context) {
        super(context);
    }

    public XButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
