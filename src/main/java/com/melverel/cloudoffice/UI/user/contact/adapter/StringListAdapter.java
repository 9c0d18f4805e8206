package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;

import java.util.List;

/**
 * Simple list of strings shown in one text view per row.
 */
public class StringListAdapter extends BaseListAdapter<String> {

    public StringListAdapter(Context context) {
        super(context);
    }

    /**
     * A null list is ignored and leaves the current items shown; an empty list clears them.
     */
    public void setItems(List<String> items) {
        MethodBeat.i(64691);
        if (items == null) {
            MethodBeat.o(64691);
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        MethodBeat.o(64691);
    }

    @Override
    public int getLayoutId() {
        return R.layout.af4;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(64692);
        String item = items.get(position);
        TextView name = (TextView) holder.findView(R.id.text_content);
        name.setText(item);
        MethodBeat.o(64692);
        // Returns the recycled view as given; the holder already points into it.
        return convertView;
    }

}
