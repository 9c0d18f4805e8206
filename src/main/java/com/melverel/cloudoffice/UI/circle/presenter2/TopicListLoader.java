package com.melverel.cloudoffice.UI.circle.presenter2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.presenter.BaseListView;
import com.melverel.cloudoffice.UI.circle.presenter.ItemSelectionListener;
import com.melverel.cloudoffice.UI.circle.request.ApiResult;
import com.melverel.cloudoffice.UI.circle.request.CircleApiClient;

import rx.subscriptions.CompositeSubscription;

/**
 * Turns item add/remove events into setting requests and passes each result to the
 * ItemSelectionListener; one subscription set spans every request.
 */
public class TopicListLoader implements BaseListView {

    CircleApiClient repository;
    ItemSelectionListener view;
    CompositeSubscription subscriptions = new CompositeSubscription();

    public TopicListLoader(ItemSelectionListener view, CircleApiClient repository) {
        MethodBeat.i(84680);
        this.view = view;
        this.repository = repository;
        MethodBeat.o(84680);
    }

    @Override
    public void onItemAdded(String tid, boolean showTitle) {
        MethodBeat.i(84681);
        // Adding passes 1 to observeSetting and removing passes 0; the result goes to onSelected
        // here and to onDeselected there.
        subscriptions.add(repository.observeSetting(tid, 1, showTitle)
                .subscribe(apiResult -> {
                    appendTopics(showTitle, apiResult);
                }));
        MethodBeat.o(84681);
    }

    private void appendTopics(boolean showTitle, ApiResult apiResult) {
        MethodBeat.i(84685);
        // Results that arrive after onRefreshComplete has run d_() on the set are dropped, so the
        // listener sees nothing late.
        if (!subscriptions.isUnsubscribed()) {
            view.onSelected(showTitle, apiResult);
        }
        MethodBeat.o(84685);
    }

    @Override
    public void onItemRemoved(String tid, boolean showTitle) {
        MethodBeat.i(84682);
        subscriptions.add(repository.observeSetting(tid, 0, showTitle)
                .subscribe(apiResult -> {
                    replaceTopics(showTitle, apiResult);
                }));
        MethodBeat.o(84682);
    }

    private void replaceTopics(boolean showTitle, ApiResult apiResult) {
        MethodBeat.i(84684);
        if (!subscriptions.isUnsubscribed()) {
            view.onDeselected(showTitle, apiResult);
        }
        MethodBeat.o(84684);
    }

    @Override
    public void onRefreshComplete() {
        MethodBeat.i(84683);
        // Cancels every pending setting request, and results still in flight are ignored from then
        // on.
        subscriptions.unsubscribe();
        MethodBeat.o(84683);
    }
}
