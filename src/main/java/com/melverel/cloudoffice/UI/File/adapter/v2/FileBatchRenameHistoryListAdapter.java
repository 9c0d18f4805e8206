package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileLogResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over rename log entries; each entry is shown with the file from files whose id equals
 * its file id, used only for the icons.
 */
public class FileBatchRenameHistoryListAdapter extends RecyclerView.Adapter {

    Context context;
    private List<FileLogResult.LogEntry> items = new ArrayList<>();
    private List<FileModel2> matchedFiles = new ArrayList<>();
    private List<FileModel2> files;

    public FileBatchRenameHistoryListAdapter(Context context, List<FileModel2> files) {
        MethodBeat.i(48892);
        this.context = context;
        this.files = files;
        MethodBeat.o(48892);
    }

    public void addItems(List<FileLogResult.LogEntry> items) {
        MethodBeat.i(48893);
        this.items.addAll(items);
        // Matching is redone over all items on every add, so matchedFiles always reflects the
        // whole list, not just the new batch.
        matchFiles();
        notifyDataSetChanged();
        MethodBeat.o(48893);
    }

    public void setAllChecked(boolean checked) {
        MethodBeat.i(48894);
        for (FileLogResult.LogEntry item : items) {
            item.setSelected(checked);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCheckCountChange();
        }
        MethodBeat.o(48894);
    }

    // 按文件id为每条记录找到对应的文件
    private void matchFiles() {
        MethodBeat.i(48895);
        // A log entry with no matching file adds nothing here, so matchedFiles can end up shorter
        // than items.
        matchedFiles.clear();
        for (FileLogResult.LogEntry item : items) {
            for (FileModel2 file : files) {
                // getFileId() on a log entry must not be null, or equals throws.
                if (item.getFileId().equals(file.getFileId())) {
                    matchedFiles.add(file);
                    break;
                }
            }
        }
        MethodBeat.o(48895);
    }

    public int getCheckedCount() {
        MethodBeat.i(48896);
        int count = 0;
        for (FileLogResult.LogEntry item : items) {
            if (item.isSelected()) {
                count++;
            }
        }
        MethodBeat.o(48896);
        return count;
    }

    public String getCheckedNames() {
        MethodBeat.i(48897);
        // With no items the result is the empty string, the same as when nothing is selected.
        if (items.isEmpty()) {
            MethodBeat.o(48897);
            return "";
        }

        StringBuilder sb = new StringBuilder();

        // Selected file ids are joined with commas in list order, e.g. selected ids a and c give
        // "a,c".
        for (int i = 0; i < items.size(); ++i) {
            FileLogResult.LogEntry entry = items.get(i);
            if (entry.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(entry.getFileId());
            }
        }

        String ids = sb.toString();
        MethodBeat.o(48897);
        return ids;
    }

    /**
     * Only items are cleared; matchedFiles keeps its old content and no change is announced, so
     * callers are expected to add items or notify next.
     */
    public void clearItems() {
        MethodBeat.i(48898);
        items.clear();
        MethodBeat.o(48898);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(48899);
        View v = LayoutInflater.from(context).inflate(R.layout.za, parent, false);
        ViewHolder holder = new ViewHolder(v);
        MethodBeat.o(48899);
        return holder;
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        MethodBeat.i(48900);
        FileLogResult.LogEntry item = items.get(position);

        holder.check.setChecked(item.isSelected());

        holder.tvNewFileName.setText(item.getFileName());
        holder.tvOldFileName.setText(item.getFileOldName());

        // The click captures the bound position, so the toggle notifies the row that was bound,
        // not the current adapter position.
        holder.itemView.setOnClickListener(v -> toggleItem(item, position, v));

        // Icons are set only when every entry found a file; with any unmatched entry positions in
        // the two lists no longer line up, so icons are skipped for all rows.
        if (matchedFiles.size() == items.size()) {
            FileModel2 file = matchedFiles.get(position);
            // Both the old and new icons come from the same current file.
            setFileIcon(holder.newFileIcon, holder.newVideoIcoText, file);
            setFileIcon(holder.oldFileIcon, holder.oldVideoIcoText, file);
        }
        MethodBeat.o(48900);
    }

    /**
     * Flips one entry and tells the listener so the count shown elsewhere can be refreshed.
     */
    private void toggleItem(FileLogResult.LogEntry item, int position, View v) {
        MethodBeat.i(48905);
        item.setSelected(!item.isSelected());
        notifyItemChanged(position);
        if (listener != null) {
            listener.onCheckCountChange();
        }
        MethodBeat.o(48905);
    }

    private void setFileIcon(ImageView ivFileIcon, TextView tvVideoIcoText, FileModel2 file) {
        MethodBeat.i(48901);
        if (file.isFolder()) {
            ivFileIcon.setImageResource(file.getIconResId());
        } else {
            // A leading dot is added because the icon lookup takes the extension in ".ext" form.
            ivFileIcon.setImageResource(FileUtils.getIconByExtension("." + file.getIcon()));
        }
        MethodBeat.o(48901);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(48902);
        int count = items.size();
        MethodBeat.o(48902);
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(48903);
        bindItem((ViewHolder) holder, position);
        MethodBeat.o(48903);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(48904);
        ViewHolder holder = inflateViewHolder(parent, viewType);
        MethodBeat.o(48904);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check)
        ThemeCheckView check;
        @BindView(R.id.tv_old)
        TextView tvOld;
        @BindView(R.id.tv_old_file_name)
        TextView tvOldFileName;
        @BindView(R.id.old_layout)
        RelativeLayout oldLayout;
        @BindView(R.id.tv_new)
        TextView tvNew;
        @BindView(R.id.tv_new_file_name)
        TextView tvNewFileName;
        @BindView(R.id.new_layout)
        RelativeLayout newLayout;
        @BindView(R.id.old_file_icon)
        ImageView oldFileIcon;
        @BindView(R.id.old_video_ico_text)
        TextView oldVideoIcoText;
        @BindView(R.id.new_file_icon)
        ImageView newFileIcon;
        @BindView(R.id.new_video_ico_text)
        TextView newVideoIcoText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            MethodBeat.i(48805);
            ButterKnife.bind(this, itemView);
            MethodBeat.o(48805);
        }
    }

    /**
     * At most one listener is kept; setting another replaces it, and null stops the callbacks.
     */
    private CheckCountListener listener;

    public void setOnCheckCountChangeListener(CheckCountListener listener) {
        this.listener = listener;
    }

    public interface CheckCountListener {
        void onCheckCountChange();
    }
}
