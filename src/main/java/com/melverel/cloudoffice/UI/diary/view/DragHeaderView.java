package com.melverel.cloudoffice.UI.diary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

/**
 * A hint strip shown or hidden through a margin. DOWN headers use topMargin; all other directions
 * use bottomMargin.
 */
public class DragHeaderView extends LinearLayout {
    public static final int ACTIVE = 2;
    public static final int IDLE = 1;
    static final int UP = 1;
    static final int DOWN = 2;
    TextView headTextView;
    int realHeight;
    String idleText;
    String activeText;
    View rootView;
    int direction;

    public DragHeaderView(Context context) {
        super(context);
        MethodBeat.i(88866);
        init(context);
        MethodBeat.o(88866);
    }

    public DragHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(88867);

        init(context);
        MethodBeat.o(88867);
    }

    public DragHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(88868);
        init(context);
        MethodBeat.o(88868);
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        MethodBeat.i(88869);
        this.direction = direction;
        Drawable drawable = null;
        if (direction == UP) {
           // UP gets one icon; every other direction, including the default 0, gets the other.
           drawable =
                   ContextCompat.getDrawable(getContext(), R.mipmap.mb);
        } else {
            drawable =
                    ContextCompat.getDrawable(getContext(), R.mipmap.me);
        }
        headTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        MethodBeat.o(88869);
    }

    private void init(Context context) {
        MethodBeat.i(88870);
        inflate(context, R.layout.abm,this);

        headTextView = findViewById(R.id.head_tv);
        this.rootView = findViewById(R.id.root_view);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) rootView.getLayoutParams();

        // The height is 30 scaled by density. It is also the distance by which a hidden header is
        // pushed out.
        realHeight = CalendarUtils.scaleByDensity(context.getResources().getDisplayMetrics().density,
                30);

        layoutParams.height = realHeight;
        rootView.setLayoutParams(layoutParams);
        setState(IDLE);
        // direction is still 0 here, so this writes bottomMargin.
        setViewMargin(0);
        MethodBeat.o(88870);
    }

    public int getRealHeight() {
        return realHeight;
    }

    public int getViewMargin() {
        MethodBeat.i(88871);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) rootView.getLayoutParams();
        // getViewMargin and setViewMargin must pick the same margin for each direction.
        if (direction == DOWN) {
            int topMargin = layoutParams.topMargin;
            MethodBeat.o(88871);
            return topMargin;
        } else {
            int bottomMargin = layoutParams.bottomMargin;
            MethodBeat.o(88871);
            return bottomMargin;
        }
    }

    /**
     * Despite the parameter name, a non-DOWN header has its bottomMargin set.
     */
    public void setViewMargin(int topMargin) {
        MethodBeat.i(88872);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) rootView.getLayoutParams();
        if (direction == DOWN) {
            layoutParams.topMargin = topMargin;
        } else {
            layoutParams.bottomMargin = topMargin;
        }
        rootView.setLayoutParams(layoutParams);
        MethodBeat.o(88872);
    }

    public void setTexts(String idle,
                         String active) {
        MethodBeat.i(88873);
        this.idleText = idle;
        this.activeText = active;
        // The view becomes visible, but the text shows only in ACTIVE, because IDLE hides it.
        headTextView.setText(idleText);
        setVisibility(VISIBLE);
        MethodBeat.o(88873);
    }

    public void setState(int state) {
        MethodBeat.i(88874);
        // Values other than IDLE and ACTIVE are ignored.
        switch (state) {
            case IDLE:
                headTextView.setText(idleText);
                headTextView.setVisibility(GONE);
                break;
            case ACTIVE:
                headTextView.setText(activeText);
                headTextView.setVisibility(VISIBLE);
                break;
        }
        MethodBeat.o(88874);
    }

}
