package com.melverel.cloudoffice.UI.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ForumTopic;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.SpanHighlighter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the circle post lists: holds the posts, the search keyword to highlight, and the row
 * holder that binds the fields every post row shares (title, author, time, reply count, label).
 */
public abstract class BaseListAdapter extends BaseAdapter {

    /**
     * What a row shows: a post, or the line with the time of the last visit.
     */
    public enum ViewHolderKind {
        DEFAULT,
        VISIT_TIME
    }

    protected final Context context;
    protected final List<ForumTopic> items = new ArrayList<>();
    protected String keyword;

    public BaseListAdapter(Activity activity) {
        this.context = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ForumTopic getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addAll(List<ForumTopic> posts) {
        if (posts != null) {
            items.addAll(posts);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds search results; the keyword is highlighted in their titles.
     */
    public void addPosts(List<ForumTopic> posts, String keyword) {
        this.keyword = keyword;
        addAll(posts);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clearPosts() {
        keyword = null;
        clear();
    }

    public void markAsRead(ForumTopic topic) {
        if (topic != null && !topic.isReaded()) {
            topic.setReaded(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Row holder. The shared views are looked up by id and may be missing from a layout, so each
     * is checked for null before it is bound.
     */
    public abstract class BaseViewHolder {
        protected final ViewHolderKind kind;
        protected TextView textView;
        protected TextView authorText;
        protected TextView timeText;
        protected TextView replyText;
        protected TextView iconView;

        public BaseViewHolder(View itemView, ViewHolderKind kind) {
            this.kind = kind;
            ButterKnife.bind(this, itemView);
            if (kind == ViewHolderKind.DEFAULT) {
                textView = (TextView) itemView.findViewById(R.id.tv_title);
                authorText = (TextView) itemView.findViewById(R.id.tv_author);
                timeText = (TextView) itemView.findViewById(R.id.tv_publish_time);
                replyText = (TextView) itemView.findViewById(R.id.tv_comment_count);
                iconView = (TextView) itemView.findViewById(R.id.iv_icon);
            }
        }

        public abstract void bind(int position, Context ctx, View view);

        /**
         * Binds the fields shared by every post row; a read post's title is shown greyed.
         */
        protected void bindPost(int position) {
            ForumTopic post = getItem(position);
            if (textView != null) {
                if (TextUtils.isEmpty(keyword)) {
                    textView.setText(post.getTitle());
                } else {
                    textView.setText(SpanHighlighter.getInstance().highlightText(keyword, post.getTitle()));
                }
                textView.setTextColor(context.getResources().getColor(post.isReaded() ? R.color.c_ : R.color.ci));
            }
            if (authorText != null) {
                authorText.setText(post.getCreatorName());
            }
            if (timeText != null) {
                timeText.setText(DateFormatUtil.getInstance().formatSmartDate(context, post.getCreateTime()));
            }
            if (replyText != null) {
                replyText.setText(post.getReplies() > 0 ? String.valueOf(post.getReplies()) : "");
            }
            if (iconView != null) {
                if (post.isTop()) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setText(R.string.cn7);
                } else {
                    iconView.setVisibility(View.GONE);
                }
            }
        }
    }
}
