package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;

/**
 * List showing only each office location's location text.
 */
public class TitleAdapter extends BaseListAdapter<OfficeLocation> {

    public TitleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a4t;
    }

    @Override
    public View getItemView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
        MethodBeat.i(43756);
        final OfficeLocation item = getItem(position);
        TextView title = (TextView) holder.findView(R.id.title);
        title.setText(item.getLocation());
        MethodBeat.o(43756);
        return convertView;
    }
}
