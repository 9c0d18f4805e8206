package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSettingResult;

/**
 * 简历设置：读取当前用户的招聘设置（是否开启）。
 */
public interface ResumeSettingContract {

    interface Presenter {
        /**
         * Loads the setting; the result comes to the Callback.
         */
        void start();

        void destroy();
    }

    interface Callback {
        void onSettingLoaded(ResumeSettingResult result);

        void onSettingFailed(ResumeSettingResult result);
    }

    /**
     * Callback whose methods do nothing; override the ones needed.
     */
    class SimpleCallback implements Callback {
        @Override
        public void onSettingLoaded(ResumeSettingResult result) {
        }

        @Override
        public void onSettingFailed(ResumeSettingResult result) {
        }
    }
}
