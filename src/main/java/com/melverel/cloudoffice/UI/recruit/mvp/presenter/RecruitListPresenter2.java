package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ViewBindingContract.BaseViewBindingPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ViewBindingContract.ViewBindingView;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ContextRemote;
import com.melverel.a.http.RequestParams;

public class RecruitListPresenter2 extends BaseViewBindingPresenter {

    public RecruitListPresenter2(ViewBindingView view, ContextRemote dataSource) {
        super(view, dataSource);
    }

    public void loadData() {
        // Work runs on the io scheduler and results are delivered on the main scheduler, so the
        // view is only touched from the main thread.
        addSubscription(dataSource.loadContext(getContext())
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(RecruitListPresenter2::onLoadFinished)
                .subscribe(this::onLoadSuccess, this::onLoadError));
    }

    private static void onLoadFinished() {
    }

    private void onLoadSuccess(RecruitUserSetting setting) {
        // The view may be gone by the time the request returns; the result is then dropped.
        if (isViewAttached()) {
            getView().onSettingLoaded(setting);
        }
    }

    private void onLoadError(Throwable throwable) {
        if (isViewAttached()) {
            // Only errors that unwrap to a RecruitUserSetting are handled; any other throwable,
            // or a null unwrap, is ignored without notice to the view.
            Object object = RxSimpleThrowable.unwrap(throwable);
            if (object == null || !(object instanceof RecruitUserSetting)) {
                return;
            }
            RecruitUserSetting setting = (RecruitUserSetting) object;

        }
    }


    public void loadByType(int type) {
        // Same threading as loadData, but the request carries the type as a query parameter built
        // by buildParams.
        addSubscription(dataSource.loadContextWithQuery(getContext(), buildParams(type))
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(RecruitListPresenter2::onTypeFinished)
                .subscribe(this::onTypeSuccess, this::onTypeError));
    }

    private static void onTypeFinished() {
    }

    private void onTypeSuccess(RecruitUserSetting setting) {
        if (isViewAttached()) {
            getView().onSettingSaved(setting);
        }
    }

    private void onTypeError(Throwable throwable) {
        if (isViewAttached()) {
            Object object = RxSimpleThrowable.unwrap(throwable);
            if (object == null || !(object instanceof RecruitUserSetting)) {
                return;
            }
            RecruitUserSetting setting = (RecruitUserSetting) object;

        }
    }

    /**
     * Produces a single "type" entry, e.g. type 2 gives type=2.
     */
    private RequestParams buildParams(int type) {
        RequestParams params = new RequestParams();
        params.putInt("type", type);
        return params;
    }
}
