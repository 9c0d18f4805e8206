/*
 * Shows each FileListItem as a row with an icon chosen from its file name, the name, and a line of
 * size and delete time. Checked rows are kept as positions in a set that the check methods change
 * and getView reads. A row is drawn activated only while checkMode is 5 and its position is
 * checked. getCheckedIds turns the checked positions into the file ids of those rows.
 */
package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.ListAdapterBase;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.file.FileListItem;
import com.melverel.cloudoffice.Util.FileUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of the file recycle bin: icon, name, size and delete time. In check mode 5 rows can be
 * checked; the checked file ids are sent comma separated.
 */
public class FileRecycleAdapter extends ListAdapterBase<FileListItem> {

    private int checkMode = 0;
    /**
     * Holds positions, not ids, so it is cleared whenever the items are replaced. It keeps its
     * contents when checkMode changes.
     */
    private final Set<Integer> checked = new HashSet<>();

    public FileRecycleAdapter(Context context, List<FileListItem> items) {
        super(context, items);
    }

    @Override
    public void setItems(java.util.Collection<? extends FileListItem> list) {
        // Cleared first because the old positions would point at rows of the new list.
        checked.clear();
        super.setItems(list);
    }

    public void setCheckMode(int mode) {
        checkMode = mode;
        notifyDataSetChanged();
    }

    public void toggleChecked(int position) {
        // remove returns false when the position was not checked, so one call either unchecks or
        // checks.
        if (!checked.remove(position)) {
            checked.add(position);
        }
        notifyDataSetChanged();
    }

    public int getCheckedCount() {
        return checked.size();
    }

    public boolean isAllChecked() {
        // An empty list never counts as all checked, even though a set size of 0 equals a count of
        // 0.
        return getCount() > 0 && checked.size() == getCount();
    }

    /**
     * Checks every row (true) or none (false).
     */
    public void setItemChecked(boolean all) {
        checked.clear();
        if (all) {
            for (int i = 0; i < getCount(); i++) {
                checked.add(i);
            }
        }
        notifyDataSetChanged();
    }

    public void clearChecked() {
        setItemChecked(false);
    }

    public String getCheckedIds() {
        List<String> ids = new ArrayList<>();
        // Walks the positions in list order, so ids come out in row order whatever order they were
        // checked in. With checked {2, 0} and ids a, b, c the result is "a,c"; with nothing
        // checked it is an empty string.
        for (int i = 0; i < getCount(); i++) {
            if (checked.contains(i)) {
                ids.add(getItem(i).getFileId());
            }
        }
        return TextUtils.join(",", ids);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.filemangage_item, parent, false);
        }
        FileListItem item = getItem(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.img);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView info = (TextView) convertView.findViewById(R.id.info);
        icon.setImageResource(FileUtils.getIconByExtension(item.getFileName()));
        title.setText(item.getFileName());
        // delete_time is in seconds, and 0 or less shows no time; multiplying by 1000 gives the
        // milliseconds DateUtils expects.
        CharSequence time = item.getDeleteTime() > 0
                ? DateUtils.formatDateTime(context, item.getDeleteTime() * 1000, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME) : "";
        // Folders show no size, so their line starts with the two-space separator.
        info.setText(TextUtils.concat(item.isFolder() ? "" : FileUtils.formatSize(item.getFileSize()), "  ", time));
        convertView.setActivated(checkMode == 5 && checked.contains(position));
        return convertView;
    }
}
