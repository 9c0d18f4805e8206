package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.entity.SpanLinkMovementMethod;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.DateFormatUtil;

/**
 * description: 评论列表适配器
 */
public class CommentAdapter extends BaseListAdapter<TaskPost> {

    CommentClickListener itemClickListener;

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(81023);
        TextView title = (TextView) holder.findView(R.id.tv_comment_user_name);
        TextView datetime = (TextView) holder.findView(R.id.tv_comment_datetime);
        TextView content = (TextView) holder.findView(R.id.tv_comment_content);
        TaskPost taskPost = getItem(position);
        title.setText(taskPost.getAuthorUsername());
        title.setOnClickListener(view -> showUserCard(taskPost, view));
        // Name color comes from the shared helper in TaskReplyAdapter so both lists match.
        TaskReplyAdapter.setStatusColor(title, taskPost);
        datetime.setText(DateFormatUtil.getInstance().formatTimeAgoShort(taskPost.getUpdateTime()));
        content.setText(taskPost.getRichContent());
        // Lets links in the rich content receive touches; the click listener below handles taps
        // outside them.
        content.setMovementMethod(SpanLinkMovementMethod.getInstance());
        // Text and row clicks both report the row view and position, so a listener cannot tell
        // them apart.
        content.setOnClickListener(v -> onTextClick(convertView, position, v));
        convertView.setOnClickListener(v -> onRowClick(convertView, position, v));
        MethodBeat.o(81023);
        return convertView;
    }

    private void showUserCard(TaskPost taskPost, View view) {
        MethodBeat.i(81026);
        // Opens the author's contact card in the post's group.
        CloudContactHelper.openContactDetailDefault(context, taskPost.getGid(), taskPost.getAuthorUid());
        MethodBeat.o(81026);
    }

    private void onTextClick(View contentView, int position, View v) {
        MethodBeat.i(81025);
        if (itemClickListener != null)
            itemClickListener.onItemClick(contentView, position);
        MethodBeat.o(81025);
    }

    private void onRowClick(View contentView, int position, View v) {
        MethodBeat.i(81024);
        if (itemClickListener != null)
            itemClickListener.onItemClick(contentView, position);
        MethodBeat.o(81024);
    }

    public void setOnItemClickListener(CommentClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3h;
    }

    public interface CommentClickListener {
        void onItemClick(View view, int position);
    }
}
