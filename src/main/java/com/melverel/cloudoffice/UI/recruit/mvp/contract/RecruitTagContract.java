package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitGuide;

/**
 * Contract for loading the recruit guide.
 */
@SuppressWarnings("ALL")
public interface RecruitTagContract {

    /**
     * Base presenter that passes attachView on to a delegate.
     */
    abstract class RecruitTagPresenter implements RecruitTagView{

        private RecruitTagView viewContract;

        @Override
        public void setPresenter(RecruitTagViewContract mvpView) {

            // When there is no delegate, attaching does nothing.
            if (viewContract != null){

                viewContract.setPresenter(mvpView);
            }
        }
    }

    interface RecruitTagViewContract extends Destroyable {

        void loadCounts();

        RecruitTagView getView();

        void attachView(RecruitTagView view);
    }

    /**
     * Order of one request: onGuideLoaded or onGuideFailed, then hideLoading.
     */
    interface RecruitTagView extends Callback<RecruitTagViewContract>{

        void onGuideLoaded(RecruitGuide recruitGuide);

        void onGuideEmpty();

        void onGuideFailed(int errorCode, String errorMessage);

        /**
         * Views without a loading indicator have nothing to hide.
         */
        default void hideLoading() {
        }
    }
}
