package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PaperInfoResult;

/**
 * 声明相关接口方法
 */
public interface StatusContract {

    /**
     * Contract for loading paper information.
     */
    interface StatusListener extends Destroyable {

    }

    interface StatusView extends Callback<StatusListener> {

        void onStart();

        void onPaperLoaded(PaperInfoResult result);

        void onError(int code, String message);

    }

    @SuppressWarnings("unused")
    abstract class StatusForwarder implements StatusView {

        private StatusView view;

        @Override
        public void setPresenter(StatusListener listener) {
            if (view != null) {
                view.setPresenter(listener);
            }
        }

    }

}
