package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeList;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

/**
 * Search-result variant of the recruit list: rows are drawn by the parent, then the name is
 * replaced with a keyword-highlighted version.
 */
public class RecruitSearchAdapter extends RecruitListAdapter {
    private String keyword;

    private int textColor,highlightColor;

    /**
     * Both colors are resolved once here so each row bind does not look them up again.
     */
    public RecruitSearchAdapter(Context context) {
        super(context);

        MethodBeat.i(39497);
        textColor=context.getResources().getColor(R.color.jm);
        highlightColor=context.getResources().getColor(R.color.nc);
        MethodBeat.o(39497);
    }

    /**
     * A null keyword is passed straight through to the highlighter; call notifyDataSetChanged
     * afterwards so visible rows pick up the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39498);
        ResumeList.ResumeItem resumeItem = items.get(position);
        // The parent must bind first, because it sets the plain name; the highlighted text set
        // below has to overwrite it.
        convertView = super.getItemView(position, convertView, holder);
        TextView nameTxt = holder.findView(R.id.recruit_list_name);
        // The resume id, turned into a string, is passed alongside the name so the highlighter can
        // tell rows apart.
        CharSequence str = KeywordHighlighter.getInstance().highlight(null, resumeItem.getName(), resumeItem.getResumeId()+"", textColor, keyword, null, highlightColor, null);
        nameTxt.setText(str);
        MethodBeat.o(39498);
        return convertView;
    }
}
