/*
 * Adds text labels to a TagGroup row and keeps their look in step: the background and text colour
 * setters restyle every current child and are also stored, so addLabel applies them to each label
 * added later. addLabel inflates the label layout when one was set, otherwise it falls back to the
 * group's appendTag.
 */
package com.melverel.cloudoffice.View.autolabel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.View.TagGroup;

/**
 * A wrapping row of labels: each label is a text in the label layout (when one is set) or a
 * plain tag, with the label background and text colour given.
 */
public class AutoLabelUI extends TagGroup {
    private int labelLayout;
    private int labelBackground;
    /**
     * Boxed so that null can mean no colour was chosen; labels then keep the colour their layout
     * or tag gives them.
     */
    private Integer textColor;

    public AutoLabelUI(Context context) {
        super(context);
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLabelUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLabelLayout(int layoutRes) {
        this.labelLayout = layoutRes;
    }

    public void setLabelBackground(int drawableRes) {
        this.labelBackground = drawableRes;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(drawableRes);
        }
    }

    public void setTextColor(int color) {
        this.textColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    public void addLabel(String text) {
        View label;
        // Zero means no layout was set. The view is inflated with this group as parent but not
        // attached, so it gets this group's layout params before addView; a root that is not a
        // TextView is added without the text.
        if (labelLayout != 0) {
            label = LayoutInflater.from(getContext()).inflate(labelLayout, this, false);
            TextView textView = label instanceof TextView ? (TextView) label : null;
            if (textView != null) {
                textView.setText(text);
            }
            addView(label);
        } else {
            label = appendTag(text, text, false);
        }
        if (labelBackground != 0) {
            label.setBackgroundResource(labelBackground);
        }
        if (textColor != null && label instanceof TextView) {
            ((TextView) label).setTextColor(textColor);
        }
    }
}
