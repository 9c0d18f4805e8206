package com.melverel.cloudoffice.View;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 类别  圈子分类控件
 */

public class CircleCategoryGridView extends GridView {
    public CircleCategoryGridView(Context context) {
        super(context);
    }

    public CircleCategoryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleCategoryGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure at full height so the grid never scrolls on its own
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST));
        // On devices whose brand is exactly "OPPO", the measured height is scaled by 1.1, so for
        // example 500 becomes 550.
        if (Build.BRAND.equals("OPPO")) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredHeight() * 1.1));
        }

    }
}
