/*
 * A checkable text item that draws its text in fake bold while it is checked and in normal weight
 * otherwise.
 */
package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * 可勾选的文字项: 选中时加粗显示.
 */
public class CustomCheckedTextView extends AppCompatCheckedTextView {

    public CustomCheckedTextView(Context context) {
        super(context);
    }

    public CustomCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Fake bold only changes the paint, so invalidate is needed to redraw the text with it.
        getPaint().setFakeBoldText(checked);
        invalidate();
    }
}
