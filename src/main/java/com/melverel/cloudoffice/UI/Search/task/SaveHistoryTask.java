package com.melverel.cloudoffice.UI.Search.task;

import android.os.AsyncTask;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.List;

/**
 * Stores one search entry per user, group and module, moving a repeated search to the newest
 * position and capping each scope at 15 entries.
 */
public class SaveHistoryTask extends AsyncTask<SearchHistory, Void, Integer> {
    private String groupId;
    private int moduleId;

    public SaveHistoryTask() {
        MethodBeat.i(70476);
        // Defaults to the application's current group; setGroupId can override this before
        // execution.
        this.groupId = YYWCloudOfficeApplication.getInstance().getGroupId();
        MethodBeat.o(70476);
    }

    protected void onPostExecute(Integer integer) {
        MethodBeat.i(70477);
        super.onPostExecute(integer);
        MethodBeat.o(70477);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    protected Integer doInBackground(SearchHistory... params) {
        MethodBeat.i(70478);
        // The delete and the save run in one transaction, so a failure in between leaves the
        // stored history unchanged.
        ActiveAndroid.beginTransaction();
        try {
            // Only the first argument is used; any further entries passed to execute are ignored.
            SearchHistory searchHistory = params[0];
            this.moduleId = searchHistory.getModuleID();
            boolean isLogin = AccountUtil.hasDescription();
            String currentUid = null;
            if (isLogin) {
                currentUid = AccountUtil.getCurrentUid();
            }
            SearchHistory cacheHistory;
            searchHistory.setGid(this.groupId);
            searchHistory.setUserID(currentUid);
            // A logged-in user matches on uid and group; otherwise only rows with a null uid and a
            // null or empty gid count as this scope.
            boolean exit = isLogin ? new Select().from(SearchHistory.class).where("SearchText=?", new Object[]{searchHistory.getSearchHistoryText()}).and("userID = ?", currentUid).and("gid = ?", this.groupId).and("moduleID = '" + this.moduleId + "'").exists() : new Select().from(SearchHistory.class).where("SearchText=?", new Object[]{searchHistory.getSearchHistoryText()}).and("userID is NULL ").and("(gid is NULL or gid is '')").and("moduleID = '" + this.moduleId + "'").exists();
            if (exit) {
                // Deleting every matching copy before saving moves a repeated search to the
                // highest Id, which LoadHistoryTask lists first.
                for (SearchHistory cachedHistory : isLogin ? new Select().from(SearchHistory.class).where("SearchText=?", new Object[]{searchHistory.getSearchHistoryText()}).and("userID = ?", currentUid).and("gid = ?", this.groupId).and("moduleID = '" + this.moduleId + "'").<SearchHistory>execute() : new Select().from(SearchHistory.class).where("SearchText=?", new Object[]{searchHistory.getSearchHistoryText()}).and("userID is NULL").and("(gid is NULL or gid is '')").and("moduleID = '" + this.moduleId + "'").<SearchHistory>execute()) {
                    new Delete().from(SearchHistory.class).where("Id=?", new Object[]{Long.valueOf(cachedHistory.getId())}).execute();
                }
            } else {
                // Counting only happens for new text; a repeated search replaces its own row and
                // never grows the list.
                long historyNum = isLogin ? (long) new Select().from(SearchHistory.class).where("userID = ?", currentUid).and("moduleID = '" + this.moduleId + "'").and("gid = ?", this.groupId).count() : (long) new Select().from(SearchHistory.class).where("userID is NULL").and("moduleID = '" + this.moduleId + "'").and("(gid is NULL or gid is '')").count();
                // At most 15 entries are kept; the oldest one makes room for the new entry.
                if (historyNum >= 15) {
                    List<SearchHistory> historyList;
                    if (isLogin) {
                        historyList = new Select().from(SearchHistory.class).where("userID = ? ", currentUid).and("moduleID = ? ", Integer.valueOf(this.moduleId)).and("gid = ? ", this.groupId).orderBy("Id ASC").execute();
                    } else {
                        historyList = new Select().from(SearchHistory.class).where("userID is NULL ").and("moduleID = ? ", Integer.valueOf(this.moduleId)).and("(gid is NULL or gid is '')").orderBy("Id ASC").execute();
                    }
                    // The lowest Id is the oldest entry; with 15 stored, one is removed so the
                    // save leaves 15.
                    cacheHistory = historyList.get(0);
                    new Delete().from(SearchHistory.class).where("Id=?", new Object[]{Long.valueOf(cacheHistory.getId())}).execute();
                }
            }
            searchHistory.save();
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            // Any failure skips setTransactionSuccessful, so endTransaction rolls back and nothing
            // is saved.
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
            MethodBeat.o(70478);
        }
        // The result is 1 even when the save failed, so callers cannot tell the two cases apart.
        return 1;
    }
}
