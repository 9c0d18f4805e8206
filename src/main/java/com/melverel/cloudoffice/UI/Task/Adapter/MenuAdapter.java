package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;

/**
 * description: 任务菜单适配器
 */
public class MenuAdapter extends BaseListAdapter<MenuAdapter.MenuItem2> {

    public MenuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
        MethodBeat.i(81090);
        ImageView menuIcon = (ImageView) holder.findView(R.id.iv_menu_icon);
        TextView menuName = (TextView) holder.findView(R.id.tv_menu_name);
        ImageView newNotice = (ImageView) holder.findView(R.id.iv_new_notice_msg);
        // Title, icon and notice flag are read on every bind, so changing a MenuItem2 shows only
        // after the list redraws.
        MenuItem2 menuItem1 = getItem(position);
        menuName.setText(menuItem1.title);
        menuIcon.setImageDrawable(menuItem1.icon);
        newNotice.setVisibility(menuItem1.showNotice ? View.VISIBLE : View.GONE);
        MethodBeat.o(81090);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a35;
    }


    /**
     * menuId is not read by this adapter; it is left for the click handler to identify the entry.
     */
    public static class MenuItem2 {
        public int menuId;

        public Drawable icon;

        public String title;

        public boolean showNotice = false;

        public MenuItem2(int menuId, Drawable icon, String title) {
            this.menuId = menuId;
            this.icon = icon;
            this.title = title;
        }
    }
}
