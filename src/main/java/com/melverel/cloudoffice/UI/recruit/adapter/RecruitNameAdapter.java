package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

/**
 * Same rows as the resume list, with the candidate name highlighted.
 */
public class RecruitNameAdapter extends RecruitResumeAdapter {
    private int normalColor;
    private int highlightColor;
    private String keyword;

    public RecruitNameAdapter(Context context) {
        super(context);
        MethodBeat.i(39180);
        this.normalColor = context.getResources().getColor(R.color.jm);
        this.highlightColor = context.getResources().getColor(R.color.nc);
        MethodBeat.o(39180);
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39181);
        ResumeList.ResumeSummary item = items.get(position);
        // The name is set after the base bind, so the highlighted text replaces the plain one.
        View view = super.getItemView(position, convertView, holder);

        TextView name = (TextView) holder.findView(R.id.recruit_list_name);
        // The gid is turned into text by concatenation, so a null becomes "null". A null keyword
        // is passed through as it is.
        CharSequence hightName = KeywordHighlighter.getInstance().highlight(null, item.getName(), item.getGid() + "", normalColor, keyword, null, highlightColor, null);
        name.setText(hightName);
        MethodBeat.o(39181);
        return view;
    }
}
