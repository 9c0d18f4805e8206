package com.melverel.cloudoffice.UI.Me.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.ScanCommonSettings;
import com.melverel.cloudoffice.UI.Me.request.ResultLoader;
import com.melverel.cloudoffice.UI.circle.presenter.BasePresenter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter loading the scan/contact settings once per loadInfo call and forwarding them to the
 * view.
 */
public class ContactInfoPresenter extends BasePresenter<ContactContract.View2> implements ContactContract.Presenter {

    public ContactInfoPresenter(ContactContract.View2 view) {
        super(view);
    }

    @Override
    public void loadInfo() {
        MethodBeat.i(74853);
        ContactInfoPresenter presenter = this;
        // No progress hook is attached here, so the view gets no start callback before this
        // request.
        Observable<ScanCommonSettings> stateChanged = Observable.create(subscriber -> {
            presenter.requestInfo(subscriber);
        });
        // Results are delivered on the main thread; the subscription is stored so it can be
        // released with the presenter.
        subscriptions.add(stateChanged
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::showContact, presenter::onInfoError, presenter::onInfoCompleted));
        MethodBeat.o(74853);
    }

    private void requestInfo(Subscriber<? super ScanCommonSettings> subscriber) {
        MethodBeat.i(74857);
        ResultLoader request = new ResultLoader(view.getContainerActivity());
        request.setCallback(bean -> deliverInfo(subscriber, (ScanCommonSettings) bean));
        request.request(HttpMethod.Get);
        MethodBeat.o(74857);
    }

    private static void deliverInfo(Subscriber<? super ScanCommonSettings> subscriber, ScanCommonSettings bean) {
        MethodBeat.i(74858);
        subscriber.onNext(bean);
        subscriber.onCompleted();
        MethodBeat.o(74858);
    }

    private void showContact(ScanCommonSettings bean) {
        MethodBeat.i(74856);
        if (isDetached()) {
            MethodBeat.o(74856);
            return;
        }
        if (bean.state) {
            view.showContact(bean);
        } else {
            // Unlike the other presenters, a failed state passes the server's own code and message
            // rather than 2000.
            view.showMessage(bean.code, bean.message);
        }
        MethodBeat.o(74856);
    }

    private void onInfoError(Throwable throwable) {
        MethodBeat.i(74855);
        if (isDetached()) {
            MethodBeat.o(74855);
            return;
        }
        // Transport errors always fall back to code 2000 with the generic message.
        view.showMessage(2000, getErrorMessage());
        MethodBeat.o(74855);
    }

    private void onInfoCompleted() {
        MethodBeat.i(74854);
        if (isDetached()) {
            MethodBeat.o(74854);
            return;
        }
        view.hideLoading();
        MethodBeat.o(74854);
    }
}
