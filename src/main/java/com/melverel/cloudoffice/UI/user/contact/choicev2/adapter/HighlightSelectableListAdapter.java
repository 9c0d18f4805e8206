package com.melverel.cloudoffice.UI.user.contact.choicev2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * 支持高亮
 */

public class HighlightSelectableListAdapter extends SelectableListAdapter {
    /**
     * Search text to highlight in names; while null or unmatched, names show as plain text, as far
     * as HighlightUtil allows.
     */
    private String keyword;


    public HighlightSelectableListAdapter(Context context, String groupId) {
        super(context, groupId);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public View getItemView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
        ContactGroup item = getItem(position);
        // The parent binds first, so the check view still gets its listener and state before it is
        // hidden here.
        View itemView = super.getItemView(position, convertView, holder);
        View btnCheck = holder.findView(R.id.check);
        View hasChoice = holder.findView(R.id.has_choice);
        // The check box is hidden and a has_choice marker shows the selection state instead; taps
        // still go through clickCheck.
        btnCheck.setVisibility(View.GONE);
        hasChoice.setVisibility(isSelected(item) ? View.VISIBLE : View.GONE);
        return itemView;
    }

    @Override
    protected void setNameText(TextView view, String name) {
        view.setText(HighlightUtil.highlightKeyword(name, keyword, ThemeDrawableUtils.themePrimaryColor(context)));
    }
}
