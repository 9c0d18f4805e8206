package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyJsonModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecentLocationUpdate;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationUpdateResult;

/**
 * Contract for evaluation locations: loading, updating and deleting them.
 */
public interface RecruitEvaluationContract {

    interface RecruitEvaluationViewContract extends Destroyable {

        void loadTabs();

        void loadTabDetail(LocationList.LocationItem item);

        void loadTabByKey(String key);

        void saveTab(LocationList.LocationItem item);

    }

    interface RecruitEvaluationView extends Callback<RecruitEvaluationViewContract>{

        void onEmptyLoaded(EmptyJsonModel emptyJsonModel);

        void onLocationUpdated(RecentLocationUpdate locationUpdate);

        void onLocationsLoaded(LocationList locationList);

        void onLocationUpdateResult(LocationUpdateResult updateResult);

        /**
         * Load, update and delete failures each have their own callback.
         */
        void onError(int errorCode, String errorMessage);

        void onUpdateError(int errorCode, String errorMessage);

        void onDeleteError(int errorCode, String errorMessage);
    }
}
