/*
 * List of starred schedules, loaded page by page from ScheduleListRequest2 with the star
 * parameter. A scroll listener requests the next page once the last row shows. The loading and
 * total fields keep it to one request at a time and stop it at the server's count. Tapping a row
 * opens that schedule's detail page.
 */
package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.ScheduleItemAdapter;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarPage;
import com.melverel.cloudoffice.UI.Calendar.request.ScheduleListRequest2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Description: 星标日程列表, 按页加载 (star=1), 滑到底加载下一页, 点一条打开日程详情.
 */
public class CalendarStarListActivity extends CalendarBaseActivity implements ScheduleItemAdapter.ScheduleItemListener {

    /**
     * For example, with 45 starred entries the list loads pages starting at 0, 20 and 40, then
     * stops at 45 rows.
     */
    private static final int PAGE_SIZE = 20;

    private ListView mListView;
    private ScheduleItemAdapter adapter;
    /**
     * This is the server's total count from the latest successful page, and it limits further
     * paging.
     */
    private long total;
    /**
     * This flag is set while a request is in flight, so the repeated onScroll calls do not start
     * duplicate requests for the same page.
     */
    private boolean loading;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CalendarStarListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.calendar_star_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView = findViewById(R.id.list);
        adapter = new ScheduleItemAdapter(this);
        adapter.setOnItemClickListener(this);
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount > 0 keeps the listener from firing on the empty list before the
                // first page, where 0 + 0 >= 0 would hold. The count check stops paging once every
                // row is loaded.
                if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && adapter.getCount() < total) {
                    // The next page starts at the number of rows already shown.
                    loadPage(adapter.getCount());
                }
            }
        });
        loadPage(0);
    }

    private void loadPage(int start) {
        loading = true;
        ScheduleListRequest2 request = new ScheduleListRequest2(this, gid);
        request.putParam("star", 1);
        request.setDownloadListener(this::onPageLoaded);
        request.fetchList(start, PAGE_SIZE, true);
    }

    private void onPageLoaded(CalendarPage page) {
        // The flag is cleared before the early returns, so after a failure the next scroll to the
        // bottom retries.
        loading = false;
        // A response that arrives after the screen started closing is dropped.
        if (isFinishing()) {
            return;
        }
        if (!page.isSuccess()) {
            ToastUtils.showError(this, page.getCode(), page.getMessage());
            return;
        }
        total = page.getCount();
        // A page at offset 0 replaces the rows, for example on the first load. Any later page is
        // appended.
        if (page.getStart() > 0) {
            adapter.addItems(page.getDetailList());
        } else {
            adapter.setItems(page.getDetailList());
        }
    }

    @Override
    public void onItemClick(CalendarPage.CalendarMineModel model) {
        CalendarDetailWebActivity.start(this, gid, model.getUserId(), model.getCalId(), model.getStartTime());
    }
}
