package com.melverel.cloudoffice.UI.Calendar.view;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.MethodBeat;

import me.kaelaela.verticalviewpager.VerticalViewPager;

public class MCViewPager extends ViewPager {
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodBeat.i(45708);
        boolean b = super.onInterceptTouchEvent(ev);
        MethodBeat.o(45708);
        return b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MethodBeat.i(45709);
        boolean b = super.onTouchEvent(ev);
        MethodBeat.o(45709);
        return b;
    }

    /**
     * A VerticalViewPager under the touch is reported as unable to scroll. Horizontal swipes over
     * it then page this pager instead of being left to the child.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        MethodBeat.i(45710);
        if(v instanceof VerticalViewPager){
            MethodBeat.o(45710);
            return false;
        }
        boolean b =  super.canScroll(v, checkV, dx, x, y);
        MethodBeat.o(45710);
        return b;
    }

    protected MCViewPager() {
        super(null);
    }
}
