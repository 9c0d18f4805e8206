package com.melverel.cloudoffice.UI.Attend.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Attend.request.DetailRequest;
import com.melverel.cloudoffice.UI.Attend.model.CalendarMarkListResponse;

import rx.Subscriber;

/**
 * Loads calendar marks for groupId between two times, optionally for one user.
 */
public class DetailPresenter extends RxPresenter implements DetailContract.Presenter {
    @NonNull
    DetailContract.View2 view;
    private Context context;
    private String groupId;
    private DetailRequest api;

    public DetailPresenter(@NonNull DetailContract.View2 view, Context context, String groupId) {
        this.view = view;
        this.context = context;
        this.groupId = groupId;
    }

    public void loadDetail(int start, int end, String userId) {
        // A new request is built on every call and replaces the previous one in api.
        api = new DetailRequest(context, groupId);
        api.putParam("starttime", start);
        api.putParam("endtime", end);
        // user_id is only added when it is given; otherwise the request goes out without it.
        if (userId != null) {
            api.putParam("user_id", userId);
        }
        // Loading is switched on before subscribing and turned off by onError or onCompleted.
        view.showLoading(true);
        addSubscription(
                api.isConfigHostEnabled()
                        .compose(ioTransformer())
                        .subscribe(new Subscriber<CalendarMarkListResponse>() {
                            @Override
                            public void onCompleted() {
                                view.showLoading(false);

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // The raw throwable is passed to the view, unlike the presenters
                                // here that unwrap error payloads.
                                view.onError(e);
                                view.showLoading(false);
                            }

                            @Override
                            public void onNext(CalendarMarkListResponse list) {
                                view.onLoaded(list);
                            }
                        })

        );

    }
}
