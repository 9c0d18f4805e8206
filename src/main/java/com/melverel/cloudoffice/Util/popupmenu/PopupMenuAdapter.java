package com.melverel.cloudoffice.Util.popupmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;

public class PopupMenuAdapter extends BaseListAdapter<PopupItem> {

    /**
     * Starts with no items; the list is filled later.
     */
    protected PopupMenuAdapter() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.akt;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(89625);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_menu);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_menu);
        ImageView redDotIv = (ImageView) convertView.findViewById(R.id.red_dot);
        View divider = convertView.findViewById(R.id.divider);
        PopupItem item = items.get(position);
        // -1 is the "no icon" marker; the icon view is removed rather than left blank.
        if (item.getIconRes() == -1) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(item.getIconRes());
        }
        textView.setText(item.getTitle());
        // INVISIBLE rather than GONE keeps the row width stable whether or not the dot shows.
        redDotIv.setVisibility(item.isChecked() ?  View.VISIBLE : View.INVISIBLE);

        // Only the last row hides its divider, so the bottom of the popup has no trailing line.
        if (position == items.size() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(89625);
        return convertView;
    }
}
