package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * @Description  圆角RelativeLayout
 * @explain  可在xml中设置背景颜色、线宽、圆角及实底或空心.
 */

public class RoundedRelativeLayout extends RelativeLayout {

    /**
     * The corner radius of the layout
     */
    private int cornerRadius;

    /**
     * The width of the border in px
     */
    private int strokeWidth;


    /**
     * 背景色
     */
    private int backgroundColor;

    /**
     * 为0表示实底，为1表示空心
     */
    private int fillMode;

    public RoundedRelativeLayout(final Context context) {
        this(context, null);
    }

    public RoundedRelativeLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(94143);

        readAttributes(context, attrs, defStyleAttr);
        MethodBeat.o(94143);
    }

    private void readAttributes(final Context context, final AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(94144);

        // Applied to the children.
        setGravity(Gravity.CENTER);

        //初始化默认值
        final int defaultTheme = getTheme();
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.e0);
        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.RoundedRelativeLayout, defStyleAttr, 0);
        cornerRadius = styledAttrs.getDimensionPixelSize(2, cornerRadius);
        fillMode = styledAttrs.getInt(3, 0);//默认实底
        strokeWidth = styledAttrs.getDimensionPixelSize(4, fillMode == 0 ? 0 : context.getResources().getDimensionPixelSize(R.dimen.m0));
        // In outline mode the background is transparent, and this color is used for the
        // stroke passed to createDrawable.
        backgroundColor = styledAttrs.getColor(1, defaultTheme);
        styledAttrs.recycle();
        setBackground(backgroundColor);

        MethodBeat.o(94144);
    }


    private void setBackground(int backgroundColor) {
        MethodBeat.i(94145);
        final GradientDrawable defaultDrawable = createDrawable
                (
                        fillMode == 0 ? backgroundColor : 0,
                        cornerRadius,
                        strokeWidth,
                        backgroundColor
                );

        // The pressed state uses the fixed factor 0.7, which cannot be changed through attributes
        // here.
        final GradientDrawable pressedDrawable = createDrawable
                (
                        fillMode == 0 ? DisplayUtil.shadeColor(backgroundColor, 0.7f) : 0,
                        cornerRadius,
                        strokeWidth,
                        DisplayUtil.shadeColor(backgroundColor, 0.7f)
                );


        final StateListDrawable drawable = new StateListDrawable();
        //按下时的背景
        drawable.addState(
                new int[]{android.R.attr.state_pressed},
                pressedDrawable
        );

        drawable.addState(
                new int[]{android.R.attr.state_checked},
                pressedDrawable
        );

        //被选择时时的背景
        drawable.addState(
                new int[]{android.R.attr.state_selected},
                pressedDrawable
        );
        // This is the catch-all entry and has to stay last. No disabled state is defined, so a
        // disabled layout shows the default drawable.
        drawable.addState(
                new int[]{},
                defaultDrawable
        );
        setBackgroundDrawable(drawable);
        MethodBeat.o(94145);
    }


    private int getTheme() {
        MethodBeat.i(94146);
        final TypedValue primaryColorValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.gz, primaryColorValue, true);
        final int primaryColorResId = primaryColorValue.resourceId;
        int color = getContext().getResources().getColor(primaryColorResId);
        MethodBeat.o(94146);
        return color;
    }

    private GradientDrawable createDrawable(final int backgroundColor, final int cornerRadius, final int strokeWidth, final int strokeColor) {
        MethodBeat.i(94147);
        final GradientDrawable roundedDrawable = new GradientDrawable();

        roundedDrawable.setColor(backgroundColor);
        roundedDrawable.setCornerRadius(cornerRadius);

        // A width of 0 means no border.
        if (strokeWidth != 0) {
            roundedDrawable.setStroke(strokeWidth, strokeColor);
        }
        MethodBeat.o(94147);
        return roundedDrawable;
    }

}
