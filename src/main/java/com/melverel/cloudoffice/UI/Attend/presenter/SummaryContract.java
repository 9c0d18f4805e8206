package com.melverel.cloudoffice.UI.Attend.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Attend.model.RemindSettings;
import com.melverel.cloudoffice.UI.Attend.model.StringResponse;

/**
 * Contract for the summary screen: one call loads the summary detail, the other loads items for a
 * range.
 */
public interface SummaryContract {

    /**
     * The Detail and Error variants receive the same type, which is rebuilt from the error message
     * on failure.
     */
    interface  SummaryView extends Callback<SummaryPresenter>{
        void showSummaryItem(StringResponse responses);
        void showSummaryDetail(RemindSettings responses);
        void showSummaryError(StringResponse responses);
        void showSummaryDetailError(RemindSettings responses);
        void setLoading(boolean b);
    }

    interface  SummaryPresenter extends Destroyable{
        void loadSummary(String groupId);
        /**
         * start and end are passed to getSummaryRange unchanged.
         */
        void loadSummaryRange(String groupId, int start, int end);
    }


}
