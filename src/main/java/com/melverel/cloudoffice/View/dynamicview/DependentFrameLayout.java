package com.melverel.cloudoffice.View.dynamicview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.List;

public class DependentFrameLayout extends FrameLayout {

    private List<DependentView> dependencyViews = null;
    private ScrollListener scrollListener = null;
    private int offsetLimit = 0;
    private boolean limitUp = false;
    private boolean limitDown = false;

    public DependentFrameLayout(Context context) {
        super(context);
    }

    public ScrollListener getOnScroll() {
        return scrollListener;
    }

    public void setOnScroll(ScrollListener scroll) {
        this.scrollListener = scroll;
    }

    public void setScrollLimits(int offsetLimit, boolean limitUp, boolean limitDown) {
        this.offsetLimit = offsetLimit;
        this.limitUp = limitUp;
        this.limitDown = limitDown;
    }

    public void setDependencyViews(List<DependentView> dependencyViews) {
        this.dependencyViews = dependencyViews;
    }

    public List<DependentView> getDependencyViews() {
        return dependencyViews;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Limit Y scroll
        MethodBeat.i(93397);
        // Clamps only when a limit is set, |y| exceeds it, and that direction is enabled. Example:
        // limit 100 with limitUp turns y = -150 into -100.
        if (offsetLimit != 0 && Math.abs(y) > Math.abs(offsetLimit)) {
            if (y < 0 && limitUp) {
                y = -Math.abs(offsetLimit);
            } else if (y > 0 && limitDown) {
                y = Math.abs(offsetLimit);
            }
        }
        // scroll dependency view
        if (dependencyViews != null) {
            for (DependentView dependentView : dependencyViews) {
                // Integer division by ratio, so ratio must be nonzero. Example: baseY 10, y -30,
                // ratio 2 gives -5, which is below 0, so y becomes 0. With ratio 1 the y offset is
                // never clamped.
                if (dependentView.ratio != 1 && dependentView.baseY + y / dependentView.ratio < 0) {
                    dependentView.view.scrollTo(dependentView.baseX + x, 0);
                } else {
                    dependentView.view.scrollTo(dependentView.baseX + x, dependentView.baseY + y / dependentView.ratio);
                }
            }
        }
        // Runs before super.scrollTo, so this layout's own scroll position is still the old value
        // inside onScrolled.
        if (scrollListener != null) {
            scrollListener.onScrolled();
        }
        super.scrollTo(x, y);
        MethodBeat.o(93397);
    }

    /**
     * ratio divides the parent's y scroll for parallax. It defaults to 1, which means the same y
     * offset.
     */
    public static class DependentView {
        public View view;
        public int baseX;
        public int baseY;
        // parallax ratio
        public int ratio = 1;

        public DependentView(View view, int baseX, int baseY) {
            this.view = view;
            this.baseX = baseX;
            this.baseY = baseY;
        }
    }

    public interface ScrollListener {
        void onScrolled();
    }
}
