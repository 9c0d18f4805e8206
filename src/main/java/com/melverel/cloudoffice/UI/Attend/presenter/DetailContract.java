package com.melverel.cloudoffice.UI.Attend.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Attend.model.CalendarMarkListResponse;

/**
 * 目录契约接口
 *
 */

public class DetailContract {

    public interface Presenter extends Destroyable {

    }

    public interface View2 extends Callback<Presenter> {

        /**
         * Receives the full response so the view can read its error details.
         */
        void onLoaded(CalendarMarkListResponse response);

        void showLoading(boolean pendding);

        void onError(Throwable e);
    }
}
