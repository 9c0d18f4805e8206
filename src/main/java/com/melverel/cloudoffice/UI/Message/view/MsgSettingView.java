package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;

public class MsgSettingView extends RelativeLayout {
    protected TextView titleView;
    protected ImageView arrowView;
    protected TextView subTitleView;
    protected String subTitle;
    protected boolean showArrow;
    protected float titleSize;
    protected String title;
    private ColorStateList titleColor;
    protected final int defaultTitleSize = 16;
    protected final int defaultSubTitleSize = 16;
    protected float subTitleSize;
    private ColorStateList subTitleColor;
    private int subTitleGravity;
    private View rootView;

    public MsgSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.CommonView, 0, 0);
        title = a.getString(6);
        // The default of 16 is taken as sp and converted to pixels, and the size is then applied
        // to the text as raw pixels, so a dimension from the attributes is scaled only once.
        titleSize = a.getDimension(7, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTitleSize, context.getResources().getDisplayMetrics()));
        titleColor = a.getColorStateList(16);
        subTitle = a.getString(13);
        subTitleSize = a.getDimension(15, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultSubTitleSize, context.getResources().getDisplayMetrics()));
        subTitleColor = a.getColorStateList(14);
        showArrow = a.getBoolean(12, true);
        subTitleGravity = a.getInt(0, Gravity.LEFT);
        a.recycle();
        // The layout must be inflated before the lookups below; the attributes are read first so
        // that the TypedArray can be recycled early.
        inflate(context, R.layout.ad_, this);
        rootView = findViewById(R.id.root);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        if ( titleColor != null ) {
            titleView.setTextColor(titleColor);
        }
        titleView.setVisibility(View.VISIBLE);
        subTitleView = (TextView) findViewById(R.id.sub_title_tv);
        subTitleView.setText(subTitle);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize);
        subTitleView.setGravity(subTitleGravity);
        if ( subTitleColor != null ) {
            subTitleView.setTextColor(subTitleColor);
        }
        LayoutParams layoutParams = (LayoutParams) subTitleView.getLayoutParams();
        // The 14dp right margin keeps the subtitle clear of the arrow, and it drops to 0 when the
        // arrow is hidden.
        layoutParams.rightMargin = showArrow ? (int) (14 * DisplayUtil.getDensity(context)) : 0;
        subTitleView.setLayoutParams(layoutParams);
        arrowView = (ImageView) findViewById(R.id.arrow);
        arrowView.setVisibility(showArrow ? VISIBLE : GONE);
    }

    public void setSubTitle(String subTitle) {
        // The view is always assigned in the constructor; this check only skips the update if the
        // layout has no such child.
        if ( subTitleView != null ) {
            this.subTitle = subTitle;
            Logger.debug("setSubTitle visible=" + subTitleView.getVisibility());
            subTitleView.setText(subTitle);
        }
    }

    public void setTitle(String title) {
        if ( titleView != null ) {
            this.title = title;
            titleView.setText(title);
        }
    }

    public String getSubTitle() {
        // Never returns null, so callers can compare or concatenate without a check.
        return subTitle != null ? subTitle : "";
    }

    public void setArrowVisible(int visibility) {
        arrowView.setVisibility(visibility);
    }

    public void setRootLayoutBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

}
