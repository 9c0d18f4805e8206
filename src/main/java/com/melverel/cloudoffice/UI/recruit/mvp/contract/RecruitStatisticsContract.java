package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.GroupHeadResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitmentResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ConfigResult;

/**
 * Contract for recruitment statistics, group heads, offer settings and config.
 */
@SuppressWarnings("ALL")
public interface RecruitStatisticsContract {

    /**
     * Base presenter that passes attachView on to a delegate.
     */
    abstract class RecruitStatisticsPresenter implements RecruitStatisticsView{

        private RecruitStatisticsView viewContract;

        @Override
        public void attachView(RecruitStatisticsViewContract mvpView) {

            // When there is no delegate, attaching does nothing.
            if (viewContract != null){

                viewContract.attachView(mvpView);
            }
        }
    }

    interface RecruitStatisticsViewContract extends Destroyable {

    }

    interface RecruitStatisticsView extends Callback<RecruitStatisticsViewContract>{

        void onStart();

        /**
         * isMore marks a paged load, which pairs with onMoreError.
         */
        void onRecruitmentLoaded(RecruitmentResult recruitmentResult, boolean isMore);

        void onGroupHeadLoaded(GroupHeadResult groupHeadResult);

        /**
         * The option code and message come back together with the saved setting.
         */
        void onOfferSettingSaved(OfferSetting offerSetting, int optionCode, String optionMessage);

        void onConfigLoaded(ConfigResult configResult, int optionCode);

        void onReload();

        void onError(int errorCode, String errorMessage);

        void onMoreError(int errorCode, String errorMessage);

        void onSaveError(int errorCode, String errorMessage);

        void onDeleteError(int errorCode, String errorMessage);
    }
}
