package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitContextSource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contract for presenters that load and save the user's recruit settings.
 */
@SuppressWarnings("ALL")
public interface ViewBindingContract {

    /**
     * Holds the view only through a weak reference, so the presenter never keeps an Activity or
     * Fragment alive.
     */
    abstract class BaseViewBindingPresenter extends RxPresenter{

        private Reference<ViewBindingView> viewRef;

        protected RecruitContextSource dataSource;

        /**
         * The view is attached before dataSource is set, so a subclass must not use dataSource
         * from attachView during construction.
         */
        public BaseViewBindingPresenter(ViewBindingView ViewContract, RecruitContextSource dataSource){

            attachView(ViewContract);
            this.dataSource = dataSource;
        }

        // 依附视图
        public void attachView(ViewBindingContract.ViewBindingView view) {

            // Calling this again replaces the earlier view without clearing the old reference.
            viewRef = new WeakReference<>(view);
        }

        // 剥离视图
        public void detachView() {

            // Safe to call more than once; after the first call viewRef is null.
            if (viewRef != null) {

                viewRef.clear();
                viewRef = null;
            }
        }

        // 是否有视图
        public boolean isViewAttached() {

            // False after detachView, and also once the view has been garbage collected.
            return viewRef != null && viewRef .get() != null;
        }

        // 得到视图
        public ViewBindingView getView() {

            // Only call this while attached: after detachView viewRef is null and this call
            // throws; after collection it returns null.
            return viewRef.get();
        }

        /**
         * Picks the most specific Context for the current view and falls back to the application
         * context, so the result is never the view itself unless the view is an Activity.
         */
        public Context getContext() {

            if (getView() instanceof Activity) {

                return (Context) getView();
            } else if (getView() instanceof Fragment) {

                // getActivity returns null while the Fragment is not attached to an Activity.
                return ((Fragment) getView()).getActivity();
            }else if (getView() instanceof android.app.Fragment) {

                return ((android.app.Fragment) getView()).getActivity();
            }else {

                // Used for any other view type and when the view has been collected.
                return YYWCloudOfficeApplication.getInstance();
            }
        }
    }

    /**
     * Load and save report back through separate callbacks.
     */
    interface ViewBindingView {

        void onSettingLoaded(RecruitUserSetting setting);

        void onSettingSaved(RecruitUserSetting setting);
    }
}
