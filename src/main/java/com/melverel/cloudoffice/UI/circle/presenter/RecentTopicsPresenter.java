package com.melverel.cloudoffice.UI.circle.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.PostListResult;
import com.melverel.cloudoffice.UI.circle.request.CircleMemberListLoader;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Recent access
 */

public class RecentTopicsPresenter implements TopicRecentContract.Presenter {

    /**
     * Unlike the other presenters, this one keeps its own view and subscriptions instead of using
     * BasePresenter, so it has no detached check.
     */
    TopicRecentContract.View2 view;
    CompositeSubscription subscriptions;

    public RecentTopicsPresenter(@NonNull TopicRecentContract.View2 view) {
        MethodBeat.i(84850);
        this.view = view;
        subscriptions = new CompositeSubscription();
        MethodBeat.o(84850);
    }

    @Override
    public void refresh() {
        MethodBeat.i(84851);
        // Unsubscribing a CompositeSubscription is permanent: anything added later is unsubscribed
        // at once, so after refresh this presenter can no longer deliver results.
        subscriptions.unsubscribe();
        MethodBeat.o(84851);
    }

    @Override
    public void loadUserTopics(final String gid, final int type, final int offset) {
        MethodBeat.i(84852);
        Observable<PostListResult> observable = Observable.create(new Observable.OnSubscribe<PostListResult>() {
            @Override
            public void call(Subscriber<? super PostListResult> subscriber) {
                requestUserTopics(gid, type, offset, subscriber);
            }
        });

        // doOnNext runs before the subscriber, so onLoadingStart is called when the result arrives,
        // before it is shown.
        subscriptions.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<PostListResult>() {
                    @Override
                    public void call(PostListResult listResult) {
                        onUserTopicsLoaded(listResult);
                    }
                })
                .subscribe(
                        new Action1<PostListResult>() {
                            @Override
                            public void call(PostListResult listResult) {
                                onUserTopicsResult(listResult);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onUserTopicsError(throwable);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                onUserTopicsComplete();
                            }
                        }
                ));
        MethodBeat.o(84852);
    }

    /**
     * Posts get_user_topic_list; with limit 15, the next page starts at offset 15, then 30.
     */
    private void requestUserTopics(String gid, int type, int offset, final Subscriber subscriber) {
        MethodBeat.i(84864);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("c", "group");
        params.put("m", "get_user_topic_list");
        params.putInt("type", type);
        params.putInt("offset", offset);
        params.putInt("limit", 15);
        CircleMemberListLoader loader = new CircleMemberListLoader(params, view.getActivity());
        loader.setListener(postListResult -> deliverUserTopics(subscriber, postListResult));
        loader.execute(HttpMethod.Post);
        MethodBeat.o(84864);
    }

    /**
     * One result followed by completion, so hideLoading follows every delivered page.
     */
    private static void deliverUserTopics(Subscriber subscriber, PostListResult listResult) {
        MethodBeat.i(84865);
        subscriber.onNext(listResult);
        subscriber.onCompleted();
        MethodBeat.o(84865);
    }

    private void onUserTopicsLoaded(PostListResult listResult) {
        MethodBeat.i(84863);
        view.onLoadingStart();
        MethodBeat.o(84863);
    }

    /**
     * Results are ignored once refresh has unsubscribed the composite.
     */
    private void onUserTopicsResult(PostListResult listResult) {
        MethodBeat.i(84862);
        if (subscriptions.isUnsubscribed()) {
            MethodBeat.o(84862);
            return;
        }

        if (listResult.isState()) {
            view.showTopics(listResult);
        } else {
            view.showMessage(listResult.getErrorCode(), listResult.getMessage());
        }
        MethodBeat.o(84862);
    }

    /**
     * Any throwable is reduced to a fixed string with code 0. The view's activity must still exist
     * here, because there is no guard.
     */
    private void onUserTopicsError(Throwable throwable) {
        MethodBeat.i(84861);
        view.showMessage(0, view.getActivity().getString(R.string.bt8));
        MethodBeat.o(84861);
    }

    private void onUserTopicsComplete() {
        MethodBeat.i(84860);
        view.hideLoading();
        MethodBeat.o(84860);
    }

    @Override
    public void loadRecentVisit(final String gid, final int offset) {
        MethodBeat.i(84853);
        Observable<PostListResult> observable = Observable.create(new Observable.OnSubscribe<PostListResult>() {
            @Override
            public void call(Subscriber<? super PostListResult> subscriber) {
                requestRecentVisit(gid, offset, subscriber);
            }
        });

        subscriptions.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<PostListResult>() {
                    @Override
                    public void call(PostListResult listResult) {
                        onRecentVisitLoaded(listResult);
                    }
                })
                .subscribe(
                        new Action1<PostListResult>() {
                            @Override
                            public void call(PostListResult listResult) {
                                onRecentVisitResult(listResult);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onRecentVisitError(throwable);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                onRecentVisitComplete();
                            }
                        }
                ));
        MethodBeat.o(84853);
    }

    /**
     * Same paging as user topics, but with get_recent_visit_topic_list and without a type.
     */
    private void requestRecentVisit(String gid, int offset, final Subscriber subscriber) {
        MethodBeat.i(84858);
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("c", "group");
        params.put("m", "get_recent_visit_topic_list");
        params.putInt("offset", offset);
        params.putInt("limit", 15);
        CircleMemberListLoader loader = new CircleMemberListLoader(params, view.getActivity());
        loader.setListener(postListResult -> deliverRecentVisit(subscriber, postListResult));
        loader.execute(HttpMethod.Post);
        MethodBeat.o(84858);
    }

    private static void deliverRecentVisit(Subscriber subscriber, PostListResult listResult) {
        MethodBeat.i(84859);
        subscriber.onNext(listResult);
        subscriber.onCompleted();
        MethodBeat.o(84859);
    }

    private void onRecentVisitLoaded(PostListResult listResult) {
        MethodBeat.i(84857);
        view.onLoadingStart();
        MethodBeat.o(84857);
    }

    /**
     * Successful recent-visit pages are passed to showMoreTopics, not showTopics.
     */
    private void onRecentVisitResult(PostListResult listResult) {
        MethodBeat.i(84856);
        if (subscriptions.isUnsubscribed()) {
            MethodBeat.o(84856);
            return;
        }

        if (listResult.isState()) {
            view.showMoreTopics(listResult);
        } else {
            view.showMessage(listResult.getErrorCode(), listResult.getMessage());
        }
        MethodBeat.o(84856);
    }

    private void onRecentVisitError(Throwable throwable) {
        MethodBeat.i(84855);
        view.showMessage(0, view.getActivity().getString(R.string.bt8));
        MethodBeat.o(84855);
    }

    private void onRecentVisitComplete() {
        MethodBeat.i(84854);
        view.hideLoading();
        MethodBeat.o(84854);
    }
}
