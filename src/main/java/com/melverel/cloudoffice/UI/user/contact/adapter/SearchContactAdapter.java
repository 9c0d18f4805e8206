package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Search result list: hides the check toggle, shows a marker for rows already selected, and
 * highlights the keyword in the name.
 */
public class SearchContactAdapter extends SelectableContactAdapter {
    private String keyword;

    public SearchContactAdapter(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getItemView(final int position, View view, ViewHolder holder) {
        // The parent binds first; the lines below override its name text and check visibility.
        View convertView = super.getItemView(position, view, holder);

        View checkView = holder.findView(R.id.check);
        TextView nameView = (TextView) holder.findView(R.id.name);
        View hasChoiceView = holder.findView(R.id.has_choice);

        CombineGroup item = getItem(position);

        checkView.setVisibility(View.GONE);
        hasChoiceView.setVisibility(isSelected(item) ? View.VISIBLE : View.GONE);
        // Replaces the plain name the parent set with the highlighted version in the theme primary
        // color.
        nameView.setText(HighlightUtil.highlightKeyword(item.combineName, keyword, ThemeDrawableUtils.themePrimaryColor(context)));
        return convertView;
    }
}
