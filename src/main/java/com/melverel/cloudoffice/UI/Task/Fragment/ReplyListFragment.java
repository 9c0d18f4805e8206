package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Activity.ReplyCommentsActivity;
import com.melverel.cloudoffice.UI.Task.Activity.ReplyPostActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskReplyAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskPageResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskPermission;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.View.TaskCopyReplyPopup;
import com.melverel.cloudoffice.UI.Task.event.CountEvent;
import com.melverel.cloudoffice.UI.Task.event.FlagEvent;
import com.melverel.cloudoffice.UI.Task.event.JsonEvent;
import com.melverel.cloudoffice.UI.Task.event.TaskStatEvent;
import com.melverel.cloudoffice.UI.Task.presenter.UploadView;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskSearchPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskRemovalView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.Util.EventBusUtil;

import de.greenrobot.event.EventBus;

/**
 * Shows a task's replies one page at a time. It is the view for TaskSearchPresenter and reloads or
 * updates the list when order or reply events arrive on EventBus.
 */
public class ReplyListFragment extends BaseFragment implements TaskRemovalView {
    @BindView(R.id.list_reply)
    ListViewExtensionFooter mListView;

    TaskReplyAdapter adapter;
    UploadView presenter;

    String groupId;
    TaskDetail scheduleInfo;
    /**
     * This is the offset of the page being requested. A value of 0 means the next result replaces
     * the list instead of extending it.
     */
    int startOffset = 0;
    /**
     * This is the total from the last loaded page plus replies added here since. It is compared
     * with the adapter count to decide whether more pages remain.
     */
    int replyCount = 0;
    /**
     * This order flag is sent with every request. A FlagEvent changes it and reloads from the
     * first page.
     */
    private boolean reverse = true;

    @Override
    public Activity getAttachedActivity() {
        return getHostActivity();
    }

    @Override
    @Nullable
    public Activity getHostActivity() {
        MethodBeat.i(82761);
        FragmentActivity activity = super.getActivity();
        MethodBeat.o(82761);
        return activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v7;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82745);
        super.onActivityCreated(savedInstanceState);

        // State is restored before the adapter is set up and the first load starts, because both
        // read scheduleInfo and groupId. On a fresh start, scheduleInfo must already be set.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        adapter = new TaskReplyAdapter(getActivity());

        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);

        adapter.setReplyInfo(scheduleInfo.getPurviews());
        adapter.setMoreRepliesListener((fromPos, item) -> openReplyComments(fromPos, item));
        adapter.setReplyCommentClickListener((replyView, replyPos, replyItem, fromPos, item) ->
                showReplyMenu(replyView, replyPos, replyItem, fromPos, item));
        adapter.setReplyClickListener((replyView, item, fromPos) -> showReplyOptions(replyView, item, fromPos));

        mListView.setAdapter(adapter);
        mListView.setOnListViewLoadMoreListener(() -> loadNextPage());

        presenter = new TaskSearchPresenter(this);
        loadFirstPage();

        // Registration happens after the first load is started. The matching unregister is in
        // onDestroy.
        EventBusUtil.register(this);
        MethodBeat.o(82745);
    }

    private void restoreState(Bundle savedInstanceState) {
        MethodBeat.i(82746);
        groupId = savedInstanceState.getString("gid");
        startOffset = savedInstanceState.getInt("start");
        reverse = savedInstanceState.getBoolean("isReverse");
        // Only the ids, type and permissions are saved, so the rebuilt TaskDetail holds nothing
        // else.
        String schId = savedInstanceState.getString("schId");
        int scheduleType = savedInstanceState.getInt("schType");
        TaskPermission taskPermission = savedInstanceState.getParcelable("purviews");

        scheduleInfo = new TaskDetail();
        scheduleInfo.gid = groupId;
        scheduleInfo.scheduleType = scheduleType;
        scheduleInfo.schId = schId;
        scheduleInfo.setPurviews(taskPermission);
        MethodBeat.o(82746);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(82747);
        super.onSaveInstanceState(outState);

        if (groupId != null) {
            outState.putString("gid", groupId);
        }

        outState.putInt("start", startOffset);
        outState.putBoolean("isReverse", reverse);

        if (scheduleInfo != null) {
            outState.putString("schId", scheduleInfo.schId);
            outState.putInt("schType", scheduleInfo.scheduleType);

            if (scheduleInfo.getPurviews() != null) {
                outState.putParcelable("purviews", scheduleInfo.getPurviews());
            }
        }
        MethodBeat.o(82747);
    }

    private void loadFirstPage() {
        MethodBeat.i(82748);
        // Resetting to 0 makes showRemoved replace the items rather than append them.
        startOffset = 0;
        presenter.showUploadResult(groupId, scheduleInfo.schId, scheduleInfo.scheduleType, startOffset, reverse);
        MethodBeat.o(82748);
    }

    private void loadNextPage() {
        MethodBeat.i(82749);
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        // The next offset is the number of items already shown. For example, with 20 loaded, the
        // request starts at 20.
        startOffset = adapter.getCount();
        presenter.showUploadResult(groupId, scheduleInfo.schId, scheduleInfo.scheduleType, startOffset, reverse);
        MethodBeat.o(82749);
    }

    private void openReplyComments(int fromPos, TaskPost item) {
        MethodBeat.i(82750);
        ReplyCommentsActivity.launch(getActivity(), fromPos, item);
        MethodBeat.o(82750);
    }

    private void showReplyMenu(View replyView, int replyPos, TaskPost replyItem, int fromPos, TaskPost item) {
        MethodBeat.i(82751);
        TaskCopyReplyPopup copyReplyPopup = new TaskCopyReplyPopup(getActivity());
        copyReplyPopup.setCopyListener(() -> copyReplyFromMenu(item));
        copyReplyPopup.setCommentListener(() -> replyFromMenu(replyPos, item));
        copyReplyPopup.showAtAnchor(replyView);
        MethodBeat.o(82751);
    }

    private void copyReplyFromMenu(TaskPost replyItem) {
        MethodBeat.i(82765);
        copyReplyContent(replyItem);
        MethodBeat.o(82765);
    }

    private void replyFromMenu(int replyPos, TaskPost item) {
        MethodBeat.i(82764);
        replyToReply(replyPos, item);
        MethodBeat.o(82764);
    }

    private void showReplyOptions(View replyView, TaskPost item, int fromPos) {
        MethodBeat.i(82752);
        // A reply whose pid equals the permissions' replyPid opens the reply screen directly. Any
        // other reply first gets the copy/comment popup.
        if (item.getPid().equals(scheduleInfo.getPurviews().replyPid)) {
            ReplyPostActivity.start(getActivity(), item, item.getPid(), fromPos, "", "");
        } else {
            TaskCopyReplyPopup copyReplyPopup = new TaskCopyReplyPopup(getActivity());
            copyReplyPopup.setCopyListener(() -> copyReplyFromPopup(item));
            copyReplyPopup.setCommentListener(() -> openReplyPost(item, fromPos));
            copyReplyPopup.showAtAnchor(replyView);
        }
        MethodBeat.o(82752);
    }

    private void copyReplyFromPopup(TaskPost item) {
        MethodBeat.i(82763);
        copyReplyContent(item);
        MethodBeat.o(82763);
    }

    private void openReplyPost(TaskPost item, int fromPos) {
        MethodBeat.i(82762);
        ReplyPostActivity.start(getActivity(), item, item.getPid(), fromPos, "", "");
        MethodBeat.o(82762);
    }

    private void copyReplyContent(TaskPost replyItem) {
        MethodBeat.i(82753);
        DisplayUtil.copyToClipboard(replyItem.copyContent, getActivity());
        MethodBeat.o(82753);
    }

    private void replyToReply(int replyPos, TaskPost item) {
        MethodBeat.i(82754);
        ReplyPostActivity.start(getActivity(), item, item.getReplyPid(), replyPos);
        MethodBeat.o(82754);
    }

    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(82755);
        reverse = flagEvent.isFlag();
        loadFirstPage();
        MethodBeat.o(82755);
    }

    public void onEventMainThread(JsonEvent event) {
        MethodBeat.i(82756);
        if (event == null) {
            // Each early return closes the MethodBeat entry first, so the i and o calls stay
            // paired.
            MethodBeat.o(82756);
            return;
        }

        // Reversed lists get the new reply on top; otherwise it is appended only once every page is loaded
        if (reverse) {
            adapter.setPendingReply(0, event.getData());
        } else if (adapter.getCount() == replyCount) {
            adapter.addItem(event.getData());
        }

        // The total grows even when the reply is not shown, so the footer check and CountEvent
        // listeners see the new count.
        replyCount += 1;
        EventBus.getDefault().post(new CountEvent(groupId, replyCount));
        MethodBeat.o(82756);
    }

    public void onEventMainThread(TaskStatEvent event) {
        MethodBeat.i(82757);
        if (event == null) {
            MethodBeat.o(82757);
            return;
        }
        // The pending reply is placed at the position carried by the event's total.
        adapter.setPendingReply(event.getTotal(), event.getData());
        MethodBeat.o(82757);
    }

    @Override
    public void showRemoved(TaskPageResult result) {
        MethodBeat.i(82758);
        // A result with state false leaves the list, footer and count untouched.
        if (result.state) {
            if (getActivity() instanceof TaskDetailsActivity) {
                ((TaskDetailsActivity) getActivity()).setSkipSearch(reverse);
                getActivity().supportInvalidateOptionsMenu();
            }

            replyCount = result.getCount();
            // An offset of 0 means a first load or reload, so existing items are replaced.
            if (startOffset == 0) {
                adapter.setItems(result.getItems());
            } else {
                adapter.addItems(result.getItems());
            }

            // The footer stays loadable while fewer items are shown than the total. For example,
            // 40 of 40 hides it.
            if (adapter.getCount() < replyCount) {
                mListView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
            EventBus.getDefault().post(new CountEvent(groupId, replyCount));
        }
        MethodBeat.o(82758);
    }

    @Override
    public void showError(Exception error) {
        MethodBeat.i(82759);
        Logger.error(error);
        if (startOffset != 0) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        MethodBeat.o(82759);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(82760);
        presenter.onStart();
        EventBus.getDefault().unregister(this);
        scheduleInfo = null;
        super.onDestroy();
        MethodBeat.o(82760);
    }
}
