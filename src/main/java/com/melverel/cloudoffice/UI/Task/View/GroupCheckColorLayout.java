package com.melverel.cloudoffice.UI.Task.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 选择标签组件
 */
public class GroupCheckColorLayout extends LinearLayout  {

    public GroupCheckColorLayout(Context context) {
        super(context);
    }

    public GroupCheckColorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupCheckColorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GroupCheckColorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Clears every other CheckedColorView child; the given view is left as it is, so the caller
     * checks it.
     */
    public void setSingleChecked(View view){
        MethodBeat.i(83576);
        int childCount = getChildCount();
        for (int i = 0; i <childCount ; i++) {
            View childView = getChildAt(i);
            // Children of other types are skipped.
            if(childView!= view && childView instanceof CheckedColorView){
                ((CheckedColorView) childView).setChecked(false);
            }
        }
        MethodBeat.o(83576);
    }
}
