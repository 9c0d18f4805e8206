package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 语音操作ImageView 添加点击高亮效果
 *
 */
public class VoiceOptImageView extends ImageView {

    private int color;
    /**
     * Field initialisers run before the constructor body, so loadColor sees true here.
     */
    private boolean colorfilter = true;

    public VoiceOptImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(92757);
        loadColor();
        MethodBeat.o(92757);
    }

    public VoiceOptImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceOptImageView(Context context) {
        this(context, null);
    }

    public void setColorFilter(boolean colorfilter) {
        this.colorfilter = colorfilter;
    }

    private void loadColor() {
        MethodBeat.i(92758);

        if (colorfilter) {
            color = getResources().getColor(R.color.u9);
        }

        MethodBeat.o(92758);
    }

    /**
     * Replaces the highlight tint, which takes effect at the next press.
     */
    public void setColor(int c) {
        this.color = c;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(92759);
        // The tint is set on DOWN and cleared on both UP and CANCEL, so a gesture taken over by a
        // parent does not leave the view tinted. MOVE and other actions leave the state unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                applyPressState(true);
                break;
            case MotionEvent.ACTION_UP:
                applyPressState(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                applyPressState(false);
                break;
            default:
                break;
        }
        // Always handed to super, so click and long-click handling still work; the tint is only
        // visual.
        boolean result = super.onTouchEvent(event);
        MethodBeat.o(92759);
        return result;
    }

    public void applyPressState(boolean pressed) {
        MethodBeat.i(92760);
        if (pressed) {
            applyHighlight();
        } else {
            clearHighlight();
        }
        MethodBeat.o(92760);
    }

    private void applyHighlight() {
        MethodBeat.i(92761);
        clearColorFilter();
        setColorFilter(color);
        MethodBeat.o(92761);
    }

    private void clearHighlight() {
        MethodBeat.i(92762);
        clearColorFilter();
        // Colour 0 is fully transparent, so the image draws untinted.
        setColorFilter(0);
        MethodBeat.o(92762);
    }
}
