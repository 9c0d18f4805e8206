/*
 * Shows news search results as rows of subject, poster and post time, using SolidListAdapter's row
 * machinery with the same row layout as the category list. addAll appends a page of results, and
 * removeByKey drops every result of a deleted news item and then redraws the list.
 */
package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.SearchResponse;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 资讯搜索结果列表：标题、发布人、发布时间
 */
public class NewsNoticeAdapter extends SolidListAdapter<SearchResponse.SearchItem> {

    public NewsNoticeAdapter(Context context) {
        super(context);
    }

    public void addAll(List<SearchResponse.SearchItem> list) {
        addItems(list);
    }

    /**
     * 移除资讯 id 为 key 的结果（资讯被删除后）
     */
    public void removeByKey(String key) {
        // A null key returns without a refresh.
        if (key == null) {
            return;
        }
        // Removing through the iterator lets the items list shrink while it is walked; every match
        // is removed, not just the first.
        Iterator<SearchResponse.SearchItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (key.equals(iterator.next().getNewsId())) {
                iterator.remove();
            }
        }
        // Refreshes even when nothing matched.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.zu;
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        return new ItemHolder(view);
    }

    class ItemHolder extends BindableViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_publish_time)
        TextView datetimeTv;

        ItemHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            SearchResponse.SearchItem item = getItem(position);
            tv_title.setText(item.getSubject());
            tv_user_name.setText(item.getUserName());
            // Post time is in seconds; multiplying by 1000L gives milliseconds in long arithmetic.
            datetimeTv.setText(DateFormatUtil.getInstance().formatDateTimeSpan(item.getPostTime() * 1000L));
        }
    }
}
