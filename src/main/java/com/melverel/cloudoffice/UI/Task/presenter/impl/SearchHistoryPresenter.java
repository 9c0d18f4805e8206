package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.content.Context;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.SearchHistoryState;
import com.melverel.cloudoffice.UI.Task.Model.StringListHolder;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskTagView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskTipView;
import com.melverel.cloudoffice.UI.Task.request.LatestTagsLoader;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads recent tags for a group, both unfiltered and filtered by a query, and shows them in the
 * TaskTagView.
 */
public class SearchHistoryPresenter implements TaskTipView {

    String gid;

    String uid;

    String keyword = "";

    TaskTagView view;

    SearchDispatcher searchHelper;

    TaskEventAdapter callback = new TaskEventAdapter() {

        @Override
        public boolean isCanceled() {
            MethodBeat.i(78740);
            // The callback is dropped once the view or its context is gone. onFailure does not
            // check this, so it assumes the view is still set.
            boolean canceled = view == null || view.getContext() == null;
            MethodBeat.o(78740);
            return canceled;
        }

        @Override
        public void onRemove(TaskResult taskModel) {
            MethodBeat.i(78741);
            if (isCanceled()) {
                MethodBeat.o(78741);
                return;
            }
            // A null payload or a false state clears the tags instead of showing stale ones.
            if (taskModel.getData() == null || !taskModel.isState())
                view.clearTags();
            else showHistory((StringListHolder) taskModel.getData());
            MethodBeat.o(78741);
        }

        @Override
        public void onFailure(Exception e) {
            MethodBeat.i(78742);
            view.clearTags();
            MethodBeat.o(78742);
        }
    };

    public SearchHistoryPresenter(TaskTagView viewRef) {
        MethodBeat.i(78429);
        this.view = viewRef;
        MethodBeat.o(78429);
    }

    @Override
    public void restoreState(Bundle savedState) {
        MethodBeat.i(78430);
        // restoreState must be called before hideTip or showTip, because gid is only set in
        // loadUserInfo.
        searchHelper = new SearchDispatcher(getContext());
        loadUserInfo();
        MethodBeat.o(78430);
    }

    @Override
    public void onStart() {
        searchHelper = null;
    }

    public Context getContext() {
        MethodBeat.i(78431);
        Context context = view.getContext();
        MethodBeat.o(78431);
        return context;
    }

    private void loadUserInfo() {
        MethodBeat.i(78432);
        // The group id is read from the view's getKeyword.
        gid = view.getKeyword();
        uid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid();
        MethodBeat.o(78432);
    }

    @Override
    public void hideTip() {
        MethodBeat.i(78433);
        RequestParams params = new RequestParams();
        // No query parameter is sent, so this loads the unfiltered latest tags.
        new LatestTagsLoader(params, getContext(), callback, gid)
                .executeRequest(HttpMethod.Get);
        MethodBeat.o(78433);
    }

    @Override
    public void showTip(String s) {
        MethodBeat.i(78434);
        RequestParams params = new RequestParams();
        params.put("q", s);
        new LatestTagsLoader(params, getContext(), callback, gid)
                .executeRequest(HttpMethod.Get);
        MethodBeat.o(78434);
    }

    private void showHistory(StringListHolder tagModels) {
        MethodBeat.i(78435);
        // The list is handed on through the io-to-main transformer, so deliver runs later on the
        // main thread and has to check the view again.
        Observable.just(tagModels.getValues())
                .compose(ioScheduler())
                .subscribe(this::deliver);
        MethodBeat.o(78435);
    }

    private void deliver(List<String> list) {
        MethodBeat.i(78439);
        // The view may have gone between the response and this main-thread delivery.
        if (view == null || view.getContext() == null) {
            MethodBeat.o(78439);
            return;
        }
        view.showTags(list);
        MethodBeat.o(78439);
    }

    public void onEventMainThread(SearchHistoryState event) {
        MethodBeat.i(78436);
        // At most 50 histories that match the keyword are taken; keyword is never changed here, so
        // with its empty default every history matches.
        Observable.from(event.getHistories())
                .filter(this::matchesKeyword)
                .take(50)
                .compose(ioScheduler())
                .subscribe(SearchHistoryPresenter::onHistoryChanged);
        MethodBeat.o(78436);
    }

    private static void onHistoryChanged(SearchHistory searchHistory) {
    }

    private Boolean matchesKeyword(SearchHistory searchHistory) {
        MethodBeat.i(78438);
        // An empty keyword matches every history.
        if (!keyword.isEmpty()) {
            Boolean contains = searchHistory.getSearchHistoryText().contains(keyword);
            MethodBeat.o(78438);
            return contains;
        }
        MethodBeat.o(78438);
        return true;
    }

    private <T> Observable.Transformer<T, T> ioScheduler() {
        MethodBeat.i(78437);
        Observable.Transformer transformer = new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                MethodBeat.i(78695);
                Observable<T> obs = applyIo(observable);
                MethodBeat.o(78695);
                return obs;
            }

            public Observable<T> applyIo(Observable<T> observable) {
                MethodBeat.i(78694);
                Observable<T> observable1 = observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                MethodBeat.o(78694);
                return observable1;
            }
        };
        MethodBeat.o(78437);
        return transformer;
    }
}
