package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult2;

public interface PanelContract {

    interface PanelListener extends Destroyable {

        void loadResumeSearch(com.melverel.a.http.RequestParams params, boolean isClear, int pageNum, int listType);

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
