package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Help screen that lists batch-management tips as an expandable list: each group has a title and
 * rows of icon plus text, and at most one group is open at a time.
 */
public class TaskBatchManagementExplainActivity extends BaseActivity {

    @BindView(R.id.list_view_expandable)
    ExpandableListView list_view_expandable;
    private TaskBatchExplainAdapter adapter;
    private List<ExplainGroup> groups;

    public static void start(Activity activity) {
        MethodBeat.i(80730);
        Intent intent = new Intent(activity, TaskBatchManagementExplainActivity.class);
        activity.startActivity(intent);
        MethodBeat.o(80730);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(80731);
        super.onCreate(savedInstanceState);
        // Header and footer are inflated with the list as parent but not attached, so they take
        // the list's layout params; both must be added before setAdapter.
        View headerView = LayoutInflater.from(this).inflate(R.layout.ajs, list_view_expandable, false);
        View footerView = LayoutInflater.from(this).inflate(R.layout.ajr, list_view_expandable, false);
        list_view_expandable.addHeaderView(headerView);
        list_view_expandable.addFooterView(footerView);
        adapter = new TaskBatchExplainAdapter();
        list_view_expandable.setAdapter(adapter);
        // Expanding a group collapses every other one, so only one section is ever open.
        list_view_expandable.setOnGroupExpandListener(this::collapseOtherGroups);
        groups = new ArrayList<>();
        String[] groupTitles = getResources().getStringArray(R.array.f);
        // Position i in descResIds and iconResIds belongs to the group title at position i in
        // R.array.f; keep the three in the same order.
        int[] descResIds = {R.array.d, R.array.e, R.array.c};
        // Each inner array needs at least as many icons as its matching description array has
        // strings. For example, the third group has two icons, so a third string there would throw
        // ArrayIndexOutOfBoundsException.
        int[][] iconResIds = {
                {R.drawable.a9x, R.drawable.a_5, R.drawable.a9z, R.drawable.a_2},
                {R.drawable.a9y, R.drawable.a_6, R.drawable.a_4, R.drawable.a_3},
                {R.drawable.a_0, R.drawable.a_1}
        };
        // The group count comes from the title array. If it has more than three entries,
        // descResIds[i] goes out of bounds.
        for (int i = 0; i < groupTitles.length; i++) {
            ExplainGroup group = new ExplainGroup(groupTitles[i]);
            String[] itemTexts = getResources().getStringArray(descResIds[i]);
            for (int j = 0; j < itemTexts.length; j++) {
                group.addItem(new ExplainItem(iconResIds[i][j], itemTexts[j]));
            }
            groups.add(group);
        }
        // The adapter's own list is filled directly and notifyDataSetChanged is never called; this
        // works because it happens inside onCreate, before the first layout.
        adapter.groups.addAll(groups);
        // The first group starts expanded. This throws if the title array is empty, because group
        // 0 would not exist.
        list_view_expandable.expandGroup(0);
        MethodBeat.o(80731);
    }

    /**
     * Called after a group has already expanded; closes every group except the given position.
     */
    private void collapseOtherGroups(int openGroupPosition) {
        MethodBeat.i(80732);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (i != openGroupPosition) {
                list_view_expandable.collapseGroup(i);
            }
        }
        MethodBeat.o(80732);
    }

    @Override
    protected int getTitleResId() {
        return R.string.d0z;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gp;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Holds one child row of a group: a drawable resource id and its text.
     */
    private static class ExplainItem {
        private int iconRes;
        private String text;

        public ExplainItem(int iconRes, String text) {
            MethodBeat.i(79637);
            setIconRes(iconRes);
            setText(text);
            MethodBeat.o(79637);
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Holds a titled group. The item list is created lazily, so getItems returns null until
     * addItem has been called at least once.
     */
    private static class ExplainGroup {
        private String title;
        private List<ExplainItem> items;

        public ExplainGroup(String title) {
            MethodBeat.i(80083);
            setTitle(title);
            MethodBeat.o(80083);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ExplainItem> getItems() {
            return items;
        }

        /**
         * The first call creates the list, and later calls append to it in order.
         */
        public void addItem(ExplainItem explainItem) {
            MethodBeat.i(80084);
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(explainItem);
            MethodBeat.o(80084);
        }
    }

    /**
     * Adapter over a list of groups that the activity fills directly. Group positions index that
     * list, and child positions index each group's items.
     */
    private static class TaskBatchExplainAdapter extends BaseExpandableListAdapter {
        private List<ExplainGroup> groups;

        public TaskBatchExplainAdapter() {
            MethodBeat.i(80471);
            groups = new ArrayList<>();
            MethodBeat.o(80471);
        }

        @Override
        public int getGroupCount() {
            MethodBeat.i(80472);
            int size = groups.size();
            MethodBeat.o(80472);
            return size;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            MethodBeat.i(80473);
            // Throws a NullPointerException for a group that never received an item, because its
            // list stays null.
            int size = groups.get(groupPosition).getItems().size();
            MethodBeat.o(80473);
            return size;
        }

        @Override
        public Object getGroup(int groupPosition) {
            MethodBeat.i(80474);
            Object group = groups.get(groupPosition);
            MethodBeat.o(80474);
            return group;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            MethodBeat.i(80475);
            Object child = groups.get(groupPosition).getItems().get(childPosition);
            MethodBeat.o(80475);
            return child;
        }

        /**
         * Positions are used as ids. That is stable only because the group list is never reordered
         * once it has been filled.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * A child id is unique only within its group; the list combines it with the group id.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Reuses convertView through a holder stored in the view tag, so findViewById runs once
         * per inflated row.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            MethodBeat.i(80476);
            ExplainGroup group = groups.get(groupPosition);
            GroupViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ajt, parent, false);
                holder = new GroupViewHolder();
                holder.title = convertView.findViewById(R.id.tv_title);
                holder.arrow = convertView.findViewById(R.id.iv_arrow);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            holder.title.setText(group.title);
            // The arrow drawable follows the expanded state, so it must be set again on every bind
            // of a recycled view.
            holder.arrow.setImageResource(isExpanded ? R.mipmap.ar : R.mipmap.am);
            MethodBeat.o(80476);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            MethodBeat.i(80477);
            ExplainItem item = groups.get(groupPosition).getItems().get(childPosition);
            ChildViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ajq, parent, false);
                holder = new ChildViewHolder();
                holder.icon = convertView.findViewById(R.id.iv_icon);
                holder.content = convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            holder.icon.setImageResource(item.getIconRes());
            holder.content.setText(item.getText());
            MethodBeat.o(80477);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        private static class GroupViewHolder {
            TextView title;
            ImageView arrow;
        }

        private static class ChildViewHolder {
            ImageView icon;
            TextView content;
        }
    }
}
