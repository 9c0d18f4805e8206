package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;

public class MaxHeightNestedScrollView extends NestedNoScrollView {

    private int maxHeight;

    public MaxHeightNestedScrollView(Context context) {
        super(context);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(83767);
        // Only this two-argument constructor reads the attributes; views built with the other
        // constructors keep maxHeight at 0, so no limit applies.
        initAttributes(context, attrs);
        MethodBeat.o(83767);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        MethodBeat.i(83768);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, com.melverel.cloudoffice.AttrGroups.StyleableAttrs.MaxHeightNestedScrollView);
        // getLayoutDimension keeps the current maxHeight (0 unless already set) when the attribute
        // is absent, and may also return the negative MATCH_PARENT or WRAP_CONTENT constants.
        this.maxHeight = typedArray.getLayoutDimension(0, this.maxHeight);
        typedArray.recycle();
        MethodBeat.o(83768);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With maxHeight above 0 the parent's height spec is replaced by AT_MOST maxHeight, so the
        // view can be shorter but never taller; 0 or negative leaves the spec untouched.
        MethodBeat.i(83769);
        // 设置了最大高度时，高度最多为 maxHeight
        super.onMeasure(widthMeasureSpec,
            maxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) : heightMeasureSpec);
        MethodBeat.o(83769);
    }
}
