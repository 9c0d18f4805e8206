package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;

/**
 * List adapter for picking one resume state, marked by a tick icon.
 */
public class StateSelectAdapter extends BaseListAdapter<ResumeStatusList.StatusItem> {

    public StateSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39517);

        // No bounds or null check here, unlike the paper adapter.
        ResumeStatusList.StatusItem item = items.get(position);

        TextView tvName = holder.findView(R.id.tv_state_name);
        ImageView ivSelect = holder.findView(R.id.iv_selected);

        tvName.setText(item.getValue());
        // The enabled flag doubles as the selection mark for this row.
        ivSelect.setVisibility(item.getEnabled() ? View.VISIBLE : View.GONE);


        MethodBeat.o(39517);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aiq;
    }


    /**
     * Makes position the only enabled row and redraws; a position outside the list clears every
     * row.
     */
    public void setSelectedPosition(int position) {
        MethodBeat.i(39518);
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setEnabled(i == position);
        }
        notifyDataSetChanged();
        MethodBeat.o(39518);
    }
}
