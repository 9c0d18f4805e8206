package com.melverel.cloudoffice.UI.MapCommonUI.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.model.NearbyPoiResponse;
import com.melverel.cloudoffice.View.ThemeCheckViewMap;

public class LocationListAdapter extends BaseListAdapter<NearbyPoiResponse.NearbyPoiItem> implements ListAdapter {
    public LocationListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(78344);
        NearbyPoiResponse.NearbyPoiItem item = getItem(position);

        TextView name = (TextView) holder.findView(R.id.map_location_title);
        TextView address = (TextView) holder.findView(R.id.map_location_details);
        ThemeCheckViewMap selected = (ThemeCheckViewMap) holder.findView(R.id.map_location_tips_icon);


        name.setText(item.name);
        // Prefers the new address and falls back to the old one when the new address is null or
        // empty.
        address.setText(TextUtils.isEmpty(item.new_address)?item.address:item.new_address);
        selected.setSelected(item.is_current);
        // After a selection has been made, tipsChecked is cleared on every bind. Before that, it
        // mirrors the last bound row's check state.
        if (hasSelection){
            tipsChecked = false;
        }else {
            tipsChecked = selected.isChecked();
        }
        if (item.is_current) {
            selected.isChecked();
        }

        convertView.setBackgroundColor(context.getResources().getColor(R.color.ug));
        MethodBeat.o(78344);

        return convertView;
    }

    private boolean tipsChecked = false;
    private boolean hasSelection = false;

    /**
     * Marks only the item identical to the given reference as current; matching is by reference,
     * not by equals. Passing null or a foreign item clears every mark.
     */
    public void setSelectedItem(NearbyPoiResponse.NearbyPoiItem item){
        MethodBeat.i(78345);
        for (NearbyPoiResponse.NearbyPoiItem list : items) {
            list.is_current=(list == item);
        }
        hasSelection = true;
        notifyDataSetChanged();
        MethodBeat.o(78345);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aki;
    }
}
