package com.melverel.cloudoffice.UI.circle.presenter;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.circle.model.PostListResult;
import com.melverel.cloudoffice.UI.circle.request.CircleMemberListLoader;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Topic list
 */

public class TopicListPresenter extends BasePresenter<TopicListContract.View2> implements TopicListContract.Presenter {

    /**
     * The view is handed to BasePresenter, which owns the shared subscriptions and the detached
     * check used by every callback here.
     */
    public TopicListPresenter(TopicListContract.View2 view) {
        super(view);
    }

    /**
     * Argument order differs from requestTopics: pageSize, op and order come last here. A commend
     * of -1 leaves the commend filter out of the request.
     */
    public void loadTopicsInOrder(final String gid, final String category, final String keyword,
                                  final int start, final int commend, final int pageSize, final String op, final int order) {
        MethodBeat.i(84992);
        // No subscribeOn is applied, so the request starts on the thread that subscribes; the
        // loader's listener decides the thread results arrive on until observeOn switches to the
        // main thread.
        Observable<PostListResult> observable = Observable.create(new Observable.OnSubscribe<PostListResult>() {
            @Override
            public void call(Subscriber<? super PostListResult> subscriber) {
                requestTopics(gid, category, keyword, start, pageSize, order, op, commend, subscriber);
            }
        });

        // Added to subscriptions so unsubscribing the presenter drops any late result.
        subscriptions.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<PostListResult>() {
                            @Override
                            public void call(PostListResult listResult) {
                                showTopics(listResult);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onTopicsError(throwable);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                onTopicsComplete();
                            }
                        }
                ));
        MethodBeat.o(84992);
    }

    /**
     * Builds the get_topics query. Empty or null category and keyword are omitted rather than sent
     * as empty values.
     */
    private void requestTopics(String gid, String category, String keyword, int start, int pageSize,
                               int order, String op, int commend, final Subscriber subscriber) {
        MethodBeat.i(84997);
        RequestParams params = new RequestParams();
        params.put("m", "get_topics");
        params.put("gid", gid);
        if (!TextUtils.isEmpty(category)) {
            params.put("category", category);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("start", String.valueOf(start));
        params.put("page_size", String.valueOf(pageSize));
        params.put("order", String.valueOf(order));
        params.put("op", op);
        // -1 means "no commend filter"; any other value, including 0, is sent.
        if (commend != -1) {
            params.putInt("commend", commend);
        }
        CircleMemberListLoader loader = new CircleMemberListLoader(params, view.getContainerActivity());
        loader.setCallback(postListResult -> deliverTopics(subscriber, postListResult));
        loader.execute(HttpMethod.Get);
        MethodBeat.o(84997);
    }

    /**
     * Each request emits exactly one result and then completes, so the observable never stays
     * open.
     */
    private static void deliverTopics(Subscriber subscriber, PostListResult postListResult) {
        MethodBeat.i(84998);
        subscriber.onNext(postListResult);
        subscriber.onCompleted();
        MethodBeat.o(84998);
    }

    /**
     * A server-side failure still arrives here as a normal result; isState separates success from
     * an error code and message.
     */
    private void showTopics(PostListResult listResult) {
        MethodBeat.i(84996);
        // The view may be gone by the time the response returns, so nothing touches it after
        // detaching.
        if (isDetached()) {
            MethodBeat.o(84996);
            return;
        }

        if (listResult.isState()) {
            view.showTopics(listResult);
        } else {
            view.showMessage(listResult.getErrorCode(), listResult.getMessage());
        }
        MethodBeat.o(84996);
    }

    private void onTopicsError(Throwable throwable) {
        MethodBeat.i(84995);
        if (isDetached()) {
            MethodBeat.o(84995);
            return;
        }
        // Network or parse failures are shown with the fixed code 2000 instead of the exception's
        // text.
        view.showMessage(2000, getErrorMessage());
        MethodBeat.o(84995);
    }

    /**
     * hideLoading runs only on completion, which follows onNext, so the loading state stays until
     * the result has been shown.
     */
    private void onTopicsComplete() {
        MethodBeat.i(84994);
        if (isDetached()) {
            MethodBeat.o(84994);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84994);
    }

    /**
     * Default first page: 25 items, op "all", order 0. Pass commend -1 to skip the commend filter.
     */
    public void loadTopics(String gid, String category, String keyword, int start, int commend) {
        MethodBeat.i(84993);
        loadTopicsInOrder(gid, category, keyword, start, commend, 25, "all", 0);
        MethodBeat.o(84993);
    }
}
