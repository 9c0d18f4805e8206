package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

/**
 * 搜索结果
 */

public class RecruitResultAdapter extends RecruitListAdapter2 {
    private int normalColor;
    private int highlightColor;
    private String keyword2;
    private boolean showMore;

    /**
     * showMore fixes, for the adapter's lifetime, whether every row shows the more icon.
     */
    public RecruitResultAdapter(Context context, boolean showMore) {
        super(context);
        MethodBeat.i(39465);
        this.normalColor = context.getResources().getColor(R.color.jm);
        this.highlightColor = context.getResources().getColor(R.color.nc);
        this.showMore = showMore;
        MethodBeat.o(39465);
    }


    public void setKeyword2(String keyword) {
        this.keyword2 = keyword;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39466);
        RecruitResult.RecruitCandidate item = items.get(position);
        // The base row is bound first. The name text and the more icon are then overridden.
        View view = super.getItemView(position, convertView, holder);
        ((ImageView) holder.findView(R.id.recruit_list_more)).setVisibility(showMore ? View.VISIBLE : View.GONE);
        TextView name = (TextView) holder.findView(R.id.recruit_list_name);
        // The name is highlighted against keyword2. The extra value is concatenated with "", so a
        // null becomes the text "null".
        CharSequence hightName = KeywordHighlighter.getInstance().highlight(null, item.getName(), item.getExtra() + "", normalColor, keyword2, null, highlightColor, null);
        name.setText(hightName);
        MethodBeat.o(39466);
        return view;
    }
}
