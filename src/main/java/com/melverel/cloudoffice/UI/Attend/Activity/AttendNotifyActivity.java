package com.melverel.cloudoffice.UI.Attend.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Adapter.AttendNotifyAdapter;
import com.melverel.cloudoffice.UI.Attend.model.PunchRecordList;
import com.melverel.cloudoffice.UI.Attend.presenter.PunchContract;
import com.melverel.cloudoffice.UI.Attend.presenter.PunchPresenter;
import com.melverel.cloudoffice.UI.Attend.utils.OnLoadMoreListener;
import com.melverel.cloudoffice.UI.Task.entity.TaskNotificationHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Paged list of attendance notifications with pull-to-refresh and scroll-triggered loading of
 * further pages of 20 records.
 */
public class AttendNotifyActivity extends AttendBaseActivity implements PunchContract.View2 {


    @BindView(R.id.notify_recycle_view)
    RecyclerView notifyRecycleView;
    @BindView(R.id.refesh)
    SwipeRefreshLayout refesh;
    private AttendNotifyAdapter adapter;

    private PunchPresenter presenter;
    public int page = 1;

    private boolean hasMore;
    private int selectedPosition;

    private boolean refreshing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(69404);
        super.onCreate(savedInstanceState);

        // Clears the list and requests page 1; this needs presenter, which initData must have set
        // before this call.
        loadPage(0);
        TaskNotificationHelper.cancelAttendNotice(this);
        MethodBeat.o(69404);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(69405);
        super.initData(savedInstanceState);
        presenter = new PunchPresenter(this, this);

        refesh.setOnRefreshListener(this::onRefresh);
        notifyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        notifyRecycleView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AttendNotifyAdapter(this);
        notifyRecycleView.setAdapter(adapter);
        notifyRecycleView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                MethodBeat.i(69403);
                if (hasMore) {
                    // Advances the page counter before the request; a failed request steps it
                    // back, so the next scroll asks for the same page again.
                    page++;
                    loadPage(page);
                }
                MethodBeat.o(69403);
            }
        });
        adapter.setItemListener(new AttendNotifyAdapter.ItemListener() {
            @Override
            public void onItemLongClick(int position, PunchRecordList.PunchRecord item) {
                MethodBeat.i(69445);
                selectedPosition = position;
                MethodBeat.o(69445);
            }

            @Override
            public void onItemClick(int position, PunchRecordList.PunchRecord item) {
                MethodBeat.i(69446);
                // only types 1 and 2 open the attendance main page
                if (item.type == 1 || item.type == 2) {
                    AttendMainActivity.start(AttendNotifyActivity.this, item.gid);
                }
                MethodBeat.o(69446);
            }
        });
        MethodBeat.o(69405);
    }

    @Override
    public void setPresenter(PunchContract.Presenter event) {

    }

    private void onRefresh() {
        MethodBeat.i(69412);
        // Set before loading so showLoading skips the dialog while the swipe indicator is already
        // visible.
        refreshing = true;
        loadPage(0);
        MethodBeat.o(69412);
    }

    /**
     * Any argument of 0 or 1 resets to page 1 and clears the list first; larger values are ignored
     * in favour of the field this.page.
     */
    private void loadPage(int page){
        MethodBeat.i(69406);
        if (page <= 1) {
            this.page = 1;
            if (adapter != null)
                adapter.clearRecords();
            presenter.loadRecords(1, 20);
        } else
            presenter.loadRecords(this.page, 20);
        MethodBeat.o(69406);
    }

    @Override
    protected int getTitleResId() {
        return R.string.uq;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.ad;
    }

    @Override
    public void onLoaded(PunchRecordList list) {
        MethodBeat.i(69407);
        hideRefreshing();
        if (list.isSuccess()) {
            adapter.appendRecords(list.records);
            // A full page of 20 means more may exist; a short page stops further scroll loading
            // until a refresh.
            hasMore = list.records.size() >=20 ;
        } else {
            if (page > 1)
                page--;
            ToastUtils.show(this, list.getMessage());
        }
        MethodBeat.o(69407);
    }

    @Override
    public void onLoadFailed(PunchRecordList list) {
        MethodBeat.i(69408);
        hideRefreshing();
        if (page > 1)
            page--;
        ToastUtils.show(this, list.getMessage());
        MethodBeat.o(69408);
    }



    private void hideRefreshing() {
        MethodBeat.i(69409);
        // Reset on both success and failure, so later scroll loads show the dialog again.
        refreshing = false;
        if (refesh != null)
            refesh.finishRefresh();
        MethodBeat.o(69409);
    }

    @Override
    public void showProgress(boolean show) {
        MethodBeat.i(69410);
        // Only one progress indicator at a time: the dialog is suppressed during a
        // pull-to-refresh.
        if (!refreshing) {
            if (show)
                showLoadDialog();
            else
                dismissLoadDialog();
        }
        MethodBeat.o(69410);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
