/*
 * Keeps a favorite flag and shows the system's on or off star for it. A tap goes to onClick, which
 * asks the click listener with the would-be new state and then flips the state through change.
 * setFavorite also calls change, passing byUser as false. change ignores a state equal to the
 * current one, so listeners hear only real changes.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A star that a tap turns on and off. The click listener may block a tap; the change listener
 * hears every change, with byUser telling a tap from setFavorite.
 */
public class MaterialFavoriteButton extends AppCompatImageView implements View.OnClickListener {

    public interface OnFavoriteClickListener {
        /**
         * Returns true to keep the current state.
         */
        boolean onFavoriteClick(MaterialFavoriteButton buttonView, boolean favorite);
    }

    public interface OnFavoriteChangeListener {
        void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite, boolean byUser);
    }

    private static final int ANIMATION_DURATION = 300;

    private boolean favorite;
    private OnFavoriteClickListener clickListener;
    private OnFavoriteChangeListener changeListener;

    public MaterialFavoriteButton(Context context) {
        this(context, null);
    }

    public MaterialFavoriteButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialFavoriteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER);
        updateIcon();
        // The button listens to its own clicks; a later setOnClickListener call would replace this
        // listener and stop the toggling.
        super.setOnClickListener(this);
    }

    /**
     * Sets the state; animated turns the star as it changes.
     */
    public void setFavorite(boolean favorite, boolean animated) {
        change(favorite, animated, false);
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnFavoriteChangeListener(OnFavoriteChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener is given the state the tap would set, which is the opposite of the current
        // one.
        if (clickListener != null && clickListener.onFavoriteClick(this, !favorite)) {
            return;
        }
        // Taps always animate and report byUser as true.
        change(!favorite, true, true);
    }

    private void change(boolean newFavorite, boolean animated, boolean byUser) {
        // A repeated value causes no icon update, animation or callback.
        if (newFavorite == favorite) {
            return;
        }
        favorite = newFavorite;
        updateIcon();
        if (animated) {
            // Starting from 0 makes each change a full turn: clockwise when turning on,
            // counter-clockwise when turning off.
            setRotation(0);
            animate().rotation(favorite ? 360 : -360).setDuration(ANIMATION_DURATION).start();
        }
        if (changeListener != null) {
            changeListener.onFavoriteChanged(this, favorite, byUser);
        }
    }

    private void updateIcon() {
        setImageResource(favorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }
}
