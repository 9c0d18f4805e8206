package com.melverel.cloudoffice.Util;

import android.view.View;

/**
 * The press-and-spring-back touch handling of ReboundableHelp for a view, with a plain click
 * listener for short taps.
 */
public class TouchReboundHelper extends ReboundableHelp {

    public TouchReboundHelper(View view) {
        super(view);
    }

    public void setOnClickListener(ReboundableHelp$onReboundClickListener listener) {
        setReboundClickListener(listener);
    }
}
