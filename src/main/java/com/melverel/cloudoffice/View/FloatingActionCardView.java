package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.cardview.widget.CardView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Card holding a shown flag and toggle listener. Its ToggleListener declares no methods.
 */
public class FloatingActionCardView extends CardView {

    public interface ToggleListener {

    }

    FloatingActionCardView.ToggleListener toggleListener;

    private AbsListView listView;

    private boolean shown;

    private int getListViewScrollY() {
        MethodBeat.i(93458);

        View headerView = listView.getChildAt(0);
        // Same estimate as the button: rows are assumed to match the first visible child's height.
        int offsetViewsHeight = headerView != null ? listView.getFirstVisiblePosition() * headerView.getHeight() - headerView.getTop() : 0;

        MethodBeat.o(93458);

        return offsetViewsHeight;
    }

    /**
     * Get the bottom margin of this view.
     *
     * @return Bottom margin as specified in <code>LayoutParams</code>, or 0 if
     * it could not be determined.
     */
    private int getMarginBottom() {
        MethodBeat.i(93459);

        int marginBottom = 0;
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();

        if( layoutParams instanceof ViewGroup.MarginLayoutParams ) {
            marginBottom =
                    ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin;
        }

        MethodBeat.o(93459);

        return marginBottom;
    }

    public boolean isShowing() {
        return shown;
    }

    public void setOnToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    protected FloatingActionCardView() {
        super(null);
    }

    /** Layout inflation's constructor. */
    public FloatingActionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
