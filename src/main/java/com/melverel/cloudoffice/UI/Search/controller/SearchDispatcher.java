package com.melverel.cloudoffice.UI.Search.controller;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.activeandroid.query.Delete;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.task.LoadHistoryTask;
import com.melverel.cloudoffice.UI.Search.task.SaveHistoryTask;
import com.melverel.cloudoffice.UI.Search.task.SearchTask;
import com.melverel.cloudoffice.UI.Search.task.SuggestTask;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.a.http.RequestParams;

/**
 * Entry point for search: history load, save and clear run locally, suggestions and searches go
 * over the network.
 */
public class SearchDispatcher {
    public Context context;
    private Handler handler;

    public SearchDispatcher(Context context) {
        this.context = context;
    }

    public SearchDispatcher(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void loadHistory(int moduleId, String groupId) {
        MethodBeat.i(70526);
        LoadHistoryTask task = new LoadHistoryTask();
        task.setGroupId(groupId);
        task.setUserScope(true);
        // The identity string is passed as the task's keyword and comes back in the
        // SearchHistoryState event.
        task.setKeyword(IdentityUtils.identityString(this.context));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{Integer.valueOf(moduleId)});
        MethodBeat.o(70526);
    }

    public void saveHistory(SearchHistory history) {
        MethodBeat.i(70527);
        SaveHistoryTask task = new SaveHistoryTask();
        // The history's own gid becomes the group scope; a null gid here replaces the application
        // default set by the task's constructor.
        task.setGroupId(history.getGid());
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new SearchHistory[]{history});
        MethodBeat.o(70527);
    }

    /**
     * Runs on the calling thread, unlike loading and saving, and deletes only rows in the same
     * scope those tasks use.
     */
    public void clearHistory(int moduleId, String groupId) {
        MethodBeat.i(70528);
        if (AccountUtil.hasDescription()) {
            String currentUid = AccountUtil.getCurrentUid();
            new Delete().from(SearchHistory.class).where("userID = ?", currentUid).and("moduleID = '" + moduleId + "'").and("gid =? ", groupId).execute();
        } else {
            new Delete().from(SearchHistory.class).where("userID is NULL").and("moduleID = '" + moduleId + "'").and("(gid is NULL or gid is '')").execute();
        }
        MethodBeat.o(70528);
    }

    public void fetchSuggestions(String text) {
        MethodBeat.i(70529);
        RequestParams parms = new RequestParams();
        parms.put("keyword", text);
        new SuggestTask(parms, this.context).executeRequest(HttpMethod.Get);
        MethodBeat.o(70529);
    }

    /**
     * start is sent only when non-empty, so a first-page search omits it.
     */
    public void search(String text, String start, String title, int moduleId) {
        MethodBeat.i(70530);
        RequestParams parms = new RequestParams();
        parms.put("keyword", text);
        if (!TextUtils.isEmpty(start)) {
            parms.put("start", start);
        }
        // Uses the Handler from the two-argument constructor; with the one-argument constructor it
        // is null.
        SearchTask task = new SearchTask(parms, this.context, this.handler);
        task.toTestDomain(title);
        task.setModuleId(moduleId);
        task.executeRequest(HttpMethod.Get);
        MethodBeat.o(70530);
    }
}
