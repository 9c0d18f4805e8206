package com.melverel.cloudoffice.UI.Message.Fragment;

import com.jakewharton.rxbinding.view.RxView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarEventAdapter;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarSearchWithTagActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.YywContactDetailActivity;
import com.melverel.cloudoffice.UI.Calendar.entity.CalendarEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.UI.Calendar.input.TaskSaveView;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleListModel;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarPresenterImpl;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarSyncApi;
import com.melverel.cloudoffice.UI.Message.event.ProgressEvent;

import java.util.concurrent.TimeUnit;

/**
 * 日程
 */

public class SearchCompreCalendarFragment extends AbstractComprehensiveSearchFragment implements TaskSaveView, BaseView {

    protected CalendarSyncApi calendarPresenter;
    private CalendarEventAdapter resultAdapter;

    public static SearchCompreCalendarFragment newInstance(String groupId) {
        MethodBeat.i(58794);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", groupId);
        SearchCompreCalendarFragment f = new SearchCompreCalendarFragment();
        f.setArguments(bundle);
        MethodBeat.o(58794);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(58795);
        super.onActivityCreated(savedInstanceState);
        footerView = View.inflate(getActivity(), R.layout.kj, null);
        ((TextView) (footerView.findViewById(R.id.search_title))).setText(R.string.d1j);
        LinearLayout moreLayout = (LinearLayout) footerView.findViewById(R.id.more_layout);
        footerView.findViewById(R.id.line).setVisibility(View.GONE);
        resultAdapter = new CalendarEventAdapter(getContext());
        mListView.setAdapter(resultAdapter);
        calendarPresenter = new CalendarPresenterImpl();
        calendarPresenter.attachView(getCalendarListener());
        // Clicks on the more layout are throttled to one per 800 ms before opening tag search.
        RxView.clicks(moreLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> openSearchWithTag(aVoid));
        resultAdapter.setClickListener(calendarEvent -> openItemDetail(calendarEvent));
        MethodBeat.o(58795);
    }

    private void openSearchWithTag(Void aVoid) {
        MethodBeat.i(58799);
        CalendarSearchWithTagActivity.startWithTopicsAndFilters(getActivity(), groupId, null, keyword, "", "", "", "", -1);
        MethodBeat.o(58799);
    }

    private void openItemDetail(CalendarEvent calendarEvent) {
        MethodBeat.i(58798);
        // The adapter's events are assumed to be ScheduleListModel.ScheduleItem; anything else
        // throws ClassCastException.
        ScheduleListModel.ScheduleItem item = (ScheduleListModel.ScheduleItem) calendarEvent;
        // Contact entries open the contact detail; other items open the calendar web detail with
        // their groupId, user, id and start time.
        if (item.isYywContact()) {
            YywContactDetailActivity.start(getActivity(), item.getContactId());
        } else {
            CalendarDetailWebActivity.launch(getActivity(), item.getGid(), item.getUserId(), item.getCalId(), item.getStartTime());
        }

        MethodBeat.o(58798);
    }

    @Override
    public void onSearchResult(final ScheduleListModel scheduleList) {
        MethodBeat.i(58796);
        // Posts progress event 7 for no results and 157 otherwise.
        if (scheduleList.getItems().size() == 0) {
            ProgressEvent.post(7);
        } else {
            ProgressEvent.post(157);
            resultAdapter.setKeyword(keyword, null);
            if (title != null) {
                title.setText(getResources().getString(R.string.a26));
                title.setVisibility(View.VISIBLE);
                titleLine.setVisibility(View.VISIBLE);
            }
            // With more than three results only the first three are shown and the more layout
            // appears; e.g. 5 items show positions 0, 1, 2.
            if (scheduleList.getItems().size() > 3) {
                addFooter();
                resultAdapter.updateEvents(scheduleList.getItems().subList(0, 3), true);
            } else {
                removeFooter();
                resultAdapter.updateEvents(scheduleList.getItems(), true);
            }
        }
        MethodBeat.o(58796);
    }


    @Override
    public void onKeywordChanged(String key) {
        MethodBeat.i(58797);
        super.onKeywordChanged(key);
        // Loads with offset 0 and limit 30, and only for a non-empty keyword once the presenter
        // exists after onActivityCreated.
        if (!TextUtils.isEmpty(keyword) && calendarPresenter != null) {
            calendarPresenter.search(groupId, keyword, 0, 30, "", false, -1, "", 0, 0L, 0L);
        }
        MethodBeat.o(58797);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ao8;
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onSearchEnd(String msg) {

    }

    @Override
    public void onSearchError(String message) {
        ToastUtils.show(getActivity(), message);
    }


    /**
     * Protected so subclasses can supply a different listener; it is attached to the presenter in
     * onActivityCreated.
     */
    protected BaseView getCalendarListener() {
        return this;
    }

}
