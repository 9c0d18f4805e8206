/*
 * Binds NewsItem reply rows onto the shared item_news_star_no_image layout, hiding its check box
 * and organization icon. bindData fills in the subject, an optional "name: " prefix before the
 * comment text, and a relative reply time. Taps on the subject and on the reply line are routed by
 * position to two separately set listeners. clear, setData and addData forward to the base list.
 */
package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.List;

/**
 * List adapter for the user's own news replies: each row shows the news subject, the reply text
 * and the reply time; tapping the subject opens the whole news, tapping the reply line answers it.
 */
public class NewsAdapter extends SolidListAdapter<NewsItem> {

    public interface PositionListener {
        void onClick(int position);
    }

    private PositionListener readAllListener;
    private PositionListener replyListener;

    public NewsAdapter(Context context) {
        super(context);
    }

    public void setReadAllListener(PositionListener listener) {
        this.readAllListener = listener;
    }

    public void setReplyListener(PositionListener listener) {
        this.replyListener = listener;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setData(List<NewsItem> list) {
        replaceItems(list);
    }

    public void addData(List<NewsItem> list) {
        addItems(list);
    }

    /**
     * Every view type gets the same row layout.
     */
    @Override
    public int setLoadedCount(int viewType) {
        return R.layout.item_news_star_no_image;
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        return new ReplyViewHolder(view);
    }

    class ReplyViewHolder extends BindableViewHolder {
        TextView tv_title;
        TextView tv_user_name;
        TextView tv_publish_time;

        ReplyViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_publish_time = view.findViewById(R.id.tv_publish_time);
            // The check box and organization icon are hidden once, when the holder is created, so
            // rows never show them.
            view.findViewById(R.id.check).setVisibility(View.GONE);
            view.findViewById(R.id.iv_organization_icon).setVisibility(View.GONE);
        }

        @Override
        public void bindData(int position) {
            NewsItem item = getItem(position);
            tv_title.setText(item.getSubject());
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(item.getReplyUname())) {
                // With name "X" and text "ok" the row reads "X: ok"; with no name it reads just
                // "ok".
                builder.append(item.getReplyUname()).append(": ");
            }
            // A null comment gives an empty string rather than "null".
            builder.append(item.getCommentText() == null ? "" : item.getCommentText());
            tv_user_name.setText(builder.toString());
            // Multiplying by 1000 turns a value in seconds into milliseconds: 1 becomes 1000.
            tv_publish_time.setText(DateFormatUtil.getInstance().formatDateTimeSpan(item.getReplyTime() * 1000L));
            // The listeners capture the position bound here; an unset listener makes the tap do
            // nothing.
            tv_title.setOnClickListener(v -> {
                if (readAllListener != null) {
                    readAllListener.onClick(position);
                }
            });
            tv_user_name.setOnClickListener(v -> {
                if (replyListener != null) {
                    replyListener.onClick(position);
                }
            });
        }
    }
}
