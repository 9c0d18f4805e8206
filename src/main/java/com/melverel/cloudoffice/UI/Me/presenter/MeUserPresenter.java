package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.LevelGroups;
import com.melverel.cloudoffice.UI.Me.request.CountRequest;
import com.melverel.cloudoffice.UI.circle.presenter.BasePresenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter that loads the user's level groups through a CountRequest and reports the result to
 * MeContract.View.
 */
public class MeUserPresenter extends BasePresenter<MeContract.View> implements MeContract.Presenter {

    public MeUserPresenter(MeContract.View view) {
        super(view);
    }

    @Override
    public void init() {

    }

    @Override
    public void refresh() {
        // Refresh reloads the data and keeps the view reference attached.
        loadData();
    }

    @Override
    public void loadData() {
        // The request's listener feeds the subscriber, turning the callback request into an
        // Observable.
        Observable<LevelGroups> observable = Observable.create(
                (Observable.OnSubscribe<LevelGroups>) this::fetchUser);

        subscriptions.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::showUser,
                        this::handleError,
                        this::hideUserLoading));

    }

    private void fetchUser(Subscriber<? super LevelGroups> subscriber) {
        CountRequest request = new CountRequest(view.getContainerActivity());
        request.setCallback(obj -> {
            dispatchUser(subscriber, (LevelGroups) obj);
        });
        request.execute(HttpMethod.Get);
    }

    /**
     * Emits the single result and then completes, so the completion handler hides loading after
     * it.
     */
    private static void dispatchUser(Subscriber<? super LevelGroups> subscriber, LevelGroups obj) {
        subscriber.onNext(obj);
        subscriber.onCompleted();
    }

    private void showUser(LevelGroups result) {
        if (isDetached()) {
            return;
        }
        // A failed state is shown with the server's own code and message.
        if (result.state) {
            view.showUser(result);
        } else {
            view.showMessage(result.code, result.message);
        }
    }

    private void handleError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        // Errors are reported with the fixed code 2000 and the presenter's generic error message.
        view.showMessage(2000, getErrorMessage());
    }

    private void hideUserLoading() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }

}
