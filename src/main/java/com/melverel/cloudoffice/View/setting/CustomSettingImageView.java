package com.melverel.cloudoffice.View.setting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;

/**
 * Setting row with a leading icon, a title, a subtitle and an optional divider line. All content
 * is read from XML attributes at construction.
 */
public class CustomSettingImageView extends RelativeLayout
{
    protected String title;
    protected String subTitle;
    protected Drawable icon;

    protected ImageView iconView;
    protected TextView titleView;
    protected TextView subTitleView;
    protected View line;
    private RelativeLayout content;

    protected float titleSize;
    protected float subTitleSize;

    protected final int defaultTitleSize = 18;
    protected final int defaultSubTitleSize = 16;
    protected final int defaultPadding = 10;

    public CustomSettingImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        MethodBeat.i(94586);
        initAttrs(context, attrs);
        MethodBeat.o(94586);

    }

    /**
     * Never returns null: an unset subtitle reads as an empty string.
     */
    public String getSubTitle()
    {
        if (subTitle != null) return subTitle;
        return "";
    }

    /**
     * Protected so subclasses can reuse the attribute parsing with another layout through
     * getLayoutResource.
     */
    protected void initAttrs(Context context, AttributeSet attrs)
    {
        MethodBeat.i(94587);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.CommonView, 0, 0);

        title = a.getString(6);
        titleSize = a.getDimensionPixelSize(7, defaultTitleSize);
        subTitle = a.getString(13);
        subTitleSize = a.getDimensionPixelSize(15, defaultSubTitleSize);
        ColorStateList subTitleColor = a.getColorStateList(14);
        icon = a.getDrawable(1);
        boolean showLine = a.getBoolean(4, false);
        // Every attribute is read before recycle, because the TypedArray must not be used after
        // it.
        a.recycle();

        // Inflates into this view, so the lookups below only work after this line. The layout must
        // contain content, title_tv, sub_title_tv, line and icon.
        inflate(context, getLayoutResource(), this);

        content = (RelativeLayout) findViewById(R.id.content);

        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);

        subTitleView = (TextView) findViewById(R.id.sub_title_tv);
        subTitleView.setText(subTitle);

        if (subTitleColor != null)
            subTitleView.setTextColor(subTitleColor);

        line = findViewById(R.id.line);
        // The divider stays hidden unless the attribute turns it on.
        line.setVisibility(showLine ? VISIBLE : GONE);
        iconView = (ImageView) findViewById(R.id.icon);
        iconView.setImageDrawable(icon);
        iconView.setVisibility(VISIBLE);

        MethodBeat.o(94587);
    }

    /**
     * Before initAttrs has created titleView, the call is ignored and the stored title is left
     * unchanged as well.
     */
    public void setTitle(String title)
    {
        MethodBeat.i(94588);
        if (titleView != null) {
            this.title = title;
            titleView.setText(title);
        }
        MethodBeat.o(94588);
    }

    public void setSubTitle(String subTitle)
    {
        MethodBeat.i(94589);
        if (subTitleView != null) {
            this.subTitle = subTitle;
            subTitleView.setText(subTitle);
        }
        MethodBeat.o(94589);
    }

    /**
     * An override must return a layout with the same view ids that initAttrs looks up.
     */
    protected int getLayoutResource()
    {
        return R.layout.custom_setting_image_view;
    }
}
