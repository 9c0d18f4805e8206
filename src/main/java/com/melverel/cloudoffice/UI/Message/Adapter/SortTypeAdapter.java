package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.SortCheckAdapter;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort option list whose rows show an icon, a title and a description instead of a check mark.
 */
public class SortTypeAdapter extends SortCheckAdapter {

    public SortTypeAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acy;
    }

    @Override
    public View getItemView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
        MethodBeat.i(57633);

        ImageView icon = (ImageView) holder.findView(R.id.iv_icon);
        TextView content = (TextView) holder.findView(R.id.sort_content);
        TextView desc = (TextView) holder.findView(R.id.sort_desc);
        ImageView check = (ImageView) holder.findView(R.id.sort_check);
        // The check mark is always hidden here; the row only offers a choice and never marks the
        // current one.
        check.setVisibility(View.GONE);
        IconSortItem sortItem = (IconSortItem) getItem(position);
        content.setText(sortItem.text);
        desc.setText(sortItem.description);
        icon.setImageResource(sortItem.iconRes);

        content.setTextColor(ThemeDrawableUtils.themePrimaryColor(context));
        MethodBeat.o(57633);
        // Returns the recycled view as given; the holder already points at its children.
        return convertView;
    }

    @Override
    public List<SortCheckAdapter.SortItem> getItems2() {
        MethodBeat.i(57634);

        List<SortCheckAdapter.SortItem> list = new ArrayList<>();
        String[] str = YYWCloudOfficeApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.aw);
        String[] desc = YYWCloudOfficeApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.av);
        // Only two icons exist, so each string array must hold at most two entries or the loop
        // throws ArrayIndexOutOfBoundsException.
        int[] icons = {R.drawable.z3, R.drawable.yw};
        if (str.length > 0) {
            // desc must be at least as long as str; a shorter description array throws on the
            // first missing index.
            for (int i = 0; i < str.length; i++) {
                list.add(new IconSortItem(str[i], desc[i], icons[i]));
            }
        }

        MethodBeat.o(57634);
        return list;
    }
    /**
     * Sort item that also carries a description text and an icon resource id.
     */
    public static class IconSortItem extends SortCheckAdapter.SortItem {

        public String description;
        public int iconRes;

        public IconSortItem(String text, String desc, int iconRes) {
            super(text);
            this.description = desc;
            this.iconRes = iconRes;
        }
    }
}
