package com.melverel.cloudoffice.UI.Calendar.presenter.impl;

import android.os.Handler;
import android.os.Looper;

import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleSearchModel;
import com.melverel.cloudoffice.UI.Calendar.input.ScheduleDataView;
import com.melverel.cloudoffice.UI.Calendar.request.ScheduleListRequest;

public class CalendarEventPresenter extends MvpPresenter {

    private ScheduleDataView getView3() {
        return (ScheduleDataView) getView();
    }

    public void loadEvents() {
        if (!isViewAttached()) return;


        // Loads the first page with 20 items per page and no sort field; false means results are
        // added to the current list rather than replacing it.
        requestEvents(getView3().getSearchKeyword(), getView3().getPageIndex(), 20, 1, "", getView3().getSortOrder(), false);
    }

    public void refreshEvents() {
        if (!isViewAttached()) return;


        // Same request as loadEvents, but flagged as a refresh so the view replaces its list.
        requestEvents(getView3().getSearchKeyword(), getView3().getPageIndex(), 20, 1, "", getView3().getSortOrder(), true);
    }

    private void requestEvents(String keyword, int limit, int size, int limit2, String sort, String order, boolean isRefresh) {
        ScheduleListRequest request = new ScheduleListRequest(getContext(), keyword, limit, size, limit2, sort, order);

        request.setDownloadListener(result -> onRequestSuccess(isRefresh, result));
        request.executeRequest(HttpMethod.Get);
    }

    private void onRequestSuccess(boolean isRefresh, ScheduleSearchModel result) {
        // The request may finish off the main thread, so the result is posted to the main thread
        // before touching the view.
        new Handler(Looper.getMainLooper()).post(() -> showEvents(result, isRefresh));
    }

    private void showEvents(ScheduleSearchModel result, boolean isRefresh) {
        // The view may have detached while the request ran; the result is then dropped.
        if (!isViewAttached()) return;

        getView3().showSchedules(result, !isRefresh);
    }

}
