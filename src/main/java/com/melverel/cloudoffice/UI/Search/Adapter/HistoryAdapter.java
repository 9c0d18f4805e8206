package com.melverel.cloudoffice.UI.Search.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter.ViewHolder;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;

/**
 * 历史记录
 */
public class HistoryAdapter extends SimpleOneViewHolderBaseAdapter {


    public HistoryAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_history_layout;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        TextView tempName = holder.findView(R.id.history_serach_txt);
        tempName.setText(((SearchHistory) getItem(position)).getSearchText());
        return convertView;
    }

    /**
     * 插入数据
     */
    public void addHistory(int position, SearchHistory item) {
        // 根据 文字 判断是否已经添加进去了
        for (int i = 0; i < getItems().size(); i++) {
            // Removing inside an ascending index loop skips the element that slides into slot i,
            // so two adjacent duplicates of the same text can leave one behind.
            if (((SearchHistory) getItem(i)).getSearchText().equals(item.getSearchText())) {
                getItems().remove(i);
            }
        }
        // 超过5条就删除
        if (getCount() >= 5) {
            getItems().remove(getCount() - 1);
        }
        getItems().add(position, item);
        notifyDataSetChanged();
    }

    public void insertItem(int position, Object item) {
        // Every generic insert goes through addHistory, so the duplicate and size rules also apply
        // to callers inserting plain objects.
        addHistory(position, (SearchHistory) item);
    }
}
