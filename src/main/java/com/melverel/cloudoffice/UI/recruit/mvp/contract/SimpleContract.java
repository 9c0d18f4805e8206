package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitApplyApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 请求接口
 */
public interface SimpleContract {

    /**
     * Unlike the other presenters, it implements no listener interface. detachView and
     * isViewAttached are declared here, not overridden.
     */
    abstract class SimplePresenter extends RxPresenter {

        protected RecruitApplyApi dataSource;
        private Reference<SimpleView> viewRef;

        public SimplePresenter(SimpleView view, RecruitApplyApi api) {
            setView(view);
            dataSource = api;
        }

        public void setView(SimpleView view) {
            // Holds the view weakly, and each call replaces the previous one.
            viewRef = new WeakReference<>(view);
        }

        public void detachView() {
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        public boolean isViewAttached() {
            return viewRef != null && viewRef.get() != null;
        }

        public SimpleView getView() {
            // Needs a prior setView with no detachView after it, and the result can be null.
            return viewRef.get();
        }
    }

    interface SimpleView {

        void onSuccess(JobList result);

        void onError(int code, String message);
    }

}
