package com.melverel.cloudoffice.UI.Attend.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Attend.model.AttendPair;
import com.melverel.cloudoffice.UI.Attend.model.OutsidePowerSetting;
import com.melverel.cloudoffice.UI.Attend.model.PunchStatus;

/**
 * 天时间契约接口
 *
 */

public interface DayContract {

    interface Presenter extends Destroyable {

        void loadDayInfo(String date, boolean putCache);

        void loadDayStat(String date, boolean putCache);
    }

    interface View2 extends Callback<Presenter> {

        /**
         * The presenter turns this on before subscribing and off on success or error. putCache is
         * the force flag passed in.
         */
        void showLoading(boolean change, boolean putCache);

        /**
         * Delivered only when both the attend info and the day stat have arrived.
         */
        void onDayInfoLoaded(AttendPair loadData);

        /**
         * Only raised for errors carrying a PunchStatus; day stat failures inside the combined
         * load are not reported here.
         */
        void onDayInfoError(int code, String message, PunchStatus loadError);

        void onDayStatLoaded(OutsidePowerSetting loadData);

        void onDayStatError(int code, String message, OutsidePowerSetting loadError);

    }
}
