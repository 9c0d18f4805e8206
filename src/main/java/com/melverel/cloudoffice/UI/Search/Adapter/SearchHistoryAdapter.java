package com.melverel.cloudoffice.UI.Search.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;

/**
 * Keyword history list that keeps the newest entries and no repeated text.
 */
public class SearchHistoryAdapter extends BaseListAdapter<SearchHistory> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(70487);
        ((TextView) holder.findView(R.id.tv_history_name)).setText(getItem(position).getSearchHistoryText());
        MethodBeat.o(70487);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.akc;
    }

    // drops entries with the same text and keeps at most five before inserting
    @Override
    public void insertItem(int position, SearchHistory item) {
        MethodBeat.i(70488);
        for (int i = 0; i < getItems().size(); i++) {
            // Comparing with equals means the item's text must not be null.
            if (getItem(i).getSearchHistoryText().equals(item.getSearchHistoryText())) {
                getItems().remove(i);
            }
        }
        // The limit is checked after removing repeats, so a repeated keyword does not push out
        // another entry.
        if (getCount() >= 5) {
            removeItemAt(getCount() - 1);
        }
        super.insertItem(position, item);
        MethodBeat.o(70488);
    }
}
