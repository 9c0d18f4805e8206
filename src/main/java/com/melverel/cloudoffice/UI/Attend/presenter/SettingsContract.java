package com.melverel.cloudoffice.UI.Attend.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Attend.model.TaskResponse;

/**
 * 设置契约接口
 *
 */

public interface SettingsContract {

    interface Presenter extends Destroyable {

        /**
         * SettingsPresenter ignores the second argument.
         */
        void loadDetail(String value, String attendDate);
    }

    interface View2 extends Callback {

        void onLoadSuccess(TaskResponse loadData);

        /**
         * Also called on thrown errors that unwrap to a TaskResponse.
         */
        void onLoadFailed(TaskResponse loadError);
    }
}
