package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskPermission;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.View.ReplyContentView;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;

public class TaskReplyAdapter extends BaseListAdapter<TaskPost> {
    private MoreRepliesListener moreRepliesListener;
    private ReplyCommentClickListener replyCommentClickListener;
    private ReplyClickListener replyClickListener;


    public interface MoreRepliesListener {
        void onMoreReplyComments(int pos, TaskPost reply);
    }

    public interface ReplyCommentClickListener {
        void onReplyCommentClick(View view, int floor_id, TaskPost reply, int comment_index, TaskPost comment);
    }

    public interface ReplyClickListener {
        void onReplyClick(View view, TaskPost reply, int floor_id);
    }


    /**
     * At most this many comments are held on a floor; a locally posted reply is appended only
     * while the list is below this size.
     */
    static int MAX_SHOW_REPLIES = 9;
    TaskPermission replyInfo = new TaskPermission();
    private TaskPost potential_reply;
    /**
     * -1 means no reply is pending; any other value is the adapter position that will receive
     * potential_reply on its next bind.
     */
    private int potential_reply_pos = -1;

    public TaskReplyAdapter(Context context) {
        super(context);
        MethodBeat.i(81135);
        MethodBeat.o(81135);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3i;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(81136);
        CircleImageView drawee_face = (CircleImageView) holder.findView(R.id.drawee_user_face);
        TextView tv_user_name = (TextView) holder.findView(R.id.tv_user_name);
        TextView tv_floor = (TextView) holder.findView(R.id.tv_floor);
        TextView tv_time = (TextView) holder.findView(R.id.tv_datetime);
        ImageView tv_reply = (ImageView) holder.findView(R.id.iv_reply_btn);
        ReplyContentView tv_content = (ReplyContentView) holder.findView(R.id.reply_content);
        ListView reply_comment = (ListView) holder.findView(R.id.list_reply_comment);
        final View divider = holder.findView(R.id.divider_view);
        View btn_load_more = holder.findView(R.id.btn_load_more);
        TextView tv_load_more = (TextView) holder.findView(R.id.tv_load_more);

        TaskPost find_item = getItem(position);
        ImageLoader.loadAvatar(context, UrlUtils.resolveUrl(find_item.getUserFace()), drawee_face);

        drawee_face.setOnClickListener((v) -> openUserCard(find_item, v));

        tv_user_name.setOnClickListener((v)-> openUserProfile(find_item, v));

        tv_user_name.setText(find_item.getAuthorUsername());
        setStatusColor(tv_user_name, find_item);

        tv_floor.setText(TaskTextSpans.applySuperscript(find_item.getFloor()));

        tv_time.setText(DateFormatUtil.getInstance().formatTimeAgoShort(find_item.getUpdateTime()));

        // The reply button shows if replying is open to everyone, or if this floor's pid matches
        // the one pid the permission allows replies on.
        boolean isAllowed = replyInfo.reply || find_item.getPid().equals(replyInfo.replyPid);
        tv_reply.setVisibility(isAllowed ? View.VISIBLE : View.GONE);
        tv_reply.setOnClickListener((v)-> onReplyClicked(tv_content, find_item, position, v));

        tv_content.setAdapter(this);
        tv_content.setReply(find_item);

        // A reply posted locally is appended once to its floor, then the pending state is cleared
        if (position == potential_reply_pos && potential_reply != null) {
            if (find_item.getComments().size() < MAX_SHOW_REPLIES) {
                find_item.getComments().add(potential_reply);
            }
            // The count rises even when the list is full, so the "load more" remainder below grows
            // by one instead of the new reply being lost.
            find_item.setCommentCount(find_item.getCommentCount() + 1);
            // Clearing both fields makes the append happen once; later rebinds of this row would
            // otherwise add the same reply again.
            potential_reply_pos = -1;
            potential_reply = null;
        }

        if (find_item.getComments().isEmpty()) {
            reply_comment.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            btn_load_more.setVisibility(View.GONE);
        } else {

            // A fresh comment adapter per bind keeps a recycled row from showing the previous
            // floor's comments.
            CommentAdapter adapter = new CommentAdapter(context);
            adapter.addAll(find_item.getComments());
            reply_comment.setAdapter(adapter);
            reply_comment.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

            int currentSize = find_item.getComments().size();
            // The server count can exceed the loaded list; the button shows the difference, e.g.
            // 12 total with 9 loaded shows 3 more.
            if (find_item.getCommentCount() <= currentSize) {
                btn_load_more.setVisibility(View.GONE);
            } else {
                btn_load_more.setVisibility(View.VISIBLE);
                int restCount = find_item.getCommentCount() - currentSize;
                tv_load_more.setText(context.getString(R.string.bqq, restCount));
                btn_load_more.setOnClickListener((v)-> onMoreRepliesClicked(position, find_item, v));
            }

            // Captures the permission for this bind, so comment clicks follow the rule that held
            // when the row was drawn.
            final boolean finalNeedReply = isAllowed;
            adapter.setOnItemClickListener((v, p) -> onReplyCommentItemClicked(finalNeedReply, adapter, position, find_item, v, p));
        }


        MethodBeat.o(81136);
        // The layout is inflated and held by the base adapter; this method only fills the views it
        // was handed.
        return convertView;
    }

    private void openUserCard(TaskPost user, View view) {
        MethodBeat.i(81144);
        CloudContactHelper.openContactDetailDefault(context, user.getGid(), user.getAuthorUid());
        MethodBeat.o(81144);
    }

    private void openUserProfile(TaskPost user, View view) {
        MethodBeat.i(81143);
        CloudContactHelper.openContactDetailDefault(context, user.getGid(), user.getAuthorUid());
        MethodBeat.o(81143);
    }

    private void onReplyClicked(ReplyContentView tv_content, TaskPost find_item, int position, View view) {
        MethodBeat.i(81142);
        if (replyClickListener != null) {
            replyClickListener.onReplyClick(tv_content, find_item, position);
        }
        MethodBeat.o(81142);
    }


    private void onMoreRepliesClicked(int position, TaskPost find_item, View view) {
        MethodBeat.i(81141);
        if (moreRepliesListener != null) {
            moreRepliesListener.onMoreReplyComments(position, find_item);
        }
        MethodBeat.o(81141);
    }


    private void onReplyCommentItemClicked(boolean finalNeedReply, CommentAdapter adapter, int position, TaskPost find_item, View view, int p) {
        MethodBeat.i(81140);
        if (finalNeedReply && replyCommentClickListener != null) {
            TaskPost comment = adapter.getItem(p);
            replyCommentClickListener.onReplyCommentClick(view, position, find_item, p, comment);
        }
        MethodBeat.o(81140);
    }


    /**
     * Starts from the default colour so a recycled view never keeps a previous user's status
     * colour; values other than 1, 2, 4 and 8 keep that default.
     */
    public static void setStatusColor(TextView statusView, TaskPost user) {
        MethodBeat.i(81137);
        Context context = statusView.getContext();
        statusView.setTextColor(context.getResources().getColor(R.color.ni));
        switch (user.isVip()) {
            case 2:
                statusView.setTextColor(context.getResources().getColor(R.color.jh));
                break;
            case 4:
                statusView.setTextColor(context.getResources().getColor(R.color.jg));
                break;
            case 1:
                statusView.setTextColor(context.getResources().getColor(R.color.jf));
                break;
            case 8:
                statusView.setTextColor(context.getResources().getColor(R.color.je));
                break;
        }
        MethodBeat.o(81137);
    }

    /**
     * A null permission is ignored, keeping the previous rules and skipping the redraw.
     */
    public void setReplyInfo(TaskPermission reply) {
        MethodBeat.i(81138);
        if (reply != null) {
            this.replyInfo = reply;
            notifyDataSetChanged();
        }
        MethodBeat.o(81138);
    }

    /**
     * The reply is merged into the item during the next bind of that position, not here; a second
     * call before that bind replaces the first.
     */
    public void setPendingReply(int position, TaskPost reply) {
        MethodBeat.i(81139);
        potential_reply = reply;
        potential_reply_pos = position;
        notifyDataSetChanged();
        MethodBeat.o(81139);
    }


    public void setMoreRepliesListener(MoreRepliesListener moreRepliesListener) {
        this.moreRepliesListener = moreRepliesListener;
    }

    public void setReplyCommentClickListener(ReplyCommentClickListener replyCommentClickListener) {
        this.replyCommentClickListener = replyCommentClickListener;
    }

    public void setReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }
}
