package com.melverel.cloudoffice.View;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melverel.cloudoffice.Util.TouchReboundHelper;

/**
 * Image view with the same helper-first touch handling as the other rebound views.
 */
public class ReboundableImageView extends AppCompatImageView {
    private TouchReboundHelper touchHelper = new TouchReboundHelper(this);

    public ReboundableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundableImageView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchHelper.handleTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Clicks are routed through the helper; null leaves any earlier listener in place.
        if (l != null) {
            // report this view as the clicked view
            touchHelper.setOnClickListener(view -> l.onClick(this));
        }
    }
}
