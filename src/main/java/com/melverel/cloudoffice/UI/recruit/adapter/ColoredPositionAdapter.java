package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitmentResult;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

/**
 * Position list that colors the job name and highlights the search keyword.
 */
public class ColoredPositionAdapter extends PositionAdapter {

    private int jobColor;
    private int salaryColor;
    private String keyword;
    public ColoredPositionAdapter(Context context) {
        super(context);
        MethodBeat.i(39281);
        // Colors are resolved once here so each bind can reuse them.
        jobColor = context.getResources().getColor(R.color.jm);
        salaryColor = context.getResources().getColor(R.color.nc);
        MethodBeat.o(39281);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39282);
        final RecruitmentResult.JobItem jobItem = items.get(position);
        // The parent binds the whole row first. The job name is then overwritten with the
        // highlighted version, so this order must stay.
        View resultView = super.getItemView(position,convertView,holder);
        TextView tvJobName = (TextView) holder.findView(R.id.position_job);
        // The rank is turned into text by concatenation, so a rank of 3 is passed as "3".
        tvJobName.setText(KeywordHighlighter.getInstance().highlight(
                null,jobItem.getJobName(),""+jobItem.getRank(),
                jobColor,keyword,null,salaryColor,null));
        MethodBeat.o(39282);
        return resultView;
    }
}
