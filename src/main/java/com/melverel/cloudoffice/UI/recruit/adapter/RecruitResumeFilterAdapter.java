package com.melverel.cloudoffice.UI.recruit.adapter;

import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

/**
 * Variant of the resume list with a keyword-highlighted name; it can only be built through the
 * protected constructor.
 */
public class RecruitResumeFilterAdapter extends RecruitResumeListAdapter {

    /**
     * These are only assigned by their defaults here, so both stay 0 when passed to the
     * highlighter.
     */
    private int textColor,highlightColor;

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39535);
        ResumeList.ResumeSummary resumeItem = items.get(position);
        // The parent binds first; the name it set is then replaced with the highlighted version.
        convertView = super.getItemView(position, convertView, holder);
        TextView nameTxt = holder.findView(R.id.recruit_list_name);
        CharSequence str = KeywordHighlighter.getInstance().highlight(null, resumeItem.getName(), resumeItem.getGid()+"", textColor, keyword, null, highlightColor, null);
        nameTxt.setText(str);
        MethodBeat.o(39535);
        return convertView;
    }

    /**
     * A null context is passed to the base adapter.
     */
    protected RecruitResumeFilterAdapter() {
        super(null);
    }
}
