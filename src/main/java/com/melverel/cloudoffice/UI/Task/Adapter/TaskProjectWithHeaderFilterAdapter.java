package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter.ViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskProjectModel;
import com.melverel.cloudoffice.View.StickyGridHeadersSimpleAdapter;

/**
 * 任务管理--筛选时带tab的adapter
 */
public class TaskProjectWithHeaderFilterAdapter extends SimpleOneViewHolderBaseAdapter
        implements StickyGridHeadersSimpleAdapter {
    private Context context2;

    public interface OnItemClickListener {
        void onItemClick(TaskProjectModel projectModel);
    }

    private OnItemClickListener listener;
    int selectedPosition = -1;

    public TaskProjectWithHeaderFilterAdapter(Context context) {
        super(context);
        this.context2 = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_project_filter_item;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        CheckedTextView projectName = (CheckedTextView) holder.findView(R.id.tv_project_name);
        final TaskProjectModel model = (TaskProjectModel) getItem(position);
        projectName.setText(model.projectName);
        // A tap only reports the model to the listener; the checked state changes only after
        // setSelectedPosition is called.
        projectName.setOnClickListener(v -> handleItemClick(model, v));
        // This compares projectId with the stored value, so setSelectedPosition must be given a
        // project id, not a list index; -1 checks nothing.
        projectName.setChecked(model.projectId == selectedPosition);
        return convertView;
    }

    private void handleItemClick(TaskProjectModel model, View v) {
        if (null != listener) {
            listener.onItemClick(model);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        ViewHolderHeader vh;
        // A header view is inflated only once; a recycled view gets its holder back from the tag
        // that the ViewHolderHeader constructor set.
        if (convertView == null) {
            convertView = View.inflate(context2, R.layout.item_task_project_header, null);
            vh = new ViewHolderHeader(this, convertView);
        } else {
            vh = (ViewHolderHeader) convertView.getTag();
        }

        // Each item carries its own parent name, so the header text comes from the first item of
        // the group.
        TaskProjectModel model = (TaskProjectModel) getItem(position);
        vh.titleView.setText(model.parentName);
        return convertView;
    }

    /**
     * Items that share a parentId are grouped under one sticky header, so the list should be
     * ordered by parentId for each group to stay together.
     */
    @Override
    public long getHeaderId(int position) {
        TaskProjectModel model = (TaskProjectModel) getItem(position);
        return model.parentId;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    class ViewHolderHeader {
        final TaskProjectWithHeaderFilterAdapter adapter;
        TextView titleView;

        /**
         * Stores itself as the view's tag so getHeaderView can find this holder when the view is
         * recycled.
         */
        public ViewHolderHeader(TaskProjectWithHeaderFilterAdapter attendAdapter, View headView) {
            adapter = attendAdapter;
            titleView = (TextView) headView.findViewById(R.id.tv_type_name);
            headView.setTag(this);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
