package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatsApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 请求接口
 */
public interface ListContract {

    /**
     * Holds the view weakly, so the presenter does not keep the view alive.
     */
    abstract class ListPresenter extends RxPresenter implements ListListener {

        protected RecruitStatsApi dataSource;
        private Reference<ListView2> viewRef;

        public ListPresenter(ListView2 view, RecruitStatsApi api) {
            setView(view);
            dataSource = api;
        }

        public void setView(ListView2 view) {
            // Replaces any earlier reference, so only the latest view is held.
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void detachView() {
            // After this, viewRef is null, and getView must not be called until setView runs
            // again.
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        @Override
        public boolean isViewAttached() {
            // False once detached, and also false once the view has been collected.
            return viewRef != null && viewRef.get() != null;
        }

        public ListView2 getView() {
            // Only valid while viewRef is set. The result can be null, so check isViewAttached
            // first.
            return viewRef.get();
        }
    }

    interface ListListener extends Destroyable {

    }

    interface ListView2 {

        void onPermissionLoaded(PermissionInfo result);

        void onStatusLoaded(ResumeStatusList result);

        void onError(int code, String message);

        void onWarning(int code, String message);

    }

}
