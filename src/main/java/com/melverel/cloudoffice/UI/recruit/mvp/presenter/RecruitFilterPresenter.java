package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitNoticeContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferStatus;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitOfferAttachments;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.OfferApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Sends offer requests to the repository and forwards results to a weakly held view.
 */

public class RecruitFilterPresenter extends RxPresenter implements RecruitNoticeContract.RecruitNoticeViewContract {

    private final OfferApi repository;
    /**
     * Weak reference to the view; requests that finish after the screen is gone find it empty.
     */
    private Reference<RecruitNoticeContract.RecruitNoticeView> view;

    public RecruitFilterPresenter(RecruitNoticeContract.RecruitNoticeView view,
                                  @NonNull OfferApi repository) {

        this.repository = repository;
        setView(view);
    }

    /**
     * Despite the method name, this sends the offer model to saveOffer and reports an OfferStatus.
     */
    @Override
    public void loadByType(OfferStatus.OfferDetail model) {
        addSubscription(repository.saveOffer(model)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onTypeLoaded,
                        this::onTypeError));
    }

    private void onTypeLoaded(OfferStatus result) {
        if (isViewAttached()) {
            getView().onStatusLoaded(result);
        }
    }

    /**
     * Only an OfferStatus carried by the throwable reaches the view; other failures are ignored.
     */
    private void onTypeError(Throwable throwable) {
        Object unwrapped = RxSimpleThrowable.unwrap(throwable);
        if (unwrapped != null && unwrapped instanceof OfferStatus) {
            OfferStatus error = (OfferStatus) unwrapped;
            if (isViewAttached()) {
                getView().onSubmitError(error.getCode(), error.getMessage());
            }
        }
    }

    /**
     * Sends the name and id to acceptOffer; the result is a RecruitOfferAttachments.
     */
    @Override
    public void loadByNameAndPage(String name, int id) {
        addSubscription(repository.acceptOffer(name, id)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onNameLoaded,
                        this::onNameError));
    }

    private void onNameLoaded(RecruitOfferAttachments result) {
        if (isViewAttached()) {
            getView().onAttachmentsLoaded(result);
        }
    }

    /**
     * Only a RecruitOfferAttachments carried by the throwable is shown; other failures produce no
     * callback.
     */
    private void onNameError(Throwable throwable) {
        Object unwrapped = RxSimpleThrowable.unwrap(throwable);
        if (unwrapped != null && unwrapped instanceof RecruitOfferAttachments) {
            RecruitOfferAttachments error = (RecruitOfferAttachments) unwrapped;
            if (isViewAttached()) {
                getView().onError(error.getCode(), error.getMessage());
            }
        }
    }

    /**
     * Returns null rather than failing when no reference is set.
     */
    public RecruitNoticeContract.RecruitNoticeView getView() {
        return view != null ? view.get() : null;
    }

    public boolean isViewAttached() {
        return view != null && view.get() != null;
    }

    public void setView(RecruitNoticeContract.RecruitNoticeView view) {
        this.view = new WeakReference<>(view);
    }
}
