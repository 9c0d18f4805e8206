package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleOptionModel;

/**
 * Contract for operations that save a job category and load simple options.
 */
public interface ResumeOperateContract {

    interface OperateListener extends Destroyable {

        void loadPositions();

        void saveOffer(String dataId, JobCategoryModel model);
    }

    interface OperateView extends Callback<OperateListener> {

        void onSaved(JobCategoryModel result);

        void onLoaded(SimpleOptionModel result);

        /**
         * onWarning and onError are separate paths, each carrying a code and a message.
         */
        void onWarning(int code, String message);

        void onError(int code, String message);

    }

    abstract class OperateForwarder implements OperateView {

        private OperateView view;

        @Override
        public void setPresenter(OperateListener listener) {
            if (view != null) {
                view.setPresenter(listener);
            }
        }

    }

}
