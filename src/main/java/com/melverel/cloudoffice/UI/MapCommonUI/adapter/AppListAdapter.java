package com.melverel.cloudoffice.UI.MapCommonUI.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.items.IconItem;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {
    private Context appContext;
    private ArrayList<IconItem> apps;

    public AppListAdapter(Context context, ArrayList<IconItem> installedApps) {

        MethodBeat.i(78339);
        // Keeps only the application context, so the adapter does not hold an Activity. The list
        // is used as passed, not copied, and must be non-null.
        this.appContext = context.getApplicationContext();
        this.apps = installedApps;
        MethodBeat.o(78339);
    }

    @Override
    public int getCount() {

        MethodBeat.i(78340);
        int count = apps.size();

        MethodBeat.o(78340);
        return count;
    }

    @Override
    public Object getItem(int position) {

        MethodBeat.i(78341);
        Object item = apps.get(position);

        MethodBeat.o(78341);
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        public TextView nameView;
        public ImageView iconView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MethodBeat.i(78342);
        ViewHolder holder;

        View view;

        // Inflates a row and caches its views on first use; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {

            holder = new ViewHolder();
            view = View.inflate(appContext, R.layout.mo, null);

            holder.nameView = (TextView) view.findViewById(R.id.tv_app_name);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_app_icon);

            view.setTag(holder);
        } else {

            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(apps.get(position).name);
        holder.iconView.setImageDrawable(apps.get(position).icon);

        // Forces the icon to 48 dp square on every bind. This assumes the icon's parent is a
        // RelativeLayout; any other parent type makes the cast fail. It edits the existing params
        // without calling requestLayout.
        RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) holder.iconView.getLayoutParams();
        Params.width = DisplayUtil.dpToPx(appContext, 48.0F);
        Params.height = DisplayUtil.dpToPx(appContext, 48.0F);
        MethodBeat.o(78342);
        return view;
    }
}
