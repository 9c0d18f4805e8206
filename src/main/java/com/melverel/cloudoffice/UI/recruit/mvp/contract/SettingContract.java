package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;

/**
 * 声明相关接口方法
 */
public interface SettingContract {

    interface SettingListener extends Destroyable {

        void loadResumeShare(com.melverel.a.http.RequestParams params, boolean isClear);

    }

    interface SettingView extends Callback<SettingListener> {

        void onStart();

        void onError(int code, String message);

        /**
         * refresh tells whether the result replaces the current list or adds to it.
         */
        void onLoaded(ResumeList result, boolean refresh);

    }

}
