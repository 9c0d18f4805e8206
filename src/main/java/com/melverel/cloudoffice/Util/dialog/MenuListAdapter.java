/*
 * Keeps its own copy of the given items plus a filtered list of the visible ones, and every
 * position, count, id and enabled check reads that filtered list. Rows are built in code as a
 * LinearLayout with the icon at child 0 and the title at child 1, which bindRow relies on;
 * subclasses reuse createRow and bindRow with a vertical layout. After items change, refresh
 * re-runs the filter and redraws.
 */
package com.melverel.cloudoffice.Util.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an action dialog: icon and title side by side, the visible items only.
 */
public class MenuListAdapter extends BaseAdapter {
    protected final Context context;
    private final List<MenuItem2> allItems;
    private final List<MenuItem2> items = new ArrayList<>();

    public MenuListAdapter(Context context, List<? extends MenuItem2> items) {
        this.context = context;
        // The items go into a new list, so adding to or removing from the caller's list later has
        // no effect; a null list becomes an empty menu.
        this.allItems = new ArrayList<>(items != null ? items : new ArrayList<MenuItem2>());
        filter();
    }

    private void filter() {
        // Clearing first keeps repeated refreshes from adding the same item twice.
        items.clear();
        for (MenuItem2 item : allItems) {
            if (item.isVisible()) {
                items.add(item);
            }
        }
    }

    /** Applies changed titles, icons and visibility of the items. */
    public void refresh() {
        // The filter must run before the notification so the list view reads the new visible set.
        filter();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem2 getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's own id, not its position among the visible items.
        return items.get(position).getId();
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows, such as the dividers of grouped menus, cannot be clicked.
        return items.get(position).getType() != MenuItem2.TYPE_HEADER;
    }

    protected View createRow(ViewGroup parent, boolean vertical) {
        // Sizes are given in dp and multiplied by density, e.g. at density 2.0 the 12 dp padding
        // is 24 px and the horizontal 24 dp icon is 48 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        row.setGravity(vertical ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * density);
        row.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        int size = (int) ((vertical ? 40 : 24) * density);
        // The icon must be added before the title because bindRow finds them by child index.
        row.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, vertical ? 12 : 16);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (vertical) {
            lp.topMargin = (int) (6 * density);
        } else {
            lp.leftMargin = padding;
        }
        row.addView(title, lp);
        return row;
    }

    protected void bindRow(View row, MenuItem2 item) {
        ImageView icon = (ImageView) ((ViewGroup) row).getChildAt(0);
        TextView title = (TextView) ((ViewGroup) row).getChildAt(1);
        // Icon 0 means no icon and GONE frees its space; the VISIBLE branch is needed because a
        // recycled row may have hidden its icon earlier.
        if (item.getIcon() != 0) {
            icon.setImageResource(item.getIcon());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        // A positive badge is appended to the title, e.g. "Inbox" with 3 gives "Inbox (3)".
        title.setText(item.getBadgeCount() > 0 ? item.getTitle() + " (" + item.getBadgeCount() + ")" : item.getTitle());
        // With textColor 0 the title keeps whatever colour it has, so a recycled row keeps its
        // previous colour.
        if (textColor != 0) {
            title.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColor));
        }
    }

    /** Colour resource of the item titles; 0 keeps the default colour. */
    private int textColor;

    public void setTextColor(int textColorRes) {
        this.textColor = textColorRes;
        // Rows already on screen are rebound so they pick up the new colour.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only rows made by this adapter come back as convertView, so the icon and title child
        // order holds for bindRow.
        View row = convertView != null ? convertView : createRow(parent, false);
        bindRow(row, items.get(position));
        return row;
    }
}
