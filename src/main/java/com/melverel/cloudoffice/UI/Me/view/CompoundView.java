package com.melverel.cloudoffice.UI.Me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DateTimeUtil;

public class CompoundView extends LinearLayout {

    private LayoutInflater inflater;
    private RelativeLayout bgBack;
    private ImageView bgFront;

    /**
     * This constructor inflates nothing, so bgBack and bgFront stay null and the view shows no
     * background.
     */
    public CompoundView(Context context) {
        super(context);
    }

    public CompoundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        MethodBeat.i(78121);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ih, this);

        bgBack = (RelativeLayout) findViewById(R.id.attend_bg_back);
        bgFront = (ImageView) findViewById(R.id.attend_bg_front);

        // Runs on every global layout pass, so the backgrounds are re-picked against the hour each
        // time the tree lays out.
        bgBack.getViewTreeObserver().addOnGlobalLayoutListener(() -> updateBackground());
        MethodBeat.o(78121);
    }

    // Picks the background images by the current hour: morning, afternoon, or the rest of the day
    private void updateBackground() {
        MethodBeat.i(78122);
        int hour = DateTimeUtil.currentHour();
        // Hours 8 to 11 take the first set, 12 to 16 the second, and every other hour, including
        // midnight to 7, the last.
        if (hour >= 8 && hour < 12) {
            bgBack.setBackgroundResource(R.drawable.ae);
            bgFront.setBackgroundResource(R.drawable.xk);
        } else if (hour >= 12 && hour < 17) {
            bgBack.setBackgroundResource(R.drawable.af);
            bgFront.setBackgroundResource(R.drawable.xm);
        } else {
            bgBack.setBackgroundResource(R.drawable.ad);
            bgFront.setBackgroundResource(R.drawable.xi);
        }
        MethodBeat.o(78122);
    }
}
