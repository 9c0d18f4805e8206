package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ApplyOffer;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitApplyInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSearchApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 请求接口
 */
public interface ResumeRequestContract {

    /**
     * Holds the view only through a WeakReference, so the presenter does not keep the view alive.
     */
    abstract class RequestPresenter extends RxPresenter implements RequestListener {

        protected RecruitSearchApi dataSource;
        private Reference<RequestView> viewRef;

        public RequestPresenter(RequestView view, RecruitSearchApi api) {
            setView(view);
            dataSource = api;
        }

        public void setView(RequestView view) {
            // Each call replaces the reference, so only the latest view gets callbacks.
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void detachView() {
            // After this, viewRef is null. getView must not be called until setView runs again.
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        @Override
        public boolean isViewAttached() {
            // False once detached, and also false when the view has been collected.
            return viewRef != null && viewRef.get() != null;
        }

        public RequestView getView() {
            // Only valid while viewRef is set. After detachView, viewRef is null. Check
            // isViewAttached first, because the result can be null.
            return viewRef.get();
        }
    }

    interface RequestListener extends Destroyable {

    }

    interface RequestView {

        void onListed(EmptyResult2 result);

        void onChanged(RecruitApplyInfo result);

        void onCreated(ApplyOffer result);

        void onUpdated(ApplyOffer result);

        void onRemoved(ApplyOffer result);

        void onWarning(int code, String message);

        void onError(int code, String message);

        void onFailed(int code, String message);

    }

}
