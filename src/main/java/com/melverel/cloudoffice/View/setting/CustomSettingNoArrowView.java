package com.melverel.cloudoffice.View.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomSettingNoArrowView extends CustomSettingView {
    public CustomSettingNoArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super(), so arrow must already exist here; GONE also frees the arrow's
        // layout space.
        hideArrow(context, attrs);
    }

    private void hideArrow(Context context, AttributeSet attrs) {
        arrow.setVisibility(View.GONE);
    }

}
