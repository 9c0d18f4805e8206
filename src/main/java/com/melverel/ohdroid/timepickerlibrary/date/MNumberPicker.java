package com.melverel.ohdroid.timepickerlibrary.date;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.ohdroid.timepickerlibrary.R2;

import java.lang.reflect.Field;

public class MNumberPicker extends NumberPicker {

    private int dividerColor = 0xff000000;
    private int textColor = 0xff000000;

    /**
     * This constructor skips initAttrs, so the divider color and descendant focus blocking are not
     * applied here.
     */
    public MNumberPicker(Context context) {
        super(context);
    }

    public MNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(31615);
        initAttrs(context, attrs);
        MethodBeat.o(31615);
    }

    public MNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(31616);
        initAttrs(context, attrs);
        MethodBeat.o(31616);
    }

    protected void initAttrs(Context context, AttributeSet attrs) {
        MethodBeat.i(31617);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R2.Styleable.MNumberPicker);
        dividerColor = typedArray.getColor(R2.Styleable.MNumberPicker_numSelectionDivider,0xff000000);
        textColor = typedArray.getColor(R2.Styleable.MNumberPicker_numTextColor,0xff000000);
        typedArray.recycle();
        // Blocking descendant focus keeps the inner EditText from gaining focus and opening the
        // soft keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setDividerColor(dividerColor);
        MethodBeat.o(31617);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        MethodBeat.i(31618);
        // NumberPicker adds its inner EditText through addView while the superclass constructor
        // runs. The text color is applied here, before this subclass's fields are initialized.
        super.addView(child, index, params);
        setTextColor(child);
        MethodBeat.o(31618);
    }

    protected void setTextColor(View child) {
        MethodBeat.i(31619);
        // The color is fixed black and ignores the textColor attribute.
        if (child instanceof EditText) {
            ((EditText)child).setTextColor(0xff000000);
        }
        MethodBeat.o(31619);
    }

    @Override
    public void setDisplayedValues(String[] displayedValues) {
        MethodBeat.i(31620);
        super.setDisplayedValues(displayedValues);
        MethodBeat.o(31620);
    }

    //设置分割线颜色
    private void setDividerColor(int color) {
        MethodBeat.i(31621);
        // mSelectionDivider is a private NumberPicker field reached by reflection. If no field has
        // that name, the loop ends and nothing changes.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    // Any failure is printed and swallowed, so the platform divider stays in
                    // place.
                    pf.set(this, colorDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        MethodBeat.o(31621);
    }



}
