package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CategoryItem;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;

/**
 * Expandable list of position categories. The children of each group must be JobPosition items.
 */
public class ResumePositionAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private ArrayList<CategoryItem> groups = new ArrayList<CategoryItem>();
    private Context context;
    private boolean multiSelect;

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public ResumePositionAdapter(Context context) {
        MethodBeat.i(86608);
        this.context = context;
        inflater = LayoutInflater.from(context);
        MethodBeat.o(86608);
    }

    /**
     * Copies the references into this adapter's own list, so later changes to the caller's list
     * are not seen until setGroups is called again.
     */
    public void setGroups(ArrayList<CategoryItem> groups) {
        MethodBeat.i(86609);
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
        MethodBeat.o(86609);
    }

    @Override
    public int getGroupCount() {
        MethodBeat.i(86610);
        int groupCount = groups.size();
        MethodBeat.o(86610);
        return groupCount;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MethodBeat.i(86611);
        // Every group's getItems() must be non-null.
        int childCount = groups.get(groupPosition).getItems().size();
        MethodBeat.o(86611);
        return childCount;
    }

    @Override
    public Object getGroup(int groupPosition) {
        MethodBeat.i(86612);
        Object group = groups.get(groupPosition);
        MethodBeat.o(86612);
        return group;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        MethodBeat.i(86613);
        Object child = groups.get(groupPosition).getItems().get(childPosition);
        MethodBeat.o(86613);
        return child;
    }

    /**
     * Ids are plain positions, and hasStableIds returns false, so they are not kept across data
     * changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        MethodBeat.i(86614);
        GroupHolder groupHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.a2k, null);
            groupHolder = new GroupHolder();
            groupHolder.nameView = (TextView) convertView.findViewById(R.id.group_name);
            groupHolder.arrowView = (ImageView) convertView.findViewById(R.id.ic_ab_down);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        CategoryItem group = (CategoryItem) getGroup(groupPosition);
        groupHolder.nameView.setText(group.getLabel());
        groupHolder.arrowView.setVisibility(View.VISIBLE);
        // The arrow points up when expanded and down when collapsed. Rotation is set in both
        // branches because group views are recycled.
        if (isExpanded) {
            groupHolder.arrowView.setScaleType(ImageView.ScaleType.CENTER);
            groupHolder.arrowView.setRotation(180);
        } else {
            groupHolder.arrowView.setScaleType(ImageView.ScaleType.CENTER);
            groupHolder.arrowView.setRotation(0);
        }

        MethodBeat.o(86614);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        MethodBeat.i(86615);
        View view;
        ChildHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildHolder();
            view = inflater.inflate(R.layout.a2j, null);
            childHolder.iconView = (ImageView) view.findViewById(R.id.resume_pos_img);
            childHolder.nameView = (TextView) view.findViewById(R.id.resume_pos_name_tv);
            view.setTag(childHolder);
        } else {
            view = convertView;
            childHolder = (ChildHolder) view.getTag();
        }
        final JobPosition child = (JobPosition) getChild(groupPosition, childPosition);
        // The themed check mark is reloaded on every bind and shown only for selected positions.
        Drawable checkedDrawable = ThemeDrawableUtils.loadThemedDrawable(context, R.drawable.a_n);
        ThemeDrawableUtils.setViewBackground(childHolder.iconView, checkedDrawable);
        childHolder.iconView.setVisibility(child.isChecked() ? View.VISIBLE : View.GONE);
        childHolder.nameView.setText(child.getName());
        MethodBeat.o(86615);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder {
        TextView nameView;
        ImageView arrowView;
    }

    class ChildHolder {
        ImageView iconView;
        TextView nameView;
    }
}
