package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;

public class NoteCategoryHeaderView extends FrameLayout {
    protected TextView titleView;
    protected TextView categoryView;
    private String titleText;
    private String categoryText;
    private boolean showArrow;
    private ImageView arrowIcon;

    public NoteCategoryHeaderView(Context context) {
        this(context, null);
    }

    public NoteCategoryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Reads title, category text and the arrow flag from attributes; the arrow is shown unless the
     * attribute turns it off.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NoteCategoryHeaderView, 0, 0);
        titleText = ta.getString(0);
        categoryText = ta.getString(3);
        showArrow = ta.getBoolean(8, true);
        ta.recycle();
        // The layout must be inflated before the lookups below, or the views would be null.
        inflate(context, R.layout.view_note_category_header, this);
        titleView = (TextView) findViewById(R.id.categroy_title);
        titleView.setText(titleText);
        categoryView = (TextView) findViewById(R.id.note_category);
        arrowIcon = (ImageView) findViewById(R.id.arrow_icon);
        categoryView.setText(categoryText);
        if (showArrow) {
            arrowIcon.setVisibility(VISIBLE);
        } else {
            arrowIcon.setVisibility(GONE);
        }
    }

    /**
     * Despite its name, this sets the category text, not the title.
     */
    public void setInfoTitle(String info) {
        categoryView.setText(info);
    }
}
