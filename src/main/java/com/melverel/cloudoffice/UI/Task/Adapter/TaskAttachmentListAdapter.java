package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.Util.FileUtils;

/**
 * Adapter listing task attachments with name, size and a type icon picked from the file name.
 */
public class TaskAttachmentListAdapter extends SimpleOneViewHolderBaseAdapter {
    OnItemClickListener itemClickListener;

    public TaskAttachmentListAdapter(Context context) {
        super(context);
    }

    @Override
    public View bindView(final int position, View convertView, ViewHolder holder) {
        final TextView fileName = holder.findView(R.id.tv_file_name);
        // Focus is requested on each bind, so the last bound row holds the file-name focus.
        fileName.requestFocus();
        TextView fileSize = holder.findView(R.id.tv_file_size);
        ImageView icon = holder.findView(R.id.iv_file_icon);
        AttachFile model = (AttachFile) this.items.get(position);
        fileName.setText(model.fileName);
        fileSize.setText(model.fileSizeStr);
        icon.setImageResource(FileUtils.getIconByExtension(model.fileName));
        // The whole row is clickable; the listener gets only the position, not the view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClick(position, v);
            }
        });
        return convertView;
    }

    private void notifyItemClick(int position, View view) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_task_attachment;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
