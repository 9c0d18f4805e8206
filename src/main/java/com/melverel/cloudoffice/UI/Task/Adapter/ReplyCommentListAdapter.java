/*
 * Renders the comments under a reply, one ReplyModel per row, showing the author, a short relative
 * time and the content with clickable link spans. Tapping the author name opens that user's
 * contact card. Tapping the content or the row passes the row and its position to the optional
 * OnItemClickListener.
 */
package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ReplyModel;
import com.melverel.cloudoffice.UI.Task.entity.SpanLinkMovementMethod;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.List;

/**
 * description: 回复下的评论列表适配器 (行布局与 CommentAdapter 相同)
 */
public class ReplyCommentListAdapter extends BaseListAdapter<ReplyModel> {

    /**
     * Optional listener; when it is null, row and content taps do nothing, because onItemClick
     * checks it first.
     */
    OnItemClickListener itemClickListener;

    public ReplyCommentListAdapter(Context context) {
        super(context);
    }

    public void setComments(List<ReplyModel> comments) {
        // Replaces the whole list through the base adapter's setItems.
        setItems(comments);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView title = (TextView) holder.findView(R.id.tv_comment_user_name);
        TextView datetime = (TextView) holder.findView(R.id.tv_comment_datetime);
        TextView content = (TextView) holder.findView(R.id.tv_comment_content);
        ReplyModel comment = getItem(position);
        title.setText(comment.getAuthorUsername());
        // Opens the author's contact card in the comment's group.
        title.setOnClickListener(view -> CloudContactHelper.openContactDetailDefault(context, comment.getGid(), comment.getAuthorUid()));
        datetime.setText(DateFormatUtil.getInstance().formatTimeAgoShort(comment.getUpdateTime()));
        content.setText(comment.getContent());
        // The movement method makes link spans in the content tappable.
        content.setMovementMethod(SpanLinkMovementMethod.getInstance());
        // The content view gets its own click listener, so taps on the text still reach
        // onItemClick. The position is captured each time the row is bound, so recycled rows
        // report their current position.
        content.setOnClickListener(v -> onItemClick(convertView, position));
        convertView.setOnClickListener(v -> onItemClick(convertView, position));
        return convertView;
    }

    private void onItemClick(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(view, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3h;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int replyCommentPosition);
    }
}
