package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Model.SearchHighlight;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;

import java.util.Date;

/**
 * 搜索邀请记录
 */

public class SearchInviteRecordAdapter extends InviteRecordAdapter2 {
    private String keyword;

    public SearchInviteRecordAdapter(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getItemView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
        MethodBeat.i(64491);
        super.getItemView(position, convertView, holder);

        InviteRecord item = getItem(position);
        TextView titleView = (TextView) holder.findView(R.id.title);
        TextView descriptionView = (TextView) holder.findView(R.id.description);
        SearchHighlight highlighter = new SearchHighlight();
        // Highlights whatever the parent bound into the title view, so it must run after
        // super.getItemView.
        highlighter.applyHighlight(titleView.getText().toString(), keyword, 0);
        titleView.setText(highlighter.getSpannableString());
        highlighter.applyHighlight(item.userName, keyword, 0);
        descriptionView.setText(highlighter.getSpannableString());
        descriptionView.append(" ");
        // dateTimeFormat comes from the parent chain; the time is again seconds scaled to
        // milliseconds.
        descriptionView.append(dateTimeFormat.format(new Date(item.inviteTime * 1000L)));
        MethodBeat.o(64491);
        return convertView;
    }
}
