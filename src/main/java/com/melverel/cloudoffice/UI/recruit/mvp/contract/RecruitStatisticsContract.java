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
        public void setPresenter(RecruitStatisticsViewContract mvpView) {

            // When there is no delegate, attaching does nothing.
            if (viewContract != null){

                viewContract.setPresenter(mvpView);
            }
        }
    }

    /**
     * Base for listeners that override only the callbacks they need.
     */
    abstract class StatisticsViewAdapter extends RecruitStatisticsPresenter {
    }

    interface RecruitStatisticsViewContract extends Destroyable {

        void loadRecruitment(int page, int pageSize, int type);

        void loadRecruitStatus(int type, String code);

        RecruitStatisticsView getView();

        void attachView(RecruitStatisticsView view);

        void loadSummary(String gid);
    }

    interface RecruitStatisticsView extends Callback<RecruitStatisticsViewContract>{

        void showEmpty();

        /**
         * isMore marks a paged load, which pairs with onMoreError.
         */
        void showResults(RecruitmentResult recruitmentResult, boolean isMore);

        void showGroupHead(GroupHeadResult groupHeadResult);

        /**
         * The option code and message come back together with the saved setting.
         */
        void showOfferSetting(OfferSetting offerSetting, int optionCode, String optionMessage);

        void showStatusUpdated(ConfigResult configResult, int optionCode);

        void hideLoading();

        void showError(int errorCode, String errorMessage);

        void showLoadError(int errorCode, String errorMessage);

        void showStatusError(int errorCode, String errorMessage);

        void showOfferError(int errorCode, String errorMessage);
    }
}
