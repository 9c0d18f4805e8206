package com.melverel.cloudoffice.UI.circle.presenter;


import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.a.http.RequestParams;

public class CategoryPresenter extends BasePresenter<ResumeContract.View> implements ResumeContract.Presenter{
    public CategoryPresenter(ResumeContract.View view) {
        super(view);
    }

    /**
     * The request runs only when the observable is subscribed; the subscription is added to
     * subscriptions so refresh can cancel it.
     */
    public void loadCategories(String groupId) {
        MethodBeat.i(84843);
        rx.Observable<CategoryList> observable = Observable.create((Observable.OnSubscribe<CategoryList>) subscriber -> {
            fetchCategories(groupId, subscriber);
        });
        subscriptions.add(observable
                .doOnSubscribe(this::onLoadStart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, this::onError, this::onLoadComplete )
        );
        MethodBeat.o(84843);
    }


    /**
     * Parameters m, commend and gid go with a GET; an empty groupId is passed on as it is.
     */
    private void fetchCategories(String groupId, rx.Subscriber subscriber) {
        MethodBeat.i(84848);
        RequestParams params = new RequestParams();
        params.put("m", "get_categories");
        params.put("commend", "1");
        params.put("gid", groupId);
        // The loader takes the view's activity, so this must run while the view is still attached.
        com.melverel.cloudoffice.UI.circle.request.GroupIdLoader loader = new com.melverel.cloudoffice.UI.circle.request.GroupIdLoader(params, view.getContainerActivity());
        loader.setCallback(categories -> notifySubscriber(subscriber, categories));
        loader.execute(com.melverel.cloudoffice.Base.http.HttpMethod.Get);
        MethodBeat.o(84848);
    }

    /**
     * Emits the single list and then completes, so onLoadComplete runs after onResult and hides
     * the loading state.
     */
    private static void notifySubscriber(rx.Subscriber subscriber, CategoryList categories) {
        MethodBeat.i(84849);
        subscriber.onNext(categories);
        subscriber.onCompleted();
        MethodBeat.o(84849);
    }

    /**
     * Every callback below returns early when detached, because the request can finish after the
     * view has gone.
     */
    private void onLoadStart() {
        MethodBeat.i(84847);
        if (isDetached()){
            MethodBeat.o(84847);
            return;
        }
        view.onLoadingStart();
        MethodBeat.o(84847);
    }

    private void onResult(CategoryList categories) {
        MethodBeat.i(84846);
        if (isDetached()){
            MethodBeat.o(84846);
            return;
        }
        // A failed response shows the server code and message; only success reaches
        // showCategories.
        if (categories.isSuccess()){
            view.showCategories(categories);
        } else {
            view.showMessage(categories.code, categories.getMessage());
        }
        MethodBeat.o(84846);
    }

    private void onError(Throwable throwable) {
        MethodBeat.i(84845);
        if (isDetached()){
            MethodBeat.o(84845);
            return;
        }
        // Code 2000 and a generic string stand in for the unknown server reply on a thrown error.
        view.showMessage(2000, getErrorMessage());
        MethodBeat.o(84845);
    }

    private void onLoadComplete() {
        MethodBeat.i(84844);
        if (isDetached()) {
            MethodBeat.o(84844);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84844);
    }
}
