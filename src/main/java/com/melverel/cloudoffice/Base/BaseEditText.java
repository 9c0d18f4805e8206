/*
 * An AppCompatEditText subclass with no behaviour of its own; its three constructors only pass
 * their arguments up, so it works from code and from XML layouts, with or without a default style.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 应用内输入框的基类
 */
public class BaseEditText extends AppCompatEditText {

    public BaseEditText(Context context) {
        super(context);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
