package com.melverel.cloudoffice.UI.Me.contract;

import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Me.api.traced.TracedUserInfoApi;
import com.melverel.cloudoffice.UI.Me.model.ServiceStatusModel;
import com.melverel.cloudoffice.UI.Me.model.TransferCountModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public interface RenewalManager {

    abstract class RenewalPresenter extends RxPresenter implements RenewalContract {
        protected TracedUserInfoApi api;
        /**
         * Held weakly so the presenter does not keep the view alive.
         */
        private Reference<QuitCallback> viewRef;

        public RenewalPresenter(QuitCallback view, TracedUserInfoApi api) {
            attachView(view);

            this.api = api;
        }

        public void attachView(QuitCallback presenter) {
            this.viewRef = new WeakReference<>(presenter);
        }

        public void detachView() {
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        /**
         * False after detach or once the view has been garbage collected.
         */
        public boolean isViewAttached() {
            return (viewRef != null && viewRef.get() != null);
        }

        /**
         * Throws NullPointerException after detachView; check isViewAttached first. May return
         * null once the view is collected.
         */
        public QuitCallback getView() {
            return viewRef.get();
        }
    }

    /**
     * The presenter base the screens' presenters extend: the api is kept as the model, and
     * detach drops the view together with the running requests.
     */
    abstract class BasePresenter extends RenewalPresenter {
        protected TracedUserInfoApi model;

        public BasePresenter(QuitCallback view, TracedUserInfoApi model) {
            super(view, model);
            this.model = model;
        }

        @Override
        public boolean hasView() {
            return isViewAttached();
        }

        public void detach() {
            detachView();
            destroy();
        }
    }

    /**
     * Receives service status and transfer count separately; either may arrive first.
     */
    interface QuitCallback {

        void onServiceStatus(ServiceStatusModel status);

        void onTransferCount(TransferCountModel count);

    }

    interface RenewalContract extends Destroyable {

    }
}
