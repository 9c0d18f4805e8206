package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Single-choice list for ProjectModel or TaskTypeResponse.TaskType items; other types get no name.
 * -1 means nothing is selected.
 */
public class SelectableAdapter<T> extends BaseListAdapter<T> {

    private ItemClickListener clickListener;
    private int selectedPosition = -1;

    public SelectableAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder viewHolder) {

        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        ThemeCheckView rbtnChecked = (ThemeCheckView) viewHolder.findView(R.id.rbtn_checked_parent);
        ImageView iv_arrow = (ImageView) viewHolder.findView(R.id.iv_arrow);
        // The arrow is hidden by default because rows are recycled; it is shown only for projects
        // that have sub-projects.
        iv_arrow.setVisibility(View.GONE);

        rbtnChecked.setChecked(selectedPosition == position);

        T item = getItem(position);

        if (item instanceof ProjectModel) {
            ProjectModel model = (ProjectModel) item;
            tvName.setText(model.projectName);
            // subProjectList must not be null for a ProjectModel.
            if(model.subProjectList.size() > 0){
                iv_arrow.setVisibility(View.VISIBLE);
            }else{
                iv_arrow.setVisibility(View.INVISIBLE);
                iv_arrow.setOnClickListener(null);
            }
        } else if (item instanceof TaskTypeResponse.TaskType) {
            tvName.setText(((TaskTypeResponse.TaskType) item).name);
        }

        // The click updates the selection and redraws before notifying the listener, so the
        // listener already sees the new checked state. The listener gets the item and position
        // captured when this row was bound.
        rbtnChecked.setOnClickListener(v -> {
            selectedPosition = position;
            notifyDataSetChanged();
            if (clickListener != null) {
                clickListener.onClick(item, position);
            }

        });

        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3v;
    }

    public interface ItemClickListener {
        void onClick(Object item, int position);
    }
}
