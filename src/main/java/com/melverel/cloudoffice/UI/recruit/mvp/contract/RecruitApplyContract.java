package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitListApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contract for loading and updating the user's apply settings.
 */
@SuppressWarnings("ALL")
public interface RecruitApplyContract {

    interface RecruitApplyView {

        void onSettingLoaded(RecruitUserSetting userSetting);

        void onSettingUpdated(RecruitUserSetting userSetting);
    }

    /**
     * Holds the view through a weak reference so an Activity or Fragment can be collected.
     */
    abstract class RecruitApplyPresenter extends RxPresenter {

        private Reference<RecruitApplyView> viewRef;

        protected RecruitListApi dataSource;

        /**
         * The view is attached before dataSource is set.
         */
        /** Reloads the user's recruit setting. */
        public abstract void refresh();

        /** Searches resumes with the given filter values. */
        public abstract void searchResumes(int reserved, int work_exp, int edu, int work_place, int work_type, int expect_salary_month, int work_state, int age_min, int age_max, int marriage, int gender, int birthplace, int job_id, int status, String cond_cates, int is_manage, int only_show_allow_resume, int is_collect, int recruit_channel_id, String work_pay_min, String work_pay_max);

        public RecruitApplyPresenter(RecruitApplyView ViewContract, RecruitListApi infoSource) {

            attachView(ViewContract);
            dataSource = infoSource;
        }

        // 依附视图
        public void attachView(RecruitApplyView view) {

            // Calling this again replaces the earlier view.
            viewRef = new WeakReference<>(view);
        }

        // 剥离视图
        public void detachView() {

            // Safe to call more than once.
            if (viewRef != null) {

                viewRef.clear();
                viewRef = null;
            }
        }

        // 是否有视图
        public boolean isViewAttached() {

            // False after detachView or once the view has been collected.
            return viewRef != null && viewRef .get() != null;
        }

        // 得到视图
        public RecruitApplyView getView() {

            // Only call this while attached; after detachView viewRef is null and this call
            // throws.
            return viewRef.get();
        }

        /**
         * Gives the view's Activity where there is one, otherwise the application context.
         */
        public Context getContext() {

            if (getView() instanceof Activity) {

                return (Context) getView();
            } else if (getView() instanceof Fragment) {

                // getActivity returns null while the Fragment is not attached.
                return ((Fragment) getView()).getActivity();
            }else if (getView() instanceof android.app.Fragment) {

                return ((android.app.Fragment) getView()).getActivity();
            }else {

                // Used for other view types and when the view has been collected.
                return YYWCloudOfficeApplication.getInstance();
            }
        }
    }
}
