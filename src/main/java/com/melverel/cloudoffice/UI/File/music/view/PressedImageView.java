package com.melverel.cloudoffice.UI.File.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 按下与没有按下状态显示
 */
public class PressedImageView extends AppCompatImageView {

    private Context context;

    /**
     * Simple constructor to use when creating a PressedImageView from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public PressedImageView(Context context) {
        this(context, null);
    }

    /**
     * Constructor that is called when inflating a PressedImageView from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public PressedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style from a
     * theme attribute. This constructor of View allows subclasses to use their
     * own base style when they are inflating. For example, a Button class's
     * constructor would call this version of the super class constructor and
     * supply <code>R.attr.buttonStyle</code> for <var>defStyleAttr</var>; this
     * allows the theme's button style to modify all of the base view attributes
     * (in particular its background) as well as the Button class's attributes.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     */
    public PressedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(46563);
        setContext(context, attrs);
        MethodBeat.o(46563);
    }

    private void setContext(Context context, AttributeSet attrs) {
        this.context = context;
    }

    /**
     * Alpha is 75 of 255 on ACTION_DOWN and restored to 255 on ACTION_UP and ACTION_CANCEL.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(46564);
        int alpha = 255;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                alpha = 75;
                break;

            case MotionEvent.ACTION_UP:

                alpha = 255;
                break;
            case MotionEvent.ACTION_CANCEL:
                alpha = 255;
                break;
            // ACTION_MOVE keeps the local default of 255 rather than the pressed alpha, so moving
            // the finger restores full opacity.
            case MotionEvent.ACTION_MOVE:
                break;

        }

        setImageAlpha(alpha);

        // The event is always passed to the superclass afterwards, so click handling is kept.
        boolean result = super.onTouchEvent(event);
        MethodBeat.o(46564);
        return result;
    }
}
