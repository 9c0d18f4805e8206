package com.melverel.cloudoffice.UI.File.video.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * ImageView that runs its AnimationDrawable while visible and stops it when hidden.
 */
public class AnimationImageView extends ImageView {

    private AnimationDrawable animation;

    public AnimationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(47257);
        // Only a drawable from XML is picked up here; it starts at once if the view is already
        // visible at inflation.
        if (getDrawable() instanceof AnimationDrawable) {
            this.animation = (AnimationDrawable) getDrawable();
            if (getVisibility() == VISIBLE) {
                animation.start();
            }
        }
        MethodBeat.o(47257);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        MethodBeat.i(47258);
        super.setImageDrawable(drawable);
        if (!(drawable instanceof AnimationDrawable)) {
            MethodBeat.o(47258);
            // The new drawable is already applied before the check, so a failed call still
            // replaces the image but leaves the old animation field in place.
            throw new RuntimeException("drawable can't set another drawable");
        }
        this.animation = (AnimationDrawable) drawable;
        MethodBeat.o(47258);
    }

    @Override
    public void setVisibility(int visibility) {
        MethodBeat.i(47259);
        // When showing, the view is made visible before the animation starts; when hiding, the
        // animation is stopped before the view is hidden.
        if (visibility == VISIBLE) {
            super.setVisibility(visibility);
            if (animation != null) {
                animation.start();
            }
        } else {
            if (animation != null) {
                animation.stop();
            }
            super.setVisibility(visibility);
        }
        MethodBeat.o(47259);
    }
}
