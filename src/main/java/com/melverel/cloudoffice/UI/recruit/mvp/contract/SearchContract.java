package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeGroupList;

/**
 * 请求接口
 */
public interface SearchContract {

    /**
     * Contract for search, which receives EmptyResult and ResumeGroupList results.
     */
    interface SearchListener extends Destroyable {

    }

    interface SearchView2 extends Callback<SearchListener> {

        void onLoaded(EmptyResult result);

        void onGroupsLoaded(ResumeGroupList result);

        void onSaved(EmptyResult result);

        /**
         * Error, warning and failure are three separate callbacks.
         */
        void onError(int code, String message);

        void onWarning(int code, String message);

        void onFailed(int code, String message);

    }

}
