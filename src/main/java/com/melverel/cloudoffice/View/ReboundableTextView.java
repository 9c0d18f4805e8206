package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melverel.cloudoffice.Util.TouchReboundHelper;
import com.melverel.cloudoffice.res.ReboundableResIds;

/**
 * Text view with helper-first touch handling and a top compound drawable scaled to a set square
 * size.
 */
public class ReboundableTextView extends TextView {
    private TouchReboundHelper touchHelper;
    private int drawableSize;

    public ReboundableTextView(Context context) {
        this(context, null);
    }

    public ReboundableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReboundableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super so compound drawables set from XML already exist to be resized.
        initDrawableSize(context, attrs, defStyleAttr);
        touchHelper = new TouchReboundHelper(this);
    }

    private void initDrawableSize(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, ReboundableResIds.ReboundableTextView, defStyleAttr, 0);
        // Size comes from the first styled attribute; 45 pixels when it is not set.
        drawableSize = array.getDimensionPixelOffset(0, 45);
        // resize the top compound drawable to the configured size
        Drawable top = getCompoundDrawables()[1];
        if (top != null) {
            // Only the top drawable is kept; any left, right or bottom drawables are cleared when
            // it is resized.
            if (drawableSize > 0) {
                top.setBounds(0, 0, drawableSize, drawableSize);
                setCompoundDrawables(null, top, null, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchHelper.handleTouchEvent(event) ? true : super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The helper, not the platform, fires the click; a null listener is ignored.
        if (l != null) {
            // report this view as the clicked view
            touchHelper.setOnClickListener(view -> l.onClick(this));
        }
    }
}
