package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;

import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Tags laid out in rows (TagGroup); the text of a tag may carry a highlighted keyword in the
 * theme colour unless noHighlight is set.
 */
public class TagFlowLayout extends TagGroup {

    /**
     * When true, keywords in tag texts are not highlighted.
     */
    protected boolean noHighlight;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TagView addTag(CharSequence text, Object data, boolean checkable) {
        return appendTag(text, data, checkable);
    }

    /**
     * Adds a group name as a tag; the tag's data is its name.
     */
    public TagView addGroupTag(String name, boolean checkable) {
        return appendTag(name, name, checkable);
    }

    /**
     * Called after the last tag of a group was added.
     */
    public void finishGroup() {
        onTagsLoaded();
    }

    /**
     * Colour of a highlighted keyword: the theme colour.
     */
    public int getSelectedTextColor() {
        return ThemeDrawableUtils.themePrimaryColor(getContext());
    }
}
