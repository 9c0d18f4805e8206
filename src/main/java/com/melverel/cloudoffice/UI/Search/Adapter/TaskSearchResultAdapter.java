package com.melverel.cloudoffice.UI.Search.Adapter;

import android.content.Context;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseTaskAdapter;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;

/**
 * Result list for a single category: files use the file layout, everything else the task and
 * report layout.
 */
public class TaskSearchResultAdapter extends BaseTaskAdapter {
    public TaskSearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int i) {
        MethodBeat.i(70521);
        // Reads getItemType, unlike SearchAllResultAdapter, which reads getViewType.
        int viewType = getItem(i).getItemType();
        MethodBeat.o(70521);
        return viewType;
    }

    // view type 3 is a file, anything else a task/report
    @Override
    public BindableViewHolder createViewHolder(View view, int viewType) {
        MethodBeat.i(70522);
        BindableViewHolder holder = null;
        if (viewType == 3) {
            holder = new FileViewHolder(view);
        } else {
            holder = new TaskAndReportViewHodler(view);
        }
        MethodBeat.o(70522);
        return holder;
    }

    /**
     * Must stay in step with createViewHolder so each holder finds its views in the layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 3)
            return R.layout.ao5;

        return R.layout.ao7;
    }
}
