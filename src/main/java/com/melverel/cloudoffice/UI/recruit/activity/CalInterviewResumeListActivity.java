package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitRecordAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.DetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitDetailWrapper;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ResumeListPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * <pre>
 *      desc   : 日历日程简历列表用的，其实也是简历列表
 * </pre>
 */

public class CalInterviewResumeListActivity extends BaseActivity {

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;
    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    protected int pageSize = 20;
    private int acceptType;
    private String calBeginTime;
    private String calEndTime;
    private int positionId;
    private String dateTime;
    private String dateType;
    private ResumeListPresenter presenter;
    private RecruitRecordAdapter adapter;
    private List<CalendarEventList.CalendarEvent> resumeList;
    private int totalCount;

    @Override
    public int getLayoutResId() {
        return R.layout.am;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        acceptType = getIntent().getIntExtra("accept_type", 0);
        positionId = getIntent().getIntExtra("position_id", 0);
        dateTime = getIntent().getStringExtra("date_time");
        // date_time and date_type are left null when the caller passes none; the request then
        // sends them as they are.
        dateType = getIntent().getStringExtra("date_type");

        // totalCount is still 0 here, so the title shows the no-count text until the first result
        // arrives.
        updateTitle(acceptType, totalCount);

        // With no network the list is hidden and the no-network empty state is shown, but the
        // request below is still sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            listView.setVisibility(View.GONE);
            showEmptyState(1);
        } else {
            showEmptyState(0);
        }
        // 后端接口需要要开始时间结束时间，所以在此分隔一下;其实dateTime就是时间段
        if (dateTime != null) {
            String[] dateTimes = TextUtils.split(dateTime, ",");
            if (dateTimes.length > 1) {
                calBeginTime = dateTimes[0];
                calEndTime = dateTimes[1];
            }
        }
        RecruitDetailWrapper wrapper = new RecruitDetailWrapper(new ResumeRemoteSource(this));
        // The presenter must exist before requestData, and requestData(false) only reads the
        // adapter when loading more, so creating the adapter afterwards is fine for this first
        // call.
        presenter = new ResumeListPresenter(listCallback, wrapper);
        requestData(false);
        adapter = new RecruitRecordAdapter(this);
        listView.setAdapter(adapter);

        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                requestData(false);
            }
        });

        // Loading more starts from the current adapter count, so after one full page of 20 the
        // next request asks for start 20.
        listView.setOnListViewLoadMoreListener(() -> loadMore());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (!NetworkUtils.isNetworkAvailable(CalInterviewResumeListActivity.this)) {
                ToastUtils.showNoNetwork(CalInterviewResumeListActivity.this);
            } else {
                // The item is looked up by position at click time, so it reflects the adapter's
                // current contents.
                CalendarEventList.CalendarEvent resume = adapter.getItem(position);
                CalendarDetailWebActivity.start(CalInterviewResumeListActivity.this, "" + resume.getGid(), "" + resume.getUserId(), "" + resume.getCalId(),
                        resume.getStartTime());
            }
        });
    }

    private void loadMore() {
        listView.setState(ListViewExtensionFooter.FooterState.LOADING);
        loadData();
    }

    /**
     * Only accept types 1 to 4 set a title; any other value leaves the toolbar text as it was.
     */
    private void updateTitle(int acceptType, int totalCount) {
        if (acceptType == 1) {
            toolbarTitle.setText(totalCount == 0 ? getResources().getString(R.string.a6c) : getResources().getString(R.string.a6d, totalCount));
        } else if (acceptType == 2) {
            toolbarTitle.setText(totalCount == 0 ? getResources().getString(R.string.a69) : getResources().getString(R.string.a6_, totalCount));
        } else if (acceptType == 3) {
            toolbarTitle.setText(totalCount == 0 ? getResources().getString(R.string.a6a) : getResources().getString(R.string.a6b, totalCount));
        } else if (acceptType == 4) {
            toolbarTitle.setText(totalCount == 0 ? getResources().getString(R.string.a67) : getResources().getString(R.string.a68, totalCount));
        }

    }


    /**
     * Type 0 shows the list, type 1 the no-network state, type 2 the no-data state; any other
     * value hides both views.
     */
    protected void showEmptyState(int type) {
        // Bound views may already be null, for example after unbinding, so the call returns
        // without changing anything.
        if (empty_view == null || listView == null) {
            return;
        }
        empty_view.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        // Letter spacing is reset each time because only type 2 widens it.
        empty_view.setLetterSpacing(0.1f);
        switch (type) {
            case 0:
                empty_view.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;
            case 1:
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setIcon(R.mipmap.zj);
                empty_view.setText(getResources().getString(R.string.b1p));
                break;
            case 2:
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setText(getResources().getString(R.string.b0g));
                empty_view.setLetterSpacing(1f);
                empty_view.setIcon(R.mipmap.ej);
                break;
        }
    }

    protected void loadData() {
        requestData(true);
    }

    private void requestData(boolean loadMore) {
        RequestParams params = new RequestParams();
        params.put("accept_type", acceptType);
        params.put("position_id", positionId);
        params.put("cal_begin_time", calBeginTime);
        params.put("cal_end_time", calEndTime);
        params.put("date_type", dateType);
        // A refresh always restarts at 0; loading more uses the number of rows already shown as
        // the offset.
        params.put("start", loadMore ? adapter.getCount() : 0);
        params.put("limit", pageSize);
        presenter.loadList(params, loadMore);
    }


    protected void bindData(CalendarEventList obj, boolean append) {
        // An empty or null page only clears the list on a refresh; on load more the existing rows
        // are kept and the footer is hidden.
        if (obj.getEvents() != null && obj.getEvents().size() > 0) {
            showEmptyState(0);
            if (append) {
                adapter.addAll(obj.getEvents());
            } else {
                adapter.replaceItems(obj.getEvents());
            }
            // A page of exactly pageSize rows is taken to mean more may follow. A last page that
            // also holds exactly 20 rows leaves the footer active, and the next load returns empty
            // and hides it.
            if (obj.getEvents().size() == pageSize) {
                listView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
        } else {
            if (!append) {
                adapter.clearItems();
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showEmptyState(1);
                } else {
                    showEmptyState(2);
                }
            }
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
    }

    public static void start(Context context, int acceptType, int positionId, String dateTime, String dateType) {
        Intent intent = new Intent(context, CalInterviewResumeListActivity.class);
        intent.putExtra("accept_type", acceptType);
        intent.putExtra("position_id", positionId);
        intent.putExtra("date_time", dateTime);
        intent.putExtra("date_type", dateType);
        context.startActivity(intent);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(CalInterviewResumeListActivity.this, hasFocus);
    }

    /*-----------绑定网络请求----------------------------------------------*/
    private DetailContract.DetailView listCallback = new DetailContract.DetailForwarder() {
        @Override
        public void onStart() {
        }

        @Override
        public void onResult(CalendarEventList obj, boolean more) {
            // The count from the server drives the title and can differ from the number of rows
            // shown.
            resumeList = obj.getEvents();
            swipeRefreshLayout.setRefreshing(false);
            // Refresh is turned back on after every successful result.
            swipeRefreshLayout.setEnabled(true);
            totalCount = obj.getCount();
            bindData(obj, more);
            updateTitle(acceptType, totalCount);
        }


        @Override
        public void onError(int errno, String error) {
            // On error the list and footer stay in their current state; only the spinner stops.
            swipeRefreshLayout.setRefreshing(false);
            ToastUtils.showWithType(CalInterviewResumeListActivity.this, error, 2);
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in onCreate; otherwise the bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 标志为真时刷新列表，否则按列表是否为空显示无网络状态或提示
     */
    public void onEventMainThread(FlagEvent event) {
        if (event.getFlag()) {
            requestData(false);
        } else {
            if (adapter.getCount() == 0) {
                showEmptyState(1);
            } else {
                ToastUtils.showNoNetwork(this);
            }
        }
    }

    /**
     * Any calendar change reloads from the first page.
     */
    public void onEventMainThread(CalendarChangeEvent calendarEvent) {
        requestData(false);
    }
}
