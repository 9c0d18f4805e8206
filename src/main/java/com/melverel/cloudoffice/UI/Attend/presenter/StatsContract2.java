package com.melverel.cloudoffice.UI.Attend.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Attend.model.StatsResult;

/**
 * 统计
 */
public interface StatsContract2 {
    /**
     * View that shows statistics and a loading indicator.
     */
    interface View2 extends Callback {
        void showStats(StatsResult stats);

        void setLoading(boolean b);
    }

    /**
     * Has no methods of its own; it only adds the Destroyable lifecycle.
     */
    interface Presenter extends Destroyable {

    }
}
