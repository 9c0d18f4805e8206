package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 使用方法：要给ListView增加适应高度的功能。只需要改一下ListView的声明即可。
 * 在xml文件中使用
 * <pre>
 * <com.melverel.cloudoffice.UI.Message.view.AdaptiveHeightListView
 *                         android:id="@+id/selectPeopleList"
 *                         .../>
 * <pre/>
 * <p>
 * 在activity中查找实例化控件
 * <pre>
 *   AdaptiveHeightListView peopleList = (AdaptiveHeightListView)findViewById(R.id.selectPeopleList);
 * </pre>
 */
public class AdaptiveHeightListView extends ListView {
    public AdaptiveHeightListView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
    }

    public AdaptiveHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveHeightListView(Context context) {
        super(context);
    }

    public AdaptiveHeightListView(Context context, AttributeSet attrs, int defStyleAttrs, int defStyleRes) {
        super(context, attrs, defStyleAttrs, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(61468);
        // Measures height with an AT_MOST spec of Integer.MAX_VALUE >> 2 so the list is laid out
        // at the full height of all its rows instead of scrolling. The shift keeps the size within
        // the bits a MeasureSpec can carry, since its top two bits hold the mode.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        MethodBeat.o(61468);
    }
}
