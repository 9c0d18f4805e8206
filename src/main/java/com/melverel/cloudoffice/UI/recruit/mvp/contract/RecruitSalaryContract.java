package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;

/**
 * Contract for job categories and management lists.
 */
@SuppressWarnings("ALL")
public interface RecruitSalaryContract {

    /**
     * Base presenter that passes attachView on to a delegate.
     */
    abstract class RecruitSalaryPresenter implements RecruitSalaryView{

        private RecruitSalaryView viewContract;

        @Override
        public void setPresenter(RecruitSalaryViewContract mvpView) {

            // When there is no delegate, attaching does nothing.
            if (viewContract != null){

                viewContract.setPresenter(mvpView);
            }
        }
    }

    interface RecruitSalaryViewContract extends Destroyable {

        void loadRecruits(int offset, int limit);

        void loadDetail(int id);

        void loadRecruitsByCondition(ManageList.ManageItem body);

        void loadByKeyword(String keywords);
    }

    /**
     * Each kind of load has its own error callback, so a failure can be traced to the request that
     * caused it.
     */
    interface RecruitSalaryView extends Callback<RecruitSalaryViewContract>{

        void onCategoryListLoaded(JobCategoryList jobCategoryList);

        void onCategoryListUpdated(JobCategoryList jobCategoryList);

        void onManageLoaded(ManageList manageList);

        void onCategoryResultLoaded(JobCategoryResult jobCategoryResult);

        void onError(int errorCode, String errorMessage);

        void onCategoryError(int errorCode, String errorMessage);

        void onManageError(int errorCode, String errorMessage);

        void onCategoryResultError(int errorCode, String errorMessage);
    }
}
