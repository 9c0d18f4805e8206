package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;

/**
 * 行业类别标签具体内容
 */
public class RecruitSubTabAdapter extends BaseListAdapter<JobCategoryResult.JobCategoryGroup.JobCategoryItem> {

    public RecruitSubTabAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        MethodBeat.i(39474);
        int typeCount = super.getViewTypeCount();
        MethodBeat.o(39474);
        return typeCount;
    }

    @Override
    public int getItemViewType(int i) {
        MethodBeat.i(39475);
        int type = super.getItemViewType(i);
        MethodBeat.o(39475);
        return type;
    }

    @Override
    public View getItemView(int i, View view, BaseListAdapter.ViewHolder holder) {
        MethodBeat.i(39476);
        // Each sub category carries its own checked flag, so selection state lives in the data,
        // not in the adapter.
        JobCategoryResult.JobCategoryGroup.JobCategoryItem tabItem = getItem(i);
        ImageView iv_image = (ImageView) holder.findView(R.id.iv_image);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        if (tv_title != null) {
            tv_title.setText(tabItem.getJobName());
        }
        // INVISIBLE keeps the space of the check image so titles stay aligned. Both branches are
        // set because row views are reused.
        if (tabItem.isSelected()) {
            iv_image.setVisibility(View.VISIBLE);
        } else {
            iv_image.setVisibility(View.INVISIBLE);
        }
        MethodBeat.o(39476);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a2_;
    }
}
