package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ProfessionLevelList;
import com.melverel.cloudoffice.UI.recruit.view.ColorDotView;

/**
 * Adapter for profession levels, each row with a color dot and a selected mark.
 */
public class RecruitLevelAdapter extends BaseListAdapter<ProfessionLevelList.ProfessionLevel> {
    public RecruitLevelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ahc;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39286);
        ProfessionLevelList.ProfessionLevel level = items.get(position);
        ColorDotView dotView = (ColorDotView) holder.findView(R.id.recruit_color_dot);
        TextView nameView = (TextView) holder.findView(R.id.recruit_level);
        ImageView selectedView = (ImageView) holder.findView(R.id.recruit_chose);
        nameView.setText(level.getName());
        // The entry named "无" hides its dot. Other rows take color index position-1, so row 1 uses
        // color 0.
        if(level.getName().equals("无")){
            dotView.setVisibility(View.GONE);
        }else {
            dotView.setColor(RecruitShareHelper.getLevelColor(position-1));
        }
        // The selected mark is set in both branches because rows are recycled.
        if(level.getSelected()){
            selectedView.setVisibility(View.VISIBLE);
        }else {
            selectedView.setVisibility(View.GONE);
        }
        MethodBeat.o(39286);
        return convertView;
    }
    /**
     * Leaves exactly the given position selected and clears all others. A position outside the
     * list clears every row.
     */
    public void selectItem(int position) {
        MethodBeat.i(39287);
        for (int i=0;i<items.size();i++){
            items.get(i).setSelected(position == i);
        }
        notifyDataSetChanged();
        MethodBeat.o(39287);
    }
}
