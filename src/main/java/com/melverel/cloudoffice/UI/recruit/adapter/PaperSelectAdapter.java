package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.TemplateListModel;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;

/**
 * List adapter for choosing one paper template; papers passed to setPapers are shown greyed out
 * and cannot be checked.
 */
public class PaperSelectAdapter extends BaseListAdapter<TemplateListModel.TemplateItem> {

    /**
     * Papers already chosen elsewhere; null means none are greyed out.
     */
    private ArrayList<CalendarEvent3.PaperItem> papers;

    private ColorStateList nameColors;
    private ColorStateList typeColors;
    private ColorStateList scoreColors;

    public PaperSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        MethodBeat.i(39576);
        int viewTypeCount = super.getViewTypeCount();
        MethodBeat.o(39576);
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int i) {
        MethodBeat.i(39577);
        int itemViewType = super.getItemViewType(i);
        MethodBeat.o(39577);
        return itemViewType;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39578);

        TemplateListModel.TemplateItem item = getItem(position);
        ThemeCheckView check = holder.findView(R.id.check);
        TextView tvPaperName = holder.findView(R.id.tv_paper_name);
        TextView tvPaperType = holder.findView(R.id.tv_paper_type);
        TextView tvPaperScore = holder.findView(R.id.tv_paper_score);
        View divider = holder.findView(R.id.divider_line);
        LinearLayout bg = holder.findView(R.id.layout);

        // A null item leaves the row's texts and check state as they were.
        if (item != null) {
            check.setChecked(item.isSelected());
            tvPaperName.setText(item.getPName());
            // Type 0 is shown as fixed assembly; every other value is shown as random assembly.
            tvPaperType.setText(item.getPType() == 0 ? "固定组卷" : "随机组卷");
            tvPaperScore.setText("满分" + item.getScore());
        }

        // The first bound row is freshly inflated, so its colours are the layout defaults.
        if (nameColors == null) {
            nameColors = tvPaperName.getTextColors();
            typeColors = tvPaperType.getTextColors();
            scoreColors = tvPaperScore.getTextColors();
        }
        check.setEnabled(true);
        tvPaperName.setTextColor(nameColors);
        tvPaperType.setTextColor(typeColors);
        tvPaperScore.setTextColor(scoreColors);

        // Papers already chosen are shown disabled and greyed out.
        if (null != papers && item != null) {
            // Rows are re-enabled and recoloured above, so a recycled row does not keep the
            // disabled grey look it got for an earlier position.
            for (int i = 0; i < papers.size(); i++) {
                // Matching is by id; a duplicate id in papers only repeats the same greying.
                if (papers.get(i).paper_id == item.getPid()) {
                    check.setEnabled(false);
                    tvPaperName.setTextColor(Color.parseColor("#501A2535"));
                    tvPaperType.setTextColor(Color.parseColor("#501A2535"));
                    tvPaperScore.setTextColor(Color.parseColor("#501A2535"));
                }
            }
        }

        MethodBeat.o(39578);

        return convertView;

    }


    @Override
    public int getLayoutId() {
        return R.layout.a2d;
    }

    /**
     * Marks one row selected without clearing others or refreshing the list; out-of-range
     * positions are ignored.
     */
    public void selectPosition(int position) {
        MethodBeat.i(39579);
        if (position >= 0 && items != null && position < items.size()) {
            items.get(position).setSelected(true);
        }
        MethodBeat.o(39579);
    }


    public void setPapers(ArrayList<CalendarEvent3.PaperItem> list) {
        this.papers = list;
    }


    /**
     * Selects every row whose id equals paperId and clears all others; no refresh is triggered.
     */
    public void selectByPaperId(int paperId) {
        MethodBeat.i(39580);
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                TemplateListModel.TemplateItem item = items.get(i);
                if (item != null) {
                    item.setSelected(paperId == item.getPid());
                }
            }
        }
        MethodBeat.o(39580);
    }

    /**
     * Returns false for an out-of-range position or missing list instead of throwing.
     */
    public boolean isSelectedAt(int position) {
        MethodBeat.i(39581);
        if (position >= 0 && items != null && position < items.size()) {
            boolean selected = items.get(position).isSelected();
            MethodBeat.o(39581);
            return selected;
        }
        MethodBeat.o(39581);
        return false;
    }

    /**
     * Clears all flags but does not refresh the list; callers must redraw themselves.
     */
    public void clearSelection() {
        MethodBeat.i(39582);
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(false);
            }
        }
        MethodBeat.o(39582);
    }

    /**
     * Returns the first selected row in list order, or null when none is selected.
     */
    public TemplateListModel.TemplateItem getSelectedItem() {
        MethodBeat.i(39583);
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    TemplateListModel.TemplateItem templateItem = items.get(i);
                    MethodBeat.o(39583);
                    return templateItem;
                }
            }
        }
        MethodBeat.o(39583);
        return null;
    }
}
