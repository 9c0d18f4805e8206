package com.melverel.cloudoffice.UI.CommonUI.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter.ViewHolder;
import com.melverel.cloudoffice.Config.CommonPreference;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.ThemeEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ThemeEvent.ThemeType;
import com.melverel.cloudoffice.UI.Me.Model.ThemeModel;
import com.melverel.cloudoffice.View.ReboundableImageView;
import com.melverel.cloudoffice.View.ReboundableTextView;

import de.greenrobot.event.EventBus;

public class ThemeAdapter extends SimpleOneViewHolderBaseAdapter {

    public ThemeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_theme_item;
    }


    @Override
    public View bindView(int position, View convertView, SimpleOneViewHolderBaseAdapter.ViewHolder holder) {
        // The click handler keeps this position, so it must still match the item when the click
        // happens.
        ThemeModel item = (ThemeModel) getItem(position);

        ReboundableImageView iv_font = (ReboundableImageView) holder.findView(R.id.iv_font);
        ReboundableTextView tv_font = (ReboundableTextView) holder.findView(R.id.tvColor);
        ImageView iv_selected = (ImageView) holder.findView(R.id.iv_selected);

        tv_font.setText(item.getName());
        iv_font.setImageResource(item.getColor());
        iv_selected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

        iv_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTheme(position, view);
            }
        });

        // The returned view is convertView as given; the holder's views are filled in place.
        return convertView;
    }

    /**
     * Saves the chosen theme before updating the marks and posting the event, so listeners read
     * the stored value.
     */
    private void selectTheme(int positon, View v) {
        ThemeModel item = (ThemeModel) getItem(positon);
        ThemeEvent event = new ThemeEvent();

        //保存设置
        CommonPreference.saveTheme(context, item.getType());
        applyTheme(item.getType());
        EventBus.getDefault().post(event);
    }

    /**
     * Marks exactly the items whose type equals themeType; with no match none is selected.
     */
    public void applyTheme(ThemeType themeType) {
        for (int i=0;i<getItems().size();i++)
        {
            ThemeModel item = (ThemeModel) getItem(i);
            item.setSelected(item.getType()==themeType);
        }
        notifyDataSetChanged();
    }
}
