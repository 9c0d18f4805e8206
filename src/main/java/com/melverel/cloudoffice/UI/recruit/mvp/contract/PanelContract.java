package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult2;

public interface PanelContract {

    interface PanelListener extends Destroyable {

    }

    interface PanelView extends Callback<PanelListener> {

        void onStart();

        /**
         * Besides the result and the refresh flag, it passes a total and a count.
         */
        void onStatusLoaded(StatusResult2 result, boolean refresh, int total, int count);

        void onError(int code, String message);

    }

}
