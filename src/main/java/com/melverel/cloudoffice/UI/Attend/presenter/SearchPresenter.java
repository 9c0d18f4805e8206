package com.melverel.cloudoffice.UI.Attend.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Attend.data.RecordApi;
import com.melverel.cloudoffice.UI.Attend.model.AttendStats;

import rx.Subscriber;

/**
 * Presenter for searching attendance records by a key; results and errors go to a
 * ReportContract.View2 held for the presenter's lifetime.
 */
public class SearchPresenter extends RxPresenter implements ReportContract.Presenter {
    @NonNull
    ReportContract.View2 view;

    @NonNull private RecordApi model;

    public SearchPresenter(@NonNull ReportContract.View2 view, @NonNull RecordApi model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadStats(String key) {
        // The subscription is registered with the RxPresenter base so it can be released together
        // with the presenter.
        addSubscription(
                model.getRecords(key)
                        .compose(ioTransformer())
                        .doOnSubscribe(() -> showLoading())
                        .subscribe(new Subscriber<AttendStats>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                view.showLoading(false);
                                // An error only reaches the view when it unwraps to an
                                // AttendStats; any other failure just clears the loading state.
                                Object data = RxSimpleThrowable.unwrap(e);
                                if (data != null && data instanceof AttendStats) {
                                    AttendStats result = (AttendStats) data;
                                    view.showMessage(result.getMessage());
                                }
                            }

                            @Override
                            public void onNext(AttendStats statsResult) {
                                view.showLoading(false);
                                // A response that is not successful is dropped without any message
                                // to the view.
                                if (statsResult.isSuccess()) {
                                    view.onStatsLoaded(statsResult);
                                }
                            }
                        })
        );
    }

    private void showLoading() {
        view.showLoading(true);
    }

}
