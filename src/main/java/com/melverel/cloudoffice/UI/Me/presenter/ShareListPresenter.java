package com.melverel.cloudoffice.UI.Me.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.view2.ContactContract;
import com.melverel.cloudoffice.UI.Me.entity.DealerList;
import com.melverel.cloudoffice.UI.Me.request.FolderListLoader;
import com.melverel.cloudoffice.UI.circle.presenter.BasePresenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ShareListPresenter extends BasePresenter<ContactContract.ContactView> implements ContactContract.ContactItem {

    public ShareListPresenter(ContactContract.ContactView contactView) {
        super(contactView);
    }

    public void loadShareList(String id) {
        MethodBeat.i(74787);

        // The request starts only when the observable is subscribed.
        Observable.OnSubscribe<DealerList> observable = loader -> ShareListPresenter.this.requestShareList(id, loader);
        Observable<DealerList> root = Observable.create(observable);
        subscriptions.add(root.observeOn(AndroidSchedulers.mainThread())
                .subscribe(dealerList -> ShareListPresenter.this.onShareListLoaded(dealerList)
                        , throwable -> ShareListPresenter.this.onShareListError(throwable)
                        , () -> ShareListPresenter.this.onShareListCompleted()));

        MethodBeat.o(74787);
    }

    private void requestShareList(String id, Subscriber<? super DealerList> loader) {
        MethodBeat.i(74791);

        RequestParams params = new RequestParams();
        params.put("et_id", id);
        FolderListLoader folderListLoader = new FolderListLoader(view.getContainerActivity(), id, params);
        // The loader's single callback emits the list and then completes the stream.
        folderListLoader.setCallback(dealerList -> ShareListPresenter.emit(loader, (DealerList) dealerList));
        folderListLoader.execute(HttpMethod.Get);

        MethodBeat.o(74791);
    }

    /**
     * Emits once and completes; a second callback would emit again on a finished subscriber.
     */
    private static void emit(Subscriber<? super DealerList> subscriber, DealerList dealerList) {
        MethodBeat.i(74792);

        subscriber.onNext(dealerList);

        subscriber.onCompleted();

        MethodBeat.o(74792);
    }

    private void onShareListLoaded(DealerList dealerList) {
        MethodBeat.i(74790);

        // Results that arrive after detach are ignored.
        if (isDetached()) {
            MethodBeat.o(74790);
            return;
        }
        // A list whose state is false is shown as the same message as a request error.
        if (dealerList.state) {
            view.showDealers(dealerList);
        } else {
            view.showMessage(2000, getErrorMessage());
        }

        MethodBeat.o(74790);
    }

    /**
     * onShareListCompleted does not run after an error, so hideLoading is skipped on this path.
     */
    private void onShareListError(Throwable throwable) {
        MethodBeat.i(74789);

        if (isDetached()) {
            MethodBeat.o(74789);
            return;
        }
        view.showMessage(2000, getErrorMessage());

        MethodBeat.o(74789);
    }

    private void onShareListCompleted() {
        MethodBeat.i(74788);

        if (isDetached()) {
            MethodBeat.o(74788);
            return;
        }
        view.hideLoading();

        MethodBeat.o(74788);
    }
}
