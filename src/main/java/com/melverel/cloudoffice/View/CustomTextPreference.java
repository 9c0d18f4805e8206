package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.R;

public class CustomTextPreference extends Preference {

    private int titleTextSize;

    private int summaryTextSize;

    private ColorStateList titleTextColor;

    private ColorStateList summaryTextColor;

    private Drawable background;

    public CustomTextPreference(Context context) {
        // This constructor reads no attributes, so every override stays unset and the defaults
        // show.
        super(context);
    }

    public CustomTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public CustomTextPreference(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    private void readAttributes(Context context, AttributeSet attrs,
                                int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.preferenceTextApperance, defStyle, 0);

        // Only attributes actually given in XML or the style are visited. Missing ones keep 0 or
        // null.
        final int count = a.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = a.getIndex(i);
            // indices into R.styleable.preferenceTextApperance
            switch (attr) {
                // The cases must match the attribute order in preferenceTextApperance.
                case 0:
                    background = a.getDrawable(attr);
                    break;
                case 1:
                    titleTextSize = a.getDimensionPixelSize(attr, 0);
                    break;
                case 2:
                    titleTextColor = a.getColorStateList(attr);
                    break;
                case 3:
                    summaryTextSize = a.getDimensionPixelSize(attr, 0);
                    break;
                case 4:
                    summaryTextColor = a.getColorStateList(attr);
                    break;
            }
        }

        // Every value is read before recycling, because the array must not be used afterwards.
        a.recycle();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        final TextView titleTextView = (TextView) view.findViewById(android.R.id.title);
        // Styling is applied only when the title is non-empty.
        if (null != titleTextView && !TextUtils.isEmpty(getTitle())) {
            if (0 != titleTextSize) {
                // A size of 0 means unset. The value already comes in pixels from
                // getDimensionPixelSize, so it is applied as PX, not SP.
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            if (titleTextColor != null) {
                titleTextView.setTextColor(titleTextColor);
            }
        }

        final TextView summaryTextView = (TextView) view.findViewById(android.R.id.summary);
        // As for the title: skipped when the summary is empty, and a size of 0 keeps the default.
        if (null != summaryTextView && !TextUtils.isEmpty(getSummary())) {
            if (0 != summaryTextSize) {
                summaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, summaryTextSize);
            }
            if (summaryTextColor != null) {
                summaryTextView.setTextColor(summaryTextColor);
            }
        }

        // Replaces the whole row background, not just the text.
        if (null != background) {
            view.setBackgroundDrawable(background);
        }
    }
}
