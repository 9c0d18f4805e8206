/*
 * Shows each place as a row with its name, its address and a check mark. A row is checked only
 * when its item is the very object given to setSelectedItem. clearData drops both the rows and
 * that choice.
 */
package com.melverel.cloudoffice.UI.MapCommonUI.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.model.MapCommonView;
import com.melverel.cloudoffice.View.ThemeCheckViewMap;

/**
 * 地图页下方的地点列表，选中的地点打勾
 */
public class MapCommonAdapter extends BaseListAdapter<MapCommonView.MapCommonListener> {

    private MapCommonView.MapCommonListener selectedItem;

    public MapCommonAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MapCommonView.MapCommonListener item = getItem(position);
        TextView name = (TextView) holder.findView(R.id.map_location_title);
        TextView address = (TextView) holder.findView(R.id.map_location_details);
        ThemeCheckViewMap selected = (ThemeCheckViewMap) holder.findView(R.id.map_location_tips_icon);
        name.setText(item.getName());
        address.setText(item.getAddress());
        // Items are compared by reference, so after a new search the mark shows only if the new
        // object is selected again.
        selected.setSelected(item == selectedItem);
        return convertView;
    }

    public void setSelectedItem(MapCommonView.MapCommonListener item) {
        selectedItem = item;
        // Redrawing the whole list moves the check mark from the old row to the new one.
        notifyDataSetChanged();
    }

    /** 清空列表与选中项 */
    public void clearData() {
        // The choice is cleared together with the rows, so no row from a later list can match a
        // stale item.
        selectedItem = null;
        clearItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aki;
    }
}
