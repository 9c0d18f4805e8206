package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务模块
 * <p>
 */

public class TaskLevelAdapter extends BaseListAdapter<TaskLevelAdapter.LevelItem> {

    /**
     * Adapter for the task level picker; each row shows an icon and a name taken from a LevelItem.
     */
    public TaskLevelAdapter(Context context) {
        super(context);
    }

    int selectedLevel = Integer.MIN_VALUE;

    /** Marks the row whose level equals the given one as selected. */
    public void setSelectedLevel(int level) {
        this.selectedLevel = level;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3l;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder viewHolder) {
        ImageView ivIcon = (ImageView) viewHolder.findView(R.id.iv_task_level);
        TextView mName = (TextView) viewHolder.findView(R.id.tv_task_level_name);
        TaskLevelAdapter.LevelItem item = getItem(position);

        ivIcon.setImageResource(item.iconRes);
        mName.setText(item.name);
        // The row of the current level is shown selected.
        convertView.setSelected(item.level == selectedLevel);

        return convertView;
    }

    /**
     * One selectable level. name and iconRes are resource ids, not text or images; level is the
     * value that filterByLevel matches on.
     */
    public static class LevelItem {
        public int name;
        public int iconRes;
        public int level;

        public LevelItem(int name, int iconRes, int level) {
            this.name = name;
            this.iconRes = iconRes;
            this.level = level;
        }
    }

    /**
     * Returns a new list each call, in the fixed order 0, -4, -8. filterByLevel relies on this
     * order to map a level to a row index.
     */
    public static List<LevelItem> getLevels() {
        List<LevelItem> tabItems = new ArrayList<>();
        tabItems.add(new LevelItem(R.string.cyt, R.drawable.a_7, 0));
        tabItems.add(new LevelItem(R.string.cz9, R.drawable.a_8, -4));
        tabItems.add(new LevelItem(R.string.d11, R.drawable.a_c, -8));

        return tabItems;
    }

    /**
     * Removes the row for the given level by assuming the rows are still in the getLevels order.
     * After one removal the indices shift, so a second call may remove the wrong row. Levels other
     * than 0, -4 and -8 change nothing.
     */
    public void filterByLevel(int level) {

        switch (level) {
            case 0:
                removeItemAt(0);
                break;
            case -4:
                removeItemAt(1);
                break;
            case -8:
                removeItemAt(2);
                break;
        }

    }
}
