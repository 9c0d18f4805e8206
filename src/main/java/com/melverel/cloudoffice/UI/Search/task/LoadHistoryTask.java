package com.melverel.cloudoffice.UI.Search.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.activeandroid.query.Select;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.event.SearchHistoryState;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Loads the stored search history for one module and posts it on the EventBus, newest first.
 */
public class LoadHistoryTask extends AsyncTask<Integer, Void, List<SearchHistory>> {
    private String groupId;
    private String keyword;
    private boolean userScope;

    protected void onPostExecute(List<SearchHistory> searchHistory) {
        MethodBeat.i(70474);
        // Delivery goes through deliverResult so the posting behaviour sits in one overridable
        // method.
        deliverResult(searchHistory);
        MethodBeat.o(70474);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    protected void deliverResult(List<SearchHistory> searchHistory) {
        MethodBeat.i(70472);
        super.onPostExecute(searchHistory);
        // A null list posts no event.
        if (searchHistory != null) {
            EventBus.getDefault().post(new SearchHistoryState(searchHistory, this.userScope, this.keyword));
        }
        MethodBeat.o(70472);
    }

    public void setUserScope(boolean userScope) {
        this.userScope = userScope;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    protected List<SearchHistory> doInBackground(Integer... params) {
        MethodBeat.i(70473);
        int moduleId = params[0].intValue();
        if (AccountUtil.hasDescription()) {
            // An empty group id falls back to the application's current group, matching
            // SaveHistoryTask's default.
            if (TextUtils.isEmpty(this.groupId)) {
                this.groupId = YYWCloudOfficeApplication.getInstance().getGroupId();
            }
            // Ordering by descending id puts the most recently saved entry first, since a repeated
            // search is re-inserted with a new id.
            List<SearchHistory> execute = new Select().from(SearchHistory.class).where("userID = ? ", YYWCloudOfficeApplication.getInstance().getAccount().getUserId()).and("moduleID = ? ", Integer.valueOf(moduleId)).and("gid = ? ", this.groupId).orderBy("id DESC").execute();
            MethodBeat.o(70473);
            return execute;
        }
        // Without login, only rows saved with no uid and a null or empty gid are returned.
        List<SearchHistory> execute = new Select().from(SearchHistory.class).where("userID is NULL ").and("moduleID = ? ", Integer.valueOf(moduleId)).and("(gid is NULL or gid is '')").orderBy("id DESC").execute();
        MethodBeat.o(70473);
        return execute;
    }
}
