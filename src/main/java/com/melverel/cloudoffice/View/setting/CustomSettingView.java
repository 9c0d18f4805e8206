package com.melverel.cloudoffice.View.setting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Setting row with a title, a subtitle and an optional arrow. It also has an edit field, a switch
 * and a progress bar; the switch and progress bar start hidden so subclasses can reveal them.
 */
public class CustomSettingView extends RelativeLayout
{
    protected SwitchButton switcher;
    protected ProgressBar progressBar;

    protected String title;
    protected TextView titleView;

    protected TextView subTitleView;
    protected String subTitle;

    protected ImageView arrow;
    protected EditText editText;

    protected float titleSize;
    protected float subTitleSize;
    private ColorStateList titleColor;
    private ColorStateList subTitleColor;

    protected final int defaultTitleSize = 15;
    protected final int defaultSubTitleSize = 15;
    private boolean showArrow;

    public CustomSettingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        MethodBeat.i(94590);
        initAttrs(context, attrs);
        MethodBeat.o(94590);

    }

    public String getSubTitle()
    {
        if (subTitle != null) return subTitle;
        return "";
    }

    private void initAttrs(Context context, AttributeSet attrs)
    {
        MethodBeat.i(94591);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.CommonView, 0, 0);

        title = a.getString(6);
        // The fallback is 15 sp converted to pixels with the current display metrics. For example,
        // scaled density 2.0 gives 30 px. setTextSize below takes the value as raw pixels, so it
        // is not scaled twice.
        titleSize = a.getDimensionPixelSize(7, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTitleSize, context.getResources().getDisplayMetrics()));
        titleColor = a.getColorStateList(16);

        subTitle = a.getString(13);
        // The arrow is shown unless the attribute explicitly turns it off.
        showArrow = a.getBoolean(12, true);
        // This fallback is converted as dp, using density rather than the font scale.
        subTitleSize = a.getDimensionPixelSize(15, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultSubTitleSize, getContext().getResources().getDisplayMetrics()));
        subTitleColor = a.getColorStateList(14);
        a.recycle();

        // Must run before the lookups below. The layout needs title_tv, sub_title_tv, edt, arrow,
        // switcher and progressBar.
        inflate(context, R.layout.custom_setting_view, this);

        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        if (titleColor != null) {
            titleView.setTextColor(titleColor);
        }
        titleView.setVisibility(VISIBLE);

        subTitleView = (TextView) findViewById(R.id.sub_title_tv);
        subTitleView.setText(subTitle);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize);

        if (subTitleColor != null) {
            subTitleView.setTextColor(subTitleColor);
        }

        editText = (EditText) findViewById(R.id.edt);
        arrow = (ImageView) findViewById(R.id.arrow);
        arrow.setVisibility(showArrow ? VISIBLE : GONE);

        switcher = (SwitchButton) findViewById(R.id.switcher);
        // CustomSwitchSettingView makes this visible again after this constructor returns.
        switcher.setVisibility(GONE);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(GONE);

        // Runs after super(context, attrs), so it replaces any background given in XML.
        setBackgroundResource(R.drawable.setting_item_background);
        MethodBeat.o(94591);
    }

    /**
     * Ignored until initAttrs has created subTitleView.
     */
    public void setSubTitle(String subTitle)
    {
        MethodBeat.i(94592);
        if (subTitleView != null) {
            this.subTitle = subTitle;
            Logger.debug("setSubTitle visible=" + subTitleView.getVisibility() + "");
            subTitleView.setText(subTitle);
        }
        MethodBeat.o(94592);
    }

    public void setTitle(String title)
    {
        MethodBeat.i(94593);
        if (titleView != null) {
            this.title = title;
            titleView.setText(title);
        }
        MethodBeat.o(94593);
    }

    public void setTitleColor(int color)
    {
        MethodBeat.i(94594);
        // Takes a color resource id, not an ARGB value. An id that does not resolve throws
        // Resources.NotFoundException.
        titleView.setTextColor(getContext().getResources().getColor(color));
        MethodBeat.o(94594);
    }

    public EditText getEditText()
    {
        return editText;
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE.
     */
    public void setArrowVisible(int visible)
    {
        MethodBeat.i(94595);
        arrow.setVisibility(visible);
        MethodBeat.o(94595);
    }
}
