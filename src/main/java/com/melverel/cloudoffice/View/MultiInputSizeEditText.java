package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.StyleableAttrs;

/**
 * Uses one text size and style while the field is empty and another once it has text.
 */
public class MultiInputSizeEditText extends QuickClearEditText {
    public MultiInputSizeEditText(Context context) {
        this(context, null);
    }

    public MultiInputSizeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int normalTextSize;
    private int normalTextStyle;
    private int expandedTextSize;
    private int expandedTextStyle;
    private boolean expanded = false;

    public MultiInputSizeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                StyleableAttrs.MultiInputSizeEditText, defStyleAttr, 0);
        normalTextSize = ta.getDimensionPixelSize(0,
                getResources().getDimensionPixelSize(R.dimen.ij));
        // A style of -1 means the attribute was missing.
        normalTextStyle = ta.getInt(1, -1);
        expandedTextSize = ta.getDimensionPixelSize(2,
                getResources().getDimensionPixelSize(R.dimen.il));
        expandedTextStyle = ta.getInt(3, -1);

        ta.recycle();
        // Forced, so the size is applied once at startup even though expanded already matches an
        // empty field.
        updateTextSize(true);
    }

    private void updateTextSize(boolean forced) {
        // A null text counts as empty, the same as zero length.
        boolean targetExpanded = editText.getText() != null && editText.getText().length() > 0;
        // Size and typeface are only reset when the state flips, so typing more characters does
        // not reapply them.
        if (forced || this.expanded != targetExpanded) {
            this.expanded = targetExpanded;
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetExpanded ? expandedTextSize : normalTextSize);
            editText.setTypeface(editText.getTypeface(), targetExpanded ? expandedTextStyle : normalTextStyle);
        }
    }

    @Override
    public void setNumberPasswordVisible(boolean visible) {
        if (visible) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        editText.setSelection(editText.getText().length());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        updateTextSize(false);
        if (textWatcher != null) {
            textWatcher.onTextHasChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    private TextChangeListener textWatcher;

    public interface TextChangeListener {
        void onTextHasChanged(CharSequence s, int start, int before, int count);
    }


    public void setTextWatcher(TextChangeListener textWatcher) {
        this.textWatcher = textWatcher;
    }
}
