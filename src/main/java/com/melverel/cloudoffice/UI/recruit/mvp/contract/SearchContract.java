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

        void loadRecords(String gid, int start, int limit);

        void deleteRecords(String gid, String ids);

        void deleteAllRecords(String gid);

        void setView(SearchView2 view);
    }

    /**
     * The browse history list: loading it, deleting the selected records and clearing it, each
     * with its own failure callback.
     */
    interface SearchView2 extends Callback<SearchListener> {

        void onHistoryLoaded(ResumeGroupList result);

        void onSearchFailed(int code, String message);

        void onDeleteSelectedSuccess(EmptyResult result);

        void onDeleteSelectedFailed(int code, String message);

        void onDeleteAllSuccess(EmptyResult result);

        void onDeleteAllFailed(int code, String message);
    }
}
