package com.melverel.cloudoffice.UI.Attend.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Attend.model.AttendStats;

/**
 * 报表部分协议接口
 *
 */

public interface ReportContract {

    interface Presenter extends Destroyable {

        /**
         * date is the period whose statistics are loaded.
         */
        void loadStats(String date);
    }

    interface View2 extends Callback {

        void onStatsLoaded(AttendStats loadData);

        void showLoading(boolean change);

        /**
         * Lets the presenter push the date being shown back to the view.
         */
        void setDate(String date);

        void showMessage(String message);
    }
}
