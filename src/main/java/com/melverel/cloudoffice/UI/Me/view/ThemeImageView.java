package com.melverel.cloudoffice.UI.Me.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

public class ThemeImageView extends ImageView {

    public ThemeImageView(Context context) {
        this(context, null);
    }

    public ThemeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(78042);
        applyTheme(context, attrs, defStyle);
        MethodBeat.o(78042);
    }

    private void applyTheme(Context context, AttributeSet attrs, int defStyle) {
        MethodBeat.i(78043);
        // Centered without scaling, so the icon keeps its own size inside the bordered background.
        setScaleType(ImageView.ScaleType.CENTER);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.ThemeImageView, defStyle, 0);
        Drawable src = typedArray.getDrawable(0);
        Drawable srcPress = typedArray.getDrawable(1);
        // Corner radii are read from attribute indexes 3, 5, 4 and 2 for top left, top right,
        // bottom right and bottom left; each defaults to 0, giving square corners.
        int tl = typedArray.getDimensionPixelSize(3, 0);
        int tr = typedArray.getDimensionPixelSize(5, 0);
        int br = typedArray.getDimensionPixelSize(4, 0);
        int bl = typedArray.getDimensionPixelSize(2, 0);
        Drawable drawable = buildStateDrawable(src, srcPress);
        // Recycled only after every attribute is read.
        typedArray.recycle();

        setImageDrawable(drawable);

        int w = context.getResources().getDimensionPixelSize(R.dimen.lz);
        int theme = DisplayUtil.getThemeColor(context);
        //背景样式
        GradientDrawable drawableNormal = createGradientDrawable(Color.TRANSPARENT, tl, tr, br, bl, w, context.getResources().getColor(R.color.h0));
        // Pressed, checked and selected all fill and stroke with the theme color; only the normal
        // state is transparent with its own stroke color.
        GradientDrawable drawablePressed = createGradientDrawable(theme, tl, tr, br, bl, w, theme);
        GradientDrawable drawableFocused = createGradientDrawable(theme, tl, tr, br, bl, w, theme);
        GradientDrawable drawableSelected = createGradientDrawable(theme, tl, tr, br, bl, w, theme);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, drawableFocused);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawableSelected);
        // The empty state set matches anything, so it must be added last or it hides the other
        // states.
        stateListDrawable.addState(new int[]{}, drawableNormal);
        setBackgroundDrawable(stateListDrawable);
        MethodBeat.o(78043);
    }

    private Drawable buildStateDrawable(Drawable normal, Drawable pressed) {
        MethodBeat.i(78044);
        StateListDrawable rt = new StateListDrawable();
        rt.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // The default entry is added after the pressed one so that pressing is matched first.
        rt.addState(new int[]{}, normal);
        MethodBeat.o(78044);
        return rt;
    }

    private GradientDrawable createGradientDrawable(int fillColor, int topLeftCorner, int topRightCorner, int bottomRightCorner, int bottomLeftCorner, int strokeWidth, int strokeColor) {
        MethodBeat.i(78045);
        GradientDrawable rt = new GradientDrawable();
        rt.setColor(fillColor);
        // GradientDrawable takes two radii, x then y, per corner, in the order top left, top
        // right, bottom right, bottom left.
        float[] corners = new float[8];
        corners[0] = topLeftCorner;
        corners[1] = topLeftCorner;
        corners[2] = topRightCorner;
        corners[3] = topRightCorner;
        corners[4] = bottomRightCorner;
        corners[5] = bottomRightCorner;
        corners[6] = bottomLeftCorner;
        corners[7] = bottomLeftCorner;
        rt.setCornerRadii(corners);
        rt.setStroke(strokeWidth, strokeColor);
        MethodBeat.o(78045);
        return rt;
    }
}
