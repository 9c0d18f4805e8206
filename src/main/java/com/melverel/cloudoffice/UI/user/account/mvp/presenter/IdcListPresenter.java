/*
 * Fetches the IDC list on an IO thread, saves a successful list into IdcSettings while still on
 * that thread, then hands the result to the view on the main thread. Instances are created only
 * through attach, and detach clears the view only when the caller passes the view the presenter
 * was built with. Delivered results and thrown errors both end in onUpdateSuccess or
 * onUpdateFailed after hideLoading.
 */
package com.melverel.cloudoffice.UI.user.account.mvp.presenter;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.account.entity.IdcListResult;
import com.melverel.cloudoffice.UI.user.account.mvp.view.IdcListView;
import com.melverel.cloudoffice.UI.user.account.request.IdcListRequest;
import com.melverel.cloudoffice.UI.user.account.util.IdcSettings;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拉取机房列表，成功时存入 IdcSettings，再把结果交给视图
 */
public class IdcListPresenter {

    private IdcListView view;
    private Subscription subscription;

    private IdcListPresenter(IdcListView view) {
        this.view = view;
    }

    public static IdcListPresenter attach(IdcListView view) {
        return new IdcListPresenter(view);
    }

    public static void detach(IdcListPresenter presenter, IdcListView view) {
        // The identity check keeps one screen from detaching a presenter that serves another.
        if (presenter != null && presenter.view == view) {
            presenter.view = null;
            if (presenter.subscription != null) {
                presenter.subscription.unsubscribe();
            }
        }
    }

    public void loadIdcList() {
        if (view == null) {
            return;
        }
        view.showLoading();
        subscription = new IdcListRequest(view.getHostContext()).asObservable()
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> {
                    if (result.isState()) {
                        IdcSettings.getInstance().save(result.getIdcList());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, this::onError);
    }

    private void onLoaded(IdcListResult result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (result.isState()) {
            view.onUpdateSuccess(result);
        } else {
            view.onUpdateFailed(result);
        }
    }

    private void onError(Throwable throwable) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        Object value = RxSimpleThrowable.unwrap(throwable);
        // A wrapped server result is passed on as is; any other error gets a new result marked
        // failed with the exception message.
        IdcListResult result = value instanceof IdcListResult ? (IdcListResult) value : new IdcListResult();
        if (!(value instanceof IdcListResult)) {
            result.setState(false);
            result.setMessage(throwable.getMessage());
        }
        view.onUpdateFailed(result);
    }
}
