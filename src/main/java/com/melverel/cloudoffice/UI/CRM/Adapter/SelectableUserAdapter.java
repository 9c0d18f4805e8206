package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.List;

/**
 * Description : 可选择的人员标签列表
 */

public class SelectableUserAdapter extends BaseListAdapter<ContactLabel> {

    /**
     * Assigning this value to selectedPosition shows no row as selected.
     */
    public final int emptyIndex = -1;//没有选择的时候

    public int selectedPosition = -1;

    public SelectableUserAdapter(Context context, List<ContactLabel> list) {
        super(context);
        MethodBeat.i(52036);


        if (list != null) {
            items.addAll(list);
        }

        MethodBeat.o(52036);
    }

    /**
     * An out-of-range value such as -1 simply leaves every row unselected.
     */
    public void setSelectedPosition(int selectedPosition) {
        MethodBeat.i(52035);

        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();

        MethodBeat.o(52035);
    }


    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(52037);


        TextView tvLabelName = holder.findView(R.id.name);
        ImageView mSelected = holder.findView(R.id.is_seleted);

        tvLabelName.setText(getItem(position).name);
        mSelected.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.a21));

        //显示选中状态
        if (selectedPosition == position) {
            mSelected.setVisibility(View.VISIBLE);
        } else {
            mSelected.setVisibility(View.INVISIBLE);
        }

        MethodBeat.o(52037);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_s;
    }


}
