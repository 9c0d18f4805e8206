/*
 * Holds a copy of the AppModels and binds each cell's name and icon. The icon is a local drawable
 * when the model gives an icon resource, otherwise a Glide load of its icon URL, otherwise empty.
 * setBadgeInfo and setFirstItemChecked change the held models in place, chosen by type, and then
 * redraw all cells. A click reports the view and the holder's current adapter position.
 */
package com.melverel.cloudoffice.UI.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.app.model.AppModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app grid of the organization screen: one cell per AppModel with its name and icon. The
 * first item (the dynamic app) carries the feed summary, the file app the unread circle.
 */
public class OrganizationAdapter extends RecyclerView.Adapter<OrganizationAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<AppModel> items = new ArrayList<>();
    /**
     * May be null; clicks are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public OrganizationAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Copies the entries, so later changes to the caller's list are not seen; null empties the
     * grid.
     */
    public void setItems(List<AppModel> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Hands the feed summary to the dynamic app (type 0).
     */
    public void setBadgeInfo(DynamicAtModel info) {
        // Each model whose type is 0 receives the same info object.
        for (AppModel app : items) {
            if (app.getType() == 0) {
                app.setDynamicModel(info);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Shows or clears the unread circle of the file app.
     */
    public void setFirstItemChecked(boolean checked) {
        // Acts on each model whose type is FILE_TYPE, wherever it sits in the list.
        for (AppModel app : items) {
            if (app.getType() == AppModel.FILE_TYPE) {
                app.setShowUnreadCircle(checked);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout params come from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.mo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppModel app = items.get(position);
        holder.nameView.setText(app.getAppName());
        // -1 means the model has no local drawable.
        if (app.getIconResource() != -1) {
            holder.iconView.setImageResource(app.getIconResource());
        } else if (!TextUtils.isEmpty(app.getIcon())) {
            Glide.with(context).load(app.getIcon()).into(holder.iconView);
        } else {
            // Clears the image so a recycled cell does not keep the previous icon.
            holder.iconView.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Read at click time, so moves after binding are reflected; while the item is
                // being removed this can be NO_POSITION (-1).
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final ImageView iconView;

        ViewHolder(View itemView) {
            super(itemView);
            // The cell layout must contain both ids, or binding fails on a null view.
            nameView = (TextView) itemView.findViewById(R.id.tv_app_name);
            iconView = (ImageView) itemView.findViewById(R.id.iv_app_icon);
        }
    }
}
