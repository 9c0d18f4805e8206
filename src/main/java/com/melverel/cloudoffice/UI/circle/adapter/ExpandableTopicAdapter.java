package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CategoryItem;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;

/**
 * Two-level list: each CategoryItem is a group header, and its items are the child rows, which
 * getChildView casts to JobPosition.
 */
public class ExpandableTopicAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<CategoryItem> groups = new ArrayList<>();
    private boolean selectMode;

    public ExpandableTopicAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not shown until setGroups is called again.
     */
    public void setGroups(ArrayList<CategoryItem> items) {
        groups.clear();
        groups.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they shift whenever the groups are replaced.
        return false;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.a2k, null);
            holder = new GroupViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.group_name);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.ic_ab_down);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Rows are recycled, so visibility and rotation are set on every bind. Rotation is 180
        // when expanded and 0 when collapsed, because a reused view may come from a row in the
        // other state.
        holder.arrowView.setVisibility(View.VISIBLE);

        if (isExpanded) {
            holder.arrowView.setScaleType(ImageView.ScaleType.CENTER);
            holder.arrowView.setRotation(180);
        } else {
            holder.arrowView.setScaleType(ImageView.ScaleType.CENTER);
            holder.arrowView.setRotation(0);
        }
        CategoryItem item = (CategoryItem) getGroup(groupPosition);
        holder.titleView.setText(item.getLabel());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.a2j, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.resume_pos_chk);
            holder.nameView = (TextView) convertView.findViewById(R.id.resume_pos_name_tv);
            holder.iconView = (ImageView) convertView.findViewById(R.id.resume_pos_img);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // In select mode the checkbox shows the checked state and the icon is hidden. Otherwise
        // the checkbox is hidden, and a checked item is marked by the icon and the theme colour.
        JobPosition item = (JobPosition) getChild(groupPosition, childPosition);
        if(selectMode){
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.GONE);
            holder.checkBox.setChecked(item.isChecked());
        }else {
            holder.checkBox.setVisibility(View.GONE);
            holder.iconView.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
            holder.iconView.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.drawable.a_n));
            // Unchecked rows get a fixed colour, so recycled rows never keep the theme colour.
            holder.nameView.setTextColor(item.isChecked()?ThemeDrawableUtils.themePrimaryColor(context):Color.parseColor("#1a2535"));
        }
        holder.nameView.setText(item.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView titleView;
        ImageView arrowView;
    }

    class ChildViewHolder {
        CheckBox checkBox;
        TextView nameView;
        ImageView iconView;
    }

}
