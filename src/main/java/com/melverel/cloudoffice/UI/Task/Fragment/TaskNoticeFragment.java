/*
 * Lists task notices page by page under a header that shows the chosen organization.
 * onActivityCreated sets up the adapter, the presenter and a scroll listener, then requests the
 * first page. The presenter answers through showNoticeList or showNoticeError. Each request
 * records its offset in start, and a reply for offset 0 replaces the list while any other offset
 * appends to it. The loading flag blocks overlapping page requests, and the server's total count
 * stops paging once every notice is shown. From onCreate to onDestroy the fragment listens on
 * EventBus, where an AccountProgressEvent switches the organization and the unread filter and
 * reloads from the first page.
 */
package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskNoticeAdapter;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl.TaskNoticePresenterImpl;
import com.melverel.cloudoffice.UI.Task.MVP.View.TaskNoticeFragmentView;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeModel;
import com.melverel.cloudoffice.UI.Task.event.AccountProgressEvent;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 任务通知列表: 顶部是筛选栏 (当前组织), 下面按页加载通知, 滑到底加载下一页, 点通知打开对应任务.
 */
public class TaskNoticeFragment extends BaseFragment implements TaskNoticeFragmentView {

    protected int type;
    protected int role;
    protected boolean load = true;
    protected boolean fromCollaborate;
    /**
     * 只看该组织的通知; 为空时看全部.
     */
    protected String tGid;
    /**
     * Sent with every page request; replaced by the event's progress value when the organization
     * changes.
     */
    protected int unread;

    protected TextView mHeaderFilterView;
    protected ListView mListView;
    protected TaskNoticeAdapter adapter;
    protected TaskNoticePresenterImpl presenter;

    /**
     * The offset of the latest request; showNoticeList clears the list only when this is 0.
     */
    private int start;
    /**
     * The server's total from the last successful reply; it is 0 before then, so the scroll
     * listener cannot request a second page before the first arrives.
     */
    private int totalCount;
    /**
     * True from the moment a request is sent until either callback runs.
     */
    private boolean loading;

    /**
     * The values are assigned straight to fields, not to fragment arguments.
     */
    public static TaskNoticeFragment newInstance(int type, String tGid, int unread) {
        TaskNoticeFragment fragment = new TaskNoticeFragment();
        fragment.type = type;
        fragment.tGid = tGid;
        fragment.unread = unread;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; EventBus calls onEventMainThread on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mHeaderFilterView = new TextView(inflater.getContext());
        // Converts 12dp to pixels; for example, a density of 2.0 gives 24px of padding on each
        // side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mHeaderFilterView.setPadding(padding, padding, padding, padding);
        root.addView(mHeaderFilterView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListView = new ListView(inflater.getContext());
        // Zero height with weight 1 lets the list fill all the space left under the header.
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        rootView = root;
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new TaskNoticeAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> openNotice(position));
        presenter = new TaskNoticePresenterImpl(this);
        setupListView();
        loadNotices(0);
    }

    /**
     * 列表滑到底时加载下一页.
     */
    protected void setupListView() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads more only when the last visible row reaches the end of a non-empty list,
                // no request is in flight, and fewer rows are shown than the server reported. For
                // example, with 20 rows shown and a count of 45, this requests offset 20; once 45
                // rows are shown, it stops.
                if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && adapter.getCount() < totalCount) {
                    loadNotices(adapter.getCount());
                }
            }
        });
    }

    protected void loadNotices(int offset) {
        loading = true;
        start = offset;
        // Sends the user code, offset, organization filter and unread value; the reply comes back
        // through showNoticeList or showNoticeError.
        presenter.loadNotices(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), offset, tGid, unread);
    }

    public void setGroupName(String groupName) {
        mHeaderFilterView.setText(groupName);
    }

    /**
     * 选中的组织 id; 换组织后从第一页重新加载.
     */
    protected void handleResult(String result) {
        tGid = result;
        loadNotices(0);
    }

    public void onEventMainThread(AccountProgressEvent event) {
        // Events without a listener are ignored.
        if (event.getListener() != null) {
            setGroupName(event.getListener().getName());
            unread = event.getProgress();
            // unread is updated before this call, so the reload already uses the new value.
            handleResult(event.getListener().getGid());
        }
    }

    private void openNotice(int position) {
        TaskNoticeModel notice = adapter.getItem(position);
        // The row is marked read in the adapter before the task details screen opens.
        adapter.markReadAt(position);
        TaskDetailsActivity.launch(getActivity(), notice.gid, notice.schId, notice.schType);
    }

    @Override
    public void showNoticeList(TaskNoticeListModel model) {
        loading = false;
        // On a failed reply the list stays as it was, and loading has already been reset, so
        // scrolling can try again.
        if (!model.state) {
            ToastUtils.showError(getActivity(), model.code, model.message);
            return;
        }
        // Offset 0 means a fresh load, on first open or after an organization change, so old rows
        // are dropped before the new ones are added.
        if (start == 0) {
            adapter.getItems().clear();
        }
        totalCount = model.count;
        // A null list is treated as an empty page, though the total count is still updated.
        if (model.noticeList != null) {
            adapter.getItems().addAll(model.noticeList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoticeError(Exception e) {
        loading = false;
        // Falls back to the exception's toString when its message is empty.
        ToastUtils.showError(getActivity(), 0, TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.start();
        }
        super.onDestroy();
    }
}
