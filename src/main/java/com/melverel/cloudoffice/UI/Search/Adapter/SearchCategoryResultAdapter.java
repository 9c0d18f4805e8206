package com.melverel.cloudoffice.UI.Search.Adapter;

import android.content.Context;
import android.view.View;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseTaskAdapter;
import com.melverel.cloudoffice.Base.BaseTaskAdapter.FileViewHolder;
import com.melverel.cloudoffice.Base.BaseTaskAdapter.TaskAndReportViewHodler;
import com.melverel.cloudoffice.Base.BindableViewHolder;

public class SearchCategoryResultAdapter extends BaseTaskAdapter {

    public SearchCategoryResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the model's own type code; types 1, 2 and 4 share the task layout, 3
        // uses the file layout, and any other value falls back to the task layout.
        return getItem(position).getItemType();
    }

    @Override
    public int getItemLayoutId(int type){
        if (type == 1 || type == 2 || type == 4) {// 任务
            return R.layout.task_item_item;
        } else if (type == 3) {// 文件
            return R.layout.file_item;
        }else{
            return R.layout.task_item_item;
        }

    }

    @Override
    public BindableViewHolder createViewHolder(View view, int type) {
        BindableViewHolder holder = null;
        if (type == 1 || type == 2 || type == 4) {// 任务
            holder = new TaskAndReportViewHodler(view);
        } else if (type == 3) {// 文件
            holder = new FileViewHolder(view);
        } else {
            holder = new TaskAndReportViewHodler(view);
        }
        // For a type other than 1 to 4 the task holder is used, matching the task layout chosen for it.
        return holder;
    }
}
