package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskPermission;
import com.melverel.cloudoffice.UI.Task.Model.ReplyModel;
import com.melverel.cloudoffice.UI.Task.Util.FloorUtils;
import com.melverel.cloudoffice.UI.Task.View.ReplyContentView;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.ImageLoaderUtils;
import com.melverel.cloudoffice.Util.TimeSpanUtil;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * List adapter for top-level replies; each row hosts its own nested list of sub-comments, a "show
 * more" footer and a reply button gated by purviews.
 */
public class ReplyListAdapter extends SimpleOneViewHolderBaseAdapter {
    /**
     * Cap on sub-comments kept in a reply's list when a pending reply is appended; beyond it only
     * the count grows, so the "more" footer shows the difference.
     */
    static int MAX_VISIBLE_COMMENTS = 9;
    /**
     * Static, so it is shared by every instance and rebuilt by each constructor call; the last
     * adapter created sets the options for all.
     */
    static DisplayImageOptions displayOptions;
    /**
     * Defaults to an empty Purviews so bindView can read canReply and replyPid before setPurviews
     * is called.
     */
    TaskPermission purviews = new TaskPermission();
    private OnMoreReplyCommentsListener moreCommentsListener;
    private OnReplyCommentClickListener replyCommentClickListener;
    private OnReplyClickListener replyClickListener;
    /**
     * -1 means no pending reply; set together with pendingReply by addPendingReply and cleared
     * once consumed in bindView.
     */
    private int pendingPosition = -1;
    private ReplyModel pendingReply;

    public ReplyListAdapter(Context context) {
        super(context);
        displayOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .showImageOnLoading(R.mipmap.default_avatar)
                .showImageOnFail(R.mipmap.default_avatar)
                .build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_reply;
    }

    @Override
    public View bindView(final int position, View convertView, ViewHolder holder) {
        final CircleImageView circleImageView = holder.findView(R.id.iv_avatar);
        TextView userName = holder.findView(R.id.tv_username);
        final TextView floor = holder.findView(R.id.tv_floor);
        TextView time = holder.findView(R.id.tv_time);
        final ImageView reply = holder.findView(R.id.iv_reply);
        TextView status = holder.findView(R.id.tv_status);
        final ReplyContentView replyContentView = holder.findView(R.id.rcv_content);

        // 回复子评论列表
        final ListView replyCommentList = holder.findView(R.id.lv_items);
        // 回复子评论列表分隔线
        View commentListDivider = holder.findView(R.id.view_comment_list_dvider);
        // 查看更多
        View moreLayout = holder.findView(R.id.layout_more_comments);
        TextView moreText = holder.findView(R.id.tv_more_comments);

        final ReplyModel replyModel = (ReplyModel) getItem(position);
        String avatarUri = ImageLoaderUtils.resolveImageUrl(replyModel.getUserFace());
        ImageLoader.getInstance().displayImage(avatarUri, circleImageView, displayOptions);
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAvatarClick(replyModel, v);
            }
        });
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContactDetail(replyModel, v);

            }
        });
        userName.setText(replyModel.getAuthorUsername());
        setStatusColor(status, replyModel);
        // 楼层
        floor.setText(FloorUtils.applyFloorSuperscript(String.valueOf(replyModel.getFloor())));
        // 回复时间
        time.setText(TimeSpanUtil.toTimeSpanString(replyModel.getUpdateTime()));
        // The reply button shows if the user may reply in general, or if this reply's pid matches
        // purviews.replyPid; getPid() must not be null here.
        final boolean showAction = purviews.canReply || replyModel.getPid().equals(purviews.replyPid);
        // 回复业务判断
        reply.setVisibility(showAction ? View.VISIBLE : View.GONE);
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyReplyClick(replyContentView, replyModel, position, v);
            }
        });
        // 状态
        status.setVisibility(View.GONE);

        // The content view receives the adapter before the model, so it can reach the adapter
        // while rendering the reply.
        replyContentView.setAdapter(this);
        replyContentView.setReply(replyModel);


        // 追加刚提交的子评论
        if (position == pendingPosition) {
            if (pendingReply != null) {
                // With 9 or more comments already listed, the new one is not added to the list;
                // the count still rises, e.g. 9 listed and count 9 becomes count 10, showing "1
                // more".
                if (replyModel.getCommentList().size() < MAX_VISIBLE_COMMENTS) {
                    replyModel.getCommentList().add(pendingReply);
                }
                replyModel.setCommentCount(replyModel.getCommentCount() + 1);
                pendingPosition = -1;
                pendingReply = null;

            }
        }
        // Empty list hides the nested list, divider and footer together, even if getCommentCount()
        // is above zero.
        if (replyModel.getCommentList().isEmpty()) {
            replyCommentList.setVisibility(View.GONE);
            commentListDivider.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
        } else {
            // A new nested adapter is built on every bind, so the sub-list always reflects the
            // current model without reusing state from a recycled row.
            final ReplyCommentListAdapter adapter = new ReplyCommentListAdapter(context);
            adapter.setComments(replyModel.getCommentList());
            replyCommentList.setAdapter(adapter);
            replyCommentList.setVisibility(View.VISIBLE);
            commentListDivider.setVisibility(View.VISIBLE);
            int visibleComments = replyModel.getCommentList().size();
            // Footer shows only when the server count exceeds what is listed; e.g. count 15 with 9
            // listed gives remains 6.
            if (replyModel.getCommentCount() <= visibleComments) {
                moreLayout.setVisibility(View.GONE);
            } else {
                moreLayout.setVisibility(View.VISIBLE);
                int remains = replyModel.getCommentCount() - visibleComments;
                moreText.setText(context.getString(R.string.task_reply_show_all_comments, remains));
                moreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyMoreCommentsClick(position, replyModel, v);
                    }
                });

            }
            adapter.setOnItemClickListener(new ReplyCommentListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int replyCommentPosition) {
                    notifyReplyCommentClick(showAction, adapter, position, replyModel, view, replyCommentPosition);
                }
            });
        }
        // The recycled convertView is returned after being rebound.
        return convertView;
    }

    final void onAvatarClick(ReplyModel model, View view) {
        openContactDetail(model, view);
    }

    private void openContactDetail(ReplyModel model, View view) {
        CloudContactHelper.openContactDetailDefault(context, model.getGid(), model.getAuthorUid());
    }

    final void notifyReplyClick(ReplyContentView replyContentView, ReplyModel replyModel, int replyPosition, View view) {
        if (this.replyClickListener != null) {
            this.replyClickListener.onReplyClick(replyContentView, replyModel, replyPosition);
        }
    }

    private void notifyMoreCommentsClick(int position, ReplyModel replyModel, View view) {
        if (this.moreCommentsListener != null) {
            this.moreCommentsListener.onMoreReplyComments(position, replyModel);
        }
    }

    /**
     * Sub-comment clicks are forwarded only when the reply action is allowed for the parent reply,
     * matching the visibility of the reply button.
     */
    final void notifyReplyCommentClick(boolean showAction, ReplyCommentListAdapter adapter, int position, ReplyModel replyModel, View view, int replyCommentPosition) {
        if (showAction) {
            if (this.replyCommentClickListener != null) {
                ReplyModel replyCommentModel = adapter.getItem(replyCommentPosition);
                this.replyCommentClickListener.onReplyCommentClick(view, position, replyModel, replyCommentPosition, replyCommentModel);
            }
        }
    }

    private void setStatusColor(TextView status, ReplyModel replyModel) {
        Context context = status.getContext();
        // Reset to the default colour first so a recycled row does not keep a previous VIP colour
        // when the level is outside 1 to 4.
        status.setTextColor(context.getResources().getColor(R.color.default_text_color));
        switch (replyModel.getVipLevel()) {
            case 1:
                status.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 2:
                status.setTextColor(context.getResources().getColor(R.color.orange));
                break;
            case 3:
                status.setTextColor(context.getResources().getColor(R.color.blue));
                break;
            case 4:
                status.setTextColor(context.getResources().getColor(R.color.red));
                break;
        }
    }

    /**
     * A null argument is ignored, leaving the current permissions in place.
     */
    public void setPurviews(TaskPermission purviews) {
        if (purviews != null) {
            this.purviews = purviews;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Stores a just-submitted sub-comment for the row at position; it is applied on that row's
     * next bind triggered by the refresh here.
     */
    public void addPendingReply(int position, ReplyModel replyModel) {
        this.pendingReply = replyModel;
        this.pendingPosition = position;
        this.notifyDataSetChanged();
    }

    public void setOnMoreReplyCommentsListener(OnMoreReplyCommentsListener moreCommentsListener) {
        this.moreCommentsListener = moreCommentsListener;
    }

    public void setOnReplyCommentClickListener(OnReplyCommentClickListener replyCommentClickListener) {
        this.replyCommentClickListener = replyCommentClickListener;
    }

    public void setOnReplyClickListener(OnReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }


    public interface OnMoreReplyCommentsListener {
        void onMoreReplyComments(int position, ReplyModel replyModel);
    }

    public interface OnReplyClickListener {
        void onReplyClick(View anchorView, ReplyModel replyModel, int position);
    }

    public interface OnReplyCommentClickListener {

        void onReplyCommentClick(View anchorView, int replyPosition, ReplyModel replyModel,
                                 int replyCommentPosition, ReplyModel replyCommentModel);
    }
}
