package com.melverel.cloudoffice.UI.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.app.model.AppModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app list of the app screen: one row per AppModel with its name and icon. The dynamic app
 * (type 0) carries the feed summary, the file app (type 1) the unread circle.
 */
public class AppAdapter extends BaseAdapter {
    private final Context context;
    private final List<AppModel> apps = new ArrayList<>();

    public AppAdapter(Context context) {
        this.context = context;
    }

    public void setApps(List<AppModel> list) {
        apps.clear();
        if (list != null) {
            apps.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Shows or clears the unread circle of the file app.
     */
    public void setCheckedState(boolean checked) {
        for (AppModel app : apps) {
            if (app.getType() == AppModel.FILE_TYPE) {
                app.setShowUnreadCircle(checked);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Hands the feed summary to the dynamic app.
     */
    public void setDynamicInfo(DynamicAtModel info) {
        for (AppModel app : apps) {
            if (app.getType() == 0) {
                app.setDynamicModel(info);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * After a group switch the badges of the old group no longer apply: they are dropped until the
     * new group's list and summary arrive.
     */
    public void refresh() {
        for (AppModel app : apps) {
            app.setDynamicModel(null);
            app.setShowUnreadCircle(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public AppModel getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.mo, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_app_name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_app_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppModel app = getItem(position);
        holder.nameView.setText(app.getAppName());
        if (app.getIconResource() != -1) {
            holder.iconView.setImageResource(app.getIconResource());
        } else if (!TextUtils.isEmpty(app.getIcon())) {
            Glide.with(context).load(app.getIcon()).into(holder.iconView);
        } else {
            holder.iconView.setImageDrawable(null);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
        ImageView iconView;
    }
}
