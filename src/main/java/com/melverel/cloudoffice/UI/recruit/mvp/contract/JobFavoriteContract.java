package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;

/**
 * Callbacks for loading a job detail on the favorite screen; there is no base presenter here.
 */
@SuppressWarnings("ALL")
public interface JobFavoriteContract {

    interface JobFavoriteView extends Destroyable{

        void loadTalent(int id);

        JobFavoriteViewContract getView();

        void attachView(JobFavoriteViewContract view);
    }

    /**
     * Order of one request: onStart, then either onError or onSuccess.
     */
    interface JobFavoriteViewContract extends Callback<JobFavoriteView> {

        void onStart();

        void onError(int code, String msg);

        void onSuccess(RecruitJobDetail jobDetail);
    }
}
