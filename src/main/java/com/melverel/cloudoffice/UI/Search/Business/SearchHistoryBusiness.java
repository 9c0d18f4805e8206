package com.melverel.cloudoffice.UI.Search.Business;

import android.os.AsyncTask;

import com.activeandroid.query.Select;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Search.event.GetSearchHistoryEvent;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 历史记录业务
 */
public class SearchHistoryBusiness extends AsyncTask<Void, Void, List<SearchHistory> > {
    @Override
    protected List<SearchHistory> doInBackground(Void... columns) {
        return queryHistory(columns);
    }

    protected List<SearchHistory> queryHistory(Void...  params){
        // Filters by the current user and sorts newest first by id; the save logic relies on ids
        // rising, so the first row is the most recent search.
        return new Select().from(SearchHistory.class).where("userID = ? ", YYWCloudOfficeApplication.getInstance().getAccount().getUserId()).orderBy("id DESC").execute();
    }
    @Override
    protected void onPostExecute(List<SearchHistory> result) {
        postHistory(result);
    }

    protected void postHistory(List<SearchHistory> result) {
        super.onPostExecute(result);
        // Results are published on the event bus from onPostExecute, so subscribers receive them
        // on the main thread.
        EventBus.getDefault().post(new GetSearchHistoryEvent(result));
    }
}
