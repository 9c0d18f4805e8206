package com.melverel.cloudoffice.plugin.emotion.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.plugin.emotion.View.DragGridNewView;
import com.melverel.cloudoffice.plugin.emotion.View.SquareLayout;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiFlags;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageLoader;

import java.util.List;

/**
 * Grid of emoji entries with delete mode, a hidden slot used while dragging, and a removal applied
 * during the next redraw.
 */
public class EmotionGridAdapter extends BaseAdapter {
    private Context context;
    public List<EmojiEntry> items;
    private boolean dragging = false;
    private DragGridNewView gridView;
    private int focusPosition;
    private boolean pendingFocus = false;
    boolean showAddItem = true;
    private boolean deleteMode = false;
    OnDeleteItemListener deleteListener;
    /**
     * -1 means nothing is pending; when set, the matching row removes itself while being drawn.
     */
    public int pendingRemovePosition = -1;
    private Handler handler = new Handler();
    /**
     * -1 means no row is hidden.
     */
    private int hiddenPosition = -1;

    public EmotionGridAdapter(Context context, List<EmojiEntry> items,
                              DragGridNewView gridView) {
        this.context = context;
        this.items = items;
        this.gridView = gridView;
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public EmojiEntry getEmotion(int position) {
        // Returns null only for an empty list; an out-of-range position on a non-empty list still
        // throws.
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getEmotion(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridItemHolder holder;
        holder = new GridItemHolder();
        // Always inflates a fresh view and ignores convertView for recycling, so the holder tag is
        // set and read back on the same view.
        View view = LayoutInflater.from(context).inflate(R.layout.wt, parent, false);
        holder.iconView = (ImageView) view.findViewById(R.id.icon_iv);
        holder.nameText = (TextView) view.findViewById(R.id.name_tv);
        holder.deleteView = (ImageView) view.findViewById(R.id.delet_iv);
        holder.squareLayout=(SquareLayout) view.findViewById(R.id.sl_main);
        ViewGroup.LayoutParams params=holder.iconView.getLayoutParams();
        // Icon side is one seventh of EmojiFlags.count, e.g. 700 gives 100 by 100 pixels.
        params.width= EmojiFlags.count/7;
        params.height= EmojiFlags.count/7;
        holder.iconView.setLayoutParams(params);
        view.setTag(holder);
        GridItemHolder gridItemHolder = (GridItemHolder) view.getTag();
        EmojiEntry entry = getEmotion(position);
        EmojiImageLoader.loadImage(context, gridItemHolder.iconView, entry, 0);
        gridItemHolder.nameText.setText(entry.getUseCode());
        gridItemHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting defers the delete until after the current click dispatch, and the flag
                // is checked when it runs, not at tap time.
                handler.post(new Runnable() {
                    public void run() {
                        if (!EmojiFlags.isEnabled) {
                            return;
                        }
                        if (deleteListener != null) {
                            deleteListener.onDeletItemClick(position);
                        }
                    }
                });

            }
        });
        // The last cell is made not clickable or focusable; this only touches convertView, and
        // when that is null it is the view returned.
        if (position == getCount() - 1) {
            if (convertView == null) {
                convertView = view;
            }
            convertView.setEnabled(false);
            convertView.setFocusable(false);
            convertView.setClickable(false);
        }
        // Applies the pending focus once, then clears the flag so later redraws leave the text
        // alone.
        if (pendingFocus && position == focusPosition && !dragging) {
            gridItemHolder.nameText.setText("");
            gridItemHolder.nameText.setSelected(true);
            gridItemHolder.nameText.setEnabled(true);
            pendingFocus = false;
        }
        if (!showAddItem && position == items.size() - 1) {
            gridItemHolder.nameText.setText("");
            gridItemHolder.nameText.setSelected(true);
            gridItemHolder.nameText.setEnabled(true);
        }
        // Removing here changes the list while the grid is laying out; pendingRemovePosition is
        // reset first, so the same index is removed only once.
        if (pendingRemovePosition == position) {
            pendingRemovePosition = -1;
            removeItem(position);
        }

        if (!deleteMode) {
            gridItemHolder.deleteView.setVisibility(View.GONE);
        } else if(!entry.getUseCode().equals("更多")){
            gridItemHolder.deleteView.setVisibility(View.VISIBLE);
        }
        // The hidden row keeps its space in the grid so the others do not shift while dragging.
        if (hiddenPosition == position) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        return view;
    }


    public void setDeleteEnabled(boolean enabled){
        deleteMode=enabled;
    }
    /**
     * Removes the item at the given position and clears the hidden position.
     *
     * @param position
     */
    public void removeItem(int position) {
        items.remove(position);
        hiddenPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Draws the item at the given position invisible.
     *
     * @param position
     */
    public void setHiddenPosition(int position) {
        hiddenPosition = position;
        notifyDataSetChanged();
    }

    class GridItemHolder {
        private TextView nameText;
        private ImageView iconView;
        private ImageView deleteView;
        private SquareLayout squareLayout;
    }

    public void setDeleteListener(OnDeleteItemListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteItemListener {
        public void onDeletItemClick(int position);
    }

}
