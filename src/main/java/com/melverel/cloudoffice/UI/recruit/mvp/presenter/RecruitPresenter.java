package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ResumeOperateContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ResumeOperateContract.OperateView;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleOptionModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SessionApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action1;

/**
 * Presenter for the offer screen. It holds the view only weakly, so a destroyed view can be
 * collected while a request is still running.
 */
public class RecruitPresenter extends RxPresenter implements ResumeOperateContract.OperateListener {
    private Reference<OperateView> view;
    private final SessionApi repository;

    public RecruitPresenter(OperateView view, @NonNull SessionApi repository) {
        MethodBeat.i(36029);
        this.repository = repository;
        this.setView(view);
        MethodBeat.o(36029);
    }

    @Override
    public void loadPositions() {
        MethodBeat.i(36030);
        // Results are handed to the view's onSaved, not onLoaded. Success and error callbacks are
        // crossed here, so keep that pairing when editing.
        Action1<? super JobCategoryModel> loaded = m -> onLoaded(m);
        Action1<Throwable> loadError = e -> onLoadError(e);
        // The request runs on the io scheduler and delivers on the main scheduler. The
        // subscription is added so the base presenter can manage it.
        addSubscription(repository.getSession()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(loaded, loadError));
        MethodBeat.o(36030);
    }

    private void onLoaded(JobCategoryModel model) {
        MethodBeat.i(36038);
        // The view may have been collected before the response arrives, so every callback checks
        // hasView first.
        if (hasView()) {
            getView().onSaved(model);
        }
        MethodBeat.o(36038);
    }

    private void onLoadError(Throwable error) {
        MethodBeat.i(36037);
        // Only errors that unwrap to a JobCategoryModel reach the view. Any other throwable is
        // dropped without a callback.
        Object o = RxSimpleThrowable.unwrap(error);
        if (o != null && o instanceof JobCategoryModel) {
            JobCategoryModel jobCategoryModel = (JobCategoryModel) o;
            if (hasView()) {
                getView().onError(jobCategoryModel.getCode(), jobCategoryModel.getMessage());
            }
        }
        MethodBeat.o(36037);
    }

    @Override
    public void saveOffer(String dataId, JobCategoryModel model) {
        MethodBeat.i(36031);
        // Save results go to the view's onLoaded, crossing names as in loadOffers.
        Action1<? super SimpleOptionModel> saved = m -> onSaved(m);
        Action1<Throwable> saveError = e -> onSaveError(e);
        addSubscription(repository.refreshSession(dataId, model)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(saved, saveError));
        MethodBeat.o(36031);
    }

    private void onSaved(SimpleOptionModel model) {
        MethodBeat.i(36036);
        if (hasView()) {
            getView().onLoaded(model);
        }
        MethodBeat.o(36036);
    }

    private void onSaveError(Throwable error) {
        MethodBeat.i(36035);
        Object o = RxSimpleThrowable.unwrap(error);
        // Only a SimpleOptionModel error is reported, through onWarning. Other failures are
        // ignored.
        if (o != null && o instanceof SimpleOptionModel) {
            SimpleOptionModel optionModel = (SimpleOptionModel) o;
            if (hasView()) {
                getView().onWarning(optionModel.getCode(), optionModel.getMessage());
            }
        }
        MethodBeat.o(36035);
    }

    /**
     * Call only after hasView returns true. The referent can be null once the view is collected.
     */
    public OperateView getView() {
        MethodBeat.i(36032);
        OperateView operateView = this.view.get();
        MethodBeat.o(36032);
        return operateView;
    }

    public boolean hasView() {
        MethodBeat.i(36033);
        boolean b = view != null && view.get() != null;
        MethodBeat.o(36033);
        return b;
    }

    /**
     * Passing null is allowed. hasView then reports false.
     */
    public void setView(OperateView operateView) {
        MethodBeat.i(36034);
        this.view = new WeakReference<>(operateView);
        MethodBeat.o(36034);
    }

}
