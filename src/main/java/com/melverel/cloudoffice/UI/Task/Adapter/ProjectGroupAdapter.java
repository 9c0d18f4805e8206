package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;
import com.melverel.cloudoffice.View.HeaderListAdapter;

/**
 * Project list with sticky section headers; rows that share a parentId fall under one header.
 */
public class ProjectGroupAdapter extends BaseListAdapter<ProjectModel> implements HeaderListAdapter {

    int selectedProjectId = -1;
    private Context context;
    private ParentClickListener parentClickListener;

    public ProjectGroupAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Header views are reused through the view tag that HeaderHolder sets in its constructor.
        HeaderHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.a3u, null);
            holder = new HeaderHolder(convertView);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        ProjectModel model = getItem(position);

        holder.headerText.setText(model.parentName);

        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3t;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder viewHolder) {
        CheckedTextView marqueeTextView = (CheckedTextView) viewHolder.findView(R.id.tv_project_child);

        ProjectModel model = getItem(position);

        marqueeTextView.setText(model.projectName);
        // This adapter is created on every bind and never used.
        ProjectAdapter subAdapter = new ProjectAdapter(context);

        marqueeTextView.setOnClickListener((v) -> onChildClick(model, v));
        marqueeTextView.setChecked(model.projectId == selectedProjectId);
        return convertView;
    }

    private void onChildClick(ProjectModel model, View view) {
        if(parentClickListener != null){
            parentClickListener.onItemClick(model);
        }
    }

    /**
     * The header id is the parentId, so rows of the same parent must be next to each other to
     * share a header.
     */
    @Override
    public long getHeaderId(int position) {
        return getItem(position).parentId;
    }

    /**
     * Only the check mark changes; clicking a row reports it through the listener but does not
     * update the selection itself.
     */
    public void setSelectedProjectId(int projectId) {
        this.selectedProjectId = projectId;
        notifyDataSetChanged();
    }

    public void setOnParentClickListener(ParentClickListener parentClickListener) {
        this.parentClickListener = parentClickListener;
    }

    class HeaderHolder {
        TextView headerText;

        public HeaderHolder(View view) {
            headerText = (TextView) view.findViewById(R.id.tv_project_header);
            view.setTag(this);
        }
    }

    public interface ParentClickListener {
        void onItemClick(ProjectModel model);
    }
}
