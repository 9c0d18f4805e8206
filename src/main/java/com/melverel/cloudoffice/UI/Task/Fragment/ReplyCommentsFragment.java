package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Activity.ReplyPostActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.CommentAdapter;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskReplyAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskPageResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.View.ReplyContentView;
import com.melverel.cloudoffice.UI.Task.View.TaskCopyReplyPopup;
import com.melverel.cloudoffice.UI.Task.entity.SuperscriptHelper;
import com.melverel.cloudoffice.UI.Task.event.TaskStatEvent;
import com.melverel.cloudoffice.UI.Task.Model.TaskCommentView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskCreateListener;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskMoveRequestPresenter;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ToastUtil;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import de.greenrobot.event.EventBus;

/**
 * Shows one post as a list header with its paged replies below. post must be set through
 * newInstance, since the header, the loads and the reply launch all dereference it.
 */
public class ReplyCommentsFragment extends BaseFragment implements TaskCommentView {

    CircleImageView avatarView;

    TextView userNameView;

    TextView floorView;

    TextView dateTimeView;

    ImageView replyButton;
    ReplyContentView replyContentView;
    View headerView;
    CommentAdapter adapter;
    TaskCreateListener presenter;

    @BindView(R.id.list_reply_comment)
    ListViewExtensionFooter mListView;
    TaskPost post = null;

    int start = 0;

    int totalCount = 0;
    int launchType = -1;

    @Override
    @Nullable
    public Activity getHostActivity() {
        MethodBeat.i(81718);
        FragmentActivity activity = super.getActivity();
        MethodBeat.o(81718);
        return activity;
    }

    /**
     * The post and launch type are kept only in fields, not in arguments, so a fragment rebuilt by
     * the system gets a null post.
     */
    public static ReplyCommentsFragment newInstance(int i, TaskPost taskPost) {
        MethodBeat.i(81705);
        ReplyCommentsFragment replyCommentsFragment = new ReplyCommentsFragment();
        replyCommentsFragment.post = taskPost;
        replyCommentsFragment.launchType = i;
        MethodBeat.o(81705);
        return replyCommentsFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        MethodBeat.i(81706);
        super.onActivityCreated(bundle);
        inflateHeader();
        bindHeader();
        this.adapter = new CommentAdapter(getActivity());
        // Row clicks go through the adapter's listener, and the binding also wires the list's own
        // click. Header taps are handled by the reply button alone.
        this.adapter.setOnItemClickListener(this::showReplyPopup);
        // The header is added before setAdapter so it is part of the list.
        this.mListView.addHeaderView(this.headerView);
        this.mListView.setAdapter(this.adapter);
        this.presenter = new TaskMoveRequestPresenter(this);
        // start is never advanced in this class, so every load asks for the first page and
        // showComment always replaces the rows.
        loadReplies(this.start);
        // Registration happens after the first load request; it is balanced by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        MethodBeat.o(81706);
    }

    private void inflateHeader() {
        MethodBeat.i(81707);
        this.headerView = View.inflate(getActivity(), R.layout.x7, null);
        this.avatarView = (CircleImageView) this.headerView.findViewById(R.id.drawee_user_face);
        this.userNameView = (TextView) this.headerView.findViewById(R.id.tv_user_name);
        this.floorView = (TextView) this.headerView.findViewById(R.id.tv_floor);
        this.dateTimeView = (TextView) this.headerView.findViewById(R.id.tv_datetime);
        this.replyButton = (ImageView) this.headerView.findViewById(R.id.iv_reply_btn);
        this.replyContentView = (ReplyContentView) this.headerView.findViewById(R.id.reply_comment_content);
        this.replyButton.setOnClickListener(view -> onReplyButtonClick(view));
        MethodBeat.o(81707);
    }

    private void onReplyButtonClick(View view) {
        MethodBeat.i(81721);
        ReplyPostActivity.start(getActivity(), this.post, this.post.getPid(), this.launchType);
        MethodBeat.o(81721);
    }

    private void bindHeader() {
        MethodBeat.i(81708);
        String resolveUrl = UrlUtils.resolveUrl(this.post.getUserFace());
        ImageLoader.loadImage(getActivity(), resolveUrl, this.avatarView);
        this.userNameView.setText(this.post.getAuthorUsername());
        TaskReplyAdapter.setStatusColor(this.userNameView, this.post);
        this.floorView.setText(SuperscriptHelper.applySuperscript(this.post.getFloor()));
        this.dateTimeView.setText(DateFormatUtil.getInstance().formatTimeAgoShort(this.post.getPostTime()));
        this.replyContentView.setReply(this.post);
        MethodBeat.o(81708);
    }

    private void loadReplies(int i) {
        MethodBeat.i(81709);
        // A negative start still sends the request but leaves the footer state unchanged.
        if (i >= 0) {
            this.mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        }
        this.presenter.onTaskCreated(this.post.getGid(), this.post.getTargetId(), this.post.getTargetType(), this.post.getPid(), i, false);
        MethodBeat.o(81709);
    }

    public void onClick(View view) {
        MethodBeat.i(81710);
        if (view.getId() == R.id.iv_reply_btn) {
            ReplyPostActivity.start(getActivity(), this.post, this.post.getPid(), this.launchType);
        }
        MethodBeat.o(81710);
    }

    @OnItemClick({R.id.list_reply_comment})
    public void onItemClick(View view, int i) {
        MethodBeat.i(81711);
        int position = i - this.mListView.getHeaderViewsCount();
        if (position >= 0) {
            showReplyPopup(view, position);
        }
        MethodBeat.o(81711);
    }

    private void showReplyPopup(View view, int i) {
        TaskPost item = this.adapter.getItem(i);
        TaskCopyReplyPopup taskCopyReplyPopup = new TaskCopyReplyPopup(getActivity());
        taskCopyReplyPopup.setCommentListener(() -> onCommentSelected(item));
        taskCopyReplyPopup.setCopyListener(() -> onCopySelected(item));
        taskCopyReplyPopup.showAtAnchor(view);
    }

    private void onCommentSelected(TaskPost taskPost) {
        MethodBeat.i(81720);
        replyTo(taskPost);
        MethodBeat.o(81720);
    }

    private void onCopySelected(TaskPost taskPost) {
        MethodBeat.i(81719);
        copyReply(taskPost);
        MethodBeat.o(81719);
    }

    private void replyTo(TaskPost taskPost) {
        MethodBeat.i(81712);
        // Replying to a row uses that row's reply pid, while the header button uses the post's own
        // pid.
        ReplyPostActivity.start(getActivity(), taskPost, taskPost.getReplyPid(), this.launchType);
        MethodBeat.o(81712);
    }

    private void copyReply(TaskPost taskPost) {
        MethodBeat.i(81713);
        DisplayUtil.copyToClipboard(taskPost.copyContent, getActivity());
        MethodBeat.o(81713);
    }

    public void onEventMainThread(TaskStatEvent taskStatEvent) {
        MethodBeat.i(81714);
        // Pushed items replace the list only once every reply is loaded, so a partly paged list is
        // not overwritten by an event.
        if (this.adapter.getCount() >= this.totalCount) {
            this.adapter.replaceItems(taskStatEvent.getData().getComments());
        }
        MethodBeat.o(81714);
    }

    @Override
    public void showComment(TaskPageResult taskPageResult) {
        MethodBeat.i(81715);
        // A failed state only shows the server message; totalCount and the footer keep their
        // previous values.
        if (taskPageResult.state) {
            this.totalCount = taskPageResult.getCount();
            if (this.start == 0) {
                this.adapter.replaceItems(taskPageResult.getItems());
            } else {
                this.adapter.addAll(taskPageResult.getItems());
            }
            // The footer stays loadable while fewer rows than the server count are shown, and is
            // hidden once all are present. An empty result with count 0 hides it.
            if (this.adapter.getCount() < taskPageResult.getCount()) {
                this.mListView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                this.mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
        } else {
            ToastUtil.showToast(getActivity(), taskPageResult.message);
        }
        MethodBeat.o(81715);
    }

    @Override
    public void showError(Exception exc) {
        MethodBeat.i(81716);
        ToastUtil.showErrorToast(getActivity(), exc);
        MethodBeat.o(81716);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(81717);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(81717);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6;
    }
}
