package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Vertical list that renders every adapter item at once, without recycling, spaced 12 dp apart.
 */
public class FriendCirclePersonalPageLinearLayout extends LinearLayout {

    public FriendCirclePersonalPageLinearLayout(Context context) {
        this(context, null);
    }

    public FriendCirclePersonalPageLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(51295);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.LEFT);
        MethodBeat.o(51295);
    }

    public synchronized void setAdapter(BaseAdapter adapter) {
        MethodBeat.i(51296);
        // Rebuilds from scratch on each call; views from the earlier adapter are discarded.
        this.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Inflated with no parent, so the layout params read after addView are the
            // LinearLayout ones that addView supplies.
            View view = adapter.getView(i, null, null);
            addView(view);
            LinearLayout.LayoutParams mParams = (LayoutParams) view.getLayoutParams();
            mParams.topMargin = DisplayUtil.dipToPx(getContext(), 12.0F);
            view.setLayoutParams(mParams);
        }
        MethodBeat.o(51296);
    }
}
