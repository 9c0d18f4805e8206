package com.melverel.cloudoffice.View.setting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Row with a title, a subtitle and an arrow. The arrow starts with whatever visibility the layout
 * gives it.
 */
public class CustomerSettingView extends RelativeLayout {

    protected View arrow;
    protected String title;
    protected TextView titleView;
    protected TextView subTitleView;
    protected String subTitle;
    protected float titleSize;//调整样式后标签名字大小
    protected float subTitleSize;//调整样式后副标题主题大小
    private ColorStateList titleColor;
    private ColorStateList subTitleColor;

    public CustomerSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94609);
        initAttrs(context, attrs);
        MethodBeat.o(94609);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        MethodBeat.i(94610);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.CommonView, 0, 0);

        title = a.getString(6);
        titleSize = a.getDimensionPixelSize(7, DisplayUtil.spToPx(context, 16));
        titleColor = a.getColorStateList(16);
        subTitle = a.getString(13);
        subTitleSize = a.getDimensionPixelSize(15, DisplayUtil.spToPx(context, 16));
        subTitleColor = a.getColorStateList(14);
        a.recycle();

        // Must run before the lookups below. The layout needs title_tv, arrow and sub_title_tv.
        inflate(context, R.layout.customer_setting_view, this);

        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        if (titleColor != null) {
            titleView.setTextColor(titleColor);
        }

        arrow = findViewById(R.id.arrow);

        subTitleView = (TextView) findViewById(R.id.sub_title_tv);
        subTitleView.setText(subTitle);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize);

        if (subTitleColor != null) {
            subTitleView.setTextColor(subTitleColor);
        }

        MethodBeat.o(94610);
    }

    /**
     * 恢复初始状态：显示布局属性里的标题、副标题，可点击并显示箭头
     */
    public void initView() {
        titleView.setText(title);
        subTitleView.setText(subTitle);
        setEditable(true);
    }

    public void setSubTitle(String subTitle) {
        MethodBeat.i(94611);
        // Null or empty input is ignored and the previous subtitle stays. Use
        // setSubTitleWithoutBlank to show an empty string.
        if (!TextUtils.isEmpty(subTitle)) {
            this.subTitle = subTitle;
            subTitleView.setText(subTitle);
        }
        MethodBeat.o(94611);
    }

    //不去空白
    public void setSubTitleWithoutBlank(String subTitle) {
        // Only null is rejected. An empty string is applied and clears the shown subtitle.
        MethodBeat.i(94612);
        if (subTitle == null) {
            MethodBeat.o(94612);
            return;
        }
        this.subTitle = subTitle;
        subTitleView.setText(subTitle);
        MethodBeat.o(94612);
    }

    /**
     * Clickability and the arrow change together: the arrow shows only while the row accepts
     * clicks.
     */
    public void setEditable(boolean isEdit) {
        MethodBeat.i(94613);
        if (isEdit) {
            setClickable(true);
            arrow.setVisibility(VISIBLE);
        } else {
            setClickable(false);
            arrow.setVisibility(GONE);
        }
        MethodBeat.o(94613);
    }

    /**
     * Unlike setEditable, this leaves clickability unchanged.
     */
    public void hideArrow() {
        MethodBeat.i(94614);
        if (arrow != null) {
            arrow.setVisibility(View.GONE);
        }
        MethodBeat.o(94614);
    }

}
