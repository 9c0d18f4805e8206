package com.melverel.cloudoffice.UI.MapCommonUI.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.model.PoiSearchResponse;

public class SearchResultAdapter extends BaseListAdapter<PoiSearchResponse.PoiSearchItem> {
    public SearchResultAdapter(Context context) {
        super(context);
    }

    /**
     * Shows the item's spannable name and address, which can carry formatting such as
     * highlighting, in place of plain text.
     */
    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(78343);
        TextView title = (TextView) holder.findView(R.id.search_item_title);
        TextView details = (TextView) holder.findView(R.id.search_item_details);

        title.setText(getItem(position).getSpannableString());
        details.setText(getItem(position).getSpannableAddress());

        MethodBeat.o(78343);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aoj;
    }
}
