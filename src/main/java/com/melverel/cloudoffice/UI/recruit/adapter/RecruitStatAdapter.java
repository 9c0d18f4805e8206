package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;

/**
 * Job list with a check mark on the selected entries. The view-type overrides only delegate to the
 * base class.
 */
public class RecruitStatAdapter extends BaseListAdapter<JobList.JobItem> {

    public RecruitStatAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        MethodBeat.i(39460);
        int count = super.getViewTypeCount();
        MethodBeat.o(39460);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(39461);
        int type = super.getItemViewType(position);
        MethodBeat.o(39461);
        return type;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39462);
        JobList.JobItem item = getItem(position);
        ImageView iv_image = (ImageView) holder.findView(R.id.iv_image);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_number = (TextView) holder.findView(R.id.tv_number);
        // The title view may be absent from the layout and is null-checked; the number view is
        // assumed to be present.
        if (tv_title != null) {
            tv_title.setText(item.getJobName());
        }
        tv_number.setText(String.valueOf(item.getCount()));

        if (item.isChecked()) {
            iv_image.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE instead of GONE keeps the space for the check mark, so rows stay aligned.
            iv_image.setVisibility(View.INVISIBLE);
        }
        MethodBeat.o(39462);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a26;
    }
}
