package com.melverel.cloudoffice.View.dragsortlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 拖动排序列表适配器
 */
public abstract class DragSortAdapter<T> extends BaseAdapter {
    /**
     * Holds the shown items. backupItems is a separate working copy that drag swaps modify until
     * restoreBackup copies it back.
     */
    protected DeleteListener deleteListener;
    protected ArrayList<T> items = new ArrayList<>();
    private LayoutInflater inflater;

    private ArrayList<T> backupItems = new ArrayList<T>();
    private boolean showSetTop = false;
    private boolean dragEnabled = false;
    private SetTopListener setTopListener;

    public DragSortAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        // Attaching a listener enables the delete button and removing it disables it. A later
        // setDragEnabled call overrides this.
        dragEnabled = deleteListener != null;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Throws for a position outside items.
        return items.get(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * 备份items，用于排序
     */
    public void backup() {
        backupItems.clear();
        if (!items.isEmpty()) {
            backupItems.addAll(items);
        }
    }

    /**
     * Changes only the backup. Positions at or past its size, or two equal positions, are ignored.
     */
    public void swapBackupItems(int startPosition, int endPosition) {
        int itemCount = backupItems.size();
        if (startPosition < itemCount && endPosition < itemCount && startPosition != endPosition) {
            T temp = backupItems.get(startPosition);
            backupItems.set(startPosition, backupItems.get(endPosition));
            backupItems.set(endPosition, temp);
        }
    }

    /**
     * 恢复备份
     */
    public void restoreBackup() {
        // setItems copies backupItems into items before the backup is cleared. Clearing first
        // would empty the list.
        setItems(backupItems);
        backupItems.clear();
    }

    public abstract String getTitle(int index);

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes after it is moved or after a removal.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.aoz, null);
            holder = new ViewHolder(view);

        } else {
            // The holder was attached as the tag in the ViewHolder constructor.
            holder = (ViewHolder) view.getTag();
        }
        holder.nameView.setText(getTitle(position));
        // show the drag handle only when there is more than one item
        holder.dragHandle.setVisibility(getCount() > 1 ? View.VISIBLE : View.GONE);
        if (showSetTop) {
            holder.setTopButton.setVisibility(View.VISIBLE);
            // A new listener on each bind captures this row's current position, so recycled rows
            // report the right index.
            holder.setTopButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodBeat.i(92607);
                    if (setTopListener != null) {
                        setTopListener.onSetTop(position);
                    }
                    MethodBeat.o(92607);
                }
            });
        } else {
            holder.setTopButton.setVisibility(View.GONE);
        }

        // dragEnabled decides whether the delete button is shown.
        bindDeleteButton(position, view, holder, dragEnabled);
        // Hook for subclasses to use the drag handle. The default does nothing.
        onItemBound(position, holder.dragHandle);
        return view;
    }

    protected void onItemBound(int position, View dragHandle) {
    }

    protected void bindDeleteButton(final int position, View view, ViewHolder holder, boolean ends) {
        if (ends) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(v -> onDeleteClick(position, v));
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
    }

    private void onDeleteClick(int position, View v) {
        deleteListener.deleteItemPosition(position);
    }


    public interface DeleteListener {
        void deleteItemPosition(int position);
    }

    public interface SetTopListener {
        void onSetTop(int position);
    }

    public static class ViewHolder {
        TextView nameView;
        ImageView setTopButton;
        View dragHandle;
        ImageView deleteButton;
        ImageView editButton;

        ViewHolder(View view) {
            MethodBeat.i(92583);
            nameView = view.findViewById(R.id.name);
            setTopButton = view.findViewById(R.id.btn_set_top);
            dragHandle = view.findViewById(R.id.drag_handle);
            deleteButton = view.findViewById(R.id.drag_list_delete);
            editButton = view.findViewById(R.id.iv_edit);
            // getView reads this tag to reuse the holder on recycled rows.
            view.setTag(this);
            MethodBeat.o(92583);
        }

        public ImageView getDeleteButton() {
            return deleteButton;
        }

        public ImageView getEditButton() {
            return editButton;
        }
    }
}
