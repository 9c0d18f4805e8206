package com.melverel.cloudoffice.UI.Attend.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Attend.model.PunchRecordList;

/**
 * 时间契约接口
 *
 */

public interface PunchContract {

    /**
     * Progress is shown on subscribe and hidden on both success and error.
     */
    interface View2 extends Callback<Presenter> {

        /**
         * 是否显示进度
         *
         * @param reload 是否显示
         */
        void showProgress(boolean reload);

        /**
         * 加载打卡记录列表
         *
         * @param loadData 加载数据
         */
        void onLoaded(PunchRecordList loadData);

        /**
         * 加载打卡记录列表错误
         *
         * @param loadError 加载错误
         */
        void onLoadFailed(PunchRecordList loadError);
    }

    interface Presenter extends Destroyable {
    }
}
