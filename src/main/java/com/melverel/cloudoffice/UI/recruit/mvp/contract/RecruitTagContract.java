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

    }

    /**
     * Order of one request: onStart, then either onError or onGuideLoaded.
     */
    interface RecruitTagView extends Callback<RecruitTagViewContract>{

        void onStart();

        void onError(int errorCode, String errorMessage);

        void onGuideLoaded(RecruitGuide recruitGuide);
    }
}
