package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.Util.DateFormatUtil;

/***
 * 回收站adapter
 */

public class RecycleBinAdapter extends BaseListAdapter<NewsItem> {
    OnMoreClickListener listener;
    public boolean firstBind = true;

    public RecycleBinAdapter(Context context) {
        super(context);
    }

    public void setListener(OnMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getItemView(int position, View convertView, final ViewHolder holder) {

        final NewsItem item = getItem(position);


        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_user_name = (TextView) holder.findView(R.id.tv_user_name);
        TextView tv_delete_time = (TextView) holder.findView(R.id.tv_delete_time);
        ImageView iv_more_op = (ImageView) holder.findView(R.id.iv_more_op);

        // A null item leaves the row's previous texts and click handler in place.
        if (item != null) {
            firstBind = false;
            tv_title.setText(item.getSubject());
            tv_user_name.setText(item.getDelUname());
            tv_delete_time.setText(DateFormatUtil.getInstance().formatRelativeTime(item.getDelTime() * 1000L));

            iv_more_op.setOnClickListener(view -> onMoreClicked(item, view));

            // Read titles use the same color with reduced alpha, matching markAsRead.
            tv_title.setTextColor(item.isRead() ? 0x591a2535 : 0xff1a2535);
        }

        return convertView;
    }

    private void onMoreClicked(NewsItem item, View view) {
        if (listener != null)
            listener.onMoreClick(item);
    }

    /**
     * Changes only the model and this row's title color; no refresh is triggered here.
     */
    public void markAsRead(View convertView, int position) {
        NewsItem item = getItem(position);
        item.setRead(true);
        item.setNew(false);

        View view = convertView.findViewById(R.id.tv_title);
        if (view != null && view instanceof TextView) {
            ((TextView) view).setTextColor(0x591a2535);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zs;
    }

    public interface OnMoreClickListener {
        void onMoreClick(NewsItem item);
    }
}
