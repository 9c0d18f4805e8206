package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

/**
 * Keyword search over resume summaries; the name from the parent's bind is replaced with a
 * highlighted version.
 */
public class RecruitResumeSearchAdapter extends RecruitResumeAdapter {
    private String keyword;

    private int textColor,highlightColor;

    /**
     * Both colors are resolved once here so each row bind does not look them up again.
     */
    public RecruitResumeSearchAdapter(Context context) {
        super(context);

        MethodBeat.i(39235);
        textColor=context.getResources().getColor(R.color.jm);
        highlightColor=context.getResources().getColor(R.color.nc);
        MethodBeat.o(39235);
    }

    /**
     * Call notifyDataSetChanged after changing the keyword so rows already on screen rebind.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39236);
        ResumeList.ResumeSummary resumeItem = items.get(position);
        // The parent binds first; the highlighted name below must overwrite the plain name it set.
        convertView = super.getItemView(position, convertView, holder);
        TextView nameTxt = holder.findView(R.id.recruit_list_name);
        // The gid, turned into a string, is passed alongside the name for the highlighter.
        CharSequence str = KeywordHighlighter.getInstance().highlight(null, resumeItem.getName(), resumeItem.getGid()+"", textColor, keyword, null, highlightColor, null);
        nameTxt.setText(str);
        MethodBeat.o(39236);
        return convertView;
    }
}
