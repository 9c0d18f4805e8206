package com.melverel.cloudoffice.UI.Attend.presenter;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Attend.data.RemoteAttendApi;
import com.melverel.cloudoffice.UI.Attend.model.RemindSettings;
import com.melverel.cloudoffice.UI.Attend.model.StringResponse;

/**
 * Builds its own RemoteAttendApi from the Context, unlike the other presenters, which receive
 * their model.
 */
public class ReportPresenter extends RxPresenter implements SummaryContract.SummaryPresenter {
    private RemoteAttendApi model;

    private SummaryContract.SummaryView view;

    public ReportPresenter(Context context, SummaryContract.SummaryView view) {
        // The Context is only used here and is not kept.
        model = new RemoteAttendApi(context);
        this.view = view;
    }

    @Override
    public void loadSummaryRange(String groupId, int start, int end) {
        addSubscription(
                model.getRemindSettingRaw(groupId, start, end)
                        .compose(ioTransformer())
                        .doOnSubscribe(() -> {
                            showItemLoading();
                        })
                        .subscribe((result) -> onItemLoaded(result), (e) -> {
                            onItemError(e);
                        })
        );
    }

    @Override
    public void loadSummary(String groupId) {
        addSubscription(
                model.getRemindSettings(groupId)
                        .compose(ioTransformer())
                        .doOnSubscribe(() -> {
                            showDetailLoading();
                        })
                        .subscribe((result) -> onDetailLoaded(result), (e) -> {
                            onDetailError(e);
                        })
        );
    }

    private void showDetailLoading() {
        view.setLoading(true);
    }

    private void onDetailLoaded(RemindSettings result) {
        view.setLoading(false);
        view.showSummaryDetail(result);
    }

    private void onDetailError(Throwable throwable) {
        view.setLoading(false);
        // The view gets a RemindSettings rebuilt from the throwable's message, so the error text
        // has to be something fromCache can read.
        view.showSummaryDetailError(RemindSettings.fromCache(throwable.getMessage()));
    }

    private void onItemLoaded(StringResponse result) {
        view.setLoading(false);
        view.showSummaryItem(result);
    }

    private void onItemError(Throwable throwable) {
        view.setLoading(false);
        // Same idea as the detail error: the message is passed to StringResponse.fromRaw.
        view.showSummaryError(StringResponse.fromRaw(throwable.getMessage()));
    }

    private void showItemLoading() {
        view.setLoading(true);
    }

}
