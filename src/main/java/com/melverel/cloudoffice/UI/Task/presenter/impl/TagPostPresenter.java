package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;
import com.melverel.cloudoffice.UI.Task.presenter.MembersView;
import com.melverel.cloudoffice.UI.Task.Model.TaskSearchView;
import com.melverel.cloudoffice.UI.Task.request.SubTaskLoader;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds its view weakly, so a pending request does not keep the screen alive. All running requests
 * live in one composite, which is dropped on unbind.
 */
public class TagPostPresenter implements MembersView {
    CompositeSubscription subscriptions;
    WeakReference<TaskSearchView> viewRef;

    public TagPostPresenter(TaskSearchView taskSearchView) {
        MethodBeat.i(78631);
        attachView(taskSearchView);
        MethodBeat.o(78631);
    }

    @Override
    public void attachView(TaskSearchView taskSearchView) {
        MethodBeat.i(78632);
        // A null view keeps any previous reference. A new composite is always made, so binding
        // again after unbind can start requests once more.
        if (taskSearchView != null) {
            this.viewRef = new WeakReference<>(taskSearchView);
        }
        this.subscriptions = new CompositeSubscription();
        MethodBeat.o(78632);
    }

    @Override
    public void detachView(TaskSearchView taskSearchView) {
        MethodBeat.i(78633);
        if (this.viewRef != null) {
            // The reference and composite are cleared and nulled. Unsubscribing cancels delivery
            // of any pending result.
            this.viewRef.clear();
            this.viewRef = null;
        }
        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
            this.subscriptions = null;
        }
        MethodBeat.o(78633);
    }

    private boolean isViewAlive() {
        MethodBeat.i(78634);
        boolean z = this.viewRef != null && this.viewRef.get() != null;
        MethodBeat.o(78634);
        return z;
    }

    private TaskSearchView getView() {
        MethodBeat.i(78635);
        if (isViewAlive()) {
            try {
                TaskSearchView taskSearchView = this.viewRef.get();
                MethodBeat.o(78635);
                return taskSearchView;
            } catch (Exception e) {
                MethodBeat.o(78635);
                return null;
            }
        }
        MethodBeat.o(78635);
        return null;
    }

    @Override // com.melverel.cloudoffice.UI.Task.mvp.presenter.MembersView
    public void showMembers(final List<String> list, final String str) {
        MethodBeat.i(78636);
        // Once the composite is unsubscribed, no new request is started.
        if (this.subscriptions.isUnsubscribed()) {
            MethodBeat.o(78636);
            return;
        }
        this.subscriptions.add(Observable.create(new Observable.OnSubscribe<TopicListResponse>() {
            public void call(Subscriber<? super TopicListResponse> subscriber) {
                MethodBeat.i(78703);
                RequestParams requestParams = new RequestParams();
                JSONArray jSONArray = new JSONArray();
                // Each tag becomes one JSON array element, sent as a single string parameter. For
                // example, tags x and y give ["x","y"].
                com.annimon.stream.Stream.of(list).forEach(s -> {
                    addTag(jSONArray, s);
                });
                requestParams.put("tags", jSONArray.toString());
                SubTaskLoader subTaskLoader = new SubTaskLoader(TagPostPresenter.this.getContext(), requestParams, str);
                // Only onNext is ever emitted; onCompleted is never signalled. The subscription
                // therefore stays in the composite until unbind.
                subTaskLoader.setCallback(response -> {
                    deliver(subscriber, (TopicListResponse) response);
                });
                subTaskLoader.execute(HttpMethod.Post);
                MethodBeat.o(78703);
            }

            private void addTag(JSONArray jSONArray, String str2) {
                MethodBeat.i(78706);
                jSONArray.put(str2);
                MethodBeat.o(78706);
            }

            private void deliver(Subscriber<? super TopicListResponse> subscriber, TopicListResponse topicListResponse) {
                MethodBeat.i(78705);
                subscriber.onNext(topicListResponse);
                MethodBeat.o(78705);
            }
        }).subscribe(new Subscriber<TopicListResponse>() {
            @Override // rx.Observer
            public void onCompleted() {
            }

            @Override // rx.Observer
            public void onError(Throwable th) {
                MethodBeat.i(78746);
                th.printStackTrace();
                MethodBeat.o(78746);
            }

            @Override // rx.Observer
            public void onNext(TopicListResponse topicListResponse) {
                MethodBeat.i(78747);
                // The result is discarded when the view has been collected or unbound.
                TaskSearchView view = TagPostPresenter.this.getView();
                if (view == null) {
                    MethodBeat.o(78747);
                    return;
                }
                // A false state shows the server's error message through showKeyword instead of
                // results.
                if (topicListResponse.state) {
                    view.showSearchResult(topicListResponse);
                    MethodBeat.o(78747);
                    return;
                }
                view.showKeyword(topicListResponse.getMessage());
                MethodBeat.o(78747);
            }
        }));
        MethodBeat.o(78636);
    }

    private Context getContext() {
        MethodBeat.i(78637);
        TaskSearchView view = getView();
        Context context = view != null ? view.getContext() : null;
        // Falls back to the application context when no view is available, so the loader always
        // gets a context.
        Context applicationContext = context == null ? YYWCloudOfficeApplication.getInstance().getApplicationContext() : context;
        MethodBeat.o(78637);
        return applicationContext;
    }
}
