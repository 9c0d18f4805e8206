package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.melverel.cloudoffice.Util.TouchReboundHelper;

/**
 * RelativeLayout whose touches go to TouchReboundHelper first; it falls back to normal handling
 * only when the helper does not consume the event.
 */
public class ReboundRelativeLayout extends RelativeLayout {
    private TouchReboundHelper touchHelper = new TouchReboundHelper(this);

    public ReboundRelativeLayout(Context context) {
        super(context);
    }

    public ReboundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchHelper.handleTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Click listeners go to the helper, not the platform; a null listener is ignored, so an
        // earlier one is kept.
        if (l != null) {
            // report this layout as the clicked view
            touchHelper.setOnClickListener(view -> l.onClick(this));
        }
    }
}
