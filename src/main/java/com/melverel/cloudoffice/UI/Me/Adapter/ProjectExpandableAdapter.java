package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;

import java.util.Random;

/**
 * Two-level project list. Groups come from projects.allList and children from each group's
 * subProjectList. Both counts are zero until setProjects is called.
 */
public class ProjectExpandableAdapter extends BaseExpandableListAdapter implements
        View.OnClickListener {

    public static class ProjectViewHolder {
        public TextView iconText;
        public TextView nameText;
        public ImageView addButton;

        public int groupPosition;
        public int childPosition;
    }

    public interface OnProjectClickListener {
        void onProjectAdd(ProjectModel projectModel);
    }

    private ProjectTreeResponse projects;

    private LayoutInflater inflater;

    /**
     * Picked once per adapter, so the icon order is fixed while this instance lives but can differ
     * between instances.
     */
    private int randomOffset = 0;

    private OnProjectClickListener listener;

    /**
     * groupIcons and childIcons have the same length. This keeps a group and its children on the
     * same index.
     */
    private final int[] groupIcons = new int[]{
            R.drawable.bx,
            R.drawable.by,
            R.drawable.bz,
            R.drawable.c0,
            R.drawable.c1,
            R.drawable.c2,
            R.drawable.c3,
    };

    private final int[] childIcons = new int[]{
            R.drawable.bq,
            R.drawable.br,
            R.drawable.bs,
            R.drawable.bt,
            R.drawable.bu,
            R.drawable.bv,
            R.drawable.bw,
    };

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        MethodBeat.i(76820);
        ProjectModel childModel = getChildItem(groupPosition, childPosition);
        MethodBeat.o(76820);
        return childModel;
    }

    @Override
    public Object getGroup(int groupPosition) {
        MethodBeat.i(76821);
        ProjectModel groupModel = getGroupItem(groupPosition);
        MethodBeat.o(76821);
        return groupModel;
    }

    public ProjectExpandableAdapter(Context context, OnProjectClickListener listener) {
        MethodBeat.i(76811);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        // nextInt(7) gives an offset from 0 to 6.
        this.randomOffset = new Random().nextInt(groupIcons.length);
        MethodBeat.o(76811);
    }

    public void setProjects(ProjectTreeResponse projects) {
        MethodBeat.i(76812);
        this.projects = projects;
        notifyDataSetChanged();
        MethodBeat.o(76812);
    }

    int getGroupIconRes(int groupPos) {
        // With randomOffset 5, group 3 uses index (3 + 5) % 7 = 1. Positions wrap around, so group
        // 7 reuses group 0's icon.
        return groupIcons[(groupPos + randomOffset) % groupIcons.length];
    }

    int getChildIconRes(int groupPos) {
        // Indexed by group position only, so all children of one group share one icon.
        return childIcons[(groupPos + randomOffset) % childIcons.length];
    }

    @Override
    public int getGroupCount() {
        MethodBeat.i(76813);
        int count = projects == null ? 0 : projects.allList.size();
        MethodBeat.o(76813);
        return count;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MethodBeat.i(76814);
        int count = projects == null ? 0 : getGroupItem(groupPosition).subProjectList.size();
        MethodBeat.o(76814);
        return count;
    }

    /**
     * Needs projects to be set first, because there is no null check here.
     */
    public ProjectModel getGroupItem(int groupPos) {
        MethodBeat.i(76815);
        ProjectModel groupModel = projects.allList.get(groupPos);
        MethodBeat.o(76815);
        return groupModel;
    }

    public ProjectModel getChildItem(int groupPosition, int childPosition) {
        MethodBeat.i(76816);
        ProjectModel childModel = projects.allList.get(groupPosition).subProjectList.get(childPosition);
        MethodBeat.o(76816);
        return childModel;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With group 2 and child 3 this gives (2 + 1) * 3 = 9. hasStableIds returns false, so
        // these ids are not used as stable identities.
        return (groupPosition + 1) * childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MethodBeat.i(76817);
        ProjectViewHolder holder;
        View view = convertView;

        if (view == null) {
            holder = new ProjectViewHolder();

            view = inflater.inflate(R.layout.amz, null);

            holder.iconText = (TextView) view.findViewById(R.id.icon);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            holder.addButton = (ImageView) view.findViewById(R.id.add);

            view.setTag(holder);
        } else {
            holder = (ProjectViewHolder) view.getTag();
        }

        ProjectModel model = getGroupItem(groupPosition);
        // projectName must be non-null and non-empty, because substring(0, 1) throws otherwise.
        holder.iconText.setText(model.projectName.substring(0, 1));
        holder.iconText.setBackgroundResource(getGroupIconRes(groupPosition));
        holder.nameText.setText(model.projectName);
        // The group position is stored in the button's tag and read back in onClick. Rebinding a
        // recycled view overwrites it.
        holder.addButton.setTag(groupPosition);
        holder.addButton.setOnClickListener(this);
        holder.groupPosition = groupPosition;
        // A childPosition of -1 marks the holder as belonging to a group row.
        holder.childPosition = -1;
        MethodBeat.o(76817);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MethodBeat.i(76818);
        ProjectViewHolder holder;
        View view = convertView;

        if (view == null) {
            holder = new ProjectViewHolder();

            view = inflater.inflate(R.layout.amy, null);

            holder.iconText = (TextView) view.findViewById(R.id.icon);
            holder.nameText = (TextView) view.findViewById(R.id.name);

            view.setTag(holder);
        } else {
            holder = (ProjectViewHolder) view.getTag();
        }

        ProjectModel model = getChildItem(groupPosition, childPosition);
        holder.iconText.setText(model.projectName.substring(0, 1));
        holder.iconText.setBackgroundResource(getChildIconRes(groupPosition));
        holder.nameText.setText(model.projectName);
        holder.groupPosition = groupPosition;
        holder.childPosition = childPosition;

        MethodBeat.o(76818);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onClick(View view) {
        MethodBeat.i(76819);
        int id = view.getId();

        if (id == R.id.add) {
            // The tag is the Integer stored in getGroupView.
            int groupPosition = (Integer) view.getTag();

            if (listener != null) {
                ProjectModel model = getGroupItem(groupPosition);
                listener.onProjectAdd(model);
            }
        }
        MethodBeat.o(76819);
    }
}
