package com.melverel.cloudoffice.UI.user.contract;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.user.model.response.ShareSettingResponse;
import com.melverel.cloudoffice.UI.user.model.service.UserListService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public interface PresenterContract {

    interface ResultView {
        void showResult(ShareSettingResponse response);
    }


    /**
     * Holds the view weakly so a pending request does not keep a closed screen in memory.
     */
    public abstract static class WeakViewPresenter extends RxPresenter {

        private Reference<ResultView> viewRef;
        protected UserListService service;

        /**
         * The view is attached before the service is stored, so hasView() is usable as soon as
         * construction ends.
         */
        public WeakViewPresenter(ResultView view, UserListService service) {
            attachView(view);
            this.service = service;
        }

        public void attachView(ResultView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * Safe to call twice; after it, getView() would throw because viewRef is null.
         */
        public void detachView() {
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }


        /**
         * Check this before getView(): the view may have been collected or detached.
         */
        public boolean hasView() {
            return viewRef != null && viewRef.get() != null;
        }

        /**
         * Throws NullPointerException after detachView(); call only after hasView() returns true.
         */
        public ResultView getView() {
            return viewRef.get();
        }


    }


}
