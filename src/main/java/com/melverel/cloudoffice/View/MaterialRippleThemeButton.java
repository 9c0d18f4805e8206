package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.ResourceIds;

/**
 * A ripple layout holding one centred TextView. Its background is a flat-colour GradientDrawable
 * with either one uniform radius or separate per-corner radii.
 */
public class MaterialRippleThemeButton extends MaterialRippleLayout {
    private TextView textView;

    private int cornerRadius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;

    public MaterialRippleThemeButton(Context context) {
        this(context, null);
    }

    public MaterialRippleThemeButton(Context context, AttributeSet attrs) {
        // R.attr.ta is the default style attribute. It supplies values for anything the layout XML
        // leaves unset.
        this(context, attrs, R.attr.ta);
    }

    public MaterialRippleThemeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(93027);
        init(context, attrs, defStyleAttr);
        MethodBeat.o(93027);
    }

    @Override
    protected void onAttachedToWindow() {
        MethodBeat.i(93028);
        super.onAttachedToWindow();

        MethodBeat.o(93028);
    }

    @Override
    protected void onDetachedFromWindow() {
        MethodBeat.i(93029);
        super.onDetachedFromWindow();

        MethodBeat.o(93029);
    }

    /**
     * If all four per-corner radii are zero, cornerRadius rounds every corner. Once any corner is
     * non-zero, cornerRadius is ignored and the zero corners stay square. For example, topLeft=8
     * with the others 0 rounds only the top-left corner.
     */
    public void setBackground(int color) {
        MethodBeat.i(93030);

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        if (topLeftRadius == 0 && topRightRadius == 0 && bottomRightRadius == 0 && bottomLeftRadius == 0) {
            gd.setCornerRadius(cornerRadius);
        } else {
            // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so each radius is listed twice.
            gd.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        }
        setBackgroundDrawable(gd);

        MethodBeat.o(93030);

    }


    public void applyTheme() {
        MethodBeat.i(93031);

        setBackground(getTheme());

        MethodBeat.o(93031);

    }

    /**
     * R.attr.gz must resolve to a colour resource reference, because the colour is read through
     * typedValue.resourceId.
     */
    private int getTheme() {
        MethodBeat.i(93032);

        TypedValue typedValue = new TypedValue();

        getContext().getTheme().resolveAttribute(R.attr.gz, typedValue, true);
        int color = getContext().getResources().getColor(typedValue.resourceId);

        MethodBeat.o(93032);

        return color;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(93033);

        readAttributes(context, attrs, defStyleAttr);

        MethodBeat.o(93033);

    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(93034);

        // The numeric indices are positions in ResourceIds.Styleable.MaterialRippleThemeButton, so
        // they must follow that array's order.
        TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.MaterialRippleThemeButton, defStyleAttr, 0);

        String text = attributes.getString(3);
        // The 16sp default is converted to pixels here and applied later with COMPLEX_UNIT_PX, so
        // it is not scaled twice. At a scaled density of 2.0, 16sp becomes 32px.
        int textSize = attributes.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        ColorStateList textColor = attributes.getColorStateList(1);
        int padding = attributes.getDimensionPixelSize(6, context.getResources().getDimensionPixelSize(R.dimen.fw));
        Drawable mLeftDrawable = attributes.getDrawable(4);
        Drawable mRightDrawable = attributes.getDrawable(5);
        ColorStateList mBackgroundColor = attributes.getColorStateList(2);
        cornerRadius = attributes.getDimensionPixelSize(7, context.getResources().getDimensionPixelSize(R.dimen.dz));

        topLeftRadius = attributes.getDimensionPixelSize(9, 0);
        topRightRadius = attributes.getDimensionPixelSize(11, 0);
        bottomRightRadius = attributes.getDimensionPixelSize(10, 0);
        bottomLeftRadius = attributes.getDimensionPixelSize(8, 0);

        // Every read has to come before recycle.
        attributes.recycle();

        // Only the entry that matches the wildcard state is used, so pressed or other states do
        // not change the background. If no entry matches, the result is 0, which is a transparent
        // colour.
        if (mBackgroundColor != null) {
            setBackground(mBackgroundColor.getColorForState(StateSet.WILD_CARD, 0));
        } else {
            setBackground(getTheme());
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(padding);
        if (mLeftDrawable != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable, null, null, null);
        }
        if (mRightDrawable != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable, null, mRightDrawable, null);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;


        addView(textView, params);

        // The field must be assigned before setText and setTextColor, because both go through
        // this.textView.
        this.textView = textView;

        setText(text);
        setTextColor(textColor == null ? ColorStateList.valueOf(Color.WHITE) : textColor);
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);


        MethodBeat.o(93034);

    }

    public void setText(CharSequence text) {
        MethodBeat.i(93035);

        textView.setText(text);

        MethodBeat.o(93035);

    }

    /**
     * Unlike the constructor, which sets pixels, this uses TextView's default unit, sp.
     */
    public void setTextSize(float size) {
        MethodBeat.i(93036);

        textView.setTextSize(size);

        MethodBeat.o(93036);

    }

    public void setTextColor(int color) {
        MethodBeat.i(93037);

        textView.setTextColor(color);

        MethodBeat.o(93037);

    }

    public void setTextColor(ColorStateList color) {
        MethodBeat.i(93038);

        textView.setTextColor(color);

        MethodBeat.o(93038);

    }

    /**
     * A null argument keeps the current drawables. A non-null one replaces all four compound
     * drawables, which clears any right drawable.
     */
    public void setDrawableLeft(Drawable mLeftDrawable) {
        MethodBeat.i(93039);

        if (mLeftDrawable != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable, null, null, null);
        }

        MethodBeat.o(93039);

    }
}
