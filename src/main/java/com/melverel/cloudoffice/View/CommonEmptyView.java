package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Vertical, centred stack of an optional icon above a single-line tip; both children are built in
 * code, not inflated.
 */
public class CommonEmptyView extends LinearLayout {

    private TextView textView;
    private ImageView iconView;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(94643);

        // Indices 0 to 3 below are positions within the EmptyView attribute group, so reordering
        // that group changes which value each read gets.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.EmptyView);
        Drawable drawable = a.getDrawable(0);
        // With no color attribute set, the text falls back to the ARGB value 0x801A2734, a
        // half-transparent color.
        int textColor = a.getColor(2, 0x801A2734);
        int textSize = a.getDimensionPixelSize(3, 0);
        String tip = a.getString(1);
        // Every value is copied out before recycle, since the TypedArray must not be read after it
        // is returned.
        a.recycle();

        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);

        iconView = new ImageView(getContext());
        iconView.setImageDrawable(drawable);

        textView = new TextView(getContext());
        textView.setTextColor(textColor);

        // A size of 0 means the attribute was absent, so the d3 dimension is used instead; an
        // explicit zero size can therefore never be set this way.
        if (textSize == 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.d3));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        textView.setText(tip);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        // Long tips stay on one line and lose their middle, keeping both ends visible.
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        LayoutParams iconlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(iconView, iconlp);
        LayoutParams tip_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tip_lp.topMargin = DisplayUtil.dp2px(getContext(), 16);
        tip_lp.leftMargin = DisplayUtil.dp2px(getContext(), 16);
        // Horizontal margins stay symmetric, 16dp each side, so the centred text is not shifted.
        tip_lp.rightMargin = tip_lp.leftMargin;
        addView(textView, tip_lp);
        MethodBeat.o(94643);

    }

    public void setText(String text) {
        MethodBeat.i(94644);
        textView.setText(text);
        MethodBeat.o(94644);
    }

    public void setText(int resId) {
        MethodBeat.i(94645);
        textView.setText(resId);
        MethodBeat.o(94645);
    }

    public void setIcon(int resId) {
        MethodBeat.i(94646);
        iconView.setImageResource(resId);
        MethodBeat.o(94646);
    }

    public void setIconGone(boolean gone) {
        MethodBeat.i(94647);
        iconView.setVisibility(gone ? GONE : VISIBLE);
        MethodBeat.o(94647);
    }

    public String getText() {
        MethodBeat.i(94648);
        String str = textView.getText().toString();
        MethodBeat.o(94648);
        return str;
    }

    public void setLetterSpacing(float space) {
        MethodBeat.i(94649);
        // setLetterSpacing exists only from API 21, so on older devices the call is silently
        // ignored.
        if (textView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textView.setLetterSpacing(space);
        }
        MethodBeat.o(94649);
    }
}
