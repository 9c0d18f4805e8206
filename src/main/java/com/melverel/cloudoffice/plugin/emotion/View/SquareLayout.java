package com.melverel.cloudoffice.plugin.emotion.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes from the specs, with zero only as the fallback.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        // use the width for both dimensions to keep the layout square
        int childWidth = getMeasuredWidth();
        int childHeight = getMeasuredHeight();
        childWidth = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        // The width spec is passed for both dimensions and the height is ignored. E.g. 300x500
        // available gives 300x300.
        super.onMeasure(childWidth, childWidth);
    }

}
