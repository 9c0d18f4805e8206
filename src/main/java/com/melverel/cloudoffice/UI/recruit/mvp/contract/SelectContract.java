package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeList;

/**
 * 声明相关接口方法
 */
public interface SelectContract {

    /**
     * Contract for selecting from a resume list.
     */
    interface SelectListener extends Destroyable {

        void loadResumeDetail(RequestParams params, boolean isClear);

    }

    interface SelectView extends Callback<SelectListener> {

        void onStart();

        /**
         * refresh tells whether the result replaces the current list or adds to it.
         */
        void onResult(ResumeList result, boolean refresh);

        void onError(int code, String message);

    }

    @SuppressWarnings("unused")
    abstract class SelectForwarder implements SelectView {

        private SelectView view;

        @Override
        public void setPresenter(SelectListener listener) {
            if (view != null) {
                view.setPresenter(listener);
            }
        }

    }

}
