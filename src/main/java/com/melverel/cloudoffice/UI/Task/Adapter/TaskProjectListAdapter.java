package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter.ViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskProjectModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeListModel.TypeModel;

/**
 * 任务管理--添加或编辑任务时选择项目
 */
public class TaskProjectListAdapter extends SimpleOneViewHolderBaseAdapter {

    public interface OnButtonClickListener {
        void onClick(Object model, int position);
    }

    /**
     * -1 means nothing is selected; any position outside the list behaves the same way.
     */
    private int selectedPosition = -1;
    private OnButtonClickListener listener;

    public TaskProjectListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_task_project_list_item;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        TextView projectName = (TextView) holder.findView(R.id.project_name);
        RadioButton radioButton = (RadioButton) holder.findView(R.id.radio_button);
        ImageView filterBtn = (ImageView) holder.findView(R.id.btn_filter);
        filterBtn.setVisibility(View.GONE);

        // The radio state is reset on every bind, because recycled rows would otherwise keep the
        // check from an earlier position.
        radioButton.setChecked(position == selectedPosition);

        final Object model = getItem(position);
        if (model instanceof TaskProjectModel) {
            projectName.setText(((TaskProjectModel) model).projectName);
            // Only projects with children show the filter button; with no children it stays
            // INVISIBLE, so the row layout keeps its width.
            if (((TaskProjectModel) model).children.size() > 0)
                filterBtn.setVisibility(View.VISIBLE);
            else {
                filterBtn.setVisibility(View.INVISIBLE);
                filterBtn.setOnClickListener(null);
            }
        } else if (model instanceof TypeModel) {
            projectName.setText(((TypeModel) model).name);
        }
        // The listener is rebound on every bind so a recycled row reports its current position and
        // model, not stale ones.
        radioButton.setOnClickListener(v -> handleButtonClick(position, model, v));

        return convertView;
    }

    private void handleButtonClick(int position, Object model, View v) {
        // One selection at a time: storing the position and refreshing the list clears the check
        // from the old row.
        selectedPosition = position;
        notifyDataSetChanged();

        if (null != listener) {
            listener.onClick(model, position);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Selects a row from code without calling the click listener.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
