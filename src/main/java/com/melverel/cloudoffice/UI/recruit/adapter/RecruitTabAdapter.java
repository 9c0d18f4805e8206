package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * 行业类别标签适配器
 */
public class RecruitTabAdapter extends BaseListAdapter<JobCategoryResult.JobCategoryGroup> {
    /**
     * Starts at 0, so the first tab is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = 0;

    public RecruitTabAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        MethodBeat.i(39167);
        int typeCount = super.getViewTypeCount();
        MethodBeat.o(39167);
        return typeCount;
    }

    @Override
    public int getItemViewType(int i) {
        MethodBeat.i(39168);
        int type = super.getItemViewType(i);
        MethodBeat.o(39168);
        return type;
    }

    @Override
    public View getItemView(int position, View view, BaseListAdapter.ViewHolder holder) {
        MethodBeat.i(39169);
        JobCategoryResult.JobCategoryGroup tabItem = items.get(position);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);

        RelativeLayout itemLayout =  (RelativeLayout) holder.findView(R.id.item_view);
        // Both branches set the background and the selected state, because recycled views would
        // otherwise keep the previous row's highlight.
        boolean isSelected = selectedIndex == position;
        itemLayout.setBackgroundColor(isSelected ? ThemeDrawableUtils.themePrimaryColor(context) : context.getResources().getColor(R.color.hx));
        tv_title.setSelected(isSelected);

        if (tv_title != null) {
            tv_title.setText(tabItem.getName());
        }
        MethodBeat.o(39169);
        return view;
    }

    /**
     * Any index is accepted without checking. An index outside the list simply highlights no tab.
     */
    public void setSelectedIndex(int selectedIndex) {
        MethodBeat.i(39170);
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
        MethodBeat.o(39170);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a29;
    }
}
