package com.melverel.cloudoffice.UI.Me.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.model.CheckResult2;
import com.melverel.cloudoffice.UI.Me.entity.model.IndustryListResult;
import com.melverel.cloudoffice.UI.Me.entity.model.IntResult;
import com.melverel.cloudoffice.UI.Me.request.FolderLoader;
import com.melverel.cloudoffice.UI.Me.request.ParentFolderLoader;
import com.melverel.cloudoffice.UI.Me.request.SpaceListRequest;
import com.melverel.cloudoffice.UI.Me.view2.MemberContract;
import com.melverel.cloudoffice.UI.circle.presenter.BasePresenter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the member info screen, driving three independent loads whose results are posted
 * back to the view on the main thread.
 */
public class InfoPresenter extends BasePresenter<MemberContract.MemberView> implements MemberContract.MemberItem {

    public InfoPresenter(MemberContract.MemberView view) {
        super(view);
    }

    @Override
    public void loadInfo() {
        MethodBeat.i(74809);
        InfoPresenter presenter = this;
        // The loader's callback is bridged into an Observable, so the HTTP call starts only when
        // the chain is subscribed, and once per subscription.
        Observable<IntResult> stateChanged = Observable.create(subscriber -> {
            presenter.requestInfo(subscriber);
        });
        // Each subscription is kept in subscriptions so it can be released with the presenter; the
        // progress hook runs at subscribe time, before the request goes out.
        subscriptions.add(stateChanged
                .doOnSubscribe(presenter::showInfoProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::onInfoNext, presenter::onInfoError, presenter::onInfoCompleted));
        MethodBeat.o(74809);
    }

    private void requestInfo(Subscriber<? super IntResult> subscriber) {
        MethodBeat.i(74826);
        RequestParams params = new RequestParams();
        ParentFolderLoader request = new ParentFolderLoader(view.getContainerActivity(), params);
        // The callback emits exactly one value and then completes, so the subscriber sees onNext
        // followed by onCompleted.
        request.setCallback(bean -> deliverInfo(subscriber, (IntResult) bean));
        request.request(HttpMethod.Get);
        MethodBeat.o(74826);
    }

    /**
     * Called from the loader's callback thread; the observeOn in loadInfo moves delivery to the
     * main thread.
     */
    private static void deliverInfo(Subscriber<? super IntResult> subscriber, IntResult bean) {
        MethodBeat.i(74827);
        subscriber.onNext(bean);
        subscriber.onCompleted();
        MethodBeat.o(74827);
    }

    private void showInfoProgress() {
        MethodBeat.i(74825);
        view.onLoadingStart();
        MethodBeat.o(74825);
    }

    /**
     * Every handler returns early once the view is detached, so a late response never touches a
     * view that is gone.
     */
    private void onInfoNext(final IntResult bean) {
        MethodBeat.i(74824);
        if (isDetached()) {
            MethodBeat.o(74824);
            return;
        }
        // A false state is not an error path: the server message is shown with code 2000, and
        // loading is still hidden by the completion handler.
        if (bean.state) {
            view.showIntResult(bean);
        } else {
            view.showMessage(2000, bean.getMessage());
        }
        MethodBeat.o(74824);
    }

    private void onInfoError(Throwable throwable) {
        MethodBeat.i(74823);
        if (isDetached()) {
            MethodBeat.o(74823);
            return;
        }
        // The throwable itself is not shown; the user always gets the generic error text.
        view.showMessage(2000, getErrorMessage());
        MethodBeat.o(74823);
    }

    private void onInfoCompleted() {
        MethodBeat.i(74822);
        if (isDetached()) {
            MethodBeat.o(74822);
            return;
        }
        view.hideLoading();
        MethodBeat.o(74822);
    }

    @Override
    public void loadCompany() {
        MethodBeat.i(74810);
        SpaceListRequest request = new SpaceListRequest(view.getContainerActivity());
        Observable<IndustryListResult> action = request.toObservable();
        InfoPresenter presenter = this;
        // Unlike the other loads, this one subscribes on a new thread, because the request's own
        // Observable supplies the work rather than a callback.
        subscriptions.add(action.subscribeOn(Schedulers.newThread())
                .doOnSubscribe(presenter::showCompanyProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::onCompanyNext, presenter::onCompanyError, presenter::onCompanyCompleted));
        MethodBeat.o(74810);
    }

    private void showCompanyProgress() {
        MethodBeat.i(74821);
        view.onLoadingStart();
        MethodBeat.o(74821);
    }

    private void onCompanyNext(final IndustryListResult bean) {
        MethodBeat.i(74820);
        if (isDetached()) {
            MethodBeat.o(74820);
            return;
        }
        if (bean.state) {
            view.showIndustries(bean);
        } else {
            view.showMessage(2000, bean.getMessage());
        }
        MethodBeat.o(74820);
    }

    private void onCompanyError(Throwable throwable) {
        MethodBeat.i(74819);
        if (isDetached()) {
            MethodBeat.o(74819);
            return;
        }
        view.showMessage(2000, getErrorMessage());
        MethodBeat.o(74819);
    }

    private void onCompanyCompleted() {
        MethodBeat.i(74818);
        if (isDetached()) {
            MethodBeat.o(74818);
            return;
        }
        view.hideLoading();
        MethodBeat.o(74818);
    }

    @Override
    public void loadDetail(String id) {
        MethodBeat.i(74811);
        InfoPresenter presenter = this;
        // The id is captured per call, so each loadDetail issues its own request for that id.
        Observable<CheckResult2> stateChanged = Observable.create(subscriber -> {
            presenter.requestDetail(id, subscriber);
        });
        subscriptions.add(stateChanged
                .doOnSubscribe(presenter::showDetailProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::onDetailNext, presenter::onDetailError, presenter::onDetailCompleted));
        MethodBeat.o(74811);
    }

    private void requestDetail(String id, Subscriber<? super CheckResult2> subscriber) {
        MethodBeat.i(74816);
        RequestParams params = new RequestParams();
        FolderLoader loader = new FolderLoader(view.getContainerActivity(), id, params);
        loader.setCallback(bean -> deliverDetail(subscriber, (CheckResult2) bean));
        loader.request(HttpMethod.Get);
        MethodBeat.o(74816);
    }

    private static void deliverDetail(Subscriber<? super CheckResult2> subscriber, CheckResult2 bean) {
        MethodBeat.i(74817);
        subscriber.onNext(bean);
        subscriber.onCompleted();
        MethodBeat.o(74817);
    }

    private void showDetailProgress() {
        MethodBeat.i(74815);
        view.onLoadingStart();
        MethodBeat.o(74815);
    }

    private void onDetailNext(final CheckResult2 bean) {
        MethodBeat.i(74814);
        if (isDetached()) {
            MethodBeat.o(74814);
            return;
        }
        // Codes 49002 and 49010 still hand the detail to the view.
        if (bean.state || bean.getCode() == 49002 || bean.getCode() == 49010) {
            view.showCheck(bean);
        } else {
            view.showMessage(2000, bean.getMessage());
        }
        MethodBeat.o(74814);
    }

    private void onDetailError(Throwable throwable) {
        MethodBeat.i(74813);
        if (isDetached()) {
            MethodBeat.o(74813);
            return;
        }
        view.showMessage(2000, getErrorMessage());
        MethodBeat.o(74813);
    }

    private void onDetailCompleted() {
        MethodBeat.i(74812);
        if (isDetached()) {
            MethodBeat.o(74812);
            return;
        }
        view.hideLoading();
        MethodBeat.o(74812);
    }
}
