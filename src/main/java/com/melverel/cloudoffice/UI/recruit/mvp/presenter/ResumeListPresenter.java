package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.DetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitAccountSource;
import com.melverel.a.http.RequestParams;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for a detail list; holds its view only weakly, so a destroyed view can be collected
 * while a request is still in flight.
 */
public class ResumeListPresenter extends RxPresenter implements DetailContract.DetailListener {
    private Reference<DetailContract.DetailView> viewRef;

    private RecruitAccountSource repository;

    public ResumeListPresenter(DetailContract.DetailView detailView, @NonNull RecruitAccountSource repository) {

        this.repository = repository;

        attachView(detailView);
    }

    /**
     * The first flag is passed through to the view unchanged, so it can tell an initial load from
     * a later page.
     */
    public void loadList(RequestParams modelRequest, final boolean first) {
        Action0 start = new Action0() {
            @Override
            public void call() {
                if (isViewAttached()) {
                    getView().onStart();
                }
            }
        };
        // Every callback rechecks the view, because the response can arrive after the view has
        // been collected.
        Action1<CalendarEventList> postCalendar = new Action1<CalendarEventList>() {
            @Override
            public void call(CalendarEventList model) {
                if (isViewAttached()) {
                    getView().onResult(model, first);
                }
            }
        };
        Action1<Throwable> postError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure reaches the view only when the unwrapped cause is a CalendarEventList
                // carrying a code and message; any other error is dropped without a callback.
                Object object = RxSimpleThrowable.unwrap(throwable);
                // 请求回调异常
                if (object != null && object instanceof CalendarEventList) {
                    CalendarEventList result = (CalendarEventList) object;
                    if (isViewAttached()) {
                        getView().onError(result.getCode(), result.getMessage());
                    }
                }
            }
        };

        // The request runs on the io scheduler and results are delivered on the main scheduler;
        // the subscription is registered so the base presenter can track it.
        addSubscription(repository.loadAccount(modelRequest)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(start).subscribe(postCalendar, postError));
    }


    /**
     * Can return null once the view is collected, and throws if viewRef was never set; callers
     * check isViewAttached first.
     */
    public DetailContract.DetailView getView() {
        return viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void attachView(DetailContract.DetailView view) {
        viewRef = new WeakReference<>(view);
    }
}
