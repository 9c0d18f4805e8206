package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Description : 通用空视图控件
 */

public class CommonEmptyLinkView extends LinearLayout {

    /**
     * Empty-state view: an icon above a gray title. It starts hidden and callers must make it
     * visible.
     */
    private ImageView iconView;
    private TextView titleView;
    private String hint;
    private Drawable placeholderDrawable;
    private String title;
    private Drawable iconDrawable;

    public CommonEmptyLinkView(Context context) {
        this(context, null);
    }

    public CommonEmptyLinkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyLinkView);
        // The hint and placeholder are read from attributes, but only the icon and title are
        // shown.
        iconDrawable = typedArray.getDrawable(2);
        placeholderDrawable = typedArray.getDrawable(0);
        title = typedArray.getString(3);
        hint = typedArray.getString(1);
        typedArray.recycle();

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);

        iconView = new ImageView(getContext());
        iconView.setImageDrawable(iconDrawable);
        titleView = new TextView(getContext());
        titleView.setTextColor(0xff999999);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.d7));
        titleView.setText(title);

        addView(iconView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 16 dp margin is applied above the title and on its left and right, which separates
        // it from the icon and keeps long titles away from the edges.
        int margin = DisplayUtil.dp2px(getContext(), 16f);
        layoutParams.topMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        addView(titleView, layoutParams);
    }
}
