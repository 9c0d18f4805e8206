package com.melverel.cloudoffice.UI.recruit.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;

public class RecruitListViewExtensionFooter extends FloatingActionListViewExtensionFooter {
    public RecruitListViewExtensionFooter(Context context) {
        super(context);
    }

    public RecruitListViewExtensionFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecruitListViewExtensionFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold. AT_MOST with it lets the
     * footer measure its full content height, as needed inside a scrolling parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(41137);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        MethodBeat.o(41137);
    }
}
