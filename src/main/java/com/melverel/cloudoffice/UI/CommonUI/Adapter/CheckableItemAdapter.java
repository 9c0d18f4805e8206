package com.melverel.cloudoffice.UI.CommonUI.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerItem;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * 带开关的选项列表适配器
 */

public class CheckableItemAdapter extends BaseListAdapter<PowerItem> {

    private CheckListener listener;

    public CheckableItemAdapter(Context context) {
        super(context);
    }

    /**
     * The switch shows the item's selected flag but never changes the item; the listener must
     * update the data and refresh.
     */
    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        PowerItem bean = getItem(position);
        TextView tvName = convertView.findViewById(R.id.tv_detail);
        tvName.setText(bean.getPowerName());
        SwitchButton ivChecked = convertView.findViewById(R.id.iv_check);
        ivChecked.setChecked(bean.isSelected());

        // The listener receives the position, which stays correct only while the list is not
        // reordered before the click.
        ivChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheckClick(position);
                }
            }
        });
        // Views are looked up on convertView, so the layout returned by getLayoutId must contain
        // tv_detail and iv_check.
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aff;
    }

    public void setListener(CheckListener listener) {
        this.listener = listener;
    }

    public interface CheckListener {
        void onCheckClick(int position);
    }


}
