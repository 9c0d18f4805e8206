package com.melverel.cloudoffice.UI.Attend.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Attend.data.StatusApi;
import com.melverel.cloudoffice.UI.Attend.model.StatsResult;

import rx.Subscriber;

/**
 * Loads attendance statistics from StatusApi and passes them to a StatsContract2.View2.
 */
public class StatsPresenter extends RxPresenter implements StatsContract2.Presenter {
    @NonNull
    StatsContract2.View2 view;

    @NonNull private StatusApi model;

    public StatsPresenter(@NonNull StatsContract2.View2 view, @NonNull StatusApi model) {
        this.view = view;
        this.model = model;
    }

    public void loadStats() {
        addSubscription(
                model.getStatus()
                        .compose(ioTransformer())
                        .doOnSubscribe(() -> showLoading())
                        .subscribe(new Subscriber<StatsResult>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                view.setLoading(false);
                                // An error payload of type StatsResult is unwrapped and cast but
                                // never shown, so a failure only clears the loading state.
                                Object data = RxSimpleThrowable.unwrap(e);
                                if (data != null && data instanceof StatsResult) {
                                    StatsResult result = (StatsResult) data;
                                }
                            }

                            @Override
                            public void onNext(StatsResult statsResult) {
                                view.setLoading(false);
                                // Results that are not successful are dropped and the view gets no
                                // notice.
                                if (statsResult.isSuccess()) {
                                    view.showStats(statsResult);
                                }
                            }
                        })
        );
    }

    private void showLoading() {
        view.setLoading(true);
    }

}
