package com.melverel.cloudoffice.UI.diary.mvp;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Base.presenter.BasePresenter;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.UI.diary.contract.DiaryDetailContract;
import com.melverel.cloudoffice.UI.diary.data.DiaryApi;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

import rx.Observable;

/**
 * Presenter for the detail screen; it attaches itself to the view in the constructor.
 */
public class DiaryDetailPresenterImpl extends BasePresenter implements DiaryDetailContract.DiaryDetailPresenter {

    @NonNull
    private final DiaryDetailContract.DiaryDetailView view;

    @NonNull
    private final DiaryApi api;


    public DiaryDetailPresenterImpl(@NonNull DiaryDetailContract.DiaryDetailView view, @NonNull DiaryApi api) {
        MethodBeat.i(88217);
        this.view = view;
        this.api = api;
        view.setPresenter(this);
        MethodBeat.o(88217);
    }

    public void loadList(String tag, int color, boolean force) {
        MethodBeat.i(88218);
        // showLoading runs before the request starts; hideLoading runs only on completion, so
        // after an error the view must stop its own loading state.
        addSubscription(api.fetchList(tag, color, force).compose(CalendarUtils.ioToMainTransformer()).doOnSubscribe(() -> showLoading()).subscribe(response -> handleListResult(response), throwable -> handleError(throwable), () -> hideLoading()));
        MethodBeat.o(88218);
    }

    private void showLoading() {
        MethodBeat.i(88225);
        view.showLoading();
        MethodBeat.o(88225);
    }

    private void handleListResult(DiaryListResponse response) {
        MethodBeat.i(88224);
        if (response.isSuccess()) {
            view.showDetail(response);
        } else {
            // Failures with code 42607001 are not passed on to the view
            if (response.getCode() != 42607001) {
                view.showError(response.getMessage());
                view.showDetailFailure(response);
            }
        }
        MethodBeat.o(88224);
    }

    private void handleError(Throwable throwable) {
        MethodBeat.i(88223);
        view.showError(throwable.getMessage());
        MethodBeat.o(88223);
    }

    private void hideLoading() {
        MethodBeat.i(88222);
        view.hideLoading();
        MethodBeat.o(88222);
    }

    public Observable<DiaryListResponse> loadByDate(CalendarDay day) {
        MethodBeat.i(88219);
        // This is returned unsubscribed and not added to the presenter's subscriptions, so the
        // caller subscribes and owns cancelling it.
        Observable<DiaryListResponse> observable = api.deleteDiary(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getDate()), "").compose(CalendarUtils.ioToMainTransformer()).doOnSubscribe(() -> showLoadingForDate()).doOnNext(listResponse -> {
            handleSaveResult(listResponse);
        });
        MethodBeat.o(88219);
        return observable;
    }

    private void showLoadingForDate() {
        MethodBeat.i(88221);
        view.showLoading();
        MethodBeat.o(88221);
    }

    private void handleSaveResult(DiaryListResponse response) {
        MethodBeat.i(88220);
        if (response.isSuccess()){
            view.showUpdated(response);
        } else {
            // As in the list path, this code is not passed on, but here no error message is shown.
            if (response.getCode() != 42607001) {
                view.showDetailFailure(response);
            }
        }
        MethodBeat.o(88220);
    }

    /**
     * Leaving the screen cancels the requests still running.
     */
    @Override
    public void destroy() {
        detach();
    }
}
