package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;

/**
 * 任务模块-选择项目
 *
 */

public class ProjectAdapter extends BaseListAdapter<ProjectModel> {

    /**
     * -1 means no project is checked. Nothing in this class changes it, so every row stays
     * unchecked.
     */
    private int selectedProjectId = -1;

    public ProjectAdapter(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.a3t;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder viewHolder) {
        // A row is checked only when its projectId equals the selected id.
        CheckedTextView marqueeTextView = (CheckedTextView) viewHolder.findView(R.id.tv_project_child);
        ProjectModel model = getItem(position);
        marqueeTextView.setText(model.projectName);
        marqueeTextView.setChecked(model.projectId == selectedProjectId);
        return convertView;
    }


}
