package com.melverel.cloudoffice.UI.user.contact.choicev2.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * 支持高亮
 */

public class HighlightPlainListAdapter extends PlainListAdapter {
    /**
     * Search text highlighted in names with the theme primary color; it takes effect on the next
     * bind.
     */
    private String keyword;

    public HighlightPlainListAdapter(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    protected void setNameText(TextView view, String name) {
        view.setText(HighlightUtil.highlightKeyword(name, keyword, ThemeDrawableUtils.themePrimaryColor(context)));
    }
}
